/*
 * Exposes the cross-sell web view to React Native as "RNXSellWebView" and registers its single
 * onDispatchToReact event. Every prop setter ignores a null value and leaves the view unchanged.
 * Otherwise it forwards the value: the launch URL, three identifiers stored as cookies under fixed
 * names through setCookieForUri, the frontend cookie through its own setter, and the debug-view
 * flag.
 */
package com.cylanix.sportsbook.reactnative.viewBridge.xSell

import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import com.cylanix.sportsbook.reactnative.viewBridge.casino.registerCallbackFor

/**
 * These keys are passed as cookie names to setCookieForUri.
 */
private const val FD_DEVICE_ID_KEY = "fd_device_id"
private const val AMP_DEVICE_ID_KEY = "amp_device_id"
private const val AMP_SESSION_ID_KEY = "amp_session_id"

class RNXSellViewManager : SimpleViewManager<RNXSellWebView>() {
    override fun getExportedCustomBubblingEventTypeConstants(): Map<String, Any> =
        mapOf(registerCallbackFor("onDispatchToReact", "onDispatchToReact"))

    override fun getName(): String = "RNXSellWebView"

    override fun createViewInstance(context: ThemedReactContext): RNXSellWebView =
        RNXSellWebView(context)

    @ReactProp(name = "launchUrl")
    fun setLaunchUrlFromProp(view: RNXSellWebView, newLaunchUrl: String?) {
        // A null prop, for example one cleared in JS, keeps whatever URL was set before.
        if (newLaunchUrl == null) return
        view.setLaunchUrl(newLaunchUrl)
    }

    @ReactProp(name = "fdGeneratedDeviceIdCookie")
    fun setFDGeneratedDeviceIdCookieFromProp(
        view: RNXSellWebView,
        newFDGeneratedDeviceIdCookie: String?
    ) {
        if (newFDGeneratedDeviceIdCookie == null) return
        view.setCookieForUri(FD_DEVICE_ID_KEY, newFDGeneratedDeviceIdCookie)
    }

    @ReactProp(name = "frontendFDRCookie")
    fun setFrontendFDRCookieFromProp(
        view: RNXSellWebView,
        newFrontendFDRCookie: String?
    ) {
        if (newFrontendFDRCookie == null) return
        view.setFrontendFDRCookie(newFrontendFDRCookie)
    }

    @ReactProp(name = "amplitudeDeviceId")
    fun setAmplitudeDeviceIdFromProp(
        view: RNXSellWebView,
        newAmplitudeDeviceId: String?
    ) {
        if (newAmplitudeDeviceId == null) return
        view.setCookieForUri(AMP_DEVICE_ID_KEY, newAmplitudeDeviceId)
    }

    @ReactProp(name = "amplitudeSessionId")
    fun setAmplitudeSessionIdFromProp(
        view: RNXSellWebView,
        newAmplitudeSessionId: String?
    ) {
        if (newAmplitudeSessionId == null) return
        view.setCookieForUri(AMP_SESSION_ID_KEY, newAmplitudeSessionId)
    }

    @ReactProp(name = "showDebugView")
    fun setShowDebugViewFromProp(
        view: RNXSellWebView,
        newShowDebugView: Boolean?
    ) {
        if (newShowDebugView == null) return
        // The nullable Boolean lets a missing prop be told apart from false, so a null is ignored
        // instead of hiding the debug view.
        view.setShowDebugView(newShowDebugView)
    }
}
