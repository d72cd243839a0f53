/*
 * Supplies a SignalExtractor for injection by fetching a Context and a UuidProvider from their
 * providers and passing them to the held SdkModule's providesSignalExtractor method. Each get call
 * resolves both providers again and asks the module anew, and NullGuard rejects a null result
 * before it is cast.
 */
package com.ixsafen.android.sdk.capture.common.di;

import android.content.Context;

import com.ixsafen.android.sdk.NullGuard;
import com.ixsafen.android.sdk.capture.antifraud.SignalExtractor;
import com.ixsafen.android.sdk.capture.utils.UuidProvider;
import com.ixsafen.android.sdk.DaggerFactory;
import com.ixsafen.javax.inject.Provider;

public final class SdkModule_ProvidesSignalExtractor$ixsafen_capture_sdk_core_releaseFactory implements DaggerFactory<SignalExtractor> {
    private final Provider<Context> contextProvider;
    private final SdkModule module;
    private final Provider<UuidProvider> uuidProvider;

    @Override
    public SignalExtractor get() {
        return providesSignalExtractor$ixsafen_capture_sdk_core_release(this.module, this.contextProvider.get(), this.uuidProvider.get());
    }

    public SdkModule_ProvidesSignalExtractor$ixsafen_capture_sdk_core_releaseFactory(SdkModule module, Provider<Context> contextProvider, Provider<UuidProvider> uuidProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.uuidProvider = uuidProvider;
    }

    /**
     * The arguments are positional: provider supplies the Context and provider1 the UuidProvider,
     * and the constructor stores them in that order.
     */
    public static SdkModule_ProvidesSignalExtractor$ixsafen_capture_sdk_core_releaseFactory create(SdkModule module, Provider<Context> provider, Provider<UuidProvider> provider1) {
        return new SdkModule_ProvidesSignalExtractor$ixsafen_capture_sdk_core_releaseFactory(module, provider, provider1);
    }

    public static SignalExtractor providesSignalExtractor$ixsafen_capture_sdk_core_release(SdkModule sdkModule, Context context, UuidProvider provider) {
        return (SignalExtractor) NullGuard.checkNotNull(sdkModule.providesSignalExtractor$ixsafen_capture_sdk_core_release(context, provider));
    }
}
