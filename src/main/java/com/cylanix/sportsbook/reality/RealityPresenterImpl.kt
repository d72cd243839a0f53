/*
 * Drives the reality-check dialog from event-bus events. onCreate stores the view and registers
 * with sticky delivery. noLongerVisible clears the view, posts a backgrounded event and
 * unregisters. becomeFullyVisible stores the view again, re-registers and posts a foregrounded
 * event. Both dialog handlers run on the main thread and touch the view only while one is held.
 */
package com.cylanix.sportsbook.reality

import com.cylanix.android.core.FutureEventBus
import com.cylanix.android.core.Subscribe
import com.cylanix.android.core.ThreadType
import com.cylanix.sportsbook.core.RealityPresenter
import com.cylanix.sportsbook.core.RealityPresenterView
import com.cylanix.sportsbook.core.data.IStateStore
import com.cylanix.sportsbook.flows.FDShowRealityCheckDialog
import com.cylanix.sportsbook.flows.RealityCheckAppBackgroundedEvent
import com.cylanix.sportsbook.flows.RealityCheckAppForegroundedEvent
import com.cylanix.sportsbook.flows.RealityDialogDismissed
import com.cylanix.utils.ifNoNulls

import java.util.Locale

import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

class RealityPresenterImpl(private val bus: FutureEventBus, private val stateStore: IStateStore) : RealityPresenter {

    private var view: RealityPresenterView? = null

    override fun onCreate(view: RealityPresenterView) {
        this.view = view
        bus.registerSticky(this)
    }

    override fun noLongerVisible(view: RealityPresenterView) {
        this.view = null
        bus.post(RealityCheckAppBackgroundedEvent)
        bus.unregister(this)
    }

    override fun becomeFullyVisible(view: RealityPresenterView) {
        this.view = view
        bus.register(this)
        bus.post(RealityCheckAppForegroundedEvent)
    }

    @Subscribe(thread = ThreadType.Main)
    fun on(e: RealityDialogDismissed) {
        view?.dismissRealityCheckDialog()
    }

    @Subscribe(thread = ThreadType.Main)
    fun on(e: FDShowRealityCheckDialog) {
        // Any dialog already showing is closed first, so a new show event replaces it rather than
        // stacking.
        view?.dismissRealityCheckDialog()

        // All five doc fields are passed to ifNoNulls together. If the block does not run, only
        // the dismissal above takes effect.
        ifNoNulls(
            e.doc.amountWagered,
            e.doc.sessionTimeMinutes,
            e.doc.sessionTimeSeconds,
            e.doc.realityCheckInterval,
            e.doc.sessionStartTime
        ) { amountWagered, sessionTimeMinutes, sessionTimeSeconds, realityCheckInterval, sessionStartTime ->

            val formatter = DateTimeFormat.forPattern("MM/dd/yyyy HH:mm:ss").withZone(DateTimeZone.forID("EST5EDT"))
            // The printed time is session start plus elapsed seconds, shown in US Eastern time.
            // The seconds are scaled by 1000 to match the millisecond value of
            // sessionStartTime.time. For example, a 10:00:00 start with sessionTimeSeconds 90
            // prints 10:01:30.
            val serverAdjustedDate = formatter.print(sessionStartTime.time + sessionTimeSeconds * 1000)

            // Uppercasing with Locale.ROOT lets "nj" match as well. A null state gives null, which
            // is never equal to "NJ".
            val state = stateStore.getState()?.uppercase(Locale.ROOT)
            val isNewJersey = state == "NJ"

            // Only New Jersey receives the server-adjusted date; every other state, or no state,
            // gets null.
            view?.showFDRealityCheckDialog(
                amountWagered = amountWagered,
                selectedInterval = realityCheckInterval,
                timeInSession = sessionTimeMinutes,
                serverAdjustedDate = if (isNewJersey) serverAdjustedDate else null
            )
        }
    }
}
