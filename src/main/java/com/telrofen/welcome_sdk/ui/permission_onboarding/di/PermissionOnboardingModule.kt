/*
 * Registers a Koin module that builds PermissionViewModel from five dependencies taken out of the
 * Koin graph.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.di

import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.IntentLauncher
import com.telrofen.welcome_sdk.commons.PermissionManager
import com.telrofen.welcome_sdk.commons.ScreenNameHolder
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.permission_onboarding.viewmodel.PermissionViewModel
import org.koin.core.module.Module
import org.koin.dsl.module

fun permissionOnboardingModule(): Module = module {
    // factory creates a new PermissionViewModel on every request instead of sharing one instance.
    factory {
        // Each get resolves by its type parameter, so Koin fails when the view model is requested
        // if any of these five types is not registered in a loaded module.
        PermissionViewModel(
            get<IntentLauncher>(),
            get<IdCaptureAnalytics>(),
            get<ScreenNameHolder>(),
            get<ActivityActionsHandler>(),
            get<PermissionManager>()
        )
    }
}
