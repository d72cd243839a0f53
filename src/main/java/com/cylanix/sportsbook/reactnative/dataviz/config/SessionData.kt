/*
 * Carries a session's id, session id and login token plus an optional private creation date in
 * Parcelable form, written and read in that same field order.
 */
package com.cylanix.sportsbook.reactnative.dataviz.config

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

data class SessionData(
    val id: String?,
    val sessionId: String?,
    val loginToken: String?,
    private val dateCreated: Date?,
) : Parcelable {
    /**
     * The date travels as epoch milliseconds with 0 for null, so any value at or below 0 reads
     * back as null; for example, Date(1500) round-trips as 1500, while both a null date and
     * Date(0) come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong().let { if (it > 0) Date(it) else null }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(sessionId)
        parcel.writeString(loginToken)
        parcel.writeLong(dateCreated?.time ?: 0L)
    }

    override fun describeContents(): Int { return 0 }

    companion object CREATOR : Parcelable.Creator<SessionData> {
        override fun createFromParcel(parcel: Parcel) = SessionData(parcel)
        override fun newArray(size: Int) = arrayOfNulls<SessionData?>(size)
    }
}
