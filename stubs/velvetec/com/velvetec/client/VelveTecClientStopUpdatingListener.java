// Stand-in for the VelveTec client SDK (not served by any registry): end of location updating.
package com.velvetec.client;

public interface VelveTecClientStopUpdatingListener {
    void onStopUpdating(Error error, String errorMessage);
}
