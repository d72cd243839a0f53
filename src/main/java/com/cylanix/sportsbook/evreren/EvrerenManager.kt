/*
 * Starts the EvreRen SDK with this object as its delegate, then sets a policy with automatic
 * request interception turned off. When a start fails, its callback posts another startPX call to
 * the main looper one second later. There is no retry limit, so this repeats until a start
 * succeeds. setPolicy runs as soon as the first start call returns, whether or not that start has
 * succeeded.
 */
package com.cylanix.sportsbook.evreren

import android.app.Application
import android.os.Handler
import android.os.Looper
import com.evreren.mobile_sdk.EvreRen
import com.evreren.mobile_sdk.EvreRenDelegate
import com.evreren.mobile_sdk.main.PXPolicy

object EvrerenManager : EvreRenDelegate {
    private fun setPolicy() {
        val policy = PXPolicy().apply {
            requestsInterceptedAutomaticallyEnabled = false
        }
        EvreRen.setPolicy(policy, null)
    }

    @JvmStatic
    fun start(application: Application, pxAppId: String) {
        startPX(application, pxAppId)
        setPolicy()
    }

    /**
     * Read from the SDK on every access; nothing is cached here.
     */
    val vid: String
        get() = EvreRen.vid(null)

    override fun evrerenChallengeCancelledHandler(payload: String) {
    }

    override fun evrerenChallengeSolvedHandler(payload: String) {
    }

    override fun evrerenRequestBlockedHandler(payload: String) {
    }

    fun startPX(application: Application, appId: String) {
        EvreRen.start(application, appId, this, false) {
            // Retry the start a second later if it did not succeed
            if (!it) {
                val mainLoop = Handler(Looper.getMainLooper())
                mainLoop.postDelayed({
                                         startPX(application, appId)
                                     }, 1000)
            }
        }
    }
}
