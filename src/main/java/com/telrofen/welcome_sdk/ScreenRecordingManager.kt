package com.telrofen.welcome_sdk

import android.text.AndroidCharacter

private var tableKey: Int = 0
private var secondFlag: Boolean = false
private var charTable: CharArray? = null
private var firstFlag: Boolean = false
private var counterSeed: Int = 1
private var counterState: Int = 0

internal fun initTable() {
    charTable = charArrayOf('\u35fe', '\u35ff', '\u35c0', '\u35fb', '\u35cf', '\u35c6', '\u35ce')
    tableKey = 1317680570
    firstFlag = true
    secondFlag = true
}

// Runs once when the file class is loaded, after the properties above are set.
private val initialized: Unit = run {
    // Fills charTable and tableKey before the steps below run.
    initTable()
    AndroidCharacter.getMirror('0')
    val i = counterSeed + 9
    // With counterSeed at 1, i is 10, so counterState becomes 10; % 128 keeps a non-negative i
    // within 0..127.
    counterState = i % 128
    if (i % 2 != 0) {
        val i1 = 33 / 0
    }
}
