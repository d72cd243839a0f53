/*
 * Builds a Calendar or Date through chained setters. Each setter writes one field of a single
 * shared Calendar and returns the builder. The Calendar starts at the current moment in the
 * default zone with milliseconds zeroed, so any field not set keeps its current value. Month takes
 * 1 to 12. buildCalendar returns that same live instance, so later setter calls still change it.
 */
package com.cylanix.utils

import java.util.Calendar
import java.util.Date
import java.util.TimeZone

private const val GMT = "GMT"

class DateBuilder {
    private val calendar: Calendar

    init {
        calendar = Calendar.getInstance()
        // Zeroing milliseconds makes two builders that set every other field produce equal Dates.
        milliseconds(0)
    }

    fun GMT(): DateBuilder {
        calendar.timeZone = TimeZone.getTimeZone(GMT)
        return this
    }

    fun buildCalendar(): Calendar {
        return calendar
    }

    fun buildDate(): Date {
        return calendar.time
    }

    fun date(year: Int, month: Int, day: Int): DateBuilder {
        return year(year).month(month).day(day)
    }

    fun day(day: Int): DateBuilder {
        calendar[Calendar.DAY_OF_MONTH] = day
        return this
    }

    fun hours(hoursOfDay: Int): DateBuilder {
        calendar[Calendar.HOUR_OF_DAY] = hoursOfDay
        return this
    }

    fun milliseconds(milliseconds: Int): DateBuilder {
        calendar[Calendar.MILLISECOND] = milliseconds
        return this
    }

    fun minutes(minutes: Int): DateBuilder {
        calendar[Calendar.MINUTE] = minutes
        return this
    }

    fun month(month: Int): DateBuilder {
        calendar[Calendar.MONTH] = month - 1 // months are 0 indexed
        return this
    }

    fun seconds(seconds: Int): DateBuilder {
        calendar[Calendar.SECOND] = seconds
        return this
    }

    fun time(hoursOfDay: Int, minutes: Int, seconds: Int): DateBuilder {
        return hours(hoursOfDay).minutes(minutes).seconds(seconds)
    }

    /***
     * Set the time as the number of milliseconds since epoch.
     */
    fun timeInMilliSeconds(timeInMilliSeconds: Long): DateBuilder {
        // This overwrites every field, so call it before any per-field setters meant to adjust the
        // result.
        calendar.timeInMillis = timeInMilliSeconds
        return this
    }

    fun timeZone(timeZone: TimeZone): DateBuilder {
        calendar.timeZone = timeZone
        return this
    }

    fun timeZoneOffset(offset: Int): DateBuilder {
        // An offset of 2 gives "GMT+2:00" and -5 gives "GMT-5:00", so only whole hours can be
        // expressed.
        calendar.timeZone = TimeZone.getTimeZone("$GMT${if (offset >= 0) "+" else ""}$offset:00")
        return this
    }

    fun year(year: Int): DateBuilder {
        calendar[Calendar.YEAR] = year
        return this
    }
}
