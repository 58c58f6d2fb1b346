/*
 * Feeds the watch screen: getNextVideo turns the API's next-video response into a WatchVideoState
 * on a StateFlow, and recordWatchHistory posts a watched video in the background and only logs the
 * outcome. The two calls are ordered through the recording job, so a fetch started after a history
 * call waits for that call to end first.
 */
package com.elvodor.youtubeviews.ui.watchvideo

import android.util.Log

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.elvodor.youtubeviews.data.GetNextVideoRequest
import com.elvodor.youtubeviews.data.RecordWatchHistoryRequest
import com.elvodor.youtubeviews.network.ApiService

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class WatchVideoViewModel(private val apiService: ApiService) : ViewModel() {

    private val _watchVideoState = MutableStateFlow<WatchVideoState>(WatchVideoState.Loading)
    val watchVideoState: StateFlow<WatchVideoState> = _watchVideoState

    // The last history call; the next video is asked for only once it has finished.
    private var recording: Job? = null

    fun getNextVideo(token: String) {
        viewModelScope.launch {
            // Set before waiting, so the screen shows loading while a pending history call
            // finishes.
            _watchVideoState.value = WatchVideoState.Loading
            // Returns at once when no history call was made or it already ended; its failures are
            // caught inside it, so joining does not throw for them.
            recording?.join()
            try {
                val response = apiService.getNextVideo(GetNextVideoRequest(token))
                if (response.success) {
                    if (response.video != null) {
                        _watchVideoState.value = WatchVideoState.Success(response.video)
                    } else {
                        // This case handles when the API returns success but no video
                        _watchVideoState.value = WatchVideoState.NoVideos
                    }
                } else {
                    _watchVideoState.value = WatchVideoState.Error(
                        response.message ?: "Failed to fetch next video"
                    )
                }
            } catch (e: Exception) {
                _watchVideoState.value = WatchVideoState.Error(
                    e.message ?: "An unexpected error occurred"
                )
            }
        }
    }

    fun recordWatchHistory(token: String, videoId: Int) {
        // Each call replaces the job, so getNextVideo waits only for the latest history call.
        recording = viewModelScope.launch {
            try {
                apiService.recordWatchHistory(RecordWatchHistoryRequest(token, videoId))
                Log.d("RECORDING HISTORY : ", "recordWatchHistory: SUCCESSFULY RECORDED.")
            } catch (e: Exception) {
                Log.d("RECORDING HISTORY : ", "recordWatchHistory: ${e.message}")
            }
        }
    }
}
