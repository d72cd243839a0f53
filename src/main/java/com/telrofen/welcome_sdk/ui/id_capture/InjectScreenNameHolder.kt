/*
 * InjectScreenNameHolder is a zero-argument function object that reaches an object through
 * function.koin.h().f() and calls its e method with ScreenNameHolder's KClass, function1 and
 * function2. It returns that result unchanged.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.commons.ScreenNameHolder
import g8.a_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection

class InjectScreenNameHolder(
    private val function: a_2,
    private val function1: n8.a_2,
    private val function2: Function0<*>,
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        val i = seed + 109
        counter = i % 128

        if (i % 2 != 0) {
            val i2 = 48 / 0
        }
        // The chain runs on every invoke, so each call repeats the lookup.
        val f = function.koin.h().f()
        val methodForTypeCache =
            f.e(Reflection.getOrCreateKotlinClass(ScreenNameHolder::class.java), function1, function2)
        val i5 = seed + 83
        counter = i5 % 128
        if (i5 % 2 != 0) {
            throw NullPointerException()
        }
        return methodForTypeCache
    }

    companion object {
        private var counter = 0
        private var seed = 1
    }
}
