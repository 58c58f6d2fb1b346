/*
 * Sends an add-video request on the view model's coroutine scope for each addVideo call, and
 * reports progress through one state flow that the UI observes. Each call sets Loading, then
 * Success or Error from the response, or Error if the call throws. resetState puts the flow back
 * to Idle.
 */
package com.elvodor.youtubeviews.ui.addvideo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elvodor.youtubeviews.data.VideoRequest
import com.elvodor.youtubeviews.network.ApiService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class AddVideoViewModel(private val apiService: ApiService) : ViewModel() {

    private val _addVideoState = MutableStateFlow<AddVideoState>(AddVideoState.Idle)
    val addVideoState: StateFlow<AddVideoState> = _addVideoState

    fun addVideo(token: String, videoId: String) {
        viewModelScope.launch {
            _addVideoState.value = AddVideoState.Loading
            try {
                val response = apiService.addVideo(VideoRequest(token, videoId))
                print(response)
                if (response.success) {
                    _addVideoState.value = AddVideoState.Success(response.message)
                } else {
                    _addVideoState.value = AddVideoState.Error(response.message)
                }
            } catch (e: Exception) {
                print(e.message)
                // If the exception has no message, the Error still appears, with the fixed
                // fallback text.
                _addVideoState.value = AddVideoState.Error(e.message ?: "An unexpected error occurred")
            }
        }
    }

    fun resetState() {
        _addVideoState.value = AddVideoState.Idle
    }
}
