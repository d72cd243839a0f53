/*
 * Holds four private character keys that initKeys fills with fixed values; a top-level initializer
 * calls initKeys, then several static Android view helpers whose return values it discards.
 */
package com.telrofen.welcome_sdk.commons

import android.view.ViewConfiguration
import android.widget.ExpandableListView

private var key0: Char = '\u0000'
private var key1: Char = '\u0000'
private var key2: Char = '\u0000'
private var key3: Char = '\u0000'

private val initialized: Unit = run {
    initKeys()
    ViewConfiguration.getScrollBarSize()
    ViewConfiguration.getMaximumFlingVelocity()
    ViewConfiguration.getTapTimeout()
    ExpandableListView.getPackedPositionForGroup(0)
    ViewConfiguration.getTapTimeout()
}

internal fun initKeys() {
    key0 = '\u5c0c'
    key3 = '\u76ab'
    key1 = '\ue7d7'
    key2 = '\u4e66'
}
