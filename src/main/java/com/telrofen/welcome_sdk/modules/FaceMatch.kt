/*
 * File-level state filled by staticInit, which loads the four char fields via initChars, calls
 * three platform helpers, then derives spoofThreshold from counter and throws NullPointerException
 * if it is even.
 */
package com.telrofen.welcome_sdk.modules

import android.graphics.ImageFormat
import android.view.View
import android.view.ViewConfiguration

private var firstChar: Char = 0.toChar()
private var spoofThreshold: Int = 0
private var secondChar: Char = 0.toChar()
private var counter = 0
private var thirdChar: Char = 0.toChar()
private var fourthChar: Char = 0.toChar()
private val staticInit: Unit = run {
    spoofThreshold = 1
    initChars()
    ImageFormat.getBitsPerPixel(0)
    ViewConfiguration.getMinimumFlingVelocity()
    View.combineMeasuredStates(0, 0)
    // counter is still 0 here, so this yields 67, which is odd and skips the throw.
    spoofThreshold = (counter + 67) % 128
    if (spoofThreshold % 2 == 0) {
        throw NullPointerException()
    }
}

// Initializes the character fields
private fun initChars() {
    firstChar = 57331.toChar()
    secondChar = 12670.toChar()
    thirdChar = 49041.toChar()
    fourthChar = 30559.toChar()
}
