/*
 * Maps React Native props onto a DataVizWebview: the manager registers the view under the name the
 * JavaScript side uses, turns the untyped config map into a DataVizWebviewConfig, forwards a
 * non-empty source string and exports one bubbling event. Each new view gets a DataVizCallback
 * built around itself when it is created.
 */
package com.cylanix.sportsbook.reactnative.dataviz

import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import com.cylanix.sportsbook.reactnative.dataviz.config.DataVizWebviewConfig
import com.cylanix.sportsbook.reactnative.dataviz.config.SessionData

class DataVizWebviewViewManager : SimpleViewManager<DataVizWebview>() {
    override fun getName() = "DataVizManager"

    /**
     * Declares onDispatchToReact as a bubbling event whose bubble-phase prop has the same name, so
     * a JS component receives it through an onDispatchToReact handler prop.
     */
    override fun getExportedCustomBubblingEventTypeConstants(): MutableMap<String, Any> {
        return mutableMapOf<String, Any>(
            "onDispatchToReact" to
                mutableMapOf<String, Any>("phasedRegistrationNames" to
                    mutableMapOf<String, Any>("bubbled" to "onDispatchToReact")))
    }

    @ReactProp(name = "config")
    fun setConfig(view: DataVizWebview, configMap: ReadableMap) {
        // Starts from defaults on every call, so a key missing from the map resets that field
        // rather than keeping the earlier value; for example, a map without clearState yields
        // clearState = true.
        val config = DataVizWebviewConfig()

        if (configMap.hasKey("region"))
            config.region = configMap.getString("region")

        if (configMap.hasKey("clearState"))
            config.clearState = configMap.getBoolean("clearState")

        if (configMap.hasKey("sessionData")) {
            configMap.getMap("sessionData")?.let {
                val id = it.getString("id")
                val sessionId = it.getString("sessionId")
                val loginToken = it.getString("loginToken")
                // The creation date is always left null here; only the three string fields come
                // from JS.
                config.sessionData = SessionData(id, sessionId, loginToken, null)
            }
        }

        if (configMap.hasKey("scrollEnabled"))
            config.scrollEnabled = configMap.getBoolean("scrollEnabled")

        if (configMap.hasKey("touchInterceptionEnabled"))
            config.touchInterceptionEnabled = configMap.getBoolean("touchInterceptionEnabled")

        if (configMap.hasKey("cookies")) {
            configMap.getMap("cookies")?.let {
                val cookies = mutableMapOf<String, String>()
                // Copies each entry into a fresh map, storing a null value as an empty string.
                it.toHashMap().keys.map {  key ->
                    val value = it.getString(key) ?: ""
                    cookies[key] = value
                }
                config.cookies = cookies
            }
        }

        if (configMap.hasKey("partialUserAgent"))
            config.partialUserAgent = configMap.getString("partialUserAgent")

        view.config = config
    }

    @ReactProp(name = "source")
    fun setSource(view: DataVizWebview, source: String) {
        // An empty string is ignored, so the view keeps whatever source it already had.
        if (source.isNotEmpty()) {
            view.source = source
        }
    }

    override fun createViewInstance(reactContext: ThemedReactContext) =
        DataVizWebview(reactContext).apply {
            callback = DataVizCallback(this)
        }
}
