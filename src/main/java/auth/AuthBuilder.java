/*
 * Assembles a runnable authentication step from a context, an AuthConfig and the start and finish
 * steps the caller supplies. build() checks the required parts and applies any log level or logger
 * to g_2 globally. It then wires network and device info, an HTTP client factory with retry and
 * timeouts, a persistence step, a request cache and an HTTP client cache into an AuthFlow. That
 * flow is wrapped in an AuthRunner. Settings are read only when build() runs, so setters must be
 * called before it.
 */
package auth;

import app.auth.AuthFlow;
import app.auth.AuthRunner;
import app.auth.DefaultHttpClientFactory;
import app.auth.DeviceInfoBuilder;
import app.auth.HttpClientCacheImpl;
import app.auth.PreCheckExecutor;
import app.auth.RequestTracker;

import auth.local.DefaultPersistence;

import network.NetworkInfoProvider;

import steps.AuthCache;
import steps.AuthenticationStep;
import steps.FinishStep;
import steps.StartStep;

import android.content.Context;

import com.prove.sdk.core.LogLevel;
import com.prove.sdk.core.e_2;
import com.prove.sdk.core.g_2;
import com.prove.sdk.mobileauth.internal.http.c_2;
import com.prove.sdk.mobileauth.internal.http.d_2;
import com.prove.sdk.mobileauth.internal.network.NetworkType;

public class AuthBuilder {

    private final AuthConfig config;
    private final Context context;
    private boolean retryEnabled = true;
    private int maxRetries = 0;
    private boolean customHttpEnabled = true;
    private boolean debugMode = false;
    private boolean strictTls = true;
    private Boolean logDebug;
    private e_2 logger;
    private String baseUrl;
    private AuthCache cache;
    private String sessionId;
    private StartStep startStep;
    private FinishStep finishStep;


    /**
     * Protected so subclasses can supply their own config and override createPersistence().
     */
    protected AuthBuilder(Context context, AuthConfig config) {
        this.context = context;
        this.config = config;
    }

    public static AuthBuilder create(Context context) {
        return new AuthBuilder(context, AuthConfig.create());
    }

    /**
     * Throws AssertionError rather than returning a partial runner when the config, start step or
     * finish step is missing.
     */
    public AuthStep build() {
        if (config == null) {
            throw new AssertionError("use withConfig");
        }
        if (startStep == null) {
            throw new AssertionError("startStep is required");
        }
        if (finishStep == null){
            throw new AssertionError("finishStep is required");
        }

        // Configure logging if needed
        if (logDebug != null) {
            // A null logDebug leaves the global level untouched; true selects TRACE and false
            // selects INFO.
            g_2.d(Boolean.TRUE.equals(logDebug) ? LogLevel.TRACE : LogLevel.INFO);
        }

        if (logger != null) {
            g_2.e(logger);
        }

        NetworkInfoProvider networkInfo = new NetworkInfoProvider(context);
        DeviceInfoBuilder deviceInfoBuilder = new DeviceInfoBuilder(context);
        // wifiOnly picks WIFI; otherwise the factory targets CELLULAR.
        NetworkType networkType = config.isWifiOnly() ? NetworkType.WIFI : NetworkType.CELLULAR;
        // customHttpEnabled defaults to true, so a d_2 built from baseUrl and the read timeout is
        // used unless that flag is cleared; otherwise the shared c_2.a is used.
        c_2 httpConfig = customHttpEnabled ? new d_2(baseUrl, config.createTimeouts().getReadTimeout()) : c_2.a;
        // createTimeouts() runs again here, giving a second NetworkParams with the same values.
        PreCheckExecutor preCheck = new PreCheckExecutor(new DefaultHttpClientFactory(
                retryEnabled, networkInfo, networkType, config.createTimeouts(), httpConfig));

        AuthenticationStep persistence = createPersistence();
        AuthFlow flow;
        // With no cache set, a RequestTracker for sessionId is created and stored in the field, so
        // a later build() on this builder reuses it.
        if (cache == null) {
            cache = new RequestTracker(sessionId);
        }
        // Uses the config's total timeout, 120000 by default.
        HttpClientCacheImpl httpClientCache = new HttpClientCacheImpl(config.getTotalTimeout());
        flow = new AuthFlow(httpClientCache, preCheck, cache, startStep, persistence, finishStep);
        return new AuthRunner(flow, maxRetries, debugMode, strictTls, deviceInfoBuilder);
    }

    /**
     * Override point: the default is a new DefaultPersistence on every build().
     */
    protected AuthenticationStep createPersistence() {
        return new DefaultPersistence();
    }

    /**
     * Returns this so setters can be chained before build().
     */
    public AuthBuilder setFinishStep(FinishStep finishStep) {
        this.finishStep = finishStep;
        return this;
    }

    public AuthBuilder setStartStep(StartStep startStep) {
        this.startStep = startStep;
        return this;
    }

}
