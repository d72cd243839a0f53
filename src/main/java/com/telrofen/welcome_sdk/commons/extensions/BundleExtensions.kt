package com.telrofen.welcome_sdk.commons.extensions

import android.os.Bundle

fun Bundle?.getBooleanOrTrue(key: String): Boolean = this?.getBoolean(key, true) ?: true
