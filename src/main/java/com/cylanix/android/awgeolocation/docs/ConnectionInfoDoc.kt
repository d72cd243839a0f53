/*
 * Gson model holding one IP address read from the ip_address key.
 */
package com.cylanix.android.awgeolocation.docs

import com.google.gson.annotations.SerializedName

data class ConnectionInfoDoc(
    @SerializedName("ip_address")
    val ipAddress: String
)
