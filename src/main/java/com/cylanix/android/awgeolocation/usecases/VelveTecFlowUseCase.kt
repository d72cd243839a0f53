/*
 * Drives a geolocation request through events read from and posted back to the bus. Source
 * subjects take events of one type from the bus, RxJava chains built in init join each trigger
 * with the latest region, session and product area, and results go into sink subjects built on the
 * same bus. A GeolocateUser with a valid session becomes a StartGeolocation, which passes
 * location-service and permission checks and then posts an IN_PROGRESS status asking for the last
 * successful JWT. A NoSuccessfulJWTFound or GeolocationAboutToExpire then yields a
 * StartVelveTecGeolocation, which asks for a license, and a matching LicenseAvailable yields a
 * RequestVelveTecGeolocation. Most chains use withLatestFrom, so a trigger arriving before the
 * region, session or product area it needs is dropped with no report, while failed checks report
 * to the stored callback with the flow identifier.
 */
package com.cylanix.android.awgeolocation.usecases

import androidx.annotation.VisibleForTesting
import com.cylanix.android.awgeolocation.callbackdata.GeolocationError
import com.cylanix.libs.geolocationsdk.config.ProductArea
import com.cylanix.libs.geolocationsdk.config.ProductAreaChangedEvent
import com.cylanix.android.awgeolocation.events.CurrentGeolocationInvalidated
import com.cylanix.android.awgeolocation.events.FindLastKnownGeolocationStatus
import com.cylanix.android.awgeolocation.events.FindLastSuccessfulJWT
import com.cylanix.android.awgeolocation.events.FindLicenseEvent
import com.cylanix.android.awgeolocation.events.GeolocateUser
import com.cylanix.android.awgeolocation.events.GeolocationAboutToExpire
import com.cylanix.android.awgeolocation.events.LicenseAvailable
import com.cylanix.android.awgeolocation.events.LocationPermissionsNotGrantedErrorIGTReporter
import com.cylanix.android.awgeolocation.events.LocationServicesOffErrorIGTReporter
import com.cylanix.libs.geolocationsdk.events.Logout
import com.cylanix.android.awgeolocation.events.NoSessionGeoFailure
import com.cylanix.android.awgeolocation.events.NoSuccessfulJWTFound
import com.cylanix.android.awgeolocation.events.RegionAvailable
import com.cylanix.android.awgeolocation.events.RequestVelveTecGeolocation
import com.cylanix.android.awgeolocation.events.SessionAvailable
import com.cylanix.android.awgeolocation.events.StartVelveTecGeolocation
import com.cylanix.android.awgeolocation.events.StartGeolocation
import com.cylanix.libs.geolocationsdk.velvetec.LocationStatus
import com.cylanix.android.awgeolocation.logging.DetailedInfoEvent
import com.cylanix.android.awgeolocation.logging.IAttributeProvider
import com.cylanix.android.awgeolocation.logging.ILogHandler
import com.cylanix.android.awgeolocation.permissions.IAppStateProvider
import com.cylanix.android.awgeolocation.session.IGeolocationSessionStore
import com.cylanix.android.awgeolocation.store.ICallbackStore
import com.cylanix.android.awsdkutils.arch.utils.QuadTuple
import com.cylanix.android.awsdkutils.eventbus.FutureEventBus
import io.reactivex.Observable
import io.reactivex.SdkUtilsRxSinkStickySubject
import io.reactivex.SdkUtilsRxSinkSubject
import io.reactivex.SdkUtilsRxSourceSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit

/**
 * VelveTecFlowUseCase is a class which represents the flow of the SDK.  As events occur in various
 * classes, events are posted to the event-bus.  VelveTecFlowUseCase is one of the classes which
 * holds subscribers to listen to events and trigger events on the bus.
 * The VelveTecFlowUseCase class listens for events being emitted on the event-bus and triggers
 * events using common reactive patterns.  A typical flow would be:
 *  1. App calls geolocateUser - on_find_geolocation_with_session_then_start_geolocation_flow constructs a
 *     startGeolocation object
 *  2. startGeolocation posted to bus. on_start_geolocation_flow_check_location_services_and_permissions_then_attempt_get_jwt_from_cache checks
 *     location services are on and validates permissions, then posts an in-progress status change
 *     asking for the last successful JWT
 */
class VelveTecFlowUseCase(
    private val bus: FutureEventBus,
    private val config: IAppStateProvider,
    private val sessionStore: IGeolocationSessionStore,
    private val callbackStore: ICallbackStore,
    private val logHandler: ILogHandler
) {

    // ----------------------------------------------------------------------------------------- //
    //region Buses and flow data
    // ----------------------------------------------------------------------------------------- //

    @VisibleForTesting
    internal var session: Subject<SessionAvailable> =
        SdkUtilsRxSourceSubject(bus, SessionAvailable::class.java).subject()

    /**
     * The only trigger of the final criteria check: each LicenseAvailable is compared against the
     * latest region, session, product area and VelveTec attempt.
     */
    private val license: Subject<LicenseAvailable> =
       SdkUtilsRxSourceSubject(bus, LicenseAvailable::class.java).subject()

    /**
     * Its latest value is joined by withLatestFrom into the geolocate, no-JWT, retry and license
     * chains, so until one RegionAvailable arrives none of them pass anything on.
     */
    private val regionAvailable: Subject<RegionAvailable> =
        SdkUtilsRxSourceSubject(bus, RegionAvailable::class.java).subject()

    /**
     * Only currentProductArea of the latest event is read; it sets the StartGeolocation product
     * area and is checked again in the final criteria match.
     */
    private val productAreaChanged: Subject<ProductAreaChangedEvent> =
        SdkUtilsRxSourceSubject(bus, ProductAreaChangedEvent::class.java).subject()

    /**
     * Read by two chains: each event triggers a FindLicenseEvent, and the latest one is the
     * attempt that every later LicenseAvailable is compared against.
     */
    private val velvetecUser: Subject<StartVelveTecGeolocation> =
        SdkUtilsRxSourceSubject(bus, StartVelveTecGeolocation::class.java).subject()

    /**
     * Leads to a retry only when its licenseName equals the latest available region and the
     * session store reports a valid session.
     */
    private val retryGeolocation: Subject<CurrentGeolocationInvalidated> =
        SdkUtilsRxSourceSubject(bus, CurrentGeolocationInvalidated::class.java).subject()

    /**
     * Each GeolocateUser is read by two chains that filter on opposite results of
     * sessionStore.hasValidSession(), called once in each.
     */
    private val geolocateUser: Subject<GeolocateUser> =
        SdkUtilsRxSourceSubject(bus, GeolocateUser::class.java).subject()

    /**
     * Reads StartGeolocation events from the bus, the same type requestGeolocation emits; each one
     * drives the service and permission checks, and its latest value is matched in the no-JWT
     * chain.
     */
    private val startGeolocation: Subject<StartGeolocation> =
        SdkUtilsRxSourceSubject(bus, StartGeolocation::class.java).subject()

    /**
     * Merged with noJWTfound, so an expiring geolocation and a missing JWT lead to the same new
     * VelveTec attempt.
     */
    private val geolocationAboutToExpire: Subject<GeolocationAboutToExpire> =
        SdkUtilsRxSourceSubject(bus, GeolocationAboutToExpire::class.java).subject()

    private val noJWTfound: Subject<NoSuccessfulJWTFound> =
        SdkUtilsRxSourceSubject(bus, NoSuccessfulJWTFound::class.java).subject()

    /**
     * Has two independent subscriptions in init: one logs "Logout" through a 1-second debounce, so
     * three Logout events within half a second are logged once after a second of quiet; the other
     * replaces the session subject on every event.
     */
    private val logout: Subject<Logout> =
        SdkUtilsRxSourceSubject(bus, Logout::class.java).subject()

    private val findLastKnownLocationStatus: Subject<FindLastKnownGeolocationStatus> =
        SdkUtilsRxSinkSubject(bus)

    /**
     * Target of the retry chain; receives a GeolocateUser that keeps the invalidated geolocation's
     * flow identifier.
     */
    private val attemptGeolocateUser: Subject<GeolocateUser> =
        SdkUtilsRxSinkSubject(bus)

    /**
     * Target of the no-JWT chain; it emits StartVelveTecGeolocation, the same type velvetecUser
     * reads from the bus.
     */
    private val attemptVelveTecUser: Subject<StartVelveTecGeolocation> =
        SdkUtilsRxSinkSubject(bus)

    /**
     * Receives one FindLicenseEvent per StartVelveTecGeolocation, carrying that attempt's region,
     * product area and flow identifier.
     */
    private val findLicense: Subject<FindLicenseEvent> =
        SdkUtilsRxSinkSubject(bus)

    /**
     * Unlike the plain sink subjects above, StartGeolocation and RequestVelveTecGeolocation go
     * out through sticky sinks.
     */
    private val requestGeolocation: Subject<StartGeolocation> =
        SdkUtilsRxSinkStickySubject(bus)

    /**
     * Receives a RequestVelveTecGeolocation only after all five criteria in the license chain
     * match.
     */
    private val requestVelveTecGeolocation: Subject<RequestVelveTecGeolocation> =
        SdkUtilsRxSinkStickySubject(bus)

    //endregion

    private val validProductAreas = ProductArea.values().filter { it != ProductArea.Unknown }

    /**
     * Each call below builds and subscribes one chain, reading the subject fields as they stand at
     * construction.
     */
    init {
        on_retry_geolocation_when_region_available_try_to_geolocate_user()
        on_find_geolocation_with_no_session_send_error()
        on_find_geolocation_with_session_then_start_geolocation_flow()
        on_start_geolocation_flow_check_location_services_and_permissions_then_attempt_get_jwt_from_cache()
        on_no_successful_jwt_then_attempt_geolocation()
        on_try_to_geolocate_user_find_requested_region_license()
        // The last stage of the flow and the only chain that emits RequestVelveTecGeolocation.
        on_all_criteria_met_request_geolocation_with_velvetec()

        //session has been invalidated - need to create a new subject for session
        logout
            .debounce(1, TimeUnit.SECONDS)
            .doOnNext { callbackStore.getCallback()?.logEvent("Logout") }
            .subscribe()

        // Unlike the debounced log above, this acts on every Logout with no delay, putting a fresh
        // SessionAvailable subject in the session field.
        logout
            .subscribe {
                session = SdkUtilsRxSourceSubject(bus, SessionAvailable::class.java).subject()
            }
    }

    // ----------------------------------------------------------------------------------------- //
    //region Criteria for VelveTec request geolocation
    //If license, region, session and productArea all match the attempt -> request geolocation
    // ----------------------------------------------------------------------------------------- //

    private fun on_all_criteria_met_request_geolocation_with_velvetec() {
        // License is the only trigger. withLatestFrom drops any LicenseAvailable that arrives
        // before region, session, product area and a StartVelveTecGeolocation have each emitted
        // at least once, and it reports nothing for them.
        license
            .withLatestFrom(
                regionAvailable,
                session,
                productAreaChanged,
                velvetecUser
            ) { licenseData, regionAvailable, sessionData, productArea, attemptGeo ->
                FlowDataLicenseCriteriaMatcher(
                    licenseData,
                    regionAvailable.region,
                    sessionData,
                    productArea.currentProductArea,
                    attemptGeo
                )
            }
            .filter { (licenseData, region, sessionData, product, attemptGeo) ->
                val regionMatchesAttemptGeo = attemptGeo.region == region
                // Each check compares values from the latest events; for example, an attempt for
                // region A and a license for region B while RegionAvailable says A fails only
                // regionMatchesLicense.
                val regionMatchesLicense = licenseData.region == region
                // An attempt made under session s1 fails here once the latest SessionAvailable
                // carries s2.
                val sessionIdMatches = attemptGeo.sessionId == sessionData.sessionId
                val productMatchesAttemptGeo = attemptGeo.productArea == product
                // Product area is checked on both sides against currentProductArea of the latest
                // ProductAreaChangedEvent.
                val productMatchesLicense = licenseData.productArea == product

                val criteriaMet = regionMatchesAttemptGeo
                        && regionMatchesLicense
                        && sessionIdMatches
                        && productMatchesAttemptGeo
                        && productMatchesLicense

                // On failure the stored callback, if any, gets the attempt's region, product code
                // and flow identifier with a MissingData message listing each check as true or
                // false, and the event goes no further.
                if (!criteriaMet) {
                    callbackStore.getCallback()?.locationFailureWithFlowIdentifier(
                        attemptGeo.region,
                        attemptGeo.productArea.code,
                        GeolocationError.MissingData(
                            """Geolocation Criteria Not Met
                    |${mapOf(
                                "regionMatchesAttemptGeo" to regionMatchesAttemptGeo.toString(),
                                "regionMatchesLicense" to regionMatchesLicense.toString(),
                                "productMatchesAttemptGeo" to productMatchesAttemptGeo.toString(),
                                "productMatchesLicense" to productMatchesLicense.toString(),
                                "sessionIdMatches" to sessionIdMatches.toString()
                            )}
                            """.trimMargin()
                        ),
                        attemptGeo.flowIdentifier
                    )
                }
                criteriaMet
            }
            .map { (licenseData, region, sessionData, product, attemptGeo) ->
                RequestVelveTecGeolocation(
                    region,
                    licenseData.license,
                    sessionData.userId,
                    sessionData.sessionId,
                    attemptGeo.region,
                    product,
                    attemptGeo.flowIdentifier
                )
            }
            .subscribe(requestVelveTecGeolocation)
    }

    //endregion

    // ----------------------------------------------------------------------------------------- //
    //region Error if geolocate called without session
    // ----------------------------------------------------------------------------------------- //

    private fun on_find_geolocation_with_no_session_send_error() {
        // Needs no region, session or product area events: with no valid session it posts
        // NoSessionGeoFailure straight to the bus with the request's flow identifier.
        geolocateUser
            .filter { !sessionStore.hasValidSession() }
            .map { NoSessionGeoFailure(it.flowIdentifier) }
            .subscribe { bus.post(it) }
    }

    //endregion

    // ----------------------------------------------------------------------------------------- //
    //region Geolocate User
    //If a session exists, we have an available region, and productArea, then start geolocation flow
    // ----------------------------------------------------------------------------------------- //

    private fun on_find_geolocation_with_session_then_start_geolocation_flow() {
        // The logEvent call sits inside the filter, so every GeolocateUser is logged with its
        // flowUUID, including those this chain then drops for lacking a session.
        geolocateUser
            .filter { findGeolocation ->
                callbackStore.getCallback()?.logEvent("GeolocateUser", mapOf("id" to findGeolocation.flowIdentifier.flowUUID))
                sessionStore.hasValidSession()
            }
            .withLatestFrom(
                regionAvailable,
                session,
                productAreaChanged
            ) { findGeolocation, regionAvailable, sessionData, productAreaChanged ->
                QuadTuple(
                    regionAvailable.region,
                    sessionData.sessionId,
                    productAreaChanged.currentProductArea,
                    findGeolocation.flowIdentifier
                )
            }
            .map { QuadTuple ->
                StartGeolocation(
                    QuadTuple.component1(),
                    QuadTuple.component2(),
                    QuadTuple.component3(),
                    QuadTuple.component4()
                )
            }
            .filter { findGeolocation ->
                val valid = validProductAreas.contains(findGeolocation.productArea)
                // Unknown is the only excluded product area, so a request made while the latest
                // product area is Unknown is reported and dropped; one made before any
                // ProductAreaChangedEvent never reaches this point.
                if (!valid) {
                    callbackStore.getCallback()?.locationFailureWithFlowIdentifier(
                        findGeolocation.region,
                        findGeolocation.productArea.code,
                        GeolocationError.MissingData(
                            """Start Geolocation Product Area Invalid
                        |${mapOf(
                                "productArea" to findGeolocation.productArea.toString()
                            )}""".trimMargin()
                        ),
                        findGeolocation.flowIdentifier
                    )
                }
                valid
            }
            .subscribe(requestGeolocation)
    }

    //endregion

    // ----------------------------------------------------------------------------------------- //
    //region Start Geolocation Flow
    //Check for permissions and services.  If all is well, request a JWT
    // ----------------------------------------------------------------------------------------- //

    private fun on_start_geolocation_flow_check_location_services_and_permissions_then_attempt_get_jwt_from_cache() {
        // Logs LOCATE_USER with the flow identifier's force flag for every StartGeolocation,
        // before any check runs.
        startGeolocation
            .filter { startGeolocation ->
                logHandler.log(
                    DetailedInfoEvent.LOCATE_USER,
                    startGeolocation.flowIdentifier,
                    IAttributeProvider { mapOf("force" to startGeolocation.flowIdentifier.force) }
                )

                // Location services are checked first; when they are off the element stops here,
                // so permissions are not checked and only the services error is reported.
                val yes = config.hasLocationOn()
                if (!yes) {
                    callbackStore.getCallback()?.locationFailureWithFlowIdentifier(
                        startGeolocation.region,
                        startGeolocation.productArea.code,
                        GeolocationError.NoLocationServices,
                        startGeolocation.flowIdentifier
                    )
                    // Besides the callback, a reporter event with the same flow identifier is
                    // posted to the bus.
                    bus.post(LocationServicesOffErrorIGTReporter(startGeolocation.flowIdentifier))
                }
                yes
            }
            .filter {
                // Reached only when location services are on.
                val yes = config.hasLocationPermissions()
                if (!yes) {
                    callbackStore.getCallback()?.locationFailureWithFlowIdentifier(
                        it.region,
                        it.productArea.code,
                        GeolocationError.LocationPermissions,
                        it.flowIdentifier
                    )
                    // Mirrors the services branch: callback with LocationPermissions, then a
                    // reporter event on the bus.
                    bus.post(LocationPermissionsNotGrantedErrorIGTReporter(it.flowIdentifier))
                }
                yes
            }
            .map {
                // The status change is posted from inside map, and subscribe() with no consumer
                // keeps the chain active; the IN_PROGRESS status carries a FindLastSuccessfulJWT
                // request with region, session id, product code and flow identifier.
                bus.post(
                    GeolocationStatusChange(
                        LocationStatus.IN_PROGRESS,
                        it.region,
                        it.productArea.code,
                        it.flowIdentifier,
                        FindLastSuccessfulJWT(
                            it.region,
                            it.sessionId,
                            it.productArea.code,
                            it.flowIdentifier
                        )
                    )
                )
            }
            .subscribe()
    }

    //endregion

    // ----------------------------------------------------------------------------------------- //
    //region If no successful JWT was found or the geolocation is about to expire, try again
    // ----------------------------------------------------------------------------------------- //
    private fun on_no_successful_jwt_then_attempt_geolocation() {
        // A missing cached JWT and a soon-to-expire geolocation both lead to a new VelveTec
        // attempt. They are mapped to the same shape so one check serves both.
        Observable.merge(
            noJWTfound.map {
                // Only session id, region and product are kept from either event, so the merged
                // stream has one shape.
                FlowDataFoundGeolocation(it.sessionId, it.region, it.product)
            },
            geolocationAboutToExpire.map {
                FlowDataFoundGeolocation(it.sessionId, it.region, it.product)
            }
        ).withLatestFrom(
            startGeolocation,
            regionAvailable,
            session
        ) { foundGeolocation, findGeolocation, regionAvailable, sessionData ->
            QuadTuple(foundGeolocation, findGeolocation, regionAvailable.region, sessionData)
        }
        .filter { flowData ->
            val foundGeolocation = flowData.component1()
            // This is the latest StartGeolocation seen on the bus, not one tied to the triggering
            // event.
            val findGeolocation = flowData.component2()
            val regionMatch = flowData.component3()
            val sessionData = flowData.component4()

            // Both the triggering event and the latest StartGeolocation must match the current
            // region and session id; a NoSuccessfulJWTFound for region A while RegionAvailable
            // says B fails foundRegionMatches.
            val foundRegionMatches = foundGeolocation.region == regionMatch
            val foundSessionIdMatches = foundGeolocation.sessionId == sessionData.sessionId
            val findRegionMatches = findGeolocation.region == regionMatch
            val findSessionIdMatches = findGeolocation.sessionId == sessionData.sessionId

            val criteriaMet = foundRegionMatches
                    && foundSessionIdMatches
                    && findRegionMatches
                    && findSessionIdMatches
            // Failure is reported with the triggering event's region and product but the latest
            // StartGeolocation's flow identifier, and the event is then dropped.
            if (!criteriaMet) {
                callbackStore.getCallback()?.locationFailureWithFlowIdentifier(
                    foundGeolocation.region,
                    foundGeolocation.product,
                    GeolocationError.MissingData("""No JWT, Criteria Not Met
                    |${mapOf(
                            "foundRegionMatches" to foundRegionMatches.toString(),
                            "foundSessionIdMatches" to foundSessionIdMatches.toString(),
                            "findRegionMatches" to findRegionMatches.toString(),
                            "findSessionIdMatches" to findSessionIdMatches.toString()
                        )}
                            """.trimMargin()
                    ),
                    findGeolocation.flowIdentifier)
            }
            criteriaMet
        }
        .map { x->
            x.component2() as StartGeolocation
        }
        .map { geolocation ->
            StartVelveTecGeolocation(
                geolocation.region,
                geolocation.sessionId,
                geolocation.productArea,
                geolocation.flowIdentifier
            )
        }
        .subscribe(attemptVelveTecUser)
    }

    //endregion

    // ----------------------------------------------------------------------------------------- //
    //region Retry when the current geolocation is invalidated for the available region
    // ----------------------------------------------------------------------------------------- //

    private fun on_retry_geolocation_when_region_available_try_to_geolocate_user() {
        // Pairs each invalidation with the latest RegionAvailable: licenseName A with available
        // region A passes when a session is valid, and the GeolocateUser sent keeps the original
        // flow identifier, force flag included.
        retryGeolocation
            .withLatestFrom(regionAvailable) { something, regionAvailable ->
                Pair(something, regionAvailable)
            }
            .filter { pair ->
                pair.first.licenseName == pair.second.region
                   && sessionStore.hasValidSession()
            }
            .map { pair ->
                pair.first.flowIdentifier
            }
            .map { flowIdentifier ->
                GeolocateUser(flowIdentifier)
            }
            .subscribe(attemptGeolocateUser)
    }

    //endregion

    // ----------------------------------------------------------------------------------------- //
    //region Find the license for the requested region
    // ----------------------------------------------------------------------------------------- //

    private fun on_try_to_geolocate_user_find_requested_region_license() {
        // Every StartVelveTecGeolocation asks for a license for its region and product. The
        // criteria check then compares each LicenseAvailable against the latest
        // StartVelveTecGeolocation.
        velvetecUser
            .map { foundGeolocation ->
                FindLicenseEvent(
                    foundGeolocation.region,
                    foundGeolocation.productArea,
                    foundGeolocation.flowIdentifier
                )
            }
            .subscribe(findLicense)
    }

    //endregion
}
