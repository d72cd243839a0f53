package com.cylanix.utils

/**
 * Four values as one, like Pair and Triple.
 */
data class QuadTuple<out A, out B, out C, out D>(val first: A, val second: B, val third: C, val fourth: D)
