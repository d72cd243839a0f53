/*
 * Converts CaptureType to its enum ordinal and back, so the type can be stored as an Int; both
 * calls also update stateA and stateB.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import com.telrofen.welcome_sdk.data.remote.beans.CaptureType

internal object CaptureTypeConverter {
    @JvmStatic
    fun toOrdinal(captureType: CaptureType): Int {
        val unused = stateB + 17
        stateA = unused % 128
        // Starting from stateA 1 and stateB 0, stateA stays odd and stateB even, so this branch
        // and the one in fromOrdinal are skipped.
        if (unused % 2 == 0) {
            captureType.ordinal
            throw NullPointerException()
        }
        return captureType.ordinal
    }

    @JvmStatic
    fun fromOrdinal(ordinal: Int): CaptureType {
        stateB = (stateA + 99) % 128
        val value = CaptureType.values()[ordinal]
        val unused = stateA + 85
        stateB = unused % 128
        if (unused % 2 != 0) {
            throw NullPointerException()
        }
        return value
    }

    private var stateA = 1
    private var stateB = 0
}
