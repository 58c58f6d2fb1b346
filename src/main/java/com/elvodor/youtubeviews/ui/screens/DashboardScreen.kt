/*
 * Renders whatever DashboardViewModel's state flow holds: a spinner while loading, the email and
 * balance on success, or red error text, with a Refresh button below in every case. The login
 * values seed the view model through setInitialState, and Refresh calls fetchUserData with the
 * same token. Which state each call produces is decided in the view model, not here.
 */
package com.elvodor.youtubeviews.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.elvodor.youtubeviews.network.ApiService
import com.elvodor.youtubeviews.network.KtorClient
import com.elvodor.youtubeviews.ui.dashboard.DashboardState
import com.elvodor.youtubeviews.ui.dashboard.DashboardViewModel
import com.elvodor.youtubeviews.ui.dashboard.DashboardViewModelFactory
import com.elvodor.youtubeviews.ui.theme.errorRed

/**
 * Shows the email and balance from login; Refresh asks the backend for the current balance.
 */
@Composable
fun DashboardScreen(userToken: String, username: String, watchTimeBalance: Int) {
    // The factory and its ApiService are built on every composition, but viewModel uses them only
    // when the store holds no DashboardViewModel yet.
    val vm: DashboardViewModel = viewModel(factory = DashboardViewModelFactory(ApiService(KtorClient.httpClient)))
    val state by vm.dashboardState.collectAsState()

    // Keyed on userToken, so the login values are pushed again only when the token changes, not on
    // every recomposition.
    LaunchedEffect(userToken) { vm.setInitialState(username, watchTimeBalance) }

    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        when (val s = state) {
            is DashboardState.Loading -> CircularProgressIndicator()
            is DashboardState.Success -> {
                Text(s.email, style = MaterialTheme.typography.titleLarge)
                Text("Watch time balance: ${s.watchTimeBalance}")
            }
            is DashboardState.Error -> Text(s.message, color = errorRed)
        }
        // The button sits outside the when block, so Refresh can be pressed again while a request
        // is still loading.
        Button(onClick = { vm.fetchUserData(userToken) }) { Text("Refresh") }
    }
}
