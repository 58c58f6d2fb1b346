/*
 * Serializable request pairing a token with a video ID; property names are serialized as written.
 */
package com.elvodor.youtubeviews.data

import kotlinx.serialization.Serializable

@Serializable
data class VideoRequest(
    val token: String,
    val video_id: String
)
