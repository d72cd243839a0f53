// Stand-in for the VelveTec client SDK (not served by any registry): the device lacks a location service.
package com.velvetec.client;

public class DependenciesNotFoundException extends VelveTecClientException {
    public DependenciesNotFoundException() { super(Error.LOCATION_UNAVAILABLE); }
}
