/*
 * Supplies the current time as a Long through one method.
 */
package com.cylanix.sportsbook.core.usecase

interface DateFactory {
    fun now(): Long
}
