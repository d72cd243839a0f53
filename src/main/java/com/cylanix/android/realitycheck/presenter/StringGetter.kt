/*
 * Fixed English strings for the reality-check notice, where the wagered amount is parsed back from
 * text and reformatted as US dollars.
 */
package com.cylanix.android.realitycheck.presenter

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale

internal class StringGetter : IStringGetter {
    override fun getTitle(): String {
        return "Reality Check"
    }

    override fun getCallToAction(): String {
        return "OK"
    }

    private fun getFormattedAmount(amountWagered: String): String {
        val inputAmountPatternWithCommas = "###,###,###.###"
        val inputAmountPatternNoCommas = "#########.###"
        val inputDecFormat: DecimalFormat = DecimalFormat(inputAmountPatternNoCommas, DecimalFormatSymbols(Locale.US))
        // The parser accepts grouping commas only when its pattern has grouping, so the pattern is
        // chosen by whether the text contains a comma. Without this, "1,234.5" would parse as 1
        // instead of 1234.5.
        if (amountWagered.contains(",")) {
            inputDecFormat.applyPattern(inputAmountPatternWithCommas)
        } else {
            inputDecFormat.applyPattern(inputAmountPatternNoCommas)
        }

        // parse throws ParseException when the text does not begin with a number, and any trailing
        // text after a number is ignored.
        val num: Number = inputDecFormat.parse(amountWagered)

        val outputNumFormat: NumberFormat = NumberFormat.getCurrencyInstance(Locale.US)
        // FLOOR drops fractions below a cent, so 1234.567 formats as $1,234.56 rather than
        // rounding up to $1,234.57.
        outputNumFormat.roundingMode = RoundingMode.FLOOR
        return outputNumFormat.format(num)
    }

    /**
     * trimIndent removes the common leading indent so each line starts at column zero, while the
     * blank lines are kept.
     */
    override fun buildMessage(sessionTimeMinutes: Int, amountWagered: String, currentTime: String): String =
        """
            We’re glad you’re enjoying Northwind Wagering. Just so you know:

            You have been playing for $sessionTimeMinutes minutes
            You have wagered ${getFormattedAmount(amountWagered)} since you logged in

            Current Time: $currentTime
            """.trimIndent()
}
