// Stand-in for the VelveTec client SDK (not served by any registry): the errors its client reports.
package com.velvetec.client;

public enum Error {
    LICENSE_EXPIRED(601, "The licence has expired", true),
    INVALID_LICENSE_FORMAT(602, "The licence is not in a valid format", false),
    CLIENT_LICENSE_UNAUTHORIZED(603, "No licence was set for this request", false),
    PERMISSIONS_NOT_GRANTED(604, "Location permission not granted", false),
    REQUEST_CANCELED(605, "Location services are off and the request was canceled", true),
    GEOLOCATION_IN_PROGRESS(606, "A geolocation is already in progress", true),
    IS_UPDATING_LOCATION(607, "The client is updating the location", true),
    LOCATION_UNAVAILABLE(608, "No location is available on the device", true);

    private final int code;
    private final String message;
    private final boolean needRetry;

    Error(int code, String message, boolean needRetry) {
        this.code = code;
        this.message = message;
        this.needRetry = needRetry;
    }

    public int getCode() { return code; }

    public String getMessage() { return message; }

    public boolean isNeedRetry() { return needRetry; }
}
