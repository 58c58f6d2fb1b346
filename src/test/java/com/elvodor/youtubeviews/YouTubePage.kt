/*
 * Test stand-in for YouTube's iframe page. Under Robolectric the player's WebView runs no
 * JavaScript, so this tells the player that the network is up and then calls the player's
 * JavaScript bridge the way the page would.
 */
package com.elvodor.youtubeviews

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork

object YouTubePage {
    fun webView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
        else -> null
    }

    fun connectNetwork(context: Context) {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(100)) }
    }

    fun bridge(webView: WebView) = shadowOf(webView).getJavascriptInterface("YouTubePlayerBridge") as YouTubePlayerBridge

    fun lastLoadedUrl(webView: WebView): String? = shadowOf(webView).lastLoadedUrl
}
