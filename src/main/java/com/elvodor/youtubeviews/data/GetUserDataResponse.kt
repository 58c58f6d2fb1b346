/*
 * Serializable reply to a user data request; each optional field stays null when its JSON key is
 * absent.
 */
package com.elvodor.youtubeviews.data

import kotlinx.serialization.Serializable

@Serializable
data class GetUserDataResponse(
    val success: Boolean,
    val email: String? = null,
    val watch_time_balance: Int? = null,
    val message: String? = null
)
