/*
 * Supplies the locale string bean: invoke gets the application context from the scope through
 * a_2.a and returns LocaleUtils.getLocale for that context.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.di

import android.content.Context

import com.telrofen.welcome_sdk.commons.utils.LocaleUtils

import org.koin.android.ext.koin.a_2

import org.koin.core.scope.Scope

internal object LocaleDefinition : (Scope, m8.a_2) -> String {

    private var counterA: Int = 0
    private var counterB: Int = 1

    init {
        counterB = (counterA + 115) % 128
    }

    override fun invoke(p1: Scope, p2: m8.a_2): String {
        // counterA starts at 0 and stays even, because each update is counterB plus an odd number
        // with counterB odd. So counterB is odd, i and i1 are even, and neither throw runs.
        counterB = (counterA + 15) % 128
        counterB = (counterA + 47) % 128
        val applicationContext: Context = a_2.a(p1).applicationContext
        val s = LocaleUtils.getLocale(applicationContext)
        val i = counterB + 69
        counterA = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
        val i1 = counterB + 67
        counterA = i1 % 128
        if (i1 % 2 != 0) {
            throw NullPointerException()
        }
        return s
    }
}
