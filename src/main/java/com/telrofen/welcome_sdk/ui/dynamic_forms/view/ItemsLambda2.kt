package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import kotlin.jvm.internal.Lambda

// Applies the wrapped function to the list element at the given index.
class ItemsLambda2(private val function: Function1<Any?, Any>, private val list: List<Any?>) :
    Lambda<Any>(1), Function1<Int, Any> {
    override operator fun invoke(p1: Int): Any {
        return function.invoke(list.get(p1))
    }
}
