/*
 * Receives AppsFlyer deep-link results through the Segment AppsFlyer integration's external
 * listener and republishes each outcome as a string on a LiveData. A found link is URL-decoded and
 * kept only if NetworkUtil accepts it as a valid URL. Not-found, null-status and error results
 * publish an empty string, and errors are also logged to the crash reporter. The instance
 * registers itself on the event bus when it is constructed.
 */
package com.cylanix.sportsbook.deeplinks.appsflyer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.appsflyer.deeplink.DeepLinkResult
import com.appsflyer.deeplink.DeepLinkResult.Status
import com.cylanix.android.core.EventBus
import com.cylanix.crash.CrashReporter
import com.cylanix.sportsbook.core.connectivity.NetworkUtil
import com.cylanix.sportsbook.core.tools.IUrlDecoder
import com.segment.analytics.android.integrations.appsflyer.AppsflyerIntegration

class AFDeeplinkListener(
    private val networkUtil: NetworkUtil,
    private val bus: EventBus,
    private val urlDecoder: IUrlDecoder,
    private val crashReporter: CrashReporter
) : AppsflyerIntegration.ExternalDeepLinkListener {

    /**
     * Only this class writes the backing field; observers get the read-only view below.
     */
    private val _aFDeepLinkUpdate: MutableLiveData<String> = MutableLiveData()
    val afDeepLinkUpdate: LiveData<String>
        get() = _aFDeepLinkUpdate

    init {
        bus.register(this)
    }

    override fun onDeepLinking(result: DeepLinkResult) {
        when (result.status) {
            // A null status is treated the same as NOT_FOUND, so an empty string means "no usable
            // link".
            Status.NOT_FOUND, null -> _aFDeepLinkUpdate.value = ""
            Status.FOUND -> {
                // If the deep link or its value is null, nothing is published for this result and
                // observers keep the previous value.
                result.deepLink?.deepLinkValue?.let { deepLinkValue ->
                    val deepLinkUrl = urlDecoder.decode(deepLinkValue)
                    // Assigning value is a LiveData setValue, which must run on the main thread; a
                    // decoded URL that is null or invalid becomes "".
                    _aFDeepLinkUpdate.value = if (networkUtil.isValidUrl(deepLinkUrl)) {
                        deepLinkUrl ?: ""
                    } else {
                        ""
                    }
                }

            }
            Status.ERROR -> {
                crashReporter.log(TAG, "There was an error getting deeplink data: ${result.error}")
                _aFDeepLinkUpdate.value = ""
            }
        }
    }

    companion object {
        private const val TAG = "AFDeeplinkListener"
    }
}
