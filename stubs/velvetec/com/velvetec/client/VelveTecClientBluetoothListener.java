// Stand-in for the VelveTec client SDK (not served by any registry): bluetooth state needed by a request.
package com.velvetec.client;

public interface VelveTecClientBluetoothListener {
    void onBluetoothRequired();
}
