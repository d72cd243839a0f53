/*
 * Shows the fit-for-play screen and suspends until the screen reports a result, unless
 * configuration marks the check as not enabled. present() installs a listener through setListener
 * before starting the activity on the main dispatcher. It then awaits the listener's deferred and
 * clears the listener in a finally block, so a cancelled or failed wait still drops the reference.
 * The context comes from the ICoreConfig resolved from coreIoC, and a missing context throws
 * IllegalArgumentException.
 */
package com.cylanix.core.libs.accountfitforplay

import android.content.Context
import android.content.Intent

import com.cylanix.core.libs.accountcommon.configuration.BiometricsConfiguration
import com.cylanix.core.libs.accountcommon.configuration.ConfigurationStore
import com.cylanix.core.libs.accountfitforplay.ui.FitForPlayActivity
import com.cylanix.coremodules.config.contract.ICoreConfig
import com.cylanix.coremodules.ioc.CoreIoC
import com.cylanix.coremodules.ioc.ICoreIoC

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FitForPlayPresenter internal constructor(
    private val coreIoC: ICoreIoC = CoreIoC.instance,
    private val intentFactory: (Context) -> Intent = { context -> Intent(context, FitForPlayActivity::class.java) },
    private val setListener: (FitForPlayListener?) -> Unit = { FitForPlayActivity.listener = it },
    private val configurationStore: ConfigurationStore = ConfigurationStore.instance,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
) {

    private fun getContext(): Context {
        val config = coreIoC.resolve(ICoreConfig::class.java)
        return config?.context ?: throw IllegalArgumentException("Please make sure to setContext on ICoreConfig")
    }

    companion object {
        fun create(): FitForPlayPresenter {
            return FitForPlayPresenter()
        }
    }

    private suspend fun presentScreen() =
        withContext(mainDispatcher) {
            val intent = intentFactory(getContext())
            // Starting an activity from a non-activity context requires this flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            getContext().startActivity(intent)
        }

    suspend fun present(): FitForPlayResult {
        if (configurationStore.get().biometrics.fitForPlay is BiometricsConfiguration.FitForPlay.NotEnabled) {
            return FitForPlayResult.NotRequired
        }
        val deferred = CompletableDeferred<FitForPlayResult>()
        val listener = FitForPlayListener(deferred)

        // The listener is set before the launch so that a result reported as soon as the screen
        // opens is not missed.
        setListener(listener)
        try {
            presentScreen()

            return deferred.await()
        } finally {
            setListener(null)
        }
    }
}
