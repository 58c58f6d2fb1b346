/*
 * Sets out the fixed bottom-bar entries, each pairing a shown label, an icon and the route string
 * that the navigation graph registers its destination under.
 */
package com.elvodor.youtubeviews.ui.navigation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The properties are var, and each entry is a singleton object, so reassigning one changes it for
 * every caller.
 */
sealed class BottomNavItem(var title: String, var icon: ImageVector, var route: String) {
    object Dashboard : BottomNavItem("Dashboard", Icons.Default.Home, "dashboard")
    object VideoList : BottomNavItem("Videos", Icons.Default.List, "video_list")
    object AddVideo : BottomNavItem("Add Video", Icons.Default.Add, "add_video")
    object WatchVideo : BottomNavItem("Watch", Icons.Default.PlayArrow, "watch_video")
}
