/*
 * Collects a stored device cookie for profiling: loadCookie reads it from the CookieSource once,
 * and putCookie writes it into a parameter map under the DEVICE_SOFTWARE_ID key. Until loadCookie
 * has read a value, putCookie adds nothing.
 */
package com.tortazo.threatmetrix.tmxprofiling;

import java.util.Map;

public class CookieCollector extends ProfileCollector {
    private String cookieValue;
    private final CookieSource cookieSource;

    public CookieCollector(long maxTimeout, CookieSource cookieSource) {
        super(maxTimeout);
        this.cookieSource = cookieSource;
    }

    @Override
    public CollectorType getCollectorType() {
        return CollectorType.COLLECTOR_TYPE_COOKIE;
    }

    @Override
    public void putCookie(Map<String, String> parameters) {
        if (parameters == null) {
            return;
        }
        // When TextUtils2 reports the cookie empty, no entry is written and any existing entry for
        // that key is left untouched.
        if (!TextUtils2.isEmpty(this.cookieValue)) {
            parameters.put(ProfileKey.DEVICE_SOFTWARE_ID.getKey(), this.cookieValue);
        }
    }

    @Override
    public void loadCookie(ProfileRequest profileRequest, Map<String, String> parameters) throws InterruptedException {
        // Without a request context nothing is read, and cookieValue stays as it was.
        if (profileRequest.getContext() == null) {
            return;
        }
        // The cookie is read only once and reused afterwards
        if (this.cookieValue == null) {
            this.cookieValue = CookieHelper.readCookie(this.cookieSource);
        }
    }
}
