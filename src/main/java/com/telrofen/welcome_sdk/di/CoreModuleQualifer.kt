/*
 * Declares the Koin StringQualifier named globalScope, used to pick definitions registered under
 * that name.
 */
package com.telrofen.welcome_sdk.di

import org.koin.core.qualifier.StringQualifier

object CoreModuleQualifer {
    @JvmStatic
    val globalScope = StringQualifier("globalScope")
}
