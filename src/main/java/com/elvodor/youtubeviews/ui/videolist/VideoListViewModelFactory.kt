/*
 * Supplies VideoListViewModel with the ApiService given to this factory; unrelated classes throw
 * IllegalArgumentException.
 */
package com.elvodor.youtubeviews.ui.videolist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.elvodor.youtubeviews.network.ApiService

class VideoListViewModelFactory(private val apiService: ApiService) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Matches VideoListViewModel and its supertypes, such as ViewModel itself.
        if (modelClass.isAssignableFrom(VideoListViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return VideoListViewModel(apiService) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
