package com.cylanix.android.awgeolocation.di

import com.cylanix.android.awsdkutils.arch.crash.CrashLogger
import com.cylanix.android.awsdkutils.eventbus.InvocationExceptionHandler
import com.cylanix.android.awsdkutils.eventbus.Log

/**
 * Consumes exceptions thrown by the SDK bus' subscribers: logs them and reports them as non-fatal.
 */
class EventBusExceptionHandler : InvocationExceptionHandler {
    override fun handle(e: Exception) {
        Log.warning("BUS", "Consumed exception $e ${e.cause}")
        CrashLogger.logNonFatalException(e)
    }
}
