package com.cylanix.sportsbook.analytics.config

/**
 * Allows configuring DataDog.
 *
 * @property clientToken The Datadog client token.
 * @property applicationId The datadog application ID.
 * @property environment The environment the application is running in. Default value is
 * "production".
 * @property serviceName The service name, or null if none was set.
 */
class DataDogConfigurator private constructor(
    val clientToken: String,
    val applicationId: String,
    val environment: String,
    val serviceName: String?
) {
    /**
     * Client token and application ID are required. Environment defaults to "production" and
     * service name to null.
     */
    class Builder(private val clientToken: String, private val applicationId: String) {
        private var environment: String = "production"
        private var serviceName: String? = null

        fun setEnvironment(environment: String): Builder {
            this.environment = environment
            return this
        }

        fun setServiceName(name: String): Builder {
            this.serviceName = name
            return this
        }

        /**
         * Copies the current values. Setters called after this don't affect the returned
         * configurator.
         */
        fun build(): DataDogConfigurator {
            return DataDogConfigurator(
                clientToken,
                applicationId,
                environment,
                serviceName
            )
        }
    }
}
