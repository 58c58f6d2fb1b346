/*
 * Hosts the four bottom-navigation destinations and opens on the dashboard. Every screen is built
 * from the same login result passed in by the caller.
 */
package com.elvodor.youtubeviews.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.elvodor.youtubeviews.data.LoginData
import com.elvodor.youtubeviews.ui.screens.AddVideoScreen
import com.elvodor.youtubeviews.ui.screens.DashboardScreen
import com.elvodor.youtubeviews.ui.screens.VideoListScreen
import com.elvodor.youtubeviews.ui.screens.WatchVideoScreen

@Composable
fun BottomNavGraph(navController: NavHostController, modifier: Modifier, loginData: LoginData,email:String) {
    // These route strings are the names the controller must navigate with. A route not listed here
    // has no matching destination.
    NavHost(navController, startDestination = "dashboard", modifier = modifier) {
        composable("dashboard") {
            // Only the dashboard receives the login email, shown as its username, and the balance.
            // The other screens receive just the token.
            DashboardScreen(userToken = loginData.token, username = email, watchTimeBalance = loginData.watchTimeBalance)
        }
        composable("add_video") {
            AddVideoScreen(token = loginData.token)
        }
        composable("video_list") {
            VideoListScreen(token = loginData.token)
        }
        composable("watch_video") {
            WatchVideoScreen(token = loginData.token)
        }
    }
}
