/*
 * Lays out the signed-in area: a Scaffold with one bottom-bar item per tab in items and
 * BottomNavGraph as its body. A nav controller created here drives both the bar and the graph. The
 * bar highlights the item whose route equals the current destination's route. The login data and
 * email pass straight through to the graph.
 */
package com.elvodor.youtubeviews.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.elvodor.youtubeviews.data.LoginData
import com.elvodor.youtubeviews.ui.navigation.BottomNavGraph
import com.elvodor.youtubeviews.ui.navigation.BottomNavItem

/**
 * The area after login: a bottom bar of the BottomNavItem tabs over BottomNavGraph.
 */
@Composable
fun MainScreen(loginData: LoginData, email: String) {
    val navController = rememberNavController()
    // Reading the back stack as state makes the bar recompose after each navigation, so the
    // highlight follows the tab on screen.
    val currentRoute = navController.currentBackStackEntryAsState().value?.destination?.route
    val items = listOf(BottomNavItem.Dashboard, BottomNavItem.VideoList, BottomNavItem.AddVideo, BottomNavItem.WatchVideo)

    Scaffold(
        bottomBar = {
            NavigationBar {
                items.forEach { item ->
                    NavigationBarItem(
                        selected = currentRoute == item.route,
                        onClick = {
                            navController.navigate(item.route) {
                                // Pops back to the Dashboard entry when it is on the stack, so
                                // switching tabs does not pile up entries.
                                popUpTo(BottomNavItem.Dashboard.route)
                                // Tapping the tab already shown does not push a second copy of it.
                                launchSingleTop = true
                            }
                        },
                        icon = { Icon(item.icon, contentDescription = null) },
                        label = { Text(item.title) }
                    )
                }
            }
        }
    ) { innerPadding ->
        BottomNavGraph(navController, Modifier.padding(innerPadding), loginData, email)
    }
}
