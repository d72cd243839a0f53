/*
 * Runs a whole authentication for one call. The pre-check and authenticate phases run as one task
 * on a cached thread pool under an optional time limit, then finish runs on the calling thread. A
 * fresh FlowContextImpl per call is shared by both threads and carries the current step and the
 * timed-out flag. Two switches soften failures: fallbackOnError continues past a failed pre-check
 * with no client, and recoverAuth turns a failed AUTHENTICATION step into an error-report payload
 * for finish.
 */
package app.auth;

import com.prove.sdk.mobileauth.AuthProcessException;
import com.prove.sdk.mobileauth.ErrorCode;
import com.prove.sdk.mobileauth.StepCode;
import com.prove.sdk.mobileauth.internal.AuthLocalException;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;

import auth.AuthStep;
import auth.model.AuthRequest;
import auth.model.DeviceDescriptor;

public class AuthRunner implements AuthStep {
    private final AuthFlow flow;
    private final int timeoutMillis;
    private final boolean fallbackOnError;
    private final boolean recoverAuth;
    private final DeviceInfoBuilder descriptorBuilder;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public AuthRunner(AuthFlow flow, int timeoutMillis, boolean fallbackOnError, boolean recoverAuth, DeviceInfoBuilder descriptorBuilder) {
        this.flow = flow;
        this.timeoutMillis = timeoutMillis;
        this.fallbackOnError = fallbackOnError;
        this.recoverAuth = recoverAuth;
        this.descriptorBuilder = descriptorBuilder;
    }

    /**
     * Waits at most timeoutMillis when it is positive, and without limit when it is zero or
     * negative. A failure thrown by the task as AuthProcessException is rethrown unchanged; any
     * other cause is wrapped with whatever step the context records at that moment.
     */
    private Object runWithTimeout(final AuthRunner.AuthTask task, FlowContextImpl context) throws AuthProcessException {
        Future future = this.executor.submit(new Callable() {
            @Override
            public Object call() throws AuthProcessException, JSONException {
                return task.call();
            }
        });

        try {
            // On timeout the future is not cancelled, so the task keeps running and any later
            // non-FINISH step it reaches is refused by AuthFlow.enterStep.
            return this.timeoutMillis > 0 ? future.get((long) this.timeoutMillis, TimeUnit.MILLISECONDS) : future.get();
        } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            if (cause instanceof AuthProcessException) {
                throw (AuthProcessException)cause;
            } else {
                throw new AuthProcessException(context.getStep(), cause);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new AuthProcessException(context.getStep(), e);
        } catch (TimeoutException e) {
            // marks the flow so that later steps (except FINISH) are refused
            context.setTimedOut(true);
            throw new AuthProcessException(context.getStep(), new AuthLocalException(ErrorCode.GENERIC_TIMEOUT));
        }
    }

    @Override
    public Object execute() throws AuthProcessException {
        return this.executeWithContext((DeviceDescriptor)null);
    }

    /**
     * Returns the FINISH step's result. The payload given to finish is either the AUTHENTICATION
     * result or, when recovery applies, an encoded error report.
     */
    public Object executeWithContext(final DeviceDescriptor descriptor) throws AuthProcessException {
        final FlowContextImpl context = new FlowContextImpl();
        String payload;
        try {
            payload = (String)this.runWithTimeout(new AuthTask() {
                @Override
                public Object call() throws AuthProcessException, JSONException {
                    DeviceDescriptor currentDescriptor = descriptor;
                    AuthRequest client;
                    try {
                        // On success the descriptor returned by the DEVICE_DESCRIPTOR step
                        // replaces the one passed in.
                        AuthFlow.PreCheckResult result = flow.preCheck(currentDescriptor, context);
                        currentDescriptor = result.getDescriptor();
                        client = result.getClient();
                    } catch (Exception e) {
                        if (!AuthRunner.this.fallbackOnError) {
                            throw e;
                        }

                        // continue without a client and report the pre-check error in the descriptor
                        if (currentDescriptor == null) {
                            // A null descriptor, as execute() passes, is replaced by a newly
                            // created one so the error has somewhere to be attached.
                            currentDescriptor = DeviceDescriptor.create("");
                        }

                        currentDescriptor = currentDescriptor.withError(e);
                        client = null;
                    }

                    // Runs on both the success and the fallback path, so the encoded device
                    // payload, including any pre-check error, is attached before authenticate.
                    currentDescriptor = AuthRunner.this.descriptorBuilder.attachDeviceInfo(currentDescriptor);
                    return AuthRunner.this.flow.authenticate(context, currentDescriptor, client);
                }
            }, context);
        } catch (AuthProcessException e) {
            // Recovery needs recoverAuth set and e.b() equal to StepCode.AUTHENTICATION; every
            // other exception is rethrown as is.
            if (!this.recoverAuth || e.b() != StepCode.AUTHENTICATION) {
                throw e;
            }

            // a failed authentication step still finishes, with an error report as payload
            payload = ErrorReport.buildReport(e, context);
        }

        // Runs outside the time limit on the calling thread; FINISH passes enterStep even when the
        // flow has timed out.
        return this.flow.finish(context, payload);
    }

    /**
     * Lets the task declare JSONException, which attachDeviceInfo can throw, alongside
     * AuthProcessException.
     */
    private interface AuthTask {
        Object call() throws AuthProcessException, JSONException;
    }
}
