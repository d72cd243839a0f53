/*
 * Holds the current product area as a mutable, non-null value.
 */
package com.cylanix.libs.geolocationsdk.store

import com.cylanix.libs.geolocationsdk.config.ProductArea

interface IProductStore {
    var product: ProductArea
}
