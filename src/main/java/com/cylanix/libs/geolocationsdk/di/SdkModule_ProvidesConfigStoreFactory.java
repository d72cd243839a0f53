/*
 * Returns the IConfigStore from the module's providesConfigStore, which takes no arguments, so
 * this factory holds only the module.
 */
package com.cylanix.libs.geolocationsdk.di;

import com.cylanix.libs.geolocationsdk.config.IConfigStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.cylanix.libs.geolocationsdk.di.SdkScope")
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_ProvidesConfigStoreFactory implements Factory<IConfigStore> {
  private final SdkModule module;

  public SdkModule_ProvidesConfigStoreFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public IConfigStore get() {
    // No provider is involved, and each call runs the module method again.
    return providesConfigStore(module);
  }

  public static SdkModule_ProvidesConfigStoreFactory create(SdkModule module) {
    return new SdkModule_ProvidesConfigStoreFactory(module);
  }

  public static IConfigStore providesConfigStore(SdkModule instance) {
    // A null config store fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesConfigStore());
  }
}
