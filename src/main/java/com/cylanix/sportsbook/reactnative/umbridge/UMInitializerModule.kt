/*
 * Lets JavaScript start two native components on demand. startCasinoUMs initializes the casino
 * game window launcher. startUMs configures and initializes Salesforce chat, then registers
 * ActivityProvider for activity lifecycle callbacks on the application. Both are fire-and-forget
 * bridge calls that catch any Exception and log it.
 */
package com.cylanix.sportsbook.reactnative.umbridge

import android.util.Log
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.cylanix.libs.casinogamewindowlauncher.CasinoGameWindowLauncher
import com.cylanix.libs.salesforcelibrary.SalesforceChat
import com.cylanix.libs.salesforcelibrary.domain.SalesforceConfig
import com.cylanix.sportsbook.ActivityProvider
import com.cylanix.sportsbook.SportsbookApplication

class UMInitializerModule(reactContext: ReactApplicationContext?) :
    ReactContextBaseJavaModule(reactContext) {

    override fun getName() = "UMInitializer"

    @ReactMethod
    fun startCasinoUMs(params: ReadableMap?) {
        // Any initialization exception is logged, but JS gets no signal when the launcher fails
        // to start.
        try {
            CasinoGameWindowLauncher
                .instance
                .initialize()
        } catch (error: Exception) {
            // The tag name comes from getName(), so the log tag is UMInitializer.
            Log.e(name, "Casino launcher initialization failed", error)
        }
    }

    @ReactMethod
    fun startUMs(params: ReadableMap?) {
        // A failure here is logged as well, but JS is not told about it.
        try {
            SalesforceChat
                .instance
                .initialize(
                    SalesforceConfig(
                        orgId = "YOUR_SALESFORCE_ORG_ID",
                        deploymentId = "YOUR_SALESFORCE_DEPLOYMENT_ID",
                        buttonId = "YOUR_SALESFORCE_CHAT_BUTTON_ID",
                        liveAgentPod = "chat.liveagent.example",
                        openChatActionLink = "sportsbook-action://open_chat"
                    )
                )
            // Runs only if chat initialization returns normally; if it throws, ActivityProvider is
            // left unregistered and only the error is logged.
            SportsbookApplication.get(reactApplicationContext).registerActivityLifecycleCallbacks(
                ActivityProvider
            )
        } catch (error: Exception) {
            Log.e(name, "Chat initialization failed", error)
        }
    }
}
