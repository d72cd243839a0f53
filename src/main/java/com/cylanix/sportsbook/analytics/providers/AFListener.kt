/*
 * A single shared AppsFlyer conversion listener, created lazily the first time instance is read.
 * Every callback ignores its data, so attribution and conversion results are received but not
 * acted on.
 */
package com.cylanix.sportsbook.analytics.providers

import com.appsflyer.AppsFlyerConversionListener

class AFListener private constructor() : AppsFlyerConversionListener {
    companion object {
        private val callbacks: AFListener by lazy { AFListener() }
        val instance: AFListener
            get() = callbacks
    }

    override fun onAppOpenAttribution(p0: MutableMap<String, String>?) {
        //Do nothing
    }

    override fun onAttributionFailure(p0: String?) {
        //Do nothing
    }

    override fun onConversionDataFail(p0: String?) {
        //Do nothing
    }

    override fun onConversionDataSuccess(p0: MutableMap<String, Any>?) {
        //Do nothing
    }
}
