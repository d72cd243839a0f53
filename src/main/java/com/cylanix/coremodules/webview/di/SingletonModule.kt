/*
 * Dagger module that supplies the webview module's shared objects: a JSON creator, a coroutine
 * scope on Dispatchers.Default, the activity provider and the plugin registry. CoreConfigPlugin
 * and InternalNavigationPlugin go into a multibound Set<ICoreWebViewPlugin>. Dagger passes that
 * set to the registry provider, so the registry already holds both plugins when it is built.
 */
package com.cylanix.coremodules.webview.di

import com.cylanix.coremodules.ioc.CoreIoC
import com.cylanix.coremodules.webview.CoreConfigPlugin
import com.cylanix.coremodules.webview.IJSONCreator
import com.cylanix.coremodules.webview.InternalNavigationPlugin
import com.cylanix.coremodules.webview.JSONCreator
import com.cylanix.coremodules.webview.plugins.CoreWebViewPluginRegistry
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPlugin
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPluginRegistryInternal
import com.cylanix.coremodules.webview.utils.CoreWebViewActivityProvider
import com.cylanix.coremodules.webview.utils.ICoreWebViewActivityProviderInternal

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

@Module
internal class SingletonModule {
    @IntoSet
    @Provides
    @Singleton
    fun providesCoreConfigPlugin(
        jsonCreator: IJSONCreator, coroutineScope: CoroutineScope
    ): ICoreWebViewPlugin {
        return CoreConfigPlugin(CoreIoC.instance, jsonCreator, coroutineScope)
    }

    @Provides
    @Singleton
    fun providesCoroutineScope(): CoroutineScope {
        // Being @Singleton, this single scope is shared by CoreConfigPlugin and every other
        // consumer of CoroutineScope in the component.
        return CoroutineScope(Dispatchers.Default)
    }

    @Provides
    @Singleton
    fun providesICoreWebViewActivityProviderInternal(): ICoreWebViewActivityProviderInternal {
        // Hands Dagger the object exposed by CoreWebViewActivityProvider.internalInstance instead
        // of constructing a new one.
        return CoreWebViewActivityProvider.internalInstance
    }

    @Provides
    @Singleton
    fun providesICoreWebViewPluginRegistryInternal(
        internalPlugins: Set<@JvmSuppressWildcards ICoreWebViewPlugin>
    ): ICoreWebViewPluginRegistryInternal {
        return CoreWebViewPluginRegistry(internalPlugins)
    }

    @IntoSet
    @Provides
    @Singleton
    fun providesInternalNavigationPlugin(): ICoreWebViewPlugin {
        return InternalNavigationPlugin()
    }

    @Provides
    @Singleton
    fun providesJSONCreator(): IJSONCreator {
        return JSONCreator()
    }
}
