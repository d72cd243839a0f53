/*
 * Supplies React Native with a single native module and no view managers, building the module's
 * collaborators anew on each createNativeModules call.
 */
package com.cylanix.libs.aceaium.react

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class AceAiUmReactPackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
        val argumentsWrapper: IArgumentsWrapper = ArgumentsWrapper()
        // SupervisorJob keeps one failed child coroutine from cancelling its siblings, and the
        // Main dispatcher runs them on the UI thread.
        val coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
        val eventEmitter: IEventEmitter = EventEmitter(reactContext)
        return listOf(
            AceAiUmReactModule(
                reactContext = reactContext,
                argumentsWrapper = argumentsWrapper,
                eventEmitter = eventEmitter,
                coroutineScope = coroutineScope,
            )
        )
    }

    /**
     * No native views are provided.
     */
    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> {
        return emptyList()
    }
}
