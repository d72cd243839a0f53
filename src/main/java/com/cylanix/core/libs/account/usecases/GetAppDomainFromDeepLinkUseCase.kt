/*
 * Turns a deep-link URL into an AppDomain. The query string is parsed into a key/value map, and
 * the product parameter then picks the domain variant. The region, brand and theme parameters fill
 * in that variant.
 */
package com.cylanix.core.libs.account.usecases

import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.config.contract.CasinoBrand
import java.net.URI

class GetAppDomainFromDeepLinkUseCase {
  companion object

  /**
   * Pieces without = are dropped, and a=b=c keeps only a to b. A repeated key keeps its last
   * value, and a URI with no query gives an empty map.
   */
  private fun getQueryParams(uri: URI): Map<String, String> {
    return uri.query
      ?.split("&")
      ?.filter { it.contains("=") }
      ?.map { it.split("=").let { (key, value) -> key to value } }
      ?.associate { it.first to it.second }
      ?: mapOf()
  }

  /**
   * Matching ignores case, so MoheganSun and mohegansun both give MoheganSun; null or any other
   * text gives null.
   */
  private fun stringToCasinoBrand(value: String?): CasinoBrand? {
    return when (value?.lowercase()) {
      "cylanix" -> CasinoBrand.CylaNix
      "mohegansun" -> CasinoBrand.MoheganSun
      else -> null
    }
  }

  /**
   * The URI constructor throws on a malformed string. Sportsbook and casino links throw when
   * region is absent, and casino also throws when brand is absent or unknown. Skilledgames, dfs
   * and racing accept a null region. Any other product, including a missing one, gives NewVentures
   * only when theme and product are both non-blank, and null otherwise.
   */
  internal operator fun get(deepLink: String): AppDomain? {
    val deepLinkInfo = URI(deepLink)
    val queryParams = getQueryParams(deepLinkInfo)
    when (queryParams["product"]) {
      "sportsbook" -> {
        val state = queryParams["region"]
          ?: throw Exception("Missing deeplink parameter: region")
        return AppDomain.Sportsbook(state)
      }

      "casino" -> {
        val state = queryParams["region"]
          ?: throw Exception("Missing deeplink parameter: region")
        val brand = stringToCasinoBrand(queryParams["brand"])
          ?: throw Exception("Missing or invalid deeplink parameter: brand")
        return AppDomain.Casino(state, brand)
      }

      "skilledgames" -> {
        val state = queryParams["region"]
        return AppDomain.SkilledGames(state)
      }

      "dfs" -> {
        val state = queryParams["region"]
        return AppDomain.DFS(state)
      }

      "racing" -> {
        val state = queryParams["region"]
        return AppDomain.Racing(state)
      }

      else -> {
        // New Venture
        val theme = queryParams["theme"]
        val product = queryParams["product"]
        val state = queryParams["region"]
        if (!theme.isNullOrBlank() && !product.isNullOrBlank()) {
          return AppDomain.NewVentures(product, state, theme)
        }
      }
    }
    return null
  }
}
