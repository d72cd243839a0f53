/*
 * Returns the current Joda-Time instant as milliseconds since the epoch.
 */
package com.cylanix.sportsbook.core.usecase

import org.joda.time.DateTime

class DateFactoryImpl : DateFactory {
    override fun now(): Long = DateTime.now().millis
}
