/*
 * Registers the RunnerList native component with React Native. Each prop is forwarded to a setter
 * on RNRunnerListView, and once an update transaction ends, applyProps binds the collected state.
 * createViewInstance connects the view's press callbacks to dispatch methods, which send the
 * onMarketBlurbPress and onRunnerPress events to JS. Those two names are exported as bubbling
 * events so the JS side can register handlers for them.
 */
package com.cylanix.libs.sportsbookcomponents.react.runnerlist

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import com.facebook.react.uimanager.events.RCTEventEmitter

class RunnerListViewManager : SimpleViewManager<RNRunnerListView>() {
    /**
     * Set by each createViewInstance call and shared by every view this manager creates. Events
     * are sent only when it is non-null.
     */
    private var reactContext: ThemedReactContext? = null

    @ReactProp(name = "marketBlurbText")
    fun setMarketBlurbText(view: RNRunnerListView, value: String?) {
        view.setMarketBlurbText(value)
    }

    /**
     * The JS prop runnerDetailsList feeds the view's setMarketDetailsList.
     */
    @ReactProp(name = "runnerDetailsList")
    fun setMarketDetailsList(view: RNRunnerListView, value: ReadableArray) {
        view.setMarketDetailsList(value)
    }

    override fun getName(): String {
        return "RunnerList"
    }

    override fun createViewInstance(reactContext: ThemedReactContext): RNRunnerListView {
        this.reactContext = reactContext
        val rnRunnerListView = RNRunnerListView(reactContext)
        rnRunnerListView.clipChildren = false
        rnRunnerListView.clipToPadding = false
        // The lambdas capture this view so that the event is sent to its React tag.
        rnRunnerListView.setOnMarketBlurbPress { dispatchOnMarketBlurbPress(rnRunnerListView) }
        rnRunnerListView.setOnRunnerPress { label -> dispatchOnRunnerPress(rnRunnerListView, label) }
        return rnRunnerListView
    }

    override fun getExportedCustomBubblingEventTypeConstants(): Map<String, Any> {
        return mapOf(
            "onMarketBlurbPress" to mapOf(
                "phasedRegistrationNames" to mapOf(
                    "bubbled" to "onMarketBlurbPress",
                ),
            ),
            "onRunnerPress" to mapOf(
                "phasedRegistrationNames" to mapOf(
                    "bubbled" to "onRunnerPress",
                ),
            ),
        )
    }

    /**
     * This runs after all props of one update are set, so the view binds once per update with the
     * final values.
     */
    override fun onAfterUpdateTransaction(view: RNRunnerListView) {
        super.onAfterUpdateTransaction(view)
        view.applyProps()
    }

    private fun dispatchOnMarketBlurbPress(view: RNRunnerListView) {
        reactContext?.let { context ->
            val event: WritableMap = Arguments.createMap()
            // The blurb event carries no payload; only the event name and view.id identify it.
            context.getJSModule(RCTEventEmitter::class.java)
                .receiveEvent(view.id, "onMarketBlurbPress", event)
        }
    }

    private fun dispatchOnRunnerPress(view: RNRunnerListView, label: String) {
        reactContext?.let { context ->
            val event: WritableMap = Arguments.createMap()
            // The runner's label, not an index, is sent to JS under the key "id".
            event.putString("id", label)
            context.getJSModule(RCTEventEmitter::class.java)
                .receiveEvent(view.id, "onRunnerPress", event)
        }
    }
}
