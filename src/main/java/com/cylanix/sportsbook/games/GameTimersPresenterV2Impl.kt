/*
 * Shows a live server clock, a user-session timer and a game-session timer, all driven by
 * millisecond timestamps read from the casino domain's cookies. The view is attached in onCreate,
 * which also registers for bus events, and in becomeVisible, and detached in noLongerVisible. Each
 * onServerTimeChanged call either adopts a newer cookie time or advances the local clock by one
 * second. onUserSessionTimeChanged reads that clock, so it depends on onServerTimeChanged having
 * run. A CloseGameTimer event clears every timestamp so the next game starts fresh.
 */
package com.cylanix.sportsbook.games

import android.annotation.SuppressLint
import com.cylanix.android.core.FutureEventBus
import com.cylanix.android.core.Subscribe
import com.cylanix.android.core.ThreadType
import com.cylanix.sportsbook.core.games.GameTimersPresenterV2
import com.cylanix.sportsbook.core.games.GameTimersPresenterView
import com.cylanix.sportsbook.events.CloseGameTimer
import com.cylanix.sportsbook.events.LoadGameUrl
import com.cylanix.sportsbook.webview.storage.SportsBookCookieManager
import com.cylanix.utils.isNotNullOrBlank
import java.text.SimpleDateFormat
import java.util.TimeZone

class GameTimersPresenterV2Impl(private val bus: FutureEventBus, private val cookieManager: SportsBookCookieManager)
  : GameTimersPresenterV2 {
  private var view: GameTimersPresenterView? = null

  /**
   * Zero means "not yet known" for these timestamps; the timers stay hidden until
   * gameStartedGameTime is set.
   */
  private var gameStartedGameTime: Long = 0
  private var currentTimeMillis: Long = 0
  private var sessionTime: Long = 0
  private var gameSessionSeconds: Long = 0

  companion object {}

  override fun onCreate(view: GameTimersPresenterView) {
    this.view = view
    bus.register(this)
  }

  override fun becomeVisible(view: GameTimersPresenterView) {
    this.view = view
  }

  override fun noLongerVisible(view: GameTimersPresenterView) {
    this.view = null
  }

  override fun onServerTimeChanged(casinoDomain: String) {
    val newCookieTime = getCookieTime("serverTime", casinoDomain) ?: 0
    // A cookie that is newer than the local clock wins; otherwise the call counts as one elapsed
    // second. For example, with the local clock at 0 a cookie of 1000000 is adopted, and a later
    // call that sees the same cookie moves the clock to 1001000.
    if (currentTimeMillis < newCookieTime) {
      currentTimeMillis = newCookieTime
      // retrieved server time from cookie.
      if (gameStartedGameTime == 0L) {
        // The first server time seen marks the start of the game session and is kept until
        // CloseGameTimer.
        gameStartedGameTime = newCookieTime
      }
    } else {
      currentTimeMillis += 1000
    }

    if (gameStartedGameTime != 0L) {
      updateServerTime(currentTimeMillis)
    }
  }

  override fun onUserSessionTimeChanged(casinoDomain: String) {
    // The session start is read once and then cached, so cookie changes are ignored until a reset.
    if (sessionTime == 0L) {
      sessionTime = getCookieTime("userSessionStartTime", casinoDomain) ?: 0
    }
    updateUserSessionTime(sessionTime, currentTimeMillis)
  }

  @Subscribe(thread = ThreadType.Main)
  fun on(e: CloseGameTimer) {
    sessionTime = 0
    currentTimeMillis = 0
    gameStartedGameTime = 0
  }

  @Subscribe(thread = ThreadType.Main)
  fun on(e: LoadGameUrl) {
    view?.updateGameUrl(e.url)
  }

  private fun getCookieTime(cookieName: String, casinoDomain: String): Long? {
    val cookieList = cookieManager.getCookieList(casinoDomain)
    for (cookie in cookieList) {
      if (cookie.name == cookieName) {
        val value: String = cookie.value
        if (value.isNotNullOrBlank()) {
          // The cookie value is parsed as epoch milliseconds.
          return value.toLong()
        }
      }
    }
    return null
  }

  private fun updateServerTime(currentTimeMillis: Long) {
    @SuppressLint("SimpleDateFormat")
    val dateFormat = SimpleDateFormat("HH:mm:ss")
    // The clock is always rendered in New York local time, whatever the device zone is.
    dateFormat.timeZone = TimeZone.getTimeZone("America/New_York")
    val serverTime = dateFormat.format(currentTimeMillis)
    view?.updateServerTime(serverTime)
  }

  private fun updateUserSessionTime(sessionTime: Long?, currentTimeMillis: Long) {
    if (sessionTime != null) {
      if (sessionTime > 0 && gameStartedGameTime != 0L) {
        var diff = currentTimeMillis - sessionTime
        diff /= 1000

        // A session start that is not in the past, or is less than a second old, shows nothing,
        // yet the game timer below still updates.
        if (diff > 0) {
          val time = getTime(diff)
          view?.updateUserSessionTime(time.first, time.second, time.third)
        }

        // For example, 7325000 ms since the game started gives 7325 s, which getTime splits into 2
        // h 2 min 5 s.
        val currentSeconds = (currentTimeMillis - gameStartedGameTime)/1000
        gameSessionSeconds = currentSeconds
        val gameSessionTime = getTime(currentSeconds )
        view?.updateGameSessionTime(gameSessionTime.first, gameSessionTime.second, gameSessionTime.third)
      }
    }
  }

  /**
   * Splits a second count into hours, minutes and seconds; for example, 3725 gives (1, 2, 5).
   */
  private fun getTime(totalSecs: Long): Triple<Long, Long, Long> {
    val hours = totalSecs / 3600
    val minutes = (totalSecs % 3600) / 60
    val seconds = totalSecs % 60
    return Triple(hours, minutes, seconds)
  }
}
