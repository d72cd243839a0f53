/*
 * Selects the backend an app targets: country-scoped tiers defaulting to US, a named dev stack, or
 * explicit API and web addresses.
 */
package com.cylanix.coremodules.config.contract

sealed class Environment {

    data class Prod(val country: Country = Country.US): Environment()
    data class QA(val country: Country = Country.US): Environment()
    data class Cert(val country: Country = Country.US): Environment()
    data class DevStack(val name: String): Environment()
    data class Custom(val api: String, val web: String): Environment()
}
