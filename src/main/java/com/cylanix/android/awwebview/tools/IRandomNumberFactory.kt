/*
 * Declares a source of Int values, implemented by RandomNumberFactory.
 */
package com.cylanix.android.awwebview.tools

interface IRandomNumberFactory {
    fun get() : Int
}
