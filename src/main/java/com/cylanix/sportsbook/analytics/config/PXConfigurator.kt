/*
 * Configures the PXManager singleton and starts it for the given application. Back navigation is
 * disabled, and new request headers and the ready flag are passed to PXBridgeModule as they
 * arrive.
 */
package com.cylanix.sportsbook.analytics.config

import android.app.Application
import com.cylanix.sportsbook.evreren.PXBridgeModule
import com.evreren.msdk.PXManager

object PXConfigurator {
    @JvmStatic
    fun configure(context: Application) {
        PXManager.getInstance()
            .setBackButtonDisabled(true)
            .setNewHeadersCallback { headers ->
                PXBridgeModule.onNewHeaders(headers)
            }
            .setManagerReadyCallback { isInitialized ->
                PXBridgeModule.onManagerReady(isInitialized)
            }
            .start(context, "PX_APP_ID_PLACEHOLDER");
    }
}
