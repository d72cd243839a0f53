package com.cylanix.coremodules.webview

import com.cylanix.coremodules.webview.config.getHost
import com.cylanix.coremodules.webview.config.pathPrefix
import com.cylanix.coremodules.webview.config.scheme
import com.cylanix.coremodules.webview.coreconfigprovider.ICoreConfigProvider

/**
 * The parts UrlParser builds an absolute URL from: scheme://host[/pathPrefix]/path?queryParams.
 */
data class CoreConfigUrlComponents(
    val scheme: String,
    val host: String,
    val pathPrefix: String?,
    val queryParams: Map<String, String> = emptyMap(),
)

/**
 * Takes the components from the current core config (app domain and environment); null while no
 * config is set.
 */
internal class CoreConfigUrlProvider(
    private val coreConfigProvider: ICoreConfigProvider,
) : ICoreConfigUrlProvider {
    override fun getUrlComponents(): CoreConfigUrlComponents? {
        val config = coreConfigProvider.config ?: return null
        return CoreConfigUrlComponents(
            scheme = config.environment.scheme,
            host = config.appDomain.getHost(config.environment),
            pathPrefix = config.environment.pathPrefix,
        )
    }
}
