package com.elvodor.youtubeviews.network

import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.http.Url
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

object KtorClient {
    /**
     * When the system property youtubeviews.backend is set (e.g. http://127.0.0.1:8080), every
     * request goes to that scheme, host and port with its path kept; unset, URLs stay as written.
     */
    private val backendOverride = createClientPlugin("BackendOverride") {
        onRequest { request, _ ->
            System.getProperty("youtubeviews.backend")?.let { backend ->
                val target = Url(backend)
                request.url.protocol = target.protocol
                request.url.host = target.host
                request.url.port = target.port
            }
        }
    }

    val httpClient = HttpClient(CIO) {
        install(ContentNegotiation) {
            json(Json { ignoreUnknownKeys = true })
        }
        install(backendOverride)
    }
}
