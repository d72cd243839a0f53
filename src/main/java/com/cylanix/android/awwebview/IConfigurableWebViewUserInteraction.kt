/*
 * A fun interface, so a lambda can be passed to setOnUserInteracted; it is called once per
 * ACTION_DOWN.
 */
package com.cylanix.android.awwebview

fun interface IConfigurableWebViewUserInteraction {
    fun onUserInteracted()
}
