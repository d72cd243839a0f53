/*
 * Fixed runner status values, each with its string form.
 */
package com.cylanix.libs.sportsbookcomponents.pricingfetching

enum class RunnerStatus(val value : String) {
    ACTIVE("ACTIVE"),
    CLOSED("CLOSED"),
    SUSPENDED("SUSPENDED");

    companion object {

    }

}
