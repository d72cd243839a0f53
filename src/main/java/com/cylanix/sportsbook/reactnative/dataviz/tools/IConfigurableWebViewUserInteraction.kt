/*
 * Callback that a ConfigurableWebView invokes when a touch gesture starts.
 */
package com.cylanix.sportsbook.reactnative.dataviz.tools

interface IConfigurableWebViewUserInteraction {
    fun onUserInteracted()
}
