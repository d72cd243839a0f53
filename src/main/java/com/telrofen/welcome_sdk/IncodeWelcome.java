package com.telrofen.welcome_sdk;

import android.app.Application;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import io.reactivex.disposables.CompositeDisposable;
import okhttp3.ConnectionSpec;

/**
 * The SDK's entry class. The tree held only its pieces (the root lambdas and listeners that call
 * back into it); it is written from those callers with the members they use.
 */
public class IncodeWelcome {

    /** The one instance, set by {@link Builder#build()}; Kotlin callers read it as {@code instance}. */
    public static IncodeWelcome instance;

    private final Application application;
    private final String apiUrl;
    private final boolean loggingEnabled;
    private final SSLConfig sslConfig;
    private final CompositeDisposable moduleCompositeDisposable = new CompositeDisposable();
    private Map<String, Boolean> featureConfig = Collections.emptyMap();
    private boolean appInBackground;

    private IncodeWelcome(Builder builder) {
        this.application = builder.application;
        this.apiUrl = builder.apiUrl;
        this.loggingEnabled = builder.loggingEnabled;
        this.sslConfig = builder.sslConfig;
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

    public CompositeDisposable getModuleCompositeDisposable() {
        return moduleCompositeDisposable;
    }

    public void setFeatureConfig(Map<String, Boolean> featureConfig) {
        this.featureConfig = new HashMap<>(featureConfig);
    }

    public Map<String, Boolean> getFeatureConfig() {
        return featureConfig;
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
    }

    public interface VerifyListener {
        void onVerified();

        void onError(Throwable error);
    }

    public enum DeleteUserError {
        SERVER_ERROR
    }

    public interface DeleteUserListener {
        void onSuccess();

        void onError(DeleteUserError error);
    }
}
