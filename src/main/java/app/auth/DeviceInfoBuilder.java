/*
 * Builds the device payload sent with authentication: a JSON object with the platform, OS level,
 * device model, carrier codes and, when present, the descriptor's IP, operator and error.
 * attachDeviceInfo encodes that JSON as UTF-8 Base64 and returns the descriptor produced by
 * withPayload.
 */
package app.auth;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;

import com.prove.sdk.mobileauth.AuthProcessException;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import auth.model.DeviceDescriptor;

public class DeviceInfoBuilder {
    private final Context context;

    public DeviceInfoBuilder(Context context) {
        this.context = context;
    }

    /**
     * Optional fields are written only when their source is non-null, so a missing IP, operator or
     * error leaves the key out instead of writing null.
     */
    private JSONObject buildPayload(DeviceDescriptor descriptor) throws JSONException {
        JSONObject payload = new JSONObject();
        payload.put("sdk", 20901);
        payload.put("accept", "json");
        JSONObject device = new JSONObject();
        payload.put("device", device);
        device.put("os", "and");
        device.put("ver", "" + Build.VERSION.SDK_INT);
        device.put("model", getDeviceModel());
        String[] carrierCodes = this.getCarrierCodes();
        // An empty array, from a missing or unreadable operator, leaves out both mcc and mnc.
        if (carrierCodes.length == 2) {
            device.put("mcc", carrierCodes[0]);
            device.put("mnc", carrierCodes[1]);
        }

        if (descriptor.getIp() != null) {
            device.put("ip", descriptor.getIp());
        }

        if (descriptor.getOperator() != null) {
            device.put("mno", descriptor.getOperator());
        }

        if (descriptor.getError() != null) {
            JSONObject error = new JSONObject();
            // The message is cut to at most 32 characters; st and er are added only for an
            // AuthProcessException, each only when b() or a() respectively is non-null.
            error.put("msg", StringTruncator.truncate(descriptor.getError().getMessage(), 32));
            if (descriptor.getError() instanceof AuthProcessException) {
                AuthProcessException exception = (AuthProcessException)descriptor.getError();
                if (exception.b() != null) {
                    error.put("st", exception.b().a());
                }

                if (exception.a() != null) {
                    error.put("er", exception.a().a());
                }
            }

            payload.put("error", error);
        }

        return payload;
    }

    /**
     * Avoids repeating the maker: manufacturer Foo with model Foo X1 gives Foo X1, and model X1
     * also gives Foo X1.
     */
    private static String getDeviceModel() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        return model.startsWith(manufacturer) ? model : manufacturer + " " + model;
    }

    // Splits the network operator into MCC (first three digits) and MNC.
    private String[] getCarrierCodes() {
        try {
            TelephonyManager telephonyManager = (TelephonyManager)this.context.getSystemService("phone");
            String networkOperator = telephonyManager.getNetworkOperator();
            if (!TextUtils.isEmpty(networkOperator)) {
                // An operator of 123456 yields 123 and 456; a string shorter than three characters
                // throws inside the try and yields the empty array, as does any other failure such
                // as a missing service.
                return new String[]{networkOperator.substring(0, 3), networkOperator.substring(3)};
            }
        } catch (Exception e) {
        }

        return new String[0];
    }

    /**
     * A JSONException from building the payload reaches the caller.
     */
    public DeviceDescriptor attachDeviceInfo(DeviceDescriptor descriptor) throws JSONException {
        String json = this.buildPayload(descriptor).toString();
        String encoded = Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), 10);
        return descriptor.withPayload(encoded);
    }
}
