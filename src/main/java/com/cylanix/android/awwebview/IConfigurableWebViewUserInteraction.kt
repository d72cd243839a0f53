package com.cylanix.android.awwebview

/**
 * Called on each ACTION_DOWN touch, once per gesture.
 */
interface IConfigurableWebViewUserInteraction {
    fun onUserInteracted()
}
