package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import kotlin.jvm.internal.Lambda

// Applies the wrapped function to the list element at the given index.
class ItemsLambda3(function: Function1<Any?, Any?>, list: List<Any?>) : Lambda<Any?>(1),
    Function1<Int, Any?> {
    private val function = function
    private val list = list
    override operator fun invoke(p1: Int): Any? {
        val item = list
            .get(p1)
        return function.invoke(
            item
        )
    }
}
