package com.elvodor.youtubeviews.ui.navigation

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import com.elvodor.youtubeviews.data.LoginData
import com.elvodor.youtubeviews.ui.screens.MainScreen
import com.google.accompanist.navigation.animation.AnimatedNavHost
import com.google.accompanist.navigation.animation.composable
import com.google.accompanist.navigation.animation.rememberAnimatedNavController

@OptIn(ExperimentalAnimationApi::class)
@Composable
fun RootNavGraph(
    startDestination: String
) {
    // One controller is created here and passed to every screen, so all of them navigate within
    // this same host.
    val navController = rememberAnimatedNavController()
    AnimatedNavHost(
        navController = navController,
        startDestination = startDestination
    ) {
        composable(route = Screen.Login.route) {
            LoginScreen(navController = navController)
        }
        composable(route = Screen.ForgotPassword.route) {
            ForgotPassword(navController = navController)
        }
        composable(route = Screen.Register.route) {
            RegisterScreen(navController = navController)
        }
        composable(route = Screen.ChangeExpiredPassword.route) {
            ChangeExpiredPassword(navController = navController)
        }
        // Login data arrives as route arguments; missing values fall back to empty / zero
        composable(route = Screen.Main.route) { backStackEntry ->
            val token = backStackEntry.arguments?.getString("token") ?: ""
            val email = backStackEntry.arguments?.getString("email") ?: ""
            // toInt() runs only when the argument is present, e.g. "120" gives 120; absent gives
            // 0.
            val watchTime = backStackEntry.arguments?.getString("watchTime")?.toInt() ?: 0
            // LoginData holds only token and watchTime; email reaches MainScreen as a separate
            // parameter.
            MainScreen(LoginData(token, watchTime), email)
        }
    }
}
