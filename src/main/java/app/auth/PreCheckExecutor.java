/*
 * Implements the pre-check step by reusing the client the request offers, if any, and otherwise
 * asking the factory for a new one.
 */
package app.auth;

import com.prove.sdk.mobileauth.internal.AuthLocalException;

import auth.model.AuthCallback;
import auth.model.AuthRequest;
import auth.model.PreCheckStep;

public class PreCheckExecutor implements PreCheckStep {
    private final HttpClientFactory clientFactory;

    public PreCheckExecutor(HttpClientFactory clientFactory) {
        this.clientFactory = clientFactory;
    }

    /**
     * An AuthLocalException from the factory is returned through a_2.d rather than thrown, while a
     * resolved client goes through a_2.c.
     */
    public com.prove.sdk.core.a_2 resolveClient(PreCheckRequest request, AuthCallback callback) {
        try {
            AuthRequest cached = request.getCachedClient();
            return cached != null ? com.prove.sdk.core.a_2.c(cached) : com.prove.sdk.core.a_2.c(this.clientFactory.create());
        } catch (AuthLocalException e) {
            return com.prove.sdk.core.a_2.d(e);
        }
    }

    @Override
    public com.prove.sdk.core.a_2 execute(Object request, AuthCallback callback) {
        return this.resolveClient((PreCheckRequest)request, callback);
    }
}
