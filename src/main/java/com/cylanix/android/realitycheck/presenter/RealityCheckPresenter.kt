/*
 * Turns ShowRealityCheckDialog events from the event bus into a title, message and button label,
 * and hands them to the client callback. onCreate subscribes the presenter through registerSticky.
 * becomeFullyVisible registers the presenter and then announces that the app is in the foreground.
 * noLongerVisible announces that the app is in the background and only then unregisters. Because
 * of this order, the presenter is registered while each of those two events is posted.
 */
package com.cylanix.android.realitycheck.presenter

import com.cylanix.android.awsdkutils.arch.utils.ifNoNulls
import com.cylanix.android.awsdkutils.eventbus.FutureEventBus
import com.cylanix.android.awsdkutils.eventbus.Subscribe
import com.cylanix.android.awsdkutils.eventbus.ThreadType
import com.cylanix.android.realitycheck.client.IRealityCheckCallback
import com.cylanix.android.realitycheck.usecase.IRegionStore
import com.cylanix.android.realitycheck.usecase.RealityCheckAppBackgroundedEvent
import com.cylanix.android.realitycheck.usecase.RealityCheckAppForegroundedEvent
import com.cylanix.android.realitycheck.usecase.ShowRealityCheckDialog
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

internal class RealityCheckPresenter(
    private val bus: FutureEventBus,
    private val regionStore: IRegionStore,
    private val strings: IStringGetter,
    private val callback: IRealityCheckCallback
) : IRealityCheckPresenter {

    /**
     * The presenter registers before posting so that its subscription is in place when the
     * foreground event goes out.
     */
    override fun becomeFullyVisible() {
        bus.register(this)
        bus.post(RealityCheckAppForegroundedEvent)
    }

    /**
     * The presenter posts before unregistering, which is the reverse of becomeFullyVisible.
     */
    override fun noLongerVisible() {
        bus.post(RealityCheckAppBackgroundedEvent)
        bus.unregister(this)
    }

    /**
     * The annotation asks the bus to run this handler on the main thread, so the callback below is
     * reached from there.
     */
    @Subscribe(thread = ThreadType.Main)
    fun on(e: ShowRealityCheckDialog) {

        // The block uses the four doc fields as non-null values, so it runs only when none of them
        // is null; a doc missing any of them shows nothing. Times are printed in the EST5EDT zone
        // as MM/dd/yyyy HH:mm:ss. For example, a start of 14:00:00 in that zone plus 90 elapsed
        // seconds prints 14:01:30.
        ifNoNulls(e.doc.amountWagered, e.doc.sessionTimeMinutes, e.doc.sessionTimeSeconds, e.doc.sessionStartTime) { amountWagered, sessionTimeMinutes, sessionTimeSeconds, sessionStartTime ->
            val formatter = DateTimeFormat.forPattern("MM/dd/yyyy HH:mm:ss").withZone(DateTimeZone.forID("EST5EDT"))
            // Current time is the session start plus the elapsed session seconds
            val currentTime = formatter.print(sessionStartTime.time + sessionTimeSeconds * 1000)
            // The minutes in the text come from sessionTimeMinutes, while the printed clock comes
            // from sessionTimeSeconds, so the two are separate doc fields.
            val message = strings.buildMessage(sessionTimeMinutes, amountWagered, currentTime)
            // The title and button text are fetched again on each event and forwarded together
            // with the message.
            callback.onRealityCheckEvent(strings.getTitle(), message, strings.getCallToAction())
        }
    }

    override fun onCreate() {
        bus.registerSticky(this)
    }
}
