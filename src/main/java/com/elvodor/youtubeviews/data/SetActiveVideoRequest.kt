/*
 * Serializable request that pairs a token with a video's integer id.
 */
package com.elvodor.youtubeviews.data

import kotlinx.serialization.Serializable

@Serializable
data class SetActiveVideoRequest(val token: String, val video_id: Int)
