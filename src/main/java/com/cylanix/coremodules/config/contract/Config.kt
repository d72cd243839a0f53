/*
 * Groups the domain, auth token, environment and optional version an app runs with.
 */
package com.cylanix.coremodules.config.contract

data class Config(
    val appDomain: AppDomain,
    val clientAuthToken: String,
    val environment: Environment,
    val version: String?
)
