/*
 * Defines how far a given date lies from the present moment.
 */
package com.cylanix.sportsbook.core.tools

import java.util.Date

interface DateHelper {
    fun timeFromNow(date: Date): Long
}
