/*
 * Exposes the SDK's request headers and block-response handling to React Native JavaScript under
 * the module name "PXBridge". JavaScript fetches headers to attach to its requests, then passes
 * each response's URL and status back. When the SDK claims a response, the module registers solved
 * and cancelled challenge callbacks, keeps their registration ids in instance fields, and settles
 * the promise with "success" or "failure" when one of them fires.
 */
package com.cylanix.sportsbook.evreren;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.evreren.mobile_sdk.EvreRen;

public class PXBridgeModule extends ReactContextBaseJavaModule {

  private static ReactApplicationContext context;
  private String successCallbackRegId;
  private String failureCallbackRegId;

  public PXBridgeModule(ReactApplicationContext reactContext) {
    super(reactContext);
    context = reactContext;
  }

  @Override
  public String getName() {
    return "PXBridge";
  }

  @ReactMethod
  public void getHttpHeaders(Promise promise) {
    promise.resolve(formatHeaders(EvreRen.INSTANCE.headersForURLRequest(null)));
  }

  @ReactMethod
  public void handleResponse(String requestUrl, Integer statusCode, String responseBody, Promise promise) {
    // Callbacks are registered before the response is handed over, so the outcome event already
    // has listeners when the SDK acts on it; responses the SDK does not claim resolve at once.
    if (EvreRen.INSTANCE.canHandleResponse(null, requestUrl, statusCode)) {
      setupCallbacks(promise);
      EvreRen.INSTANCE.handleResponse(null, requestUrl, statusCode);
    } else {
      promise.resolve("NotPXBlock");
    }
  }

  private static WritableMap formatHeaders(java.util.Map<String, String> headers) {
    // Copies each header pair into a bridge map so it can cross to JavaScript; an empty header map
    // yields an empty object.
    WritableMap formattedHeaders = Arguments.createMap();

    for (java.util.Map.Entry<String, String> header : headers.entrySet()) {
      String key = header.getKey();
      String value = header.getValue();

      formattedHeaders.putString(key, value);
    }

    return formattedHeaders;
  }

  private void setupCallbacks(Promise promise) {
    // A pair left from an earlier call is unregistered first, so only one set of listeners stays
    // attached.
    if (successCallbackRegId != null && failureCallbackRegId != null) {
      unregisterCallbacks();
    }
    // Whichever event fires first unregisters both callbacks, so only one of the two outcomes
    // resolves the promise.
    successCallbackRegId = EvreRen.INSTANCE.registerCallbackForChallengeSolvedEvent(null, () -> {
      unregisterCallbacks();
      promise.resolve("success");
      return null;
    });
    failureCallbackRegId = EvreRen.INSTANCE.registerCallbackForChallengeCancelledEvent(null, () -> {
      unregisterCallbacks();
      promise.resolve("failure");
      return null;
    });
  }

  private void unregisterCallbacks() {
    EvreRen.INSTANCE.unregisterCallbackForChallengeSolvedEvent(null, successCallbackRegId);
    EvreRen.INSTANCE.unregisterCallbackForChallengeCancelledEvent(null, failureCallbackRegId);
    // Clearing the ids tells setupCallbacks that nothing is registered.
    successCallbackRegId = null;
    failureCallbackRegId = null;
  }
}
