/*
 * Wraps a client listener so each callback first stamps this request's flow identifier onto it,
 * when it is a VelveTecListener, and then delegates; VelveTecAPI builds one wrapper per request.
 */
package com.cylanix.libs.geolocationsdk.velvetec

import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.velvetec.client.Error
import com.velvetec.client.VelveTecClientListener

class FlowAwareVelveTecListenerWrapper(
    private val clientListener: VelveTecClientListener,
    val flowIdentifier: FlowIdentifier
) : VelveTecClientListener {
    override fun onGeolocationAvailable(encryptedGeolocation: String?) {
        (clientListener as? VelveTecListener)?.flowIdentifier = flowIdentifier
        clientListener.onGeolocationAvailable(encryptedGeolocation)
    }

    override fun onGeolocationFailed(error: Error?, errorMessage: String?) {
        (clientListener as? VelveTecListener)?.flowIdentifier = flowIdentifier
        clientListener.onGeolocationFailed(error, errorMessage)
    }
}
