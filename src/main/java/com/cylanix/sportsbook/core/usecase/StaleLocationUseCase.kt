package com.cylanix.sportsbook.core.usecase

import com.cylanix.android.core.StickyEventBus
import com.cylanix.sportsbook.appexperience.ReLaunchAppFlow
import com.cylanix.sportsbook.events.AppInForeground
import com.cylanix.sportsbook.events.AppStop

import io.reactivex.RxSinkStickySubject
import io.reactivex.RxSourceSubject
import io.reactivex.rxkotlin.Observables

/**
 * Class watches the lifecycle of the foreground state of the app.
 * As soon as the user re-activates the app we compare the current time to the time at which
 * the user last left the app and if that is 1 hour or more apart we re-launch the app experience
 * to force the user to see the launch state
 */
class StaleLocationUseCase(bus: StickyEventBus, dateFactory: DateFactory) {

    private val inForeground = RxSourceSubject(bus, AppInForeground::class.java).subject()
    private val inBackground = RxSourceSubject(bus, AppStop::class.java).subject()
    private val relaunch = RxSinkStickySubject<ReLaunchAppFlow>(bus)

    init {
        // Timestamps are taken when each event is received, not when it was posted.
        val onExit = inBackground.map { dateFactory.now() }
        val onReturn = inForeground.map { dateFactory.now() }
        val combined = Observables.combineLatest(onExit, onReturn)

        // first is the exit time and second the return time; a negative gap never relaunches.
        combined.filter { timeStamps ->
            isOver1Hour(timeStamps.first, timeStamps.second)
        }.map {
            ReLaunchAppFlow
        }.subscribe(relaunch)
    }

    /**
     * 3600000 ms = 60 × 60 × 1000, one hour; a gap of exactly one hour relaunches.
     */
    @Suppress("MagicNumber")
    fun isOver1Hour(earlier: Long, later: Long) = (later - earlier) >= 3600000L
}
