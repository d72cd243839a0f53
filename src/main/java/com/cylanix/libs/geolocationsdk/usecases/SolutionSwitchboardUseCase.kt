/*
 * Resolves the solution parameters for a region and product. It serves them from the store when a
 * usable entry exists, refreshes an expired entry with a PUT, or fetches new ones with a GET when
 * nothing is stored. Requests arrive as state-manager CallSolutionParameters actions, and the
 * network outcomes come back as OnSuccessfulResponse/OnFailedResponse bus events. The success
 * handlers pick the VelveTec or Radar handler by solution key. Each outcome is reported to the
 * state manager as SuccessGettingSolutionParameters with a secret or
 * FailureGettingSolutionParameters, except where a path below notes otherwise. Failures are also
 * logged and passed to the callback.
 */
package com.cylanix.libs.geolocationsdk.usecases

import com.cylanix.android.awsdkutils.eventbus.FutureEventBus
import com.cylanix.android.awsdkutils.eventbus.Subscribe
import com.cylanix.libs.geolocationsdk.api.IGeolocationApiNetworkClient
import com.cylanix.libs.geolocationsdk.api.InvalidSolutionParametersException
import com.cylanix.libs.geolocationsdk.api.SolutionParametersFetchData
import com.cylanix.libs.geolocationsdk.api.UpdateSolutionParametersFetchData
import com.cylanix.libs.geolocationsdk.callbackdata.GeolocationError
import com.cylanix.libs.geolocationsdk.config.ConfigNotSetException
import com.cylanix.libs.geolocationsdk.config.IConfigStore
import com.cylanix.libs.geolocationsdk.config.ProductArea
import com.cylanix.libs.geolocationsdk.config.SupportedSolutions
import com.cylanix.libs.geolocationsdk.docs.VelveTecLicenseDoc
import com.cylanix.libs.geolocationsdk.docs.VelveTecSolutionDoc
import com.cylanix.libs.geolocationsdk.docs.RadarSolutionDoc
import com.cylanix.libs.geolocationsdk.docs.SolutionDoc
import com.cylanix.libs.geolocationsdk.docs.SolutionParametersDoc
import com.cylanix.libs.geolocationsdk.docs.UpdateSolutionParametersDoc
import com.cylanix.libs.geolocationsdk.events.ClientAuthGeoFailure
import com.cylanix.libs.geolocationsdk.events.FindLicenseEvent
import com.cylanix.libs.geolocationsdk.events.GeolocationAPIError
import com.cylanix.libs.geolocationsdk.events.RequestSolutionParameters
import com.cylanix.libs.geolocationsdk.events.UserAuthGeoFailure
import com.cylanix.libs.geolocationsdk.featureflagging.FeatureFlag
import com.cylanix.libs.geolocationsdk.featureflagging.IFeatureFlagManager
import com.cylanix.libs.geolocationsdk.logging.ErrorEvent
import com.cylanix.libs.geolocationsdk.logging.IAttributeProvider
import com.cylanix.libs.geolocationsdk.logging.ILogHandler
import com.cylanix.libs.geolocationsdk.radar.IRadarManager
import com.cylanix.libs.geolocationsdk.retrofit.asErrorBodyWithCode
import com.cylanix.libs.geolocationsdk.retrofit.OnFailedResponse
import com.cylanix.libs.geolocationsdk.retrofit.OnSuccessfulResponse
import com.cylanix.libs.geolocationsdk.statemanager.ISDKStateManager
import com.cylanix.libs.geolocationsdk.statemanager.ISDKStateManagerActionHandler
import com.cylanix.libs.geolocationsdk.statemanager.SDKStateManagerAction
import com.cylanix.libs.geolocationsdk.statemanager.SDKStateManagerEvent
import com.cylanix.libs.geolocationsdk.store.ICallbackStore
import com.cylanix.libs.geolocationsdk.store.ISolutionParametersStore
import com.cylanix.libs.geolocationsdk.utils.GeoUtilsAuthStatus

/**
 * Implements ISDKStateManagerActionHandler so the state manager can hand it actions. It also
 * listens on the event bus for the API client's response events for both the GET and the PUT.
 */
class SolutionSwitchboardUseCase(
    private val apiClient: IGeolocationApiNetworkClient,
    private val bus: FutureEventBus,
    private val callbackStore: ICallbackStore,
    private val logHandler: ILogHandler,
    private val sdkStateManager: ISDKStateManager,
    private val solutionParametersStore: ISolutionParametersStore,
    private val configStore: IConfigStore,
    private val featureFlagManager: IFeatureFlagManager,
    private val radarManager: IRadarManager,
) : ISDKStateManagerActionHandler {

    /**
     * Holds only the most recent request. It is overwritten on every getSolutionParameters call
     * and read by the response, failure and invalid-parameter handlers for config, region, product
     * and shouldCallLocateUser. Being lateinit, reading it before the first getSolutionParameters
     * call throws UninitializedPropertyAccessException.
     */
    private lateinit var requestSolutionParameters: RequestSolutionParameters

    /**
     * Registration happens in the constructor, so the instance receives bus responses and
     * state-manager actions as soon as it is constructed.
     */
    init {
        bus.register(this)
        sdkStateManager.register(this)
    }

    /**
     * Picks one of three paths from the stored entry for the region and the product area's code
     * string. With no entry it sends a GET with the supported solutions from the feature flags.
     * With an expired entry it sends a PUT naming the stored solution and identifier. Otherwise it
     * reports success at once. The GET and PUT outcomes are handled by the subscribers below, not
     * here.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    fun getSolutionParameters(
        requestSolutionParameters: RequestSolutionParameters
    ) {
        callbackStore.callback?.logEvent("Checking Solution Parameters")
        // Stored before any network call so the response handlers for the GET or PUT below can
        // read this request.
        this.requestSolutionParameters = requestSolutionParameters

        // Null means nothing is stored for this region and product code, which selects the GET
        // branch.
        val maybeSolutionParameters =
            solutionParametersStore.getSolutionParametersAndSetPrimary(
                region = requestSolutionParameters.region,
                product = requestSolutionParameters.productArea.code
            )

        when {
            maybeSolutionParameters == null -> {
                callbackStore.callback?.logEvent("Fetching new Solution Parameters")
                apiClient.getSolutionParameters(
                    supportedSolutions = SupportedSolutions.getSupportedSolutions(
                        featureFlagManager = featureFlagManager
                    ),
                    region = requestSolutionParameters.region,
                    product = requestSolutionParameters.productArea,
                    flowIdentifier = requestSolutionParameters.flowIdentifier
                )
            }
            // Reached only with a non-null entry, because Kotlin smart-casts
            // maybeSolutionParameters after the null branch.
            maybeSolutionParameters.isExpired() -> {
                callbackStore.callback?.logEvent("Updating expired Solution Parameters")
                apiClient.putUpdatedSolutionParameters(
                    region = requestSolutionParameters.region,
                    product = requestSolutionParameters.productArea,
                    solution = maybeSolutionParameters.solution,
                    identifier = maybeSolutionParameters.identifier,
                    flowIdentifier = requestSolutionParameters.flowIdentifier
                )
            }
            else -> {
                // No network call on this path. The success event carries the stored
                // solutionSecret and the flow identifier taken from the request itself.
                callbackStore.callback?.logEvent("Using cached Solution Parameters")
                sdkStateManager.sendEvent(
                    SDKStateManagerEvent.SuccessGettingSolutionParameters(
                        config = requestSolutionParameters.config.toGeolocationConfig(),
                        solutionSecret = maybeSolutionParameters.solutionSecret,
                        shouldCallLocateUserAction = requestSolutionParameters.shouldCallLocateUser,
                        flowIdentifier = requestSolutionParameters.flowIdentifier
                    )
                )
            }
        }
    }

    /**
     * State-manager log calls are ignored by this handler.
     */
    override fun handleSDKStateManagerLog(name: String, properties: Map<String, String>) {
    }

    /**
     * Only CallSolutionParameters is acted on. Region comes from appDomain.regionOrNJ, and the
     * product area is resolved from the domain name with ProductArea.fromCode. The action's flag
     * and flow identifier are copied into the request.
     */
    override fun handleSDKStateManagerAction(action: SDKStateManagerAction) {
        when (action) {
            is SDKStateManagerAction.CallSolutionParameters -> {
                getSolutionParameters(
                    requestSolutionParameters = RequestSolutionParameters(
                        region = action.config.appDomain.regionOrNJ,
                        productArea = ProductArea.fromCode(action.config.appDomain.name),
                        config = action.config,
                        userId = action.userId,
                        shouldCallLocateUser = action.shouldCallLocateUserAction,
                        flowIdentifier = action.flowIdentifier
                    )
                )
            }
            else -> { /*nothing*/
            }
        }
    }

    /**
     * Asks the state manager to provide solution parameters when the geolocation service v2 flag is on.
     */
    @Subscribe
    @Throws(ConfigNotSetException::class)
    fun on(event: FindLicenseEvent) {
        // With UseGeolocationServiceV2 off, a FindLicenseEvent causes nothing here. When it is on,
        // configStore.getConfig can throw ConfigNotSetException, which leaves this handler as the
        // @Throws declares.
        if (featureFlagManager.getFeatureFlagValue(FeatureFlag.UseGeolocationServiceV2).asBoolean) {
            val config = configStore.getConfig()
            sdkStateManager.sendEvent(
                SDKStateManagerEvent.RequestProvideSolutionParameters(
                    config,
                    event.flowIdentifier
                )
            )
        }
    }

    /**
     * Handles a failed GET. The requestTag must be a SolutionParametersFetchData, or the cast
     * throws ClassCastException. Its product is a code string, so it is turned back into a
     * ProductArea with fromCode; the update path instead receives a ProductArea directly.
     */
    @Subscribe(genericClass = SolutionParametersDoc::class)
    fun onFailedGettingSolutionParameters(event: OnFailedResponse<SolutionParametersDoc?>) {
        val requestData: SolutionParametersFetchData = (event.requestTag as SolutionParametersFetchData)
        val region: String = requestData.region
        val productArea: ProductArea = ProductArea.fromCode(requestData.product)
        val httpErrorCode: Int? = event.httpErrorCode
        val authStatus: GeoUtilsAuthStatus? = event.authStatus
        // When no HTTP status is known, as with a pure exception, asErrorBodyWithCode receives 0
        // through httpErrorCode ?: 0.
        val apiError =
            GeolocationAPIError(
                code = httpErrorCode,
                authStatus = authStatus,
                error = event.errorBody?.asErrorBodyWithCode(httpErrorCode ?: 0),
                exception = event.exception
            )
        // An InvalidSolutionParametersException is logged as INVALID_SOLUTION_PARAMETERS, and
        // every other failure as RETRIEVE_SOLUTION_PARAMETERS. Both log the same apiError and
        // request data.
        if (event.exception is InvalidSolutionParametersException) {
            logHandler.log(
                event = ErrorEvent.INVALID_SOLUTION_PARAMETERS,
                event.requestFlowIdentifier,
                apiError,
                requestData
            )
        } else {
            logHandler.log(
                event = ErrorEvent.RETRIEVE_SOLUTION_PARAMETERS,
                event.requestFlowIdentifier,
                apiError,
                requestData
            )
        }
        // The status chooses the error kind. For example, 404 gives FetchLicenseWithoutRetry, 503
        // gives FetchLicense, and 302 or a null status gives Api, since a null subject is in
        // neither range.
        callbackStore.callback?.locationFailureWithFlowIdentifier(
            region = region,
            product = productArea.code,
            error = when (httpErrorCode) {
                in 400..499 -> GeolocationError.FetchLicenseWithoutRetry(apiError)
                in 500..599 -> GeolocationError.FetchLicense(apiError)
                else -> GeolocationError.Api(apiError)
            },
            flowIdentifier = event.requestFlowIdentifier
        )
        // Uses the held request's config but the flow identifier carried by the response event.
        sdkStateManager.sendEvent(
            SDKStateManagerEvent.FailureGettingSolutionParameters(
                config = requestSolutionParameters.config.toGeolocationConfig(),
                flowIdentifier = event.requestFlowIdentifier
            )
        )
        // Runs after the callback and state manager have been told. USER_TOKEN_INVALID posts
        // UserAuthGeoFailure, CLIENT_TOKEN_INVALID posts ClientAuthGeoFailure, and any other or
        // null status posts nothing.
        if (event.authStatus == GeoUtilsAuthStatus.USER_TOKEN_INVALID) {
            bus.post(UserAuthGeoFailure(event.requestFlowIdentifier))
        } else if (event.authStatus == GeoUtilsAuthStatus.CLIENT_TOKEN_INVALID) {
            bus.post(ClientAuthGeoFailure(event.requestFlowIdentifier))
        }
    }

    /**
     * Handles a failed PUT. The requestTag must be an UpdateSolutionParametersFetchData, or the
     * cast throws ClassCastException. A 304 status is treated apart from every other failure.
     */
    @Subscribe(genericClass = UpdateSolutionParametersDoc::class)
    fun onFailedUpdatingSolutionParameters(event: OnFailedResponse<UpdateSolutionParametersDoc?>) {
        val requestData: UpdateSolutionParametersFetchData = (event.requestTag as UpdateSolutionParametersFetchData)
        val region: String = requestData.region
        val productArea: ProductArea = requestData.product
        val httpErrorCode: Int? = event.httpErrorCode
        val authStatus: GeoUtilsAuthStatus? = event.authStatus
        val apiError =
            GeolocationAPIError(
                code = httpErrorCode,
                authStatus = event.authStatus,
                error = event.errorBody?.asErrorBodyWithCode(httpErrorCode ?: 0),
                exception = event.exception
            )
        // Every status other than 304, including a null status, takes this failure branch. It
        // drops the stored entry through forgetSolutionParameters before reporting.
        if (httpErrorCode != 304) {
            solutionParametersStore.forgetSolutionParameters(
                region,
                productArea.code
            )
            logHandler.log(
                event = ErrorEvent.RETRIEVE_UPDATED_SOLUTION_PARAMETERS,
                event.requestFlowIdentifier,
                apiError,
                requestData
            )
            // Uses the same status bands as the GET failure path, mapped to the Refresh variants.
            // For example, 401 gives RefreshLicenseWithoutRetry, 500 gives RefreshLicense, and
            // null gives Api.
            callbackStore.callback?.locationFailureWithFlowIdentifier(
                region = region,
                product = productArea.code,
                error = when (httpErrorCode) {
                    in 400..499 -> GeolocationError.RefreshLicenseWithoutRetry(
                        apiError
                    )
                    in 500..599 -> GeolocationError.RefreshLicense(apiError)
                    else -> GeolocationError.Api(apiError)
                },
                flowIdentifier = event.requestFlowIdentifier
            )
            // Tells the state manager of the failure with the held request's config.
            sdkStateManager.sendEvent(
                SDKStateManagerEvent.FailureGettingSolutionParameters(
                    config = requestSolutionParameters.config.toGeolocationConfig(),
                    flowIdentifier = event.requestFlowIdentifier
                )
            )
            // Posts at most one of the two auth failure events, as on the GET failure path.
            if (event.authStatus == GeoUtilsAuthStatus.USER_TOKEN_INVALID) {
                bus.post(UserAuthGeoFailure(event.requestFlowIdentifier))
            } else if (authStatus == GeoUtilsAuthStatus.CLIENT_TOKEN_INVALID) {
                bus.post(ClientAuthGeoFailure(event.requestFlowIdentifier))
            }
        } else {
            // The 304 branch reads the stored entry again for the same region and product code.
            val existingSolutionParameters: SolutionDoc? =
                solutionParametersStore.getSolutionParametersAndSetPrimary(region, productArea.code)
            // If an entry is present, the store is called with bypass = true for this region and
            // product, and the stored solutionSecret is reported as a success.
            if (existingSolutionParameters != null) {
                solutionParametersStore.bypassExpiryCheckForSolutionParameters(
                    region = region,
                    product = productArea.code,
                    bypass = true
                )
                sdkStateManager.sendEvent(
                    SDKStateManagerEvent.SuccessGettingSolutionParameters(
                        config = requestSolutionParameters.config.toGeolocationConfig(),
                        solutionSecret = existingSolutionParameters.solutionSecret,
                        shouldCallLocateUserAction = requestSolutionParameters.shouldCallLocateUser,
                        flowIdentifier = event.requestFlowIdentifier
                    )
                )
            } else {
                // With nothing stored, a MissingData failure naming the region and product code
                // goes to the callback. No state-manager event is sent on this path.
                callbackStore.callback?.locationFailureWithFlowIdentifier(
                    region = region,
                    product = productArea.code,
                    error = GeolocationError.MissingData("No license found for region: $region and product: ${productArea.code}"),
                    flowIdentifier = event.requestFlowIdentifier
                )
            }
        }
    }

    /**
     * Dispatches on primarySolution. A blank primarySolution or an empty solutions map makes the
     * handler return with no log, callback or state-manager event. An unknown key goes to the
     * generic invalid path with that key in the message.
     */
    @Subscribe(genericClass = SolutionParametersDoc::class)
    fun onSuccessGettingSolutionParameters(event: OnSuccessfulResponse<SolutionParametersDoc>) {
        if (event.body.primarySolution.isNotBlank() && event.body.solutions.isNotEmpty()) {
            val primarySolution: String = event.body.primarySolution
            when(primarySolution) {
                SupportedSolutions.VelveTec.solutionKey -> {
                    handleVelveTecGetSuccess(event = event)
                }
                SupportedSolutions.Radar.solutionKey -> {
                    handleRadarGetSuccess(event = event)
                }
                else -> {
                    handleGenericInvalidSolutionParameters(exception = Exception("Unsupported primary solution: ${event.body.primarySolution}"))
                }
            }
        }
    }

    /**
     * The PUT response has one solutionDoc, whose solution field picks the handler. The stored
     * entry is forgotten first so the handler can store the returned doc in its place. If the key
     * is unsupported or the cast below fails, the entry stays forgotten.
     */
    @Subscribe(genericClass = UpdateSolutionParametersDoc::class)
    fun onSuccessUpdatingSolutionParameters(event: OnSuccessfulResponse<UpdateSolutionParametersDoc>) {
        val requestData: UpdateSolutionParametersFetchData = (event.requestTag as UpdateSolutionParametersFetchData)
        val productArea: ProductArea = ProductArea.fromCode(requestData.product.code)
        solutionParametersStore.forgetSolutionParameters(
            region = requestData.region,
            product = productArea.code
        )
        when (event.body.solutionDoc.solution) {
            SupportedSolutions.VelveTec.solutionKey -> {
                handleVelveTecPutSuccess(event = event)
            }
            SupportedSolutions.Radar.solutionKey -> {
                handleRadarPutSuccess(event = event)
            }
            else -> {
                handleGenericInvalidSolutionParameters(exception = Exception("Unsupported primary solution: ${event.body.solutionDoc.solution}"))
            }
        }
    }

    /**
     * A generic call to handle errors while parsing solution parameters
     */
    private fun handleGenericInvalidSolutionParameters(exception: Exception? = null) {
        // Reports against the held request rather than a response event, so region, product and
        // flow identifier all come from the last getSolutionParameters call. The message falls
        // back to "Invalid Solution Parameters" when there is no exception or it has no message.
        logHandler.log(ErrorEvent.INVALID_SOLUTION_PARAMETERS, requestSolutionParameters.flowIdentifier, IAttributeProvider { mapOf("exception" to exception) })
        // Sends the failure to the callback as MissingData.
        callbackStore.callback?.locationFailureWithFlowIdentifier(
            region = requestSolutionParameters.region,
            product = requestSolutionParameters.productArea.code,
            error = GeolocationError.MissingData(exception?.message ?: "Invalid Solution Parameters"),
            flowIdentifier = requestSolutionParameters.flowIdentifier
        )
        // Tells the state manager of the failure, with the same flow identifier as the callback.
        sdkStateManager.sendEvent(
            SDKStateManagerEvent.FailureGettingSolutionParameters(
                config = requestSolutionParameters.config.toGeolocationConfig(),
                flowIdentifier = requestSolutionParameters.flowIdentifier
            )
        )
    }

    /**
     * Handles the success of getting the solution parameters from the API.
     *
     * VelveTec returns as two part response
     * - Solution Parameters
     * - License
     */
    private fun handleVelveTecGetSuccess(event: OnSuccessfulResponse<SolutionParametersDoc>) {
        // Any InvalidSolutionParametersException thrown inside this block goes to the generic
        // invalid-parameters path. No other exception type is caught.
        try {
            // Uppercases the region on the response body in place before it is read. For example,
            // "ab" becomes "AB", and that value is then used both for the license doc and as the
            // store key.
            event.body.apply {
                region = region.uppercase()
            }
            val solutionParameters: SolutionParametersDoc = event.body
            // A missing VelveTec entry, or one of another type, is turned into
            // InvalidSolutionParametersException, so it is reported through the generic
            // invalid-parameters path.
            val velveTecSolutionParameters: VelveTecSolutionDoc =
                (solutionParameters.solutions[SupportedSolutions.VelveTec.solutionKey] as? VelveTecSolutionDoc)
                    ?: throw InvalidSolutionParametersException("VelveTec solution parameters not found in response")

            // Builds the license doc from the solution doc plus the response's region and product.
            val licenseDoc: VelveTecLicenseDoc =
                velveTecSolutionParameters.asLicenseDoc(
                    region = solutionParameters.region,
                    product = solutionParameters.product
                )

            // Stored under the response's region and product rather than the request's.
            solutionParametersStore.storeSolutionParametersAndSetPrimary(
                solutionDoc = velveTecSolutionParameters,
                region = solutionParameters.region,
                product = solutionParameters.product
            )

            // For VelveTec the secret passed on is the license taken from the solution doc, not
            // the doc itself.
            sdkStateManager.sendEvent(
                SDKStateManagerEvent.SuccessGettingSolutionParameters(
                    config = requestSolutionParameters.config.toGeolocationConfig(),
                    solutionSecret = licenseDoc.license,
                    shouldCallLocateUserAction = requestSolutionParameters.shouldCallLocateUser,
                    flowIdentifier = event.requestFlowIdentifier
                )
            )
        } catch (exception: InvalidSolutionParametersException) {
            // Reports through the generic path, which sends a Failure event for the held request's
            // flow identifier.
            handleGenericInvalidSolutionParameters(exception = exception)
        }
    }

    /**
     * Handles the success of putting the solution parameters to the API.
     *
     * VelveTec returns as two part response
     * - Solution Parameters
     * - License
     */
    private fun handleVelveTecPutSuccess(event: OnSuccessfulResponse<UpdateSolutionParametersDoc>) {
        // Region and product come from the held request, not the response, and no uppercasing
        // happens on this path. A doc of a type other than VelveTecSolutionDoc ends in the generic
        // invalid path.
        try {
            val velveTecSolutionParameters: VelveTecSolutionDoc =
                (event.body.solutionDoc as? VelveTecSolutionDoc)
                    ?: throw InvalidSolutionParametersException("VelveTec solution parameters not found in response")
            val licenseDoc: VelveTecLicenseDoc =
                velveTecSolutionParameters.asLicenseDoc(
                    region = requestSolutionParameters.region,
                    product = requestSolutionParameters.productArea.code
                )
            // Stores the doc under the request's region and product code, replacing the entry
            // forgotten in onSuccessUpdatingSolutionParameters.
            solutionParametersStore.storeSolutionParametersAndSetPrimary(
                solutionDoc = velveTecSolutionParameters,
                region = requestSolutionParameters.region,
                product = requestSolutionParameters.productArea.code
            )
            // As on the GET path, the license string from the license doc is the secret.
            sdkStateManager.sendEvent(
                SDKStateManagerEvent.SuccessGettingSolutionParameters(
                    config = requestSolutionParameters.config.toGeolocationConfig(),
                    solutionSecret = licenseDoc.license,
                    shouldCallLocateUserAction = requestSolutionParameters.shouldCallLocateUser,
                    flowIdentifier = event.requestFlowIdentifier
                )
            )
        } catch (exception: InvalidSolutionParametersException) {
            // Only InvalidSolutionParametersException is turned into a reported failure here.
            handleGenericInvalidSolutionParameters(exception = exception)
        }
    }

    /**
     * Handles the success of getting the solution parameters from the API.
     *
     * Radar returns as 1 part response
     * - Solution Parameters
     */
    private fun handleRadarGetSuccess(event: OnSuccessfulResponse<SolutionParametersDoc>) {
        // Mirrors the VelveTec GET path, but has no license step.
        try {
            // Uppercases the region in place, so the doc is stored under the uppercased region.
            event.body.apply {
                region = region.uppercase()
            }
            val solutionParameters: SolutionParametersDoc = event.body
            // A missing Radar entry, or one of another type, becomes
            // InvalidSolutionParametersException and is reported through the generic path.
            val radarSolutionParameters: RadarSolutionDoc =
                (solutionParameters.solutions[SupportedSolutions.Radar.solutionKey] as? RadarSolutionDoc)
                    ?: throw InvalidSolutionParametersException("Radar solution parameters not found in response")

            // The Radar manager is initialized with the doc before it is stored and before the
            // state manager learns of the success.
            radarManager.initialize(radarSolutionDoc = radarSolutionParameters)

            solutionParametersStore.storeSolutionParametersAndSetPrimary(
                solutionDoc = radarSolutionParameters,
                region = solutionParameters.region,
                product = solutionParameters.product
            )

            // For Radar the secret reported is the doc's publishableKey.
            sdkStateManager.sendEvent(
                SDKStateManagerEvent.SuccessGettingSolutionParameters(
                    config = requestSolutionParameters.config.toGeolocationConfig(),
                    solutionSecret = radarSolutionParameters.publishableKey,
                    shouldCallLocateUserAction = requestSolutionParameters.shouldCallLocateUser,
                    flowIdentifier = event.requestFlowIdentifier
                )
            )
        } catch (exception: InvalidSolutionParametersException) {
            handleGenericInvalidSolutionParameters(exception = exception)
        }
    }

    /**
     * Handles the success of putting the solution parameters to the API.
     *
     * Radar returns as 1 part response
     * - Solution Parameters
     */
    private fun handleRadarPutSuccess(event: OnSuccessfulResponse<UpdateSolutionParametersDoc>) {
        try {
            // A doc of another type becomes InvalidSolutionParametersException.
            val radarSolutionParameters: RadarSolutionDoc =
                (event.body.solutionDoc as? RadarSolutionDoc)
                    ?: throw InvalidSolutionParametersException("Radar solution parameters not found in response")
            // Initializes the Radar manager with the returned doc before it is stored and
            // reported.
            radarManager.initialize(radarSolutionDoc = radarSolutionParameters)
            // Stores the doc under the held request's region and product code.
            solutionParametersStore.storeSolutionParametersAndSetPrimary(
                solutionDoc = radarSolutionParameters,
                region = requestSolutionParameters.region,
                product = requestSolutionParameters.productArea.code
            )
            // Reports the publishableKey as the secret, with the response event's flow identifier.
            sdkStateManager.sendEvent(
                SDKStateManagerEvent.SuccessGettingSolutionParameters(
                    config = requestSolutionParameters.config.toGeolocationConfig(),
                    solutionSecret = radarSolutionParameters.publishableKey,
                    shouldCallLocateUserAction = requestSolutionParameters.shouldCallLocateUser,
                    flowIdentifier = event.requestFlowIdentifier
                )
            )
        } catch (exception: InvalidSolutionParametersException) {
            handleGenericInvalidSolutionParameters(exception = exception)
        }
    }
}
