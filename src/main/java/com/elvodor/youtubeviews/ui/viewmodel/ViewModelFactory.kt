/*
 * Creates the login screen's view model with an ApiService built on KtorClient.httpClient;
 * requests for other classes throw IllegalArgumentException.
 */
package com.elvodor.youtubeviews.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.elvodor.youtubeviews.network.ApiService
import com.elvodor.youtubeviews.network.KtorClient

class ViewModelFactory : ViewModelProvider.Factory {
    /**
     * Built once per factory, so each view model this factory creates gets the same ApiService.
     */
    private val apiService = ApiService(KtorClient.httpClient)

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Creates the login screen's view model, not the one in this package
        if (modelClass.isAssignableFrom(com.elvodor.youtubeviews.ui.login.LoginViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return com.elvodor.youtubeviews.ui.login.LoginViewModel(apiService) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
