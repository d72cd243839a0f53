/*
 * Supplies a @Named-qualified IAttributeProvider. Each get() takes one value from each of two
 * providers and passes them to the module's providesSystemInfo, and the result is null-checked
 * before it is returned.
 */
package com.cylanix.libs.geolocationsdk.di;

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
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class SdkModule_ProvidesSystemInfoFactory implements Factory<IAttributeProvider> {
    private final SdkModule module;

    // Both dependency providers share the type IAttributeProvider. Only their position in the
    // constructor tells them apart, so swapping them would still compile and would feed each value
    // into the other's parameter.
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
        // The device ID provider is called before the battery info provider, and each call builds
        // a new result.
        return providesSystemInfo(module, deviceIDProvider.get(), batteryInfoProvider.get());
    }

    public static SdkModule_ProvidesSystemInfoFactory create(SdkModule module,
            Provider<IAttributeProvider> deviceIDProvider,
            Provider<IAttributeProvider> batteryInfoProvider) {
        return new SdkModule_ProvidesSystemInfoFactory(module, deviceIDProvider, batteryInfoProvider);
    }

    public static IAttributeProvider providesSystemInfo(SdkModule instance,
            IAttributeProvider deviceID, IAttributeProvider batteryInfo) {
        return Preconditions.checkNotNullFromProvides(instance.providesSystemInfo(deviceID, batteryInfo));
    }
}
