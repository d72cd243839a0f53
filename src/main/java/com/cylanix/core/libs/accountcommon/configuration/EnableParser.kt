/*
 * Decides whether a feature is on from an "enabled" JSON object holding a default flag plus
 * per-region and per-country flags. Dependencies are resolved from the IoC container on each
 * access, so they must be registered before parse runs rather than before construction.
 */
package com.cylanix.core.libs.accountcommon.configuration

import com.cylanix.core.libs.accountcommon.utils.country
import com.cylanix.core.libs.apiidentities.contract.ICoreApiIdentities
import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.config.contract.Country
import com.cylanix.coremodules.config.contract.ICoreConfig
import com.cylanix.coremodules.ioc.ICoreIoC
import org.json.JSONObject

internal class EnableParser(
    private val coreIoC: ICoreIoC,
) : ConfigurationParser<Boolean> {
    /**
     * Throws IllegalArgumentException with this message when nothing is registered.
     */
    private val coreApiIdentities: ICoreApiIdentities
        get() = requireNotNull(
            coreIoC.resolve(ICoreApiIdentities::class.java),
            { "Please make sure to register ICoreApiIdentities on CoreIoC" },
        )

    private val coreConfig: ICoreConfig
        get() = requireNotNull(
            coreIoC.resolve(ICoreConfig::class.java),
            { "Please make sure to set Config on ICoreConfig" },
        )

    private fun Country.lowercase(): String = when (this) {
        Country.US -> "us"
        Country.CA -> "ca"
    }

    override fun parse(json: JSONObject, appDomain: AppDomain?): Boolean {
        val domain: AppDomain? = appDomain ?: coreConfig.config?.appDomain
        val enable = json.getJSONObject("enabled")
        val default = enable.getBoolean("default")
        // With no domain from the caller or the config, only the default counts and the region and
        // country objects are never read.
        if (domain == null) {
            return default
        }

        val country = coreConfig.config?.environment?.country ?: Country.US
        val region = (coreApiIdentities.regionOptional ?: "").lowercase()
        val regionNode = enable.getJSONObject("region")
        val countryNode = enable.getJSONObject("countries")
        // Both flags must be true, and each falls back to default when its key is absent; for
        // example, default true with region {"eu": false} gives false for region EU.
        return regionNode.optBoolean(region, default) && countryNode.optBoolean(
            country.lowercase(),
            default,
        )
    }
}
