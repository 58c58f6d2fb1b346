/*
 * Hosts the whole Compose interface in a single activity, wrapping the root navigation graph in
 * the app theme.
 */
package com.elvodor.youtubeviews

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import com.elvodor.youtubeviews.ui.navigation.RootNavGraph
import com.elvodor.youtubeviews.ui.navigation.Screen
import com.elvodor.youtubeviews.ui.theme.YoutubeViewsTheme

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // The graph is given the login route as its starting screen.
        setContent { YoutubeViewsTheme { RootNavGraph(Screen.Login.route) } }
    }
}
