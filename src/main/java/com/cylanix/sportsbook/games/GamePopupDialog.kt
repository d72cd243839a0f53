/*
 * Hosts a game page in a full-screen WebView and shows three running clocks for game, session and
 * server time, driven by the injected GameTimersPresenter. The presenter is bound in onCreate,
 * given this view on resume and released on pause. While the dialog is resumed, a main-thread
 * Runnable asks the presenter to recompute the clocks once a second, and the label text arrives
 * through the GameTimersPresenterView methods below. The URL comes from the "urlGame" argument,
 * and updateGameUrl can replace it later.
 */
package com.cylanix.sportsbook.games

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import androidx.appcompat.widget.AppCompatTextView
import com.cylanix.android.core.Subscribe
import com.cylanix.android.core.ThreadType
import com.cylanix.arch.base.BaseDialogFragment
import com.cylanix.sportsbook.R
import com.cylanix.sportsbook.core.games.GameTimersPresenter
import com.cylanix.sportsbook.core.games.GameTimersPresenterView
import com.cylanix.sportsbook.databinding.GamePopupDialogBinding
import com.cylanix.sportsbook.events.CloseGamePopup
import com.cylanix.sportsbook.webview.setupParameters
import javax.inject.Inject
import javax.inject.Named

/**
 * The game web view popup.
 */
class GamePopupDialog : BaseDialogFragment(), GameTimersPresenterView {

    @Inject
    @Named("gameTimersV1")
    internal lateinit var gameTimersPresenter: GameTimersPresenter
    private var gameUrl: String? = null
    private var webView: WebView? = null
    private var dismissButton: ImageButton? = null

    @Inject
    @Named("gamePopup")
    internal lateinit var webViewClient: WebViewClient

    private var gameTimeLabel: AppCompatTextView? = null
    private var sessionTimeLabel: AppCompatTextView? = null
    private var serverTimeLabel: AppCompatTextView? = null

    private val timerHandler = Handler(Looper.getMainLooper())

    /**
     * Each pass hands the same millisecond timestamp to the session and server clocks, advances
     * the game clock, and then re-posts itself 1000 ms later. The labels therefore tick about once
     * a second until onPause removes the callback.
     */
    private val updateTextTask = object : Runnable {
        override fun run() {
            val currentTime = System.currentTimeMillis()
            gameTimersPresenter.onUserSessionTimeChanged(currentTime)
            gameTimersPresenter.onServerTimeChanged(currentTime)
            gameTimersPresenter.onGameTimeChanged()
            timerHandler.postDelayed(this, 1000)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        gameTimersPresenter.onCreate(this)
        // The value is null when the argument is missing, and then onViewCreated loads nothing
        // until updateGameUrl supplies a URL.
        gameUrl = arguments?.getString("urlGame")
    }

    override fun onDestroy() {
        // The WebView is released before the fragment's own teardown. CloseGamePopup is posted on
        // every destroy, including one started by the dismiss button.
        webView?.destroy()

        super.onDestroy()
        bus.post(CloseGamePopup)
    }

    override fun onPause() {
        super.onPause()

        webView?.onPause()
        gameTimersPresenter.noLongerVisible(this)
        // Without this removal the Runnable would keep re-posting itself while the dialog is
        // hidden, and it would keep advancing the game clock.
        timerHandler.removeCallbacks(updateTextTask)
    }

    override fun onResume() {
        super.onResume()

        webView?.onResume()
        gameTimersPresenter.becomeVisible(this)
        // The first tick runs at once instead of after a second. Only one loop runs per resume
        // because onPause removed the previous one.
        timerHandler.post(updateTextTask)
    }

    override fun onStart() {
        super.onStart()

        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.setCanceledOnTouchOutside(false)

        val dialogBinding = inflatedViewBinder as GamePopupDialogBinding

        webView = dialogBinding.webView
        dismissButton = dialogBinding.dismiss

        dismissButton?.setOnClickListener {
            dismiss()
        }

        webView?.setupParameters()
        webView?.webViewClient = webViewClient

        gameUrl?.let { webView?.loadUrl(it) }

        serverTimeLabel = dialogBinding.serverTime
        sessionTimeLabel = dialogBinding.sessionTime
        gameTimeLabel = dialogBinding.gameTime
    }

    //region  GameTimersPresenterView

    override fun updateGameSessionTime(hour: Long, minute: Long, second: Long) {
        // The inner string formats the three numbers, for example hour 1, minute 5 and second 9,
        // and the outer string adds the game-time label around that text.
        gameTimeLabel?.text = getString(R.string.game_popup_game_time_format, resources.getString(R.string.game_popup_time_format, hour, minute, second))
    }

    override fun updateGameUrl(gameUrl: String) {
        this.gameUrl = gameUrl
        // The URL loads immediately if the WebView exists. If this is called before onViewCreated,
        // the stored URL is loaded there instead.
        webView?.loadUrl(gameUrl)
    }

    @Subscribe(thread = ThreadType.Main)
    override fun updateServerTime(timeLabel: String) {
        serverTimeLabel?.text = getString(R.string.game_popup_current_time_format, timeLabel)
    }

    override fun updateUserSessionTime(hour: Long, minute: Long, second: Long) {
        sessionTimeLabel?.text = getString(R.string.game_popup_session_time_format, resources.getString(R.string.game_popup_time_format, hour, minute, second))
    }

    //endregion

    //region View Binding

    override fun viewBinder(inflater: LayoutInflater): GamePopupDialogBinding {
        return GamePopupDialogBinding.inflate(inflater)
    }

    //endregion

    companion object
}
