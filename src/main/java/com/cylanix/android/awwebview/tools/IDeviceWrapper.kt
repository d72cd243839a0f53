/*
 * Declares the device manufacturer and the integer SDK version.
 */
package com.cylanix.android.awwebview.tools

interface IDeviceWrapper {
    val manufacturer : String
    val version : Int
}
