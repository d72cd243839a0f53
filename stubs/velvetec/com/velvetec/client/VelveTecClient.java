// Stand-in for the VelveTec client SDK (not served by any registry). It does the client's part on its
// input: checks the licence it is given (form "<name>.<expiry in epoch seconds>"), reads the device's
// last known location through the Android location APIs and hands the geopacket (Base64 of a JSON
// object with the location, user, reason, session and custom fields) to its listener on the main thread.
package com.velvetec.client;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class VelveTecClient implements IVelveTecClient {
    private static VelveTecClient instance;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final CustomFields customFields = new CustomFields();
    private String license;
    private long licenseExpiry;
    private String userId;
    private String userPhoneNumber;
    private String userSessionID;
    private String geolocationReason;
    private String requestUUID;
    private boolean inProgress;
    private boolean updating;
    private VelveTecClientListener eventListener;
    private VelveTecClientStopUpdatingListener stopUpdatingListener;
    private VelveTecClientDeviceConfigListener deviceConfigListener;
    private VelveTecClientLogListener logListener;

    public VelveTecClient(Context context) {
        if (context.getSystemService(Context.LOCATION_SERVICE) == null) {
            throw new DependenciesNotFoundException();
        }
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized VelveTecClient getInstance(Context context)
            throws PermissionNotGrantedException, DependenciesNotFoundException {
        if (instance == null) {
            try {
                instance = new VelveTecClient(context);
            } catch (DependenciesNotFoundException e) {
                throw e;
            } catch (VelveTecClientException e) {
                throw new DependenciesNotFoundException();
            }
        }
        return instance;
    }

    /** Starts the client early for the application (the SDK's own start-up); here it creates the instance. */
    public static synchronized void init(android.app.Application application) {
        if (instance == null) {
            instance = new VelveTecClient(application);
        }
    }

    @Override
    public void setLicense(String license) {
        int dot = license == null ? -1 : license.lastIndexOf('.');
        long expiry;
        try {
            expiry = dot > 0 ? Long.parseLong(license.substring(dot + 1)) : -1;
        } catch (NumberFormatException e) {
            expiry = -1;
        }
        if (expiry < 0) {
            throw new VelveTecClientException(Error.INVALID_LICENSE_FORMAT);
        }
        this.license = license;
        this.licenseExpiry = expiry * 1000L;
        log(VelveTecClientLogListener.LogLevel.INFO, "licence set");
    }

    @Override public void setUserId(String userId) { this.userId = userId; }
    @Override public String getUserId() { return userId; }
    public void setUserSessionID(String sessionId) { this.userSessionID = sessionId; }
    public String getUserSessionID() { return userSessionID; }
    @Override public void setUserPhoneNumber(String phone) { this.userPhoneNumber = phone; }
    @Override public String getUserPhoneNumber() { return userPhoneNumber; }
    @Override public void setSafetyNetApiKey(String key) { }
    @Override public String getRequestUUID() { return requestUUID; }
    @Override public String getGeolocationReason() { return geolocationReason; }
    @Override public void setGeolocationReason(String reason) { this.geolocationReason = reason; }
    @Override public CustomFields getCustomFields() { return customFields; }

    @Override public void startUpdating() { updating = true; }
    @Override public boolean isUpdating() { return updating; }

    @Override
    public void stopUpdating() {
        updating = false;
        if (stopUpdatingListener != null) {
            main.post(() -> stopUpdatingListener.onStopUpdating(null, null));
        }
    }

    @Override
    public void requestGeolocation() {
        requestGeolocation(0);
    }

    @Override
    public void requestGeolocation(int timeoutSeconds) {
        if (license == null) {
            fail(Error.CLIENT_LICENSE_UNAUTHORIZED);
            return;
        }
        if (System.currentTimeMillis() >= licenseExpiry) {
            fail(Error.LICENSE_EXPIRED);
            return;
        }
        if (updating) {
            fail(Error.IS_UPDATING_LOCATION);
            return;
        }
        if (inProgress) {
            fail(Error.GEOLOCATION_IN_PROGRESS);
            return;
        }
        if (!hasLocationPermission()) {
            fail(Error.PERMISSIONS_NOT_GRANTED);
            return;
        }
        Set<LocationServiceType> disabled = EnumSet.noneOf(LocationServiceType.class);
        for (LocationServiceType type : LocationServiceType.values()) {
            if (!isLocationServicesEnabled(type)) disabled.add(type);
        }
        if (disabled.size() == LocationServiceType.values().length) {
            if (deviceConfigListener != null) deviceConfigListener.onLocationServicesDisabled(disabled);
            fail(Error.REQUEST_CANCELED);
            return;
        }
        Location location = lastKnownLocation();
        if (location == null) {
            fail(Error.LOCATION_UNAVAILABLE);
            return;
        }
        inProgress = true;
        requestUUID = UUID.randomUUID().toString();
        final String packet = geopacket(location);
        main.post(() -> {
            inProgress = false;
            log(VelveTecClientLogListener.LogLevel.INFO, "geolocation available");
            if (eventListener != null) eventListener.onGeolocationAvailable(packet);
        });
    }

    private String geopacket(Location location) {
        try {
            JSONObject fields = new JSONObject();
            for (Map.Entry<String, String> e : customFields.entrySet()) fields.put(e.getKey(), e.getValue());
            JSONObject json = new JSONObject()
                    .put("request_uuid", requestUUID)
                    .put("license", license)
                    .put("user_id", userId)
                    .put("session_id", userSessionID)
                    .put("reason", geolocationReason)
                    .put("latitude", location.getLatitude())
                    .put("longitude", location.getLongitude())
                    .put("accuracy", location.getAccuracy())
                    .put("provider", location.getProvider())
                    .put("location_time", location.getTime())
                    .put("request_time", System.currentTimeMillis())
                    .put("custom_fields", fields);
            return Base64.encodeToString(json.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        } catch (JSONException e) {
            return null;
        }
    }

    private Location lastKnownLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        for (String provider : manager.getProviders(true)) {
            try {
                Location l = manager.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
            } catch (SecurityException ignored) {
            }
        }
        return best;
    }

    private boolean hasLocationPermission() {
        return context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private void fail(final Error error) {
        log(VelveTecClientLogListener.LogLevel.ERROR, error.getMessage());
        main.post(() -> {
            if (eventListener != null) eventListener.onGeolocationFailed(error, error.getMessage());
        });
    }

    private void log(VelveTecClientLogListener.LogLevel level, String message) {
        if (logListener != null) logListener.onLogUpdated(level, message);
    }

    @Override public boolean hasAppUsagePermission() { return true; }
    @Override public boolean showAppUsageSettings() { return false; }

    @Override
    public boolean isLocationServicesEnabled(LocationServiceType type) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return type == LocationServiceType.GPS_LOCATION
                ? manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                : manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    @Override public void setEventListener(VelveTecClientListener l) { eventListener = l; }
    @Override public VelveTecClientListener getEventListener() { return eventListener; }
    @Override public void setBluetoothListener(VelveTecClientBluetoothListener l) { }
    @Override public void setStopUpdatingListener(VelveTecClientStopUpdatingListener l) { stopUpdatingListener = l; }
    @Override public void setDeviceConfigEventListener(VelveTecClientDeviceConfigListener l) { deviceConfigListener = l; }
    @Override public VelveTecClientDeviceConfigListener getDeviceConfigEventListener() { return deviceConfigListener; }
    @Override public void setLogEventListener(VelveTecClientLogListener l) { logListener = l; }
    @Override public VelveTecClientLogListener getLogEventListener() { return logListener; }
}
