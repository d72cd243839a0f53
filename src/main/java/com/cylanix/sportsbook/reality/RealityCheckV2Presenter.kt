/*
 * Shows and removes the reality-check dialog in response to bus events, using the activity set in
 * onCreate. It registers for sticky events at construction and on each resume and unregisters on
 * pause, so a show event posted while paused stays on the bus until a handler removes it. Each
 * show replaces any dialog under the same tag and passes title, message and dismiss text as
 * fragment arguments.
 */
package com.cylanix.sportsbook.reality

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.cylanix.android.core.FutureEventBus
import com.cylanix.android.core.StickyEventBus
import com.cylanix.android.core.Subscribe
import com.cylanix.sportsbook.events.DismissRealityCheckAppDialog
import com.cylanix.sportsbook.events.ShowRealityCheckAppDialog

class RealityCheckV2Presenter(eventBus: FutureEventBus) :
    IRealityCheckV2Presenter {

    private var eventBus: StickyEventBus = eventBus

    lateinit var activity: FragmentActivity

    init {
        eventBus.registerSticky(this)
    }

    override fun onCreate(activity: FragmentActivity) {
        this.activity = activity
    }

    override fun onPause() {
        eventBus.unregister(this)
    }

    override fun onResume() {
        eventBus.registerSticky(this)
    }

    @Subscribe
    fun on(e: ShowRealityCheckAppDialog) {
        // Until onCreate sets the activity the event is ignored and left sticky, since removal
        // only happens inside this check.
        if (::activity.isInitialized) {
            eventBus.removeStickyEvent(ShowRealityCheckAppDialog::class.java)

            val fragmentManager = activity.supportFragmentManager
            val transaction = fragmentManager.beginTransaction()

            @Suppress("DEPRECATION")
            val prevDialog =
                fragmentManager.findFragmentByTag(REALITY_CHECKS_DIALOG_TAG_V2)

            // Removing the earlier dialog in the same transaction that shows the new one replaces
            // it rather than stacking a second.
            if (prevDialog != null) {
                transaction.remove(prevDialog)
            }

            val dialog = RealityChecksV2Dialog().apply {
                arguments = Bundle().apply {
                    putString(REALITY_CHECK_TITLE, e.title)
                    putString(REALITY_CHECK_MESSAGE, e.message)
                    putString(REALITY_CHECK_DISMISS_TEXT, e.dismissText)
                }
            }
            // show adds the dialog to the transaction and commits it.
            dialog.show(transaction, REALITY_CHECKS_DIALOG_TAG_V2)
        }
    }

    @Subscribe
    fun on(e: DismissRealityCheckAppDialog) {
        if (::activity.isInitialized) {
            @Suppress("DEPRECATION")
            activity.supportFragmentManager.beginTransaction().run {
                activity.supportFragmentManager
                    .findFragmentByTag(REALITY_CHECKS_DIALOG_TAG_V2)
                    ?.let { dialog -> remove(dialog) }
                // Committed even when no dialog is found, leaving the transaction empty.
                commit()
            }
        }
    }

    companion object {
        /**
         * Shared by show and dismiss, so both act on the same dialog.
         */
        private const val REALITY_CHECKS_DIALOG_TAG_V2 = "RealityCheckDialogV2"
        private const val REALITY_CHECK_TITLE = "realityCheckTitle"
        private const val REALITY_CHECK_MESSAGE = "realityCheckMessage"
        private const val REALITY_CHECK_DISMISS_TEXT = "realityCheckDismissText"
    }
}
