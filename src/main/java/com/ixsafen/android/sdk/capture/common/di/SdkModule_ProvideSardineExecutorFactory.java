/*
 * Builds a SardineExecutorInterface for injection by resolving a Context and a Token from their
 * providers and handing both to the held SdkModule. Both providers are queried on every get, so
 * each executor receives whatever token the provider currently returns. The module's return value
 * is null-checked before it is cast.
 */
package com.ixsafen.android.sdk.capture.common.di;

import android.content.Context;

import com.ixsafen.android.sdk.NullGuard;
import com.ixsafen.android.sdk.capture.network.SardineExecutorInterface;
import com.ixsafen.android.sdk.DaggerFactory;
import com.ixsafen.api.client.token.Token;
import com.ixsafen.javax.inject.Provider;

public final class SdkModule_ProvideSardineExecutorFactory implements DaggerFactory<SardineExecutorInterface> {
    private final Provider<Context> contextProvider;
    private final SdkModule module;
    private final Provider<Token> tokenProvider;

    @Override
    public SardineExecutorInterface get() {
        // Java evaluates arguments left to right, so the Context is resolved before the Token.
        return provideSardineExecutor(module, this.contextProvider.get(), this.tokenProvider.get());
    }

    public SdkModule_ProvideSardineExecutorFactory(SdkModule module, Provider<Context> contextProvider, Provider<Token> tokenProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.tokenProvider = tokenProvider;
    }

    /**
     * provider is the Context source and provider1 the Token source.
     */
    public static SdkModule_ProvideSardineExecutorFactory create(SdkModule module, Provider<Context> provider, Provider<Token> provider1) {
        return new SdkModule_ProvideSardineExecutorFactory(module, provider, provider1);
    }

    public static SardineExecutorInterface provideSardineExecutor(SdkModule sdkModule, Context context, Token token) {
        return (SardineExecutorInterface) NullGuard.checkNotNull(sdkModule.provideSardineExecutor(context, token));
    }
}
