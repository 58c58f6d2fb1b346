/*
 * Dashboard screen states: loading, loaded with email and watch-time balance, or failed with a
 * message.
 */
package com.elvodor.youtubeviews.ui.dashboard

sealed class DashboardState {
    object Loading : DashboardState()
    data class Success(val email: String, val watchTimeBalance: Int) : DashboardState()
    data class Error(val message: String) : DashboardState()
}
