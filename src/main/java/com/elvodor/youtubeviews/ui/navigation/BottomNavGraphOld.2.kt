package com.elvodor.youtubeviews.ui.navigation

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import com.google.accompanist.navigation.animation.AnimatedNavHost
import com.google.accompanist.navigation.animation.composable
import com.google.accompanist.navigation.animation.rememberAnimatedNavController

@OptIn(ExperimentalAnimationApi::class)
@Composable
fun BottomNavGraphOld(
    startDestination: String
) {
    AnimatedNavHost(
        navController = rememberAnimatedNavController(),
        startDestination = startDestination
    ) {
        // Only the dashboard route is registered, so startDestination must equal
        // Screen.Dashboard.route or the host has no start screen.
        composable(Screen.Dashboard.route) {

        }
    }
}
