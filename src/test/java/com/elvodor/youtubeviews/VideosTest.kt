/*
 * Walks Ann through the Add Video form and the Videos tab against the server. An empty ID is
 * refused, two IDs are added, both are listed, and setting the second one active marks only that
 * one. The final check expects the rows in the order the videos were added.
 */
package com.elvodor.youtubeviews

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Test

class VideosTest : AppTest() {
    @Test
    fun addTwoVideosListThemAndSetOneActive() {
        logIn(ann)
        waitForText("Watch time balance: 120")
        compose.onNodeWithText("Add Video").performClick()
        // The field is looked up once and reused; onNode needs exactly one node with a set-text
        // action on this tab.
        val field = compose.onNode(hasSetTextAction())

        compose.onNodeWithText("Add").performClick()
        // The server trims the ID and refuses an empty one with this message.
        waitForText("Video ID is required.")
        field.performTextInput("first-id")
        // After a refusal, the form offers Retry in place of Add.
        compose.onNodeWithText("Retry").performClick()
        waitForText("Video added successfully.")
        compose.onNodeWithText("Clear").performClick()
        compose.onNode(hasSetTextAction() and hasText("first-id")).assertDoesNotExist()
        // Clear brings the submit button back for another video.
        field.performTextInput("second-id")
        compose.onNodeWithText("Add").performClick()
        waitForText("Video added successfully.")

        // A new visit starts the form afresh.
        compose.onNodeWithText("Dashboard").performClick()
        compose.onNodeWithText("Add Video").performClick()
        compose.onNodeWithText("Add").assertExists()

        compose.onNodeWithText("Videos").performClick()
        waitForText("Video ID : second-id")
        compose.onNodeWithText("Video first-id").assertExists()
        // One "Added at" line per video confirms that both videos were listed.
        compose.onAllNodesWithText("Added at : ", substring = true).assertCountEquals(2)
        compose.onAllNodesWithText("Set Active").assertCountEquals(2)

        // Index 1 is the second row, which is the video added second and has server id 2.
        compose.onAllNodesWithText("Set Active")[1].performClick()
        waitForText("Active")
        val rows = compose.onAllNodes(hasText("Video ID : ", substring = true) or hasText("Active") or hasText("Set Active"))
            .fetchSemanticsNodes().map { it.config[SemanticsProperties.Text].single().text }
        // The texts are read in tree order, so this confirms that only second-id is now Active and
        // that first-id keeps its Set Active button.
        assertEquals(listOf("Video ID : first-id", "Set Active", "Video ID : second-id", "Active"), rows)
    }
}
