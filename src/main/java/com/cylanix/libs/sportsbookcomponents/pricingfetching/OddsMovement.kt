/*
 * Direction of an odds change; formatOddsMovementToOddsChangeState maps each value to an
 * OddsChangeState.
 */
package com.cylanix.libs.sportsbookcomponents.pricingfetching

enum class OddsMovement {
    UP,
    DOWN,
    NONE;

    companion object
}
