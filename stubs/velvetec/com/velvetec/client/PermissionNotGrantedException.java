// Stand-in for the VelveTec client SDK (not served by any registry): no location permission.
package com.velvetec.client;

public class PermissionNotGrantedException extends VelveTecClientException {
    public PermissionNotGrantedException() { super(Error.PERMISSIONS_NOT_GRANTED); }
}
