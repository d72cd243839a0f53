/*
 * Registers MBRView with React under the same name MBRModule uses. It stores each newly created
 * view as the weak singleView, so bridge actions reach only the most recently created view.
 * Dropping a view releases its camera.
 */
package com.sollezo

import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import java.lang.ref.WeakReference

class MBRViewManager : SimpleViewManager<MBRView>() {

    companion object {
        /**
         * Weak, so this static field does not keep a dropped view alive.
         */
        var singleView: WeakReference<MBRView>? = null
    }

    override fun getName(): String {
        return "FBRnBarcodeScannerView"
    }

    override fun createViewInstance(reactContext: ThemedReactContext): MBRView {
        return MBRView(reactContext).also { singleView = WeakReference(it) }
    }

    override fun onDropViewInstance(view: MBRView) {
        super.onDropViewInstance(view)
        view.release()
    }

    /**
     * Exports onDispatchToReact as a bubbling event so that MBRView's dispatcher reaches JS.
     */
    override fun getExportedCustomBubblingEventTypeConstants(): MutableMap<String, Any> {
        return mutableMapOf(
            "onDispatchToReact" to mapOf(
                "phasedRegistrationNames" to mapOf(
                    "bubbled" to "onDispatchToReact"
                )
            )
        )
    }
}
