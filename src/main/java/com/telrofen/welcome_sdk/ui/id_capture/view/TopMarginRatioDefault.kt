/*
 * Supplies a constant top margin ratio of 3.6 whenever invoked.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

internal object TopMarginRatioDefault : () -> Float {
    override fun invoke(): Float = 3.6f
}
