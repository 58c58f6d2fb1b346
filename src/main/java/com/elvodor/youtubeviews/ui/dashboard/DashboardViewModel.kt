/*
 * Holds the dashboard's user data in a state flow that starts in Loading. setInitialState fills it
 * straight from values the caller already has. fetchUserData asks the API for the data with a
 * token and sets Loading, then Success or Error.
 */
package com.elvodor.youtubeviews.ui.dashboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elvodor.youtubeviews.data.GetUserDataRequest
import com.elvodor.youtubeviews.network.ApiService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class DashboardViewModel(private val apiService: ApiService) : ViewModel() {

    private val _dashboardState = MutableStateFlow<DashboardState>(DashboardState.Loading)
    val dashboardState: StateFlow<DashboardState> = _dashboardState

    fun setInitialState(email: String, watchTime: Int) {
        _dashboardState.value = DashboardState.Success(email, watchTime)
    }

    fun fetchUserData(token: String) {
        viewModelScope.launch {
            _dashboardState.value = DashboardState.Loading
            try {
                val response = apiService.getUserData(GetUserDataRequest(token))
                if (response.success) {
                    // Success needs both email and balance in the response. If either one is null,
                    // the same incomplete-data Error is set, so a true success flag is not enough
                    // by itself.
                    response.email?.let { email ->
                        response.watch_time_balance?.let { balance ->
                            _dashboardState.value = DashboardState.Success(email, balance)
                        } ?: run {
                            _dashboardState.value = DashboardState.Error("User data is incomplete.")
                        }
                    } ?: run {
                        _dashboardState.value = DashboardState.Error("User data is incomplete.")
                    }
                } else {
                    _dashboardState.value = DashboardState.Error(response.message ?: "An unknown error occurred.")
                }
            } catch (e: Exception) {
                // Every thrown exception maps to this one fixed message, and the exception's own
                // text is not shown.
                _dashboardState.value = DashboardState.Error("An unexpected error occurred.")
            }
        }
    }
}
