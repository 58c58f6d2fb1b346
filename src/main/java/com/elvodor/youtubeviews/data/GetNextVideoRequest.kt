/*
 * Serializable wrapper holding just one token string for kotlinx.serialization encoding.
 */
package com.elvodor.youtubeviews.data

import kotlinx.serialization.Serializable

@Serializable
data class GetNextVideoRequest(val token: String)
