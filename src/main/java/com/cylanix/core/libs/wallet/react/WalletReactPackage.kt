/*
 * Exposes the wallet native module to React Native. Each createNativeModules call builds one
 * WalletModule from the shared Wallet instance, a new ArgumentsWrapper and a new coroutine scope;
 * no view managers are contributed.
 */
package com.cylanix.core.libs.wallet.react

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import com.cylanix.core.libs.wallet.Wallet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** Package containing the Wallet Module. */
class WalletReactPackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
        val coreIoC = Wallet.instance
        // The same Wallet.instance object is passed in both the IoC and controller positions.
        val rssController = Wallet.instance
        // SupervisorJob keeps one failing child coroutine from cancelling the scope's other
        // children; work runs on the Default dispatcher.
        val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

        return listOf(
            WalletModule(
                reactContext,
                ArgumentsWrapper(),
                coreIoC,
                rssController,
                scope
            )
        )
    }

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> {
        return emptyList()
    }
}
