/*
 * Handicap line: numeric value, optional display text and its movement.
 */
package com.cylanix.libs.sportsbookcomponents.pricingfetching

data class HandicapInfo(val value: Float,
						val displayValue: String?,
						private val movement: OddsMovement)
