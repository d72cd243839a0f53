/*
 * Lists the handicap variants a Market can carry via handicapVariant.
 */
package com.cylanix.libs.sportsbookcomponents.sharable

enum class HandicapVariant {
    OVER,
    UNDER,
    NONE,
    CUSTOM,
    SIGNED,
    TRAILING_PLUS,
    HIDDEN,
}
