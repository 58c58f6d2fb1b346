/*
 * Outcomes of fetching the next video: Loading while pending, Success with the video, or Error
 * with a message.
 */
package com.elvodor.youtubeviews.ui.watchvideo

import com.elvodor.youtubeviews.data.Video

sealed class WatchVideoState {
    object Loading : WatchVideoState()
    data class Success(val video: Video) : WatchVideoState()
    data class Error(val message: String) : WatchVideoState()
    object NoVideos : WatchVideoState() // Request succeeded but returned no video
}
