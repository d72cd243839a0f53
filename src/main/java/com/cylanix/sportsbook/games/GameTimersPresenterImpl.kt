package com.cylanix.sportsbook.games

import android.annotation.SuppressLint
import com.cylanix.android.core.FutureEventBus
import com.cylanix.android.core.Subscribe
import com.cylanix.android.core.ThreadType
import com.cylanix.sportsbook.core.config.ConfigProvider
import com.cylanix.sportsbook.core.games.GameTimersPresenter
import com.cylanix.sportsbook.core.games.GameTimersPresenterView
import com.cylanix.sportsbook.events.CloseGameTimer
import com.cylanix.sportsbook.events.LoadGameUrl
import com.cylanix.sportsbook.webview.storage.SportsBookCookieManager
import com.cylanix.utils.isNotNullOrBlank
import java.text.SimpleDateFormat
import java.util.TimeZone

/**
 * Presenter for presenting the games time.
 *
 * @property bus The event bus.
 * @property configProvider The remote config.
 * @property cookieManager The Cookie Manager.
 */
class GameTimersPresenterImpl(
        private val bus: FutureEventBus,
        private val configProvider: ConfigProvider,
        private val cookieManager: SportsBookCookieManager
) : GameTimersPresenter {

    private var view: GameTimersPresenterView? = null
    private var gameSessionSeconds = 0L
    private var serverTimeDelta = 0L
    private var sessionTime = 0L

    /**
     * Gets a numeric cookie value from the cookies of the starting AW url.
     */
    private fun getCookieTime(name: String): Long? {
        cookieManager.getCookieList(configProvider.startingAwUrl()).forEach {
            if (it.name == name && it.value.isNotNullOrBlank()) {
                // The first matching cookie with a non-blank value wins. A non-numeric value makes
                // toLong throw.
                return it.value.toLong()
            }
        }

        return null
    }

    /**
     * Splits a seconds value into hours, minutes and seconds.
     *
     * @param seconds The seconds.
     *
     * @return A Time component.
     */
    private fun getTime(seconds : Long) :  Triple<Long, Long, Long> {
        // Example: 3725 seconds gives 1 hour, 2 minutes, 5 seconds.
        val hours = seconds / 3600
        val minutes = (seconds % 3600) / 60
        val second = seconds % 60

        return Triple(hours, minutes, second)
    }

    /**
     * Updates the game time label format for a session time.
     *
     * @param seconds The time in seconds.
     */
    private fun updateGameSessionTime(seconds: Long) {
        val time = getTime(seconds)
        view?.updateGameSessionTime(time.first, time.second, time.third)
    }

    /**
     * Updates the current server time using epoch millis.
     *
     * @param delta The delta.
     * @param time The current epoch time in millis.
     */
    @SuppressLint("SimpleDateFormat")
    private fun updateServerTime(delta: Long, time : Long) {
        // The delta is the server cookie time minus device time, taken at the first successful
        // read. Adding it to device time tracks the server clock. For example, a server 1000 ms
        // ahead gives delta 1000.
        val serverTime = time + delta
        // HH is the 24-hour clock. The result is shown in New York time whatever the device zone.
        val sdf = SimpleDateFormat("HH:mm:ss")
        sdf.timeZone = TimeZone.getTimeZone("America/New_York")

        view?.updateServerTime(sdf.format(serverTime))
    }

    /**
     * Updates a time value given a start time and a end time.
     *
     * @param start The start.
     * @param end The end.
     */
    private fun updateUserSessionTime(start: Long?, end: Long) {
        // A null or zero start means the cookie was not found, and the label is left unchanged.
        if (start != null && start > 0L) {
            // The difference is in milliseconds, so divide by 1000. Example: 90000 ms gives 0 h, 1
            // min, 30 s.
            val time = getTime((end - start) / 1000)

            view?.updateUserSessionTime(time.first, time.second, time.third)
        }
    }

    //region GameTimersPresenter

    override fun becomeVisible(view: GameTimersPresenterView) {
        this.view = view
    }

    override fun noLongerVisible(view: GameTimersPresenterView) {
        // With the view cleared, ticks still count but update nothing until becomeVisible.
        this.view = null
    }

    /**
     * Handler for the LoadGameUrl event.
     *
     * @param e The LoadGameUrl event.
     */
    @Subscribe(thread = ThreadType.Main)
    fun on(e: LoadGameUrl) {
        view?.updateGameUrl(e.url)
    }

    override fun onCreate(view: GameTimersPresenterView) {
        this.view = view

        // Subscribes this presenter to LoadGameUrl and CloseGameTimer.
        bus.register(this)
    }

    override fun onGameTimeChanged() {
        // Post-increment, so the first tick shows 0 seconds. The counter advances once per tick,
        // not by wall-clock time.
        updateGameSessionTime(gameSessionSeconds++)
    }

    override fun onServerTimeChanged(time: Long) {
        // Zero means the delta is not yet known, so the cookie is read again on each tick until it
        // appears.
        if (serverTimeDelta == 0L) {
            val serverCookieTime = getCookieTime("awServerTime")
            serverCookieTime?.let { serverTimeDelta = it - time }
        }

        updateServerTime(serverTimeDelta, time)
    }

    override fun onUserSessionTimeChanged(time: Long) {
        if (sessionTime == 0L) {
            // A missing cookie leaves this at 0, so the lookup is retried on the next tick.
            sessionTime = getCookieTime("userSessionStartTime") ?: 0L
        }

        updateUserSessionTime(sessionTime, time)
    }

    /**
     * Handler for the CloseGameTimer event.
     *
     * @param e The CloseGameTimer event.
     */
    @Subscribe(thread = ThreadType.Main)
    fun on(e: CloseGameTimer) {
        // The next tick shows 0 again, then counts up from there.
        gameSessionSeconds = 0L
    }

    //endregion

    companion object
}
