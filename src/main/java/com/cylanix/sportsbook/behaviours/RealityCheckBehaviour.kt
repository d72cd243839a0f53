/*
 * Shows the reality-check alert built by IRealityCheck whenever a ShowRealityCheckAppDialog
 * arrives on the main thread. The title, message and dismiss text come from the event. Only one
 * dialog is kept, because each event dismisses the previous dialog before replacing it. Sticky
 * registration lets an event posted before this behaviour registered still be delivered.
 */
package com.cylanix.sportsbook.behaviours

import androidx.annotation.Keep
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.DialogFragment
import com.cylanix.android.core.Subscribe
import com.cylanix.android.core.ThreadType
import com.cylanix.android.realitycheck.client.IRealityCheck
import com.cylanix.arch.base.BaseActivity
import com.cylanix.arch.behaviours.ActivityBehaviourAdapter
import com.cylanix.arch.behaviours.AutoBusRegister
import com.cylanix.sportsbook.events.ShowRealityCheckAppDialog
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject

@AutoBusRegister(sticky = true)
class RealityCheckBehaviour @Keep constructor(
    private val activity: BaseActivity,
    private val annotation: HandlesRealityCheck
) : ActivityBehaviourAdapter() {

    /**
     * Injected in onCreate only when the activity is a DaggerAppCompatActivity, and it must be set
     * before the handler runs.
     */
    @Inject
    lateinit var realityCheck: IRealityCheck

    private val fragmentTransaction: FragmentTransaction
        get() = activity.supportFragmentManager.beginTransaction()
    private var realityCheckDialog: DialogFragment? = null

    @Subscribe(thread = ThreadType.Main)
    fun on(e: ShowRealityCheckAppDialog) {
        // Dismissing first means repeated events replace the dialog rather than stack it.
        realityCheckDialog?.dismiss()
        realityCheckDialog = realityCheck.getRealityCheckAlertDialog(
                e.title,
                e.message,
                e.dismissText)
        // The safe call skips showing when the factory produced no dialog.
        realityCheckDialog?.show(fragmentTransaction, "RealityCheckSDKDialog")
    }

    override fun onCreate(activity: BaseActivity?) {
        (activity as? DaggerAppCompatActivity)?.androidInjector()?.inject(this)
    }

    companion object
}
