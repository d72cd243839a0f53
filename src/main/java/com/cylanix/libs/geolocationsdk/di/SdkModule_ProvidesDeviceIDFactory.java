/*
 * Produces the DeviceID by resolving an IAttributeProvider from its provider and passing it to the
 * module's providesDeviceID. Each get repeats both the lookup and the module call, and a null
 * result throws a NullPointerException.
 */
package com.cylanix.libs.geolocationsdk.di;

import com.cylanix.libs.geolocationsdk.logging.DeviceID;
import com.cylanix.libs.geolocationsdk.logging.IAttributeProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.cylanix.libs.geolocationsdk.di.SdkScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class SdkModule_ProvidesDeviceIDFactory implements Factory<DeviceID> {
  private final SdkModule module;

  /**
   * This holds a provider of IAttributeProvider, not of DeviceID; get resolves it before it calls
   * the module.
   */
  private final Provider<IAttributeProvider> deviceIDProvider;

  public SdkModule_ProvidesDeviceIDFactory(SdkModule module,
      Provider<IAttributeProvider> deviceIDProvider) {
    this.module = module;
    this.deviceIDProvider = deviceIDProvider;
  }

  @Override
  public DeviceID get() {
    return providesDeviceID(module, deviceIDProvider.get());
  }

  public static SdkModule_ProvidesDeviceIDFactory create(SdkModule module,
      Provider<IAttributeProvider> deviceIDProvider) {
    return new SdkModule_ProvidesDeviceIDFactory(module, deviceIDProvider);
  }

  /**
   * The attribute provider must already be resolved here; the null check applies only to the
   * DeviceID the module returns.
   */
  public static DeviceID providesDeviceID(SdkModule instance,
      IAttributeProvider deviceIDAttributeProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providesDeviceID(deviceIDAttributeProvider));
  }
}
