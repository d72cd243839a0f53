/*
 * Supplies an IAttributeProvider to Dagger by passing two other attribute providers, one for the
 * device ID and one for battery info, into SdkModule.providesSystemInfo. get() calls get() on both
 * providers on every call, before the module method runs, and keeps no result of its own.
 */
package com.cylanix.android.awgeolocation.di;

import com.cylanix.android.awgeolocation.logging.IAttributeProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class SdkModule_ProvidesSystemInfoFactory implements Factory<IAttributeProvider> {
  private final SdkModule module;

  private final Provider<IAttributeProvider> deviceIDProvider;

  private final Provider<IAttributeProvider> batteryInfoProvider;

  public SdkModule_ProvidesSystemInfoFactory(SdkModule module,
      Provider<IAttributeProvider> deviceIDProvider,
      Provider<IAttributeProvider> batteryInfoProvider) {
    this.module = module;
    this.deviceIDProvider = deviceIDProvider;
    this.batteryInfoProvider = batteryInfoProvider;
  }

  @Override
  public IAttributeProvider get() {
    return providesSystemInfo(module, deviceIDProvider.get(), batteryInfoProvider.get());
  }

  public static SdkModule_ProvidesSystemInfoFactory create(SdkModule module,
      Provider<IAttributeProvider> deviceIDProvider,
      Provider<IAttributeProvider> batteryInfoProvider) {
    return new SdkModule_ProvidesSystemInfoFactory(module, deviceIDProvider, batteryInfoProvider);
  }

  public static IAttributeProvider providesSystemInfo(SdkModule instance,
      IAttributeProvider deviceIDProvider, IAttributeProvider batteryInfoProvider) {
    // checkNotNullFromProvides throws if the module method returns null, so a null never leaves
    // this factory. Being static, this method can also be called with values a caller already
    // holds.
    return Preconditions.checkNotNullFromProvides(instance.providesSystemInfo(deviceIDProvider, batteryInfoProvider));
  }
}
