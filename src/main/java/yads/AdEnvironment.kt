/*
 * Performs one ad load as a JSON POST to a server whose URL is read from a system property when
 * the environment is made. load runs on the IO dispatcher, writes the request and size into a body
 * marked as banner or showcase format, and turns the reply into a LoadOutcome: Loaded with the
 * caller-built ad on HTTP 200, or LoadFailed with the server's error fields otherwise. A missing
 * URL, an empty reply, malformed JSON and network errors all become a LoadFailed with code -1 and
 * domain client rather than an exception.
 */
package yads

import android.content.Context
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * The ad server that ads are loaded from, named by the system property [SERVER_URL_PROPERTY] when
 * this is made, and the one HTTP request of a load.
 */
class AdEnvironment(context: Context) {
    /**
     * Read once, so changing the property later affects only environments made afterwards.
     */
    private val serverUrl: String? = System.getProperty(SERVER_URL_PROPERTY)

    /**
     * Asks the server for an ad off the main thread. [parse] makes the ad from the ad unit id and
     * size of the answer and from the whole answer.
     */
    suspend fun load(
        request: InternalBannerAdRequest,
        size: InternalBannerAdSize,
        showcase: Boolean,
        parse: (InternalAdInfo, JSONObject) -> InternalAd,
    ): LoadOutcome<InternalAd, InternalLoadError> = withContext(Dispatchers.IO) {
        // Without a URL no connection is attempted; the failure is returned from withContext at
        // once.
        serverUrl
            ?: return@withContext LoadFailed(clientError("System property $SERVER_URL_PROPERTY names no ad server"))
        try {
            val connection = URL(serverUrl).openConnection() as HttpURLConnection
            try {
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                // The body is written and the stream closed before responseCode is read, since
                // reading the response code completes the request.
                connection.outputStream.use { it.write(body(request, size, showcase).toString().toByteArray()) }
                val ok = connection.responseCode == HttpURLConnection.HTTP_OK
                // Non-200 replies are read from errorStream, where HttpURLConnection puts error
                // bodies; a null stream gives the no-body client failure.
                val answer = (if (ok) connection.inputStream else connection.errorStream)
                    ?.bufferedReader()?.use { it.readText() }
                    ?: return@withContext LoadFailed(clientError("HTTP ${connection.responseCode} with no body"))
                // Parsed before branching, so a non-JSON body of either kind lands in the catch as
                // a client error.
                val json = JSONObject(answer)
                if (ok) {
                    val adSize = json.getJSONObject("size")
                    // valueOf throws for a sizeType name that is not an InternalResponseSizeType
                    // constant, and the catch turns that into a client error; e.g. FIXED maps but
                    // fixed does not.
                    val info = InternalAdInfo(
                        json.getString("adUnitId"),
                        InternalResponseAdSize(
                            adSize.getInt("width"),
                            adSize.getInt("height"),
                            InternalResponseSizeType.valueOf(adSize.getString("sizeType")),
                        ),
                    )
                    // parse gets both the extracted info and the raw JSON, so each format can read
                    // its own extra fields.
                    Loaded(parse(info, json))
                } else {
                    // optString with a null fallback leaves details null when the server omits it.
                    LoadFailed(
                        InternalLoadError(
                            json.getInt("code"),
                            json.getString("message"),
                            json.getString("domain"),
                            json.optString("details", null),
                        )
                    )
                }
            } finally {
                // Runs on every path once the connection is open, including the early no-body
                // return.
                connection.disconnect()
            }
        } catch (e: Exception) {
            // Catches whatever the attempt throws, including failures inside parse, and reports
            // its toString as the message.
            LoadFailed(clientError(e.toString()))
        }
    }

    /**
     * JSONObject.put with a null value removes the key, so optional fields that are null are left
     * out of the body.
     */
    private fun body(request: InternalBannerAdRequest, size: InternalBannerAdSize, showcase: Boolean) =
        JSONObject()
            .put("format", if (showcase) "showcase" else "banner")
            .put("adUnitId", request.adUnitId)
            .put("contextQuery", request.contextQuery)
            .put("contextTags", request.contextTags?.let { JSONArray(it) })
            .put("age", request.age)
            .put("gender", request.gender)
            .put("location", request.location?.let {
                JSONObject().put("latitude", it.latitude).put("longitude", it.longitude)
            })
            .put("parameters", request.parameters?.let { JSONObject(it) })
            .put("biddingData", request.biddingData)
            .put("theme", request.requestedAdTheme)
            .put(
                "size",
                JSONObject().put("width", size.width).put("height", size.height).put("sizeType", size.sizeType.name),
            )

    /**
     * Client errors carry no details and are told apart from server errors by code -1 and the
     * client domain.
     */
    private fun clientError(message: String) = InternalLoadError(CLIENT_ERROR_CODE, message, CLIENT_ERROR_DOMAIN, null)

    companion object {
        /**
         * The system property that holds the ad server's URL.
         */
        const val SERVER_URL_PROPERTY = "ctv.ads.server.url"
        const val CLIENT_ERROR_CODE = -1
        const val CLIENT_ERROR_DOMAIN = "client"
    }
}
