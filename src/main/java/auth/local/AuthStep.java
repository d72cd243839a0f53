/*
 * Declares one auth step that takes a request and a callback, then returns a string or throws
 * AuthLocalException.
 */
package auth.local;

import com.prove.sdk.mobileauth.internal.AuthLocalException;

import session.AuthRequest;
import session.AuthCallback;

interface AuthStep {

    String execute(
            final AuthRequest fAuthRequest,
            final AuthCallback fCallback
    ) throws AuthLocalException;
}
