/*
 * Encodes a failed flow as a compact report that finish sends in place of the normal payload. It
 * holds the requests recorded in the context with truncated URLs and status codes, the client id,
 * the failing step and error codes and the flags, as JSON prefixed with client-error: and then
 * Base64-encoded.
 */
package app.auth;

import com.prove.sdk.mobileauth.AuthProcessException;

import java.nio.charset.StandardCharsets;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import android.util.Base64;

import auth.model.AuthCallback;

public class ErrorReport {
    private ErrorReport() {
    }

    public static String buildReport(AuthProcessException exception, FlowContextImpl context) {
        JSONObject report = new JSONObject();

        try {
            JSONArray requests = new JSONArray();
            Iterator<AuthCallback.RequestRecord> iterator = context.getRequests().iterator();

            while(iterator.hasNext()) {
                AuthCallback.RequestRecord record = iterator.next();
                String url = record.getUrl();
                // A request whose status code was never set is reported with s equal to 0.
                requests.put((new JSONObject()).put("u", StringTruncator.truncate(url, 32)).put("s", record.getCode()));
            }

            String clientId = context.getClientId();
            if (clientId != null) {
                report.put("cid", StringTruncator.truncate(clientId, 32));
            }

            if (exception.b() != null) {
                report.put("st", exception.b().a());
            }

            if (exception.a() != null) {
                report.put("er", exception.a().a());
            }

            report.put("os", "and").put("v", 20901).put("fl", context.getFlags()).put("rq", requests);
        } catch (JSONException e) {
        }

        // A JSONException stops filling the report, but the keys added before it are still encoded
        // and returned.
        String text = "client-error:" + report;
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), 10);
    }
}
