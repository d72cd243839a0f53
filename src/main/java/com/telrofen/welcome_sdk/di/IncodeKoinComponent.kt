/*
 * Any implementer gets its Koin from b() on IncodeKoin.koinApp and fails with
 * IllegalArgumentException when start has not yet set the application.
 */
package com.telrofen.welcome_sdk.di

import g8.a_2

interface IncodeKoinComponent : a_2 {
    override fun getKoin(): f8.a_2 = IncodeKoin.koinApp?.b()
        ?: throw IllegalArgumentException("Koin not initialized.")
}
