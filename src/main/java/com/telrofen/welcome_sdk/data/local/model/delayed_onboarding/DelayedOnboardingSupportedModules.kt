/*
 * Gives the fixed list of modules that delayed onboarding supports, returning the same list
 * instance on every call while stepping the file-level counters stateE and stateF.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import com.telrofen.welcome_sdk.modules.Modules

internal fun delayedOnboardingSupportedModules(): List<Modules> {
    val unused1 = (stateF + 107) % 128
    stateE = unused1
    val result = supportedModules
    val unused = unused1 + 81
    stateF = unused % 128
    // stateInit sets stateF to 66, and each call keeps stateF even, so unused is always even and
    // this branch is skipped.
    if (unused % 2 != 0) {
        throw NullPointerException()
    }
    return result
}

private val supportedModules =
    listOf(
        Modules.ID,
        Modules.PROCESS_ID,
        Modules.DOCUMENT_CAPTURE,
        Modules.SELFIE,
        Modules.FACE_MATCH,
        Modules.COMBINED_CONSENT
    )

private var stateE = 1

private var stateF: Int = 0

private val stateInit: Unit = run {
    var unused = stateE + 65
    stateF = unused % 128
    if (unused % 2 != 0) {
        throw NullPointerException()
    }
}
