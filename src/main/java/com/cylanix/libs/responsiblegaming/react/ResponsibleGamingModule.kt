/*
 * Exposes responsible-gaming actions to React Native JavaScript as a native module. Each
 * @ReactMethod passes the call to an injected owner or presenter and turns the optional JS map
 * into an AppDomain first. It then resolves the JS promise with null, or rejects it with the
 * caught exception. The present methods resolve as soon as the call returns and do not await the
 * returned Deferred. Only exceptions thrown during the call itself or by toAppDomain reach the
 * reject path.
 */
package com.cylanix.libs.responsiblegaming.react

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.cylanix.libs.responsiblegaming.IResponsibleGamingOwner
import com.cylanix.libs.responsiblegaming.contract.IResponsibleGaming
import com.cylanix.libs.responsiblegaming.react.utils.toAppDomain

import kotlinx.coroutines.CoroutineScope

class ResponsibleGamingModule(
    reactContext: ReactApplicationContext,
    private val argumentsWrapper: IArgumentsWrapper,
    private val eventEmitter: IEventEmitter,
    private val coroutineScope: CoroutineScope,
    private val responsibleGamingOwner: IResponsibleGamingOwner,
    private val responsibleGaming: IResponsibleGaming
) : ReactContextBaseJavaModule(reactContext) {

    /**
     * JavaScript finds the module by this exact string, so renaming it breaks lookups on the JS
     * side.
     */
    override fun getName(): String = "ResponsibleGamingModule"

    @ReactMethod
    fun initialize(promise: Promise) {
        try {
            // An exception from the owner's initialize becomes a promise rejection instead of
            // escaping the bridge call.
            responsibleGamingOwner.initialize()
            promise.resolve(null)
        } catch (e: Exception) {
            promise.reject(e)
        }
    }

    @ReactMethod
    fun presentGlobalDepositLimitsAsync(
        appDomain: ReadableMap?,
        showHeader: Boolean,
        showFooter: Boolean,
        promise: Promise
    ) {
        try {
            // toAppDomain gives null when product or region is missing, and throws for a casino
            // with a missing or unknown brand; a throw rejects the promise before anything is
            // presented.
            responsibleGaming.presentGlobalDepositLimitsAsync(appDomain?.toAppDomain(), showHeader, showFooter)
            promise.resolve(null)
        } catch (e: Exception) {
            promise.reject(e)
        }
    }

    @ReactMethod
    fun presentRealityCheckSettingsAsync(
        appDomain: ReadableMap?,
        showHeader: Boolean,
        showFooter: Boolean,
        promise: Promise
    ) {
        try {
            responsibleGaming.presentRealityCheckSettingsAsync(appDomain?.toAppDomain(), showHeader, showFooter)
            promise.resolve(null)
        } catch (e: Exception) {
            promise.reject(e)
        }
    }

    @ReactMethod
    fun presentResponsiblePlaySettingsAsync(
        appDomain: ReadableMap?,
        showHeader: Boolean,
        showFooter: Boolean,
        promise: Promise
    ) {
        try {
            responsibleGaming.presentResponsiblePlaySettingsAsync(appDomain?.toAppDomain(), showHeader, showFooter)
            promise.resolve(null)
        } catch (e: Exception) {
            promise.reject(e)
        }
    }
}
