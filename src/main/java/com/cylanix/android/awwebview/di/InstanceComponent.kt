/*
 * Dagger component for one AWWebView that combines both modules with LibraryComponent bindings and
 * injects them into the view.
 */
package com.cylanix.android.awwebview.di

import com.cylanix.android.awwebview.AWWebView
import dagger.Component

@InstanceScope
@Component(
    dependencies = [LibraryComponent::class],
    modules = [InstanceModule::class, BridgeModule::class]
)
internal interface InstanceComponent {

    fun inject(webView: AWWebView)
}
