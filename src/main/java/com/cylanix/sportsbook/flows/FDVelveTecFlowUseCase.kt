/*
 * Turns bus events into a chain of geolocation steps, and each step's result goes back out through
 * subjects built on the same bus. A state or product-area change, a changed session or a retry
 * becomes an FDGeolocateUser attempt. With a valid session, an FDGeolocateUser becomes an
 * FDStartGeolocation request, and each FDStartGeolocation posts a JWT lookup. A missing JWT or an
 * expiry warning, with location on and permitted, becomes a VelveTec attempt. That attempt
 * triggers a license lookup, and the license finally triggers RequestVelveTecGeolocation. All
 * wiring happens once in init, and most steps pair events with the latest state, session or
 * product area, so they stay silent until those have emitted.
 */
package com.cylanix.sportsbook.flows

import com.cylanix.android.core.FutureEventBus
import com.cylanix.sportsbook.analytics.AppMonitor
import com.cylanix.sportsbook.analytics.HandlingHint
import com.cylanix.sportsbook.core.config.AppStateProvider
import com.cylanix.sportsbook.core.data.FDSessionStore
import com.cylanix.sportsbook.events.FDFindLastKnownGeolocationStatus
import com.cylanix.sportsbook.events.FDFindLicenseEvent
import com.cylanix.sportsbook.events.FDGeolocateUser
import com.cylanix.sportsbook.events.FDGeolocationAboutToExpire
import com.cylanix.sportsbook.events.FDLicenseAvailable
import com.cylanix.sportsbook.events.FDNoSuccessfulJWTFound
import com.cylanix.sportsbook.events.FDSessionAvailable
import com.cylanix.sportsbook.events.FDStartVelveTecGeolocation
import com.cylanix.sportsbook.events.FDStartGeolocation
import com.cylanix.sportsbook.events.InvalidateCurrentGeolocation
import com.cylanix.sportsbook.events.Logout
import com.cylanix.sportsbook.events.RequestVelveTecGeolocation
import com.cylanix.sportsbook.events.StateAvailable

import io.reactivex.Observable
import io.reactivex.RxSinkStickySubject
import io.reactivex.RxSinkSubject
import io.reactivex.RxSourceSubject
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.subjects.Subject

import java.util.concurrent.TimeUnit

/**
 * Uses config only for the location-services and permission checks. fdSessionStore supplies
 * session validity, read when each event arrives, and the ids logged on logout.
 */
class FDVelveTecFlowUseCase(
    private val bus: FutureEventBus,
    private val config: AppStateProvider,
    private val fdSessionStore: FDSessionStore
) {
    // user sessions can and will change, so the session source is replaced on logout
    var session: Subject<FDSessionAvailable> = RxSourceSubject(bus, FDSessionAvailable::class.java).subject()
    /**
     * Source subjects, one per event class read from the bus; a class can have several subscribers
     * below, each with its own filters.
     */
    private val license: Subject<FDLicenseAvailable> = RxSourceSubject(bus, FDLicenseAvailable::class.java).subject()
    private val stateAvailable: Subject<StateAvailable> = RxSourceSubject(bus, StateAvailable::class.java).subject()
    private val productAreaChanged: Subject<ProductAreaChangedEvent> =
        RxSourceSubject(bus, ProductAreaChangedEvent::class.java).subject()
    private val velvetecUser: Subject<FDStartVelveTecGeolocation> = RxSourceSubject(bus, FDStartVelveTecGeolocation::class.java).subject()
    /**
     * Carries InvalidateCurrentGeolocation events; only retries whose licenseName matches the
     * latest state go on.
     */
    private val retryGeolocation: Subject<InvalidateCurrentGeolocation> = RxSourceSubject(bus, InvalidateCurrentGeolocation::class.java).subject()
    private val geolocateUser: Subject<FDGeolocateUser> = RxSourceSubject(bus, FDGeolocateUser::class.java).subject()
    private val startGeolocation: Subject<FDStartGeolocation> = RxSourceSubject(bus, FDStartGeolocation::class.java).subject()
    private val geolocationAboutToExpire: Subject<FDGeolocationAboutToExpire> =
        RxSourceSubject(bus, FDGeolocationAboutToExpire::class.java).subject()
    private val noJWTfound: Subject<FDNoSuccessfulJWTFound> = RxSourceSubject(bus, FDNoSuccessfulJWTFound::class.java).subject()
    private val logout: Subject<Logout> = RxSourceSubject(bus, Logout::class.java).subject()

    /**
     * Sink subjects: flows subscribe them as observers to hand results to the bus. The last two
     * use the sticky variant.
     */
    private val findLastKnownLocationStatus: Subject<FDFindLastKnownGeolocationStatus> = RxSinkSubject(bus)
    private val attemptGeolocateUser: Subject<FDGeolocateUser> = RxSinkSubject(bus)
    private val attemptVelveTecUser: Subject<FDStartVelveTecGeolocation> = RxSinkSubject(bus)
    private val findLicense: Subject<FDFindLicenseEvent> = RxSinkSubject(bus)
    private val requestGeolocation: Subject<FDStartGeolocation> = RxSinkStickySubject(bus)
    private val requestVelveTecGeolocation: Subject<RequestVelveTecGeolocation> = RxSinkStickySubject(bus)

    /**
     * A start-geolocation request whose product area is outside this list is dropped and logged.
     */
    private val validProductAreas: List<ProductArea> = listOf(ProductArea.Sportsbook, ProductArea.Casino)
    /**
     * Several events feed more than one flow with filters that exclude each other. FDGeolocateUser
     * is split by session validity, session events by hasChanged, and FDNoSuccessfulJWTFound three
     * ways by location services and permissions.
     */
    init {
        on_state_change_or_product_change_try_to_geolocate_user()
        on_session_change_when_state_available_try_to_geolocate_user()
        on_retry_geolocation_when_state_available_try_to_geolocate_user()
        on_find_geolocation_with_no_session_send_error()
        on_find_geolocation_with_session_then_start_geolocation_flow()
        on_start_geolocation_flow_then_find_last_successful_jwt()
        on_no_successful_jwt_with_no_location_services_send_error()
        on_no_successful_jwt_with_no_location_permissions_send_error()
        on_no_successful_jwt_with_location_services_and_permissions_then_attempt_geolocation()
        on_session_available_find_user_location()
        on_try_to_geolocate_user_find_requested_state_license()
        on_all_criteria_met_request_geolocation_with_velvetec()
        // A burst of Logout events less than one second apart is logged once, after a quiet
        // second. The ids are read from the session store when each logout arrives, before the
        // delay.
        logout.map {
                // userId is turned into a string; sessionId is used as the store returns it.
                mapOf("userId" to fdSessionStore.getUserId().toString(), "sessionId" to fdSessionStore.getSessionId())
            }
            .debounce(1, TimeUnit.SECONDS)
            .doOnNext {
                AppMonitor.instance.logEvent(
                    "Logout",
                    it,
                    HandlingHint.DIAGNOSTIC
                )
            }
            .subscribe()
        logout.subscribe {
            session = RxSourceSubject(bus, FDSessionAvailable::class.java).subject()
        }
    }

    private fun on_all_criteria_met_request_geolocation_with_velvetec() {
        // License events are dropped until stateAvailable, session and velvetecUser have each
        // emitted at least once. After that, each license event pairs with their latest values.
        license.withLatestFrom(stateAvailable, session, velvetecUser, allCriteriaMetCombiner())
            .filter {
                // Only tuples passing the check become a VelveTec geolocation request.
                criteriaMet(it)
            }
            .map {
                requestVelveTecFrom(it)
            }
            .subscribe(requestVelveTecGeolocation)
    }

    /**
     * The counterpart of the flow below: a geolocate request with no valid session is answered
     * with an error posted straight to the bus.
     */
    private fun on_find_geolocation_with_no_session_send_error() {
        geolocateUser
            .filter {
                !fdSessionStore.isValidSession()
            }
            .map {
                noSessionFailureFrom(it)
            }
            .subscribe { bus.post(it) }
    }

    private fun on_find_geolocation_with_session_then_start_geolocation_flow() {
        geolocateUser
            .filter {
                // Runs for every FDGeolocateUser, including those the session check then drops.
                AppMonitor.instance.logEvent(
                    name = "Handling Geolocate User",
                    data = mapOf("id" to it.id),
                    hint = HandlingHint.DIAGNOSTIC
                )
                // This is the opposite of the check in the no-session flow, so each request takes
                // exactly one of the two paths. Passing requests still wait until stateAvailable,
                // session and productAreaChanged have each emitted.
                fdSessionStore.isValidSession()
            }
            .withLatestFrom(stateAvailable, session, productAreaChanged, startGeolocationCombiner())
            .map { startGeolocationFrom(it) }
            .filter {
                // apply returns the boolean unchanged and only adds a log when it is false.
                validProductAreas.contains(it.productArea).apply {
                    if (!this) AppMonitor.instance.logEvent(
                        name = "Start Geolocation Product Area Invalid",
                        data = mapOf("productArea" to it.productArea.toString()),
                        hint = HandlingHint.DIAGNOSTIC
                    )
                }
            }
            .subscribe(requestGeolocation)
    }

    private fun on_no_successful_jwt_with_location_services_and_permissions_then_attempt_geolocation() {
        // An expiry warning enters the same path as a missing JWT, but its failed location checks
        // only log and post no error event.
        Observable.merge(
            noJWTfound.map { noJwtToFound(it) },
            geolocationAboutToExpire.map { expiryToFound(it) }
        )
            .filter { config.hasLocationOn().apply {
                if (!this) AppMonitor.instance.logEvent(
                    name = "No JWT Location Services Off",
                    hint = HandlingHint.DIAGNOSTIC
                )
            } }
            .filter { config.hasLocationPermissions().apply {
                if (!this) AppMonitor.instance.logEvent(
                    name = "No JWT Location Permission Denied",
                    hint = HandlingHint.DIAGNOSTIC
                )
            } }
            .withLatestFrom(startGeolocation, stateAvailable, session, attemptCombiner())
            .filter {
                // Events reach here only after startGeolocation, stateAvailable and session have
                // each emitted; the tuple carries their latest values.
                attemptReady(it)
            }
            .map {
                attemptStartGeolocation(it)
            }
            .map {
                attemptVelveTecFrom(it)
            }
            .subscribe(attemptVelveTecUser)
    }

    /**
     * Fires only when services are on but permission is missing, so it never overlaps the
     * services-off error.
     */
    private fun on_no_successful_jwt_with_no_location_permissions_send_error() {
        noJWTfound.filter { config.hasLocationOn() }
            .filter { !config.hasLocationPermissions() }
            .map {
                permissionsErrorFrom(it)
            }
            .subscribe { bus.post(it) }
    }

    /**
     * Services off takes priority: the permission state is not checked here.
     */
    private fun on_no_successful_jwt_with_no_location_services_send_error() {
        noJWTfound.filter { !config.hasLocationOn() }
            .map { servicesErrorFrom(it) }
            .subscribe { bus.post(it) }
    }

    private fun on_retry_geolocation_when_state_available_try_to_geolocate_user() {
        // For example, a retry naming license X while the latest state is Y is dropped; retries
        // before any StateAvailable are dropped too.
        retryGeolocation.withLatestFrom(stateAvailable) { geolocation, available -> Pair(geolocation, available) }
            .filter { (geolocation, available) ->
                geolocation.licenseName == available.state &&
                        fdSessionStore.isValidSession()
            }
            .map {
                retryLicenseName(it)
            }
            .map {
                retryGeolocateUserFrom(it)
            }
            .subscribe(attemptGeolocateUser)
    }

    private fun on_session_available_find_user_location() {
        // An unchanged, valid session asks for the last known location status. A changed one
        // instead goes to the geolocate attempt in the next flow.
        session
            .filter {
                fdSessionStore.isValidSession() &&
                        !it.hasChanged
            }
            .withLatestFrom(stateAvailable, productAreaChanged, sessionCombiner())
            .map {
                lastKnownStatusFrom(it)
            }
            .subscribe(findLastKnownLocationStatus)
    }

    private fun on_session_change_when_state_available_try_to_geolocate_user() {
        session.filter { fdSessionStore.isValidSession() && it.hasChanged }
            .map { changeGeolocateUserFrom(it) }
            .subscribe(attemptGeolocateUser)
    }


    private fun on_start_geolocation_flow_then_find_last_successful_jwt() {
        // Reacts to every FDStartGeolocation on the bus, not only those this class requests, and
        // posts the JWT lookup directly.
        startGeolocation
            .map {
                findJwtFrom(it)
            }
            .subscribe { bus.post(it) }
    }

    private fun on_state_change_or_product_change_try_to_geolocate_user() {
        // Emits only once both sides have a value, then again whenever either one emits. State
        // events that fail stateChanged neither trigger an attempt nor update the state paired
        // with later product-area changes.
        Observables
            .combineLatest(
                stateAvailable.filter { stateChanged(it) },
                productAreaChanged
            )
            .filter { fdSessionStore.isValidSession() }
            .map { stateChangeGeolocateUserFrom(it) }
            .subscribe(attemptGeolocateUser)
    }

    private fun on_try_to_geolocate_user_find_requested_state_license() {
        // Each VelveTec attempt becomes a license lookup, whose answer feeds the final flow.
        velvetecUser
            .map { findLicenseFrom(it) }
            .subscribe(findLicense)
    }

    // The steps of the flows above; each stands as its own function object in this package.
    private fun allCriteriaMetCombiner() = AllCriteriaMetTupleCombiner<Any, Any, Any, Any, Any>()
    /**
     * These vals are declared below init, so they are assigned after the wiring calls run. The
     * flows read them only inside their lambdas, when an event arrives. The combiner functions
     * create a new instance each call, and each is called once during wiring.
     */
    private val criteriaMet = AllCriteriaMetCheck
    private val requestVelveTecFrom = AllCriteriaMetRequest
    private val noSessionFailureFrom = NoSessionErrorMapper
    private fun startGeolocationCombiner() = FindGeolocationTupleCombiner<Any, Any, Any, Any, Any>()
    private val startGeolocationFrom = FindGeolocationStartMapper
    private val noJwtToFound = NoJwtToFoundGeolocation
    private val expiryToFound = GeolocationAboutToExpireToFound
    private fun attemptCombiner() = NoJwtTupleCombiner<Any, Any, Any, Any, Any>()
    private val attemptReady = NoJwtCriteriaCheck
    private val attemptStartGeolocation = NoJwtStartGeolocationSelector
    private val attemptVelveTecFrom = StartToVelveTecMapper
    private val permissionsErrorFrom = NoLocationPermissionsErrorMapper
    private val servicesErrorFrom = NoLocationServicesErrorMapper
    private val retryLicenseName = RetryReasonExtractor
    private val retryGeolocateUserFrom = StringToGeolocateUser
    private fun sessionCombiner() = SessionStateProductCombiner<Any, Any, Any, Any>()
    private val lastKnownStatusFrom = LastKnownGeolocationStatusMapper
    private val changeGeolocateUserFrom = SessionChangedGeolocateMapper
    private val findJwtFrom = StartGeolocationToJwtMapper
    private val stateChangeGeolocateUserFrom = StateChangedGeolocateMapper
    private val findLicenseFrom = GeolocationToLicenseEventMapper
    private val stateChanged = StateHasChangedSelector
}
