/*
 * Carries a message type and an optional string-keyed payload across the bridge, and flattens it
 * to a Parcel and back. writeToParcel writes the type, then a presence flag, then an entry count
 * and key/value pairs, and the private constructor reads them back in that same order.
 */
package com.cylanix.bridgewebview.model

import android.os.Parcel
import android.os.Parcelable

class BridgeModel(
    val type: String,
    val payload: Map<String, Any?>?
) : Parcelable {
    /**
     * The type must have been written as non-null, or the !! throws while unparcelling.
     */
    private constructor(parcel: Parcel) : this(
        type = parcel.readString()!!,
        payload = parcel.readMapIfExists()
    )

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)

        when {
            payload == null -> parcel.writeInt(0)

            else -> {
                parcel.writeInt(1)
                parcel.writeInt(payload.size)
                payload.forEach { (key, value) ->
                    parcel.writeString(key)
                    // writeValue accepts only types Parcel knows how to write; any other value
                    // type throws here.
                    parcel.writeValue(value)
                }
            }
        }
    }

    class Creator : Parcelable.Creator<BridgeModel> {
        override fun createFromParcel(parcel: Parcel): BridgeModel  = BridgeModel(parcel)
        override fun newArray(size: Int): Array<BridgeModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BridgeModel> = Creator()

        // A leading 0 marks an absent payload; otherwise the entry count and entries follow.
        @Suppress("UNCHECKED_CAST")
        private fun Parcel.readMapIfExists(): Map<String, Any?>? =
            when(readInt() == 0) {
                true -> null
                // The second readInt consumes the entry count: flag 1 followed by count 2 reads
                // two key/value pairs.
                false -> (0 until readInt()).associate { readString() to readValue(BridgeModel::class.java.classLoader) } as Map<String, Any?>
            }
    }
}
