/*
 * Supplies the current system time as a Date for cookie expiry calculations.
 */
package com.cylanix.coremodules.webview.cookies

import java.util.Date

class DateProvider : IDateProvider {
    override fun getCurrentDate(): Date {
        return Date()
    }
}
