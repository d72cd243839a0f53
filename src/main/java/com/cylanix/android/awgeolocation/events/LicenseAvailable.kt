package com.cylanix.android.awgeolocation.events

import com.cylanix.libs.geolocationsdk.config.ProductArea

/**
 * Event being published when a license is available.
 * @param license - available license to be used.
 * @param region - region of the license.
 * @param productArea - the product area of the license.
 */
data class LicenseAvailable(
    val license: String,
    val region: String,
    val productArea: ProductArea
)
