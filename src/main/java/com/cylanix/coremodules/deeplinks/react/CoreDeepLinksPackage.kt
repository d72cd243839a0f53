/*
 * Builds the package's one native module and wires both router interfaces to the same
 * CoreDeepLinks singleton. The module gets a coroutine scope on the main dispatcher with a
 * SupervisorJob, so one failed launch does not cancel the others. Its JSPathHandler emits through
 * the React context and tags calls with random UUIDs.
 */
package com.cylanix.coremodules.deeplinks.react

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import com.cylanix.coremodules.deeplinks.CoreDeepLinks
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class CoreDeepLinksPackage: ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
        return listOf(CoreDeepLinksModule(
            reactContext,
            CoreDeepLinks.instance,
            CoreDeepLinks.instance,
            CoroutineScope(Dispatchers.Main + SupervisorJob()),
            JSPathHandler(
                eventEmitter = EventEmitter(reactContext),
                uuidGenerator = UUIDGenerator()
            )
        ))
    }

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> {
        return emptyList()
    }
}
