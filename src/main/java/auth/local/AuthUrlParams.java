/*
 * Static helpers for auth URLs. One maps an HTTP status to an AuthLocalException. Two pull the
 * cid, vfp or token value from the map that g_2.e returns for a URL. The last checks that a string
 * is accepted by java.net.URL.
 */
package auth.local;

import com.prove.sdk.mobileauth.ErrorCode;
import com.prove.sdk.mobileauth.internal.AuthLocalException;
import com.prove.sdk.mobileauth.internal.http.g_2;

import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

public final class AuthUrlParams {

    private AuthUrlParams() {}

    /**
     * This method always throws and never returns. Status 404 gives AUTH_BAD_CREDENTIALS and 410
     * gives AUTH_VFP_KEY_EXPIRED. Any other code, 200 included, gives AUTH_INVALID_RESPONSE with
     * the status in the message.
     */
    static void throwForStatus(final int fStatusCode) throws AuthLocalException {
        switch (fStatusCode) {
            case HttpURLConnection.HTTP_NOT_FOUND:
                throw new AuthLocalException(ErrorCode.AUTH_BAD_CREDENTIALS);
            case HttpURLConnection.HTTP_GONE:
                throw new AuthLocalException(ErrorCode.AUTH_VFP_KEY_EXPIRED);
            default:
                throw new AuthLocalException(ErrorCode.AUTH_INVALID_RESPONSE,
                        "Unsupported response status=" + fStatusCode);
        }
    }

    /**
     * A cid entry wins. Only when cid is absent does it parse the URL a second time and fall back
     * to vfp, then token, returning null if none of the three is set.
     */
    static String getCidOrToken(final String fUrl) {
        final Map<String, String> params = g_2.e(fUrl);
        final String hyphenatedCid = params.get("cid");

        if (hyphenatedCid != null) {
            return hyphenatedCid;
        }

        return getVfpOrToken(fUrl);
    }

    /**
     * When the map holds both vfp and token, the vfp value is returned.
     */
    static String getVfpOrToken(final String fUrl) {
        final Map<String, String> params = g_2.e(fUrl);
        String token = params.get("vfp");

        if (token == null) {
           token = params.get("token");
        }

        return token;
    }

    /**
     * It only checks that the URL constructor accepts the string, then discards the parsed URL and
     * returns the input unchanged.
     */
    static String validateUrl(final String fUrl) throws AuthLocalException {
        try {
            new URL(fUrl);
        } catch (final MalformedURLException e) {
            throw new AuthLocalException(ErrorCode.AUTH_MALFORMED_INPUT_DATA,
                    "Malformed url " + fUrl);
        }

        return fUrl;
    }
}
