// The accompanist composable (experimental; it hands on to the androidx one) is chosen where both
// are imported.
@file:OptIn(ExperimentalAnimationApi::class)

package com.elvodor.youtubeviews.ui.navigation

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.elvodor.youtubeviews.data.LoginData
import com.elvodor.youtubeviews.ui.screens.LoginScreen
import com.elvodor.youtubeviews.ui.screens.MainScreen
import com.google.accompanist.navigation.animation.AnimatedNavHost
import com.google.accompanist.navigation.animation.composable
import com.google.accompanist.navigation.animation.rememberAnimatedNavController

/**
 * Same signature as NavGraph, but every auth destination gets a screen and the main route reads
 * login data from its arguments.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun RootNavGraph(
    startDestination: String
) {
    // One controller is shared by every destination, so their screens can move each other along
    // the same back stack.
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
            // toInt, unlike toIntOrNull, expects a numeric string: "120" becomes 120; only an
            // absent argument falls to 0.
            val watchTime = backStackEntry.arguments?.getString("watchTime")?.toInt() ?: 0
            // The email travels beside LoginData rather than inside it.
            MainScreen(LoginData(token, watchTime), email)
        }
    }
}

/**
 * Overload with no parameters that always starts at "login".
 */
@Composable
fun RootNavGraph() {
    val navController = rememberNavController()
    NavHost(
        navController = navController,
        startDestination = "login"
    ) {
        composable("login") {
            LoginScreen(onLoginSuccess = { loginData, email ->
                navController.navigate("main/${loginData.token}/$email/${loginData.watchTimeBalance}")
            })
        }
        composable("main/{token}/{email}/{watchTime}") {
            // Main app screens run on their own nested controller
            AppNavigation(navController = rememberNavController())
        }
    }
}
