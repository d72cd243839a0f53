package com.cylanix.android.awgeolocation.config

import com.cylanix.libs.geolocationsdk.config.ProductArea

/**
 * Describes a change of [ProductArea].
 *
 * @property previousProductArea is the old [ProductArea], before the update.
 * @property currentProductArea is the new [ProductArea], after the update.
 */
data class ProductAreaChangedEvent(
    val previousProductArea: ProductArea,
    val currentProductArea: ProductArea
)
