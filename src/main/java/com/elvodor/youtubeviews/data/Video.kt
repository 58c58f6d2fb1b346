/*
 * Serializable record of one video; its snake_case property names become its serialized field
 * names.
 */
package com.elvodor.youtubeviews.data

import kotlinx.serialization.Serializable

@Serializable
data class Video(val id: Int, val video_url: String, val video_title: String, val created_at: String, val is_active: Int)
