/*
 * Runs the authentication steps in a fixed order against one FlowContextImpl. preCheck resolves an
 * HTTP client and a device descriptor, authenticate runs START then AUTHENTICATION, and finish
 * runs FINISH. Each step goes through executeStep, which records the current step in the context,
 * checks the timed-out flag and turns any failure into an AuthProcessException carrying that
 * step's code. The HttpClientCache is shared across calls: preCheck offers its client to the
 * pre-check step and stores the one that comes back, authenticate and finish drop it on failure,
 * and a successful finish releases it.
 */
package app.auth;

import com.prove.sdk.mobileauth.AuthProcessException;
import com.prove.sdk.mobileauth.ErrorCode;
import com.prove.sdk.mobileauth.StepCode;
import com.prove.sdk.mobileauth.internal.AuthLocalException;

import java.util.Map;
import java.util.concurrent.ExecutionException;

import auth.model.AuthCache;
import auth.model.AuthRequest;
import auth.model.AuthenticationStep;
import auth.model.DeviceDescriptor;
import auth.model.FinishStep;
import auth.model.PreCheckStep;
import auth.model.StartStep;
import auth.model.Step;

public final class AuthFlow {
    private static final com.prove.sdk.core.f_2 log = com.prove.sdk.core.g_2.c("auth");
    /**
     * Read by the pre-check request and written by every public method, so one client can outlive
     * a single flow.
     */
    private final HttpClientCache cache;
    private final PreCheckStep preCheckStep;
    /**
     * Run as the DEVICE_DESCRIPTOR step in preCheck, right after the pre-check client has been
     * stored in the cache.
     */
    private final AuthCache deviceDescriptorStep;
    private final StartStep startStep;
    private final AuthenticationStep authenticationStep;
    private final FinishStep finishStep;

    public AuthFlow(HttpClientCache cache, PreCheckStep preCheckStep, AuthCache deviceDescriptorStep, StartStep startStep, AuthenticationStep authenticationStep, FinishStep finishStep) {
        this.cache = cache;
        this.preCheckStep = preCheckStep;
        this.deviceDescriptorStep = deviceDescriptorStep;
        this.startStep = startStep;
        this.authenticationStep = authenticationStep;
        this.finishStep = finishStep;
    }

    /**
     * Returns the value of e() on the step's result. ExecutionException is unwrapped to its cause,
     * InterruptedException re-sets the thread's interrupt flag before wrapping, and every other
     * exception, including the AuthLocalException from enterStep, is wrapped with the given
     * stepCode, so exceptions reach callers only as AuthProcessException.
     */
    private static Object executeStep(StepCode stepCode, Step step, Object request, FlowContextImpl context) throws AuthProcessException {
        try {
            // Must come before the step runs, so a timed-out flow fails here and context.getStep()
            // names this step if the runner's time limit expires while it is running.
            enterStep(stepCode, context);
            log.b("execute step: " + stepCode);
            return step.execute(request, context).e();
        } catch (ExecutionException e) {
            throw new AuthProcessException(stepCode, e.getCause());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new AuthProcessException(stepCode, e);
        } catch (Exception e) {
            throw new AuthProcessException(stepCode, e);
        }
    }

    // Every step but FINISH is refused once the flow has timed out.
    private static void enterStep(StepCode stepCode, FlowContextImpl context) throws AuthLocalException {
        if (stepCode != StepCode.FINISH && context.isTimedOut()) {
            throw new AuthLocalException(ErrorCode.GENERIC_TIMEOUT);
        } else {
            context.setStep(stepCode);
        }
    }

    /**
     * Returns the AUTHENTICATION step's String result. START yields the authentication URL, which
     * both seeds the remote features and is handed to AUTHENTICATION. Any AuthProcessException
     * first makes the cache drop its client and is then rethrown.
     */
    public String authenticate(FlowContextImpl context, DeviceDescriptor descriptor, AuthRequest client) throws AuthProcessException {
        try {
            com.prove.sdk.core.f_2 logger = log;
            logger.b("device descriptor=" + descriptor);
            String authUrl = (String) executeStep(StepCode.START, this.startStep, new StartStep.StartRequest() {
                @Override
                public DeviceDescriptor getDescriptor() {
                    return descriptor;
                }
            }, context);
            logger.b("auth url=" + authUrl);
            // Checked only after START has run, so a descriptor carrying a pre-check error, as
            // AuthRunner's fallback builds, still gets a START step but then fails with
            // AUTHENTICATION as its step code, which AuthRunner's recovery path looks for.
            if (descriptor.getError() != null) {
                throw new AuthProcessException(StepCode.AUTHENTICATION, "device descriptor contains an error");
            } else {
                // A null map (no URL, no feature entry, or an unreadable one) leaves the context's
                // device info unchanged; otherwise it is replaced by what a(features) returns,
                // before the AUTHENTICATION step runs.
                Map features = RemoteFeatures.fetchFeatures(authUrl);
                if (features != null) {
                    logger.b("use remote features: " + features);
                    context.setDeviceInfo(context.getDeviceInfo().a(features));
                }

                String result = (String)executeStep(StepCode.AUTHENTICATION, this.authenticationStep, new AuthenticationStep.AuthenticationRequest() {
                    @Override
                    public AuthRequest getClient() {
                        return client;
                    }

                    @Override
                    public String getAuthUrl() {
                        return authUrl;
                    }
                }, context);
                logger.b("vfp=" + result);
                return result;
            }
        } catch (AuthProcessException e) {
            this.cache.onFailure(e);
            throw e;
        }
    }

    /**
     * FINISH is exempt from the timeout check in enterStep, so this still runs after the runner
     * has stopped waiting. On success the cached client is released; on failure the cache drops it
     * and the exception is rethrown.
     */
    public Object finish(FlowContextImpl context, String payload) throws AuthProcessException {
        try {
            Object result = executeStep(StepCode.FINISH, this.finishStep, new FinishStep.FinishRequest() {
                @Override
                public String getPayload() {
                    return payload;
                }
            }, context);
            log.b("authentication completed");
            this.cache.release();
            return result;
        } catch (AuthProcessException e) {
            this.cache.onFailure(e);
            throw e;
        }
    }

    /**
     * Resolves the client first, offering the cache's current client through getCachedClient, then
     * builds the descriptor with that client. Exceptions from either step are not caught here and
     * go straight to the caller.
     */
    public AuthFlow.PreCheckResult preCheck(DeviceDescriptor descriptor, FlowContextImpl context) throws AuthProcessException {
        AuthRequest client = (AuthRequest) executeStep(StepCode.PRE_CHECK, this.preCheckStep, new PreCheckStep.PreCheckRequest() {
            @Override
            public AuthRequest getCachedClient() {
                return AuthFlow.this.cache.getCached();
            }
        }, context);
        // Storing the same client that came from the cache only restarts its release timer in
        // HttpClientCacheImpl; a different client replaces the old one, which is released.
        this.cache.cache(client);
        DeviceDescriptor deviceDescriptor = (DeviceDescriptor) executeStep(StepCode.DEVICE_DESCRIPTOR, this.deviceDescriptorStep, new AuthCache.DeviceDescriptorRequest() {
            @Override
            public AuthRequest getClient() {
                return client;
            }

            @Override
            public DeviceDescriptor getDescriptor() {
                return descriptor;
            }
        }, context);
        return new AuthFlow.PreCheckResult(client, deviceDescriptor);
    }


    /**
     * Pairs the client from PRE_CHECK with the descriptor from DEVICE_DESCRIPTOR; the private
     * constructor means only preCheck builds one.
     */
    public static class PreCheckResult {
        private final AuthRequest client;

        public DeviceDescriptor getDescriptor() {
            return descriptor;
        }

        private final DeviceDescriptor descriptor;
        private PreCheckResult(AuthRequest client, DeviceDescriptor descriptor) {
            this.client = client;
            this.descriptor = descriptor;
        }

        public AuthRequest getClient() {
            return this.client;
        }
    }
}
