@file:JvmName("PlayLinkHandlerKt")

package com.cylanix.coremodules.webview.urlblocking

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Example: this = details?id=a, other = details?id=a&referrer=x gives details?id=a&referrer=x. An
 * existing referrer on this is never replaced.
 */
public fun Uri.withReferrerFrom(other: Uri?): Uri =
    // Carry over the `referrer` query param if the destination doesn't already have one.
    other
        // Extract `referrer` from `other`.
        ?.getQueryParameter("referrer")
        // If present...
        ?.takeIf {
            // ...and `this` doesn't already have it...
            getQueryParameter("referrer") == null
        }?.let { referrer ->
            // ...copy the builder and add `referrer` to the query.
            buildUpon()
                .appendQueryParameter("referrer", referrer)
                .build()
        // Otherwise, keep `this`.
        } ?: this

private fun Intent.addFlagsAndCategory(): Intent =
    // Open in a new task.
    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Mark as invokable from a browser.
        .addCategory(Intent.CATEGORY_BROWSABLE)

/**
 * A null data or host compares as not equal, so an intent with neither the package nor a Play host
 * is rejected.
 */
private fun Intent.isFromPlayStore(): Boolean =
    // Either the explicit package is the Play Store...
    `package` == "com.android.vending" ||
        // ...or the URI host looks like a Play listing.
        data?.host.equals("play.google.com", ignoreCase = true)

private fun isPlayStoreUrl(
    str: String,
    uriOf: (String) -> Uri,
): Boolean {
    // Pre-parse once for all subsequent checks.
    val uri = uriOf(str)
    // Play listings are https + host + details path with an `id`.
    return uri.scheme.equals("https", ignoreCase = true) &&
        uri.host.equals("play.google.com", ignoreCase = true) &&
        (uri.path ?: "").startsWith("/store/apps/details") &&
        uri.queryParameterNames.contains("id")
}

/**
 * The package is pinned, so there is no browser fallback. If the Play Store app is absent,
 * startActivity throws and this returns false.
 */
private fun launchPlay(
    ctx: Context,
    uri: Uri,
    intentView: (Uri) -> Intent,
): Boolean =
    // Deep-link strictly into the Play Store.
    runCatching {
        ctx.startActivity(
            intentView(uri)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addCategory(Intent.CATEGORY_BROWSABLE)
                .setPackage("com.android.vending"),
        )
    }.isSuccess

/**
 * Returns true only after a successful startActivity. Non-Play URLs, parse errors and launch
 * failures all give false. The parser and intent factories can be swapped out through the
 * parameters.
 */
public fun openPlayLink(
    ctx: Context,
    url: String,
    uriOf: (String) -> Uri = { Uri.parse(it) },
    intentScheme: (String) -> Intent = { Intent.parseUri(it, Intent.URI_INTENT_SCHEME) },
    intentView: (Uri) -> Intent = { Intent(Intent.ACTION_VIEW, it) },
): Boolean =
    // Wrap in runCatching so callers can rely on a boolean result instead of catching.
    runCatching {
        // Build candidate Play Store URI (or null), then attempt to launch once.
        val uriCandidate: Uri? =
            if (isPlayStoreUrl(url, uriOf)) {
                // Direct Play listing URL is already good.
                uriOf(url)
            } else if (url.startsWith("intent://", ignoreCase = true)) {
                // Parse the intent URI
                intentScheme(url)
                    // Add the new-task flag and browsable category
                    .addFlagsAndCategory()
                    // Only proceed if it clearly targets Play
                    .takeIf(Intent::isFromPlayStore)
                    ?.let { intent ->
                        // If the intent embeds a play.google.com URI, use that
                        val fromIntentData: Uri? =
                            intent.data?.takeIf {
                                // Only the data URI's host is checked here, not its path, unlike
                                // isPlayStoreUrl.
                                it.host.equals("play.google.com", ignoreCase = true)
                            }

                        // Or fall back to browser_fallback_url if it's a Play listing
                        val fromFallback: Uri? =
                            intent
                                .getStringExtra("browser_fallback_url")
                                ?.takeIf { isPlayStoreUrl(it, uriOf) }
                                ?.let(uriOf)

                        // Prefer the intent URI; reuse any referrer from the fallback, if needed
                        fromIntentData?.withReferrerFrom(fromFallback) ?: fromFallback
                    }
            } else {
                // Not a Play link (non-intent scheme); nothing to do
                null
            }

        // Perform the single launch attempt if a candidate exists.
        uriCandidate?.let { uri -> launchPlay(ctx, uri, intentView) }
            // If nothing was launchable, report failure.
            ?: false
    }.getOrElse {
        // Any parsing/resolve/launch error yields failure.
        false
    }
