/*
 * Holds the settings for a data-viz web view and makes them Parcelable. The parcel constructor
 * must read fields in exactly the order writeToParcel writes them: region, clearState,
 * sessionData, cookies, partialUserAgent, scrollEnabled, touchInterceptionEnabled. Booleans travel
 * as a single byte, 1 for true and 0 for false, and cookies travel as a Bundle of string entries.
 */
package com.cylanix.sportsbook.reactnative.dataviz.config

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

data class DataVizWebviewConfig(
    var region: String? = null,
    var clearState: Boolean = true,
    var sessionData: SessionData? = null,
    var cookies:  Map<String, String> = emptyMap(),
    var partialUserAgent: String? = null,
    var scrollEnabled: Boolean = true,
    var touchInterceptionEnabled: Boolean = false
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readByte() == 1.toByte(),
        parcel.readParcelable(SessionData::class.java.classLoader),
        bundleToMap(parcel.readBundle(String::class.java.classLoader)),
        parcel.readString(),
        parcel.readByte() == 1.toByte(),
        parcel.readByte() == 1.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(region)
        parcel.writeByte(if (clearState) 1 else 0)
        parcel.writeParcelable(sessionData, 1)  // `SessionData` must be Parcelable as well
        val bundle = Bundle().apply {
            for ((key, value) in cookies) {
                putString(key, value)
            }
        }

        parcel.writeBundle(bundle)
        parcel.writeString(partialUserAgent)
        parcel.writeByte(if (scrollEnabled) 1 else 0)
        parcel.writeByte(if (touchInterceptionEnabled) 1 else 0)
    }

    override fun describeContents(): Int = 0

    /**
     * Named CREATOR so the Parcelable machinery finds it as the class's creator when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<DataVizWebviewConfig> {
        override fun createFromParcel(parcel: Parcel): DataVizWebviewConfig {
            return DataVizWebviewConfig(parcel)
        }

        override fun newArray(size: Int): Array<DataVizWebviewConfig?> {
            return arrayOfNulls(size)
        }

        private fun bundleToMap(bundle: Bundle?): Map<String, String> {
            // A null bundle gives an empty map, and a key whose stored value is not a string reads
            // back as an empty string.
            return bundle?.keySet()?.associateWith { bundle.getString(it) ?: "" } ?: emptyMap()
        }
    }
}
