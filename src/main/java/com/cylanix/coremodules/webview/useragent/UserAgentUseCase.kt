/*
 * Builds the webview user-agent string by joining a default agent, a fixed core version tag, an
 * optional caller-supplied fragment and an "AppInfo (...)" block. The AppInfo block is filled from
 * the core config's app domain and version when a config is present, and it always ends with the
 * platform entry.
 */
package com.cylanix.coremodules.webview.useragent

import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.config.contract.CasinoBrand
import com.cylanix.coremodules.config.contract.ICoreConfig
import java.util.Locale

internal class UserAgentUseCase(
    private val defaultUserAgent: String,
    private val coreConfig: ICoreConfig?
) : IUserAgentUseCase {

    override fun buildUserAgent(partialUserAgent: String?): String {
        val userAgentBuilder = StringBuilder()
        userAgentBuilder.append("$defaultUserAgent $CORE_WEB_VIEW_VERSION")
        // A null or blank fragment is skipped, and any other fragment is trimmed. For example, a
        // default of "Mozilla/5.0", a fragment of " X/1 " and no config give "Mozilla/5.0
        // CoreWebView-Android/3.1.1 X/1 AppInfo (platform/android)".
        if (!partialUserAgent.isNullOrBlank()) {
            userAgentBuilder.append(
                " ${partialUserAgent.trim()}"
            )
        }
        userAgentBuilder.append(" ${buildAppInfo()}")
        return userAgentBuilder.toString()
    }

    private fun buildAppInfo(): String {
        val appInfoBuilder = StringBuilder("AppInfo (")
        // This is null when coreConfig or its config is null, and then only the platform entry is
        // written. Each entry here ends with "; ", so the platform entry appended afterwards
        // closes the list.
        config?.let {
            appInfoBuilder.append("appDomain/${it.appDomain.toAppDomainUserAgentString()}; ")
            it.appDomain.toBrandUserAgentString()?.let { brand ->
                appInfoBuilder.append("brand/$brand; ")
            }
            it.appDomain.toRegionUserAgentString()?.let { region ->
                appInfoBuilder.append("region/$region; ")
            }
            it.version?.let { versionTag ->
                appInfoBuilder.append("version/$versionTag; ")
            }
        }
        // The last item is added without a semi-colon
        appInfoBuilder.append("platform/android)")
        return appInfoBuilder.toString()
    }

    private fun AppDomain.toAppDomainUserAgentString(): String = when (this) {
        is AppDomain.Casino -> "casino"
        is AppDomain.DFS -> "dfs"
        is AppDomain.SkilledGames -> "skilledgames"
        is AppDomain.Racing -> "racing"
        is AppDomain.Sportsbook -> "sportsbook"
        is AppDomain.NewVentures -> product
    }

    private fun AppDomain.toBrandUserAgentString(): String? = when (this) {
        is AppDomain.Casino -> when (brand) {
            CasinoBrand.CylaNix -> "cylanix"
            CasinoBrand.MoheganSun -> "mohegansun"
        }

        else -> null
    }

    /**
     * The region is lowercased with the UK locale. A null or blank region yields null, so no
     * "region/" entry is added.
     */
    private fun AppDomain.toRegionUserAgentString(): String? = when (this) {
        is AppDomain.Casino -> region
        is AppDomain.DFS -> region
        is AppDomain.SkilledGames -> region
        is AppDomain.Racing -> region
        is AppDomain.Sportsbook -> region
        is AppDomain.NewVentures -> region
    }?.lowercase(Locale.UK)?.takeIf { it.isNotBlank() }

    /**
     * This is read from coreConfig on each access rather than stored.
     */
    private val config get() = coreConfig?.config

    private companion object {
        const val CORE_WEB_VIEW_VERSION = "CoreWebView-Android/3.1.1"
    }
}
