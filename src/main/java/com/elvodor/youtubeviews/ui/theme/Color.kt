/*
 * Shared colours; Theme.kt builds its colour scheme from three of them.
 */
package com.elvodor.youtubeviews.ui.theme

import androidx.compose.ui.graphics.Color

val darkGreen = Color(0xFF1B5E20)
val softGreen = Color(0xFF81C784)
val errorRed = Color(0xFFC62828)
val lightGray = Color(0xFFBDBDBD)
