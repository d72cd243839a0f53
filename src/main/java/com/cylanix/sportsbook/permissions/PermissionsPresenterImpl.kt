/*
 * Connects the screen's location-permission flow and the web view's file chooser to the event bus.
 * While a view is visible, the presenter is registered on the bus and drives that view. On create
 * it posts a device location check. It turns raw permission results into sticky granted or denied
 * events and answers dialog, settings and chooser events by calling the view. One pending
 * file-chooser callback is held from the web view's request until a result, a denial or a newer
 * request answers it, and the read-storage flag stops duplicate permission checks while a request
 * is open.
 */
package com.cylanix.sportsbook.permissions

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import com.cylanix.android.core.FutureEventBus
import com.cylanix.android.core.Subscribe
import com.cylanix.android.core.ThreadType
import com.cylanix.sportsbook.activityresult.ActivityResultUseCase
import com.cylanix.sportsbook.activityresult.ShowFileChooserResult
import com.cylanix.sportsbook.core.PermissionsPresenter
import com.cylanix.sportsbook.core.PermissionsPresenterView
import com.cylanix.sportsbook.core.config.AppStateProvider
import com.cylanix.sportsbook.events.CheckReadStoragePermissions
import com.cylanix.sportsbook.events.DisplayDialogLocationPermissions
import com.cylanix.sportsbook.events.LaunchAppSettingsEvent
import com.cylanix.sportsbook.events.LaunchLocationServiceSettingsResultEvent
import com.cylanix.sportsbook.events.LaunchLocationSettingsEvent
import com.cylanix.sportsbook.events.LoadStartingUrl
import com.cylanix.sportsbook.events.LocationAppPermissionsCheckEvent
import com.cylanix.sportsbook.events.LocationPermissionsDenied
import com.cylanix.sportsbook.events.LocationPermissionsDeniedPermanently
import com.cylanix.sportsbook.events.LocationPermissionsGranted
import com.cylanix.sportsbook.events.LocationPermissionsNotGrantedError
import com.cylanix.sportsbook.events.LocationServicesDeviceCheckEvent
import com.cylanix.sportsbook.events.LocationServicesOffError
import com.cylanix.sportsbook.events.ReadStoragePermissionDenied
import com.cylanix.sportsbook.events.ReadStoragePermissionGranted
import com.cylanix.sportsbook.events.RequestLocationPermissions
import com.cylanix.sportsbook.events.RequestReadStoragePermission
import com.cylanix.sportsbook.events.ShowFileChooserEvent

class PermissionsPresenterImpl(
    private val bus: FutureEventBus,
    private val appStateProvider: AppStateProvider
) : PermissionsPresenter {

    /**
     * Null between noLongerVisible and the next becomeFullyVisible; every handler reaches the view
     * through a null-safe call, so UI calls are skipped then.
     */
    private var view: PermissionsPresenterView? = null
    /**
     * Callback from the web view for the current file pick, kept across the storage-permission
     * request and the chooser activity until onShowFileChooserResult answers it.
     */
    private var chooseFileResultCallback: ValueCallback<Array<Uri>>? = null
    /**
     * True from the moment read-storage permission is requested until the granted or denied
     * handler runs, so a second ShowFileChooserEvent in that window only swaps the callback and
     * posts no new check.
     */
    private var readStoragePermissionRequested = false

    override fun onCreate(view: PermissionsPresenterView, params: Uri?) {
        this.view = view
        // Registering before the post lets this presenter receive the events that the check leads
        // to.
        bus.registerSticky(this)
        bus.post(LocationServicesDeviceCheckEvent)
    }

    override fun becomeFullyVisible(view: PermissionsPresenterView) {
        this.view = view
        // Registered again because noLongerVisible unregisters.
        bus.registerSticky(this)
    }

    override fun onDestroy() {
        // NO OP
    }

    override fun noLongerVisible(view: PermissionsPresenterView) {
        this.view = null
        bus.unregister(this)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        permissionGranted: Array<Boolean>,
        canShowRational: Array<Boolean>
    ) {
        // The first denied entry decides the outcome and returns. For example, if fine is denied
        // and canShowRational is false, the result is DeniedPermanently, and granted is never
        // posted. The grant is posted only when no entry is false, which includes an empty result
        // array.
        if (requestCode == ActivityResultUseCase.LOCATION_PERMISSION_REQUEST_CODE) {
            for (i in permissionGranted.indices) {
                if (!permissionGranted[i]) {
                    if (!canShowRational[i]) {
                        bus.postSticky(LocationPermissionsDeniedPermanently)
                    } else {
                        bus.postSticky(LocationPermissionsDenied)
                    }
                    return
                }
            }
            bus.postSticky(LocationPermissionsGranted)
        } else if (requestCode == ActivityResultUseCase.READ_STORAGE_PERMISSION_REQUEST_CODE) {
            // Only one permission is requested with this code, so index 0 holds its result. An
            // empty array counts as denied.
            bus.postSticky(
                if (permissionGranted.getOrNull(0) == true) ReadStoragePermissionGranted else ReadStoragePermissionDenied
            )
        }
    }

    @Subscribe(thread = ThreadType.Main)
    fun on(e: RequestLocationPermissions) {
        view?.run {
            dismissPermissionsDialog()
            // Fine and coarse location are asked for together; the answer comes back through
            // onRequestPermissionsResult with the location request code.
            requestPermissionsFor(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ), ActivityResultUseCase.LOCATION_PERMISSION_REQUEST_CODE
            )
        }
    }

    @Subscribe(thread = ThreadType.Main)
    fun on(e: LaunchAppSettingsEvent) {
        view?.run {
            dismissPermissionsDialog()
            launchAppSettings(ActivityResultUseCase.LOCATION_PERMISSION_REQUEST_CODE)
        }
    }

    @Subscribe(thread = ThreadType.Main)
    fun on(e: LaunchLocationSettingsEvent) {
        view?.run {
            dismissPermissionsDialog()
            launchLocationServiceSettings(ActivityResultUseCase.LOCATION_SERVICES_REQUEST_CODE)
        }
    }

    @Subscribe(thread = ThreadType.Main)
    fun on(e: DisplayDialogLocationPermissions) {
        view?.run {
            dismissPermissionsDialog()
            showPermissionsDialog(e.mode)
        }
        // Cleared after handling so the same dialog request is not acted on twice.
        bus.removeStickyEvent(DisplayDialogLocationPermissions::class.java)
    }

    /**
     * Starts from the intent the web view builds and falls back to an openable GET_CONTENT intent
     * when params are null or give none.
     */
    fun onShowFileChooser(params: WebChromeClient.FileChooserParams?) {
        var intent = params?.run { createIntent() }
        if (intent == null) {
            intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
        }
        val acceptTypes = params?.acceptTypes
        if (acceptTypes?.isNotEmpty() == true) {
            intent.type = if (acceptTypes.size == 1) acceptTypes[0] else "*/*"
            intent.putExtra(Intent.EXTRA_MIME_TYPES, acceptTypes)
        }
        if (intent.type.isNullOrEmpty()) {
            intent.type = "*/*"
        }
        val chooserIntent = Intent(Intent.ACTION_CHOOSER)
        chooserIntent.putExtra(Intent.EXTRA_INTENT, intent)
        view?.launchFileChooser(chooserIntent, ActivityResultUseCase.FILE_CHOOSER_REQUEST_CODE)
    }

    fun onShowFileChooserResult(uri: Uri?) {
        try {
            // A null uri, meaning no file was picked, is reported as an empty array. The callback
            // is then dropped so it is never invoked a second time.
            chooseFileResultCallback?.onReceiveValue(if (uri != null) arrayOf(uri) else arrayOf())
        } catch (e: Exception) {}
        chooseFileResultCallback = null
    }

    fun setNewFilePathCallback(filePathCallback: ValueCallback<Array<Uri>>?) {
        // Any earlier pending callback is first answered with an empty result, so the web view is
        // not left waiting when a new request replaces it.
        onShowFileChooserResult(null)
        chooseFileResultCallback = filePathCallback
    }

    @Subscribe(thread = ThreadType.Main)
    fun on(e: ShowFileChooserEvent) {
        setNewFilePathCallback(e.filePathCallback)
        if (!readStoragePermissionRequested) {
            bus.post(CheckReadStoragePermissions)
        }
    }

    @Subscribe(thread = ThreadType.Main)
    fun on(e: RequestReadStoragePermission) {
        readStoragePermissionRequested = true
        view?.requestPermissionsFor(
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
            ActivityResultUseCase.READ_STORAGE_PERMISSION_REQUEST_CODE
        )
    }

    @Subscribe(thread = ThreadType.Main)
    fun on(e: ReadStoragePermissionGranted) {
        // Opens the chooser with the params of the pending sticky request, removing it first so it
        // is consumed once. If none is pending, nothing opens and the stored callback waits.
        bus.getStickyEvent(ShowFileChooserEvent::class.java)?.run {
            bus.removeStickyEvent(ShowFileChooserEvent::class.java)
            onShowFileChooser(fileChooserParams)
        }
        readStoragePermissionRequested = false
        bus.removeStickyEvent(ReadStoragePermissionGranted::class.java)
    }

    @Subscribe(thread = ThreadType.Main)
    fun on(e: ReadStoragePermissionDenied) {
        // On denial the pending request is dropped and the callback gets an empty array.
        bus.removeStickyEvent(ShowFileChooserEvent::class.java)
        onShowFileChooserResult(null)
        readStoragePermissionRequested = false
        bus.removeStickyEvent(ReadStoragePermissionDenied::class.java)
    }

    @Subscribe(thread = ThreadType.Main)
    fun on(ignored: LocationPermissionsGranted) {
        bus.removeStickyEvent(LocationPermissionsGranted::class.java)
        // Whichever way the location flow ends, the starting URL is loaded next.
        bus.post(LoadStartingUrl)
    }

    @Subscribe(thread = ThreadType.Main)
    fun on(ignored: LocationPermissionsNotGrantedError) {
        bus.removeStickyEvent(LocationPermissionsNotGrantedError::class.java)
        bus.post(LoadStartingUrl)
    }

    @Subscribe(thread = ThreadType.Main)
    fun on(ignored: LocationServicesOffError) {
        bus.post(LoadStartingUrl)
    }

    @Subscribe(thread = ThreadType.Main)
    fun on(ignored: LaunchLocationServiceSettingsResultEvent) {
        bus.removeStickyEvent(LaunchLocationServiceSettingsResultEvent::class.java)
        // Back from location-services settings: without app permission the permission check starts
        // again, which may show a dialog; otherwise loading continues.
        if (!appStateProvider.hasLocationPermissions()) {
            bus.post(LocationAppPermissionsCheckEvent)
        } else {
            bus.post(LoadStartingUrl)
        }
    }

    @Subscribe(thread = ThreadType.Main)
    fun on(e: ShowFileChooserResult) {
        // Result delivered from the activity-result handling and passed straight to the waiting
        // callback.
        onShowFileChooserResult(e.uri)
    }
}
