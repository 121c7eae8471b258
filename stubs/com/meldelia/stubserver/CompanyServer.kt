// Stand-in for the company's server (REST basepath api/, basepath_v2 api/v2/, the chat script chat/chat.php and its
// pictures chat/uploads/): an in-memory HTTP server on this machine, one per JVM, at the address of the system property
// "meldelia.server" (default http://localhost:8089/), which the Remote Config stand-in hands to the app.
package com.meldelia.stubserver

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URL
import java.util.Base64

class CompanyServer private constructor() {

    val store = Store()
    private val gson = Gson()
    private val http: HttpServer

    init {
        val url = URL(baseUrl)
        // A server left by another Robolectric sandbox of this JVM holds the port: this one takes over.
        (System.getProperties()[RUNNING_KEY] as? HttpServer)?.stop(0)
        http = HttpServer.create(InetSocketAddress(url.host, url.port), 0)
        http.createContext("/") { handle(it) }
        http.start()
        System.getProperties()[RUNNING_KEY] = http
    }

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            val path = exchange.requestURI.path.trimStart('/')
            val found = routes.firstNotNullOfOrNull { route -> route.match(exchange.requestMethod, path)?.let { route to it } }
            when {
                found == null -> failure("Not found: ${exchange.requestMethod} /$path", 404)
                found.first.auth && exchange.requestHeaders.getFirst("Authorization") != authorization ->
                    failure("Unauthorized: missing or wrong Authorization header", 401)
                else -> synchronized(store) { found.first.handler(Request(exchange, found.second, store)) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            failure("Server error: $e", 500)
        }
        val bytes = when {
            reply.body is ByteArray -> reply.body
            reply.contentType.startsWith("text/html") -> (reply.body as String).toByteArray(Charsets.UTF_8)
            else -> gson.toJson(reply.body).toByteArray(Charsets.UTF_8)
        }
        exchange.responseHeaders.add("Content-Type", reply.contentType)
        exchange.sendResponseHeaders(reply.status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    companion object {
        private const val RUNNING_KEY = "meldelia.server.running"

        /** The server's root, e.g. http://localhost:8089/ (the routes' paths are relative to it). */
        @JvmStatic
        val baseUrl: String
            get() = System.getProperty("meldelia.server", "http://localhost:8089/").trimEnd('/') + "/"

        /** The app's Basic credentials, which Remote Config gives as "email" and "password". */
        @JvmStatic
        val appEmail: String
            get() = System.getProperty("meldelia.server.email", "app@meldelia.test")

        @JvmStatic
        val appPassword: String
            get() = System.getProperty("meldelia.server.password", "app-secret")

        /** The Authorization header the api routes ask for. */
        @JvmStatic
        val authorization: String
            get() = "Basic " + Base64.getEncoder().encodeToString("$appEmail:$appPassword".toByteArray())

        private val seed: JsonObject by lazy {
            CompanyServer::class.java.getResourceAsStream("seed.json")!!.reader().use {
                Gson().fromJson(it, JsonObject::class.java)
            }
        }

        private var instance: CompanyServer? = null

        /** Starts the server once and loads the seed; later calls return the running one. */
        @JvmStatic
        @Synchronized
        fun start(): CompanyServer = instance ?: CompanyServer().also {
            it.store.load(seed)
            instance = it
        }

        /** Puts the seed data back, so that each test starts from it. */
        @JvmStatic
        @Synchronized
        fun reset() {
            val store = start().store
            synchronized(store) { store.load(seed) }
        }

        @JvmStatic
        @Synchronized
        fun stop() {
            instance?.http?.stop(0)
            System.getProperties().remove(RUNNING_KEY)
            instance = null
        }
    }
}
