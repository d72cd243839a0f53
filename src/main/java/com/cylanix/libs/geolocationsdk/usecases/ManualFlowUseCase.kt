/*
 * Chains bus events into one manual geolocation pipeline built from Rx subjects. Source subjects
 * deliver bus events of one type each, and sink subjects carry the results of each step. The init
 * block creates every subject and only then wires the flow methods, because each flow reads those
 * fields when it subscribes. Later steps combine each trigger with the most recent region, session
 * and product area through withLatestFrom, so nothing passes until each of those has emitted once.
 * Failures go to the client callback when one is registered, and some also post reporter events or
 * log entries.
 */
package com.cylanix.libs.geolocationsdk.usecases

import com.cylanix.android.awsdkutils.arch.utils.QuadTuple
import com.cylanix.android.awsdkutils.eventbus.FutureEventBus
import com.cylanix.libs.geolocationsdk.callbackdata.GeolocationError
import com.cylanix.libs.geolocationsdk.config.ProductArea
import com.cylanix.libs.geolocationsdk.config.ProductAreaChangedEvent
import com.cylanix.libs.geolocationsdk.events.CurrentGeolocationInvalidated
import com.cylanix.libs.geolocationsdk.events.FindLastSuccessfulJWT
import com.cylanix.libs.geolocationsdk.events.FindLicenseEvent
import com.cylanix.libs.geolocationsdk.events.GeolocateUser
import com.cylanix.libs.geolocationsdk.events.GeolocationAboutToExpire
import com.cylanix.libs.geolocationsdk.events.LicenseAvailable
import com.cylanix.libs.geolocationsdk.events.LocationPermissionsNotGrantedErrorIGTReporter
import com.cylanix.libs.geolocationsdk.events.LocationServicesOffErrorIGTReporter
import com.cylanix.libs.geolocationsdk.events.Logout
import com.cylanix.libs.geolocationsdk.events.NoSessionGeoFailure
import com.cylanix.libs.geolocationsdk.events.NoSuccessfulJWTFound
import com.cylanix.libs.geolocationsdk.events.RegionAvailable
import com.cylanix.libs.geolocationsdk.events.RequestGeolocation
import com.cylanix.libs.geolocationsdk.events.SessionAvailable
import com.cylanix.libs.geolocationsdk.events.StartVelveTecGeolocation
import com.cylanix.libs.geolocationsdk.events.StartGeolocation
import com.cylanix.libs.geolocationsdk.featureflagging.IFeatureFlagManager
import com.cylanix.libs.geolocationsdk.velvetec.LocationStatus
import com.cylanix.libs.geolocationsdk.logging.DetailedInfoEvent
import com.cylanix.libs.geolocationsdk.logging.IAttributeProvider
import com.cylanix.libs.geolocationsdk.logging.ILogHandler
import com.cylanix.libs.geolocationsdk.logging.InfoEvent
import com.cylanix.libs.geolocationsdk.permissions.IAppStateProvider
import com.cylanix.libs.geolocationsdk.session.IGeolocationSessionStore
import com.cylanix.libs.geolocationsdk.store.ICallbackStore

import io.reactivex.SdkUtilsRxSinkStickySubject
import io.reactivex.SdkUtilsRxSinkSubject
import io.reactivex.SdkUtilsRxSourceSubject
import io.reactivex.subjects.Subject

import java.util.concurrent.TimeUnit

/**
 * Wires bus events into the manual geolocation chain. A GeolocateUser request is checked for a
 * session, becomes StartGeolocation, and is then checked for location services and permissions
 * before a cached JWT lookup. When no JWT is found or it is about to expire, a VelveTec attempt
 * starts a license lookup. A license that matches the attempt becomes RequestGeolocation.
 */
class ManualFlowUseCase(
    private val bus: FutureEventBus,
    private val config: IAppStateProvider,
    private val sessionStore: IGeolocationSessionStore,
    private val callbackStore: ICallbackStore,
    private val logHandler: ILogHandler,
    private val featureFlagManager: IFeatureFlagManager
) {
    /**
     * A var because a Logout replaces it. The flows wired in init subscribe to the instance held
     * at that moment, so only code that reads the field later sees a replacement.
     */
    internal var session: Subject<SessionAvailable>
    private val license: Subject<LicenseAvailable>
    private val regionAvailable: Subject<RegionAvailable>
    private val productAreaChanged: Subject<ProductAreaChangedEvent>
    private val velvetecUser: Subject<StartVelveTecGeolocation>
    private val retryGeolocation: Subject<CurrentGeolocationInvalidated>
    private val geolocateUser: Subject<GeolocateUser>
    private val startGeolocation: Subject<StartGeolocation>
    private val geolocationAboutToExpire: Subject<GeolocationAboutToExpire>
    private val noJWTFound: Subject<NoSuccessfulJWTFound>
    private val logout: Subject<Logout>
    private val attemptGeolocateUser: Subject<GeolocateUser>
    private val attemptVelveTecUser: Subject<StartVelveTecGeolocation>
    private val findLicense: Subject<FindLicenseEvent>
    private val requestGeolocation: Subject<StartGeolocation>
    private val requestClientGeolocation: Subject<RequestGeolocation>
    private val validProductAreas: List<ProductArea>

    /**
     * Subjects are assigned before any flow method runs, because those methods read the fields as
     * they subscribe and would find them unset otherwise.
     */
    init {
        session = SdkUtilsRxSourceSubject(bus, SessionAvailable::class.java).subject()
        license = SdkUtilsRxSourceSubject(bus, LicenseAvailable::class.java).subject()
        regionAvailable = SdkUtilsRxSourceSubject(bus, RegionAvailable::class.java).subject()
        productAreaChanged = SdkUtilsRxSourceSubject(bus, ProductAreaChangedEvent::class.java).subject()
        velvetecUser = SdkUtilsRxSourceSubject(bus, StartVelveTecGeolocation::class.java).subject()
        retryGeolocation = SdkUtilsRxSourceSubject(bus, CurrentGeolocationInvalidated::class.java).subject()
        geolocateUser = SdkUtilsRxSourceSubject(bus, GeolocateUser::class.java).subject()
        startGeolocation = SdkUtilsRxSourceSubject(bus, StartGeolocation::class.java).subject()
        geolocationAboutToExpire = SdkUtilsRxSourceSubject(bus, GeolocationAboutToExpire::class.java).subject()
        noJWTFound = SdkUtilsRxSourceSubject(bus, NoSuccessfulJWTFound::class.java).subject()
        logout = SdkUtilsRxSourceSubject(bus, Logout::class.java).subject()
        /////////// Sinks ////////////////////////////////////////////////////////////////////////////
        attemptGeolocateUser = SdkUtilsRxSinkSubject(bus)
        attemptVelveTecUser = SdkUtilsRxSinkSubject(bus)
        findLicense = SdkUtilsRxSinkSubject(bus)
        // requestGeolocation and requestClientGeolocation use the sticky sink variant, unlike the
        // three plain sinks above. requestGeolocation carries StartGeolocation, the same event
        // type the startGeolocation source listens for.
        requestGeolocation = SdkUtilsRxSinkStickySubject(bus)
        requestClientGeolocation = SdkUtilsRxSinkStickySubject(bus)
        // Every ProductArea except Unknown. The session flow checks each StartGeolocation against
        // this list, so an Unknown area is turned into a failure rather than a geolocation.
        validProductAreas = ProductArea.values().filter { it != ProductArea.Unknown }
        //////////// Flows//////////////////////////////////////////////////////////////////////////
        on_retry_geolocation_when_region_available_try_to_geolocate_user()
        on_find_geolocation_with_no_session_send_error()
        on_find_geolocation_with_session_then_start_geolocation_flow()
        on_start_geolocation_flow_check_location_services_and_permissions_then_attempt_get_jwt_from_cache()
        on_no_successful_jwt_then_attempt_geolocation()
        on_try_to_geolocate_user_find_requested_region_license()
        on_all_criteria_met_request_geolocation_with_velvetec()
        // The debounce collapses a burst of Logout events into one log entry, emitted a second
        // after the last. For example, logouts at 0 s and 0.5 s produce a single logEvent at about
        // 1.5 s.
        logout
            .debounce(1, TimeUnit.SECONDS)
            .doOnNext { callbackStore.callback?.logEvent("Logout") }
            .subscribe()
        // On each Logout a new SessionAvailable source subject is built and stored in the field.
        // The debounced logging above is a separate subscription and is not affected.
        logout.subscribe {
            session = SdkUtilsRxSourceSubject(bus, SessionAvailable::class.java).subject()
        }
    }

    /**
     * Turns a license result into a RequestGeolocation only when it agrees with the current
     * region, session, product area and the latest VelveTec attempt.
     */
    private fun on_all_criteria_met_request_geolocation_with_velvetec() {


        // Parameters subject from requested license; its emission triggers the check
        val license: Subject<LicenseAvailable> = this.license

        // Parameters subject from current region
        val regionAvailable: Subject<RegionAvailable> = this.regionAvailable

        // Parameters subject from current session
        val session: Subject<SessionAvailable> = this.session

        // Parameters subject from current product area
        val productAreaChanged: Subject<ProductAreaChangedEvent> = this.productAreaChanged

        // Parameters subject from the latest VelveTec geolocation attempt
        val velvetecUser: Subject<StartVelveTecGeolocation> = this.velvetecUser


        // withLatestFrom drops any license that arrives before region, session, product area and a
        // VelveTec attempt have each emitted at least once.
        license
                .withLatestFrom(
                        regionAvailable,
                        session,
                        productAreaChanged,
                        velvetecUser,
                        { licenseData, regionAvailable, sessionData, productArea, attemptGeo ->
                            FlowDataLicenseCriteriaMatcher(
                                    licenseAvailable = licenseData,
                                    region = regionAvailable.region,
                                    sessionData = sessionData,
                                    product = productArea.currentProductArea,
                                    attemptGeo = attemptGeo
                            )
                        })
                .filter { (licenseData, region, session, productChanged, attemptGeo) ->

                    if (attemptGeo.processed) {
                        // The attempt has already been paired with an earlier license, so this one
                        // is dropped even if it would match. Each VelveTec attempt yields at most
                        // one RequestGeolocation.
                        return@filter false
                    } else {
                        // The flag is set on the attempt object itself, which stays the latest
                        // value for withLatestFrom. The next license checked against the same
                        // attempt therefore stops at the branch above.
                        attemptGeo.processed = true
                    }

                    // Five checks must all hold. For example, an attempt for region A with a
                    // current region of A and a license for region B gives
                    // regionMatchesLicenseData false, so allMatch is false and the license is
                    // rejected.
                    val regionMatchesCurrentRegion = attemptGeo.region == region
                    val regionMatchesLicenseData = licenseData.region == region
                    val sessionIdMatches = attemptGeo.sessionId == session.sessionId
                    val productMatchesCurrentProduct = attemptGeo.productArea == productChanged
                    val productMatchesLicenseProduct = (licenseData.productArea == productChanged)
                    val allMatch = regionMatchesCurrentRegion && regionMatchesLicenseData && sessionIdMatches && productMatchesCurrentProduct && productMatchesLicenseProduct

                    if (!allMatch) {

                        // The debug map turns the five booleans into strings, so the failure
                        // message shows which checks failed.
                        val retryGeolocationCriteriaDebugInfo = mapOf(
                                "regionMatchesAttemptGeo" to regionMatchesCurrentRegion.toString(),
                                "regionMatchesLicense" to regionMatchesLicenseData.toString(),
                                "productMatchesAttemptGeo" to productMatchesCurrentProduct.toString(),
                                "productMatchesLicense" to productMatchesLicenseProduct.toString(),
                                "sessionIdMatches" to sessionIdMatches.toString()
                        )

                        // The client callback gets a MissingData failure only when the bus holds
                        // no sticky ExecuteGeolocationRequest. When one is held, the mismatch is
                        // only logged.
                        if (bus.getStickyEvent(ExecuteGeolocationRequest::class.java) == null) {
                            // The failure is reported with the attempt's region, product code and
                            // flowIdentifier, because those describe the request the client made.
                            callbackStore.callback
                                ?.locationFailureWithFlowIdentifier(
                                    attemptGeo.region,
                                    attemptGeo.productArea.code,
                                    GeolocationError.MissingData(
                                        """Geolocation Criteria Not Met
                    |$retryGeolocationCriteriaDebugInfo
                            """.trimMargin()
                                    ),
                                    attemptGeo.flowIdentifier
                                )
                        } else {
                            // This log entry uses the license's flowIdentifier, while the callback
                            // path above uses the attempt's. The two identifiers can differ when
                            // the license answers another flow.
                            logHandler.log(InfoEvent.INVALID_LICENSE, licenseData.flowIdentifier, IAttributeProvider {
                                mapOf(
                                    "regionMatchesAttemptGeo" to regionMatchesCurrentRegion.toString(),
                                    "regionMatchesLicense" to regionMatchesLicenseData.toString(),
                                    "productMatchesAttemptGeo" to productMatchesCurrentProduct.toString(),
                                    "productMatchesLicense" to productMatchesLicenseProduct.toString(),
                                    "sessionIdMatches" to sessionIdMatches.toString()
                                )
                            })
                        }
                    }
                    // A matching tuple goes on to become a RequestGeolocation, whose licenseName
                    // is filled from the attempt's region. A mismatch ends here after the report
                    // or log above.
                    allMatch
                }
                .map { (licenseData, region, session, productChanged, attemptGeo) ->
                    RequestGeolocation(
                            region = region,
                            licenseName = attemptGeo.region,
                            userId = session.userId,
                            sessionId = session.sessionId,
                            license = licenseData.license,
                            productArea = productChanged,
                            flowIdentifier = attemptGeo.flowIdentifier,
                            featureFlagManager = featureFlagManager
                    )
                }
                .subscribe(requestClientGeolocation)
    }


    /**
     * GeolocateUser arriving with no valid session is turned into a NoSessionGeoFailure carrying
     * the same flowIdentifier and posted straight to the bus. It does not go through a sink.
     */
    private fun on_find_geolocation_with_no_session_send_error() {
        geolocateUser
                .filter { !sessionStore.hasValidSession() }
                .map { NoSessionGeoFailure(flowIdentifier = it.flowIdentifier) }
                .subscribe { bus.post(it) }
    }

    /**
     * GeolocateUser arriving with a valid session becomes a StartGeolocation built from the latest
     * region, session ID and product area. It is sent to requestGeolocation once the product area
     * is valid.
     */
    private fun on_find_geolocation_with_session_then_start_geolocation_flow() {
        geolocateUser
                .filter {
                    // The logEvent sits inside the filter, so it runs for every GeolocateUser,
                    // including ones whose session check fails here.
                    callbackStore.callback?.logEvent("GeolocateUser", mapOf("id" to it.flowIdentifier.flowUUID))
                    sessionStore.hasValidSession()
                }
                .withLatestFrom(
                        regionAvailable,
                        session,
                        productAreaChanged,
                        { findLocation, regionAvailable, sessionData, productAreaChanged ->
                            QuadTuple(regionAvailable.region, sessionData.sessionId, productAreaChanged.currentProductArea, findLocation.flowIdentifier)
                        }
                )
                .map { (region, sessionId, productArea, flowIdentifier) ->
                    StartGeolocation(region, sessionId, productArea, flowIdentifier = flowIdentifier)
                }
                .filter {
                    // With a product area of Unknown, contains returns false. The client is then
                    // told the area is invalid, and the StartGeolocation goes no further.
                    val productAreaValid = this.validProductAreas.contains(it.productArea)
                    if (!productAreaValid) {
                        callbackStore.callback
                            ?.locationFailureWithFlowIdentifier(
                                it.region,
                                it.productArea.code,
                                GeolocationError.MissingData(
                                    """Start Geolocation Product Area Invalid
                        |${mapOf("productArea" to it.productArea.toString()).toString()}""".trimMargin()
                                ),
                                it.flowIdentifier
                            )
                    }
                    // A request that passes the filter, with a valid session and a known product
                    // area, is published as a StartGeolocation.
                    productAreaValid
                }
                .subscribe(requestGeolocation)
    }


    /**
     * Each NoSuccessfulJWTFound or GeolocationAboutToExpire is checked against the latest
     * StartGeolocation, region and session. A match is turned into a StartVelveTecGeolocation that
     * triggers the license lookup.
     */
    private fun on_no_successful_jwt_then_attempt_geolocation() {
        // A missing JWT and an imminent expiry take the same path to a VelveTec attempt.
        noJWTFound
                .map { FlowDataFoundGeolocation(it.sessionId, it.region, it.product) }
                .mergeWith(
                        geolocationAboutToExpire
                                .map { FlowDataFoundGeolocation(it.sessionId, it.region, it.product) }
                )
                .withLatestFrom(
                        startGeolocation,
                        regionAvailable,
                        session,
                        { foundGeolocation, findGeolocation, regionAvailable, sessionData ->
                            QuadTuple(foundGeolocation, findGeolocation, regionAvailable.region, sessionData)
                        }
                )
                .filter { (foundGeolocation, findGeolocation, region, session) ->
                    val foundRegionMatches = foundGeolocation.region == region
                    // Both the JWT result and the StartGeolocation it answers must belong to the
                    // current region and session. A stale event from before a region or session
                    // change fails at least one of the four checks.
                    val foundSessionIdMatches = foundGeolocation.sessionId == session.sessionId
                    // For example, a StartGeolocation for region A after the current region has
                    // changed to B gives findRegionMatches false, so no VelveTec attempt starts.
                    val findRegionMatches = findGeolocation.region == region
                    val findSessionIdMatches = findGeolocation.sessionId == session.sessionId
                    val allMatch = foundRegionMatches && foundSessionIdMatches && findRegionMatches && findSessionIdMatches

                    // The map is built for every event, but it is only sent when a check fails.
                    val noJwtDebugInfo = mapOf(
                            "foundRegionMatches" to foundRegionMatches.toString(),
                            "foundSessionIdMatches" to foundSessionIdMatches.toString(),
                            "findRegionMatches" to findRegionMatches.toString(),
                            "findSessionIdMatches" to findSessionIdMatches.toString()
                    )

                    // The failure uses the region and product from the JWT event, with the
                    // flowIdentifier from the StartGeolocation.
                    if (!allMatch) {
                        callbackStore.callback
                            ?.locationFailureWithFlowIdentifier(
                                foundGeolocation.region,
                                foundGeolocation.product,
                                GeolocationError.MissingData(
                                    """No JWT, Criteria Not Met
                    |$noJwtDebugInfo
                            """.trimMargin()
                                ),
                                findGeolocation.flowIdentifier
                            )
                    }
                    // Only the StartGeolocation is kept from a passing tuple, and its fields
                    // become the StartVelveTecGeolocation.
                    allMatch
                }
                .map { (_, findGeolocation) -> findGeolocation }
                .map { StartVelveTecGeolocation(it.region, it.sessionId, it.productArea, it.flowIdentifier) }
                .subscribe(attemptVelveTecUser)
    }


    /**
     * An invalidated geolocation is retried as a new GeolocateUser with the same flowIdentifier.
     * The retry happens only when its licenseName equals the current region and a valid session
     * exists.
     */
    private fun on_retry_geolocation_when_region_available_try_to_geolocate_user() {
        retryGeolocation
                .withLatestFrom(
                        regionAvailable,
                        { retryData, regionAvailable -> Pair(retryData, regionAvailable) }
                )
                .filter { it.first.licenseName == it.second.region && sessionStore.hasValidSession() }
                .map { it.first.flowIdentifier }
                .map { GeolocateUser(it) }
                .subscribe(attemptGeolocateUser)
    }

    /**
     * Each StartGeolocation is logged, then checked for location services and then for
     * permissions. A request that passes both is posted as an IN_PROGRESS status change that
     * carries a cached JWT lookup.
     */
    private fun on_start_geolocation_flow_check_location_services_and_permissions_then_attempt_get_jwt_from_cache() {
        startGeolocation
                .filter {
                    // The LOCATE_USER entry is written before either check, so it records requests
                    // that later fail.
                    logHandler.log(
                            DetailedInfoEvent.LOCATE_USER,
                            it.flowIdentifier,
                            IAttributeProvider { mapOf("force" to it.flowIdentifier.force) }
                    )
                    val hasLocationOn = config.hasLocationOn()
                    // Location services are checked first. With both services and permissions off,
                    // only NoLocationServices is reported, and the permission filter never sees
                    // the request.
                    if (!hasLocationOn) {
                        callbackStore.callback
                            ?.locationFailureWithFlowIdentifier(
                                it.region,
                                it.productArea.code,
                                GeolocationError.NoLocationServices,
                                it.flowIdentifier
                            )
                        // The reporter event is posted even when no client callback is registered.
                        bus.post(LocationServicesOffErrorIGTReporter(it.flowIdentifier))
                    }
                    hasLocationOn
                }
                .filter {
                    // Permissions are checked only for requests that passed the location-services
                    // filter above.
                    val hasLocationPermissions = config.hasLocationPermissions()
                    if (!hasLocationPermissions) {
                        callbackStore.callback
                            ?.locationFailureWithFlowIdentifier(
                                it.region,
                                it.productArea.code,
                                GeolocationError.LocationPermissions,
                                it.flowIdentifier
                            )
                        // As with location services, the reporter event is posted whether or not a
                        // callback exists.
                        bus.post(LocationPermissionsNotGrantedErrorIGTReporter(it.flowIdentifier))
                    }
                    hasLocationPermissions
                }
                .map {
                    // The status change carries the FindLastSuccessfulJWT request along with the
                    // IN_PROGRESS status. Both reach the bus in the single post below.
                    GeolocationStatusChange(
                            LocationStatus.IN_PROGRESS,
                            it.region,
                            it.productArea.code,
                            it.flowIdentifier,
                            it.isManualGeolocationRequested,
                            FindLastSuccessfulJWT(
                                    it.region,
                                    it.sessionId,
                                    it.productArea.code,
                                    it.flowIdentifier
                            )
                    )
                }
                .subscribe { bus.post(it) }
    }

    /**
     * Each VelveTec attempt requests a license for its region and product area. The license flow
     * then pairs the resulting license with the latest attempt.
     */
    private fun on_try_to_geolocate_user_find_requested_region_license() {
        // Every StartVelveTecGeolocation leads to a FindLicenseEvent for its region and product
        // area. The same event is also the latest attempt that
        // on_all_criteria_met_request_geolocation_with_velvetec pairs with the returned
        // LicenseAvailable.
        velvetecUser
                .map { FindLicenseEvent(region = it.region, productArea = it.productArea, flowIdentifier = it.flowIdentifier) }
                .subscribe(findLicense)
    }

}
