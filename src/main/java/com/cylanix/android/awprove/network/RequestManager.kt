package com.cylanix.android.awprove.network

import com.cylanix.android.awprove.model.Environment
import com.cylanix.android.awprove.model.Error
import com.cylanix.android.awprove.model.Step
import okhttp3.Headers
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import java.io.IOException

/**
 * An abstraction around network requests.
 */
class RequestManager private constructor(
    private val client: OkHttpClient
) {

    /**
     * Adds '?' before the first parameter and '&' before each later one. Names and values go in as
     * given. For example, ".../start" with a=1 then b=2 gives ".../start?a=1&b=2".
     */
    private fun appendParamToUrl(url: String, param: String, value: String): String {
        return url + (if (url.indexOf('?') == -1) "?" else "&") + param + "=" + value
    }

    /**
     * Every failure is reported with code "400", whatever the cause. A null message becomes an
     * empty string.
     */
    private fun formatException(exception: Exception): String {
        return JSONObject().put(
            "errors",
            JSONArray(listOf(
                Error("400", exception.message ?: "")
            ))
        ).toString()
    }

    fun get(environment: Environment, step: Step, headers: Map<String, String>?, queryParams: Map<String, String>?): JSONObject {
        var url = CalculateEndpoint.buildUrl(environment, step)
        // Parameters follow the map's iteration order.
        queryParams?.forEach { (param, value) -> url = appendParamToUrl(url, param, value) }

        val request = Request.Builder()
            .url(url)
            .get()

        // This runs before the try, so an invalid URL or header throws to the caller instead of
        // becoming error JSON.
        if (!headers.isNullOrEmpty()) {
            val headersBuilder = Headers.Builder()
            headers.forEach { (key, value) -> headersBuilder.add(key, value) }
            request.headers(headersBuilder.build())
        }

        // Past this point nothing throws. Network errors, HTTP codes of 400 or more, and bodies
        // that aren't JSON all come back as error JSON.
        return try {
            val response = client.newCall(request.build()).execute()
            // An empty body with a success code makes JSONObject("") throw, so the caller gets
            // error JSON holding the parse message.
            val responseBody = response.body?.string().orEmpty()

            if (response.code < 400) {
                JSONObject(responseBody)
            } else {
                // Use e.message to get error body since IOException() default
                // constructor uses super(null)
                throw IOException(responseBody)
            }
        } catch (e: Exception) {
            // Will just result in a 400 error since formatException
            // has the 400 error code
            JSONObject(formatException(e))
        }
    }

    fun post(environment: Environment, step: Step, jsonBody: Map<String, String>, headers: Map<String, String>?): JSONObject {
        // Every value is sent as a JSON string.
        val requestBody = JSONObject(jsonBody).toString().toRequestBody(mediaType)

        val url = CalculateEndpoint.buildUrl(environment, step)

        val request = Request.Builder()
            .url(url)
            .post(requestBody)

        if (!headers.isNullOrEmpty()) {
            val headersBuilder = Headers.Builder()
            headers.forEach { (key, value) -> headersBuilder.add(key, value) }
            request.headers(headersBuilder.build())
        }

        return try {
            val response = client.newCall(request.build()).execute()
            val responseBody = response.body?.string().orEmpty()

            if (response.code < 400) {
                // Return a valid JSON object
                JSONObject(responseBody)
            } else {
                // Use e.message to get error body since IOException() default
                // constructor uses super(null)
                throw IOException(responseBody)
            }
        } catch (e: Exception) {
            // Will just result in a 400 error since formatException
            // has the 400 error code
            JSONObject(formatException(e))
        }
    }

    // Singleton Object

    companion object {
        /**
         * Shared by every post body.
         */
        private val mediaType: MediaType = "application/json; charset=utf-8".toMediaType()

        // Singleton is lazy syncronized so that
        // the instance will not be created until the
        // user needs it and it will never create
        // more than one instance
        val instance: RequestManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            // Uses OkHttpClient defaults for timeouts and redirects.
            RequestManager(OkHttpClient())
        }
    }

}
