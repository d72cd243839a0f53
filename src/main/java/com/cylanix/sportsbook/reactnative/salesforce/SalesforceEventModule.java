/*
 * Sends chat events to JavaScript through React Native's device event emitter, under the module
 * name SalesforceEventEmitter. The listener classes call its send methods. The session id arrives
 * separately, is held in sessionId, and rides on the next SessionEnd event, after which it is
 * cleared.
 */
package com.cylanix.sportsbook.reactnative.salesforce;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

class SalesforceEventModule extends ReactContextBaseJavaModule {

    private static SalesforceEventModule instance = null;
    /**
     * Null before session info arrives and after each end event, so an end that comes first, such
     * as a cancelled pre-chat, sends a null sessionId.
     */
    private String sessionId;

    SalesforceEventModule(ReactApplicationContext context) {
        super(context);
    }

    public static SalesforceEventModule getInstance(ReactApplicationContext context) {
        if(instance == null) {
            instance = new SalesforceEventModule(context);
        }
        return instance;
    }

    /**
     * The type parameter lets both WritableMap and plain string payloads use this one emit path.
     */
    private <T> void sendEvent(ReactContext reactContext, String eventName, T params) {
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(eventName, params);
    }

    /**
     * Left empty; the JavaScript event emitter calls these when subscriptions change, and no
     * native bookkeeping is kept.
     */
    @ReactMethod
    public void addListener(String eventName) {
    }

    @ReactMethod
    public void removeListeners(Integer count) {
    }

    @Override
    public String getName() {
        return "SalesforceEventEmitter";
    }

    public void sendAnalyticsData(String subject) {
        WritableMap params = Arguments.createMap();
        params.putString("subject", subject);
        sendEvent(getReactApplicationContext(), "ChatAnalyticsData", params);
    }

    public void sendSessionEndEvent(String reason) {
        WritableMap params = Arguments.createMap();
        params.putString("reason", reason);
        params.putString("sessionId", sessionId);
        sendEvent(getReactApplicationContext(), "SessionEnd", params);
        // Cleared so a later session's end event does not carry this id.
        sessionId = null;
    }

    /**
     * Emits nothing; it only stores the id for the next sendSessionEndEvent.
     */
    public void sendSessionIdEvent(String sessionId) {
        this.sessionId = sessionId;
    }

    public void sendSessionTransitionEvent(String state) {
        sendEvent(getReactApplicationContext(), "SessionTransitioned", state);
    }

    public void sendUserInteractionEvent(String actionName) {
        sendEvent(getReactApplicationContext(), "UserInteraction", actionName);
    }

}
