/*
 * Builds a CorePx by wiring its dependencies by hand. One CookiesPlugin, EventLogger,
 * LogEventUseCase and scope are shared by BasePx, PxCache and CorePx. As a result, events emitted
 * through the logger reach CorePx.events. PxCache is given both the BasePx and a NoOpPx.
 */
package com.cylanix.coremodules.px

import com.cylanix.coremodules.ioc.CoreIoC
import com.cylanix.coremodules.webview.plugins.CoreWebViewPluginRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 * Builds a [CorePx] wired with its dependencies.
 */
class CorePxFactory {
    companion object {
        fun newCorePx() : CorePx {
            val coreIoC = CoreIoC.instance
            val eventLogger = EventLogger()
            val logEventUseCase = LogEventUseCase(coreIoC)
            // SupervisorJob keeps one failing coroutine from cancelling the others in this scope.
            val scope = CoroutineScope(SupervisorJob())
            val pxWrapper = PxWrapper(logEventUseCase)
            val pxWebViewPluginRegistry = CoreWebViewPluginRegistry.instance
            val cookiesPlugin = CookiesPlugin()
            val basePx = BasePx(cookiesPlugin, pxWrapper, eventLogger, scope, logEventUseCase)
            val cache = PxCache(cookiesPlugin, scope, basePx, NoOpPx(), eventLogger, logEventUseCase)

            return CorePx(coreIoC, pxWebViewPluginRegistry, cookiesPlugin,
                    scope, cache, eventLogger.events)
        }
    }
}
