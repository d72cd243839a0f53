/*
 * Registers the Amplitude UM bridge module with React Native and supplies no view managers.
 */
package com.cylanix.libs.amplitudeum.react

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import com.cylanix.libs.amplitudeum.AmplitudeUM

class AmplitudeUMReactPackage : ReactPackage {

    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
        // The single AmplitudeUM.instance fills both the owner role and the IAmplitudeUM role, so
        // initialize and the setters act on one object.
        return listOf(
            AmplitudeUMReactModule(
                reactContext,
                AmplitudeUM.instance,
                AmplitudeUM.instance
            )
        )
    }

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> {
        return emptyList()
    }

}
