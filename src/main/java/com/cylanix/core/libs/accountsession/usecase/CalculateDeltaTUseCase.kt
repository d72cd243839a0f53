/*
 * Computes how many whole seconds a server date lies ahead of the device clock. It returns null
 * and logs an error when parsing or reading the clock fails.
 */
package com.cylanix.core.libs.accountsession.usecase

import com.cylanix.core.libs.accountsession.utils.DateFormatter
import java.util.Date
import java.util.concurrent.TimeUnit

internal class CalculateDeltaTUseCase(
    private val dateFormatter: DateFormatter,
    private val now: () -> Date = { Date() },
    private val logSessionEventUseCase: LogSessionEventUseCase
) {

    // Drops milliseconds by integer division, e.g. 1234567 ms becomes 1234000; apply changes the
    // Date that now() returned.
    private fun getNowWithoutMillis(): Date? {
        return runCatching {
            now().apply {
                // Remove the milliseconds to compare them in full seconds
                time = (time / 1000) * 1000
            }
        }.onFailure { t ->
            logSessionEventUseCase.logEvent("error", "Error: $t")
            return null
        }.getOrThrow()
    }

    fun calculate(rawServerDate: String?): Long? {
        val serverDate = runCatching {
            dateFormatter.parse(rawServerDate)
        }.onFailure { t ->
            logSessionEventUseCase.logEvent("error", "Error: $t")
            return null
        }.getOrThrow() ?: return null

        val now = getNowWithoutMillis() ?: return null

        // The result is negative when the server is behind. toSeconds truncates toward zero, so a
        // 1500 ms gap gives 1 and -1500 gives -1.
        return TimeUnit.MILLISECONDS.toSeconds(serverDate.time - now.time)
    }
}
