package com.cylanix.android.awgeolocation.store

import com.cylanix.android.awgeolocation.config.ProductArea

/**
 * Holds one current product area; getProduct never returns null, and setProduct replaces the
 * stored value.
 */
interface IProductStore {
    fun getProduct(): ProductArea
    fun setProduct(productArea: ProductArea)
}
