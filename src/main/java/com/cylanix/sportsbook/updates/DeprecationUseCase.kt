package com.cylanix.sportsbook.updates

import com.cylanix.android.core.FutureEventBus
import com.cylanix.android.core.Subscribe
import com.cylanix.sportsbook.api.docs.DeprecationDoc
import com.cylanix.sportsbook.core.api.DeprecationNetworkClient
import com.cylanix.sportsbook.core.api.retrofit.OnSuccessfulResponse
import com.cylanix.sportsbook.packages.PackageHelper

/**
 * Runs the deprecation check: asks the client API about this version, passes the answer on to the
 * presenter, and handles the older package of the app that the answer names (prompt, uninstall,
 * result).
 */
class DeprecationUseCase(
    private val bus: FutureEventBus,
    private val client: DeprecationNetworkClient,
    private val packageHelper: PackageHelper
) {
    private var deprecatedPackage: String? = null

    init {
        bus.register(this)
    }

    @Subscribe
    fun on(ignore: StartDeprecationCheck) {
        client.getDeprecation()
    }

    @Subscribe(genericClass = DeprecationDoc::class)
    fun on(event: OnSuccessfulResponse<DeprecationDoc>) {
        val doc = event.body
        bus.post(PromptUserNewDeprecationUpdate(doc))
        deprecatedPackage = doc.deprecatedPackage?.takeIf { packageHelper.isPackageInstalled(it) }
        if (deprecatedPackage != null) {
            bus.post(PromptUserDeprecatedPackage)
        }
    }

    @Subscribe
    fun on(ignore: StartDeprecatedPackageUninstall) {
        deprecatedPackage?.let { bus.post(ExecuteDeprecatedPackageUninstall(it)) }
    }

    @Subscribe
    fun on(ignore: DeprecatedPackageUninstalled) {
        val packageName = deprecatedPackage ?: return
        if (!packageHelper.isPackageInstalled(packageName)) {
            deprecatedPackage = null
            bus.post(PromptDeprecatedPackageUninstalled)
        }
    }
}
