/*
 * Holds a process-wide provider that returns the current Activity from weak references, so the
 * provider itself does not keep a screen alive. Callers reach the singleton through the companion,
 * pass in a Context with setContext, and later call getActivity, which prefers that Context when
 * it is an Activity. Every call also pushes a named event with string details into a shared flow,
 * emitted from a coroutine launched on the provider's scope.
 */
package com.cylanix.coremodules.webview.utils

import android.app.Activity
import android.content.Context
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

internal class CoreWebViewActivityProvider(
    private val scope: CoroutineScope
) : ICoreWebViewActivityProvider, ICoreWebViewActivityProviderInternal {

    /**
     * The constructor argument 10 is the replay count, so the latest ten events stay cached for
     * any later collector.
     */
    private val mutableEventLog: MutableSharedFlow<Pair<String, Map<String, String>>> =
        MutableSharedFlow(10)
    private val eventLog = mutableEventLog as Flow<Pair<String, Map<String, String>>>

    /**
     * Emits from a launched coroutine, so the caller returns at once and the event lands when the
     * scope's dispatcher runs it.
     */
    private fun logEvent(event: String, data: Map<String, String>) {
        scope.launch {
            mutableEventLog.emit(event to data)
        }
    }

    init {
        logEvent("init", emptyMap())
    }

    private var activity: WeakReference<Activity>? = null
    private var context: WeakReference<Context>? = null

    companion object {
        internal val internalInstance: ICoreWebViewActivityProviderInternal by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            CoreWebViewActivityProvider(CoroutineScope(Dispatchers.Main))
        }
        private val instance: ICoreWebViewActivityProvider = internalInstance
    }

    override fun getActivity(): Activity? {
        (context?.get() as? Activity)?.let {
            logEvent(
                "getActivity - context is an Activity",
                mapOf("title" to it.title.toString())
            )
            return it
        }
        return synchronized(this) {
            val result = activity?.get()
            if (result == null) {
                logEvent(
                    "getActivity - neither Activity or Context was set",
                    emptyMap()
                )
                result
            } else {
                logEvent(
                    "getActivity - retrieving set Activity",
                    mapOf("title" to result.title.toString())
                )
                result
            }
        }
    }

    override fun setContext(context: Context) {
        logEvent("setContext", mapOf("contextType" to context::class.java.simpleName))
        this.context = WeakReference(context)
    }
}
