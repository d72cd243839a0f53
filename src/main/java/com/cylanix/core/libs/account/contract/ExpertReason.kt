/*
 * A described reason listed in User.expertReasons, marked as fulfilled or not.
 */
package com.cylanix.core.libs.account.contract

data class ExpertReason(
    val description: String,
    val fulfilled: Boolean
)
