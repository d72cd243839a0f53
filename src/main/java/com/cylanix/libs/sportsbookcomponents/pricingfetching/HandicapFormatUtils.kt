package com.cylanix.libs.sportsbookcomponents.pricingfetching

import com.cylanix.libs.sportsbookcomponents.sharable.HandicapVariant
import kotlin.math.abs

/**
 * Formats a float without redundant trailing zeros or a trailing decimal point.
 */
internal fun trimTrailingZeros(value: Float): String {
	val str = value.toString()
	// Zeros are only stripped after a dot: 3.0f gives "3.0", then "3".
	return if (str.indexOf('.') >= 0) {
		str.trimEnd('0').trimEnd('.')
	} else {
		str
	}
}

internal fun absFloat(value: Float): String {
	return trimTrailingZeros(kotlin.math.abs(value))
}

internal fun formatHandicapDisplay(
	handicap: Float?,
	bettingType: String?,
	totalsOverride: HandicapVariant?,
	runner: Runner?,
): String? {
	val h = handicap ?: 0f
	// A missing handicap and a zero handicap both show nothing.
	if (h == 0f) return null

	val variant = totalsOverride ?: HandicapVariant.NONE

	// Totals show only the magnitude with a side letter: -2.5 gives "O 2.5".
	if (variant == HandicapVariant.OVER) {
		return "O ${absFloat(h)}"
	}
	if (variant == HandicapVariant.UNDER) {
		return "U ${absFloat(h)}"
	}

	val betType = bettingType?.uppercase() ?: ""

	return if (betType.contains("SPREAD") || betType.contains("HANDICAP") || betType.contains("GAMELINE")) {
		// Positive values get an explicit plus: 3.5 gives "+3.5", and -3.5 stays "-3.5".
		if (h > 0) "+${trimTrailingZeros(h)}" else trimTrailingZeros(h)
	} else {
		if (h > 0) "+${trimTrailingZeros(h)}" else trimTrailingZeros(h)
	}
}

/**
 * Classifies a totals runner as OVER or UNDER. When at least two runners carry non-zero
 * handicaps that are all positive and equal in magnitude, the lowest-ordered runner is OVER
 * and the others are UNDER; otherwise NONE.
 */
internal fun detectTotalsOverUnder(market: MarketResponse, runner: Runner): HandicapVariant {
	// Zero handicaps are dropped, so one non-zero runner among zeros yields NONE.
	val nonZeroHandicaps = market.runnerDetails.map { it.handicap }.filter { it != 0f }

	if (nonZeroHandicaps.size < 2) {
		return HandicapVariant.NONE
	}

	val firstAbs = abs(nonZeroHandicaps.first())
	val allSameHandicap = nonZeroHandicaps.all { abs(it) == firstAbs }
	val allPositive = nonZeroHandicaps.all { it > 0 }
	if (!(allSameHandicap && allPositive)) return HandicapVariant.NONE

	// Resolve by `runnerOrder` rather than by payload ordering.
	val lowestRunnerOrder = market.runnerDetails.minByOrNull { it.runnerOrder }?.runnerOrder ?: runner.runnerOrder
	return if (runner.runnerOrder == lowestRunnerOrder) HandicapVariant.OVER else HandicapVariant.UNDER
}
