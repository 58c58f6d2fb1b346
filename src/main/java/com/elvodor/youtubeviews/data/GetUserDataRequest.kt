/*
 * Serializable request body that carries a single token string.
 */
package com.elvodor.youtubeviews.data

import kotlinx.serialization.Serializable

@Serializable
data class GetUserDataRequest(
    val token: String
)
