/*
 * Declares the contract of a location client. It covers setting a license, a user identity and an
 * API key, and either starting and stopping continuous updates or requesting a single geolocation.
 * It also covers checking permissions and location services, and attaching listeners for events,
 * Bluetooth, stop notifications, device configuration and logs.
 */
package com.velvetec.client;

public interface IVelveTecClient {
    /**
     * Kinds of location service that isLocationServicesEnabled can be asked about.
     */
    enum LocationServiceType {
        GPS_LOCATION,
        WIFI_AND_MOBILE_NETWORK_LOCATION
    }

    void setLicense(String str);

    void setUserId(String str);

    String getUserId();

    void setUserPhoneNumber(String str);

    String getUserPhoneNumber();

    void setSafetyNetApiKey(String str);

    String getRequestUUID();

    String getGeolocationReason();

    void setGeolocationReason(String str);

    CustomFields getCustomFields();

    /**
     * startUpdating, isUpdating and stopUpdating together control and report continuous updating,
     * apart from the one-off requestGeolocation calls.
     */
    void startUpdating();

    boolean isUpdating();

    void stopUpdating();

    void requestGeolocation();

    void requestGeolocation(int i);

    boolean hasAppUsagePermission();

    boolean showAppUsageSettings();

    boolean isLocationServicesEnabled(LocationServiceType locationServiceType);

    void setEventListener(VelveTecClientListener velveTecClientListener);

    VelveTecClientListener getEventListener();

    void setBluetoothListener(VelveTecClientBluetoothListener velveTecClientBluetoothListener);

    void setStopUpdatingListener(VelveTecClientStopUpdatingListener velveTecClientStopUpdatingListener);

    void setDeviceConfigEventListener(VelveTecClientDeviceConfigListener velveTecClientDeviceConfigListener);

    VelveTecClientDeviceConfigListener getDeviceConfigEventListener();

    void setLogEventListener(VelveTecClientLogListener velveTecClientLogListener);

    VelveTecClientLogListener getLogEventListener();
}
