@file:SuppressLint("ObsoleteSdkInt")

package com.cylanix.android.awsdkutils.arch.utils

import android.annotation.SuppressLint
import android.os.Build

/**
 * Each is true on that release and every later one.
 */
fun hasMarshmallow() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
fun hasOreo() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
fun hasPie() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P

/**
 * Runs a function that takes four inputs if all inputs are not null.
 *
 * This can be used as a shortcut to avoid nesting "if" statements when there are
 * multiple inputs that need to be checked for nulls.
 */
inline fun <A, B, C, D> ifNoNulls(first: A?, second: B?, third: C?, fourth: D?, func: (A, B, C, D) -> Unit) {
    // func runs only when all four are non-null; otherwise nothing happens and no error is raised.
    if (first != null && second != null && third != null && fourth != null) func(first, second, third, fourth)
}
