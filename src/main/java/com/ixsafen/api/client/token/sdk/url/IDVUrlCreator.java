package com.ixsafen.api.client.token.sdk.url;

import com.ixsafen.api.client.token.sdk.model.SDKTokenPayload;
import com.ixsafen.api.client.util.StringUtil;

/**
 * Creates the API URL from the base URL in the SDK token payload, falling back to the default API URL.
 */
public class IDVUrlCreator implements ApiUrlCreator {

    @Override
    public String createApiUrl(String sdkToken) {
        String baseUrl = null;
        SDKTokenPayload sdkTokenPayload = SDKTokenPayload.parseSDKTokenPayload(sdkToken);
        if (sdkTokenPayload != null) {
            baseUrl = sdkTokenPayload.getBaseUrl();

            // The version path is appended only to a non-empty base URL, so a blank one still
            // falls through to the default.
            if (StringUtil.isNotEmpty(baseUrl)) {
                baseUrl += "/v3/";
            }
        }
        // Also reached when the payload is null.
        if (StringUtil.isEmpty(baseUrl)) {
            baseUrl = "https://api.ixsafen.com/v3/";
        }
        return baseUrl;
    }
}
