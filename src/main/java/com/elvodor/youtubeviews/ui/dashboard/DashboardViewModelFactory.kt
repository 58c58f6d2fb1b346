/*
 * Builds DashboardViewModel instances for a ViewModelProvider and gives each one the ApiService
 * this factory holds.
 */
package com.elvodor.youtubeviews.ui.dashboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.elvodor.youtubeviews.network.ApiService

class DashboardViewModelFactory(private val apiService: ApiService) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This is true only when modelClass is DashboardViewModel or one of its supertypes, so the
        // cast below holds; any other class throws.
        if (modelClass.isAssignableFrom(DashboardViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return DashboardViewModel(apiService) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
