/*
 * Provides a shared no-argument action whose invoke does nothing.
 */
package com.telrofen.welcome_sdk.ui.composables.incode_ui

internal object EmptyIncodeAction : () -> Unit {

    override fun invoke() {

    }

}
