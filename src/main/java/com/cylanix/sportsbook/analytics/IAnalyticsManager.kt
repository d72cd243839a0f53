package com.cylanix.sportsbook.analytics

import android.app.Application

import com.cylanix.arch.prefstore.KeyValueStore
import com.cylanix.sportsbook.analytics.config.BrazeConfigurator
import com.cylanix.sportsbook.analytics.config.DataDogConfigurator

import java.util.EnumSet

/**
 * Interface for the AnalyticsManager.
 *
 * Typically, you should use the method signatures with [HandlingHint] instead of only
 * specifying which provider.
 *
 * This decouples your implementation from specific providers.
 */
interface IAnalyticsManager {

    /**
     * Initializes the analytics manager. Configures other analytics providers.
     *
     * @param application The application's [Application] context.
     * @param brazeConfigurator Configuration object for Braze.
     * @param dataDogConfigurator Configuration object for DataDog.
     * @param firebaseEnabled If true, Firebase integration is enabled.
     * @param sharedPrefs The store to interface with the device for temporary storage.
     */
    fun initialize(
        application: Application,
        brazeConfigurator: BrazeConfigurator?,
        dataDogConfigurator: DataDogConfigurator?,
        firebaseEnabled: Boolean,
        sharedPrefs: KeyValueStore
    )

    /**
     * Logs an event to all specified analytics providers.
     *
     * Examples:
     *
     * logEvent("Event Occurred") -> Only sent to DataDog
     * logEvent("Event Occurred", data = mapOf("key" to "value")) -> Only sent to DataDog
     * logEvent("Event Occurred", data = mapOf("key" to "value"), hint = DIAGNOSTIC) -> Only sent to DataDog
     * logEvent("Event Occurred", data = mapOf("key" to "value"), hint = FIREBASE) -> Only sent to Firebase
     * logEvent("Event Occurred", data = mapOf("key" to "value"), hint = DIAGNOSTIC and FIREBASE) -> Sent to DataDog and Firebase
     * logEvent("Event Occurred", data = mapOf("key" to "value"), hint = BRAZE and FIREBASE) -> Sent to Braze and Firebase
     *
     * @param name The name of the event.
     * @param data The event's data, if specified.
     * @param hints Whether to send the event to the specified providers.
     * @param logLevel Controls how the event is processed. Log levels lower than your build's
     *                 setting will not be logged.
     */
    fun logEvent(
        name: String,
        data: Map<String, Any>? = null,
        hints: EnumSet<HandlingHint> = EnumSet.of(HandlingHint.DIAGNOSTIC),
        logLevel: LogLevel = LogLevel.DEBUG
    )

    /**
     * Logs an event to all specified analytics providers.
     *
     * Examples:
     *
     * logEvent("Event Occurred") -> Only sent to DataDog
     * logEvent("Event Occurred", data = mapOf("key" to "value")) -> Only sent to DataDog
     * logEvent("Event Occurred", data = mapOf("key" to "value"), hint = DIAGNOSTIC) -> Only sent to DataDog
     * logEvent("Event Occurred", data = mapOf("key" to "value"), hint = FIREBASE) -> Only sent to Firebase
     * logEvent("Event Occurred", data = mapOf("key" to "value"), hint = DIAGNOSTIC and FIREBASE) -> Sent to DataDog and Firebase
     * logEvent("Event Occurred", data = mapOf("key" to "value"), hint = BRAZE and FIREBASE) -> Sent to Braze and Firebase
     *
     * @param name The name of the event.
     * @param data The event's data, if specified.
     * @param hint Whether to send the event to the specified provider.
     * @param logLevel Controls how the event is processed. Log levels lower than your build's
     *                 setting will not be logged.
     */
    fun logEvent(
        name: String,
        data: Map<String, Any>? = null,
        hint: HandlingHint,
        logLevel: LogLevel = LogLevel.DEBUG
    )

    /**
     * Sets a global property to be included in all future analytics events.
     *
     * @param name The name of the property.
     * @param value The property's value.
     * @param hints Whether to send the event to the specified providers.
     */
    fun setGlobalProperty(
        name: String,
        value: Any?,
        hints: EnumSet<HandlingHint> = EnumSet.of(HandlingHint.DIAGNOSTIC)
    )

    /**
     * Sets a global property to be included in all future analytics events.
     *
     * @param name The name of the property.
     * @param value The property's value.
     * @param hint Whether to send the event to the specified provider.
     */
    fun setGlobalProperty(name: String, value: Any?, hint: HandlingHint)

    /**
     * Reads a global property from the analytics manager, if available.
     *
     * @param name The name of the property.
     *
     * @return The value of the global property, or null if no global value
     *         was found.
     */
    fun getGlobalProperty(name: String): Any?

    /**
     * Clear a global property from the analytics manager, if available,
     * to keep data consistency.
     *
     * @param name The name of the property.
     */
    fun clearGlobalProperty(name: String)
}
