// Stand-in for the VelveTec client SDK (not served by any registry): result of a geolocation request.
package com.velvetec.client;

public interface VelveTecClientListener {
    void onGeolocationAvailable(String encryptedGeolocation);

    void onGeolocationFailed(Error error, String errorMessage);
}
