/*
 * Builds AddVideoViewModel instances for a ViewModelProvider and gives each one the ApiService
 * this factory holds.
 */
package com.elvodor.youtubeviews.ui.addvideo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.elvodor.youtubeviews.network.ApiService

class AddVideoViewModelFactory(private val apiService: ApiService) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This is true only when modelClass is AddVideoViewModel or one of its supertypes, so the
        // cast below holds; any other class throws.
        if (modelClass.isAssignableFrom(AddVideoViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return AddVideoViewModel(apiService) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
