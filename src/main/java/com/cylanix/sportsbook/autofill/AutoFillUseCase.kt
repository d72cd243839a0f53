/*
 * Decides whether to offer the autofill dialog and records the user's answer, reacting only to bus
 * events. On AutoFillPromote it checks system support, whether autofill is already enabled, the
 * stored state and a persisted denial flag, and it posts AutoFillPresentDialog only when every
 * check passes. AutoFillLaunch asks the presenter to start autofill with the shared request code.
 * AutoFillDontAskAgain persists the denial so that later promotes are silenced. The accepted
 * answer, the permanent denial and the request result are each logged as diagnostic events.
 */
package com.cylanix.sportsbook.autofill

import com.cylanix.android.core.EventBus
import com.cylanix.android.core.Subscribe
import com.cylanix.arch.prefstore.KeyValueStore
import com.cylanix.sportsbook.activityresult.ActivityResultUseCase
import com.cylanix.sportsbook.activityresult.AutofillRequestResult
import com.cylanix.sportsbook.analytics.AppMonitor
import com.cylanix.sportsbook.analytics.HandlingHint
import com.cylanix.sportsbook.core.AutoFillPresenter
import com.cylanix.sportsbook.core.config.AppStateProvider
import com.cylanix.sportsbook.core.data.IStateStore

/**
 * Triggered by a [AutoFillPromote], if the system supports autofill, it isn't enabled yet,
 * and the user hasn't denied requests before.
 */
class AutoFillUseCase(private var bus: EventBus,
                      private val prefs: KeyValueStore,
                      private var presenter: AutoFillPresenter,
                      private var stateStore: IStateStore,
                      private var appState: AppStateProvider
                                  ) {
    /**
     * Registration happens at construction, so the instance receives events as soon as it exists.
     */
    init {
        bus.register(this)
    }

    /**
     * In: [AutoFillPromote]
     */
    @Subscribe
    fun on(ignore: AutoFillPromote) {
        // Example: supported true, enabled false, state "NJ" and no stored denial posts the
        // dialog. If enabled is true, nothing is posted and the prefs are not read.
        if (appState.autofillSupported() && !appState.autofillEnabled()) {
            // The false default means a device with no stored key is treated as never having
            // denied.
            val deniedPreviouslyPermanently = prefs.getBool(AUTOFILL_PERMANENTLY_DENIED, false)
            if (stateStore.getState() == "NJ" && !deniedPreviouslyPermanently)
                bus.post(AutoFillPresentDialog)
        }
    }

    /**
     * In: [AutoFillLaunch]
     */
    @Subscribe
    fun on(ignore: AutoFillLaunch) {
        // Passes ActivityResultUseCase's request code so that the resulting activity result is
        // tied to that code.
        presenter.launchAutoFill(ActivityResultUseCase.AUTOFILL_REQUEST_CODE)
        AppMonitor.instance.logEvent("autoFill", mapOf("AutofillDialogResult" to "accepted"), HandlingHint.DIAGNOSTIC)
    }

    /**
     * In: [AutoFillDontAskAgain]
     */
    @Subscribe
    fun on(ignore: AutoFillDontAskAgain) {
        // Once this is stored as true, the AutoFillPromote handler suppresses the dialog on every
        // later promote.
        prefs.edit().put(AUTOFILL_PERMANENTLY_DENIED, true).commit()
        AppMonitor.instance.logEvent("autoFill", mapOf("AutofillDialogResult" to "denied_permanently"), HandlingHint.DIAGNOSTIC)
    }

    /**
     * In: [AutofillRequestResult]
     */
    @Subscribe
    fun on(ignore: AutofillRequestResult) {
        // Support and enabled state are read again after the request, so the log shows whether
        // autofill ended up enabled.
        AppMonitor.instance.logEvent("autoFill", mapOf("AutofillRequestResult" to "Supported: ${appState.autofillSupported()} enabled: ${appState.autofillEnabled()}"), HandlingHint.DIAGNOSTIC)
    }

    companion object {
        /**
         * The preference key for the denial flag; renaming it would make every stored denial read
         * as false.
         */
        private const val AUTOFILL_PERMANENTLY_DENIED = "af_prev_denied"
    }
}
