/*
 * Checks login: success opens the dashboard with the email and the four tab labels, a wrong
 * password shows the server's refusal text, and a stopped server shows the connection error.
 */
package com.elvodor.youtubeviews

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onNodeWithText
import org.junit.Test

class LoginTest : AppTest() {
    @Test
    fun loginOpensTheMainAreaWithDashboardAndFourTabs() {
        logIn(ann)
        waitForText("Watch time balance: 120")
        compose.onNodeWithText("ann@example.com").assertIsDisplayed()
        listOf("Dashboard", "Videos", "Add Video", "Watch").forEach { compose.onNodeWithText(it).assertIsDisplayed() }
    }

    @Test
    fun wrongPasswordShowsTheServersMessageOnTheLoginScreen() {
        logIn(ann, password = "wrong")
        waitForText("Invalid email or password.")
        compose.onNodeWithText("Login").assertIsDisplayed()
    }

    @Test
    fun failedCallShowsItsError() {
        backend.stop()
        logIn(ann)
        // Only part of the text is matched, because the exception wording comes from the platform
        // and the client.
        waitForText("refused", substring = true)
        compose.onNodeWithText("Login").assertIsDisplayed()
    }
}
