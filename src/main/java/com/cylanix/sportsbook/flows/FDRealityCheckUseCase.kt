/*
 * Turns bus events for app foregrounding and backgrounding, reality-check requests and session
 * availability into RxJava streams that decide when to call the reality-check API. A request that
 * arrives with a valid session while foregrounded triggers a call at once, while one that arrives
 * in the background sets a pending flag that fires on the next foreground. Response handlers post
 * a delay that queues the next request as a future bus event, and a successful response may also
 * show the dialog. Because withLatestFrom drops emissions until its other sources have emitted,
 * requests are ignored until a foreground or background event has been seen.
 */
package com.cylanix.sportsbook.flows

import com.cylanix.android.core.FutureEventBus
import com.cylanix.android.core.Subscribe
import com.cylanix.sportsbook.core.api.FDApiNetworkClient
import com.cylanix.sportsbook.core.api.retrofit.OnFailedResponse
import com.cylanix.sportsbook.core.api.retrofit.OnSuccessfulResponse
import com.cylanix.sportsbook.core.data.FDSessionStore
import com.cylanix.sportsbook.debug.ToastAndLogEvent
import com.cylanix.sportsbook.events.FDSessionAvailable
import com.cylanix.sportsbook.reality.IRealityCheckUseCase
import com.cylanix.utils.ifNoNulls

import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.RxSinkSubject
import io.reactivex.RxSourceSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import java.util.concurrent.TimeUnit

class FDRealityCheckUseCase(
    private val bus: FutureEventBus,
    private val apiClient: FDApiNetworkClient,
    private val sessionStore: FDSessionStore
) : IRealityCheckUseCase {

    /**
     * Holds no replay, so it only provides the latest foreground state to the withLatestFrom
     * combinations below.
     */
    private val appOnForeground: PublishSubject<Boolean> = PublishSubject.create()
    /**
     * Pending flag: true when a valid request arrived while backgrounded, and reset to false on
     * every later foreground event.
     */
    private val realityCheckRequestedOnBackGround: PublishSubject<Boolean> = PublishSubject.create()

    private val appForegrounded: Subject<RealityCheckAppForegroundedEvent> =
        RxSourceSubject(bus, RealityCheckAppForegroundedEvent::class.java).subject()
    private val appBackgrounded: Subject<RealityCheckAppBackgroundedEvent> =
        RxSourceSubject(bus, RealityCheckAppBackgroundedEvent::class.java).subject()
    private val realityCheckRequested: Subject<FDRequestRealityCheck> =
        RxSourceSubject(bus, FDRequestRealityCheck::class.java).subject()
    private val sessionAvailable: Subject<FDSessionAvailable> =
        RxSourceSubject(bus, FDSessionAvailable::class.java).subject()

    private val realityAPICall: Subject<FDRequestRealityAPICall> =
        RxSinkSubject(bus)

    init {
        // Registration lets the @Subscribe handlers below receive bus events.
        bus.register(this)

        onForegroundingApp()
        onBackgroundingApp()
        onReceivingRealityCheckRequest()
        onForegroundingAppWhenThereIsAPendingRequest()
        onReceivingRealityCheckRequestFromLogin()
    }

    private fun onBackgroundingApp() {
        appBackgrounded.map { false }.subscribe(appOnForeground)
    }

    private fun onForegroundingApp() {
        appForegrounded.map { true }.subscribe(appOnForeground)
    }

    private fun onForegroundingAppWhenThereIsAPendingRequest() {
        // Both subscriptions below run this chain, and the first one emits the API call before the
        // second resets the flag. Example: a request arrives in the background, the flag becomes
        // true, and the next foreground sends one call and then clears the flag.
        val tripleSubject = appOnForeground.filter { on -> on }
            .withLatestFrom(
                realityCheckRequestedOnBackGround,
                realityCheckRequested,
                Function3<Boolean, Boolean, FDRequestRealityCheck, Triple<Boolean, Boolean, FDRequestRealityCheck>> { t1, t2, t3 ->
                    Triple(t1, t2, t3)
                }
            )

        tripleSubject.filter { it.second }
            .map { (_, _, request) ->
                FDRequestRealityAPICall(request.userId, false)
            }
            .subscribe(realityAPICall)

        tripleSubject.map { false }.subscribe(realityCheckRequestedOnBackGround)
    }

    private fun onReceivingRealityCheckRequest() {
        // The session is checked for each request, so a request with an invalid session is dropped
        // without setting the pending flag.
        val doubleSubject = realityCheckRequested.filter { sessionStore.isValidSession() }
            .withLatestFrom(appOnForeground, BiFunction<FDRequestRealityCheck, Boolean, Pair<FDRequestRealityCheck, Boolean>> { x, y -> Pair(x, y) })

        doubleSubject.filter { it.second }
            .map { (request, _) ->
                FDRequestRealityAPICall(request.userId, false)
            }
            .subscribe(realityAPICall)

        doubleSubject
            .filter { !it.second }
            .map { true }
            .subscribe(realityCheckRequestedOnBackGround)
    }

    private fun onReceivingRealityCheckRequestFromLogin() {
        // Only a changed session starts a call, and it is marked as the first request after login.
        sessionAvailable
            .filter { it.hasChanged }
            .filter { sessionStore.isValidSession() }
            .map { FDRequestRealityAPICall(it.userId, true) }
            .subscribe(realityAPICall)
    }

    @Subscribe(genericClass = FDRealityCheckDoc::class)
    fun on(event: OnFailedResponse<FDRealityCheckDoc>) {
        // A missing code or a 401 ends the reschedule chain, while any other error code retries in
        // 15 minutes.
        if (event.httpErrorCode == null || event.httpErrorCode == 401) {
            // no error code or 401: no reschedule
        } else {
            bus.post(RealityDialogSchedule(15))
        }
    }

    @Subscribe(genericClass = FDRealityCheckDoc::class)
    fun on(event: OnSuccessfulResponse<FDRealityCheckDoc>) {
        val (accountId, applicationId, brandId, sessionDuration, loginTime) = event.body
        val shouldShowDialog = accountId != null && applicationId != null && brandId != null && loginTime != null && event.requestTag == false
        val shouldRepeatDialog = sessionDuration != null && sessionDuration > 0
        // Example: a sessionDuration of 30 schedules the next check in 30 minutes. A null or 0
        // value falls back to 15 and suppresses the dialog.
        val repeatIn = if (sessionDuration != null && sessionDuration > 0) sessionDuration else 15
        // The next check is scheduled on every success, whether or not the dialog is shown.
        bus.post(RealityDialogSchedule(repeatIn))
        if (shouldShowDialog && shouldRepeatDialog) {
            bus.post(FDShowRealityCheckDialog(event.body))
        }
    }

    @Subscribe
    fun on(e: FDRequestRealityAPICall) {
        bus.post(
            ToastAndLogEvent(
                "FDRequestRealityApiCall for ${e.userId} firstRequestAfterLogin= ${e.firstRequestAfterLogin}"
            )
        )

        apiClient.getRealityCheck(
            e.userId,
            e.firstRequestAfterLogin
        )
    }

    @Subscribe
    fun on(e: RealityDialogSchedule) {
        // If either id is null, nothing is scheduled and the repeating checks stop. Example: a
        // time of 15 becomes 900000 ms.
        ifNoNulls(sessionStore.getUserId(), sessionStore.getSessionId()) { userId: String, sessionId: String ->
            bus.postFutureUnique(
                FDRequestRealityCheck(userId, sessionId),
                TimeUnit.MINUTES.toMillis(e.time.toLong()),
                "RealityCheckDialog"
            )
        }
    }

    companion object
}
