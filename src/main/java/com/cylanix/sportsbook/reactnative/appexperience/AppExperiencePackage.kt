/*
 * Registers the app-experience bridge with React Native. It contributes no view managers and, for
 * each React context it is given, creates one AppExperienceModule. All of these modules share the
 * single AppExperienceSwitcher passed to the package.
 */
package com.cylanix.sportsbook.reactnative.appexperience

import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import com.facebook.react.ReactPackage
import com.cylanix.sportsbook.appexperience.AppExperienceSwitcher

class AppExperiencePackage(
        private val appExperienceSwitcher: AppExperienceSwitcher
) : ReactPackage {
    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> {
        return emptyList<ViewManager<*, *>>()
    }

    override fun createNativeModules(
            reactContext: ReactApplicationContext
    ): List<NativeModule> = listOf(AppExperienceModule(reactContext, appExperienceSwitcher))
}
