/*
 * Hands out increasing integer request codes for the process, starting at 1.
 */
package com.cylanix.sportsbook.core.config

object RequestCodes {
    private var next = 0
    fun next() = ++next
}
