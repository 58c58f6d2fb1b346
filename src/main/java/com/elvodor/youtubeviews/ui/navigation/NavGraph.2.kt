package com.elvodor.youtubeviews.ui.navigation

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.elvodor.youtubeviews.R
import com.elvodor.youtubeviews.ui.screens.AddVideoScreen
import com.elvodor.youtubeviews.ui.screens.DashboardScreen
import com.elvodor.youtubeviews.ui.screens.LoginScreen
import com.elvodor.youtubeviews.ui.screens.VideoListScreen
import com.elvodor.youtubeviews.ui.screens.WatchVideoScreen

@Composable
fun RootNavGraph2() {
    val navController = rememberNavController()
    NavHost(
        navController = navController,
        startDestination = "login"
    ) {
        composable("login") {
            LoginScreen(onLoginSuccess = { _, _ -> })
        }
        composable("main") {
            // A fresh controller, separate from the login one, so navigation inside the main graph
            // never pops back to login.
            AppNavigation(navController = rememberNavController())
        }
    }
}

/**
 * The modifier reaches only the NavHost; each destination adds its own 16dp padding on top.
 */
@Composable
fun AppNavigation(navController: NavHostController, modifier: Modifier = Modifier) {
    NavHost(
        navController = navController,
        startDestination = BottomNavItem.Dashboard.route,
        modifier = modifier
    ) {
        composable(BottomNavItem.Dashboard.route) {
            DashboardScreen(modifier = Modifier.padding(16.dp))
        }
        composable(BottomNavItem.AddVideo.route) {
            AddVideoScreen(modifier = Modifier.padding(16.dp))
        }
        composable(BottomNavItem.VideoList.route) {
            VideoListScreen(modifier = Modifier.padding(16.dp))
        }
        composable("watch_video/{videoId}") { backStackEntry ->
            val videoIdStr = backStackEntry.arguments?.getString("videoId")
            // The argument arrives as a string; a missing or non-numeric id renders nothing rather
            // than crashing.
            val videoId = videoIdStr?.toIntOrNull()
            if (videoId != null) {
                WatchVideoScreen(videoId = videoId, modifier = Modifier.padding(16.dp))
            }
        }
        // Placeholder text for the bottom-bar watch entry; playback itself needs the id-carrying
        // route above.
        composable(BottomNavItem.WatchVideo.route) {
            Text(text = stringResource(id = R.string.watch_video))
        }
    }
}
