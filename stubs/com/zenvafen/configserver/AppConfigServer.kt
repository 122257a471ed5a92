// Stand-in for the maker's app-config servers: an HTTP server on localhost that serves the files under a folder (stubs/appconfig).
package com.zenvafen.configserver

import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress

/**
 * GET /<platform>/<product>/<variant>.json answers the file at that path under [root], or 404.
 * Port 0 takes a free port; [url] is what the app's config URL setting ("appconfig.url") is set to.
 */
class AppConfigServer(private val root: File = File("stubs/appconfig"), port: Int = 0) : Closeable {

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    init {
        server.createContext("/") { exchange ->
            val file = File(root, exchange.requestURI.path)
            val body = if (file.isFile && file.canonicalPath.startsWith(root.canonicalPath)) file.readBytes() else null
            exchange.sendResponseHeaders(if (body != null) 200 else 404, body?.size?.toLong() ?: -1)
            body?.let { exchange.responseBody.write(it) }
            exchange.close()
        }
        server.start()
    }

    val url: String get() = "http://localhost:${server.address.port}"

    override fun close() = server.stop(0)
}
