/*
 * Decides whether to prompt for an update by listening on the event bus. Check events and auth
 * failures reuse a cached UpdatesDoc under an hour old; otherwise they request one with a tag that
 * onUpdatesDoc uses to route the response. Regular checks post a sticky PromptUserRegularUpdate
 * only for a newer, SDK-supported version not dismissed within 72 hours. Auth failures post
 * PromptUserDeprecationUpdate with a flag saying whether a forced upgrade applies. Failed
 * responses purge the cache, and dismissals record the cached version.
 */
package com.cylanix.sportsbook.updates

import android.os.Build
import com.cylanix.android.core.FutureEventBus
import com.cylanix.android.core.Subscribe
import com.cylanix.sportsbook.api.docs.UpdatesDoc
import com.cylanix.sportsbook.core.api.UpdatesNetworkClient
import com.cylanix.sportsbook.core.api.retrofit.OnFailedResponse
import com.cylanix.sportsbook.core.api.retrofit.OnSuccessfulResponse
import com.cylanix.sportsbook.core.config.AppStateProvider
import com.cylanix.sportsbook.events.ClientAuthFailed

class UpdatesHandleUseCase(
    private val bus: FutureEventBus,
    private val appStateProvider: AppStateProvider,
    private val updateClient: UpdatesNetworkClient,
    private val updatesCache: UpdatesDocCache
) {

    init {
        // Registering during construction means bus events are handled as soon as the instance
        // exists.
        bus.register(this)
    }

    private fun hasDismissedBuildPreviously(updateDocVersionCode: Int): Boolean {
        return updateDocVersionCode == appStateProvider.dismissedUpgradeVersion
    }

    private fun hasDismissedBuildTooLongAgo(): Boolean {
        // For example, dismissed at t gives false at t+71 h and true at t+72 h.
        return System.currentTimeMillis() - PROMPT_SPLIT_TIME >= appStateProvider.lastDismissUpgradeTime
    }

    private fun hasNotDismissedVersionRecently(updateDocVersionCode: Int): Boolean {
        // Only one dismissed version code is stored, so dismissing one version never delays the
        // prompt for a different one.
        return if (hasDismissedBuildPreviously(updateDocVersionCode)) {
            hasDismissedBuildTooLongAgo()
        } else {
            true
        }
    }

    private fun higherVersionAvailable(updateDocVersionCode: Int): Boolean {
        return updateDocVersionCode > appStateProvider.versionCode
    }

    private fun userSystemSupported(updateDocMinSDKVersion: Int): Boolean {
        // A minimum SDK equal to the device's SDK counts as supported.
        return updateDocMinSDKVersion <= Build.VERSION.SDK_INT
    }

    companion object {
        // 72 hours before a dismissed version is prompted again
        private const val PROMPT_SPLIT_TIME = 72 * 60 * 60 * 1000L

        /**
         * Passed to getUpdates and read back through stringTag in onUpdatesDoc to choose the
         * processing path.
         */
        const val AUTH_FAIL_UPGRADE_TAG = "Deprecation"
        const val REGULAR_UPGRADE_CHECK_TAG = "Upgrade"
    }

    @Subscribe
    fun on(ignore: ClientAuthFailed) {
        val cachedUpdateDoc = updatesCache.getUsableDoc()
        if (cachedUpdateDoc != null) {
            processForForcedUpgradeInDeprecation(cachedUpdateDoc)
        } else {
            updateClient.getUpdates(AUTH_FAIL_UPGRADE_TAG)
        }
    }

    @Subscribe(genericClass = UpdatesDoc::class)
    fun onUpdatesDoc(event: OnSuccessfulResponse<UpdatesDoc>) {
        val updatesDoc = event.body
        // The doc is cached before routing, so checks within the next hour skip the network. A
        // response with any other tag, including the empty default, is only cached.
        updatesCache.updateCache(updatesDoc)
        when (event.stringTag("")) {
            REGULAR_UPGRADE_CHECK_TAG -> processIfRegularUpgradePossible(updatesDoc)
            AUTH_FAIL_UPGRADE_TAG -> processForForcedUpgradeInDeprecation(updatesDoc)
        }
    }

    internal fun processForForcedUpgradeInDeprecation(updatesDoc: UpdatesDoc) {
        val forceUpgrade = (higherVersionAvailable(updatesDoc.versionCode) && userSystemSupported(updatesDoc.minSDKVersion))
        // Posted even when forceUpgrade is false, so a later subscriber always gets an answer
        // after an auth failure.
        bus.postSticky(PromptUserDeprecationUpdate(updatesDoc, forceUpgrade))
    }

    internal fun processIfRegularUpgradePossible(updatesDoc: UpdatesDoc) {
        if (higherVersionAvailable(updatesDoc.versionCode)
            && userSystemSupported(updatesDoc.minSDKVersion)
            && hasNotDismissedVersionRecently(updatesDoc.versionCode)) {
            bus.postSticky(PromptUserRegularUpdate(updatesDoc))
        }
    }

    @Subscribe
    fun on(ignore: CheckForUpdatesEvent) {
        val updatesDoc = updatesCache.getUsableDoc()
        if (updatesDoc != null) {
            processIfRegularUpgradePossible(updatesDoc)
        } else {
            updateClient.getUpdates(REGULAR_UPGRADE_CHECK_TAG)
        }
    }

    @Subscribe
    fun on(ignore: CheckForUpdatesDebugEvent) {
        // Purging first forces a network fetch even when a fresh doc is cached.
        updatesCache.purge()
        updateClient.getUpdates(REGULAR_UPGRADE_CHECK_TAG)
    }

    @Subscribe(genericClass = UpdatesDoc::class)
    fun on(event: OnFailedResponse<UpdatesDoc>) {
        updatesCache.purge()
    }

    @Subscribe
    fun on(ignored: DismissUpdate) {
        // If the cache has expired or been purged, the dismissal is not recorded.
        val cachedUpdateDoc = updatesCache.getUsableDoc()
        if (cachedUpdateDoc != null) {
            appStateProvider.dismissedUpgradeVersion = cachedUpdateDoc.versionCode
        }
    }
}
