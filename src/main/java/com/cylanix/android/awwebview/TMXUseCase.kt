/*
 * Runs device profiling through an IAWTmx manager and reports the outcome to the page via
 * JavaScript and to the native callback. The manager calls back into tmxProfilingComplete because
 * the init block registers this object. The secondary constructor builds an AWTmx from a Context.
 */
package com.cylanix.android.awwebview

import android.content.Context
import com.cylanix.android.awtmx.AWTmx
import com.cylanix.android.awtmx.IAWTmx
import com.cylanix.android.awtmx.IAWTmxCallback
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class TMXUseCase(private val webView: WeakReference<IAWWebView>, private val tmxManager: IAWTmx, private val configProvider: IConfigProvider) : ITMXUseCase, IAWTmxCallback {

    init {
        // Replaces any callback already set on this manager instance.
        tmxManager.callback = this
    }

    override fun executeProfiling(sessionId: String) {
        val tmxConfig = configProvider.config

        // A null config still runs profiling, and only an explicit disabled flag reports failure
        // immediately without the manager.
        if (tmxConfig != null && !tmxConfig.tmxEnabled) {
            tmxProfilingComplete(sessionId, false)
            return
        }

        tmxManager.executeProfiling(sessionId)
    }

    override fun tmxProfilingComplete(sessionId: String, successful: Boolean) {
        // Escape the id so it cannot break out of the single-quoted JavaScript string literal
        val escapedSessionId = sessionId.replace("\\", "\\\\").replace("'", "\\'")
        val script = if (successful) {
            "FD_AW_Wrapper.tmxProfilingSuccess('$escapedSessionId');"
        } else {
            "FD_AW_Wrapper.tmxProfilingFailure('$escapedSessionId');"
        }

        // Launched as a new coroutine, so this method returns before the script runs. The script
        // gets the escaped id (a'b becomes a\'b), while the native callback gets the raw id.
        MainScope().launch(Dispatchers.IO) {
            webView.get()?.executeJavascript(script)
            webView.get()?.callback?.tmxProfilingResult(sessionId, successful)
        }
    }

    constructor(
        webView: WeakReference<IAWWebView>,
        context: Context,
        configProvider: IConfigProvider
    ) : this(webView, AWTmx(context), configProvider)
}
