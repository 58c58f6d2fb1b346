package com.elvodor.youtubeviews

import androidx.compose.ui.test.assertHasClickAction
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import org.junit.Test

/** The app's start: the README's start command runs this, and it prints the screen it finds. */
class StartTest : AppTest() {
    @Test
    fun startShowsTheLoginScreen() {
        compose.onNodeWithText("Email").assertIsDisplayed()
        compose.onNodeWithText("Password").assertIsDisplayed()
        compose.onNodeWithText("Login").assertHasClickAction()
        println("MainActivity against ${backend.address}:\n" + compose.onRoot().printToString())
    }
}
