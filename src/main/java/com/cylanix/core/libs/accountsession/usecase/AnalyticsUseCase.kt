/*
 * Builds login, biometric and time-on-site analytics events as JSON strings and passes them to
 * LogEventUseCase tagged for Amplitude. Each public method names an event and its extra
 * properties, then calls sendEvent. sendEvent writes the fields fixed by the AnalyticsType first
 * and the extras after them. Login events ask GetDeviceMarkerUseCase whether a 2FA device is
 * remembered for the email.
 */
package com.cylanix.core.libs.accountsession.usecase

import com.cylanix.core.libs.accountcommon.usecase.LogEventUseCase
import com.cylanix.core.libs.accountsession.model.LoginFailedAnalyticsData
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A use case class providing a centralized facility for logging analytics events
 * within the account session module. Encapsulates event formatting,
 * device marker retrieval, and interactions with [GetDeviceMarkerUseCase]
 * and [LogEventUseCase]
 *
 * @property getDeviceMarkerUseCase Retrieves 2FA device markers
 * @property logEventUseCase Facilitates the logging of analytical events.
 */
internal class AnalyticsUseCase(
    private val getDeviceMarkerUseCase: GetDeviceMarkerUseCase,
    private val logEventUseCase: LogEventUseCase
) {
    fun biometricsLoginCancelled() = sendEvent(
        name = "Biometric Login Cancelled"
    )

    /**
     * JSONObject.put with a null value removes the key, so this event ends up without a
     * remembered-device field.
     */
    fun biometricsLoginViewed() = sendEvent(
        name = "Biometric Login Viewed",
        additionalDataProperties = mapOf<String, Any?>(
            "2FA Device Remembered" to null
        )
    )

    fun fitToPlayEvent(linkText: String) = sendEvent(
        name = "Fit For Play CTA Clicked",
        additionalDataProperties = mapOf(
            "Link Text" to linkText,
            "Link URL" to "/login"
        )
    )

    /**
     * The flag is sent as the string "true" or "false", not as a JSON boolean.
     */
    fun loginAttempt(email: String) = sendEvent(
        name = "Login Attempt",
        additionalDataProperties = mapOf<String, Any?>(
            "2FA Device Remembered" to hasDeviceMarkers(email).toString()
        )
    )

    /**
     * A missing error code is sent as "-1" and missing remaining attempts as 0; errorSummary is
     * passed unchanged.
     */
    fun loginFailed(email: String, failureInfo: LoginFailedAnalyticsData) = sendEvent(
        name = "Login Failed",
        additionalDataProperties = mapOf<String, Any?>(
            "2FA Device Remembered" to hasDeviceMarkers(email).toString(),
            "Error Code" to (failureInfo.errorCode ?: "-1"),
            "Error Summary" to failureInfo.errorSummary,
            "Remaining Login Attempts" to (failureInfo.remainingLoginAttempts ?: 0)
        )
    )

    fun loginSuccessful(email: String) = sendEvent(
        name = "Login Successful",
        additionalDataProperties = mapOf<String, Any?>(
            "2FA Device Remembered" to hasDeviceMarkers(email).toString()
        )
    )

    fun timeOnSiteEvent() = sendEvent(
        type = AnalyticsType.TimeOnSite,
        name = "User Is Live"
    )

    /**
     * Month-day and time down to milliseconds, with no year; Locale.ROOT keeps the output
     * independent of the device locale.
     */
    private fun getFormattedDate(): String {
        val pattern = "MM-dd HH:mm:ss:SSS"
        val dateFormatter = SimpleDateFormat(pattern, Locale.ROOT)
        val date = Date()
        return dateFormatter.format(date)
    }

    /**
     * True when a stored marker key matches the email ignoring case and that key's value is not
     * null.
     */
    private fun hasDeviceMarkers(email: String) = getDeviceMarkerUseCase[email] != null

    /**
     * Defaults to Biometrics, so calls that omit the type get the Module and UM Name fields and no
     * log level.
     */
    private fun sendEvent(
        type: AnalyticsType = AnalyticsType.Biometrics,
        name: String,
        additionalDataProperties: Map<String, Any?> = emptyMap()
    ) {
        JSONObject().apply {
            when (type) {
                AnalyticsType.TimeOnSite -> {
                    put(
                        "timestamp",
                        getFormattedDate()
                    )
                    put(
                        "level",
                        "info"
                    )
                }

                AnalyticsType.Biometrics -> {
                    put(
                        "Module",
                        "biometric_login"
                    )
                    put(
                        "UM Name",
                        "account"
                    )
                }
            }

            // Extras are put after the fixed fields, so an extra with the same key replaces the
            // fixed value.
            additionalDataProperties.forEach { (key, value) ->
                put(key, value)
            }
        }.toString().apply {
            // Only TimeOnSite events carry a log level; the other type passes null.
            logEventUseCase.logEvent(
                data = this,
                name = name,
                vendorTag = "Amplitude",
                logLevel =
                when (type) {
                    AnalyticsType.TimeOnSite -> {
                        "info"
                    }

                    else -> null
                }
            )
        }
    }

    companion object
}
