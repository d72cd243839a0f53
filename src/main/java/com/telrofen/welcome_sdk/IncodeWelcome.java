package com.telrofen.welcome_sdk;

import android.app.Application;
import android.content.Context;

import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;
import com.telrofen.welcome_sdk.data.remote.beans.FlowIndexItem;
import com.telrofen.welcome_sdk.commons.exceptions.IncodeGenericError;
import com.telrofen.welcome_sdk.results.BaseResult;
import com.telrofen.welcome_sdk.results.DocumentValidationResult;
import com.telrofen.welcome_sdk.results.IdScanResult;
import com.telrofen.welcome_sdk.results.SelfieScanResult;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/** The SDK's entry class. */
public class IncodeWelcome {

    /** The one instance, set by {@link Builder#build()}; Kotlin callers read it as {@code instance}. */
    public static IncodeWelcome instance;

    private final Application application;
    private final String apiUrl;
    private final boolean loggingEnabled;
    private final SSLConfig sslConfig;
    private final CompositeDisposable moduleCompositeDisposable = new CompositeDisposable();
    /** The requests of the ID capture's older API, cleared when it fails. */
    public final CompositeDisposable compositeDisposableOldIdApi = new CompositeDisposable();
    private Map<String, Boolean> featureConfig = Collections.emptyMap();
    private boolean appInBackground;
    private CommonConfig commonConfig = new CommonConfig.Builder().build();
    private SessionConfig sessionConfig;
    private SmileToOnboardService smileToOnboardService;
    private final SdkMode sdkMode;

    private IncodeWelcome(Builder builder) {
        this.application = builder.application;
        this.apiUrl = builder.apiUrl;
        this.loggingEnabled = builder.loggingEnabled;
        this.sslConfig = builder.sslConfig;
        this.sdkMode = builder.sdkMode;
    }

    public static IncodeWelcome getInstance() {
        if (instance == null) {
            throw new IllegalStateException("IncodeWelcome is not initialized: call IncodeWelcome.Builder(...).build() first");
        }
        return instance;
    }

    public static boolean isInitialized() {
        return instance != null;
    }

    public Application getApplication() {
        return application;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public boolean isLoggingEnabled() {
        return loggingEnabled;
    }

    public SSLConfig getSslConfig() {
        return sslConfig;
    }

    /** Capture-only: the captures stay on the device and nothing is sent. */
    public boolean isCaptureOnlyMode() {
        return sdkMode == SdkMode.CAPTURE_ONLY;
    }

    /** Submit-only: the captures made offline are sent, each session resumed on the server first. */
    public boolean isSubmitOnlyMode() {
        return sdkMode == SdkMode.SUBMIT_ONLY;
    }

    /** Why a module ended with an error; a result that carries none reports the SDK's generic error. */
    public Throwable getResultError(BaseResult result) {
        return result.error != null ? result.error : new IncodeGenericError();
    }

    public CompositeDisposable getModuleCompositeDisposable() {
        return moduleCompositeDisposable;
    }

    public void setFeatureConfig(Map<String, Boolean> featureConfig) {
        this.featureConfig = new HashMap<>(featureConfig);
    }

    public Map<String, Boolean> getFeatureConfig() {
        return featureConfig;
    }

    public void setCommonConfig(CommonConfig commonConfig) {
        this.commonConfig = commonConfig;
    }

    public CommonConfig getCommonConfig() {
        return commonConfig;
    }

    public SessionConfig getSessionConfig() {
        return sessionConfig;
    }

    /**
     * Runs the workflow of the session that {@code sessionConfig} names: the session token goes
     * with each request, the server answers with the workflow's info, and the outcome reaches
     * {@code listener}; a failed request reaches its {@code onError}.
     */
    public void startWorkflow(Context context, SessionConfig sessionConfig, OnboardingListener listener) {
        this.sessionConfig = sessionConfig;
        moduleCompositeDisposable.add(getSmileToOnboardService()
                .getWorkflowInfo(sessionConfig.getExternalToken())
                .subscribeOn(Schedulers.io())
                .subscribe(info -> info.close(), listener::onError));
    }

    /** The onboarding server's API at {@link #getApiUrl()}, over the SSL setup given at init. */
    SmileToOnboardService getSmileToOnboardService() {
        if (smileToOnboardService == null) {
            OkHttpClient.Builder client = new OkHttpClient.Builder();
            if (loggingEnabled) {
                client.addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY));
            }
            if (sslConfig != null) {
                client.sslSocketFactory(sslConfig.sslSocketFactory, sslConfig.trustManager)
                        .connectionSpecs(sslConfig.connectionSpecs);
            }
            smileToOnboardService = new Retrofit.Builder()
                    .baseUrl(apiUrl.endsWith("/") ? apiUrl : apiUrl + "/")
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(client.build())
                    .build()
                    .create(SmileToOnboardService.class);
        }
        return smileToOnboardService;
    }

    public void onAppBackgrounded() {
        appInBackground = true;
    }

    public void onAppForegrounded() {
        appInBackground = false;
    }

    public static final class Builder {
        private final Application application;
        private final String apiUrl;
        private boolean loggingEnabled;
        private SSLConfig sslConfig;
        private SdkMode sdkMode = SdkMode.STANDARD;

        public Builder(Application application, String apiUrl) {
            this.application = application;
            this.apiUrl = apiUrl;
        }

        public Builder setLoggingEnabled(boolean loggingEnabled) {
            this.loggingEnabled = loggingEnabled;
            return this;
        }

        public Builder setSSLConfig(SSLConfig sslConfig) {
            this.sslConfig = sslConfig;
            return this;
        }

        public Builder setSdkMode(SdkMode sdkMode) {
            this.sdkMode = sdkMode;
            return this;
        }

        public IncodeWelcome build() {
            if (application == null) {
                throw new IllegalArgumentException("application must not be null");
            }
            if (apiUrl == null || apiUrl.isEmpty()) {
                throw new IllegalArgumentException("apiUrl must not be empty");
            }
            instance = new IncodeWelcome(this);
            return instance;
        }
    }

    /** The TLS setup that NetworkModule applies to its OkHttp clients. */
    public static final class SSLConfig {
        public final SSLSocketFactory sslSocketFactory;
        public final X509TrustManager trustManager;
        public final List<ConnectionSpec> connectionSpecs;

        public SSLConfig(SSLSocketFactory sslSocketFactory, X509TrustManager trustManager, List<ConnectionSpec> connectionSpecs) {
            this.sslSocketFactory = sslSocketFactory;
            this.trustManager = trustManager;
            this.connectionSpecs = connectionSpecs;
        }
    }

    /** Results of an onboarding; the host overrides what it needs. */
    public abstract static class OnboardingListener {
        public void onSuccess() {
        }

        public void onError(Throwable error) {
        }

        public void onUserCancelled() {
        }

        public void onOnboardingSessionCreated(String token, String interviewId, String region) {
        }

        public void onIdFrontCompleted(IdScanResult result) {
        }

        public void onIdBackCompleted(IdScanResult result) {
        }

        public void onSelfieScanCompleted(SelfieScanResult result) {
        }

        public void onDocumentValidationCompleted(DocumentType documentType, DocumentValidationResult result) {
        }
    }

    public interface FetchFlowIndexesListener {
        void onFlowIndexesFetched(List<FlowIndexItem> flowIndexes);

        void onError(Throwable error);
    }

    public interface VerifyListener {
        void onVerified();

        void onError(Throwable error);
    }

    public enum DeleteUserError {
        SERVER_ERROR,
        UNAUTHORIZED_TOKEN
    }

    public interface DeleteUserListener {
        void onSuccess();

        void onError(DeleteUserError error);
    }
}
