// The accompanist composable (experimental; it hands on to the androidx one) is chosen where both
// are imported.
@file:OptIn(ExperimentalAnimationApi::class)

package com.elvodor.youtubeviews.ui.navigation

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.elvodor.youtubeviews.ui.screens.AddVideoScreen
import com.elvodor.youtubeviews.ui.screens.VideoListScreen
import com.elvodor.youtubeviews.ui.screens.WatchVideoScreen
import com.google.accompanist.navigation.animation.AnimatedNavHost
import com.google.accompanist.navigation.animation.composable
import com.google.accompanist.navigation.animation.rememberAnimatedNavController

@Composable
fun BottomNavGraphOld(
    navController: NavHostController,
    modifier: Modifier,
    token: String,
    email: String, // Nul gebruik
    watchTime: Int // Nul gebruik
) {
    // The builder lambda is remembered per token, so NavHost gets the same builder across
    // recompositions until the token changes, and then gets a new one holding the new token.
    val graphBuilder: NavGraphBuilder.() -> Unit = remember(token) {
        {
            // The Dashboard destination has no content, so the host shows nothing there. It still
            // has to be registered because it is the start destination.
            composable(BottomNavItem.Dashboard.route) {
            }
            composable(BottomNavItem.VideoList.route) {
                // Every screen gets the token captured when the builder was last remembered.
                VideoListScreen(token)
            }
            composable(BottomNavItem.AddVideo.route) {
                AddVideoScreen(token)
            }
            composable(BottomNavItem.WatchVideo.route) {
                WatchVideoScreen(token)
            }
        }
    }
    NavHost(
        navController = navController,
        startDestination = BottomNavItem.Dashboard.route,
        modifier = modifier,
        builder = graphBuilder
    )
}

/**
 * This overload creates its own controller, so nothing outside can navigate it, and it declares
 * only the Screen.Dashboard route, so startDestination is expected to equal that route.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun BottomNavGraphOld(
    startDestination: String
) {
    // Both the host and its controller come from the accompanist animation library.
    AnimatedNavHost(
        navController = rememberAnimatedNavController(),
        startDestination = startDestination
    ) {
        // This route comes from Screen rather than BottomNavItem, and its content is empty.
        composable(Screen.Dashboard.route) {

        }
    }
}
