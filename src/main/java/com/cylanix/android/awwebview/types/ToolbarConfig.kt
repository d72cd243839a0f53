/*
 * Holds a toolbar title and style value and moves them through an Android Parcel, reading them
 * back in the order writeToParcel writes them.
 */
package com.cylanix.android.awwebview.types

import android.os.Parcel
import android.os.Parcelable

/**
 * Customization settings for the toolbar in a web view.
 */
public data class ToolbarConfig(
    public val title: String,
    public val style: Int
) : Parcelable {
    /**
     * A null string read from the parcel becomes an empty title, since title is non-nullable.
     */
    public constructor(parcel: Parcel) : this(
        title = parcel.readString() ?: "",
        style = parcel.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeInt(style)
    }

    override fun describeContents(): Int {
        return 0
    }

    public companion object CREATOR : Parcelable.Creator<ToolbarConfig> {
        override fun createFromParcel(parcel: Parcel): ToolbarConfig {
            return ToolbarConfig(parcel)
        }

        override fun newArray(size: Int): Array<ToolbarConfig?> {
            return arrayOfNulls(size)
        }
    }
}
