/*
 * A single shared one-argument function whose invoke ignores its argument and delegates to
 * invoke_2.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import kotlin.jvm.internal.Lambda

// Gives null for every item.
object ItemsLambda1 : Lambda<Any?>(1), Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        return invoke_2(p1)
    }

    fun invoke_2(p1: Any?): Void? {
        return null
    }
}
