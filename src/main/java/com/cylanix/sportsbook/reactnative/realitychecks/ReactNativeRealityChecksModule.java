package com.cylanix.sportsbook.reactnative.realitychecks;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.cylanix.android.core.StickyEventBus;
import com.cylanix.android.core.Subscribe;
import com.cylanix.android.realitycheck.api.Environment;
import com.cylanix.android.realitycheck.client.IRealityCheck;
import com.cylanix.android.realitycheck.client.UninitializedPropertyAccessError;
import com.cylanix.sportsbook.events.AppInForeground;
import com.cylanix.sportsbook.events.AppStop;
import com.cylanix.sportsbook.events.DismissRealityCheckAppDialog;
import com.cylanix.sportsbook.events.ShowRealityCheckAppDialog;
import com.cylanix.sportsbook.reality.IRealityCheckV2SessionProvider;
import com.cylanix.sportsbook.reality.RealityChecksEditButtonTapped;

/**
 * Bridges the reality check client to React Native. Calls from JavaScript go to the client or the
 * session provider, and events from the bus are passed on to JavaScript.
 */
public class ReactNativeRealityChecksModule extends ReactContextBaseJavaModule {
    private IRealityCheck realityCheck;
    private IRealityCheckV2SessionProvider realityCheckSessionProvider;
    private StickyEventBus eventBus;

    public ReactNativeRealityChecksModule(
            ReactApplicationContext context,
            StickyEventBus bus,
            IRealityCheck realityCheck,
            IRealityCheckV2SessionProvider realityCheckSessionProvider
    ) {
        super(context);

        // Keeping a reference to these objects so we're able to forward calls from the RN side.
        this.realityCheck = realityCheck;
        this.realityCheckSessionProvider = realityCheckSessionProvider;
        this.eventBus = bus;

        // Listen for any events emitted on the Java side and emit them to the RN side when necessary.
        bus.registerSticky(this);
    }

    @Override
    public void invalidate() {
        // Stop listening for bus events once the React context is torn down.
        eventBus.unregister(this);
        super.invalidate();
    }

    @NonNull
    @Override
    public String getName() {
        // JavaScript looks up this module by this bridge name, so it must stay the same on both
        // sides.
        return "FDRealityCheckBridge";
    }

    /**
     * If the user has tapped on the edit button, we notify the RN side so it shows the edit screen.
     *
     * @param event Edit button tap event.
     */
    @Subscribe
    public void on(RealityChecksEditButtonTapped event) {
        // The event is sent with no payload. JavaScript listeners match only on this event name.
        this.getReactApplicationContext()
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit("REALITY-CHECKS-SHOW-EDIT", null);
    }

    /**
     * Change the api url.
     *
     * @param url API url for the target environment.
     */
    @ReactMethod
    public void updateAPIUrl(String url) throws UninitializedPropertyAccessError {
        // Any URL string becomes a custom environment for the client. The URL is not checked here.
        realityCheck.updateEnvironment(new Environment.Custom(url));
    }

    /**
     * Updates the authentication token.
     *
     * @param token Token to be updated
     */
    @ReactMethod
    public void updateAuthToken(String token) {
        // This only updates the session provider. Unlike userLoggedIn, the client is not told
        // about the change.
        realityCheckSessionProvider.updateAuthToken(token);
    }


    /**
     * Updates the currently selected state.
     *
     * @param stateCode Code for the currently selected State.
     */
    @ReactMethod
    public void updateStateCode(String stateCode) throws UninitializedPropertyAccessError {
        // When the client is null, the region update is skipped.
        if(realityCheck != null) {
            realityCheck.updateRegion(stateCode);
        }
    }
  
    /**
    * Updates the session parameters for the logged in user.
    *
    * @param userId User identifier
    * @param sessionToken Session/Auth token.
    */
    @ReactMethod
    public void userLoggedIn(String userId, String sessionToken)
            throws UninitializedPropertyAccessError {

        // The session params are set before the client is told about the login, so the client sees
        // the new user id and token.
        realityCheckSessionProvider.updateSessionParams(userId, sessionToken);

        this.realityCheck.userLoggedIn();
    }

    /**
     * Describes the user logout functionality.
     * Upon user logout, the session parameters are cleared and any reality check dialog is dismissed.
     *
     */
    @ReactMethod
    public void userLoggedOut() {

        // Passing null for both the user id and the token clears the session.
        realityCheckSessionProvider.updateSessionParams(null, null);

        // Removing any pending sticky Show Reality Check dialog event
        eventBus.removeStickyEvent(ShowRealityCheckAppDialog.class);

        // Pushing DismissRC event to the eventbus, so that any RC dialogs get dismissed if there are any
        eventBus.post(DismissRealityCheckAppDialog.INSTANCE);
    }

    /**
     * When the AppInForeground event is received, we tell the rc client that the App is visible.
     *
     * @param event App in Foreground event.
     */
    @Subscribe
    public void on(AppInForeground event) {
        // Bringing the app to the foreground marks the client visible again.
        this.realityCheck.setAppVisible(true);
    }

    /**
     * When the AppStop event is received, we tell the  rc client that the App is not visible.
     *
     * @param event App in stop state.
     */
    @Subscribe
    public void on(AppStop event) {
        // Stopping the app marks the client not visible.
        this.realityCheck.setAppVisible(false);
    }
}
