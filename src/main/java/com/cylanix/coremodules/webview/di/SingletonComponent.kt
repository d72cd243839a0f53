/*
 * Dagger singleton component built from SingletonModule that exposes the JSON creator, internal
 * plugin registry and activity provider, the three types InstanceModule requests but never binds
 * itself.
 */
package com.cylanix.coremodules.webview.di

import com.cylanix.coremodules.webview.IJSONCreator
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPluginRegistryInternal
import com.cylanix.coremodules.webview.utils.ICoreWebViewActivityProviderInternal

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(modules = [SingletonModule::class])
interface SingletonComponent {
    fun provideJSONCreator(): IJSONCreator
    fun providePluginRegistry(): ICoreWebViewPluginRegistryInternal
    fun provideActivityProvider(): ICoreWebViewActivityProviderInternal
}
