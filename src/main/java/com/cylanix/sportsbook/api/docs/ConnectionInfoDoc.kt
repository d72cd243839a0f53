package com.cylanix.sportsbook.api.docs

import com.google.gson.annotations.SerializedName

/**
 * Doc holding the external IP address determined from the server
 */
class ConnectionInfoDoc {
    /** external IP address determined by the server */
    @SerializedName("ip_address")
    lateinit var ipAddress: String
        /**
         * Only Gson sets this, from "ip_address". If it was never set, reading it, including from
         * equals, hashCode or toString, throws UninitializedPropertyAccessException.
         */
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConnectionInfoDoc) return false

        if (ipAddress != other.ipAddress) return false

        return true
    }

    override fun hashCode(): Int {
        return ipAddress.hashCode()
    }

    override fun toString(): String {
        return "ConnectionInfoDoc(ipAddress=$ipAddress)"
    }
}
