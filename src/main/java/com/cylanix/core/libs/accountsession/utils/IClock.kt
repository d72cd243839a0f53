/*
 * Abstracts reading the current time as a Calendar, implemented by Clock.
 */
package com.cylanix.core.libs.accountsession.utils

import java.util.Calendar

internal interface IClock {
    val now: Calendar
}
