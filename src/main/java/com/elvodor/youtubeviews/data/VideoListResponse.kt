/*
 * Decodes a video-list reply; message may be omitted and then defaults to null.
 */
package com.elvodor.youtubeviews.data

import kotlinx.serialization.Serializable

@Serializable
data class VideoListResponse(val success: Boolean, val videos: List<Video>, val message: String? = null)
