/*
 * Abstraction over the current time so that expiry math can use a substitute clock.
 */
package com.cylanix.coremodules.webview.cookies

import java.util.Date

interface IDateProvider {
    fun getCurrentDate(): Date
}
