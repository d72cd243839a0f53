/*
 * Hosts the React Native app in one Android activity. Dagger fills the injected fields in onCreate
 * before anything reads them. The delegate from createReactActivityDelegate then gives the
 * JavaScript side the injected ReactNativeHost and a Bundle of launch options. onCreate also
 * installs an OkHttp client factory, turns on touch filtering and starts both presenters. Later
 * lifecycle callbacks forward to the reality-check presenter and keep the activity on the event
 * bus from onStart to onStop.
 */
package com.cylanix.sportsbook;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import com.appsflyer.AppsFlyerLib;
import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint;
import com.facebook.react.defaults.DefaultReactActivityDelegate;
import com.facebook.react.modules.network.OkHttpClientProvider;
import com.facebook.react.modules.network.ReactCookieJarContainer;
import com.cylanix.android.core.StickyEventBus;
import com.cylanix.sportsbook.analytics.AppMonitor;
import com.cylanix.sportsbook.analytics.HandlingHint;
import com.cylanix.sportsbook.analytics.LogLevel;
import com.cylanix.sportsbook.appexperience.constants.ConstantsKt;
import com.cylanix.sportsbook.core.api.tools.UserAgentInterceptor;
import com.cylanix.sportsbook.core.biometric.BiometricPresenter;
import com.cylanix.sportsbook.core.config.ConfigProvider;
import com.cylanix.sportsbook.reactnative.analytics.wrappers.SBAmplitude;
import com.cylanix.sportsbook.reality.IRealityCheckV2Presenter;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

import okhttp3.OkHttpClient;
import okhttp3.brotli.BrotliInterceptor;

public class MainActivity extends ReactActivity {

  /**
   * Registered in onStart and unregistered in onStop, so the activity is on the bus only while it
   * is started.
   */
  @Inject StickyEventBus bus;

  @Inject ReactNativeHost host;

  @Inject ConfigProvider provider;

  @Inject IRealityCheckV2Presenter realityCheckV2Presenter;

  @Inject BiometricPresenter biometricPresenter;

  /** Returns the name of the main component registered from JavaScript. This is used to schedule
   * rendering of the component. */
  @Override protected String getMainComponentName() {
    // Must match the name under which the JavaScript bundle registers its root component, or
    // nothing renders.
    return "CylaNixSportsbookNative";
  }

  @Override protected ReactActivityDelegate createReactActivityDelegate() {
    // The anonymous subclass lets the launch options and the host come from this activity's
    // injected fields. The third argument turns Fabric on only when the new-architecture entry
    // point reports it enabled.
    return new DefaultReactActivityDelegate(this, getMainComponentName(),DefaultNewArchitectureEntryPoint.getFabricEnabled()) {
      @Override
      protected Bundle getLaunchOptions() {
        Intent intent = MainActivity.this.getIntent();
        Bundle bundle = new Bundle();

        bundle.putString("appVersion", "2.134.2");
        bundle.putString("buildVersion", String.valueOf(251208231));
        bundle.putString("WDYR", "");
        bundle.putString("runtimeEnv", "PROD");
        bundle.putString("clientId", provider.fdClientApiToken());
        bundle.putString("startTimestamp", String.valueOf(System.currentTimeMillis()));
        bundle.putString("launchUrl", extraWithDefault(intent, "launchUrl", ""));
        bundle.putString("region", extraWithDefault(intent, "region", ""));
        bundle.putBoolean("filterWarnings", extraBooleanWithDefault(intent, "FILTER_WARNINGS", false));
        bundle.putString("targetEnvironment", extraWithDefault(intent, "TARGET_ENVIRONMENT", ""));
        bundle.putString("devstackName", extraWithDefault(intent, "DEVSTACK_NAME", ""));
        // String.valueOf turns a null UID into the text "null" rather than throwing.
        bundle.putString("appsFlyerDeviceId", String.valueOf(AppsFlyerLib.getInstance().getAppsFlyerUID(MainActivity.this)));
        bundle.putString("sentryEnvironment", "staging");
        bundle.putString("distributionMethod", "SelfDist");
        // The default is computed on every call, even when the intent carries its own
        // amplitudeDeviceId.
        bundle.putString("amplitudeDeviceId", extraWithDefault(intent, "amplitudeDeviceId", SBAmplitude.getDeviceId()));
        bundle.putString("amplitudeSessionId", SBAmplitude.getSessionId());
        bundle.putString("amplitudeFlags", SBAmplitude.stringExperiments());
        bundle.putString("country", "US");
        bundle.putString("playStoreGeoBlockEnabled", String.valueOf(BuildConfig.HAS_PLAY_GEO_BLOCK));
        // Uses the same method as the OkHttp factory, so a subclass override changes both the
        // launch option and the request header.
        bundle.putString("userAgent", getDefaultUserAgentString());

        AppMonitor.INSTANCE.getInstance()
            .logEvent("app_launch", ConstantsKt.mapInitialPropsBundle(bundle), HandlingHint.DATADOG,
                LogLevel.INFO);

        return bundle;
      }

      @Override
      protected ReactNativeHost getReactNativeHost() {
        return host;
      }

      // A Boolean extra is returned as is, and a String is parsed with Boolean.parseBoolean, so
      // "TRUE" gives true and "yes" gives false. A missing key, or another type such as the
      // Integer 1, gives defaultValue.
      private boolean extraBooleanWithDefault(Intent intent, String key,
          boolean defaultValue) {
        if (intent.hasExtra(key)) {
          // hasExtra returned true, so getExtras is not null here.
          Object obj = intent.getExtras().get(key);
          if (obj instanceof Boolean) {
            return (boolean) obj;
          } else if (obj instanceof String){
            return Boolean.parseBoolean((String) obj);
          }
        }
        return defaultValue;
      }

      // Only the presence of the key is checked. If the stored value isn't a String,
      // getStringExtra returns null, and that null is returned instead of defaultValue.
      private String extraWithDefault(Intent intent, String key, String defaultValue) {
        if (intent.hasExtra(key)) {
          return intent.getStringExtra(key);
        }
        return defaultValue;
      }
    };
  }

  @Override public void onConfigurationChanged(@NonNull Configuration newConfig) {
    super.onConfigurationChanged(newConfig);

    // Every configuration change is resent as an implicit broadcast with the action
    // onConfigurationChanged, carrying the Configuration under the extra newConfig.
    final Intent intent = new Intent("onConfigurationChanged");

    // allows components to listen for and handle configuration changes
    intent.putExtra("newConfig", newConfig);
    sendBroadcast(intent);
  }


  /**
   * Hook for subclasses to modify default user-agent.
   *
   * @return User-agent to use
   */
  protected String getDefaultUserAgentString() {
    return "CylaNix-Sportsbook-Android/2.134.2";
  }

  /**
   * Sets a new default user-agent For use within
   * default OKHTTP client
   */
  protected void setDefaultUserAgent() {
    // Each time the provider calls the factory, it gets a new client with React Native's cookie
    // jar, the user-agent interceptor and Brotli decoding. The user-agent interceptor is added
    // first, so it runs ahead of Brotli in the chain.
    OkHttpClientProvider.setOkHttpClientFactory(
        () -> new OkHttpClient.Builder()
            .cookieJar(new ReactCookieJarContainer())
            .addInterceptor(new UserAgentInterceptor(getDefaultUserAgentString()))
            .addInterceptor(BrotliInterceptor.INSTANCE)
            .build());
  }

  /**
   * Sets filterTouchesWhenObscured on the window's root view, so touches are dropped while another
   * visible window covers it. Each null check only skips the step.
   */
  protected void applyFilterTouchesWhenObscured() {
    Window window = getWindow();
    if (window != null) {
      View decorView = window.getDecorView();
      if (decorView != null) {
        View rootView = decorView.getRootView();
        if (rootView != null) {
          rootView.setFilterTouchesWhenObscured(true);
        }
      }
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    // Injection runs before super.onCreate, so bus, host, provider and the presenters are set
    // before any lifecycle code or the delegate uses them.
    AndroidInjection.inject(this);
    // Passing null instead of savedInstanceState means the superclass restores no saved fragment
    // or view state when the activity is recreated.
    super.onCreate(null);
    setDefaultUserAgent();
    applyFilterTouchesWhenObscured();

    realityCheckV2Presenter.onCreate(this);
    biometricPresenter.onCreate(this);

    // Seven seconds after creation, this replaces the window background with v2_blank_screen on
    // the main thread. The runnable holds this activity until it runs.
    final Handler handler = new Handler(Looper.getMainLooper());
    handler.postDelayed(
        () -> getWindow().setBackgroundDrawableResource(R.drawable.v2_blank_screen),
        7000);
  }

  /**
   * The presenter pauses before the superclass and resumes after it, so it is active only while
   * the activity is resumed.
   */
  @Override protected void onPause() {
    realityCheckV2Presenter.onPause();
    super.onPause();
  }

  @Override protected void onResume() {
    super.onResume();
    realityCheckV2Presenter.onResume();
  }

  @Override protected void onStart() {
    bus.registerSticky(this);
    super.onStart();
  }

  @Override protected void onStop() {
    bus.unregister(this);
    super.onStop();
  }
}
