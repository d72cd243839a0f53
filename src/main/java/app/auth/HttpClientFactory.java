/*
 * Creates a fresh HTTP client for pre-check, or fails with AuthLocalException.
 */
package app.auth;

import com.prove.sdk.mobileauth.internal.AuthLocalException;

import auth.model.AuthRequest;

public interface HttpClientFactory {
    AuthRequest create() throws AuthLocalException;
}
