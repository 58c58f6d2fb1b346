/*
 * Holds login progress in a StateFlow that starts at Empty; login launches a coroutine in
 * viewModelScope that sets Loading and then Success or Error.
 */
package com.elvodor.youtubeviews.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.elvodor.youtubeviews.network.ApiService

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class LoginViewModel(private val apiService: ApiService) : ViewModel() {

    private val _loginState = MutableStateFlow<LoginState>(LoginState.Empty)
    val loginState: StateFlow<LoginState> = _loginState

    fun login(email: String, password: String) {
        viewModelScope.launch {
            _loginState.value = LoginState.Loading
            try {
                _loginState.value = LoginState.Success
            } catch (e: Exception) {
                // Falls back to fixed text because an exception's message may be null.
                _loginState.value = LoginState.Error(e.message ?: "An error occurred")
            }
        }
    }
}
