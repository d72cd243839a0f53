/*
 * Adds I/O bindings to the library graph: a persistent session data source, one OkHttpClient built
 * from four named interceptors, and the factory for getting a session through the UI. Each binding
 * is LibraryScope, so it is built once per component. The interceptors are requested only by name
 * and must be bound elsewhere in the graph.
 */
package com.cylanix.core.libs.accountsession.di

import com.cylanix.core.libs.accountsession.keychain.CipherProvider
import com.cylanix.core.libs.accountsession.keychain.ICryptographer
import com.cylanix.core.libs.accountsession.keychain.IKeyProvider
import com.cylanix.core.libs.accountsession.store.CoreWebViewSessionCache
import com.cylanix.core.libs.accountsession.store.datasource.ISessionDataSource
import com.cylanix.core.libs.accountsession.store.datasource.PersistentSessionDataSource
import com.cylanix.core.libs.accountsession.usecase.GetSessionWithUIUseCaseFactory
import com.cylanix.core.libs.accountsession.usecase.LogSessionEventUseCase
import com.cylanix.core.libs.accountsession.usecase.PresentModalSessionWebViewUseCase
import com.cylanix.core.libs.accountsession.usecase.factory.IGetSessionWithUIUseCaseFactory
import com.cylanix.coremodules.ioc.ICoreIoC
import dagger.Module
import dagger.Provides
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import okhttp3.Interceptor
import okhttp3.OkHttpClient

@Module
class IOModule {

    /**
     * Consumers must ask for this by its name. It receives the cryptographer, key provider and
     * cipher provider alongside the IoC container.
     */
    @Provides
    @LibraryScope
    @Named("PERSISTENT_SESSION_DATA_SOURCE")
    fun providesPersistentSessionStore(
        coreIoC: ICoreIoC,
        cryptographer: ICryptographer,
        keyProvider: IKeyProvider,
        cipherProvider: CipherProvider,
    ): ISessionDataSource {
        return PersistentSessionDataSource(coreIoC, cryptographer, keyProvider, cipherProvider)
    }

    /**
     * OkHttp runs application interceptors in the order they are added for requests and in reverse
     * for responses. Logging is added before the core px interceptor, so it sees requests after
     * the basic-auth and delta-T steps but before core px. Responses reach delta-T only after
     * passing through logging.
     */
    @Provides
    @LibraryScope
    fun provideOkHttpClient(
        @Named("BASIC_AUTH_INTERCEPTOR") basicAuthInterceptor: Interceptor,
        @Named("DELTA_T_INTERCEPTOR") deltaTInterceptor: Interceptor,
        @Named("CORE_PX_INTERCEPTOR") corePxInterceptor: Interceptor,
        @Named("LOGGING_INTERCEPTOR") loggingInterceptor: Interceptor,
    ): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(basicAuthInterceptor)
        .addInterceptor(deltaTInterceptor)
        .addInterceptor(loggingInterceptor)
        .addInterceptor(corePxInterceptor)
        .build()

    /**
     * The factory gets the IO scope, so work it launches on that scope runs on Dispatchers.IO.
     */
    @Provides
    @LibraryScope
    fun provideGetSessionWithUIUseCaseFactory(
        coreIoC: ICoreIoC,
        @Named("IO_COROUTINE_SCOPE") coroutineScope: CoroutineScope,
        logSessionEventUseCase: LogSessionEventUseCase,
        presentModalSessionWebViewUseCase: PresentModalSessionWebViewUseCase,
        coreWebViewSessionCache: CoreWebViewSessionCache,
    ): IGetSessionWithUIUseCaseFactory {
        return GetSessionWithUIUseCaseFactory(
            coreIoC = coreIoC,
            coroutineScope = coroutineScope,
            logSessionEventUseCase = logSessionEventUseCase,
            presentModalSessionWebViewUseCase = presentModalSessionWebViewUseCase,
            coreWebViewSessionCache = coreWebViewSessionCache,
        )
    }
}
