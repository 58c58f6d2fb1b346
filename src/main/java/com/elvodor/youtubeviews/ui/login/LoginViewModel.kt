/*
 * Sends a login request through the API service and publishes the outcome as a LoginState flow.
 * The flow starts Idle, switches to Loading at each call, then ends as Success or Error.
 */
package com.elvodor.youtubeviews.ui.login

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elvodor.youtubeviews.data.LoginRequest
import com.elvodor.youtubeviews.network.ApiService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class LoginViewModel(private val apiService: ApiService) : ViewModel() {

    private val _loginState = MutableStateFlow<LoginState>(LoginState.Idle)
    /**
     * Read-only view of the state, so only this class can change it.
     */
    val loginState: StateFlow<LoginState> = _loginState

    fun login(email: String, password: String) {
        viewModelScope.launch {
            _loginState.value = LoginState.Loading
            try {
                val response = apiService.login(LoginRequest(email, password))
                // Success needs both the success flag and non-null data. A true flag with null
                // data still ends as an Error carrying the response message.
                if (response.success && response.data != null) {
                    _loginState.value = LoginState.Success(response.data,email)
                    Log.d("LOGIN TOKEN", "login: success")
                } else {
                    print(response)
                    _loginState.value = LoginState.Error(response.message)
                }
            } catch (e: Exception) {
                print(e.message)
                // An exception with no message gets this fixed fallback text instead.
                _loginState.value = LoginState.Error(e.message ?: "An unexpected error occurred")
            }
            }
        }
    }
