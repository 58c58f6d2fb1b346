/*
 * Serializable request body pairing a token with an integer video_id, keyed by these property
 * names.
 */
package com.elvodor.youtubeviews.data

import kotlinx.serialization.Serializable

@Serializable
data class RecordWatchHistoryRequest(
    val token: String,
    val video_id: Int
)
