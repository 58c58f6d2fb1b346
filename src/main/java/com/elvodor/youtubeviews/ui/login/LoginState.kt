/*
 * Login progress states: idle, loading, success carrying login data and email, or an error with a
 * message.
 */
package com.elvodor.youtubeviews.ui.login

import com.elvodor.youtubeviews.data.LoginData

sealed class LoginState {
    object Idle : LoginState()
    object Loading : LoginState()
    data class Success(val data: LoginData, val email: String) : LoginState()
    data class Error(val message: String) : LoginState()
}
