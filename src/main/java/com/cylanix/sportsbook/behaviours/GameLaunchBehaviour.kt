/*
 * Keeps at most one game popup, one hold dialog and one block dialog per activity, all driven by
 * main-thread bus events. A launch event opens the popup, or, if one is already held, reposts its
 * URL as LoadGameUrl. CloseGamePopup dismisses the popup and posts OnRefreshContent. The hold
 * dialog opens only while no popup is held, and the block dialog only while one is. Handlers that
 * post rely on the bus having been injected in onCreate.
 */
package com.cylanix.sportsbook.behaviours

import android.os.Bundle
import androidx.annotation.Keep
import androidx.fragment.app.FragmentTransaction
import com.cylanix.android.core.FutureEventBus
import com.cylanix.android.core.Subscribe
import com.cylanix.android.core.ThreadType
import com.cylanix.arch.base.BaseActivity
import com.cylanix.arch.behaviours.ActivityBehaviourAdapter
import com.cylanix.arch.behaviours.AutoBusRegister
import com.cylanix.sportsbook.events.CloseGamePopup
import com.cylanix.sportsbook.events.DismissGameVelveTecBlockDialog
import com.cylanix.sportsbook.events.DismissGameHoldDialog
import com.cylanix.sportsbook.events.FDGameLaunchAwaitingVelveTec
import com.cylanix.sportsbook.events.VelveTecNearingExpiryOrExpired
import com.cylanix.sportsbook.events.LaunchGameInPopup
import com.cylanix.sportsbook.events.LoadGameUrl
import com.cylanix.sportsbook.events.OnRefreshContent
import com.cylanix.sportsbook.flows.gan.CasinoGameHoldDialog
import com.cylanix.sportsbook.games.CasinoGameVelveTecBlockDialog
import com.cylanix.sportsbook.games.GamePopupDialog
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject

/**
 * Registered with sticky = true, so sticky events such as VelveTecNearingExpiryOrExpired can
 * arrive right after registration.
 */
@AutoBusRegister(sticky = true)
class GameLaunchBehaviour @Keep constructor(
    private val activity: BaseActivity,
    private val annotation: HandlesGameLaunch
) : ActivityBehaviourAdapter() {

    /**
     * Set in onCreate only when the activity is a DaggerAppCompatActivity; otherwise reading it
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var bus: FutureEventBus

    private var gameVelveTecBlockDialog: CasinoGameVelveTecBlockDialog? = null
    private var gameHoldDialog: CasinoGameHoldDialog? = null
    private var gamePopupDialog: GamePopupDialog? = null
    /**
     * Each read begins a new transaction, so every show call gets and commits its own transaction.
     */
    private val fragmentTransaction: FragmentTransaction
        get() = activity.supportFragmentManager.beginTransaction()


    @Subscribe(thread = ThreadType.Main)
    fun on(event: LaunchGameInPopup) {
        // A null field is the only sign that no popup is open, and only the CloseGamePopup handler
        // resets it to null.
        if (gamePopupDialog == null) {
            gamePopupDialog = GamePopupDialog().apply {
                arguments = Bundle().apply {
                    // The game URL travels to the dialog in its fragment arguments under the key
                    // "urlGame".
                    putString("urlGame", event.url)
                }
            }
            gamePopupDialog?.show(fragmentTransaction, "GamePopupDialog")
        } else {
            // An open popup is reused: the new URL is sent over the bus instead of stacking a
            // second dialog.
            bus.post(LoadGameUrl(event.url))
        }
    }

    override fun onCreate(activity: BaseActivity?) {
        (activity as? DaggerAppCompatActivity)?.androidInjector()?.inject(this)
    }

    @Subscribe(thread = ThreadType.Main)
    fun on(ignore: CloseGamePopup) {
        gamePopupDialog?.let {
            it.dismiss()
            // The refresh is posted only when a popup was held, so a CloseGamePopup with no popup
            // does nothing.
            bus.post(OnRefreshContent)
            gamePopupDialog = null
        }
    }

    @Subscribe(thread = ThreadType.Main)
    fun on(ignore: FDGameLaunchAwaitingVelveTec) {
        // Any earlier hold dialog is dismissed first so two never stack, even when no new one
        // follows.
        gameHoldDialog?.dismiss()
        if (gamePopupDialog == null) {
            gameHoldDialog = CasinoGameHoldDialog().apply {
                show(fragmentTransaction, CasinoGameHoldDialog.TAG)
            }
        }
    }

    @Subscribe(thread = ThreadType.Main)
    fun on(ignore: VelveTecNearingExpiryOrExpired) {
        // Clearing the sticky copy stops a later sticky registration from receiving the same event
        // again.
        bus.removeStickyEvent(VelveTecNearingExpiryOrExpired::class.java)
        // Without an open popup the event is consumed and dropped, and no block dialog appears.
        if (gamePopupDialog != null) {
            gameVelveTecBlockDialog =
                    CasinoGameVelveTecBlockDialog().apply {
                        show(fragmentTransaction, CasinoGameVelveTecBlockDialog.TAG)
                    }
        }
    }

    @Subscribe(thread = ThreadType.Main)
    fun on(ignore: DismissGameHoldDialog) {
        gameHoldDialog?.dismiss()
        gameHoldDialog = null
    }

    @Subscribe(thread = ThreadType.Main)
    fun on(ignore: DismissGameVelveTecBlockDialog) {
        gameVelveTecBlockDialog?.dismiss()
        gameVelveTecBlockDialog = null
    }
}
