package com.elvodor.youtubeviews.ui.navigation

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import com.google.accompanist.navigation.animation.AnimatedNavHost
import com.google.accompanist.navigation.animation.composable
import com.google.accompanist.navigation.animation.rememberAnimatedNavController

@OptIn(ExperimentalAnimationApi::class)
@Composable
fun NavGraph(
    startDestination: String
) {
    // startDestination must match one of the routes below exactly; for the video screen this means
    // the pattern containing "{videoId}".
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
        // The full route is the base route plus "/{videoId}", so navigation must append a segment,
        // e.g. base + "/abc123". The id is read back as a string, or null when absent.
        composable(route = Screen.SubmitVideo.route +"/{videoId}") { backStackEntry ->
            val videoId = backStackEntry.arguments?.getString("videoId")
        }
        composable(route = Screen.BuyCredits.route) {
        }
    }
}
