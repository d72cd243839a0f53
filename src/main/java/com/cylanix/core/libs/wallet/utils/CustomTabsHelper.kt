/*
 * Opens a URL in a Custom Tab when an installed browser offers the Custom Tabs service, and
 * otherwise in the default browser through a plain view intent. launchCustomTab picks a package,
 * builds an intent pinned to it, binds to that package's service and launches the URL without
 * waiting for the bind. Once connected, the service gets a session whose callback reports finished
 * navigations, and a disconnect is reported as the tab closing. session and connection are shared
 * between the caller and the connection callbacks, and sessionLock guards them.
 */
package com.cylanix.core.libs.wallet.utils

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * With a null Uri, intentProvider builds an intent that carries only the action.
 */
internal class CustomTabsHelper(
    private val uriProvider: (String) -> Uri = { Uri.parse(it) },
    private val intentProvider: (String, Uri?) -> Intent = { action, uri ->
        uri?.let { Intent(action, it) } ?: Intent(action)
    },
) {
    // Written from the connection callbacks, so its latest value must be visible across threads.
    @Volatile
    private var session: CustomTabsSession? = null

    private val sessionLock = ReentrantLock()

    // The binding made by the latest launch; replaced and unbound by the next one.
    private var connection: CustomTabsServiceConnection? = null

    fun launchCustomTab(
        context: Context,
        url: String,
        onNavigationFinished: (String) -> Unit,
        onTabClosed: () -> Unit,
    ) {
        val packageManager = context.packageManager
        // Null when none of the browsers that handle web links also exposes the Custom Tabs
        // service.
        val customTabsPackage = getCustomTabsPackage(packageManager)

        if (customTabsPackage == null) {
            Log.w(
                "CustomTabsHelper",
                "No browser supports Custom Tabs. Using default browser.",
            )
            launchDefaultBrowser(context, url)
            return
        }

        val customTabsIntent = buildCustomTabsIntent(customTabsPackage)

        // Binding completes later, so the launch below runs first and the session callback
        // attaches after the tab may already be showing.
        bindToCustomTabsService(
            context = context,
            packageName = customTabsPackage,
            url = url,
            onNavigationFinished = onNavigationFinished,
            onTabClosed = onTabClosed,
        )

        customTabsIntent.launchUrl(context, uriProvider(url))
    }

    // Takes the first browser, in queryIntentActivities order, whose package also resolves the
    // Custom Tabs service action. For example, if two browsers match and only the second has the
    // service, the second's package is returned.
    fun getCustomTabsPackage(packageManager: PackageManager): String? {
        val activityIntent = intentProvider(
            Intent.ACTION_VIEW,
            uriProvider("http://www.example.com"),
        )

        val resolvedActivities = packageManager.queryIntentActivities(activityIntent, 0)

        return resolvedActivities.firstOrNull { resolveInfo ->
            val serviceIntent = intentProvider(
                "android.support.customtabs.action.CustomTabsService",
                null,
            ).apply {
                `package` = resolveInfo.activityInfo.packageName
            }

            packageManager.resolveService(serviceIntent, 0) != null
        }?.activityInfo?.packageName
    }

    private fun buildCustomTabsIntent(packageName: String): CustomTabsIntent {
        return CustomTabsIntent.Builder().build().apply {
            // NEW_TASK lets a non-Activity context start the tab.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // Pinning the package makes the tab open in the same browser whose service is bound.
            intent.setPackage(packageName)
        }
    }

    private fun bindToCustomTabsService(
        context: Context,
        packageName: String,
        url: String,
        onNavigationFinished: (String) -> Unit,
        onTabClosed: () -> Unit,
    ) {
        // The application context is used for binding so that the binding does not depend on the
        // caller's context.
        val appContext = context.applicationContext
        // The previous launch's binding is released and its session dropped before the new bind,
        // so at most one binding is kept.
        sessionLock.withLock {
            connection?.let { appContext.unbindService(it) }
            connection = null
            session = null
        }
        CustomTabsClient.bindCustomTabsService(
            appContext,
            packageName,
            object : CustomTabsServiceConnection() {
                override fun onCustomTabsServiceConnected(
                    name: ComponentName,
                    client: CustomTabsClient,
                ) {
                    sessionLock.withLock {
                        session = client.newSession(
                            object : CustomTabsCallback() {
                                override fun onNavigationEvent(
                                    navigationEvent: Int,
                                    extras: Bundle?,
                                ) {
                                    // The callback receives the URL first launched, not the page
                                    // the tab ended on.
                                    if (navigationEvent == NAVIGATION_FINISHED) {
                                        onNavigationFinished(url)
                                    }
                                }
                            },
                        )
                        // newSession can return null, and then this warm-up hint is skipped.
                        session?.mayLaunchUrl(uriProvider(url), null, null)
                    }
                }

                // The tab-closed callback runs before the session is cleared.
                override fun onServiceDisconnected(name: ComponentName?) {
                    onTabClosed()
                    sessionLock.withLock {
                        session = null
                    }
                }
            }.also { connection = it },
        )
    }

    private fun launchDefaultBrowser(context: Context, url: String) {
        intentProvider(Intent.ACTION_VIEW, uriProvider(url)).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(this)
        }
    }

    companion object {
        /**
         * Compared against the event code that the session callback receives.
         */
        internal const val NAVIGATION_FINISHED = 2
    }
}
