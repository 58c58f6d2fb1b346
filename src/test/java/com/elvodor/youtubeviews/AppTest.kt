/*
 * Base class for the UI tests. Before each test it starts a BackendServer for Ann and Bob and sets
 * youtubeviews.backend to the server's address; KtorClient reads that property on every request.
 * After each test it stops the server and clears the property. Helper methods fill in the login
 * form and poll the Compose tree for text.
 */
package com.elvodor.youtubeviews

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.BackendServer
import backend.Member
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLooper

/**
 * Launches MainActivity under Robolectric with the app pointed at a backend replacement that knows
 * two members.
 */
@RunWith(AndroidJUnit4::class)
abstract class AppTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * The server holds these same Member objects, so a test can change or read a balance directly.
     */
    val ann = Member("ann@example.com", "ann-secret", 120)
    val bob = Member("bob@example.com", "bob-secret", 40)
    lateinit var backend: BackendServer

    @Before
    fun startBackend() {
        backend = BackendServer(listOf(ann, bob)).start()
        // The server was created on port 0, which picks a free port, so the address is only known
        // after creation.
        System.setProperty("youtubeviews.backend", backend.address)
    }

    @After
    fun stopBackend() {
        backend.stop()
        System.clearProperty("youtubeviews.backend")
    }

    /** Replies resume on the paused main looper, so each poll lets it run. */
    fun waitFor(matcher: SemanticsMatcher) = compose.waitUntil(10_000) {
        ShadowLooper.idleMainLooper()
        compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()
    }

    fun waitForText(text: String, substring: Boolean = false) = waitFor(hasText(text, substring))

    /**
     * The click returns before the reply arrives, so callers must wait for the outcome themselves.
     */
    fun logIn(member: Member, password: String = member.password) {
        compose.onNodeWithText("Email").performTextInput(member.email)
        compose.onNodeWithText("Password").performTextInput(password)
        compose.onNodeWithText("Login").performClick()
    }
}
