/*
 * Dagger factory that builds a SalesforceChatManager from seven dependency providers. get resolves
 * every provider once and hands the values to the static newInstance, which calls the manager's
 * constructor; create and the constructor only store the providers. The component in this document
 * skips this class and calls newInstance directly with values it resolved itself.
 */
package com.cylanix.libs.salesforcelibrary.data;

import android.content.Context;

import com.cylanix.coremodules.ioc.ICoreIoC;
import com.cylanix.libs.salesforcelibrary.domain.IGetProductNameUseCase;
import com.cylanix.libs.salesforcelibrary.domain.SalesforceConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata({"javax.inject.Named"})
public final class SalesforceChatManager_Factory implements Factory<SalesforceChatManager> {
    // One provider per constructor dependency; none of them is resolved until get runs.
    public final Provider<ISalesforceCharService> chatService;

    public final Provider<Context> context;

    public final Provider<CoroutineScope> defaultScope;

    public final Provider<SalesforceConfig> config;

    public final Provider<IGetProductNameUseCase> productNameUseCase;

    public final Provider<ICoreIoC> coreIoC;

    public final Provider<CoroutineScope> lifecycleScope;

    // Parameter order is defaultScope, lifecycleScope, coreIoC, chatService, context, config,
    // productNameUseCase, and create and newInstance use the same order. Both scopes share the
    // CoroutineScope type, so the compiler cannot catch the two being swapped.
    public SalesforceChatManager_Factory(Provider<CoroutineScope> provider, Provider<CoroutineScope> provider2, Provider<ICoreIoC> provider3, Provider<ISalesforceCharService> provider4, Provider<Context> provider5, Provider<SalesforceConfig> provider6, Provider<IGetProductNameUseCase> provider7) {
        this.defaultScope = provider;
        this.lifecycleScope = provider2;
        this.coreIoC = provider3;
        this.chatService = provider4;
        this.context = provider5;
        this.config = provider6;
        this.productNameUseCase = provider7;
    }

    @Override
    public SalesforceChatManager get() {
        // Calls get on every provider each time, so each call builds a new manager; whether its
        // dependencies are shared depends only on what the providers return.
        return newInstance((CoroutineScope)this.defaultScope.get(), (CoroutineScope)this.lifecycleScope.get(), (ICoreIoC)this.coreIoC.get(), (ISalesforceCharService)this.chatService.get(), (Context)this.context.get(), (SalesforceConfig)this.config.get(), (IGetProductNameUseCase)this.productNameUseCase.get());
    }

    public static SalesforceChatManager_Factory create(Provider<CoroutineScope> provider, Provider<CoroutineScope> provider2, Provider<ICoreIoC> provider3, Provider<ISalesforceCharService> provider4, Provider<Context> provider5, Provider<SalesforceConfig> provider6, Provider<IGetProductNameUseCase> provider7) {
        return new SalesforceChatManager_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    public static SalesforceChatManager newInstance(CoroutineScope defaultScope, CoroutineScope lifecycleScope, ICoreIoC coreIoC, ISalesforceCharService chatService, Context context, SalesforceConfig config, IGetProductNameUseCase productNameUseCase) {
        // The constructor receives lifecycleScope first and defaultScope second, the reverse of
        // this method's parameter order. Anyone changing either signature must keep this mapping
        // in step.
        return new SalesforceChatManager(lifecycleScope, defaultScope, coreIoC, chatService, context, config, productNameUseCase);
    }
}
