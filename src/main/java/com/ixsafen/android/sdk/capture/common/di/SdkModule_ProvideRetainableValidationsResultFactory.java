/*
 * Supplies a RetainableValidationsResult for injection through the SdkModule given to the
 * constructor or to create; the module is queried on every get, and this factory caches no result.
 */
package com.ixsafen.android.sdk.capture.common.di;

import com.ixsafen.android.sdk.NullGuard;
import com.ixsafen.android.sdk.capture.internal.validation.RetainableValidationsResult;
import com.ixsafen.android.sdk.DaggerFactory;

public final class SdkModule_ProvideRetainableValidationsResultFactory implements DaggerFactory<RetainableValidationsResult> {
    private final SdkModule module;

    @Override
    public RetainableValidationsResult get() {
        return provideRetainableValidationsResult(module);
    }

    public SdkModule_ProvideRetainableValidationsResultFactory(SdkModule module) {
        this.module = module;
    }

    public static SdkModule_ProvideRetainableValidationsResultFactory create(SdkModule module) {
        return new SdkModule_ProvideRetainableValidationsResultFactory(module);
    }

    public static RetainableValidationsResult provideRetainableValidationsResult(SdkModule sdkModule) {
        // Checked for null before the cast, so dependents never receive a null result object.
        return (RetainableValidationsResult) NullGuard.checkNotNull(sdkModule.provideRetainableValidationsResult());
    }
}
