/*
 * Holds one reusable HTTP client between flows: stored after pre-check, offered back to later
 * pre-checks, dropped on failure and released after finish.
 */
package app.auth;

import com.prove.sdk.mobileauth.AuthProcessException;

import auth.model.AuthRequest;

public interface HttpClientCache {
    void cache(AuthRequest client);

    void onFailure(AuthProcessException exception);

    AuthRequest getCached();

    void release();
}
