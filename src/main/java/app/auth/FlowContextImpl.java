/*
 * Holds the state of one authentication run, written by steps through the AuthCallback methods and
 * read by AuthFlow, AuthRunner and ErrorReport: the requests made, client id, flags, device info,
 * current step and the timed-out flag.
 */
package app.auth;

import com.prove.sdk.mobileauth.StepCode;

import java.util.LinkedList;
import java.util.List;

import auth.model.AuthCallback;

public class FlowContextImpl implements AuthCallback {
    private final List<AuthCallback.RequestRecord> requests = new LinkedList();
    private String clientId;
    /**
     * step, timedOut and flags are volatile because the runner's worker thread writes them while
     * the calling thread may read them after a timeout.
     */
    private volatile StepCode step;
    private volatile boolean timedOut;
    private volatile String flags;
    private com.prove.sdk.core.d_2 deviceInfo;

    public FlowContextImpl() {
        // Starts as d_2.c until AuthFlow.authenticate replaces it with the value derived from
        // remote features.
        this.deviceInfo = com.prove.sdk.core.d_2.c;
    }

    @Override
    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    @Override
    public void setFlags(String flags) {
        this.flags = flags;
    }

    @Override
    public com.prove.sdk.core.d_2 getDeviceInfo() {
        return this.deviceInfo;
    }

    /**
     * The entry is returned so the caller can set its status code once the request completes;
     * ErrorReport lists entries in insertion order.
     */
    @Override
    public RequestRecord addRequest(String url) {
        FlowContextImpl.RequestEntry entry = new RequestEntry(url);
        this.requests.add(entry);
        return entry;
    }

    public String getClientId() {
        return this.clientId;
    }

    public StepCode getStep() {
        return this.step;
    }

    public String getFlags() {
        return this.flags;
    }

    public List<AuthCallback.RequestRecord> getRequests() {
        return this.requests;
    }

    public boolean isTimedOut() {
        return this.timedOut;
    }

    public void setStep(StepCode step) {
        this.step = step;
    }

    public void setDeviceInfo(com.prove.sdk.core.d_2 deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setTimedOut(boolean timedOut) {
        this.timedOut = timedOut;
    }

    public static class RequestEntry implements AuthCallback.RequestRecord {
        /**
         * Stays 0 until setCode is called.
         */
        private int code;
        private final String url;

        public RequestEntry(String url) {
            this.url = url;
        }

        @Override
        public void setCode(int code) {
            this.code = code;
        }

        @Override
        public int getCode() {
            return this.code;
        }

        @Override
        public String getUrl() {
            return this.url;
        }
    }
}
