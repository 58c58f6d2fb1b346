/*
 * Serializable request that holds only a token string.
 */
package com.elvodor.youtubeviews.data

import kotlinx.serialization.Serializable

@Serializable
data class VideoListRequest(val token: String)
