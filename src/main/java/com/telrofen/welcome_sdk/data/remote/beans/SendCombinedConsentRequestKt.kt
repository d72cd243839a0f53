/*
 * Maps a SendCombinedConsentRequest to a CombinedConsentEntity through its two public getters,
 * passing 25 as the third argument.
 */
@file:JvmName("SendCombinedConsentRequestKt")

package com.telrofen.welcome_sdk.data.remote.beans

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.combined_consent.CombinedConsentEntity

private var mapperState = 0
private var mapperSeed = 1

fun SendCombinedConsentRequest.toCombinedConsentEntity(): CombinedConsentEntity {
    val consentId = languageConsentId
    val checkboxMap = checkboxes
    val entity = CombinedConsentEntity(consentId, checkboxMap, 25)
    // mapperSeed is never changed here, so mapperState is always 96.
    mapperState = (mapperSeed + 95) % 128
    return entity
}
