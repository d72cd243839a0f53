/*
 * Bridges React Native calls to biometric credential operations carried over an event bus. Each
 * @ReactMethod stores the caller's callback in a field for that kind of operation and posts a
 * request object. The matching @Subscribe handler later receives the result event and invokes the
 * stored callback with a JavaScript call string. The module registers on the bus when constructed
 * and unregisters in invalidate. One field per kind means a second call made before its result
 * arrives replaces the earlier callback.
 */
package com.cylanix.sportsbook.reactnative.biometrics;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.cylanix.android.core.FutureEventBus;
import com.cylanix.android.core.Subscribe;
import com.cylanix.sportsbook.biometric.BiometricAuthAvailabilityRequest;
import com.cylanix.sportsbook.biometric.BiometricAuthAvailable;
import com.cylanix.sportsbook.biometric.BiometricAuthClearDataRequest;
import com.cylanix.sportsbook.biometric.BiometricAuthReadDataRequest;
import com.cylanix.sportsbook.biometric.BiometricAuthWriteDataRequest;
import com.cylanix.sportsbook.biometric.BiometricAuthenticationFailed;
import com.cylanix.sportsbook.biometric.BiometricAuthenticationRejected;
import com.cylanix.sportsbook.biometric.BiometricDataAvailable;
import com.cylanix.sportsbook.biometric.BiometricDataCleared;
import com.cylanix.sportsbook.biometric.BiometricDataWriteResult;

public class BiometricModule extends ReactContextBaseJavaModule {

    private final FutureEventBus bus;

    /**
     * Sent as the prompt title with both read and write requests.
     */
    private final String promptTitle = "Log into Sportsbook";

    /**
     * Each field holds the callback from the latest call of its kind and stays null until that
     * method is first called; a result event invokes whatever is stored at that moment.
     */
    private Callback readCallback;
    private Callback writeCallback;
    private Callback clearCallback;
    private Callback checkCallback;

    BiometricModule(final ReactApplicationContext reactContext, final FutureEventBus bus) {
        super(reactContext);
        this.bus = bus;
        // Registering here lets the @Subscribe handlers receive result events from construction
        // onward.
        this.bus.register(this);
    }

    @ReactMethod
    public void checkAvailability(final String username, final Callback callback) {
        checkCallback = callback;
        bus.post(new BiometricAuthAvailabilityRequest(username));
    }

    @ReactMethod
    public void clearData(final String username, final Callback callback) {
        clearCallback = callback;
        bus.post(new BiometricAuthClearDataRequest(username));
    }

    @Subscribe
    public void on(final BiometricAuthAvailable biometricAuthAvailable) {
        // The availability value goes into the call unquoted, so a value that formats as true
        // yields FD_AW_Biometrics.checkAvailabilityResponse(true);.
        String responseString = String.format(
                "FD_AW_Biometrics.checkAvailabilityResponse(%s);",
                biometricAuthAvailable.getAvailability()
        );
        checkCallback.invoke(null, responseString);
    }

    @ReactMethod
    public void promoteAndWriteData(final String username, final String data, final String token, final Callback callback) {
        callback.invoke(null, "Not implemented");
    }

    @ReactMethod
    public void readData(final String username, final Callback callback) {
        readCallback = callback;
        bus.post(new BiometricAuthReadDataRequest(username, promptTitle));
    }

    @ReactMethod
    public void writeData(final String username, final String loginDataString, final Callback callback) {
        writeCallback = callback;
        // The request takes the login data before the username, the reverse of this method's
        // parameter order.
        bus.post(new BiometricAuthWriteDataRequest(loginDataString, username, promptTitle));
    }

    @Subscribe
    public void on(final BiometricDataWriteResult biometricDataWriteResult) {
        // The write result is wrapped in single quotes inside the JavaScript call.
        String responseString = String.format(
                "FD_AW_Biometrics.writeDataResponse('%s');",
                biometricDataWriteResult.getResult()
        );
        writeCallback.invoke(null, responseString);
    }

    @Subscribe
    public void on(final BiometricDataAvailable biometricDataAvailable) {
        // Backslashes are escaped before quotes so the backslashes added for quotes are not
        // doubled; for example a'b\c becomes a\'b\\c inside the single-quoted argument.
        String responseString = String.format(
                "FD_AW_Biometrics.readDataResponse('%s');",
                biometricDataAvailable.getDecryptedCredentials().replace("\\", "\\\\").replace("'", "\\'")
        );
        readCallback.invoke(null, responseString);
    }

    @Subscribe
    public void on(final BiometricAuthenticationFailed biometricAuthenticationFailed) {
        // Both failed and rejected authentication answer through the read callback with a
        // readDataResponse call that has no argument.
        readCallback.invoke(null, "FD_AW_Biometrics.readDataResponse();");
    }

    @Subscribe
    public void on(final BiometricAuthenticationRejected biometricAuthenticationRejected) {
        readCallback.invoke(null, "FD_AW_Biometrics.readDataResponse();");
    }

    @Subscribe
    public void on(final BiometricDataCleared biometricDataCleared) {
        String responseString = String.format(
                "FD_AW_Biometrics.clearDataResponse('%s');",
                biometricDataCleared.getResult()
        );
        clearCallback.invoke(null, responseString);
    }

    @Override
    public void invalidate() {
        super.invalidate();
        // Unregistering stops result events from reaching a module that React Native has
        // invalidated.
        bus.unregister(this);
    }

    @Override
    public String getName() {
        // JavaScript reaches this module under this name.
        return "BiometricsService";
    }

    private static final String TAG = "BiometricsServiceModule";
}
