/*
 * Holds the video list screen's state in one StateFlow that both calls write to. getVideoList sets
 * Loading first, then Success or Error depending on the reply. setActiveVideo posts the choice
 * and, on success, calls getVideoList again so the list shows the new active flag. All calls run
 * in viewModelScope, so they are cancelled when the view model is cleared.
 */
package com.elvodor.youtubeviews.ui.videolist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elvodor.youtubeviews.data.SetActiveVideoRequest
import com.elvodor.youtubeviews.data.VideoListRequest
import com.elvodor.youtubeviews.network.ApiService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class VideoListViewModel(private val apiService: ApiService) : ViewModel() {

    private val _videoListState = MutableStateFlow<VideoListState>(VideoListState.Loading)
    val videoListState: StateFlow<VideoListState> = _videoListState

    fun getVideoList(token: String) {
        viewModelScope.launch {
            // Set before the request, so a refresh replaces the shown list with Loading until the
            // reply arrives.
            _videoListState.value = VideoListState.Loading
            try {
                val response = apiService.getVideoList(VideoListRequest(token))
                _videoListState.value = if (response.success) {
                    VideoListState.Success(response.videos)
                } else {
                    VideoListState.Error(response.message ?: "Failed to fetch videos")
                }
            } catch (e: Exception) {
                // The fallback gives the screen readable text even when the exception has no
                // message.
                _videoListState.value = VideoListState.Error(e.message ?: "An unexpected error occurred")
            }
        }
    }

    /**
     * On success the list is fetched again, so it shows the new active video.
     */
    fun setActiveVideo(token: String, videoId: Int) {
        viewModelScope.launch {
            try {
                // No Loading state is set here, so the old list stays on screen until the refetch
                // begins.
                val response = apiService.setActiveVideo(SetActiveVideoRequest(token, videoId))
                if (response.success) {
                    getVideoList(token)
                } else {
                    _videoListState.value = VideoListState.Error(response.message)
                }
            } catch (e: Exception) {
                _videoListState.value = VideoListState.Error(e.message ?: "An unexpected error occurred")
            }
        }
    }
}
