/*
 * Defines the closed set of events the permission onboarding screen sends, from button clicks to
 * the outcome of the permission request.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.event

sealed interface PermissionOnboardingEvent {
    object OnAcceptRationaleClicked : PermissionOnboardingEvent
    object OnQuitClicked : PermissionOnboardingEvent
    object OnOpenSystemSettingsClicked : PermissionOnboardingEvent
    object OnAllowMockPermissionClicked : PermissionOnboardingEvent
    object OnDenyMockPermissionClicked : PermissionOnboardingEvent
    /**
     * The only event carrying data: whether the permission was granted.
     */
    data class OnPermissionResult(val granted: Boolean) : PermissionOnboardingEvent
}
