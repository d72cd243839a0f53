/*
 * Supplies EnterpriseConfig for injection by calling provideEnterpriseConfig on the SdkModule
 * instance passed at construction, once for every get call.
 */
package com.ixsafen.android.sdk.capture.common.di;

import com.ixsafen.android.sdk.NullGuard;
import com.ixsafen.android.sdk.capture.config.EnterpriseConfig;
import com.ixsafen.android.sdk.DaggerFactory;

public final class SdkModule_ProvideEnterpriseConfigFactory implements DaggerFactory<EnterpriseConfig> {
    private final SdkModule module;

    @Override
    public EnterpriseConfig get() {
        return provideEnterpriseConfig(module);
    }

    public SdkModule_ProvideEnterpriseConfigFactory(SdkModule module) {
        this.module = module;
    }

    public static SdkModule_ProvideEnterpriseConfigFactory create(SdkModule module) {
        return new SdkModule_ProvideEnterpriseConfigFactory(module);
    }

    public static EnterpriseConfig provideEnterpriseConfig(SdkModule sdkModule) {
        // A null config from the module is rejected here by NullGuard rather than passed on to
        // dependents.
        return (EnterpriseConfig) NullGuard.checkNotNull(sdkModule.provideEnterpriseConfig());
    }
}
