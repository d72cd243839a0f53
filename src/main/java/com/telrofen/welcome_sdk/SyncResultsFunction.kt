package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity

import kotlin.Pair

/**
 * Maps the pending onboardings to (total - pending, pending).
 */
internal class SyncResultsFunction(private val total: Int) :
    (List<DelayedOnboardingEntity>) -> Pair<Int, Int> {
    override fun invoke(list: List<DelayedOnboardingEntity>) = total - list.size to list.size
}
