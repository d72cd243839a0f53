/*
 * Bridges JavaScript and the VelveTec geolocation client. JS calls setCustomField to stage
 * key/value pairs in a static map, and calls requestLocation to start a check. Each request runs
 * on the main thread: it creates the client if needed, copies the staged fields into it, then sets
 * the user, license and reason before asking for a geolocation. The client's callbacks come back
 * through this class and go to JS as device events named by the Event enum. A FutureEventBus
 * subscription, registered in the constructor and removed in invalidate, relays
 * LocationServicesChanged to JS.
 */
package com.cylanix.sportsbook.reactnative.velvetec;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.cylanix.android.core.FutureEventBus;
import com.cylanix.android.core.Log;
import com.cylanix.android.core.Subscribe;
import com.cylanix.crash.CrashLogger;
import com.cylanix.sportsbook.events.LocationServicesChanged;
import com.velvetec.client.VelveTecClient;
import com.velvetec.client.VelveTecClientDeviceConfigListener;
import com.velvetec.client.VelveTecClientException;
import com.velvetec.client.VelveTecClientListener;
import com.velvetec.client.VelveTecClientLogListener;
import com.velvetec.client.IVelveTecClient;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * React Native bridge module. It receives the VelveTec client's result, log and device-config
 * callbacks and forwards them to JS as device events named after the Event constants.
 */
class VelveTecModule extends ReactContextBaseJavaModule implements
        VelveTecClientListener,
        VelveTecClientLogListener,
        VelveTecClientDeviceConfigListener {

    /**
     * The map is static, so fields staged by setCustomField outlive any one module instance.
     * Writers and the main-thread reader in requestLocation lock on the map itself because they
     * may run on different threads.
     */
    private static final Map<String, String> customFields = new HashMap<>();
    private static final String TAG = "VelveTecModule";

    private final FutureEventBus bus;

    /**
     * This field is null until a construction in getClient succeeds, and only the main-thread work
     * posted by requestLocation reads or sets it.
     */
    private VelveTecClient velveTec;
    /**
     * Bound to the main looper, so client creation and geolocation requests run on the main
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    VelveTecModule(final ReactApplicationContext reactContext, final FutureEventBus bus) {
        super(reactContext);
        this.bus = bus;
        // This registration is paired with unregister in invalidate, so the @Subscribe handler
        // stops getting events once React discards the module.
        bus.register(this);
    }

    @Override
    public void invalidate() {
        super.invalidate();
        bus.unregister(this);
    }

    /**
     * Creates the client lazily. If construction throws, velveTec stays null, the failure is
     * reported to JS, and the next call tries to create it again.
     */
    private VelveTecClient getClient() {
        if (velveTec == null) {
            try {
                velveTec = new VelveTecClient(getReactApplicationContext());
                velveTec.setEventListener(this);
                velveTec.setLogEventListener(this);
                velveTec.setDeviceConfigEventListener(this);
            } catch (VelveTecClientException exception) {
                Log.error(TAG, "VelveTec exception, forwarding to JS", exception);
                CrashLogger.get().logNonFatalException(exception);
                onGeolocationFailed(exception.getCode(), exception.getLocalizedMessage());
            }
        }
        return velveTec;
    }

    private void logGeoFailed(int code, String message, boolean isRetryable) {
        // The failure payload is an array of three items in a fixed order: code, message, retry
        // flag. Any JS listener has to read it in that order.
        final WritableArray writableArray = Arguments.createArray();
        writableArray.pushInt(code);
        writableArray.pushString(message);
        writableArray.pushBoolean(isRetryable);
        send(Event.VelveTec_Failure, writableArray);
    }

    private void send(final Event eventName, final Object args) {
        // Errors while emitting are logged and reported as non-fatal rather than thrown back into
        // the client callbacks that call send.
        try {
            getReactApplicationContext()
                    .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit(eventName.name(), args);
        } catch (Exception e) {
            CrashLogger.get().logNonFatalException(e);
            Log.error(TAG, "Unable to send React message", e);
        }
    }

    // Event Callbacks for the VelveTec SDK
    @Override
    public void onGeolocationAvailable(String packetData) {
        // The packet string goes to JS unchanged as the success payload.
        send(Event.VelveTec_Success, packetData);
    }

    @Override
    public void onGeolocationFailed(final com.velvetec.client.Error error, final String packetData) {
        // The packet data is used when it is non-empty, otherwise the error's own message.
        // TextUtils.isEmpty treats null and "" alike, so a null packet falls back as well.
        final String errorMessage = TextUtils.isEmpty(packetData) ? error.getMessage() : packetData;
        logGeoFailed(error.getCode(), errorMessage, error.isNeedRetry());
    }

    // Either Location Services is turned off, or permissions are denied
    @Override
    public boolean onLocationServicesDisabled(final Set<IVelveTecClient.LocationServiceType> locationServiceTypes) {
        // Joins the type names with ", ". For example, types A and B give "A, B", and an empty set
        // leaves the message ending in "for ".
        final StringBuilder sb = new StringBuilder();
        for (final IVelveTecClient.LocationServiceType lst : locationServiceTypes) {
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append(lst.name());
        }
        final String message = String.format("Location disabled / Permission not granted for %s", sb.toString());
        send(Event.VelveTec_Log, message);
        // The event reaches JS only as a log message, not as a failure.
        return false;
    }

    @Override
    public void onLogUpdated(final VelveTecClientLogListener.LogLevel level, final String message) {
        // The log level is dropped, and every level reaches JS as the same VelveTec_Log event.
        send(Event.VelveTec_Log, message);
    }

    // Exposed functionality to Javascript

    @ReactMethod
    public void requestLocation(final ReadableMap data) {
        // The map is read on the calling thread before posting, so the lambda captures plain
        // strings rather than the ReadableMap.
        final String reason = data.getString("reason");
        final String userId = data.getString("userId");
        final String license = data.getString("license");
        handler.post(() -> {
            final VelveTecClient velveTecClient = getClient();
            // Short circuit if there was a problem creating the instance
            if (velveTecClient == null) {
                return;
            }
            try {
                velveTecClient.setUserId(userId);

                // Apply any custom fields
                synchronized (customFields) {
                    for (final Map.Entry<String, String> entry : VelveTecModule.customFields.entrySet()) {
                        velveTecClient.getCustomFields().put(entry.getKey(), entry.getValue());
                    }
                }

                velveTecClient.setLicense(license);
                velveTecClient.setGeolocationReason(reason);
                // This call comes last so the user ID, custom fields, license and reason are all
                // set before the request starts.
                velveTecClient.requestGeolocation();
            } catch (VelveTecClientException exception) {
                Log.error(TAG, "VelveTec exception, forwarding to JS", exception);
                CrashLogger.get().logNonFatalException(exception);
                onGeolocationFailed(exception.getCode(), exception.getLocalizedMessage());
            } catch (Exception exception) {
                Log.error(TAG, "Exception, forwarding to JS", exception);
                CrashLogger.get().logNonFatalException(exception);
                logGeoFailed(730, exception.getLocalizedMessage(), true);
            }
        });
    }

    @Override
    public String getName() {
        // JS finds this module under this name in NativeModules.
        return "VelveTec";
    }

    @ReactMethod
    public void setCustomField(final ReadableMap customMap) {
        synchronized (customFields) {
            for (final Map.Entry<String, Object> entry : customMap.toHashMap().entrySet()) {
                // Null values are skipped, so they never remove a stored key. Other values are
                // stored as their toString(), so a JS number 5, read back as a Double, is stored
                // as "5.0".
                if (entry.getValue() != null) {
                    customFields.put(entry.getKey(), entry.getValue().toString());
                }
            }
        }
    }

    @Subscribe
    public void on(final LocationServicesChanged event) {
        // No payload is sent; the event only tells JS that location services changed.
        send(Event.LocationServicesChanged, null);
    }

    /**
     * Each constant's name() is the JS event name, so renaming a constant breaks any JS listener
     * for that event.
     */
    enum Event {
        VelveTec_Success,
        VelveTec_Failure,
        VelveTec_Log,
        LocationServicesChanged,
    }

}
