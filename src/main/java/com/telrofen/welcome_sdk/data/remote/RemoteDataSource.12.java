package com.telrofen.welcome_sdk.data.remote;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import androidx.annotation.Nullable;
import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;
import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseConsent;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLogin;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGeolocation;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseProcessFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.SendCombinedConsentRequest;
import com.telrofen.welcome_sdk.modules.FaceMatch;
import com.telrofen.welcome_sdk.results.Status;

import io.reactivex.Observable;
import io.reactivex.Single;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.a_2;

// Request bodies are built as JSON; their keys are stored encoded and decoded at runtime.
// The two static counters drive the control-flow checks around the calls.
public class RemoteDataSource {

    /**
     * Both counters start at 0 and are only ever assigned a value modulo 128, so they stay within
     * 0 to 127. Each call reads one and writes the other. Being static, they are advanced by calls
     * on any instance, so whether a later call returns or throws depends on calls made before it.
     */
    private static int flowCounter;
    private static int flowState;
    private final SmileToOnboardService onboardService;
    private final SmileToOnboardService alternateOnboardService;
    private final VideoConferenceService videoConferenceService;
    private final boolean serviceFlag;

    public final Single<ResponseSuccess> requestSuccess(String token, String value) {
        // Arguments reach dispatch as an Object array with this first. The result is cast to
        // Single, so any other return type fails here with ClassCastException.
        return (Single) dispatch(new Object[]{this, token, value}, -1096695998, 1096696007, System.identityHashCode(this));
    }

    public final Single<ResponseSuccess> requestSuccessWithDetails(String token, String firstValue, String secondValue,
            String thirdValue) {
        return (Single) dispatch(new Object[]{this, token, firstValue, secondValue, thirdValue}, -1215801431, 1215801446,
                System.identityHashCode(this));
    }

    public final Observable<ResponseGeolocation> sendGeolocation(String token, double latitude, double longitude,
            String locationField1, String locationField2, String locationField3, String locationField4,
            String locationField5, String locationField6, String locationField7, String locationField8,
            String locationField9) {
        JSONObject body = new JSONObject();
        Observable observable;
        try {
            char seed = (char) (34684 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
            int offset = MotionEvent.axisFromString("") + 2032;
            // getAbsoluteGravity(0, 0) is 0, so this length is 8.
            int length = Gravity.getAbsoluteGravity(0, 0) + 8;
            Object[] decoded = new Object[1];
            decodeString(seed, offset, length, decoded);
            // JSONObject.put rejects NaN and infinite doubles with a JSONException. A bad latitude
            // or longitude therefore sends the method to the catch below, and it returns null.
            body.put(((String) decoded[0]).intern(), latitude);
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            char seed1 = (char) (48591 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
            int offset1 = (ViewConfiguration.getEdgeSlop() >> 16) + 2039;
            // TextUtils.indexOf finds nothing in an empty string and returns -1, so this length is
            // 9.
            int length1 = TextUtils.indexOf("", '0', 0) + 10;
            Object[] decoded1 = new Object[1];
            decodeString(seed1, offset1, length1, decoded1);
            body.put(((String) decoded1[0]).intern(), longitude);
            char seed2 = (char) (MotionEvent.axisFromString("") + 23815);
            int offset2 = View.combineMeasuredStates(0, 0) + 2048;
            int length2 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 13;
            Object[] decoded2 = new Object[1];
            decodeString(seed2, offset2, length2, decoded2);
            // With org.json, putting a null value removes the key, so null location fields are
            // simply absent from the body rather than sent as null.
            body.put(((String) decoded2[0]).intern(), locationField1);
            char seed3 = (char) (TextUtils.getCapsMode("", 0, 0) + 58304);
            int offset3 = 2061 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            int length3 = 16 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            Object[] decoded3 = new Object[1];
            decodeString(seed3, offset3, length3, decoded3);
            body.put(((String) decoded3[0]).intern(), locationField2);
            char seed4 = (char) (View.MeasureSpec.getSize(0) + 39608);
            int offset4 = View.MeasureSpec.makeMeasureSpec(0, 0) + 2077;
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // elapsedRealtime is positive on a running device, so its sign adds 1 and the length
            // is 9.
            int length4 = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 8;
            Object[] decoded4 = new Object[1];
            decodeString(seed4, offset4, length4, decoded4);
            body.put(((String) decoded4[0]).intern(), locationField3);
            char seed5 = (char) (61389 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
            int offset5 = TextUtils.indexOf("", '0', 0) + 2087;
            int length5 = 12 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            Object[] decoded5 = new Object[1];
            decodeString(seed5, offset5, length5, decoded5);
            body.put(((String) decoded5[0]).intern(), locationField4);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            char seed6 = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1);
            int offset6 = Color.red(0) + 2098;
            int length6 = View.getDefaultSize(0, 0) + 10;
            Object[] decoded6 = new Object[1];
            decodeString(seed6, offset6, length6, decoded6);
            body.put(((String) decoded6[0]).intern(), locationField5);
            char seed7 = (char) (-1 - MotionEvent.axisFromString(""));
            int offset7 = (ViewConfiguration.getScrollBarSize() >> 8) + 2108;
            int length7 = TextUtils.getOffsetAfter("", 0) + 13;
            Object[] decoded7 = new Object[1];
            decodeString(seed7, offset7, length7, decoded7);
            body.put(((String) decoded7[0]).intern(), locationField6);
            char seed8 = (char) (ViewConfiguration.getTapTimeout() >> 16);
            int offset8 = 2121 - ExpandableListView.getPackedPositionGroup(0L);
            int length8 = 11 - View.MeasureSpec.getMode(0);
            Object[] decoded8 = new Object[1];
            decodeString(seed8, offset8, length8, decoded8);
            body.put(((String) decoded8[0]).intern(), locationField7);
            char seed9 = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 55962);
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            int offset9 = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 2131;
            // Color.rgb(0, 0, 0) is 0xFF000000, that is -16777216, so this length works out to
            // -16777204 + 16777216 = 12.
            int length9 = -16777204 - Color.rgb(0, 0, 0);
            Object[] decoded9 = new Object[1];
            decodeString(seed9, offset9, length9, decoded9);
            body.put(((String) decoded9[0]).intern(), locationField8);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            char seed10 = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1);
            int offset10 = TextUtils.getCapsMode("", 0, 0) + 2144;
            float complexToFloat = TypedValue.complexToFloat(0);
            int length10 = 12 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            Object[] decoded10 = new Object[1];
            decodeString(seed10, offset10, length10, decoded10);
            body.put(((String) decoded10[0]).intern(), locationField9);
            // The request is only made once every key has been added. Any JSONException while
            // filling the body prevents it.
            observable = getOnboardService().sendGeolocation(token, toRequestBody(body))
                    .map(ResponseGeolocation::parseResponse);
        } catch (JSONException e) {
            char seed = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 49920);
            int offset = Color.green(0) + 2156;
            // '0' (code 48) has no mirror form, so getMirror returns it unchanged and the length
            // is 85 - 48 = 37.
            int length = 85 - AndroidCharacter.getMirror('0');
            Object[] decoded = new Object[1];
            decodeString(seed, offset, length, decoded);
            // The exception and the decoded text are passed to a_2.h. The method then returns null
            // instead of an Observable, so subscribers never see this error and callers must check
            // for null.
            a_2.h(e, ((String) decoded[0]).intern());
            return null;
        }
        int step = flowState + 75;
        flowCounter = step % 128;
        // Returns only when the updated step is even. An odd step falls into the division by zero
        // below, which throws ArithmeticException to the caller instead of returning the
        // observable.
        if ((step % 2 != 0 ? 36 : 75) != 36) {
            return observable;
        }
        try {
            int crash = 57 / 0;
            return observable;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final Single<ResponseProcessFace> processFace(String token, FaceMatch.MatchType matchType, boolean flag) {
        // The boolean is boxed before being placed in the argument array, which holds only
        // objects.
        return (Single) dispatch(new Object[]{this, token, matchType, Boolean.valueOf(flag)}, 1994523375, -1994523356,
                System.identityHashCode(this));
    }

    public final Observable<ResponseSuccess> updateStatus(String token, Status status, Boolean flag) {
        // The result is cast to Observable, not Single, unlike the dispatch calls that return a
        // Single.
        return (Observable) dispatch(new Object[]{this, token, status, flag}, -490932121, 490932142,
                System.identityHashCode(this));
    }

    public final Single<ResponseFaceLogin> loginFaceOneToOne(String identifier, String faceValue,
            @Nullable Map<String, Float> scores, @Nullable String fallbackValue, boolean flag,
            @Nullable String optionalValue, long loginValue) {
        JSONObject body = new JSONObject();
        JSONException e;
        failed: {
            JSONObject nested;
            nestedDone: {
                int marker;
                hasFaceValue: {
                    try {
                        char seed = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 18364);
                        int offset = 200 - KeyEvent.keyCodeFromString("");
                        int length = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 15;
                        Object[] decoded = new Object[1];
                        decodeString(seed, offset, length, decoded);
                        // putOpt skips a null optionalValue, so the key is left out rather than
                        // sent as null.
                        body.putOpt(((String) decoded[0]).intern(), optionalValue);
                        char seed1 = (char) (32682 - Color.alpha(0));
                        int offset1 = 2496 - (android.os.Process.myTid() >> 22);
                        int packedPositionType = ExpandableListView.getPackedPositionType(0L);
                        marker = 4;
                        Object[] decoded1 = new Object[1];
                        decodeString(seed1, offset1, 4 - packedPositionType, decoded1);
                        body.put(((String) decoded1[0]).intern(), identifier);
                        nested = new JSONObject();
                        // A non-null faceValue wins, and fallbackValue is stored only when
                        // faceValue is null. With both null, the nested object stays empty but is
                        // still added to the body below.
                        if (faceValue != null) {
                            break hasFaceValue;
                        }
                        if (fallbackValue == null) {
                            break nestedDone;
                        }
                    } catch (JSONException jsonException) {
                        e = jsonException;
                        break failed;
                    }
                    int step = flowCounter + 97;
                    flowState = step % 128;
                    int parity = step % 2;
                    try {
                        char seed = (char) (60732 - TextUtils.indexOf("", '0'));
                        int offset = 2500 - ExpandableListView.getPackedPositionType(0L);
                        int length = 8 - TextUtils.indexOf("", "", 0, 0);
                        Object[] decoded = new Object[1];
                        decodeString(seed, offset, length, decoded);
                        nested.put(((String) decoded[0]).intern(), fallbackValue);
                        break nestedDone;
                    } catch (JSONException jsonException) {
                        e = jsonException;
                        break failed;
                    }
                }
                int step = flowCounter + 83;
                flowState = step % 128;
                int parity = step % 2;
                try {
                    // The key for faceValue depends on the step's parity. An odd step yields 53
                    // and takes the else branch. An even step compares marker, which is 4, against
                    // 53 and takes the first branch.
                    if ((parity != 0 ? 53 : marker) != 53) {
                        char seed = (char) View.resolveSizeAndState(1, 0, 0);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(1);
                        int offset = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 992;
                        int length = 121 << ViewConfiguration.getKeyRepeatDelay() / 86;
                        Object[] decoded = new Object[1];
                        decodeString(seed, offset, length, decoded);
                        nested.put(((String) decoded[0]).intern(), faceValue);
                        // Scores are attached only alongside faceValue. A null map leaves them
                        // out, and they are never sent with fallbackValue.
                        if (scores == null) {
                            break nestedDone;
                        }
                    } else {
                        char seed = (char) View.resolveSizeAndState(0, 0, 0);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        int offset = 1044 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                        int length = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 11;
                        Object[] decoded = new Object[1];
                        decodeString(seed, offset, length, decoded);
                        nested.put(((String) decoded[0]).intern(), faceValue);
                        if (scores == null) {
                            break nestedDone;
                        }
                    }
                    JSONObject scoreObject = new JSONObject(scores);
                    char seed = (char) ExpandableListView.getPackedPositionType(0L);
                    int offset = 2260 - KeyEvent.normalizeMetaState(0);
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    int length = 15 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                    Object[] decoded = new Object[1];
                    decodeString(seed, offset, length, decoded);
                    nested.putOpt(((String) decoded[0]).intern(), scoreObject);
                } catch (JSONException jsonException) {
                    e = jsonException;
                    break failed;
                }
            }
            flagDone: {
                try {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    char seed = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                    int offset = TextUtils.indexOf("", '0', 0, 0) + 1067;
                    int length = 5 - TextUtils.indexOf("", '0', 0, 0);
                    Object[] decoded = new Object[1];
                    decodeString(seed, offset, length, decoded);
                    body.put(((String) decoded[0]).intern(), nested);
                    // The extra key, with value true, is written only when flag is true. When flag
                    // is false, the body carries no such key at all.
                    if ((flag ? 42 : 99) == 99) {
                        break flagDone;
                    }
                } catch (JSONException jsonException) {
                    e = jsonException;
                    break failed;
                }
                int step = flowCounter + 109;
                flowState = step % 128;
                int parity = step % 2;
                try {
                    String flagKey;
                    if (parity == 0) {
                        char seed = (char) (0 % TextUtils.indexOf("", 'M', 1));
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(1, 0);
                        int offset = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) * 28839;
                        int length = android.os.Process.getGidForName("") * 114;
                        Object[] decoded = new Object[1];
                        decodeString(seed, offset, length, decoded);
                        flagKey = ((String) decoded[0]).intern();
                    } else {
                        char seed = (char) (TextUtils.indexOf("", '0', 0) + 1);
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        int offset = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 2509;
                        int length = android.os.Process.getGidForName("") + 15;
                        Object[] decoded = new Object[1];
                        decodeString(seed, offset, length, decoded);
                        flagKey = ((String) decoded[0]).intern();
                    }
                    body.put(flagKey, true);
                } catch (JSONException jsonException) {
                    e = jsonException;
                    break failed;
                }
                int nextStep = flowCounter + 35;
                flowState = nextStep % 128;
                int nextParity = nextStep % 2;
            }
            try {
                // Keeps the JSONException handler reachable for the compiler.
                if (false) {
                    throw (JSONException) null;
                }
                // The built body is sent together with loginValue. A JSONException at any earlier
                // step skips this call and ends in the null return below.
                return getOnboardService().loginFaceOneToOne(loginValue, toRequestBody(body))
                        .map(ResponseParser::parseFaceLogin);
            } catch (JSONException jsonException) {
                e = jsonException;
            }
        }
        char seed = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int offset = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 1071;
        int length = ExpandableListView.getPackedPositionChild(0L) + 40;
        Object[] decoded = new Object[1];
        decodeString(seed, offset, length, decoded);
        // The exception and the decoded text are passed to a_2.h, and then null is returned rather
        // than a Single, so callers must check for null.
        a_2.h(e, ((String) decoded[0]).intern());
        return null;
    }

    public final Observable<ResponseSuccess> addConsent(String token, boolean accepted, String consentValue) {
        // The body holds one key whose value is a one-element array. Its single object carries
        // accepted and consentValue.
        JSONObject body = new JSONObject();
        JSONObject consent = new JSONObject();
        JSONArray consents = new JSONArray();
        Observable observable;
        try {
            char seed = (char) (11607 - Drawable.resolveOpacity(0, 0));
            int offset = 2582 - TextUtils.indexOf("", "", 0);
            int length = TextUtils.getOffsetBefore("", 0) + 8;
            Object[] decoded = new Object[1];
            decodeString(seed, offset, length, decoded);
            consent.put(((String) decoded[0]).intern(), accepted);
            char seed1 = (char) View.MeasureSpec.getMode(0);
            int offset1 = 2590 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            int length1 = 2 - KeyEvent.keyCodeFromString("");
            Object[] decoded1 = new Object[1];
            decodeString(seed1, offset1, length1, decoded1);
            // A null consentValue removes this key from the consent object instead of sending
            // null. accepted is always present.
            consent.put(((String) decoded1[0]).intern(), consentValue);
            consents.put(consent);
            // -16777216 minus Color.rgb(0, 0, 0) is 0, so the seed here is 0.
            char seed2 = (char) (-16777216 - Color.rgb(0, 0, 0));
            int offset2 = 2592 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            int length2 = (ViewConfiguration.getPressedStateDuration() >> 16) + 8;
            Object[] decoded2 = new Object[1];
            decodeString(seed2, offset2, length2, decoded2);
            body.put(((String) decoded2[0]).intern(), consents);
            observable = getOnboardService().addConsent(token, toRequestBody(body)).map(ResponseSuccess::parse);
        } catch (JSONException e) {
            char seed = (char) (-16777216 - Color.rgb(0, 0, 0));
            int offset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 2600;
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            int length = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 36;
            Object[] decoded = new Object[1];
            decodeString(seed, offset, length, decoded);
            // As in the other builders, the exception goes to a_2.h and the method returns null
            // rather than an Observable.
            a_2.h(e, ((String) decoded[0]).intern());
            return null;
        }
        int step = flowCounter + 3;
        flowState = step % 128;
        // Returns only when the updated step is odd. An even step reaches the throw null below,
        // which raises a NullPointerException to the caller.
        if ((step % 2 == 0 ? 90 : 38) == 38) {
            return observable;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final Single<ResponseSuccess> signCombinedConsent(String token, SendCombinedConsentRequest request) {
        JSONObject body = new JSONObject();
        Single single;
        try {
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            char seed = (char) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
            int offset = 2637 - TextUtils.getCapsMode("", 0, 0);
            int length = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 17;
            Object[] decoded = new Object[1];
            decodeString(seed, offset, length, decoded);
            body.put(((String) decoded[0]).intern(), request.getConsentPayload());
            char seed1 = (char) (39132 - (android.os.Process.myPid() >> 22));
            int offset1 = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 2654;
            int length1 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 10;
            Object[] decoded1 = new Object[1];
            decodeString(seed1, offset1, length1, decoded1);
            // putOpt omits a key only for a null value. A freshly built JSONObject is never null,
            // so this key is always present.
            body.putOpt(((String) decoded1[0]).intern(),
                    new JSONObject((Map) SendCombinedConsentRequest.dispatch(new Object[]{request}, 897827936,
                            -897827936, System.identityHashCode(request))));
            single = getOnboardService().signCombinedConsent(token, toRequestBody(body)).map(ResponseSuccess::parse);
        } catch (JSONException e) {
            char seed = (char) TextUtils.getOffsetAfter("", 0);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int offset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 2663;
            int length = 31 - TextUtils.indexOf("", "", 0, 0);
            Object[] decoded = new Object[1];
            decodeString(seed, offset, length, decoded);
            // A JSONException while building the body ends here with a null return instead of a
            // Single.
            a_2.h(e, ((String) decoded[0]).intern());
            return null;
        }
        // Only the update of flowCounter affects later calls. This method returns the single
        // whatever the parity is.
        int step = flowState + 65;
        flowCounter = step % 128;
        int parity = step % 2;
        return single;
    }

    public final Observable<ResponseConsent> getConsent(String userId, String organizationId, String consentId,
            String personalKey) {
        return (Observable) dispatch(new Object[]{this, userId, organizationId, consentId, personalKey}, -984066035,
                984066038, System.identityHashCode(this));
    }
}
