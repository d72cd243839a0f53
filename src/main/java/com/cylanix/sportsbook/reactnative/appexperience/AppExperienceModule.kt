/*
 * Exposes a React Native module to JavaScript under the name "VersionService". Its one bridge
 * method hands the current activity to AppExperienceSwitcher.launchV1.
 */
package com.cylanix.sportsbook.reactnative.appexperience

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.cylanix.sportsbook.appexperience.AppExperienceSwitcher

class AppExperienceModule(
        private val reactContext: ReactApplicationContext,
        private val appExperienceSwitcher: AppExperienceSwitcher
) : ReactContextBaseJavaModule(reactContext) {

    override fun getName() = "VersionService"

    @ReactMethod fun launchV1() {
        // currentActivity is null when no activity is attached to the React context; the !! then
        // throws instead of calling the switcher.
        appExperienceSwitcher.launchV1(reactContext.currentActivity!!)
    }
}
