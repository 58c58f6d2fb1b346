/*
 * Serializable login reply whose data field is nullable, so callers must handle its absence.
 */
package com.elvodor.youtubeviews.data

import kotlinx.serialization.Serializable

@Serializable
data class LoginResponse(val success: Boolean, val message: String, val data: LoginData?)
