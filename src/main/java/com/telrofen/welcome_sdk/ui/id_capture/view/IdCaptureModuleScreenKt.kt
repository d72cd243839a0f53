/*
 * Shows the screen for the current ID capture step held in the view model's state, sliding between
 * screens whenever that step changes. The state is collected as Compose state, and each step's
 * screen sends its user events back through the view model's onEvent. Permission onboarding uses a
 * PermissionViewModel from Koin, built with the hosting activity. A step not matched by any branch
 * renders nothing.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import android.app.Activity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.composables.AnimateContent
import com.telrofen.welcome_sdk.ui.composables.slideInSlideOut
import com.telrofen.welcome_sdk.ui.id_capture.AudioPermissionHandler
import com.telrofen.welcome_sdk.ui.id_capture.event.InitIdCaptureUiEvent
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.InitIdCaptureViewModel
import com.telrofen.welcome_sdk.ui.permission_onboarding.view.PermissionOnboardingEntryPoint
import com.telrofen.welcome_sdk.ui.permission_onboarding.viewmodel.PermissionViewModel

import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun IdCaptureModuleScreen(
    screenRecordingInitializer: ScreenRecordingInitializer,
    screenNameHolder: InitIdCaptureViewModel,
    activityActionsHandler: ActivityActionsHandler,
    audioPermissionHandler: AudioPermissionHandler,
) {
    // Collecting the StateFlow as Compose state recomposes this function each time the view model
    // emits a new state.
    val uiState by screenNameHolder.state.collectAsState()

    // The cast needs the composition to be hosted directly by an Activity; any other context type
    // makes the cast throw.
    val activity: Activity = androidx.compose.ui.platform.LocalContext.current as Activity

    // The animation is keyed on idCaptureStep, so the content changes only when the step changes,
    // and targetState is the step being shown.
    AnimateContent(
        uiState.idCaptureStep,
        slideInSlideOut()
    ) { targetState ->
        when (targetState) {
            is InitIdCaptureViewModel.IdCaptureStep.PermissionOnboarding -> {
                PermissionOnboardingEntryPoint(
                    koinViewModel<PermissionViewModel>(parameters = { parametersOf(activity) }),
                    {
                        // Reports the granted permissions to the view model as a PermissionGranted
                        // event.
                        screenNameHolder.onEvent(InitIdCaptureUiEvent.PermissionGranted)
                    },
                )
            }

            is InitIdCaptureViewModel.IdCaptureStep.DocumentSelection -> {
                DocumentSelectionScreen(
                    screenNameHolder::onEvent,
                    activityActionsHandler.closeButtonHandlerOrNull()
                )
            }

            is InitIdCaptureViewModel.IdCaptureStep.IdCaptureTutorial -> {
                // Reads the current state value directly and uses IdScan.IdType.ID when no
                // document has been selected yet.
                CaptureTutorialScreen(
                    screenNameHolder::onEvent,
                    activityActionsHandler.closeButtonHandlerOrNull(),
                    screenNameHolder.state.value.selectedDocument ?: IdScan.IdType.ID
                )
            }

            is InitIdCaptureViewModel.IdCaptureStep.Capture -> {
                // The ID type comes from the Capture step itself rather than from selectedDocument
                // in the state.
                IdCaptureScreen(
                    screenNameHolder.screenNameHolder,
                    screenRecordingInitializer,
                    screenNameHolder,
                    targetState.selectedIdType,
                    activityActionsHandler,
                    audioPermissionHandler,
                )
            }

            else -> {}
        }
    }
}
