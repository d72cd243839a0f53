/*
 * Builds a WebResourceResponse whose body streams the given byte array, and passes the mime type,
 * encoding, status, reason phrase and headers through unchanged.
 */
package com.cylanix.android.awwebview.tools

import android.webkit.WebResourceResponse

import java.io.ByteArrayInputStream

class WebResourceResponseProvider : IWebResourceResponseProvider {
    override fun getResponse(
        mimeType: String,
        encoding: String,
        statusCode: Int,
        reasonPhrase: String,
        responseHeaders: Map<String, String>,
        data: ByteArray
    ): WebResourceResponse =
        WebResourceResponse(mimeType, encoding, statusCode, reasonPhrase, responseHeaders, ByteArrayInputStream(data))
}
