/*
 * Builds view model parameters from the activity's dynamicForms and the activity on each
 * invocation.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms

import m8.a_2
import m8.b_2

internal class ParametersHolderProvider(
    private val activity: DynamicFormsActivity
) : () -> a_2 {
    override fun invoke(): a_2 = createParameters()

    fun createParameters(): a_2 = b_2.b(activity.dynamicForms, activity)
}
