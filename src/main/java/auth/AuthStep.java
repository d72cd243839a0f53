/*
 * One runnable authentication stage that returns an untyped result or throws AuthProcessException.
 */
package auth;

import com.prove.sdk.mobileauth.AuthProcessException;

public interface AuthStep {

    Object execute() throws AuthProcessException;


}
