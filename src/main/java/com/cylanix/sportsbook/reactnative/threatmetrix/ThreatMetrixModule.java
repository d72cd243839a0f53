/*
 * Exposes device profiling to JavaScript. The module registers on the event bus and caches the
 * latest SoftLocationResult it receives. doProfile builds profiling options from the session ID,
 * adds that cached location when both coordinates are present, and then runs the profiler. The
 * outcome is reported through the callback as a JavaScript call string.
 */
package com.cylanix.sportsbook.reactnative.threatmetrix;

import android.location.Location;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.cylanix.android.core.FutureEventBus;
import com.cylanix.android.core.Subscribe;
import com.cylanix.sportsbook.events.SoftLocationResult;
import com.tortazo.threatmetrix.TMXProfiling;
import com.tortazo.threatmetrix.TMXProfilingOptions;
import com.tortazo.threatmetrix.TMXStatusCode;

class ThreatMetrixModule extends ReactContextBaseJavaModule {

    /**
     * Latest location event received from the bus; null until the first one arrives.
     */
    private SoftLocationResult locationData = null;

    private final TMXProfiling profiler;

    private final FutureEventBus bus;

    ThreatMetrixModule(final ReactApplicationContext reactContext,
                       final FutureEventBus bus,
                       final TMXProfiling profiler) {
        super(reactContext);
        this.profiler = profiler;
        this.bus = bus;

        bus.register(this);
    }

    @Override
    public void invalidate() {
        super.invalidate();
        bus.unregister(this);
    }

    @ReactMethod
    public void doProfile(final String sessionID, final Callback callback)
            throws IllegalAccessException, NoSuchMethodException {
        TMXProfilingOptions options = new TMXProfilingOptions();
        options.setSessionID(sessionID);
        // Copied to a local so the null checks and the reads below all see the same object, even
        // if a new event replaces the field meanwhile.
        SoftLocationResult locationData = this.locationData;
        // A location is attached only when both latitude and longitude are non-null; otherwise
        // profiling runs without one.
        if (locationData != null && locationData.getLat() != null && locationData.getLon() != null) {
            Location location = new Location("FusedLocationClient");
            location.setLatitude(locationData.getLat());
            location.setLongitude(locationData.getLon());
            options.setLocation(location);
        }
        profiler.profile(options, result -> {
            // A null result or a missing session ID returns without invoking the callback, so
            // JavaScript gets no reply in those cases.
            if (result == null) {
                // Failed
                return;
            }
            if (result.getSessionID() == null) {
                return;
            }

            String resultSessionID = result.getSessionID();
            // Any status other than TMX_OK is reported as a failure; the session ID is quoted in
            // either call.
            if (result.getStatus() == TMXStatusCode.TMX_OK) {
                // Success
                callback.invoke(null, "FD_AW_Wrapper.tmxProfilingSuccess('" + resultSessionID + "');");
            } else {
                // Failure
                callback.invoke(null, "FD_AW_Wrapper.tmxProfilingFailure('" + resultSessionID + "');");
            }
        });
    }

    @Subscribe
    public void on(final SoftLocationResult locationData) {
        this.locationData = locationData;
    }

    @Override
    public String getName() {
        return "ThreatMetrixService";
    }

}
