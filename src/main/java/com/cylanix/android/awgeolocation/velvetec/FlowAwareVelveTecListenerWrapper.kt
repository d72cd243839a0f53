package com.cylanix.android.awgeolocation.velvetec

import com.cylanix.android.awgeolocation.logging.FlowIdentifier
import com.velvetec.client.Error
import com.velvetec.client.VelveTecClientListener

class FlowAwareVelveTecListenerWrapper(
    private val clientListener: VelveTecClientListener,
    val flowIdentifier: FlowIdentifier
) : VelveTecClientListener {

    override fun onGeolocationAvailable(geoPacket: String?) {
        // Stamps this request's flow onto a VelveTecListener before forwarding, so the events it
        // posts carry the right flow. Any other listener type is forwarded unchanged.
        when (clientListener) {
            is VelveTecListener -> clientListener.flowIdentifier = flowIdentifier
        }
        clientListener.onGeolocationAvailable(geoPacket)
    }

    override fun onGeolocationFailed(error: Error?, errorMessage: String?) {
        when (clientListener) {
            is VelveTecListener -> clientListener.flowIdentifier = flowIdentifier
        }
        clientListener.onGeolocationFailed(error, errorMessage)
    }
}
