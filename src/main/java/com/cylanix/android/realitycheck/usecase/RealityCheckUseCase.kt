/*
 * Turns app lifecycle, login and scheduled-request bus events into reality-check API calls, and
 * schedules the next check. Foreground and background events set a shared foreground flag. A
 * RequestRealityCheck that arrives in foreground calls the API at once, while one that arrives in
 * background is held as a pending flag. When the app returns to foreground, a pending request or
 * an overdue alert time triggers the call; otherwise the remaining minutes are rescheduled. API
 * success or failure posts a RealityDialogSchedule, whose handler queues the next delayed
 * RequestRealityCheck, closing the loop.
 */
package com.cylanix.android.realitycheck.usecase

import com.cylanix.android.awsdkutils.eventbus.FutureEventBus
import com.cylanix.android.awsdkutils.eventbus.Subscribe
import com.cylanix.android.realitycheck.api.IAPIClient
import com.cylanix.android.realitycheck.api.RealityCheckFailure
import com.cylanix.android.realitycheck.api.RealityCheckSuccess
import com.cylanix.android.realitycheck.client.IRealityCheckCallback
import com.cylanix.android.realitycheck.client.RealityCheckAPIError
import com.cylanix.android.realitycheck.client.RealityCheckSession
import com.google.common.base.Optional
import io.reactivex.Observable
import io.reactivex.SdkUtilsRxSinkSubject
import io.reactivex.SdkUtilsRxSourceSubject
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.math.BigInteger
import java.net.HttpURLConnection.HTTP_UNAUTHORIZED
import java.util.concurrent.TimeUnit

/**
 * init registers the instance on the bus and subscribes every stream; nothing in this class
 * unregisters or disposes them.
 */
internal class RealityCheckUseCase(
    private val bus: FutureEventBus,
    private val apiClient: IAPIClient,
    private val sessionStore: IRCSessionStore,
    private val callback: IRealityCheckCallback
) {

    companion object {
        /**
         * Fallback delay in minutes, used when the server gives no positive interval or when a
         * failure carries a non-401 HTTP code.
         */
        const val DEFAULT_CHECK_INTERVAL_MINUTES = 15
    }

    /**
     * Latest foreground state: true after a foreground event, false after a background one;
     * withLatestFrom on it emits nothing until the first of these events.
     */
    private val appOnForeground = PublishSubject.create<Boolean>()
    /**
     * Pending flag: set to true when a RequestRealityCheck arrives in background, and reset to
     * false by step 8 on each later foreground event.
     */
    private val realityCheckRequestedOnBackGround = PublishSubject.create<Boolean>()
    /**
     * Epoch milliseconds at which the next alert is due, derived from each RealityDialogSchedule
     * in step 4.
     */
    private val nextAlertTimestamp = PublishSubject.create<Long>()

    private val appForegrounded = SdkUtilsRxSourceSubject(bus, RealityCheckAppForegroundedEvent::class.java).subject()
    private val appBackgrounded = SdkUtilsRxSourceSubject(bus, RealityCheckAppBackgroundedEvent::class.java).subject()
    private val realityCheckRequested = SdkUtilsRxSourceSubject(bus, RequestRealityCheck::class.java).subject()
    private val userLoggedIn = SdkUtilsRxSourceSubject(bus, UserLoggedIn::class.java).subject()
    private val realityDialogScheduled = SdkUtilsRxSourceSubject(bus, RealityDialogSchedule::class.java).subject()
    /**
     * Values pushed here go toward the bus as RequestRealityCheckAPICall events, which
     * on(RequestRealityCheckAPICall) turns into the API request.
     */
    private val realityCheckAPICall: Subject<RequestRealityCheckAPICall> = SdkUtilsRxSinkSubject<RequestRealityCheckAPICall>(bus)

    init {
        // Registration enables the @Subscribe handlers at the end of the class.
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
        // 1- Pair each foreground event with whether a reality check was requested while in background:
        //
        //   1) There is a pending RequestRealityCheck, so we call the API with the user's session params (true)
        //   2) There is no pending RequestRealityCheck, so the next alert timestamp decides (false)
        val rcReqFrom = appOnForeground.filter { it == true }.withLatestFrom(
            realityCheckRequestedOnBackGround,
            BiFunction<Boolean, Boolean, Pair<Boolean, Boolean>> { appOnForeground, rcrOnBackground ->
            Pair(appOnForeground,rcrOnBackground)
        })
        // 2- A request was made while in background, so it is sent now
        val requestCheck: Observable<Boolean> = rcReqFrom.filter { it.second == true }.map { it.second }
        // 3- On foreground without a pending request
        val appOnForegroundFromIt = rcReqFrom.filter { it.second == false }
        // 4- Track the timestamp of the next scheduled alert
        realityDialogScheduled.map {
            // Example: a schedule of 15 received at 10:00 gives a next alert at 10:15.
            System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(it.time.toLong())
        }.subscribe(nextAlertTimestamp)
        // 5- A RequestRealityCheck is needed only if the next alert time has already passed
        val sendRequest = appOnForegroundFromIt.withLatestFrom(nextAlertTimestamp) { rcReqFrom, nextAlertTimetamp ->
            val timeAgo = System.currentTimeMillis() - nextAlertTimetamp
           // Strictly positive means the alert time passed while the app was away; an exact match
           // with the current time passes neither this filter nor step 6.
           timeAgo > 0
        }.filter { it }
        // 6- Reschedule the dialog with the minutes left until the next alert timestamp
        appOnForegroundFromIt.withLatestFrom(nextAlertTimestamp) { rcReqFrom, nextAlertTimetamp ->
            val timeAgo = System.currentTimeMillis() - nextAlertTimetamp
            // A negative difference means the alert is still in the future, so only step 6 acts.
            Pair(nextAlertTimetamp, timeAgo < 0)
        }.filter { it.second }.map {
            // Let's Calculate when the next time.
            val timer = BigInteger.valueOf(TimeUnit.MILLISECONDS.toMinutes(  it.first - System.currentTimeMillis()))
            // Feeding this back into realityDialogScheduled also makes step 4 recompute
            // nextAlertTimestamp from the current time.
            RealityDialogSchedule(
                (timer).toInt()
            )
        }.subscribe(realityDialogScheduled)
        // 7- Combine both conditions and call the API with the current session
        Observable.merge(requestCheck, sendRequest).filter {
            // Both triggers are dropped without a valid session, and a null session is filtered
            // out before the non-null assertions below.
            sessionStore.isValidSession()
        }.map {
            sessionStore.getSession()?.let { Optional.of(it) } ?: Optional.absent()
        }.filter {
            it.isPresent
        }.map {
            RequestRealityCheckAPICall(it.get().userId!!, it.get().userAuthToken!!, firstRequestAfterLogin = false)
        }.subscribe(realityCheckAPICall)
        // 8- Clear the pending RealityCheckRequest from background
        rcReqFrom.map {
             // Subscribed last, so the earlier steps have already read the pending flag for this
             // foreground event before it is cleared. Because rcReqFrom needs a first value from
             // realityCheckRequestedOnBackGround, foreground events before any background request
             // are ignored.
             false
        }.subscribe(realityCheckRequestedOnBackGround)
    }

    private fun onReceivingRealityCheckRequest() {
        // Cold chain: each of the two subscriptions below queries sessionStore separately for
        // every request.
        val validObservable: Observable<RealityCheckSession> = realityCheckRequested.filter {
            sessionStore.isValidSession()
        }.map {
            sessionStore.getSession()?.let { Optional.of(it) } ?: Optional.absent()
        }.filter {
            it.isPresent
        }.map {
            it.get()
        }

        // Foreground case: the API is called immediately with the current session.
        validObservable.withLatestFrom(appOnForeground) { session, appOnForeground ->
            Pair(session, appOnForeground)
        }.filter {
            it.second == true
        }.map {
            RequestRealityCheckAPICall(it.first.userId!!, it.first.userAuthToken!!,false)
        }.subscribe(realityCheckAPICall)

        // Background case: only the pending flag is set, and the call waits for the next
        // foreground event. Requests that come before any foreground or background event are
        // dropped by withLatestFrom.
        validObservable.withLatestFrom(appOnForeground) { session, appOnForeground ->
            Pair(session, appOnForeground)
        }.filter {
            it.second == false
        }.map {
            true
        }.subscribe(realityCheckRequestedOnBackGround)
    }

    private fun onReceivingRealityCheckRequestFromLogin() {
        // Login produces a call marked as first-after-login, so on(RealityCheckSuccess) schedules
        // the next check without showing the dialog.
        userLoggedIn.filter {
            sessionStore.isValidSession()
        }.map {
            sessionStore.getSession()!!
        }.distinct().map {
            RequestRealityCheckAPICall(it.userId!!, it.userAuthToken!!, true)
        }.subscribe(realityCheckAPICall)
    }

    @Subscribe
    fun on(event: RealityCheckFailure) {
        // Example: a 500 reschedules in 15 minutes, while a 401 or a missing code schedules
        // nothing; the callback is told of every failure.
        if(event.httpCode != null) {
            if(event.httpCode == null || event.httpCode != HTTP_UNAUTHORIZED)
                bus.post(RealityDialogSchedule(DEFAULT_CHECK_INTERVAL_MINUTES))
        }

        callback.onRealityCheckError(RealityCheckAPIError(event.httpCode, event.authStatus, event.errorBody))
    }

    @Subscribe
    fun on(event: RealityCheckSuccess) {
        val response = event.doc
        // Destructured by position from the response's component functions, so the order of these
        // names must follow the order of its declaration.
        val (text, firstValue, secondValue, interval, date) = response
        val hasBody =
            text != null && firstValue != null && secondValue != null && date != null
        val hasInterval = interval != null && interval > 0
        // Example: an interval of 30 schedules the next check in 30 minutes; null, 0 or a negative
        // value falls back to 15.
        var checkInterval = DEFAULT_CHECK_INTERVAL_MINUTES
        if (interval != null && interval > 0) {
            checkInterval = interval
        }
        bus.post(RealityDialogSchedule(checkInterval))
        // The dialog needs a full body and a positive interval, and it is never shown for the
        // first call after login.
        if (hasBody && !event.firstRequestAfterLogin && hasInterval) {
            bus.post(ShowRealityCheckDialog(event.doc))
        }
    }

    @Subscribe
    fun on(e: RequestRealityCheckAPICall) {
        // This handler only starts the request and does not read any result.
        apiClient.getRealityCheck(e.userId, e.userAuthToken, e.firstRequestAfterLogin)
    }

    @Subscribe
    fun on(e: RealityDialogSchedule) {
        // Without a valid session no further check is queued, which stops the cycle.
        if(sessionStore.isValidSession()) {
            // Example: a time of 15 minutes becomes a delay of 900000 ms, and every scheduled
            // request is posted under the same fixed key.
            bus.postFutureUnique(
                RequestRealityCheck,
                TimeUnit.MINUTES.toMillis(e.time.toLong()),
                "RealityCheckDialog"
            )
        }
    }
}
