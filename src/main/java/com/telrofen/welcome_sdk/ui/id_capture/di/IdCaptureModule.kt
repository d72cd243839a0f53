package com.telrofen.welcome_sdk.ui.id_capture.di

import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.document.DocumentAnalyzer
import com.telrofen.recogkitandroid.IdCaptureKitAndroid
import com.telrofen.welcome_sdk.ui.id_capture.AutoCaptureTimeoutHandler
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureFrameLogger
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.IdCaptureViewModel
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.InitIdCaptureViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

/**
 * ID capture feature module definitions.
 */
internal fun idCaptureModule(): Module = module {
    // ViewModel for the init ID capture step
    viewModelOf(::InitIdCaptureViewModel)

    // ViewModel for the ID capture screen
    viewModel {
        // Scoped to the owning ViewModelStore, so it survives configuration changes. None of its
        // three dependencies is defined in this module, so they must be registered elsewhere.
        IdCaptureViewModel(
            permissionStatusDataSource = get(),
            idCaptureDataSource = get(),
            applicationContext = get(),
        )
    }

    // Handler for auto-capture timeout
    factory {
        AutoCaptureTimeoutHandler()
    }

    // Repository for ID capture
    factory {
        // Factory: each injection gets a new repository, so state held in it is not shared between
        // holders.
        IdCaptureRepository(
            waitingRoomSessionDataSource = get(),
        )
    }

    // Analytics for the ID capture journey
    factoryOf(::IdCaptureAnalytics)

    // KitAndroid for ID recognition
    factory {
        // androidContext() throws if Koin was started without an Android context. As a factory,
        // each request builds a new kit instead of sharing one.
        IdCaptureKitAndroid(androidContext())
    }

    // Camera components from the incode-camera SDK
    // DocumentAnalyzer for frame analysis
    factory {
        DocumentAnalyzer(
            idCaptureKit = get(),
        )
    }

    // IncodeCamera for the camera UI
    factory {
        IncodeCamera(androidContext())
    }

    // FrameLogger for capture events
    factoryOf(::IdCaptureFrameLogger)
}
