/*
 * Runtime checks for API level 23 (Marshmallow) and 24 (Nougat).
 */
package com.cylanix.security

import android.os.Build

fun isMarshmallow(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

fun isNougat(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
