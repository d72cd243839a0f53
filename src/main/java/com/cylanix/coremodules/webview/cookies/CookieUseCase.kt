/*
 * Reads and writes web view cookies for a domain derived from the current core config, or for a
 * per-cookie domain when one is given. Blank values turn into deletions through a negative
 * Max-Age. The clock comes from IDateProvider, so expiry arithmetic can be driven by a substitute
 * time source.
 */
package com.cylanix.coremodules.webview.cookies

import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.config.contract.Config
import com.cylanix.coremodules.config.contract.Environment
import com.cylanix.coremodules.webview.config.CookieWithOptions
import com.cylanix.coremodules.webview.config.buildDomain
import com.cylanix.coremodules.webview.config.getDomain
import com.cylanix.coremodules.webview.config.isNewProduct
import com.cylanix.coremodules.webview.coreconfigprovider.ICoreConfigProvider

class CookieUseCase(
    private val coreConfigProvider: ICoreConfigProvider,
    private val cookieManagerWrapper: ICookieManagerWrapper,
    private val dateProvider: IDateProvider,
) : ICookieUseCase {
    /**
     * Builds a cookie domain with a leading dot. New ventures products get ".cpe." plus the built
     * domain, or only "." plus the built domain in a custom environment. Other apps resolve the
     * domain through their app domain.
     */
    private val Config.domain: String get() {
        val appDomain = this.appDomain
        val environment = this.environment

        val isNewVenturesProduct = appDomain is AppDomain.NewVentures && appDomain.isNewProduct
        val isCustomEnvironment = environment is Environment.Custom
        val parsedEnvironment = !isCustomEnvironment

        return if (isNewVenturesProduct) {
            val newVenturesDomainPrefix = if (isCustomEnvironment) "" else ".cpe"
            "$newVenturesDomainPrefix.${buildDomain(environment)}"
        } else {
            ".${appDomain.getDomain(environment, parsedEnvironment)}"
        }
    }

    override fun getCookies(): Map<String, String> {
        // Without a config there is no domain, so the result is an empty map.
        return coreConfigProvider.config?.let { config ->
            cookieManagerWrapper.getCookies(config.domain)
        } ?: mapOf()
    }

    override fun setCookies(cookies: Map<String, String>) {
        // Nothing is written when the config is null.
        coreConfigProvider.config?.let { config ->
            val domain = config.domain
            cookies.map { cookie ->
                val prefix = if (cookie.value.isBlank()) "; Max-Age=-1" else ""
                cookieManagerWrapper.setCookie(domain, "${cookie.key}=${cookie.value}$prefix")
            }
        }
    }

    override fun setCookiesWithOptions(cookies: List<CookieWithOptions>) {
        cookies.forEach { cookie ->
            val domain = cookie.options?.domain ?: coreConfigProvider.config?.domain ?: return@forEach
            var options = cookie.options?.expirationDate?.let {
                // Max-Age is given in seconds
                val diff = (it.time - dateProvider.getCurrentDate().time) / 1000
                "; Max-Age=$diff"
            } ?: ""

            // A blank value overrides any computed expiry, so the cookie is removed whatever its
            // options say.
            if (cookie.value.isBlank()) {
                options = "; Max-Age=-1"
            }
            cookieManagerWrapper.setCookie(domain, "${cookie.key}=${cookie.value}$options")
        }
    }
}
