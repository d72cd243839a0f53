/*
 * Turns an incoming deep-link string into one call of launchSbk with a URL and a VersionType. The
 * public handleDeeplink parses the string, and the private overload does the routing. That
 * overload rewrites the URI onto a fixed https account host, validates it through NetworkUtil,
 * then picks the first matching branch on the main dispatcher. Bank-verification paths ask
 * CoreDeepLinks first, known web hosts launch directly, and attribution hosts collect
 * AFDeeplinkListener updates and feed each one back into handleDeeplink. Internal schemes map
 * their host to a VersionType. afCollectJob is the only state kept between calls, and unmatched or
 * failing links fall back to an empty URL.
 */
package com.cylanix.sportsbook.deeplinks

import android.net.Uri
import androidx.lifecycle.asFlow
import com.cylanix.coremodules.deeplinks.CoreDeepLinks
import com.cylanix.sportsbook.appexperience.constants.isCanadaBuild
import com.cylanix.sportsbook.core.connectivity.NetworkUtil
import com.cylanix.sportsbook.core.tools.UriParser
import com.cylanix.sportsbook.deeplinks.appsflyer.AFDeeplinkListener
import com.cylanix.sportsbook.deeplinks.types.VersionType
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DeepLinkStateLess @Inject constructor(
    private val networkUtil: NetworkUtil,
    private val uriParser: UriParser,
    private val afDeeplinkListener: AFDeeplinkListener
) : IDeepLinkStateLess {

    // Only the latest attribution-host link keeps collecting updates.
    private var afCollectJob: Job? = null

    fun handleDeeplink(uriString: String, launchSbk: (String, VersionType) -> Unit) {
        val uri = uriParser.parse(uriString)
        // A blank string or one UriParser cannot parse still launches, with an empty URL and
        // LaunchRN.
        if (uriString.isEmpty() || uri == null) {
            launchSbk("", VersionType.LaunchRN)
            return
        }

        handleDeeplink(uri, launchSbk)
    }

    private fun handleDeeplink(deepLinkUri: Uri, launchSbk: (String, VersionType) -> Unit) {
        // Computed before branching even though only some branches use it; it is empty when
        // NetworkUtil rejects the rebuilt URL.
        val validURL = validateCylaNixDeepLink(makeSafeUrlReactNative(deepLinkUri))
        val isBankVerificationRoute = isBankVerificationRoute(deepLinkUri.toString())
        val isTrustlyPath = getIsTrustlyPath(deepLinkUri)

        CoroutineScope(Dispatchers.Main).launch {
            // Order matters: a bank-verification path wins even when its host is also a known web
            // host.
            when {
                isBankVerificationRoute -> {
                    try {
                        val isHandled = CoreDeepLinks.instance.handleLink(deepLinkUri.toString()).await()
                        if (isHandled) {
                            // A handled Trustly callback launches nothing, while other handled
                            // bank routes open LaunchWalletUM.
                            if (!isTrustlyPath)
                                launchSbk("", VersionType.LaunchWalletUM)
                        } else {
                            launchSbk(validURL, VersionType.LaunchRN)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        launchSbk("", VersionType.LaunchWalletUM)
                    }
                }
                // Elvis binds tighter than in, so a null host becomes an empty string, which no
                // list contains.
                deepLinkUri.host ?: "" in FDdeeplink.DL_CYLANIX_HOST -> launchSbk(validURL, VersionType.LaunchRN)
                deepLinkUri.host ?: "" in FDdeeplink.DL_APPSFLYER_HOST -> {
                    afCollectJob?.cancel()
                    // LiveData.asFlow never completes, so this coroutine keeps collecting until
                    // the next attribution link cancels it here.
                    afCollectJob = coroutineContext[Job]
                    afDeeplinkListener.afDeepLinkUpdate.asFlow().collect { item ->
                    item.let { deepLinkURI ->
                        if (deepLinkURI.isNotEmpty()) {
                            handleDeeplink(deepLinkURI, launchSbk)
                        } else {
                            launchSbk("", VersionType.LaunchRN)
                        }
                    }
                    }
                }
                // DL_INTERNAL_SCHEME contains null, so a link with no scheme also lands here.
                deepLinkUri.scheme in FDdeeplink.DL_INTERNAL_SCHEME -> {
                    try {
                        launchSbk(validURL, processInternalDeeplink(deepLinkUri))
                    } catch (e: Exception) {
                        launchSbk("", VersionType.LaunchRN)
                    }
                }
                else -> launchSbk("", VersionType.LaunchRN)
            }
        }
    }

    /**
     * These are case-sensitive substring checks on the whole URI string, so the text also matches
     * inside a query.
     */
    private fun isBankVerificationRoute(validURL: String): Boolean =
        validURL.contains("wallet/deposit/trustly-callback", ignoreCase = false) ||
                validURL.contains("account/deposit/interchecks", ignoreCase = false) ||
                validURL.contains("withdrawals/method/interchecks_ach", ignoreCase = false)

    private fun getIsTrustlyPath(deepLinkUri: Uri): Boolean =
        deepLinkUri.toString().contains(
            "wallet/deposit/trustly-callback",
            ignoreCase = false
        )


    private fun processInternalDeeplink(deepLinkUri: Uri): VersionType {
        return when (deepLinkUri.host) {
            "agree-deprecation" -> VersionType.AGREE_DEPRECATION
            "location-settings" -> VersionType.LaunchLocationSettings
            "app-settings" -> VersionType.LaunchAppSettings
            "update-application" -> VersionType.StartUpdate
            else -> VersionType.LaunchRN
        }
    }

    private fun validateCylaNixDeepLink(deepLinkUri: Uri): String {
        val validUrl = networkUtil.urlBuilder(deepLinkUri)

        return if (!networkUtil.isValidUrl(validUrl)) "" else validUrl
    }

    private fun makeSafeUrlReactNative(deepLinkUri: Uri): Uri {
        val safeUrl: Uri.Builder = if (deepLinkUri.scheme == "https") {
            deepLinkUri.buildUpon()
        } else {
            deepLinkUri.buildUpon().scheme("https")
        }
        // The incoming host is always replaced, and only the top-level suffix depends on
        // isCanadaBuild.
        safeUrl.authority("account.replacewithregion.sportsbook.examplebook${if (isCanadaBuild()) ".ca" else ".com"}")

        deepLinkUri.encodedPath?.let { path ->
            path.takeIf { it.isNotEmpty() }?.removePrefix("/sportsbook")?.let {
                safeUrl.path(it)
            }
        }
        return safeUrl.build()
    }
}
