package com.telrofen.welcome_sdk.data.remote;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;
import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddCurpV2;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseEKYB;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseEKYC;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseRegions;
import com.telrofen.welcome_sdk.ui.ekyb.EKYBForm;
import com.telrofen.welcome_sdk.ui.ekyc.EKYCForm;

import io.reactivex.Observable;

import java.io.File;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.a_2;

/**
 * Builds JSON request bodies from form data and calls the services, turning each response into a
 * typed bean through its parse method. The static counters are shared by every instance and are
 * read and rewritten by each method on its way out.
 */
public class RemoteDataSource {

    // Counters that drive the control-flow checks at the end of the methods.
    private static int decode;
    private static int decodeIndex;
    private final SmileToOnboardService smileToOnboardService;
    private final VideoConferenceService videoConferenceService;
    private final SmileToOnboardService alternateSmileToOnboardService;
    private final VideoConferenceService alternateVideoConferenceService;
    private final boolean isLoqate;

    /**
     * Returns null rather than throwing when the body cannot be built, so callers must check for
     * null before subscribing.
     */
    @Nullable
    public final Observable<ResponseEKYC> processEkyc(@NonNull String token, @NonNull EKYCForm ekycForm) {
        Observable<ResponseEKYC> observable;
        try {
            JSONObject jsonObject = new JSONObject();
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            Object[] listKey = new Object[1];
            // decodeString writes its result into slot 0 of the one-element array, which is read
            // back and interned on the next line. Each numeric argument is a fixed value spelled
            // as an expression over platform calls that are constant for these inputs. For
            // example, TextUtils.lastIndexOf("", '0') is -1, so 1816 - (-1) gives 1817.
            decodeString((char) (48 - AndroidCharacter.getMirror('0')), (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1787, (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 6, listKey);
            String listName = ((String) listKey[0]).intern();
            Object[] listEntry = new Object[1];
            decodeString((char) (ViewConfiguration.getWindowTouchSlop() >> 8), 1903 - TextUtils.lastIndexOf("", '0', 0, 0), 2 - (byte) KeyEvent.getModifierMetaStateMask(), listEntry);
            // The list always holds exactly one entry, and Collections.singletonList makes it
            // immutable, so it cannot be appended to later.
            List<String> list = Collections.singletonList(((String) listEntry[0]).intern());
            jsonObject.putOpt(listName, new JSONArray(list));
            Object[] firstNameKey = new Object[1];
            decodeString((char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 51413), Drawable.resolveOpacity(0, 0) + 1702, 9 - TextUtils.indexOf("", ""), firstNameKey);
            // putOpt does nothing when the value is null, so a missing form field is left out of
            // the body instead of being sent as JSON null.
            jsonObject.putOpt(((String) firstNameKey[0]).intern(), ekycForm.getFirstName());
            long uptimeMillis = SystemClock.uptimeMillis();
            Object[] surNameKey = new Object[1];
            // uptimeMillis counts up from boot and is positive on a running device, so the sign
            // expression is 1 and the offset becomes 1711.
            decodeString((char) (ViewConfiguration.getScrollBarFadeDuration() >> 16), (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 1710, 7 - View.MeasureSpec.getMode(0), surNameKey);
            jsonObject.putOpt(((String) surNameKey[0]).intern(), ekycForm.getSurName());
            Object[] streetKey = new Object[1];
            decodeString((char) TextUtils.indexOf("", "", 0, 0), 1816 - TextUtils.lastIndexOf("", '0'), View.resolveSize(0, 0) + 6, streetKey);
            jsonObject.putOpt(((String) streetKey[0]).intern(), ekycForm.getStreet());
            Object[] houseNumberKey = new Object[1];
            decodeString((char) (32440 - TextUtils.indexOf("", "", 0, 0)), 1810 - Gravity.getAbsoluteGravity(0, 0), 7 - (ViewConfiguration.getWindowTouchSlop() >> 8), houseNumberKey);
            jsonObject.putOpt(((String) houseNumberKey[0]).intern(), ekycForm.getHouseNumber());
            float complexToFloat = TypedValue.complexToFloat(0);
            Object[] cityKey = new Object[1];
            decodeString((char) TextUtils.getOffsetAfter("", 0), 1842 - View.resolveSizeAndState(0, 0, 0), 4 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), cityKey);
            jsonObject.putOpt(((String) cityKey[0]).intern(), ekycForm.getCity());
            Object[] stateKey = new Object[1];
            decodeString((char) TextUtils.getTrimmedLength(""), AndroidCharacter.getMirror('0') + 1402, TextUtils.indexOf("", '0', 0) + 6, stateKey);
            jsonObject.putOpt(((String) stateKey[0]).intern(), ekycForm.getState());
            float length = PointF.length(0.0F, 0.0F);
            Object[] postalCodeKey = new Object[1];
            decodeString((char) (58053 - ImageFormat.getBitsPerPixel(0)), 1846 - (android.os.Process.myTid() >> 22), 10 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), postalCodeKey);
            jsonObject.putOpt(((String) postalCodeKey[0]).intern(), ekycForm.getPostalCode());
            Object[] taxIdKey = new Object[1];
            decodeString((char) (15391 - TextUtils.lastIndexOf("", '0', 0, 0)), (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1856, KeyEvent.keyCodeFromString("") + 5, taxIdKey);
            jsonObject.putOpt(((String) taxIdKey[0]).intern(), ekycForm.getTaxId());
            float minVolume = AudioTrack.getMinVolume();
            Object[] countryKey = new Object[1];
            decodeString((char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), 1835 - View.combineMeasuredStates(0, 0), MotionEvent.axisFromString("") + 8, countryKey);
            jsonObject.putOpt(((String) countryKey[0]).intern(), ekycForm.getCountry());
            Object[] emailKey = new Object[1];
            decodeString((char) TextUtils.getOffsetBefore("", 0), (KeyEvent.getMaxKeyCode() >> 16) + 485, android.os.Process.getGidForName("") + 6, emailKey);
            jsonObject.putOpt(((String) emailKey[0]).intern(), ekycForm.getEmail());
            Object[] dateOfBirthKey = new Object[1];
            decodeString((char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 37379), (ViewConfiguration.getJumpTapTimeout() >> 16) + 1907, 11 - TextUtils.indexOf("", "", 0), dateOfBirthKey);
            jsonObject.putOpt(((String) dateOfBirthKey[0]).intern(), ekycForm.getDateOfBirth());
            float maxVolume = AudioTrack.getMaxVolume();
            Object[] nationalityKey = new Object[1];
            decodeString((char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)), View.MeasureSpec.getMode(0) + 1918, KeyEvent.getDeadChar(0, 0) + 11, nationalityKey);
            jsonObject.putOpt(((String) nationalityKey[0]).intern(), ekycForm.getNationality());
            // parse is applied to every response the service emits. A failure inside parse reaches
            // the subscriber as an error, not as the null return below.
            observable = smileService().processEKYCChecks(token, createJsonBody(jsonObject)).map(ResponseEKYC::parse);
        } catch (JSONException e) {
            // Only a JSONException is caught here. Any other exception from a getter or from the
            // service call still propagates to the caller.
            Object[] message = new Object[1];
            decodeString((char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 55387), (ViewConfiguration.getFadingEdgeLength() >> 16) + 1929, KeyEvent.getDeadChar(0, 0) + 43, message);
            a_2.f(((String) message[0]).intern());
            return null;
        }
        // Taking the value modulo 128 keeps the counters in 0..127, so the additions can never
        // overflow. For example, with decode at 0, next is 75, decodeIndex becomes 75, and the odd
        // value takes the return path. With an even value, throw null raises a
        // NullPointerException.
        int next = decode + 75;
        decodeIndex = next % 128;
        if (next % 2 != 0) {
            return observable;
        }
        throw null;
    }

    @Nullable
    public final Observable<ResponseEKYB> processEkyb(@NonNull String token, @NonNull EKYBForm ekybForm) {
        Observable<ResponseEKYB> observable;
        try {
            JSONObject jsonObject = new JSONObject();
            Object[] listKey = new Object[1];
            decodeString((char) (ViewConfiguration.getWindowTouchSlop() >> 8), View.getDefaultSize(0, 0) + 1787, 6 - TextUtils.lastIndexOf("", '0', 0), listKey);
            String listName = ((String) listKey[0]).intern();
            Object[] listEntry = new Object[1];
            decodeString((char) Drawable.resolveOpacity(0, 0), 1794 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), 4 - (ViewConfiguration.getScrollBarSize() >> 8), listEntry);
            List<String> list = Collections.singletonList(((String) listEntry[0]).intern());
            // As in processEkyc, the array always carries a single fixed entry ahead of the form
            // fields.
            jsonObject.putOpt(listName, new JSONArray(list));
            Object[] businessNameKey = new Object[1];
            decodeString((char) ((byte) KeyEvent.getModifierMetaStateMask() + 50754), 1798 - View.resolveSize(0, 0), 12 - TextUtils.getOffsetAfter("", 0), businessNameKey);
            // A null business name, like any other null getter result, is skipped by putOpt.
            jsonObject.putOpt(((String) businessNameKey[0]).intern(), ekybForm.getBusinessName());
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            float minVolume = AudioTrack.getMinVolume();
            Object[] houseNumberKey = new Object[1];
            decodeString((char) (32441 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)), 1810 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), 7 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), houseNumberKey);
            jsonObject.putOpt(((String) houseNumberKey[0]).intern(), ekybForm.getHouseNumber());
            Object[] streetKey = new Object[1];
            decodeString((char) (ExpandableListView.getPackedPositionChild(0L) + 1), MotionEvent.axisFromString("") + 1818, Gravity.getAbsoluteGravity(0, 0) + 6, streetKey);
            jsonObject.putOpt(((String) streetKey[0]).intern(), ekybForm.getStreet());
            float scrollFriction = ViewConfiguration.getScrollFriction();
            Object[] addressLine2Key = new Object[1];
            // getScrollFriction is positive, so the sign term minus one is 0 and the first
            // argument is the char 0.
            decodeString((char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1), 1823 - Color.green(0), TextUtils.indexOf("", '0', 0) + 13, addressLine2Key);
            jsonObject.putOpt(((String) addressLine2Key[0]).intern(), ekybForm.getAddressLine2());
            Object[] countryKey = new Object[1];
            decodeString((char) KeyEvent.normalizeMetaState(0), 1835 - (ViewConfiguration.getScrollBarSize() >> 8), 7 - (ViewConfiguration.getWindowTouchSlop() >> 8), countryKey);
            jsonObject.putOpt(((String) countryKey[0]).intern(), ekybForm.getCountry());
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            Object[] cityKey = new Object[1];
            decodeString((char) (TextUtils.lastIndexOf("", '0') + 1), ImageFormat.getBitsPerPixel(0) + 1843, 4 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), cityKey);
            jsonObject.putOpt(((String) cityKey[0]).intern(), ekybForm.getCity());
            Object[] stateKey = new Object[1];
            decodeString((char) View.MeasureSpec.getSize(0), 1450 - KeyEvent.normalizeMetaState(0), TextUtils.indexOf("", '0', 0, 0) + 6, stateKey);
            jsonObject.putOpt(((String) stateKey[0]).intern(), ekybForm.getState());
            Object[] zipCodeKey = new Object[1];
            decodeString((char) (View.MeasureSpec.getSize(0) + 58054), TextUtils.indexOf("", "", 0, 0) + 1846, 10 - KeyEvent.keyCodeFromString(""), zipCodeKey);
            jsonObject.putOpt(((String) zipCodeKey[0]).intern(), ekybForm.getZipCode());
            float minVolumeForTaxId = AudioTrack.getMinVolume();
            float scrollFrictionForTaxId = ViewConfiguration.getScrollFriction();
            Object[] taxIdKey = new Object[1];
            decodeString((char) (15392 - (minVolumeForTaxId > 0.0F ? 1 : minVolumeForTaxId == 0.0F ? 0 : -1)), (scrollFrictionForTaxId > 0.0F ? 1 : scrollFrictionForTaxId == 0.0F ? 0 : -1) + 1855, 5 - Color.blue(0), taxIdKey);
            jsonObject.putOpt(((String) taxIdKey[0]).intern(), ekybForm.getTaxId());
            // No null check is done on the form getters before this call. Whatever putOpt accepted
            // is what gets sent.
            observable = smileToOnboardService.processEKYBChecks(token, createJsonBody(jsonObject)).map(ResponseEKYB::parse);
        } catch (JSONException e) {
            Object[] message = new Object[1];
            decodeString((char) (33969 - TextUtils.lastIndexOf("", '0', 0)), View.resolveSizeAndState(0, 0, 0) + 1861, 43 - Color.green(0), message);
            a_2.f(((String) message[0]).intern());
            return null;
        }
        // This method updates the counters in the opposite direction from processEkyc, reading
        // decodeIndex and writing decode. It returns only when the sum is even.
        int next = decodeIndex + 123;
        decode = next % 128;
        if (next % 2 == 0) {
            return observable;
        }
        throw null;
    }

    /**
     * Sends the file as the request body with a decoded media type. There is no try block, so any
     * exception thrown here reaches the caller directly.
     */
    public final Observable<ResponseBody> uploadScreenshot(String scannerToken, File file) {
        int next = decodeIndex + 91;
        decode = next % 128;
        Object[] mediaType = new Object[1];
        if (next % 2 != 0) {
            decodeString((char) (android.os.Process.myTid() >>> 88), 23466 % (ViewConfiguration.getWindowTouchSlop() * 95), 108 % Color.green(0), mediaType);
        } else {
            decodeString((char) (android.os.Process.myTid() >> 22), (ViewConfiguration.getWindowTouchSlop() >> 8) + 964, Color.green(0) + 10, mediaType);
        }
        // MediaType.parse returns null for a string it cannot parse, in which case the body is
        // created without a content type.
        RequestBody requestFile = RequestBody.create(file, MediaType.parse(((String) mediaType[0]).intern()));
        Observable<ResponseBody> observable = smileService().uploadExternalScreenshot(scannerToken, requestFile);
        int after = decode + 85;
        decodeIndex = after % 128;
        int parity = after % 2;
        return observable;
    }

    /**
     * Uses put instead of putOpt. A null argument removes that key rather than skipping it, so the
     * result is the same: null fields are absent from the body.
     */
    public final Observable<ResponseAddCurpV2> addCurp(String token, String curp, String name, String externalUserId, String fatherLastName,
            String motherLastName, String subscriptionId) {
        JSONObject jsonObject = new JSONObject();
        Observable<ResponseAddCurpV2> observable;
        try {
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            Object[] curpKey = new Object[1];
            // ImageFormat.getBitsPerPixel(0) is the value for an unknown format, which the
            // platform reports as -1, so the third argument becomes 4.
            decodeString((char) ((ViewConfiguration.getEdgeSlop() >> 16) + 37616), (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 526, 3 - ImageFormat.getBitsPerPixel(0), curpKey);
            jsonObject.put(((String) curpKey[0]).intern(), curp);
            Object[] nameKey = new Object[1];
            decodeString((char) KeyEvent.getDeadChar(0, 0), 1408 - (ViewConfiguration.getWindowTouchSlop() >> 8), ExpandableListView.getPackedPositionChild(0L) + 14, nameKey);
            jsonObject.put(((String) nameKey[0]).intern(), name);
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            Object[] externalUserIdKey = new Object[1];
            decodeString((char) (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1), 1422 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1), 15 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), externalUserIdKey);
            jsonObject.put(((String) externalUserIdKey[0]).intern(), externalUserId);
            long uptimeMillis = SystemClock.uptimeMillis();
            Object[] fatherLastNameKey = new Object[1];
            decodeString((char) View.MeasureSpec.getSize(0), 1436 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), 5 - TextUtils.lastIndexOf("", '0', 0), fatherLastNameKey);
            jsonObject.put(((String) fatherLastNameKey[0]).intern(), fatherLastName);
            Object[] motherLastNameKey = new Object[1];
            decodeString((char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 49374), android.os.Process.getGidForName("") + 1442, 8 - MotionEvent.axisFromString(""), motherLastNameKey);
            jsonObject.put(((String) motherLastNameKey[0]).intern(), motherLastName);
            Object[] subscriptionIdKey = new Object[1];
            decodeString((char) (ViewConfiguration.getMinimumFlingVelocity() >> 16), View.resolveSize(0, 0) + 1450, (android.os.Process.myTid() >> 22) + 5, subscriptionIdKey);
            jsonObject.put(((String) subscriptionIdKey[0]).intern(), subscriptionId);
            observable = smileService().addCurpV2(token, createJsonBody(jsonObject)).map(ResponseAddCurpV2::parse);
        } catch (JSONException e) {
            // This is the only failure path that passes the exception itself, together with the
            // message, to a_2.h. It still returns null afterwards.
            Object[] message = new Object[1];
            decodeString((char) (14454 - View.getDefaultSize(0, 0)), 1263 - AndroidCharacter.getMirror('0'), 35 - TextUtils.indexOf("", "", 0, 0), message);
            a_2.h(e, ((String) message[0]).intern());
            return null;
        }
        int next = decodeIndex + 47;
        decode = next % 128;
        int parity = next % 2;
        return observable;
    }

    /**
     * Takes no request body, so there is no JSON step and no null return. Each response goes
     * through ResponseRegions.parse.
     */
    public final Observable<ResponseRegions> getRegions() {
        int next = decode + 55;
        decodeIndex = next % 128;
        int parity = next % 2;
        Observable<ResponseRegions> responseRegionsObservable = smileService().getRegions().map(ResponseRegions::parse);
        // The second counter update decides the outcome after the service call is made. The
        // Observable is returned only when the sum is even; otherwise throw null is reached.
        int after = decodeIndex + 15;
        decode = after % 128;
        if (after % 2 == 0) {
            return responseRegionsObservable;
        }
        throw null;
    }
}
