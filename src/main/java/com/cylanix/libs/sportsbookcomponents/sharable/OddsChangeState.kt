/*
 * Lists odds change directions; PriceUpdate defaults its oddsChange to NONE.
 */
package com.cylanix.libs.sportsbookcomponents.sharable

enum class OddsChangeState {
    NONE,
    INCREASE,
    DECREASE,
}
