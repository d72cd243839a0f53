package com.telrofen.welcome_sdk.commons.extensions

import P.d_2

fun Float.toPx(density: d_2): Float = density.f1(this)
