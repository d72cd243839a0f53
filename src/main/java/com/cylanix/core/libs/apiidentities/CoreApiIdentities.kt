/*
 * Builds the API host, product key and region from the environment and app domain of a config
 * resolved from the IoC container. Each generator wraps its work in runCatching. The public
 * accessors then either throw on a missing setting (getOrThrow) or return null (getOrNull). Values
 * are recomputed on every access and never cached. initialize registers this instance as
 * ICoreApiIdentities. The deprecated properties pass a null app domain, so they fall back to the
 * configured one.
 */
package com.cylanix.core.libs.apiidentities

import com.cylanix.core.libs.apiidentities.contract.ICoreApiIdentities
import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.config.contract.ICoreConfig
import com.cylanix.coremodules.ioc.CoreIoC
import com.cylanix.coremodules.ioc.ICoreIoC
import com.cylanix.coremodules.ioc.TypeAlreadyRegistered

public class CoreApiIdentities internal constructor(
    private val ioc: ICoreIoC,
) : ICoreApiIdentities, ICoreApiIdentitiesOwner {

    public companion object {
        /**
         * Built once, on first access, and bound to the shared IoC container.
         */
        public val instance: CoreApiIdentities by lazy { CoreApiIdentities(CoreIoC.instance) }
    }

    private fun generateHost(): Result<String> = runCatching {
        getCoreConfig().config?.environment?.run {
            val path = getPathPrefix()
            val hostString = "${getScheme()}://${getDomain()}"
            if (path != null) "$hostString$path" else hostString
        } ?: error(
            "Error: Please set the environment on the " +
                "config!",
        )
    }

    private fun generateProductKey(appDomain: AppDomain?): Result<String> = runCatching {
        // An explicit appDomain wins over the configured one; if both are absent, the error is
        // captured in the Result instead of thrown here.
        val config = (appDomain ?: getCoreConfig().config?.appDomain ?: error(
            "Error: Please set the appDomain on the" +
                " config!",
        ))
        when (config) {
            is AppDomain.Sportsbook -> "SB"
            is AppDomain.SkilledGames -> "DRAFT"
            is AppDomain.DFS -> "DFS"
            is AppDomain.Casino -> "CASINO"
            is AppDomain.NewVentures -> config.product.uppercase()
            is AppDomain.Racing -> "RACING"
        }
    }

    private fun generateRegion(appDomain: AppDomain?): Result<String> = runCatching {
        val config = (appDomain ?: getCoreConfig().config?.appDomain ?: error(
            "Error: Please set the appDomain on the" +
                " config!",
        ))
        // A null region from any domain becomes a failure after the when, and a present region is
        // uppercased.
        when (config) {
            is AppDomain.Casino -> config.region
            is AppDomain.Sportsbook -> config.region
            is AppDomain.DFS -> config.region
            is AppDomain.SkilledGames -> config.region
            is AppDomain.NewVentures -> config.region
            is AppDomain.Racing -> config.region
        }?.uppercase() ?: error("Error: Please set the region on the appDomain!")
    }

    private fun getCoreConfig(): ICoreConfig {
        return ioc.resolve(ICoreConfig::class.java)
            ?: error("Error: Please register CoreConfig on CoreIoC!")
    }

    override val host: String get() = generateHost().getOrThrow()
    public fun getProductKey(appDomain: AppDomain?): String =
        generateProductKey(appDomain).getOrThrow()
    public fun getProductKeyOptional(appDomain: AppDomain?): String? = generateProductKey(appDomain).getOrNull()
    public fun getRegionOptional(appDomain: AppDomain?): String? = generateRegion(appDomain).getOrNull()

    /**
     * Throws if ICoreApiIdentities is already registered, so call it only once per container.
     */
    @Throws(TypeAlreadyRegistered::class)
    override fun initialize() {
        ioc.register(ICoreApiIdentities::class.java, this)
    }

    @Deprecated(
        message = "Use getProductKey(appDomain: AppDomain?) instead. This method will be removed in a" +
            " future release.",
        replaceWith = ReplaceWith("getProductKey(appDomain = null)"),
    )
    override val productKey: String get() = getProductKey(appDomain = null)

    @Deprecated(
        message = "Use getProductKeyOptional(appDomain: AppDomain?) instead. This method will be" +
            " removed in a future release.",
        replaceWith = ReplaceWith("getProductKeyOptional(appDomain = null)"),
    )
    override val productKeyOptional: String? get() = getProductKeyOptional(appDomain = null)

    @Deprecated(
        message = "Use getRegionOptional(appDomain: AppDomain?) instead. This method will be removed" +
            " in a future release.",
        replaceWith = ReplaceWith("getRegionOptional(appDomain = null)"),
    )
    override val regionOptional: String? get() = getRegionOptional(appDomain = null)
}
