/*
 * Keeps at most one HTTP client alive between authentication runs so a later pre-check can reuse
 * it while it is still connected. Storing a client arms a release timer on the main looper;
 * storing the same client again restarts that timer, storing a different one releases the old, and
 * storing null releases whatever is held. The public methods funnel into synchronized storeClient
 * and releaseCached, which share the cached field.
 */
package app.auth;

import android.os.Handler;
import android.os.Looper;

import com.prove.sdk.mobileauth.AuthProcessException;
import com.prove.sdk.mobileauth.internal.network.CapabilityState;

import auth.model.AuthRequest;

public class HttpClientCacheImpl implements HttpClientCache {
    private static final com.prove.sdk.core.f_2 log = com.prove.sdk.core.g_2.c("reuse-network");
    private final Handler handler;
    /**
     * Zero or less disables the timer, so a client stays until it is replaced, dropped on failure
     * or released after finish.
     */
    private final int releaseDelayMs;
    private CachedClient cached;

    public HttpClientCacheImpl(int releaseDelayMs) {
        this.handler = new Handler(Looper.getMainLooper());
        this.releaseDelayMs = releaseDelayMs;
    }

    private synchronized void storeClient(AuthRequest client) {
        if (client == null) {
            this.releaseCached();
        } else {
            // Compared by identity; once the timer has released the wrapper, getClient returns
            // null, so even the same client gets a new wrapper.
            if (this.cached != null && this.cached.getClient() == client) {
                log.b("reuse cached http client");
                this.handler.removeCallbacks(this.cached.releaseTask);
            } else {
                this.releaseCached();
                log.b("cache http client");
                this.cached = new CachedClient(client);
            }

            if (this.releaseDelayMs > 0) {
                log.b("schedule http client release in %d ms", this.releaseDelayMs);
                // With a delay of 5000, caching at 0 ms schedules release at 5000 ms; caching the
                // same client at 2000 ms cancels that and schedules it at 7000 ms.
                this.handler.postDelayed(this.cached.releaseTask, (long)this.releaseDelayMs);
            }
        }

    }

    private synchronized void releaseCached() {
        if (this.cached != null) {
            log.d("release cached http client");
            this.handler.removeCallbacks(this.cached.releaseTask);
            this.cached.release();
            this.cached = null;
        }

    }

    @Override
    public void cache(AuthRequest client) {
        this.storeClient(client);
    }

    @Override
    public void onFailure(AuthProcessException exception) {
        this.storeClient((AuthRequest)null);
    }

    @Override
    public synchronized AuthRequest getCached() {
        CachedClient current = this.cached;
        if (current == null) {
            log.d("no cached http client available");
            return null;
        } else if (((AuthRequest)current.client).isConnected() == CapabilityState.YES) {
            log.d("use cached http client (still connected)");
            return current.client;
        } else {
            log.d("discard cached http client (disconnected)");
            return null;
        }
    }

    @Override
    public void release() {
        this.storeClient((AuthRequest)null);
    }

    private static class CachedClient {
        private final AuthRequest client;
        private final Runnable releaseTask = new Runnable() {
            @Override
            public void run() {
                CachedClient.this.release();
            }
        };
        /**
         * Makes release idempotent, so the timer and releaseCached can both call it without
         * releasing the client twice.
         */
        private boolean released = false;

        public AuthRequest getClient() {
            return this.released ? null : this.client;
        }

        void release() {
            if (!this.released) {
                HttpClientCacheImpl.log.b("release http client");
                this.released = true;
                this.client.release();
            }

        }

        private CachedClient(AuthRequest client) {
            this.client = client;
        }
    }
}
