package com.cylanix.android.awgeolocation.callbackdata

/**
 * @param message - A readable explanation of the VelveTec rejection error message.
 *
 * @param troubleshooters - A list of troubleshooters that the consumer can use to help the user
 * resolve one or more reasons for the error.
 *
 * @see [Troubleshooter]
 */
data class GeolocationRejection(val message: String, val troubleshooters: List<Troubleshooter>) {
    /**
     * Quotes message so empty or space-padded text stays visible in logs.
     */
    override fun toString(): String = "GeolocationRejection(message='$message', troubleshooters=$troubleshooters)"
}
