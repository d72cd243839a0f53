package com.cylanix.sportsbook.flows

import com.cylanix.android.core.FutureEventBus
import com.cylanix.android.core.Subscribe
import com.cylanix.sportsbook.core.data.FDLocationStore
import com.cylanix.sportsbook.core.data.FDSessionStore
import com.cylanix.sportsbook.core.data.IStateStore
import com.cylanix.sportsbook.core.tools.UrlObject
import com.cylanix.sportsbook.events.CloseGamePopup
import com.cylanix.sportsbook.events.DismissGameVelveTecBlockDialog
import com.cylanix.sportsbook.events.DismissGameHoldDialog
import com.cylanix.sportsbook.events.FDCasinoLoginIntercepted
import com.cylanix.sportsbook.events.FDGameLaunchAwaitingVelveTec
import com.cylanix.sportsbook.events.FDGameLaunchAwaitingLogin
import com.cylanix.sportsbook.events.FDGameLaunchIntercepted
import com.cylanix.sportsbook.events.FDLoginClickIntercepted
import com.cylanix.sportsbook.events.GameCloseIntercepted
import com.cylanix.sportsbook.events.InvalidateCurrentGeolocation
import com.cylanix.sportsbook.events.LaunchGameInPopup
import com.cylanix.sportsbook.flows.LocationStatus.ERROR
import com.cylanix.sportsbook.flows.LocationStatus.IN_PROGRESS
import com.cylanix.sportsbook.flows.LocationStatus.LOGGED_OUT
import com.cylanix.sportsbook.flows.LocationStatus.NOT_VERIFIED
import com.cylanix.sportsbook.flows.LocationStatus.VERIFIED

import java.util.Locale

/**
 * Routes intercepted casino game launches through login and VelveTec, keeping the pending launch
 * URL in sticky events until geolocation status settles.
 */
class FDCasinoUseCase constructor(
    private val bus: FutureEventBus,
    private val sessionStore: FDSessionStore,
    private val locationStore: FDLocationStore,
    private val stateStore: IStateStore,
) {

    init {
        bus.register(this)
    }

    // Return a new url that's been tweaked to launch the game in a popup webview:
    private fun modifyUrl(url : String, isPa: Boolean) : String {
        val urlObject : UrlObject = UrlObject.parse(url)
        // PA skips every rewrite below, but the parse above still runs first.
        if(isPa) return url // Do absolutely nothing if it is PA:
        urlObject.replace("launchGame.do", "popWhiteLabelGame.do")
        // We pass the below native flag
        urlObject.appendQueryParameter("uiView", "true")
        // Launch the game in webview mode not default "browser"
        urlObject.appendQueryParameter("platform", "android_webview")
        // Force english
        urlObject.appendQueryParameter("lang", "en")
        return urlObject.toString()
    }

    @Subscribe
    fun on(event: FDGameLaunchIntercepted) {
        // If the user has a valid session, let's do everything we can to get them past velvetec:
        val isPa : Boolean = stateStore.getState()?.lowercase(Locale.getDefault()) == "pa"
        // The state check is case-insensitive, so "PA" and "pa" both count; a null state is not
        // PA.
        val url : String = modifyUrl(event.gameUrl, isPa)

        // Earlier pending launches are dropped, so only the most recently intercepted game can
        // launch.
        bus.removeStickyEvent(FDGameLaunchAwaitingLogin::class.java)
        bus.removeStickyEvent(FDGameLaunchAwaitingVelveTec::class.java)
        val validSession = sessionStore.isValidSession()
        if (validSession) {
            val geoPacket = locationStore.getLocationStatus()
            // For statuses other than VERIFIED and IN_PROGRESS nothing is left pending, so the
            // launch request is dropped.
            when (geoPacket) {
                VERIFIED -> {
                    // Even when already verified, geolocation is invalidated to force a fresh
                    // check; the next VERIFIED status launches the game from this sticky.
                    bus.postSticky(FDGameLaunchAwaitingVelveTec(url))
                    bus.post(InvalidateCurrentGeolocation(LocationReason.GAME_LAUNCHED.reason, stateStore.getState()))
                }
                // The running check's outcome decides whether this launch goes ahead.
                IN_PROGRESS -> {
                    // If velvetec is in progress, go ahead and post a value for sticky which when updated
                    // will cause the game to launch
                    bus.postSticky(FDGameLaunchAwaitingVelveTec(url))
                }
                else -> {
                }
            }
        } else {
            // If the user is not logged in, go ahead and launch the login dialog

            // Go ahead and post a sticky event for a special flow we listen for:
            bus.postSticky(FDGameLaunchAwaitingLogin(url))
            // Launch the login screen so we can cause a login to happen.
            bus.post(FDCasinoLoginIntercepted(event.lobbyUrl))
        }
    }

    @Subscribe
    fun on(ignore: GameCloseIntercepted) {
        // Close the game popup
        bus.post(CloseGamePopup)
    }

    @Subscribe
    fun on(ignore: FDLoginClickIntercepted) {
        // If the user starts the login flow, clear any sticky login related events:
        bus.removeStickyEvent(FDGameLaunchAwaitingLogin::class.java)
    }

    /**
     * Pending login and pending VelveTec launches are resolved independently, so one VERIFIED
     * status can launch both.
     */
    @Subscribe
    fun on(event: FDGeolocationStatusChange) {
        // For each of our casinos sticky events we want to handle:
        bus.getStickyEvent(FDGameLaunchAwaitingLogin::class.java)?.let { loginEvent ->
            // This means we have a pending launch game request pending login completion:
            when(event.status) {
                // A login just started a check, so IN_PROGRESS keeps waiting with the sticky in
                // place.
                IN_PROGRESS -> { }
                VERIFIED -> {
                    // At this point, the last thing our user did was login and we have completed velvetec.
                    // Remove the old sticky event
                    bus.removeStickyEvent(FDGameLaunchAwaitingLogin::class.java)
                    // Launch the game now that velvetec has completed:
                    bus.post(LaunchGameInPopup(loginEvent.url))
                }

                // NOT_VERIFIED and ERROR drop the pending launch; any other status leaves it
                // pending.
                NOT_VERIFIED,
                ERROR -> {
                    // Here we know we can't get back velvetec so we must remove the sticky event:
                    bus.removeStickyEvent(FDGameLaunchAwaitingLogin::class.java)
                }

                else -> {
                }
            }
        }

        bus.getStickyEvent(FDGameLaunchAwaitingVelveTec::class.java)?.let { velveTecEvent ->
            when(event.status) {
                IN_PROGRESS -> {
                    // We are awaiting velvetec:
                }
                VERIFIED -> {
                    bus.removeStickyEvent(FDGameLaunchAwaitingVelveTec::class.java)
                    // The sticky is removed above, so the DismissGameHoldDialog handler finds
                    // nothing left to clear.
                    bus.post(DismissGameHoldDialog)
                    // Launch the game now that velvetec has completed:
                    bus.post(LaunchGameInPopup(velveTecEvent.url))
                }
                NOT_VERIFIED,
                ERROR -> {
                    bus.removeStickyEvent(FDGameLaunchAwaitingVelveTec::class.java)
                    bus.post(DismissGameHoldDialog)
                }

                else -> {
                }
            }
        }
        // Runs whether or not a launch was pending; losing verification or logging out also closes
        // any open game popup.
        when(event.status) {
            VERIFIED -> {
                bus.post(DismissGameVelveTecBlockDialog)
            }
            NOT_VERIFIED,
            ERROR,
            LOGGED_OUT -> {
                bus.post(DismissGameVelveTecBlockDialog)
                bus.post(CloseGamePopup)
            }
            else -> {
            }
        }
    }

    /**
     * A hold dialog dismissed from elsewhere abandons the pending VelveTec launch, so a later
     * VERIFIED will not launch it.
     */
    @Subscribe
    fun on(ignore: DismissGameHoldDialog) {
        // If we have a sticky event, we know we need to remove it:
        if (bus.getStickyEvent(FDGameLaunchAwaitingVelveTec::class.java) != null) {
            bus.removeStickyEvent(FDGameLaunchAwaitingVelveTec::class.java)
        }
    }

    companion object
}
