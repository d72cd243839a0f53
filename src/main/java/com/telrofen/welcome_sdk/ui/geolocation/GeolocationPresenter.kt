/*
 * Runs the geolocation step of the flow. onCreate looks up a location fetcher, marks the step
 * unavailable when there is none, and subscribes on the main thread to the on-device geolocation
 * result bus. Each bus result updates fetchingState and the view. A success also builds the result
 * that onContinue will later publish, stores the readable location and, outside capture-only mode,
 * uploads the coordinates. onContinue therefore acts on the last bus state, and onDestroy stops
 * location updates and drops every subscription.
 */
package com.telrofen.welcome_sdk.ui.geolocation

import com.google.android.gms.common.util.Strings
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.exceptions.GeolocationUnavailableException
import com.telrofen.welcome_sdk.commons.extensions.isNoConnectivityException
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.results.GeolocationResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import com.telrofen.welcome_sdk.ui.geolocation.OnDeviceGeolocationResult.FetchingState
import com.telrofen.welcome_sdk.ui.geolocation.OnDeviceGeolocationResult.FetchingState.NO_NETWORK
import com.telrofen.welcome_sdk.ui.geolocation.OnDeviceGeolocationResult.FetchingState.SUCCESS
import com.telrofen.welcome_sdk.ui.geolocation.OnDeviceGeolocationResult.FetchingState.UNAVAILABLE
import com.telrofen.welcome_sdk.ui.geolocation.OnDeviceGeolocationResult.FetchingState.WAITING
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

internal class GeolocationPresenter @Inject constructor(private val repository: IncodeWelcomeRepository,
                                                        private val view: GeolocationContract.View)
    : BaseModulePresenter(view), GeolocationContract.Presenter {

    /**
     * Holds both the bus subscription and any upload in flight; clearing it in onDestroy stops
     * their callbacks from reaching a dead view.
     */
    private val compositeDisposable = CompositeDisposable()
    private val geolocationManager: GeolocationManager = IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent.geolocationManager
    /**
     * Assigned only in the SUCCESS branch of handleResult, and onContinue reads it only when
     * fetchingState is SUCCESS, which is set in that same call.
     */
    private lateinit var geolocationResult: GeolocationResult
    private var locationFetcher: LocationFetcher? = null
    /**
     * Starts as WAITING; it changes only in onCreate (no fetcher) and on each bus result.
     */
    private var fetchingState= FetchingState.WAITING

    override fun onCreate() {
        locationFetcher = IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent.ILocationFetcher
        // Without a fetcher the step stays UNAVAILABLE unless a later bus result changes it, and
        // onStart skips the permission check.
        if (locationFetcher == null) {
            fetchingState = FetchingState.UNAVAILABLE
            view.showLocationUnavailable()
        }

        compositeDisposable.add(IncodeWelcome.getInstance().onDeviceGeolocationResultBus
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            {handleResult(it)},
                            {error -> if (error.isNoConnectivityException()) view.showNoNetworkMessage()}))
    }

    override fun onStart() {
        if (locationFetcher != null) {
            // If permission is already granted, fetching starts right away; otherwise the view
            // shows that location is disabled.
            if (view.checkLocationPermissions()) {
                onPermissionsGranted()
            } else view.showLocationDisabled()
        }
    }

    override fun publishResult(result: GeolocationResult) {
        publishResult(IncodeWelcome.getInstance().geolocationBus, result)
    }

    override fun getUserLocation() {
        geolocationManager.getUserLocation()
    }

    private fun handleResult(result: OnDeviceGeolocationResult) {
        fetchingState = result.state
        when (result.state) {
            WAITING -> view.showWaitingForLocation()
            SUCCESS -> {
                // The error is null here, and the coordinates and device location are copied
                // straight from the bus result.
                geolocationResult = GeolocationResult(ResultCode.SUCCESS, null, result.deviceLocation, result.latitude, result.longitude)
                // A null location string skips storing and display, but the step still counts as
                // SUCCESS.
                result.location?.let {
                    setCurrentLocation(it)
                    view.showCurrentLocation(it)
                }
                // In capture-only mode nothing is uploaded, and an empty or whitespace-only
                // location shows the unavailable message instead.
                if (!IncodeWelcome.getInstance().isCaptureOnlyMode) {
                    uploadCurrentLocation(result)
                } else if (Strings.isEmptyOrWhitespace(result.location)) {
                    view.showLocationUnavailable()
                }
            }
            UNAVAILABLE -> view.showLocationUnavailable()
            NO_NETWORK -> view.showNoNetworkMessage()
        }
    }

    override fun onDestroy() {
        // The safe call is needed because onCreate leaves the fetcher null when none is provided.
        locationFetcher?.stopAllLocationUpdates()
        compositeDisposable.clear()
    }

    override fun onPermissionsGranted() {
        getUserLocation()
    }

    override fun onContinue() {
        when (fetchingState) {
            WAITING -> {
                // A tap while WAITING retries: it fetches if permission is now granted and asks
                // for it otherwise.
                if (view.checkLocationPermissions()) {
                    onPermissionsGranted()
                } else view.requestPermissions()
            }
            SUCCESS -> publishResult(geolocationResult)
            // Unavailability is published with ResultCode.SUCCESS plus a
            // GeolocationUnavailableException, so consumers must check the error to tell it apart
            // from a real fix.
            UNAVAILABLE -> publishResult(GeolocationResult(ResultCode.SUCCESS, GeolocationUnavailableException()))
            // Continue does nothing here; the user stays on this screen until a later bus result
            // changes the state.
            NO_NETWORK -> {
            }
        }
    }

    private fun setCurrentLocation(location: String) {
        repository.currentLocation = location
    }


    private fun uploadCurrentLocation(result: OnDeviceGeolocationResult) {
        // On success the server's response is mapped to its location string for the view; on
        // failure the error is only logged and the view is not told.
        compositeDisposable.add(repository.sendGeolocation(result.latitude, result.longitude, result.accuracy, result.altitude, result.speed, result.bearing,
                result.provider, result.verticalAccuracy, result.speedAccuracy, result.bearingAccuracy, result.time)
                .map { geolocation -> geolocation.location }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {view.onServerResponse(it)},
                        {e -> Timber.e(e)}
                ))
    }

}
