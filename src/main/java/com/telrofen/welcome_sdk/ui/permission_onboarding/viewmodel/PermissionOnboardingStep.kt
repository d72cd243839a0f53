/*
 * Names the five stages of the permission onboarding flow as singleton objects, so a when over the
 * sealed type can cover all of them.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.viewmodel

/**
 * Steps of the permission onboarding flow.
 */
internal sealed class PermissionOnboardingStep {

    object Intro : PermissionOnboardingStep()

    object Rationale : PermissionOnboardingStep()

    object AskForRealPermission : PermissionOnboardingStep()

    object OpenSettingsFallback : PermissionOnboardingStep()

    object Terminal : PermissionOnboardingStep()
}
