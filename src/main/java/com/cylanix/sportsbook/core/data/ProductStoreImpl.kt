/*
 * Keeps the product area in memory only; it starts as Unknown and each set overwrites it.
 */
package com.cylanix.sportsbook.core.data

import com.cylanix.sportsbook.flows.ProductArea

class ProductStoreImpl : ProductStore {
    private var product: ProductArea = ProductArea.Unknown

    override fun setProduct(area: ProductArea) {
        product = area
    }

    override fun getProduct(): ProductArea = product
}
