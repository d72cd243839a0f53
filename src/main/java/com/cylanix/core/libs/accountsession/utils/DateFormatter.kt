package com.cylanix.core.libs.accountsession.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Reads and writes HTTP dates (RFC 1123, GMT), as in the server's Date header.
 */
class DateFormatter {
    private fun httpDate() = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("GMT")
    }

    /** Null for a missing or malformed date. */
    fun parse(date: String?): Date? = date?.let {
        try {
            httpDate().parse(it)
        } catch (e: ParseException) {
            null
        }
    }

    fun format(date: Date): String = httpDate().format(date)
}
