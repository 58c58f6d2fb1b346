/*
 * Backend replacement: a stand-in for the app's PHP backend, which can't be had here. It serves the
 * seven POST endpoints under /youtube/ on 127.0.0.1 with JSON bodies, for the members it is given.
 * The tests start it in-process; it also runs alone: main(port, users file), where the file is a
 * JSON array of {"email", "password", "balance"}.
 */
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.SecureRandom
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

@Serializable
data class Member(val email: String, val password: String, var balance: Int)

/** Watch time credited to a member for each video watched to the end. */
const val WATCH_CREDIT = 10

class BackendServer(members: List<Member>, port: Int = 0) {
    private class StoredVideo(val id: Int, val owner: String, val url: String, val createdAt: String, var active: Boolean)
    private class Refused(message: String) : Exception(message)

    private val members = members.associateBy { it.email }
    private val tokens = mutableMapOf<String, Member>()
    private val videos = mutableListOf<StoredVideo>()
    private val watched = mutableSetOf<Pair<String, Int>>()
    private val random = SecureRandom()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    /** Scheme, host and port, as the app's youtubeviews.backend setting takes them. */
    val address get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/youtube/") { exchange -> synchronized(this) { respond(exchange) } }
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    private fun respond(exchange: HttpExchange) {
        val name = exchange.requestURI.path.removePrefix("/youtube/").removeSuffix(".php")
        val (status, body) = try {
            if (exchange.requestMethod != "POST") throw Refused("Only POST is served.")
            val request = Json.parseToJsonElement(exchange.requestBody.reader().readText()).jsonObject
            200 to handle(name, request)
        } catch (e: Refused) {
            200 to failure(name, e.message!!)
        } catch (e: Exception) {
            400 to failure(name, "Invalid request.")
        }
        val bytes = body.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /** A refusal keeps the fields that the app's response types require. */
    private fun failure(name: String, message: String) = buildJsonObject {
        put("success", false)
        put("message", message)
        if (name == "login") put("data", null as String?)
        if (name == "get_videos") putJsonArray("videos") {}
    }

    private fun handle(name: String, request: JsonObject): JsonObject {
        if (name == "login") return login(request.text("email"), request.text("password"))
        val member = tokens[request.text("token")] ?: throw Refused("Invalid or expired token.")
        return when (name) {
            "add_video" -> addVideo(member, request.text("video_id").trim())
            "get_videos" -> buildJsonObject {
                put("success", true)
                putJsonArray("videos") { videos.filter { it.owner == member.email }.forEach { add(json(it)) } }
            }
            "set_active_video" -> setActiveVideo(member, request.number("video_id"))
            "get_next_video" -> buildJsonObject {
                put("success", true)
                videos.firstOrNull { it.active && it.owner != member.email && (member.email to it.id) !in watched }
                    ?.let { put("video", json(it)) }
            }
            "record_watch_history" -> recordWatch(member, request.number("video_id"))
            "get_user_data" -> buildJsonObject {
                put("success", true)
                put("email", member.email)
                put("watch_time_balance", member.balance)
            }
            else -> throw Refused("Unknown endpoint.")
        }
    }

    private fun login(email: String, password: String): JsonObject {
        val member = members[email]?.takeIf { it.password == password } ?: throw Refused("Invalid email or password.")
        val token = ByteArray(16).also(random::nextBytes).joinToString("") { "%02x".format(it) }
        tokens[token] = member
        return buildJsonObject {
            put("success", true)
            put("message", "Login successful.")
            putJsonObject("data") {
                put("token", token)
                put("watchTimeBalance", member.balance)
            }
        }
    }

    private fun addVideo(member: Member, videoId: String): JsonObject {
        if (videoId.isEmpty()) throw Refused("Video ID is required.")
        if (videos.any { it.url == videoId }) throw Refused("This video has already been added.")
        val createdAt = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
        videos += StoredVideo(videos.size + 1, member.email, videoId, createdAt, active = false)
        return ok("Video added successfully.")
    }

    private fun setActiveVideo(member: Member, videoId: Int): JsonObject {
        val own = videos.filter { it.owner == member.email }
        if (own.none { it.id == videoId }) throw Refused("Video not found.")
        own.forEach { it.active = it.id == videoId }
        return ok("Video set as active.")
    }

    private fun recordWatch(member: Member, videoId: Int): JsonObject {
        val video = videos.firstOrNull { it.id == videoId && it.owner != member.email } ?: throw Refused("Video not found.")
        if (!watched.add(member.email to video.id)) throw Refused("This video was already recorded.")
        member.balance += WATCH_CREDIT
        return ok("Watch recorded.")
    }

    private fun ok(message: String) = buildJsonObject {
        put("success", true)
        put("message", message)
    }

    private fun json(video: StoredVideo) = buildJsonObject {
        put("id", video.id)
        put("video_url", video.url)
        put("video_title", "Video ${video.url}")
        put("created_at", video.createdAt)
        put("is_active", if (video.active) 1 else 0)
    }

    private fun JsonObject.text(key: String) = (get(key) as? JsonPrimitive)?.contentOrNull ?: throw Refused("Missing $key.")

    private fun JsonObject.number(key: String) = getValue(key).jsonPrimitive.int
}

fun main(args: Array<String>) {
    val members = Json.decodeFromString<List<Member>>(File(args[1]).readText())
    val server = BackendServer(members, args[0].toInt()).start()
    println("Backend replacement listening on ${server.address}")
}
