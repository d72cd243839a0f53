/*
 * Contract for reading and replacing the current product area; the getter's type never allows
 * null.
 */
package com.cylanix.android.awgeolocation.store

import com.cylanix.libs.geolocationsdk.store.IProductStore

import com.cylanix.libs.geolocationsdk.config.ProductArea

interface IProductStore {
    fun getProduct(): ProductArea
    fun setProduct(productArea: ProductArea)
}
