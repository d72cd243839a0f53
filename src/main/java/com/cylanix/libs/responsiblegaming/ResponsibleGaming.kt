/*
 * Acts as a thin facade for the responsible gaming features. initialize registers this object in
 * the IoC container as IResponsibleGaming, so it must be called once before other code can resolve
 * that interface. Each present method passes its arguments unchanged to the injected presenter and
 * returns the presenter's Deferred. The companion's instance links everything to the shared
 * CoreIoC and to a presenter that runs on the main dispatcher and builds CoreWebView views.
 */
package com.cylanix.libs.responsiblegaming

import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.ioc.CoreIoC
import com.cylanix.coremodules.ioc.ICoreIoC
import com.cylanix.coremodules.webview.CoreWebView
import com.cylanix.libs.responsiblegaming.contract.IResponsibleGaming
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers

/**
 * The entry point for the api for communicating with the Responsible Gaming Library.
 * This class should not be used directly. Please use the IoC to resolve IResponsibleGaming
 */
class ResponsibleGaming(
    private val ioc: ICoreIoC,
    private val responsibleGamingPresenter: IResponsibleGamingPresenter
) : IResponsibleGamingOwner, IResponsibleGaming {

    override fun initialize() {
        try {
            // Any exception thrown by register is reported as an IllegalStateException about a
            // repeated call, whatever its actual cause.
            ioc.register(IResponsibleGaming::class.java, this)
        } catch (e: Exception) {
            throw IllegalStateException("Responsible Gaming already initialized and registered. Please only call initialize once")
        }
    }

    override fun presentGlobalDepositLimitsAsync(
        appDomain: AppDomain?,
        showHeader: Boolean,
        showFooter: Boolean
    ): Deferred<Unit> {
        // A null appDomain is passed on as is, and the presenter then falls back to the domain in
        // ICoreConfig.
        return responsibleGamingPresenter.presentGlobalDepositLimitsAsync(
            appDomain,
            showHeader,
            showFooter,
        )
    }

    override fun presentRealityCheckSettingsAsync(
        appDomain: AppDomain?,
        showHeader: Boolean,
        showFooter: Boolean
    ): Deferred<Unit> {
        return responsibleGamingPresenter.presentRealityCheckSettingsAsync(
            appDomain,
            showHeader,
            showFooter,
        )
    }

    override fun presentResponsiblePlaySettingsAsync(
        appDomain: AppDomain?,
        showHeader: Boolean,
        showFooter: Boolean
    ): Deferred<Unit> {
        return responsibleGamingPresenter.presentResponsiblePlaySettingsAsync(
            appDomain,
            showHeader,
            showFooter,
        )
    }

    companion object {
        /**
         * The default lazy mode is synchronized, so every thread gets the same instance, which is
         * built on first access.
         */
        val instance: ResponsibleGaming by lazy {
            ResponsibleGaming(
                CoreIoC.instance,
                ResponsibleGamingPresenter(
                    CoreIoC.instance,
                    CoroutineScope(Dispatchers.Main),
                    { ctx -> CoreWebView(ctx) },
                )
            )
        }
    }
}
