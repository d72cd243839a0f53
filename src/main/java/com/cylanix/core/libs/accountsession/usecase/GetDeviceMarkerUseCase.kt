/*
 * Finds the device marker stored for an email, matching keys case-insensitively and returning the
 * first match's value, or null.
 */
package com.cylanix.core.libs.accountsession.usecase

import com.cylanix.core.libs.accountsession.store.datasource.DeviceMarkersDataSource

internal class GetDeviceMarkerUseCase(
    private val deviceMarkersDataSource: DeviceMarkersDataSource
) {
    operator fun get(emailAddress: String) =
        deviceMarkersDataSource.get().entries.firstOrNull {
            it.key.equals(emailAddress, ignoreCase = true)
        }?.value
}
