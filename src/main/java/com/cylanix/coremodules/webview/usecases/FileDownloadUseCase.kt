package com.cylanix.coremodules.webview.usecases

import com.cylanix.coremodules.webview.utils.IExternalUrlPresenter

/**
 * The web view does not download: the file's URL is handed to the system (browser or download
 * handler) through the external URL presenter.
 */
internal class FileDownloadUseCase(
    private val externalUrlPresenter: IExternalUrlPresenter,
) : IFileDownloadUseCase {
    override fun onDownloadStart(
        url: String,
        userAgent: String,
        contentDisposition: String,
        mimetype: String,
        contentLength: Long,
    ) {
        externalUrlPresenter.present(url)
    }
}
