/*
 * Entry point of the casino game window library: a lazily built singleton that gets its
 * ConfigManager from the Dagger MainComponent and turns BuildConfigData into CasinoGameView
 * objects. The first read of instance resolves ICoreConfig from CoreIoC, so that config and its
 * context must be registered beforehand. initialize puts the singleton into the IoC container
 * under ICasinoGameWindowLauncher.
 */
package com.cylanix.libs.casinogamewindowlauncher

import android.annotation.SuppressLint
import android.content.Context
import com.cylanix.coremodules.config.contract.ICoreConfig
import com.cylanix.coremodules.ioc.CoreIoC
import com.cylanix.coremodules.ioc.ICoreIoC
import com.cylanix.libs.casinogamewindowlauncher.contract.ICasinoGameWindowLauncher
import com.cylanix.libs.casinogamewindowlauncher.di.DaggerApplication
import com.cylanix.libs.casinogamewindowlauncher.di.MainComponent
import com.cylanix.libs.casinogamewindowlauncher.game.presentation.webview.CasinoGameView
import com.cylanix.libs.casinogamewindowlauncher.utils.BuildConfigData
import com.cylanix.libs.casinogamewindowlauncher.utils.ConfigManager
import javax.inject.Inject

@SuppressLint("StaticFieldLeak")
class CasinoGameWindowLauncher(private val ioc: ICoreIoC, component: MainComponent): ICasinoGameWindowLauncher{

    @Inject
    lateinit var configManager: ConfigManager

    companion object {
        val instance: CasinoGameWindowLauncher by lazy {
            val component = DaggerApplication.init(coreConfig.context!!).component
            CasinoGameWindowLauncher(CoreIoC.instance, component)
        }
        /**
         * Throws IllegalArgumentException when ICoreConfig is not registered on CoreIoC; a null
         * context on the resolved config makes the !! in instance throw instead.
         */
        private val coreConfig: ICoreConfig
            get() = (CoreIoC.instance.resolve<ICoreConfig>(ICoreConfig::class.java)
                ?: throw IllegalArgumentException("Please ensure that ICoreConfig is registered on CoreIoC")) as ICoreConfig
    }

    init {
        component.inject(this)
    }

    fun createCasinoGameView(context: Context, buildConfigData: BuildConfigData) : CasinoGameView {
        // ConfigManager is a Dagger singleton, so this value replaces the config held by every
        // other user of the same ConfigManager.
        configManager.appConfig = buildConfigData
        return CasinoGameView(context, configManager)
    }

    fun initialize(){
        try {
            ioc.register(ICasinoGameWindowLauncher::class.java, this)
        } catch (e: Exception) {
            // Any exception from register is reported as a repeated initialization.
            throw IllegalStateException("CasinoGameWindowLauncher already initialized and registered. Please only call initialize once")
        }
    }

}
