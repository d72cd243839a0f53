/*
 * Registers the events module with React Native. Each time modules are created, it points the
 * shared GlobalEmitter at a new EventEmitter for the current context. It then wires the module to
 * the CoreEvents singleton, which serves as both the owner and the event source.
 */
package com.cylanix.coremodules.events.react

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import com.cylanix.coremodules.events.CoreEvents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class CoreEventsPackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
        val coreEventsOwner = CoreEvents.instance
        val coreEvents = CoreEvents.instance
        // SupervisorJob stops one failed child coroutine from cancelling the others in this scope.
        val coroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())
        GlobalEmitter.instance.emitter = EventEmitter(reactContext)
        return listOf(CoreEventsModule(reactContext, coreEventsOwner, coreEvents, GlobalEmitter.instance, coroutineScope))
    }

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> {
        return emptyList()
    }
}
