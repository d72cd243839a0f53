/*
 * A test AuthStep that tells the callback its auth type is "test" and passes it a fixed cid. It
 * can block the calling thread for a set delay, then returns a preset testVfp string.
 * fromQueryString builds one from the map that g_2.e returns for a URL, reading testVfp, delay and
 * the cid-or-token value.
 */
package auth.local;

import com.prove.sdk.mobileauth.internal.http.g_2;

import java.util.Map;

import session.AuthCallback;
import session.AuthRequest;

public class DelayedTestStep implements AuthStep {

    private final String testVfp;
    private final long delayMillis;
    private final String cid;

    public DelayedTestStep(
            final String fTestToken,
            final long fDelayMillis,
            final String fCid
    ) {
        testVfp = fTestToken;
        delayMillis = fDelayMillis;
        cid = fCid;
    }

    public static DelayedTestStep fromQueryString(final String fAuthUrlString) {
        final Map<String, String> authParams = g_2.e(fAuthUrlString);
        long delay = 0;

        // A missing delay makes parseLong throw on null, and so does a non-numeric one; either
        // case falls back to 0, which means no sleep.
        try {
            delay = Long.parseLong(authParams.get("delay"));
        } catch (final Exception e) {
            delay = 0;
        }

        return new DelayedTestStep(
                authParams.get("testVfp"),
                delay,
                AuthUrlParams.getCidOrToken(fAuthUrlString)
        );
    }

    @Override
    public String execute(
            final AuthRequest fAuthRequest,
            final AuthCallback fCallback
    ) {
        fCallback.setAuthType("test");
        fCallback.setCid(cid);

        // A zero or negative delay skips the sleep. An interrupt ends the sleep early and sets the
        // flag again, and testVfp is still returned.
        if (delayMillis > 0) {
            try {
                Thread.sleep(delayMillis);
            } catch (final InterruptedException e) {
                // Restore the interrupt flag
                Thread.currentThread().interrupt();
            }
        }

        return testVfp;
    }
}
