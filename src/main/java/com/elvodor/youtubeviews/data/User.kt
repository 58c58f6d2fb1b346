/*
 * Plain value holder for a user's id, name and email, without serialization.
 */
package com.elvodor.youtubeviews.data

data class User(val id: String, val name: String, val email: String)
