/*
 * Registers the responsible-gaming native module with React Native. For each React context it
 * builds one ResponsibleGamingModule. The module gets a new main-thread coroutine scope,
 * EventEmitter and ArgumentsWrapper. It also gets the shared ResponsibleGaming.instance, which is
 * passed twice: once cast to IResponsibleGamingOwner and once as IResponsibleGaming.
 */
package com.cylanix.libs.responsiblegaming.react

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import com.cylanix.libs.responsiblegaming.IResponsibleGamingOwner
import com.cylanix.libs.responsiblegaming.ResponsibleGaming

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers

class ResponsibleGamingPackage : ReactPackage {

    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
        val argumentsWrapper = ArgumentsWrapper()
        // SupervisorJob stops one failed child coroutine from cancelling its siblings in this
        // scope.
        val reactNativeScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
        val eventEmitter = EventEmitter(reactContext)
        val responsibleGaming = ResponsibleGaming.instance
        return listOf(
            ResponsibleGamingModule(
                reactContext,
                argumentsWrapper,
                eventEmitter,
                reactNativeScope,
                responsibleGaming as IResponsibleGamingOwner,
                responsibleGaming
            )
        )
    }

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> = emptyList()
}
