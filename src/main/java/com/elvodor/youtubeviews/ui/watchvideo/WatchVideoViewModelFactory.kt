/*
 * Supplies WatchVideoViewModel with the ApiService given to this factory; unrelated classes throw
 * IllegalArgumentException.
 */
package com.elvodor.youtubeviews.ui.watchvideo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.elvodor.youtubeviews.network.ApiService

class WatchVideoViewModelFactory(private val apiService: ApiService) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Matches WatchVideoViewModel and its supertypes, such as ViewModel itself.
        if (modelClass.isAssignableFrom(WatchVideoViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return WatchVideoViewModel(apiService) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
