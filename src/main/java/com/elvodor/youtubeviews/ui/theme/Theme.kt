/*
 * Wraps content in MaterialTheme using the light scheme, with only its primary, secondary and
 * error colours replaced.
 */
package com.elvodor.youtubeviews.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

@Composable
fun YoutubeViewsTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = lightColorScheme(primary = darkGreen, secondary = softGreen, error = errorRed),
        content = content
    )
}
