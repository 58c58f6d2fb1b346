package com.elvodor.youtubeviews.ui.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.elvodor.youtubeviews.ui.screens.LoginScreen

@Composable
fun RootNavGraph() {
    val navController = rememberNavController()
    NavHost(
        navController = navController,
        startDestination = "login"
    ) {
        composable("login") {
            // Each value fills one path segment of the main route, so a value containing a slash
            // would not match the pattern.
            LoginScreen(onLoginSuccess = { loginData, email ->
                navController.navigate("main/${loginData.token}/$email/${loginData.watchTimeBalance}")
            })
        }
        // The three path arguments are not read by this destination.
        composable("main/{token}/{email}/{watchTime}") {
            // Main app screens run on their own nested controller
            AppNavigation(navController = rememberNavController())
        }
    }
}
