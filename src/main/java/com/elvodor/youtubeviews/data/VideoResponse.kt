/*
 * Serializable reply holding a success flag and a message, both required when decoding.
 */
package com.elvodor.youtubeviews.data

import kotlinx.serialization.Serializable

@Serializable
data class VideoResponse(
    val success: Boolean,
    val message: String
)
