/*
 * Keeps the stored session in step with bus events, and registers itself on the bus while being
 * constructed. A successful user-session response becomes an ObtainedFDUserSession, which this
 * class also handles: it stores the user and session data, announces the session and sets
 * analytics properties. Logout and auth failures clear the store. FindSession and the geolocation
 * prompt are answered from the stored ids.
 */
package com.cylanix.sportsbook.flows

import com.cylanix.android.core.FutureEventBus
import com.cylanix.android.core.Subscribe
import com.cylanix.sportsbook.analytics.AnalyticUserProperties
import com.cylanix.sportsbook.analytics.HandlingHint
import com.cylanix.sportsbook.analytics.IAnalyticsManager
import com.cylanix.sportsbook.api.docs.FDUserSessionDoc
import com.cylanix.sportsbook.core.api.FDApiNetworkClient
import com.cylanix.sportsbook.core.api.retrofit.OnSuccessfulResponse
import com.cylanix.sportsbook.core.data.FDSessionStore
import com.cylanix.sportsbook.core.data.IStateStore
import com.cylanix.sportsbook.core.data.ProductStore
import com.cylanix.sportsbook.events.FDFindLastKnownGeolocationStatus
import com.cylanix.sportsbook.events.FDLogin
import com.cylanix.sportsbook.events.FDSessionAvailable
import com.cylanix.sportsbook.events.FindSession
import com.cylanix.sportsbook.events.Logout
import com.cylanix.sportsbook.events.LogoutComplete
import com.cylanix.sportsbook.events.ObtainedFDUserSession
import com.cylanix.sportsbook.events.PromptReviewLastKnownGeolocationStatus
import com.cylanix.sportsbook.events.UserAuthFailed
import com.cylanix.sportsbook.events.UserAuthGeoFailure

import java.util.EnumSet

class FDSessionManagingUseCase(private val bus: FutureEventBus,
                               private val fdSessionStore: FDSessionStore,
                               private val stateStore: IStateStore,
                               private val productStore: ProductStore,
                               private val fdApiClient: FDApiNetworkClient,
                               private val analytics: IAnalyticsManager) {


    init {
        // Registration happens during construction, so handlers receive events as soon as the
        // object exists.
        bus.register(this)
    }

    @Suppress("UNUSED_PARAMETER")
    @Subscribe
    fun on(e: FindSession) {
        // Only a valid session is announced; otherwise nothing is posted and the request goes
        // unanswered.
        if (fdSessionStore.isValidSession()) {
            bus.post(FDSessionAvailable(fdSessionStore.getSessionId()!!, fdSessionStore.getUserId()!!))
        }
    }

    @Subscribe(genericClass = FDUserSessionDoc::class)
    fun onFd(e: OnSuccessfulResponse<FDUserSessionDoc>) {

        // Missing session or user parts become empty strings, so even a partial response still
        // produces an event. The user object is passed through and may be null.
        bus.post(
                ObtainedFDUserSession(
                        e.body.getSession()?.sessionId ?: "",
                        e.body.getUser()?.userId ?: "",
                        e.body.getSession()?.authToken ?: "",
                        e.body.getUser()))
    }

    @Suppress("UNUSED_PARAMETER")
    @Subscribe
    fun on(ignore: PromptReviewLastKnownGeolocationStatus) {

        // The session id falls back to an empty string when none is stored, so the request is
        // still posted without a session.
        bus.post(FDFindLastKnownGeolocationStatus(
                stateStore.getState(),
                fdSessionStore.getSessionId() ?: "",
                productStore.getProduct()))
    }

    @Subscribe
    fun on(e: ObtainedFDUserSession) {

        val oldSessionId = fdSessionStore.getSessionId()
        val oldUserId = fdSessionStore.getUserId()

        // The comparison runs before storing. For example, stored (s1, u1) with incoming (s2, u1)
        // gives true, while identical ids give false.
        val isUpdate = e.sessionId != oldSessionId || e.userId != oldUserId

        // Storing comes before the post, so the store already holds the new ids when
        // FDSessionAvailable goes out.
        fdSessionStore.storeUserData(e.userId, e.userData)
        fdSessionStore.storeSessionData(e.sessionId)

        bus.post(FDSessionAvailable(e.sessionId, e.userId, isUpdate))
        // The user id is sent with all handling hints. Email and username below each go to a
        // single hint, and only when they are non-null.
        analytics.setGlobalProperty(AnalyticUserProperties.USERID.property, e.userId, EnumSet.allOf(HandlingHint::class.java))
        e.userData?.email?.let {
            analytics.setGlobalProperty(AnalyticUserProperties.EMAIL.property, e.userData!!.email, EnumSet.of(HandlingHint.DATADOG))
        }
        e.userData?.username?.let {
            analytics.setGlobalProperty("username", e.userData!!.username, EnumSet.of(HandlingHint.BRAZE))
        }
    }

    @Suppress("UNUSED_PARAMETER")
    @Subscribe
    fun on(e: Logout) {

        // Validity is read before clearing, because clearing changes the answer. LogoutComplete is
        // posted only if a session existed.
        val wasValidSession = fdSessionStore.isValidSession()

        fdSessionStore.forgetSessionData()

        if (wasValidSession) {
            bus.post(LogoutComplete)
        }
    }

    @Suppress("UNUSED_PARAMETER")
    @Subscribe
    fun on(e: UserAuthFailed) {

        // Clears the session without posting LogoutComplete.
        fdSessionStore.forgetSessionData()
    }

    @Suppress("UNUSED_PARAMETER")
    @Subscribe
    fun on(e: UserAuthGeoFailure) {

        // Clears the session the same way for geolocation auth failures.
        fdSessionStore.forgetSessionData()
    }

    @Suppress("UNUSED_PARAMETER")
    @Subscribe
    fun on(e: FDLogin) {
        throw NullPointerException()
    }
}
