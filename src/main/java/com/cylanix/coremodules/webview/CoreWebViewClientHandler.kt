/*
 * Tracks page-load state for one WebView and turns client callbacks into view-model, bridge and
 * injected-script calls. A start for a new URL records it, notifies the view model, and clears the
 * stored error and the last finished URL. A finish at 100% progress with no stored error sets
 * onPageFinishedUnique, whose observer reports each distinct URL once. Main-frame errors stored in
 * currentError block that finish report until the next new start.
 */
package com.cylanix.coremodules.webview

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.cylanix.coremodules.webview.bridge.IBridgeUseCase
import com.cylanix.coremodules.webview.injectedjs.IInjectedJavascriptUseCase
import com.cylanix.coremodules.webview.urlblocking.IUrlBlockingUseCase
import com.cylanix.coremodules.webview.utils.isFinishedOrFinishing
import kotlin.properties.Delegates

internal class CoreWebViewClientHandler(
    internal val viewModel: ICoreWebViewModel,
    private val urlBlockingUseCase: IUrlBlockingUseCase,
    private val bridgeUseCase: IBridgeUseCase,
    private val injectedJavascriptUseCase: IInjectedJavascriptUseCase
) : ICoreWebViewClientHandler {

    /**
     * Repeated start callbacks for this URL skip the new-page branch until it is cleared.
     */
    private var currentPageStartedUrl: String? = null
    /**
     * Latest main-frame error since the last new page start; a repeat of its error code is not
     * reported again.
     */
    private var currentError: WebResourceError? = null

    // Reports each newly finished URL to the view model only once
    private var onPageFinishedUnique by Delegates.observable<String?>(
        null
    ) { _, oldValue, newValue ->
        if (newValue != null && oldValue != newValue) {
            viewModel.onUrlLoaded(newValue)
            // Clearing lets a reload of the same URL count as a new start: load A, finish A
            // reports A, reload A re-runs the start branch, which nulls the finished URL so the
            // next finish of A reports again.
            resetCurrentPageStartedUrl()
        }
    }

    internal fun resetCurrentPageStartedUrl() {
        currentPageStartedUrl = null
    }

    private fun resetError() {
        currentError = null
    }

    private fun resetPageFinished() {
        // Null skips the observer's report but makes the next non-null URL differ from the old
        // value.
        onPageFinishedUnique = null
    }

    override fun doUpdateVisitedHistory(view: WebView?) {
        view?.let {
            viewModel.updateNavigationButtons(
                view.canGoBack(), view.canGoForward()
            )
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        if (view.isFinishedOrFinishing()) return

        // Finishes below 100% progress are ignored, so only a later call at 100 can report.
        if (view?.progress == 100) {
            if (currentError == null) onPageFinishedUnique = url
        }
    }

    override fun onPageStarted(view: WebView?, url: String?) {
        if (view.isFinishedOrFinishing()) return

        // These two run on every start, even a repeat of the same URL.
        bridgeUseCase.pageLoading(view)
        injectedJavascriptUseCase.pageLoading(view)

        if (url != null && url != currentPageStartedUrl) {
            currentPageStartedUrl = url
            bridgeUseCase.pageChanged(url)
            viewModel.onPageLoadEvent("pageStartedLoading", url)
            resetError()
            resetPageFinished()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onReceivedError(errorCode: Int, description: String?) {
        viewModel.onLoadError(errorCode, description)
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun shouldOverrideUrlLoading(url: String): Boolean {
        // True stops the WebView from loading the URL.
        return urlBlockingUseCase.isUrlBlocked(url)
    }

    override fun onReceivedError(
        request: WebResourceRequest?,
        error: WebResourceError?,
    ) {
        // A null request ends here, since its frame is unknown.
        val mainFrame = request?.isForMainFrame ?: return
        when (error) {
            null -> null
            else -> if (currentError?.errorCode == error.errorCode || !mainFrame) null else error
        }?.let {
            currentError = it

            // A blank description is sent as null.
            viewModel.onLoadError(it.errorCode, it.description.toString().ifBlank { null })
        }
    }
}
