/*
 * Forwards autofill launch requests to the attached view and asks that view to show the promote
 * dialog, using a flag so repeated requests do not stack dialogs. setView attaches the view and
 * registers on the bus, and onStop detaches it and unregisters, so dialog events arrive only
 * between those calls. The flag is set when the dialog is requested and cleared by either dismiss
 * event.
 */
package com.cylanix.sportsbook.autofill

import com.cylanix.android.core.EventBus
import com.cylanix.android.core.Subscribe
import com.cylanix.android.core.ThreadType
import com.cylanix.arch.base.BaseActivity
import com.cylanix.arch.behaviours.ActivityBehaviourAdapter
import com.cylanix.sportsbook.core.AutoFillPresenter
import com.cylanix.sportsbook.core.AutoFillPresenterView

class AutoFillPresenterImp(private val bus: EventBus) : ActivityBehaviourAdapter(), AutoFillPresenter {

    private var autofillView: AutoFillPresenterView? = null
    private var autofillDialogDisplayed = false

    /**
     * Does nothing when no view is attached, for example after onStop.
     */
    override fun launchAutoFill(requestCode: Int) {
        autofillView?.launchAutoFill(requestCode)
    }

    @Subscribe(thread = ThreadType.Main)
    fun on(ignore: AutoFillPresentDialog) {
        // A second AutoFillPresentDialog while the flag is set is ignored.
        if (!autofillDialogDisplayed) {
            autofillView?.presentAutoFillPromoteDialog()
            autofillDialogDisplayed = true
        }
    }

    override fun onStop(activity: BaseActivity?) {
        autofillView = null
        bus.unregister(this)
    }

    override fun setView(view: AutoFillPresenterView) {
        autofillView = view
        // Bus events reach this presenter only after a view is set.
        bus.register(this)
    }

    @Subscribe(thread = ThreadType.Main)
    fun on(ignore: AutoFillDialogClosed) {
        // Clearing the flag lets a later AutoFillPresentDialog show the dialog again.
        autofillDialogDisplayed = false
    }

    @Subscribe(thread = ThreadType.Main)
    fun on(ignore: AutoFillDontAskAgain) {
        autofillDialogDisplayed = false
    }
}
