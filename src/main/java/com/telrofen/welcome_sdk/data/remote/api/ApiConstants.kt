/*
 * Keeps two file-private character tables and a key character, all filled by initTables, plus an
 * integer state computed once. Top-level initializers run in declaration order when the file's
 * class loads. So tableA, keyChar, tableB and counter first get their defaults, and then state's
 * initializer calls initTables and overwrites them. Moving state above those fields would let
 * their null or zero initializers wipe the tables again.
 */
package com.telrofen.welcome_sdk.data.remote.api

import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView

/**
 * Nullable so it can hold null until initTables runs during state's initialization.
 */
private var tableA: CharArray? = null

private var keyChar: Char = '\u0000'

private var tableB: CharArray? = null

/**
 * Base added to 11 when state is derived; with its value of 0 the result is fixed.
 */
private var counter = 0

private var state: Int = run {
    // Runs before the rest of the block, so the tables are set by the time state has a value.
    initTables()
    // The return values of these framework calls are discarded; none of them feeds into state.
    ViewConfiguration.getTapTimeout()
    ExpandableListView.getPackedPositionGroup(0L)
    TextUtils.getTrimmedLength("")
    ViewConfiguration.getTapTimeout()
    val i = counter + 11
    // Never taken: counter is never written, so i is always odd
    if (i % 2 == 0) {
        @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
        val trap = 66 / 0
    }
    // Worked example: counter 0 gives i = 11 and state = 11 % 128 = 11; for any i the result lies
    // in -127..127 because Kotlin's % keeps the dividend's sign.
    i % 128
}

/**
 * Replaces all three values outright; a second call would just assign fresh arrays with the same
 * contents.
 */
private fun initTables() {
    tableA = charArrayOf('\u4268', '\u4231', '\u4232', '\u4234', '\u4213', '\u420d', '\u422d', '\u4235',
            '\u423d', '\u4235', '\u4233', '\u4215', '\u4215', '\u423b', '\u4239', '\u4231', '\u4235', '\u423e',
            '\u4238', '\u4237', '\u4216', '\u4211', '\u4236', '\u4235', '\u4210', '\u4217', '\u423d', '\u4235',
            '\u4235', '\u4218', '\u420f', '\u4233', '\u423b', '\u4236', '\u4231', '\u4236', '\u4217', '\u4214',
            '\u4239', '\u4264', '\u4229', '\u422a', '\u422c', '\u420b', '\u4205', '\u4225', '\u422d', '\u4235',
            '\u422d', '\u422b', '\u420d', '\u420d', '\u4233', '\u4231', '\u4229', '\u422d', '\u4236', '\u4230',
            '\u422f', '\u420e', '\u4209', '\u422e', '\u422d', '\u4208', '\u420f', '\u4235', '\u422d', '\u422d',
            '\u420a', '\u42f3', '\u42ce', '\u42d1', '\u42f0', '\u42eb', '\u42f0', '\u42f5', '\u42ed', '\u42c9',
            '\u42c9', '\u42ed', '\u42f3', '\u42f5', '\u42f2', '\u42ee', '\u42cd', '\u42c8', '\u42ed', '\u42f3',
            '\u42ce', '\u42cd', '\u42ee', '\u42ec', '\u42eb', '\u420a', '\u42f2', '\u42cd', '\u42d0', '\u42ef',
            '\u42ea', '\u42ef', '\u42f4', '\u42ec', '\u42c8', '\u42d1', '\u42ee', '\u42ee', '\u42f6', '\u42d0',
            '\u42c9', '\u42ee', '\u42ef', '\u42c9', '\u42c7', '\u42ec', '\u42f2', '\u42cd', '\u42cc', '\u42ed',
            '\u42eb', '\u42ea', '\u4268', '\u4231', '\u4232', '\u4234', '\u4213', '\u4214', '\u4239', '\u4233',
            '\u420e', '\u4210', '\u4236', '\u4235', '\u4210', '\u4217', '\u423d', '\u4235', '\u4235', '\u426e',
            '\u423d', '\u423c', '\u4215', '\u420e', '\u422c', '\u4233', '\u423b', '\u4236', '\u422f', '\u422e',
            '\u4210', '\u4213', '\u4234', '\u4232', '\u4231', '\u4235', '\u426d', '\u4239', '\u4214', '\u4217',
            '\u4236', '\u4231', '\u4236', '\u423b', '\u4233', '\u420e', '\u420e', '\u422c', '\u4233', '\u423b',
            '\u4236', '\u422f', '\u422e', '\u4210', '\u4213', '\u4234', '\u4232', '\u4231', '\u426d', '\u4239',
            '\u4213', '\u420e', '\u422c', '\u4233', '\u423b', '\u4236', '\u422f', '\u422e', '\u4210', '\u4213',
            '\u4234', '\u4232', '\u4231', '\u4343', '\u434f', '\u42a2', '\u4287', '\u435c', '\u4344', '\u4347',
            '\u4353', '\u4340', '\u4341', '\u434f', '\u4347', '\u434b', '\u42a0', '\u4287', '\u4340', '\u4341',
            '\u434f', '\u437f', '\u4201', '\u42f9', '\u42c0', '\u42e0', '\u4293', '\u4292', '\u4292', '\u4297',
            '\u42f2', '\u42c1', '\u42e7', '\u4292', '\u4290', '\u428e', '\u428f', '\u4292', '\u4290', '\u42f2',
            '\u42c0', '\u42e5')
    // Assigned after tableA and before keyChar; nothing here reads the tables, so the order of
    // these three assignments does not affect state.
    tableB = charArrayOf('\u599f', '\u6c64', '\u6c65', '\u6c6e', '\u599d', '\u6c77', '\u5999', '\u6c75',
            '\u5998', '\u599c', '\u6c67', '\u599e', '\u6c2e', '\u6c62', '\u6c6f', '\u6c68', '\u6c2c', '\u6c66',
            '\u6c72', '\u6c6c', '\u6c73', '\u599a', '\u6c60', '\u5993', '\u6c71')
    keyChar = '\u599e'
}
