package com.telrofen.welcome_sdk.commons

import android.text.TextUtils

private var secondKeyChar: Char = '\u0000'
private var fourthKeyChar: Char = '\u0000'
private var thirdKeyChar: Char = '\u0000'
private var firstKeyChar: Char = '\u0000'
private var counterBase: Int = 0

// Runs once when the file class is loaded: sets the key chars, then the counter.
private var counter: Int = run {
    initChars()
    TextUtils.indexOf("", "")
    (counterBase + 87) % 128
}

private fun initChars() {
    thirdKeyChar = '\u07ba'
    secondKeyChar = '\uf16d'
    fourthKeyChar = '\u10e7'
    firstKeyChar = '\u843c'
}
