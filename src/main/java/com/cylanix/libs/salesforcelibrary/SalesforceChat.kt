/*
 * Connects a chat launcher to the shared webview plugin registry and to dependencies built by
 * Dagger. initialize builds the singleton component from the config. It also registers a plugin
 * whose blocked-URL callback launches chat. setActivity then builds a component scoped to that
 * activity, which injects salesforceChatManager. The calls must run in order: initialize before
 * setActivity, and setActivity before any chat launch. Otherwise the lateinit fields throw
 * UninitializedPropertyAccessException.
 */
package com.cylanix.libs.salesforcelibrary

import android.app.Activity

import androidx.annotation.Keep

import com.cylanix.coremodules.webview.plugins.CoreWebViewPluginRegistry
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPlugin
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPluginRegistry
import com.cylanix.libs.salesforcelibrary.data.ISalesforceChatManager
import com.cylanix.libs.salesforcelibrary.data.SalesforceChatCoreWebViewPlugin
import com.cylanix.libs.salesforcelibrary.di.DaggerInstanceComponent
import com.cylanix.libs.salesforcelibrary.di.DaggerSingletonComponent
import com.cylanix.libs.salesforcelibrary.di.InstanceModule
import com.cylanix.libs.salesforcelibrary.di.SingletonComponent
import com.cylanix.libs.salesforcelibrary.di.SingletonModule
import com.cylanix.libs.salesforcelibrary.domain.SalesforceConfig

import javax.inject.Inject

import kotlin.LazyThreadSafetyMode

@Keep
class SalesforceChat(
    private val pluginRegistry: ICoreWebViewPluginRegistry = CoreWebViewPluginRegistry.instance
) {
    companion object {
        /**
         * Created lazily on first access; SYNCHRONIZED makes concurrent first callers receive the
         * same object.
         */
        @JvmStatic
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SalesforceChat() }
    }

    /**
     * Assigned only by the inject call in setActivity and replaced each time it runs.
     */
    @Inject
    internal lateinit var salesforceChatManager: ISalesforceChatManager

    private lateinit var singletonComponent: SingletonComponent

    private fun getPlugin(openChatActionName: String, onLaunchSalesforceChat: () -> Unit): ICoreWebViewPlugin =
        SalesforceChatCoreWebViewPlugin(
            openChatActionName,
            onUrlBlocked = { _, _ -> onLaunchSalesforceChat() }
        )

    fun onLaunchSalesforceChat() {
        salesforceChatManager.launchChat()
    }

    fun initialize(config: SalesforceConfig) {
        singletonComponent = DaggerSingletonComponent.builder()
            .singletonModule(SingletonModule(config))
            .build()

        pluginRegistry.add(
            getPlugin(
                config.openChatActionLink,
                ::onLaunchSalesforceChat
            )
        )
    }

    fun openChatManually() {
        onLaunchSalesforceChat()
    }

    fun setActivity(activity: Activity) {
        // Needs singletonComponent from initialize. Each call builds a fresh instance component
        // for the given activity and re-injects this object.
        DaggerInstanceComponent.builder()
            .singletonComponent(singletonComponent)
            .instanceModule(InstanceModule(activity))
            .build()
            .inject(this)
    }
}
