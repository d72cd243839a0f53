/*
 * Instance-scoped Dagger component that combines SingletonComponent's bindings with InstanceModule
 * to inject a CoreWebView.
 */
package com.cylanix.coremodules.webview.di

import com.cylanix.coremodules.webview.CoreWebView
import dagger.Component

@InstanceScope
@Component(
    dependencies = [SingletonComponent::class],
    modules = [InstanceModule::class],
)
interface InstanceComponent {
    fun inject(webView: CoreWebView)
}
