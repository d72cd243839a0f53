/*
 * Registers the geolocation module with React Native and wires up its collaborators. Each call to
 * createNativeModules builds new helper objects, including a coroutine scope on the default
 * dispatcher, and hands them to one GeolocationSdkReactModule. The SDK singleton is passed twice:
 * once cast to its initializer interface, and once as the SDK itself. The package provides no
 * views.
 */
package com.cylanix.libs.geolocationsdk.react

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import com.cylanix.libs.geolocationsdk.GeolocationSdk
import com.cylanix.libs.geolocationsdk.IGeolocationSdkInitializer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers

class GeolocationSdkReactPackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
        val argumentsWrapper = ArgumentsWrapper()
        // SupervisorJob keeps one failed child coroutine from cancelling the rest of the scope.
        val moduleScope = CoroutineScope(Dispatchers.Default.plus(SupervisorJob()))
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
        // The package adds native modules only, with no UI components.
        return emptyList()
    }
}
