package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess

import timber.log.Timber

/**
 * Writes a debug log entry when the device stats request succeeds.
 */
internal object DeviceStatsHandler : (ResponseSuccess) -> Unit {
    override fun invoke(response: ResponseSuccess) {
        logStats()
    }

    private fun logStats() {
        Timber.d("")
    }
}
