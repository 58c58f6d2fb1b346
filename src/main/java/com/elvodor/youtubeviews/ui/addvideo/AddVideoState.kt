package com.elvodor.youtubeviews.ui.addvideo

/**
 * Idle holds until an addVideo call, and comes back when a success is cleared.
 */
sealed class AddVideoState {
    object Idle : AddVideoState()
    object Loading : AddVideoState()
    data class Success(val message: String) : AddVideoState()
    data class Error(val message: String) : AddVideoState()
}
