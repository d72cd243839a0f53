/*
 * Choices for how odds are displayed: American or decimal.
 */
package com.cylanix.libs.sportsbookcomponents.pricingfetching

enum class OddsFormat {
    AMERICAN,
    DECIMAL
}
