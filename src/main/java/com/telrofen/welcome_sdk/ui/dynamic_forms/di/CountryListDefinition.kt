/*
 * Supplies the country list for injection: invoke builds it with CountryListProvider from a value
 * taken from the scope through a_2.b, and updates two wrapping counters around that call.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.di

import com.telrofen.welcome_sdk.data.local.CountryIso2
import com.telrofen.welcome_sdk.data.local.CountryListProvider

import org.koin.android.ext.koin.a_2

import org.koin.core.scope.Scope

internal object CountryListDefinition : (Scope, m8.a_2) -> List<CountryIso2> {

    private var counterA: Int = 1
    private var counterB: Int = (counterA + 85) % 128

    override fun invoke(p1: Scope, p2: m8.a_2): List<CountryIso2> {
        // counterA is odd on every entry: it starts at 1, and counterB+15 is odd because counterB
        // = counterA+43 is even. So i1 is 0, i2 is odd and neither throw runs.
        val i = counterA + 53
        counterB = i % 128
        val i1 = i % 2
        counterB = (counterA + 43) % 128
        val c = CountryListProvider.getCountryList(a_2.b(p1))
        val i2 = counterB + 15
        counterA = i2 % 128
        if (i2 % 2 == 0) {
            throw NullPointerException()
        }
        if (i1 != 0) {
            throw NullPointerException()
        }
        return c
    }
}
