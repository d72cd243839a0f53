/*
 * Adds headers supplied by the delegate to an outgoing request and sends it through the OkHttp
 * chain. For a response that is not successful, it asks the delegate whether the body is a block
 * result. If it is, the block handler decides the outcome synchronously, and the body is replaced
 * by a JSON error that describes it. The returned pair holds the response and, only when a block
 * was handled, that JSON as a string.
 */
package com.evreren.mobile_sdk.requests_interceptor

import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject

object RequestsInterceptor {
    var delegate: RequestInterceptorDelegate? = null
    var blockHandler: BlockHandler? = null

    fun interceptRequest(request: Request, chain: Interceptor.Chain): Pair<Response, String?> {
        // newBuilder copies the request, and header() replaces any existing value with the same
        // name instead of adding a second one.
        val headerBuilder = request.newBuilder()

        // Add custom headers from the delegate
        val headers = this.delegate?.headersFor(request.url.toUrl())
        headers?.let { h ->
            h.forEach { (key, value) ->
                headerBuilder.header(key, value)
            }
        }

        // Send the request carrying the added headers
        val response = chain.proceed(headerBuilder.build())
        val url = request.url

        // A successful response is returned untouched, with its body unread and no error string.
        if (response.isSuccessful) {
            return Pair(response, null)
        }

        // A failed response may be a block; let the block handler resolve it and describe the outcome as JSON
        var responseString: String? = null
        var errorJson: JSONObject? = null
        // If anything in this block throws, the values set so far stay: a failure after the body
        // was read still returns the original text.
        try {
            val responseBody = response.body
            if (responseBody != null) {
                // string() consumes the body, so it can be read only once; this is why the
                // returned response is rebuilt below with a fresh body.
                val bodyString = responseBody.string()
                responseString = bodyString
                errorJson = delegate?.blockResultFor(url.toUrl(), bodyString)?.let {
                    // runBlocking holds the calling thread until the suspend handler returns; with
                    // no handler set, the decision is null and gives the plain "blocked" message.
                    val decision = runBlocking { blockHandler?.handle(url.toUrl(), it) }
                    buildErrorJson(decision)
                }
            }
        } catch (e: Exception) { }

        // Body precedence is the JSON error first, then the saved original text, then an empty
        // body when there was no body at all.
        return Pair(
            response.newBuilder()
                .body(
                    if (errorJson != null)
                        errorJson.toString().toResponseBody(null)
                    else
                        responseString?.toResponseBody(null)
                            ?: "".toResponseBody(null)
                )
                .build(),
            errorJson?.toString()
        )
    }

    /**
     * Maps the decision to a message: null means blocked with no outcome, true means the challenge
     * was solved, and false means it was cancelled.
     */
    fun buildErrorJson(decision: Boolean?): JSONObject {
        val json = JSONObject()
        json.putOpt(
            "px_error",
            when (decision) {
                null -> "the request was blocked by evreren service"
                true -> "the request was blocked by evreren service; user has solved the challenge successfully"
                else -> "the request was blocked by evreren service; challenge was cancelled by the user"
            }
        )

        return json
    }
}
