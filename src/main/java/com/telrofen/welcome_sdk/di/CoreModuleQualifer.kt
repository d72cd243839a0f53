package com.telrofen.welcome_sdk.di

import n8.c_2

object CoreModuleQualifer {
    @JvmStatic
    val globalScope = c_2("globalScope")
}
