/*
 * Carries the identifiers and creation time used to restore a web session and moves them through
 * an Android Parcel, where the constructor must read fields in the same order writeToParcel writes
 * them.
 */
package com.cylanix.android.awwebview.types

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

/**
 * Data required to recreate a user's session within the web interface.
 */
public data class SessionData(
    public val id: String?,
    public val sessionId: String?,
    public val loginToken: String?,
    public val dateCreated: Date?
) : Parcelable {
    public constructor(parcel: Parcel) : this(
        id = parcel.readString(),
        sessionId = parcel.readString(),
        loginToken = parcel.readString(),
        dateCreated = parcel.readLong().takeIf { it > 0 }?.let { Date(it) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(sessionId)
        parcel.writeString(loginToken)
        // Null is written as 0, and the constructor turns any value not above 0 back into null, so
        // pre-epoch dates are lost too.
        parcel.writeLong(dateCreated?.time ?: 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SessionData> {
        override fun createFromParcel(parcel: Parcel): SessionData {
            return SessionData(parcel)
        }

        override fun newArray(size: Int): Array<SessionData?> {
            return arrayOfNulls(size)
        }
    }
}
