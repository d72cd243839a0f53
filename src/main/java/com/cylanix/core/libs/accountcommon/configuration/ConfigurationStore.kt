/*
 * Loads the account configuration from a bundled JSON file on an IO dispatcher and turns it into a
 * Configuration. The file is read through IFileReader, and its parsed JSON goes to the biometrics
 * parser. That parser is given the same EnableParser and IoC container as the store.
 */
package com.cylanix.core.libs.accountcommon.configuration

import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.config.contract.ICoreConfig
import com.cylanix.coremodules.ioc.CoreIoC
import com.cylanix.coremodules.ioc.ICoreIoC
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.BufferedReader

internal class ConfigurationStore(
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val coreIoC: ICoreIoC = CoreIoC.instance,
    private val fileReader: IFileReader = IFileReader { fileName ->
        coreIoC.resolve(ICoreConfig::class.java)
            ?.context
            ?.assets
            ?.open(fileName)
    },
    private val enableParser: EnableParser = EnableParser(coreIoC),
    private val biometricsParser: ConfigurationParser<BiometricsConfiguration> = BiometricsConfigurationParser(coreIoC, enableParser),
) {
    // A null at any step (no config registered, missing asset, blank text) becomes
    // IllegalStateException, as does any exception from reading or parsing, so callers never get a
    // partial Configuration.
    suspend fun get(appDomain: AppDomain? = null): Configuration = withContext(ioDispatcher) {
        runCatching {
            fileReader
                .readFile(fileName = "account-um-config.json")
                ?.bufferedReader()
                ?.use(BufferedReader::readText)
                ?.takeIf(String::isNotBlank)
                ?.let(::JSONObject)
                ?.let {
                    biometricsParser.parse(it, appDomain)
                }
                ?.let {
                    Configuration(biometrics = it)
                }
        }.getOrNull() ?: throw IllegalStateException("Configuration not found")
    }

    companion object {
        /**
         * Shared instance, built on first access with the default dispatcher, container and asset
         * reader.
         */
        val instance by lazy {
            ConfigurationStore()
        }
    }
}
