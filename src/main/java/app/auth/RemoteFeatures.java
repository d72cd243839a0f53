/*
 * Reads a feature set carried in the authentication URL: the pfcfg entry of the map that g_2.e
 * builds from the URL is Base64-decoded, parsed as a JSON object and copied key by key into a map.
 */
package app.auth;

import android.util.Base64;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class RemoteFeatures {
    static Map fetchFeatures(String url) {
        if (url != null) {
            final Map params = com.prove.sdk.mobileauth.internal.http.g_2.e(url);
            final String encoded = (String) params.get("pfcfg");
            if (encoded != null) {
                Map<String,Object> map = new HashMap<>();
                try {
                    final String json = new String(Base64.decode(encoded, 8));
                    JSONObject feature = new JSONObject(json);
                    Iterator it = feature.keys();
                    while (it.hasNext()) {
                        String key = (String) it.next();
                        map.put(key, feature.get(key));
                    }
                    // An empty JSON object yields an empty, non-null map, which AuthFlow still
                    // applies to the device info.
                    return map;
                } catch (Exception e) {
                    // an unreadable feature config means no remote features
                }
            }
        }

        return null;
    }
}
