/*
 * Contract for handling a download the web view starts, given the URL, user agent, content
 * disposition, MIME type and length.
 */
package com.cylanix.android.awwebview.download

internal interface IFileDownloadUseCase {

    fun onDownloadStart(
        url: String,
        userAgent: String,
        contentDisposition: String,
        mimetype: String,
        contentLength: Long
    )
}
