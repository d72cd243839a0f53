/*
 * Registers the module with React Native by building its object graph by hand. Each call creates
 * one argument wrapper, one coroutine scope and one event emitter, and casts the core singleton to
 * its two interfaces; the use case and the module share these objects. No view managers are
 * provided.
 */
package com.pelvenor

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import com.cylanix.coremodules.px.CorePx
import com.cylanix.coremodules.px.ICorePxInitializer
import com.cylanix.coremodules.px.contract.ICorePx
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class PelveNorPackage  : ReactPackage {

    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule?>
    {
        val argumentsWrapper = ReactArgumentsWrapper()
        // SupervisorJob keeps a failing child coroutine from cancelling its siblings, so a failed
        // request does not stop event forwarding.
        val coroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())
        val reactEventEmitter = ReactEventEmitter(reactContext)
        val corePx = CorePx.instance as ICorePx
        val corePxInitializer = CorePx.instance as ICorePxInitializer
        // The use case gets the same emitter as the module, so listener counts registered through
        // the module decide whether the use case's events reach JS.
        val eventUseCase = EventsUseCase(corePx, coroutineScope, reactEventEmitter)
        return listOf(
            PelveNorModule(
                reactContext,
                argumentsWrapper,
                reactEventEmitter,
                coroutineScope,
                corePx,
                corePxInitializer,
                eventUseCase
            )
        )
    }

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> {
        return emptyList<ViewManager<*,*>>()
    }
}
