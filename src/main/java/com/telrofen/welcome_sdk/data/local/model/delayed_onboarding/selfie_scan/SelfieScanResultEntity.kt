package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan

/**
 * The stored result of a selfie scan step, with the columns
 * that SelfieScanResultDao_Impl binds (in the order of the other step results: the step's id,
 * success, result code and error).
 */
class SelfieScanResultEntity(
    val id: Long = 0L,
    val selfieScanId: Long,
    val isSuccess: Boolean,
    val resultCode: String?,
    val error: String?
)
