package com.cylanix.libs.sportsbookcomponents.pricingfetching

import android.util.Log
import android.webkit.URLUtil
import com.google.gson.Gson
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * Pricing network request
 * @property connectTimeout The number of seconds to timeout a request if it fails to connect
 * @property readTimeout The number of seconds to timeout a request if it fails to successfully read data
 * @property writeTimeout The number of seconds to timeout a request if it fails to successfully write data
 */

class PricingNetworkRequest(
    connectTimeout: Long = 30, // Default to using 30
    readTimeout: Long = 30,
    writeTimeout: Long = 30
) : PricingNetworking {
    private var TAG = "PricingNetworkRequest"
    private val client: OkHttpClient
    private val gson: Gson
    private val mediaType: MediaType

    init {
        // Each instance builds its own client, with all timeouts in seconds and defaulting to 30.
        client = OkHttpClient.Builder()
            .connectTimeout(connectTimeout, TimeUnit.SECONDS)
            .readTimeout(readTimeout, TimeUnit.SECONDS)
            .writeTimeout(writeTimeout, TimeUnit.SECONDS)
            .build()

        gson = Gson()
        mediaType = "application/json; charset=utf-8".toMediaType()
    }

    /**
     * addHeader appends rather than replaces, so an extra Content-Type or Accept header adds a
     * second value.
     */
    private fun createUrlRequest(url: String, extraHeaders: Map<String, String>?): Request {
        val requestBuilder = Request.Builder()
            .url(url)
            .addHeader("Content-Type", "application/json")
            .addHeader("Accept", "application/json")

        // Add extra headers if present
        extraHeaders?.forEach { (key, value) ->
            requestBuilder.addHeader(key, value)
        }

        return requestBuilder.build()
    }

    /**
     * Handles non-successful HTTP responses and returns an appropriate exception.
     *
     * @param response The HTTP response to handle
     * @return An appropriate exception for the HTTP status code
     */
    private fun handleHttpError(response: Response): Exception {
        // Only 429 and 503 get their own exception types; every other non-2xx code becomes
        // NetworkException.
        return when (response.code) {
            429 -> {
                RateLimitException("Rate limit exceeded")
            }
            503 -> {
                ServiceUnavailableException("Service temporarily unavailable")
            }
            else -> {
                NetworkException("Request failed with status ${response.code}")
            }
        }
    }

    override fun requestPrices(
        marketIds: List<String>,
        completion: (responseBodyString: String, marketIds: List<String>) -> Unit,
        failure: (exception: Exception, marketIds: List<String>) -> Unit
    ) {
        // Config is read on every call, so url or header changes take effect on the next request.
        val urlString = PricingConfig.shared.url
        // Bad URLs fail before any network call, and in that case failure runs synchronously on
        // the caller's thread.
        if (urlString.isBlank() || !URLUtil.isValidUrl(urlString)) {
            Log.e(TAG, "Invalid pricing URL: $urlString")
            failure(IllegalArgumentException("Invalid pricing URL"), marketIds)
            return
        }

        // Example: ["a","b"] is sent as {"marketIds":["a","b"]}. An empty list is still sent.
        val requestBodyMap = mapOf("marketIds" to marketIds)
        val requestBodyJson = gson.toJson(requestBodyMap)
        val requestBody = requestBodyJson.toRequestBody(mediaType)

        // The builder can throw on malformed URLs or header values, and that error is reported
        // through failure.
        val request = try {
            createUrlRequest(urlString, PricingConfig.shared.extraRequestHeaders)
                .newBuilder()
                .post(requestBody)
                .build()
        } catch (e: Exception) {
            Log.e(TAG, "Exception creating request: $e")
            failure(e, marketIds)
            return
        }

        // Asynchronous: past this point, completion and failure run on an OkHttp dispatcher
        // thread.
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Log.e(TAG, "Network call failed: $e")
                failure(e, marketIds)
            }

            override fun onResponse(call: Call, response: Response) {
                if (!response.isSuccessful) {
                    val exception = handleHttpError(response)
                    failure(exception, marketIds)
                    // The error body is never read, so it must be closed here to release the
                    // connection.
                    response.close()
                    return
                }

                // Parse the successful response
                val bodyString = try {
                    response.body?.string()
                } catch (e: IOException) {
                    Log.e(TAG, "Failed reading response body: $e")
                    failure(e, marketIds)
                    return
                }
                bodyString?.let { responseBodyString ->
                    completion(responseBodyString, marketIds)
                } ?: run {
                    // This runs only for a null body; string() consumes and closes a non-null one.
                    failure(IOException("Empty response (status ${response.code})"), marketIds)
                }
            }
        })
    }
}
