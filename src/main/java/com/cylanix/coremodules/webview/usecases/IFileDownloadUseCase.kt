package com.cylanix.coremodules.webview.usecases

/**
 * A fun interface, so a caller can pass one lambda for it.
 */
fun interface IFileDownloadUseCase {
    /**
     * Method invoked when the web attempts to download a file
     */
    fun onDownloadStart(
        url: String,
        userAgent: String,
        contentDisposition: String,
        mimetype: String,
        contentLength: Long
    )
}
