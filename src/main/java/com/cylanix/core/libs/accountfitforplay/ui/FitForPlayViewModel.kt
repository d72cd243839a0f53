/*
 * Drives the fit-for-play screen. load reads the biometrics configuration and either publishes the
 * enabled content or signals finish. onResult passes a result to the current listener, then
 * signals finish. getTheme maps the configured app domain to a brand.
 */
package com.cylanix.core.libs.accountfitforplay.ui

import com.cylanix.core.libs.accountcommon.configuration.BiometricsConfiguration
import com.cylanix.core.libs.accountcommon.configuration.ConfigurationStore
import com.cylanix.core.libs.accountfitforplay.FitForPlayListener
import com.cylanix.core.libs.accountfitforplay.FitForPlayResult
import com.cylanix.coremodules.config.contract.ICoreConfig
import com.cylanix.coremodules.ioc.CoreIoC
import com.cylanix.coremodules.ioc.ICoreIoC
import com.cylanix.formation.compose.theme.Brand
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

internal class FitForPlayViewModel(
    private val configurationStore: ConfigurationStore = ConfigurationStore.instance,
    private val coreIoC: ICoreIoC = CoreIoC.instance,
    private val getListener: () -> FitForPlayListener? = { FitForPlayActivity.listener },
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main),
) {
    // With no replay, a finish signal emitted while nothing collects finish is dropped, so
    // collectors must be active before load or onResult runs.
    private val shouldFinish = MutableSharedFlow<Unit>()
    val finish = shouldFinish.asSharedFlow()

    // Starts as Enabled with five empty strings, so content has a value before load emits the
    // configured one.
    private val _content = MutableStateFlow<BiometricsConfiguration.FitForPlay>(
        BiometricsConfiguration.FitForPlay.Enabled("", "", "", "", "")
    )
    val content = _content.asStateFlow()

    private fun getCoreConfig(): ICoreConfig {
        // A null resolve means no ICoreConfig was registered, so getTheme throws.
        return coreIoC.resolve(ICoreConfig::class.java)
            ?: throw IllegalArgumentException("Please make sure to setConfig on ICoreConfig")
    }

    fun getTheme(): Brand {
        return getCoreConfig().config?.appDomain.toBrand()
    }

    fun load() {
        coroutineScope.launch {
            when (val fitForPlay = configurationStore.get().biometrics.fitForPlay) {
                is BiometricsConfiguration.FitForPlay.Enabled -> {
                    _content.emit(fitForPlay)
                }

                BiometricsConfiguration.FitForPlay.NotEnabled -> {
                    shouldFinish.emit(Unit)
                }
            }
        }
    }

    fun onResult(result: FitForPlayResult) {
        // The listener is notified before finish is emitted; a null listener is skipped but finish
        // still fires.
        getListener()?.onResult(result)

        coroutineScope.launch {
            shouldFinish.emit(Unit)
        }
    }
}
