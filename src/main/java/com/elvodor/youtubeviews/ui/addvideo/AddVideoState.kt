package com.elvodor.youtubeviews.ui.addvideo

/**
 * Idle holds only until the first addVideo call. No later path returns to it.
 */
sealed class AddVideoState {
    object Idle : AddVideoState()
    object Loading : AddVideoState()
    data class Success(val message: String) : AddVideoState()
    data class Error(val message: String) : AddVideoState()
}
