/*
 * Checks Refresh against the server: a balance changed on the shared Member appears after Refresh,
 * and a stopped server produces the view model's error text.
 */
package com.elvodor.youtubeviews

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Test

class DashboardTest : AppTest() {
    @Test
    fun refreshShowsTheBalanceThatTheBackendNowHolds() {
        logIn(ann)
        waitForText("Watch time balance: 120")
        ann.balance = 175
        compose.onNodeWithText("Refresh").performClick()
        waitForText("Watch time balance: 175")
    }

    @Test
    fun failedRefreshShowsTheViewModelsErrorText() {
        logIn(ann)
        waitForText("Watch time balance: 120")
        // With the server stopped, the next call fails to connect.
        backend.stop()
        compose.onNodeWithText("Refresh").performClick()
        waitForText("An unexpected error occurred.")
    }
}
