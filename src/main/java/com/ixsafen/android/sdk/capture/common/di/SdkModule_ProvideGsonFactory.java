/*
 * Supplies a Gson instance for injection by asking the held SdkModule on each get call; whether
 * callers share one Gson depends on that module.
 */
package com.ixsafen.android.sdk.capture.common.di;

import com.google.gson.Gson;
import com.ixsafen.android.sdk.NullGuard;
import com.ixsafen.android.sdk.DaggerFactory;

public final class SdkModule_ProvideGsonFactory implements DaggerFactory<Gson> {
    private final SdkModule module;

    @Override
    public Gson get() {
        return provideGson(module);
    }

    public SdkModule_ProvideGsonFactory(SdkModule module) {
        this.module = module;
    }

    public static SdkModule_ProvideGsonFactory create(SdkModule module) {
        return new SdkModule_ProvideGsonFactory(module);
    }

    public static Gson provideGson(SdkModule sdkModule) {
        // NullGuard rejects a null Gson from the module.
        return (Gson) NullGuard.checkNotNull(sdkModule.provideGson());
    }
}
