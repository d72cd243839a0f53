/*
 * Turns a configuration JSON object into a BiometricsConfiguration for the current region. parse
 * first resolves the region through the IoC container. It then asks EnableParser whether the
 * fit_for_play block is on for the AppDomain. Only then does it read five text arrays, each
 * searched by getFitForPlayContent.
 */
package com.cylanix.core.libs.accountcommon.configuration

import com.cylanix.core.libs.accountcommon.configuration.BiometricsConfiguration.FitForPlay
import com.cylanix.core.libs.apiidentities.contract.ICoreApiIdentities
import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.ioc.ICoreIoC
import org.json.JSONArray
import org.json.JSONObject

class BiometricsConfigurationParser internal constructor(
    private val coreIoC: ICoreIoC,
    private val enableParser: EnableParser
) : ConfigurationParser<BiometricsConfiguration> {

    // Text for the given region, otherwise the non-empty "default" entry seen before it.
    private fun JSONArray.getFitForPlayContent(region: String): String? {
        var regionContent: String? = null
        var defaultContent: String? = null
        for (i in 0 until this.length()) {
            val fitForPlayObject = this.getJSONObject(i)
            val fitForPlayRegion = fitForPlayObject.getString(ConfigurationJsonKeys.REGION())
            // A default entry does not stop the loop. A later default overwrites an earlier one,
            // and a default placed after the matching region is never reached because of the
            // break.
            if (fitForPlayRegion == "default") {
                defaultContent = fitForPlayObject.getString(ConfigurationJsonKeys.TEXT())
            }

            if (fitForPlayRegion == region) {
                regionContent = fitForPlayObject.getString(ConfigurationJsonKeys.TEXT())
                break
            }
        }
        // A matching region entry wins even when its text is empty. With [default:"Hi", us:""],
        // region "us" gives "" and region "fr" gives "Hi". An empty default becomes null, which
        // the caller turns into "".
        return regionContent ?: defaultContent?.ifEmpty { null }
    }

    override fun parse(json: JSONObject, appDomain: AppDomain?): BiometricsConfiguration {
        // When ICoreApiIdentities is unresolved or has no region, the region is "". Then only
        // entries whose region is "" can match, and the rest fall back to "default".
        val region: String = coreIoC
            .resolve(ICoreApiIdentities::class.java)
            ?.regionOptional.orEmpty()
        // getJSONObject throws JSONException if biometrics or fit_for_play is absent, so the parse
        // fails instead of returning NotEnabled.
        val fitForPlayJson: JSONObject = json.getJSONObject("biometrics")
            .getJSONObject("fit_for_play")
        if (!enableParser.parse(fitForPlayJson, appDomain)) {
            return BiometricsConfiguration(FitForPlay.NotEnabled)
        }

        val contentJson: JSONObject = fitForPlayJson.getJSONObject("content")
        // A missing match becomes "" through orEmpty. However, a missing array, or an entry
        // without region or text, makes the JSON getters throw.
        val fitForPlayEnabled = FitForPlay.Enabled(
            title = contentJson.getJSONArray("title")
                .getFitForPlayContent(region).orEmpty(),
            description = contentJson.getJSONArray("description")
                .getFitForPlayContent(region).orEmpty(),
            positiveCta = contentJson.getJSONArray("positive_cta")
                .getFitForPlayContent(region).orEmpty(),
            negativeCta = contentJson.getJSONArray("negative_cta")
                .getFitForPlayContent(region).orEmpty(),
            footnote = contentJson.getJSONArray("footnote")
                .getFitForPlayContent(region).orEmpty()
        )

        return BiometricsConfiguration(
            fitForPlay = fitForPlayEnabled
        )
    }
}
