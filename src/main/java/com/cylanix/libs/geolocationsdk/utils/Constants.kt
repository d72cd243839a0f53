/*
 * Holds an HTML-formatted generic message about location verification failing, using center and br
 * tags for HTML rendering.
 */
package com.cylanix.libs.geolocationsdk.utils

internal object Constants {
    val genericErrorMessage =
        "<center>Unfortunately you will be unable to wager until ExampleBook can verify your location.\n" +
            "                <br/>\n" +
            "                Please ensure WiFi, GPS and/or cellular data is enabled on your device. Please also disconnect from any VPNs, public hotspots, or company WiFi.</center>"
}
