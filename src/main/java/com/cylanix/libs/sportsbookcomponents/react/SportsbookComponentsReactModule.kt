/*
 * Exposes a native module to JavaScript. Its getString method builds a map through the injected
 * IArgumentsWrapper, puts one string entry into it and resolves the JavaScript promise with that
 * map.
 */
package com.cylanix.libs.sportsbookcomponents.react

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

import kotlinx.coroutines.CoroutineScope

class SportsbookComponentsReactModule(
  reactContext: ReactApplicationContext,
  private val argumentsWrapper: IArgumentsWrapper,
  private val eventEmitter: IEventEmitter,
  private val coroutineScope: CoroutineScope
) : ReactContextBaseJavaModule(reactContext) {

  /**
   * JavaScript looks the module up by this name, so changing it changes the NativeModules key
   * callers must use.
   */
  override fun getName(): String {
    return "SportsbookComponentsReactModule"
  }

  @ReactMethod
  fun getString(promise: Promise) {
    var promiseArguments = argumentsWrapper.createMap();
    promiseArguments.putString("key", "value")
    promise.resolve(promiseArguments);
  }
}
