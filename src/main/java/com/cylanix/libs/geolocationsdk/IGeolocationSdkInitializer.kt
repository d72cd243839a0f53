package com.cylanix.libs.geolocationsdk

import android.content.Context

/**Initializes the Geolocation SDK
 * */
interface IGeolocationSdkInitializer {
    /**Initialize the SDK
     * @param context the Android context
     * */
    fun initialize(context: Context)
}
