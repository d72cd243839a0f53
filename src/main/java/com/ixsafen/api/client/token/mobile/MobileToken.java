/*
 * Classifies a mobile token string as new or old format by its prefix, then sets its region:
 * new-format tokens take it from their first section, and all others get "EU". TokenUrlResolver
 * builds the API URL from this token.
 */
package com.ixsafen.api.client.token.mobile;

import com.ixsafen.api.client.token.Token;

public class MobileToken extends Token {

    private final MobileTokenFormat tokenFormat;

    // The region is the last field of the token's first section, present only when that section has more than two fields
    private String extractRegion(String str) {
        if (str.contains(MobileTokenConstants.SECTION_DELIMITER)) {
            // A backslash is put before the section delimiter because split takes a regular
            // expression, and this makes it match literally.
            String[] split = str.split("\\" + MobileTokenConstants.SECTION_DELIMITER);
            if (split[0].contains(MobileTokenConstants.HEADER_DELIMITER)) {
                String[] split2 = split[0].split(MobileTokenConstants.HEADER_DELIMITER);
                // A first section with three fields returns the third, while one or two fields
                // fall through to "EU".
                if (split2.length > 2) {
                    return split2[split2.length - 1];
                }
            }
        }

        return "EU";
    }

    private String resolveRegion() {
        return MobileTokenFormat.MOBILE_NEW_TOKEN_FORMAT.equals(tokenFormat)
                ? extractRegion(tokenValue)
                : "EU";
    }

    private MobileTokenFormat detectTokenFormat() {
        return tokenValue.startsWith(MobileTokenConstants.NEW_FORMAT_PREFIX)
                ? MobileTokenFormat.MOBILE_NEW_TOKEN_FORMAT
                : MobileTokenFormat.MOBILE_OLD_TOKEN_FORMAT;
    }

    @Override
    public String getApiUrl() {
        return TokenUrlResolver.of(this).resolve();
    }

    public MobileToken(String str) {
        this(str, null);
    }

    public MobileToken(String str, String locale) {
        super(str, locale);
        // This must run before resolveRegion, which reads tokenFormat to decide whether to parse a
        // region at all.
        tokenFormat = detectTokenFormat();
        region = resolveRegion();
    }

    @Override
    public boolean isSdkToken() {
        return false;
    }

    public enum MobileTokenFormat {
        MOBILE_NEW_TOKEN_FORMAT,
        MOBILE_OLD_TOKEN_FORMAT
    }
}
