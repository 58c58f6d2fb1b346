/*
 * States a login attempt moves through, with Error carrying a message.
 */
package com.elvodor.youtubeviews.ui.viewmodel

sealed class LoginState {
    object Empty : LoginState()
    object Loading : LoginState()
    data class Error(val message: String) : LoginState()
    object Success : LoginState()
}
