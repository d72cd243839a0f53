package com.cylanix.core.libs.account.react

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import com.cylanix.core.libs.account.Account
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Responsible for registering account native modules
 */
class AccountPackage : ReactPackage {

    /**
     * Each call builds a fresh coroutine scope and emitters for the module. Account.instance
     * is passed twice, once for each constructor slot.
     */
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
        val argumentsWrapper = ArgumentsWrapper()
        val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        return listOf(
            AccountModule(
                reactContext,
                argumentsWrapper,
                DeltaTEventEmitter(reactContext),
                SessionEventEmitter(reactContext),
                coroutineScope,
                Account.instance,
                Account.instance
            )
        )
    }

    /**
     * This package registers no native UI components.
     */
    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> = emptyList()
}
