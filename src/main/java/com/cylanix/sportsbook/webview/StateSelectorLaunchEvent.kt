/*
 * Singleton object with no state, so every reference is the same instance.
 */
package com.cylanix.sportsbook.webview

object StateSelectorLaunchEvent
