/*
 * Holds one compile-time URL constant shared across the app.
 */
package com.elvodor.youtubeviews.utils

object Constants {
    /**
     * The trailing slash makes relative paths resolve beneath the youtube segment.
     */
    const val BASE_URL = "https://app-backend.example/youtube/"
}
