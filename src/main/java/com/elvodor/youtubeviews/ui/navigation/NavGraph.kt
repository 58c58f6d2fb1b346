// The accompanist composable (experimental; it hands on to the androidx one) is chosen where both
// are imported.
@file:OptIn(ExperimentalAnimationApi::class)

package com.elvodor.youtubeviews.ui.navigation

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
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
import com.google.accompanist.navigation.animation.AnimatedNavHost
import com.google.accompanist.navigation.animation.composable
import com.google.accompanist.navigation.animation.rememberAnimatedNavController

/**
 * Builds a graph from the caller's startDestination, which needs to name one of the routes
 * registered below; only the route strings come from Screen.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun NavGraph(
    startDestination: String
) {
    // The controller is remembered inside this call and never passed out or into any destination,
    // so it persists across recompositions and nothing outside can drive it.
    AnimatedNavHost(
        navController = rememberAnimatedNavController(),
        startDestination = startDestination
    ) {
        composable(route = Screen.Login.route) {
        }
        composable(route = Screen.ForgotPassword.route) {
        }
        composable(route = Screen.Register.route) {
        }
        composable(route = Screen.ChangeExpiredPassword.route) {
        }
        composable(route = Screen.Main.route) {
        }
        // The {videoId} segment is matched as a string argument: the SubmitVideo route followed by
        // /42 gives "42", and the safe call yields null when the entry carries no arguments.
        composable(route = Screen.SubmitVideo.route +"/{videoId}") { backStackEntry ->
            val videoId = backStackEntry.arguments?.getString("videoId")
        }
        composable(route = Screen.BuyCredits.route) {
        }
    }
}

@Composable
fun RootNavGraph2() {
    // Remembered here, it holds only the outer back stack of login and main.
    val navController = rememberNavController()
    NavHost(
        navController = navController,
        startDestination = "login"
    ) {
        composable("login") {
            LoginScreen(onLoginSuccess = { _, _ -> })
        }
        composable("main") {
            // A second controller is remembered inside this destination, so screens reached
            // through AppNavigation go on a separate back stack from the outer one.
            AppNavigation(navController = rememberNavController())
        }
    }
}

/**
 * The modifier reaches only the NavHost. This graph is given no login data, so its screens get
 * an empty token.
 */
@Composable
fun AppNavigation(navController: NavHostController, modifier: Modifier = Modifier) {
    // Unlike the graphs above, the caller supplies the controller, so code outside this function
    // can navigate between these routes.
    NavHost(
        navController = navController,
        startDestination = BottomNavItem.Dashboard.route,
        modifier = modifier
    ) {
        composable(BottomNavItem.Dashboard.route) {
            DashboardScreen(userToken = "", username = "", watchTimeBalance = 0)
        }
        composable(BottomNavItem.AddVideo.route) {
            AddVideoScreen(token = "")
        }
        composable(BottomNavItem.VideoList.route) {
            VideoListScreen(token = "")
        }
        // The id must parse as an Int: "watch_video/17" gives 17 and draws WatchVideoScreen, while
        // "watch_video/abc" gives null and leaves the destination blank.
        composable("watch_video/{videoId}") { backStackEntry ->
            val videoIdStr = backStackEntry.arguments?.getString("videoId")
            val videoId = videoIdStr?.toIntOrNull()
            if (videoId != null) {
                WatchVideoScreen(token = "")
            }
        }
        // This route shows only a text label taken from string resources.
        composable(BottomNavItem.WatchVideo.route) {
            Text(text = stringResource(id = R.string.watch_video))
        }
    }
}
