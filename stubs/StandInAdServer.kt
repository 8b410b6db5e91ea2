// Stand-in ad server for the tests and the example: a small HTTP server on loopback that computes each
// answer from the request it gets. It is not the real ad server and is never built into the library.
package stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLEncoder

/**
 * Answers each ad request with an ad for the requested ad unit at the requested size, or, for a
 * blank ad unit id, with an error. [url] is where the library is to send its requests.
 */
class StandInAdServer {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    private val base: String get() = "http://${server.address.hostString}:${server.address.port}"

    val url: String get() = "$base/ad"

    fun start(): StandInAdServer {
        server.createContext("/ad") { exchange ->
            try {
                answer(exchange)
            } finally {
                exchange.close()
            }
        }
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    private fun answer(exchange: HttpExchange) {
        val request = JSONObject(exchange.requestBody.bufferedReader().readText())
        val adUnitId = request.getString("adUnitId")
        val format = request.getString("format")
        val (status, body) = if (adUnitId.isBlank()) {
            400 to JSONObject()
                .put("code", 400)
                .put("message", "Ad unit id is blank")
                .put("domain", "stand-in ad server")
                .put("details", "format=$format")
        } else {
            200 to JSONObject()
                .put("adUnitId", adUnitId)
                .put("size", request.getJSONObject("size"))
                .put("text", "$format ad for $adUnitId")
                .put("clickUrl", "$base/click?adUnitId=" + URLEncoder.encode(adUnitId, "UTF-8"))
                .put("impressionData", JSONObject().put("adUnitId", adUnitId).put("format", format).toString())
        }
        val bytes = body.toString().toByteArray()
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }
}
