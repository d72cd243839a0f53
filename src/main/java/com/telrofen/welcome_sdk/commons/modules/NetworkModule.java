/*
 * Builds the SDK's HTTP stack for Dagger. One shared PublishSubject carries download progress, and
 * an interceptor built on it reports percentages. getDefaultOkHttpBuilder assembles the common
 * OkHttp chain with optional custom TLS and 30-second timeouts. Two named clients come from that
 * builder; they differ only in that the secured one also enables pinning for Constants.BASE_URL,
 * and each is wrapped in its own Retrofit aimed at that same URL.
 */
package com.telrofen.welcome_sdk.commons.modules;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.Constants;
import com.telrofen.welcome_sdk.commons.httpinterceptors.AuthenticationInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.ConnectivityInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.DownloadProgressInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.E2EEInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.SSLPinningErrorInterceptor;
import com.telrofen.welcome_sdk.commons.utils.NetworkUtils;
import com.telrofen.welcome_sdk.commons.utils.StringUtils;
import com.telrofen.welcome_sdk.data.remote.ProgressState;
import com.telrofen.welcome_sdk.data.remote.api.NetworkServiceProvider;

import dagger.Provides;

import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

import v8.RetrofitCallAdapters;

@dagger.Module(includes = LocalModule.class)
public class NetworkModule {
	/**
	 * Handed out unchanged by providesSSLConfig, so whatever is passed here, null included,
	 * reaches both clients.
	 */
	private IncodeWelcome.SSLConfig mSSLConfig;
	/**
	 * When false the logging interceptor is still provided as a singleton but is never added to a
	 * client.
	 */
	boolean enableLogging;

    public NetworkModule(IncodeWelcome.SSLConfig config, boolean enableLogging) {
        this.mSSLConfig = config;
        this.enableLogging = enableLogging;
    }

	@NonNull
    private Retrofit createRetrofit(OkHttpClient okHttpClient, String url) {
        return new Retrofit.Builder()
                .baseUrl(StringUtils.addTrailingSlash(url))
                .a(RetrofitCallAdapters.create())
                .client(okHttpClient)
                .build();
    }

    @Provides
    @Singleton
    PublishSubject<ProgressState> providesDownloadProgressBus() {
        return PublishSubject.create();
    }

    @Provides
    @Singleton
    DownloadProgressInterceptor providesDownloadProgressInterceptor(PublishSubject<ProgressState> progressSubject) {
        // Publishes download progress as a percentage, only while someone is listening
        return new DownloadProgressInterceptor((id, bytesRead, contentLength, done) -> {
            if (progressSubject.hasObservers()) {
                // 100F comes first so the division is done in float rather than truncated; e.g.
                // 512 of 2048 bytes gives 25.0, rounded to 25.
                int progressPercent = Math.round(100F * bytesRead / contentLength);
                progressSubject.onNext(new ProgressState(id, progressPercent));
            }
        });
    }

    @Provides
    @Singleton
    HttpLoggingInterceptor providesLoggingInterceptor() {
        return NetworkServiceProvider.createLoggingInterceptor();
    }

    OkHttpClient.Builder getDefaultOkHttpBuilder(DownloadProgressInterceptor downloadProgressInterceptor,
                                                 E2EEInterceptor e2eeInterceptor,
                                                 HttpLoggingInterceptor loggingInterceptor,
                                                 AuthenticationInterceptor authenticationInterceptor,
                                                 ConnectivityInterceptor connectivityInterceptor,
                                                 @Nullable IncodeWelcome.SSLConfig sslConfig) {
        // Not a Dagger binding: both client providers call it and then append their own extras, so
        // anything added here applies to both clients.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        if (enableLogging) {
            // Added first, so as the outermost application interceptor it sees each request
            // before, and each response after, every interceptor added below.
            builder.addInterceptor(loggingInterceptor);
        }


        // With no config, OkHttp keeps its platform default socket factory, trust manager and
        // connection specs.
        if(sslConfig != null) {
            builder.sslSocketFactory(sslConfig.sslSocketFactory, sslConfig.trustManager)
                   .connectionSpecs(sslConfig.connectionSpecs);
        }

        // Application interceptors run in insertion order, so connectivity is checked before
        // authentication, encryption and progress tracking.
        return builder.addInterceptor(connectivityInterceptor)
                .addInterceptor(authenticationInterceptor)
                .addInterceptor(e2eeInterceptor)
                .addInterceptor(downloadProgressInterceptor)
                .connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .writeTimeout(30L, TimeUnit.SECONDS);
    }

    @Provides
    @Singleton
    @Named("securedOkHttpClient")
    OkHttpClient providesOkHttpClient(DownloadProgressInterceptor downloadProgressInterceptor,
                                      E2EEInterceptor e2eeInterceptor,
                                      HttpLoggingInterceptor loggingInterceptor,
                                      AuthenticationInterceptor authenticationInterceptor,
                                      ConnectivityInterceptor connectivityInterceptor,
                                      @Nullable IncodeWelcome.SSLConfig sslConfig,
                                      SSLPinningErrorInterceptor sslPinningErrorInterceptor) {

        final OkHttpClient.Builder builder = getDefaultOkHttpBuilder(downloadProgressInterceptor, e2eeInterceptor,
                loggingInterceptor, authenticationInterceptor, connectivityInterceptor, sslConfig);
            // Appended after the shared chain, so it is the innermost application interceptor of
            // this client.
            builder.addInterceptor(sslPinningErrorInterceptor);
            NetworkUtils.enableSSLPinning(builder, Constants.BASE_URL);
            return builder.build();
    }

    @Provides
    @Singleton
    @Named("unsecuredOkHttpClient")
    OkHttpClient providesOkHttpClientUnsecured(DownloadProgressInterceptor downloadProgressInterceptor,
                                               E2EEInterceptor e2eeInterceptor,
                                               HttpLoggingInterceptor loggingInterceptor,
                                               AuthenticationInterceptor authenticationInterceptor,
                                               ConnectivityInterceptor connectivityInterceptor,
                                               @Nullable IncodeWelcome.SSLConfig sslConfig,
                                               SSLPinningErrorInterceptor sslPinningErrorInterceptor) {

        final OkHttpClient.Builder builder = getDefaultOkHttpBuilder(downloadProgressInterceptor, e2eeInterceptor,
                loggingInterceptor, authenticationInterceptor,connectivityInterceptor,  sslConfig);
        // Same chain and error interceptor as the secured client but without enableSSLPinning, so
        // certificate checks rest only on sslConfig or platform defaults.
        builder.addInterceptor(sslPinningErrorInterceptor);
        return builder.build();

    }

    @Provides
    @Singleton
    @Named("securedRetrofit")
    Retrofit providesRetrofitApi(@Named("securedOkHttpClient") OkHttpClient okHttpClient) {
        return createRetrofit(okHttpClient, Constants.BASE_URL);
    }

    @Provides
    @Singleton
    @Named("unsecuredRetrofit")
    Retrofit providesRetrofitApiUnsecured(@Named("unsecuredOkHttpClient") OkHttpClient okHttpClient) {
        return createRetrofit(okHttpClient, Constants.BASE_URL);
    }

    @Provides
    @Singleton
    @Nullable
    IncodeWelcome.SSLConfig providesSSLConfig() {
        // @Nullable lets Dagger inject a null config, which getDefaultOkHttpBuilder treats as
        // "keep default TLS settings".
        return mSSLConfig;
    }
}
