/*
 * Serializable result whose video and message decode to null when absent.
 */
package com.elvodor.youtubeviews.data

import kotlinx.serialization.Serializable

@Serializable
data class GetNextVideoResponse(
    val success: Boolean,
    val video: Video? = null,
    val message: String? = null
)
