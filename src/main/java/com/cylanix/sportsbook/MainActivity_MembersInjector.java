/*
 * Dagger's field injector for MainActivity: five static setters, one per injected field, each
 * writing its argument straight into that field of the given activity. The assignments are direct,
 * so every injected field in MainActivity must stay non-private. Its onCreate reads bus, host,
 * provider and both presenters only after injection.
 */
package com.cylanix.sportsbook;

import com.facebook.react.ReactNativeHost;
import com.cylanix.android.core.StickyEventBus;
import com.cylanix.sportsbook.core.biometric.BiometricPresenter;
import com.cylanix.sportsbook.core.config.ConfigProvider;
import com.cylanix.sportsbook.reality.IRealityCheckV2Presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  @InjectedFieldSignature("com.cylanix.sportsbook.MainActivity.bus")
  public static void injectBus(MainActivity instance, StickyEventBus bus) {
    // No null check here; whatever value is passed is stored as given.
    instance.bus = bus;
  }

  @InjectedFieldSignature("com.cylanix.sportsbook.MainActivity.host")
  public static void injectHost(MainActivity instance, ReactNativeHost host) {
    instance.host = host;
  }

  @InjectedFieldSignature("com.cylanix.sportsbook.MainActivity.provider")
  public static void injectProvider(MainActivity instance, ConfigProvider provider) {
    instance.provider = provider;
  }

  @InjectedFieldSignature("com.cylanix.sportsbook.MainActivity.realityCheckV2Presenter")
  public static void injectRealityCheckV2Presenter(MainActivity instance,
      IRealityCheckV2Presenter realityCheckV2Presenter) {
    instance.realityCheckV2Presenter = realityCheckV2Presenter;
  }

  @InjectedFieldSignature("com.cylanix.sportsbook.MainActivity.biometricPresenter")
  public static void injectBiometricPresenter(MainActivity instance,
      BiometricPresenter biometricPresenter) {
    instance.biometricPresenter = biometricPresenter;
  }
}
