package com.cylanix.libs.geolocationsdk.react

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import com.cylanix.libs.geolocationsdk.GeolocationSdk
import com.cylanix.libs.geolocationsdk.IGeolocationSdkInitializer

import kotlinx.coroutines.K0_2
import kotlinx.coroutines.L_2
import kotlinx.coroutines.W_2

/**
 * Builds one module per call; the arguments wrapper is shared between the module and its callback,
 * so both create bridge data the same way.
 */
class GeolocationSdkReactPackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
        val argumentsWrapper = ArgumentsWrapper()
        // A new scope is created on every createNativeModules call and is owned by that module
        // instance alone.
        val moduleScope = L_2.a(W_2.a().plus(K0_2.b(null, 1, null)))
        val eventEmitter = EventEmitter(reactContext)
        val callback = GeolocationCallback(
            reactContext = reactContext,
            argumentsWrapper = argumentsWrapper,
        )
        return listOf(
            GeolocationSdkReactModule(
                reactContext = reactContext,
                argumentsWrapper = argumentsWrapper,
                eventEmitter = eventEmitter,
                coroutineScope = moduleScope,
                moduleInitializer = GeolocationSdk.instance as IGeolocationSdkInitializer,
                geolocationSdk = GeolocationSdk.Companion.instance,
                geolocationCallback = callback
            )
        )
    }

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> {
        return emptyList()
    }
}
