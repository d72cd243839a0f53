/*
 * Converts between the loosely typed maps that come over the React Native bridge and the typed
 * CoreWebViewConfig and AppDomain values. toCoreWebViewConfig reads each key with a safe cast and
 * falls back to a default or null when the key is absent. It hands the nested appDomain map to
 * toAppDomain, which is strict and throws instead of defaulting. toMap goes the other way: it
 * flattens a config into a plain map and lets the IArgumentsWrapper build the ReadableMap.
 */
package com.cylanix.lib.corewebview.react

import com.facebook.react.bridge.ReadableMap
import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.config.contract.CasinoBrand
import com.cylanix.coremodules.webview.config.CoreWebViewConfig
import com.cylanix.coremodules.webview.plugins.Capability

/**
 * Product and region must both be strings, and a missing or non-string value throws. For example,
 * {"product":"racing","region":"NJ"} yields AppDomain.Racing("NJ"), and any brand or theme key is
 * ignored.
 */
fun Map<String, Any?>.toAppDomain(): AppDomain {
  val productKey = this["product"] as? String ?: throw Exception("Missing expected property product in AppDomain")
  val regionKey = this["region"] as? String ?: throw Exception("Missing expected property region in AppDomain")
  return when (productKey) {
    "casino" -> {
      // Brand matching is exact and case-sensitive: only "CylaNix" and "MoheganSun" are accepted,
      // and any other value throws.
      val brand = when (this["brand"] as? String ?: throw Exception("Missing expected property brand in AppDomain")) {
        "CylaNix" -> CasinoBrand.CylaNix
        "MoheganSun" -> CasinoBrand.MoheganSun
        else -> throw Exception("Unknown brand ${this["brand"]} when trying to initialise a CasinoBrand")
      }
      AppDomain.Casino(
        region = regionKey,
        brand = brand,
      )
    }

    "racing" -> AppDomain.Racing(region = regionKey)
    "skilledGames" -> AppDomain.SkilledGames(region = regionKey)
    "dfs" -> AppDomain.DFS(region = regionKey)
    "sportsbook" -> AppDomain.Sportsbook(region = regionKey)
    else -> {
      // Any product that is not recognised becomes a new venture only when a theme string is
      // present. For example, product "poker" without a theme throws "Unknown product type".
      val theme = this["theme"] as? String ?: throw Exception("Unknown product type")
      AppDomain.NewVentures(
        product = productKey,
        region = regionKey,
        theme = theme,
      )
    }
  }
}

/**
 * Missing top-level keys never throw here; the Elvis defaults apply instead, e.g. an absent
 * scrollEnabled becomes true and an absent showNavigationButtons becomes false. Exceptions from
 * toAppDomain do propagate out of this function.
 */
@Suppress("UNCHECKED_CAST", "CyclomaticComplexMethod")
fun Map<String, Any?>.toCoreWebViewConfig(): CoreWebViewConfig {
  // Cookie entries whose value is not a String are dropped. A non-string key still fails its `as
  // String` cast. For appDomain, null values are stripped first, so a null product is reported as
  // missing.
  val config = CoreWebViewConfig(
    cookies = (this["cookies"] as? Map<*, *>)?.let { map ->
      map.filter { it.value is String }.mapKeys { it.key as String }.mapValues { it.value as String }
    } ?: emptyMap<String, String>(),
    authMode = getAuthMode(),
    partialUserAgent = getStringFromKey("partialUserAgent"),
    scrollEnabled = getBooleanFromKey("scrollEnabled") ?: true,
    showNavigationButtons = getBooleanFromKey("showNavigationButtons") ?: false,
    showHeader = getBooleanFromKey("showHeader") ?: true,
    showFooter = getBooleanFromKey("showFooter") ?: true,
    showDepositFooter = getBooleanFromKey("showDepositFooter") ?: true,
    preventNavigationToAccount = getBooleanFromKey("preventNavigationToAccount") ?: false,
    depositHardRedirectEnabled = getBooleanFromKey("depositHardRedirectEnabled") ?: false,
    postLoginRedirect = getStringFromKey("postLoginRedirect"),
    onDepositSuccessRedirect = getStringFromKey("onDepositSuccessRedirect"),
    urlBlockList = (this["urlBlockList"] as? List<*>)?.mapNotNull { it as? String },
    injectedJavascript = getStringFromKey("injectedJavascript"),
    appDomain = (this["appDomain"] as? Map<*, *>)?.let { map ->
      map.filter { it.value != null }.mapKeys { it.key as String }.mapValues { it.value as Any }
    }?.toAppDomain(),
    capabilities = getCapabilities(),
    bridgeMessageHandlerNames = (this["bridgeMessageHandlerNames"] as? List<*>)?.mapNotNull { it as? String }?.toSet(),
  )
  // This assignment happens after construction inside runCatching. A failure while reading
  // cookiesWithOptions is swallowed, the field keeps the value it had, and the rest of the config
  // is still returned. A null result becomes an empty list.
  runCatching {
    config.cookiesWithOptions = getCookiesWithOptions() ?: emptyList()
  }
  return config
}

/**
 * Nested values go through their own toMap extensions, and absent optional values stay null. The
 * callback properties that updateConfig attaches are not put in this map, so they never go back
 * across the bridge.
 */
fun CoreWebViewConfig.toMap(argumentsWrapper: IArgumentsWrapper): ReadableMap {
  val map = mapOf(
    "cookies" to cookies,
    "cookiesWithOptions" to cookiesWithOptions.toMap(),
    "authMode" to authMode.toMap(),
    "partialUserAgent" to partialUserAgent,
    "scrollEnabled" to scrollEnabled,
    "showNavigationButtons" to showNavigationButtons,
    "showHeader" to showHeader,
    "showFooter" to showFooter,
    "showDepositFooter" to showDepositFooter,
    "preventNavigationToAccount" to preventNavigationToAccount,
    "depositHardRedirectEnabled" to depositHardRedirectEnabled,
    "postLoginRedirect" to postLoginRedirect,
    "onDepositSuccessRedirect" to onDepositSuccessRedirect,
    "urlBlockList" to urlBlockList,
    "injectedJavascript" to injectedJavascript,
    "appDomain" to appDomain?.toMap(),
    "capabilities" to capabilities?.toMap(),
    "bridgeMessageHandlerNames" to bridgeMessageHandlerNames?.toList(),
  )
  return argumentsWrapper.convertConfigMapToNativeMap(map)
}
