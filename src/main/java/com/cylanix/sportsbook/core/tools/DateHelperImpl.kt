/*
 * Returns the milliseconds until a date, or zero once it has passed.
 */
package com.cylanix.sportsbook.core.tools

import java.util.Date
import kotlin.math.max

class DateHelperImpl : DateHelper {

    override fun timeFromNow(date: Date) = max(0L, date.time - System.currentTimeMillis())
}
