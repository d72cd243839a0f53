package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.combined_consent

/**
 * The stored result of a combined consent step, with the
 * columns that CombinedConsentResultDao_Impl binds and CombinedConsentModuleRepository fills.
 */
class CombinedConsentResultEntity(
    val id: Long = 0L,
    val resultCode: String? = null,
    val error: String? = null
)
