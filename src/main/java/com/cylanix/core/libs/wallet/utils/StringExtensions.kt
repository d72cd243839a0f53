/*
 * Decides whether a URI string names a wallet screen. candidate() reduces a URI to a lowercase
 * path, and a lazily built regex accepts account, its listed subpaths and withdrawals.
 */
package com.cylanix.core.libs.wallet.utils

import kotlin.text.RegexOption
import java.net.URI

private val walletDeepLinkRegex by lazy {
  val accountSubPaths =
    listOf(
      "deposit" to "reload-balance",
      "tax-information" to null,
      "activity-statement" to null,
      "transactions" to null,
    ).joinToString("|") { (first, second) ->
      buildString {
        append(Regex.escape(first))
        second?.let {
          append("(?:/")
          append(Regex.escape(it))
          append(")?")
        }
      }
    }

  val accountPattern =
    "${Regex.escape("/account".removePrefix("/"))}(?:/" +
      "(?:$accountSubPaths))?"

  val withdrawalsPattern = Regex.escape("/withdrawals".removePrefix("/"))

  Regex("^(?:$accountPattern|$withdrawalsPattern)$", RegexOption.IGNORE_CASE)
}

internal fun URI.candidate(): String {
  val host = authority?.lowercase() ?: ""
  val rawPath = path?.trim('/')?.lowercase() ?: ""

  return when {
    rawPath.startsWith("account") ||
      rawPath.startsWith("withdrawals") -> rawPath
    // For example, authority "account" with path "/deposit" gives account/deposit.
    host in setOf("account", "withdrawals") -> {
      listOf(host, rawPath)
        .filter { it.isNotEmpty() }
        .joinToString("/")
    }
    else -> rawPath.ifEmpty { host }
  }
}

internal fun String.isWalletDeepLink(): Boolean {
  // A string that URI cannot parse gives false instead of throwing.
  val candidate = runCatching { URI(this).candidate() }.getOrElse { return false }
  return walletDeepLinkRegex.matches(candidate)
}
