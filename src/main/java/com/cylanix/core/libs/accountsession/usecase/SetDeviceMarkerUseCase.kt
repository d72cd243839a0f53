/*
 * Saves a device marker per email, keeping at most three entries in the stored map and returning
 * the map that was written.
 */
package com.cylanix.core.libs.accountsession.usecase

import com.cylanix.core.libs.accountsession.store.datasource.DeviceMarkersDataSource

internal class SetDeviceMarkerUseCase internal constructor(
    private val deviceMarkersDataSource: DeviceMarkersDataSource,
) {
    fun set(emailString: String, newDeviceMarker: String): Map<String, String> {
        val existingDeviceMarkers = deviceMarkersDataSource.get().toMutableMap()
        // Removing before putting moves an existing email to the end of the insertion order, so it
        // counts as the newest entry.
        existingDeviceMarkers.remove(emailString)
        existingDeviceMarkers[emailString] = newDeviceMarker
        // With a, b and c stored, setting d gives a, b, c, d, and a is dropped.
        if (existingDeviceMarkers.size > 3) {
            existingDeviceMarkers.remove(existingDeviceMarkers.keys.first())
        }
        deviceMarkersDataSource.set(existingDeviceMarkers)
        return existingDeviceMarkers
    }

    companion object
}
