/*
 * Serializable pairing of a token with an integer watch time balance; both fields are required
 * when decoding.
 */
package com.elvodor.youtubeviews.data

import kotlinx.serialization.Serializable

@Serializable
data class LoginData(
    val token: String,
    val watchTimeBalance: Int
)
