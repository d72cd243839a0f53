/*
 * Fit-for-play outcome: not required, or a yes or no with link text.
 */
package com.cylanix.core.libs.accountfitforplay

sealed interface FitForPlayResult {
    object NotRequired : FitForPlayResult
    data class Yes(val linkText: String) : FitForPlayResult
    data class No(val linkText: String) : FitForPlayResult
}
