package com.cylanix.libs.sportsbookcomponents.pricingfetching

import com.cylanix.libs.sportsbookcomponents.sharable.OddsChangeState

/**
 * Formats American odds with + prefix for positive values
 * Examples: 150 -> "+150", -200 -> "-200"
 */
fun formatAmericanOdds(odds: Int): String {
    // Zero gets no sign (0 -> "0"), and negatives keep their own minus.
    return if (odds > 0) "+$odds" else "$odds"
}

/**
 * Converts OddsMovement to OddsChangeState
 */
fun formatOddsMovementToOddsChangeState(movement: OddsMovement): OddsChangeState = when (movement) {
    // This when is exhaustive, so a new OddsMovement constant won't compile until it is mapped
    // here.
    OddsMovement.UP -> OddsChangeState.INCREASE
    OddsMovement.DOWN -> OddsChangeState.DECREASE
    OddsMovement.NONE -> OddsChangeState.NONE
}
