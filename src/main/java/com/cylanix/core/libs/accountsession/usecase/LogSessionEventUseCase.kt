/*
 * Wraps a level and message with a timestamp into a nested JSON log entry and forwards its text to
 * the shared event logger.
 */
package com.cylanix.core.libs.accountsession.usecase

import com.cylanix.core.libs.accountcommon.usecase.LogEventUseCase
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class LogSessionEventUseCase(private val logEventUseCase: LogEventUseCase) {

    /**
     * Built fresh on each read, so every entry carries the current local time without a year or
     * zone.
     */
    private val formattedDate: String
        get() = SimpleDateFormat("MM-dd HH:mm:ss:SSS", Locale.ROOT).format(Date())

    fun logEvent(level: String, message: String) {
        JSONObject(
            mapOf(
                "log" to mapOf("timestamp" to formattedDate, "level" to level, "message" to message)
            )
        ).let {
            logEventUseCase.logEvent(it.toString(), "AccountSessionLibrary", "UMLogs")
        }
    }
}
