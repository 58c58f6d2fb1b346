/*
 * Tests the Watch tab end to end. Bob adds and activates a video directly through ApiService, Ann
 * logs in through the UI, and the test plays the YouTube page by calling the player's bridge. It
 * then checks that Bob's video was loaded and that reporting the end credits Ann and leaves
 * nothing more to watch.
 */
package com.elvodor.youtubeviews

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.elvodor.youtubeviews.data.GetUserDataRequest
import com.elvodor.youtubeviews.data.LoginRequest
import com.elvodor.youtubeviews.data.SetActiveVideoRequest
import com.elvodor.youtubeviews.data.VideoListRequest
import com.elvodor.youtubeviews.data.VideoRequest
import com.elvodor.youtubeviews.network.ApiService
import com.elvodor.youtubeviews.network.KtorClient
import kotlinx.coroutines.runBlocking
import backend.WATCH_CREDIT
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowLooper

class WatchTest : AppTest() {
    /**
     * This uses the same shared client, so its calls also reach this test's server through
     * youtubeviews.backend.
     */
    private val api = ApiService(KtorClient.httpClient)

    /**
     * Each call logs in again and gets a new token; the server keeps all issued tokens valid.
     */
    private fun token(email: String, password: String) = runBlocking { api.login(LoginRequest(email, password)).data!!.token }

    @Test
    fun playsTheOtherMembersVideoRecordsItWhenItEndsThenHasNoMore() {
        val bobToken = token(bob.email, bob.password)
        runBlocking {
            api.addVideo(VideoRequest(bobToken, "bob-video"))
            // Bob's list holds only this video, so single() gives its id.
            api.setActiveVideo(SetActiveVideoRequest(bobToken, api.getVideoList(VideoListRequest(bobToken)).videos.single().id))
        }
        logIn(ann)
        waitForText("Watch time balance: 120")
        compose.onNodeWithText("Watch").performClick()
        // The WebView exists only after the tab has composed, so the test polls and runs the main
        // looper on each pass, as waitFor does.
        compose.waitUntil(10_000) {
            ShadowLooper.idleMainLooper()
            YouTubePage.webView(compose.activity.window.decorView) != null
        }
        val webView = YouTubePage.webView(compose.activity.window.decorView)!!
        YouTubePage.connectNetwork(compose.activity)
        compose.runOnIdle {
            YouTubePage.bridge(webView).sendYouTubeIFrameAPIReady()
            YouTubePage.bridge(webView).sendReady()
        }
        compose.waitForIdle()
        assertEquals("javascript:loadVideo('bob-video',0.0)", YouTubePage.lastLoadedUrl(webView))

        compose.runOnIdle { YouTubePage.bridge(webView).sendStateChange("ENDED") }
        waitForText("No more videos to watch.")
        // The test logs Ann in separately because it cannot see the app's token.
        val balance = runBlocking { api.getUserData(GetUserDataRequest(token(ann.email, ann.password))).watch_time_balance }
        // Ann started at 120, so with WATCH_CREDIT of 10 the expected balance is 130.
        assertEquals(120 + WATCH_CREDIT, balance)
    }

    @Test
    fun failedRequestShowsItsMessage() {
        logIn(ann)
        waitForText("Watch time balance: 120")
        backend.stop()
        compose.onNodeWithText("Watch").performClick()
        waitForText("refused", substring = true)
    }
}
