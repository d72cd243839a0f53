package com.cylanix.coremodules.config.contract

/**
 * Prod, QA and Cert fall back to US when no country is given.
 */
enum class Country {
    US, // This is the default
    CA
}
