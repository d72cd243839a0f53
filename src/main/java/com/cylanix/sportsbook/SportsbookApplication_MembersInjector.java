/*
 * Copies dependencies from the Dagger graph into the fields of a SportsbookApplication, with one
 * static method for each field. Each method writes its argument into the matching field directly,
 * with no check and no copy. The fields therefore have to stay non-private and non-final for these
 * assignments to compile. The InjectedFieldSignature string on each method names the field it
 * fills, and that string has to match the field name exactly.
 */
package com.cylanix.sportsbook;

import com.facebook.react.ReactNativeHost;
import com.cylanix.android.core.FutureEventBus;
import com.cylanix.android.core.Logger;
import com.cylanix.arch.prefstore.KeyValueStore;
import com.cylanix.crash.CrashReporter;
import com.cylanix.sportsbook.analytics.wrappers.ISegmentWrapper;
import com.cylanix.sportsbook.config.AppLifecycleObserver;
import com.cylanix.sportsbook.deeplinks.appsflyer.AFDeeplinkListener;
import com.cylanix.sportsbook.di.FlavourUseCases;
import com.cylanix.sportsbook.di.FlowHost;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Named;

/**
 * QualifierMetadata records that a Named qualifier appears among the injected fields. The only one
 * is on the key-value store below.
 */
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public abstract class SportsbookApplication_MembersInjector implements MembersInjector<SportsbookApplication> {
  // This is the only qualified injection here. The store passed in must be the KeyValueStore bound
  // under the name default-shared-prefs, not some other KeyValueStore binding.
  @InjectedFieldSignature("com.cylanix.sportsbook.SportsbookApplication.defaultSharedPrefs")
  @Named("default-shared-prefs")
  public static void injectDefaultSharedPrefs(SportsbookApplication instance,
      KeyValueStore defaultSharedPrefs) {
    // This is a plain field write. Calling it again replaces the earlier value, and a null
    // argument is stored as given.
    instance.defaultSharedPrefs = defaultSharedPrefs;
  }

  @InjectedFieldSignature("com.cylanix.sportsbook.SportsbookApplication.logger")
  public static void injectLogger(SportsbookApplication instance, Logger logger) {
    instance.logger = logger;
  }

  @InjectedFieldSignature("com.cylanix.sportsbook.SportsbookApplication.bus")
  public static void injectBus(SportsbookApplication instance, FutureEventBus bus) {
    // Each injector sets exactly one field, so the relative order of these calls does not affect
    // the assigned values.
    instance.bus = bus;
  }

  @InjectedFieldSignature("com.cylanix.sportsbook.SportsbookApplication.crashlogger")
  public static void injectCrashlogger(SportsbookApplication instance, CrashReporter crashlogger) {
    instance.crashlogger = crashlogger;
  }

  @InjectedFieldSignature("com.cylanix.sportsbook.SportsbookApplication.reactNativeHost")
  public static void injectReactNativeHost(SportsbookApplication instance,
      ReactNativeHost reactNativeHost) {
    instance.reactNativeHost = reactNativeHost;
  }

  @InjectedFieldSignature("com.cylanix.sportsbook.SportsbookApplication.lifecycleObserver")
  public static void injectLifecycleObserver(SportsbookApplication instance,
      AppLifecycleObserver lifecycleObserver) {
    instance.lifecycleObserver = lifecycleObserver;
  }

  @InjectedFieldSignature("com.cylanix.sportsbook.SportsbookApplication.appsFlyerDeeplinkListener")
  public static void injectAppsFlyerDeeplinkListener(SportsbookApplication instance,
      AFDeeplinkListener appsFlyerDeeplinkListener) {
    instance.appsFlyerDeeplinkListener = appsFlyerDeeplinkListener;
  }

  @InjectedFieldSignature("com.cylanix.sportsbook.SportsbookApplication.segmentWrapper")
  public static void injectSegmentWrapper(SportsbookApplication instance,
      ISegmentWrapper segmentWrapper) {
    instance.segmentWrapper = segmentWrapper;
  }

  // The field is named fdFlows while its type is FlowHost. Renaming the field means changing this
  // signature string and the assignment below together.
  @InjectedFieldSignature("com.cylanix.sportsbook.SportsbookApplication.fdFlows")
  public static void injectFdFlows(SportsbookApplication instance, FlowHost fdFlows) {
    instance.fdFlows = fdFlows;
  }

  @InjectedFieldSignature("com.cylanix.sportsbook.SportsbookApplication.flavourUseCases")
  public static void injectFlavourUseCases(SportsbookApplication instance,
      FlavourUseCases flavourUseCases) {
    instance.flavourUseCases = flavourUseCases;
  }
}
