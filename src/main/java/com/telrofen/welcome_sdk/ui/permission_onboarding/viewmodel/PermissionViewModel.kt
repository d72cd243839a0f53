/*
 * Drives a permission onboarding flow as steps held in a state flow, starting at a settings
 * fallback or an intro depending on the permission manager. UI events enter through onEvent, which
 * passes each one to analytics and then routes it to a handler. A mock prompt comes before the
 * real system request: allowing it, or accepting the rationale shown after a mock denial, moves to
 * asking for the real permission. A denied real permission ends the flow: an error result is
 * published and the screen is closed.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrofen.welcome_sdk.ModuleResultsBus
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.IntentLauncher
import com.telrofen.welcome_sdk.commons.PermissionManager
import com.telrofen.welcome_sdk.commons.ScreenNameHolder
import com.telrofen.welcome_sdk.commons.exceptions.video_selfie.CameraPermissionDeniedException
import com.telrofen.welcome_sdk.results.IdScanCompleted
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.permission_onboarding.event.PermissionOnboardingEvent
import java.io.Serializable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PermissionViewModel constructor(
    private val intentLauncher: IntentLauncher,
    private val idCaptureAnalytics: IdCaptureAnalytics,
    private val screenNameHolder: ScreenNameHolder,
    private val actionsHandler: ActivityActionsHandler,
    private val permissionManager: PermissionManager
) : ViewModel() {

    data class State (
        val permissionStep: PermissionOnboardingStep,
    ) : Serializable

    /**
     * The starting step is chosen once, when the view model is built; after that the step changes
     * only through the handlers below.
     */
    private val mutableState: MutableStateFlow<State> = MutableStateFlow(
        State(
            permissionStep =
                if (permissionManager.shouldShowOpenSettingsFallback()){
                    PermissionOnboardingStep.OpenSettingsFallback
                }
                else PermissionOnboardingStep.Intro
            )
        )

    val state = mutableState.asStateFlow()

    //region FakePermissions
    private fun handleFakePermissionDenialClicked() {
        // A mock denial shows the rationale, and OnAcceptRationaleClicked leads from there to the
        // real request.
        mutableState.update { it.copy(permissionStep = PermissionOnboardingStep.Rationale) }
        screenNameHolder.setScreenName(ScreenName.FAKE_PERMISSION_DECLINE)
    }

    private fun handleFakePermissionAllowance() {
        mutableState.update { it.copy(permissionStep = PermissionOnboardingStep.AskForRealPermission) }
    }
    //endregion

    //region RealPermissions
    private fun handleOpenSystemSettingsClicked() {
        intentLauncher.openSystemSettings()
    }

    private fun handleRealPermissionResult(event: PermissionOnboardingEvent.OnPermissionResult) {
        // Runs before the granted check, so the permission manager sees every real result, whether
        // granted or not.
        permissionManager.handleResult()
        // On grant the step is left as it is, nothing is published and the screen stays open.
        if (event.granted) {
            return
        }

        mutableState.update { it.copy(permissionStep = PermissionOnboardingStep.Terminal) }

        screenNameHolder.setScreenName(ScreenName.REAL_PERMISSION_DECLINE)

        // The error result is published before closeScreenAction runs.
        ModuleResultsBus.publish(
            IdScanCompleted(
                resultCode = ResultCode.ERROR,
                throwable = CameraPermissionDeniedException()
            )
        )

        actionsHandler.closeScreenAction.invoke()
    }
    //endregion

    //region Action handlers

    fun onEvent(event: PermissionOnboardingEvent) {
        // Each event runs in its own coroutine in viewModelScope, and analytics sees it before any
        // handler acts.
        viewModelScope.launch {
            idCaptureAnalytics.handlePermissionOnboardingEvent(event)
            when (event) {
                PermissionOnboardingEvent.OnAllowMockPermissionClicked,
                PermissionOnboardingEvent.OnAcceptRationaleClicked -> {
                    handleFakePermissionAllowance()
                }
                PermissionOnboardingEvent.OnDenyMockPermissionClicked -> {
                    handleFakePermissionDenialClicked()
                }
                PermissionOnboardingEvent.OnOpenSystemSettingsClicked -> {
                    handleOpenSystemSettingsClicked()
                }
                is PermissionOnboardingEvent.OnPermissionResult -> {
                    handleRealPermissionResult(event)
                }

                // Quitting is handed to the activity handler, and the step is not changed here.
                PermissionOnboardingEvent.OnQuitClicked -> {
                    actionsHandler.moduleQuitAttempt.invoke()
                }

                else -> {}
            }
        }
    }
    //endregion
}
