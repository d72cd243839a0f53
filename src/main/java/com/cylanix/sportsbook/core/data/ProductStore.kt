/*
 * Contract for holding the currently selected ProductArea.
 */
package com.cylanix.sportsbook.core.data

import com.cylanix.sportsbook.flows.ProductArea

interface ProductStore {

    fun setProduct(area: ProductArea)
    fun getProduct(): ProductArea
}
