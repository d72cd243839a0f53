package com.telrofen.welcome_sdk.data.remote;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.CharCursor;
import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;
import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseCreateSession;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseInitFaceAuth;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseWorkflowNode;
import com.telrofen.welcome_sdk.results.NfcScanResult;

import io.reactivex.Observable;
import io.reactivex.Single;
import java.lang.reflect.Method;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.a_2;

public class RemoteDataSource {
    // Rolling counters updated as calls pass through the methods below.
    private static int decodeCounterA;
    private static int decodeCounterB;
    private static int callCounterA;
    private static int callCounterB;
    // Encoded character table and key used by decodeString.
    private static char[] encodedChars;
    private static long decodeKey;
    private final SmileToOnboardService smileToOnboardService;
    private final VideoConferenceService videoConferenceService;
    private final SmileToOnboardService secondarySmileToOnboardService;
    private final VideoConferenceService secondaryVideoConferenceService;
    private final boolean enabled;

    // Decodes length characters of the encoded table, starting at offset, into out[0].
    private static void decodeString(char key, int offset, int length, Object[] out) {
        try {
            CharCursor cursor = new CharCursor();
            long[] decoded = new long[length];
            cursor.position = 0;
            int counter = decodeCounterB + 69;
            Throwable failure;
            // The loop ends only once cursor.position reaches length. Within this method, only the
            // reflective call on the (cursor, cursor) pair moves it past zero.
            while (true) {
                decodeCounterA = counter % 128;
                int parity = counter % 2;
                int index = cursor.position;
                // With length 0 no character is read and out[0] becomes the empty string. offset +
                // length must stay within encodedChars, or the read throws
                // ArrayIndexOutOfBoundsException.
                if (index < length) {
                    char encoded = encodedChars[offset + index];
                    Map methodCache;
                    long mixed;
                    try {
                        Object[] args = {(int) encoded};
                        methodCache = CommonConfigBuilder.methodCache;
                        // Each reflective Method is looked up once and then kept in the shared
                        // methodCache under a fixed integer key, so later calls skip class
                        // resolution and getMethod.
                        Object method = methodCache.get(276083759);
                        if (method == null) {
                            Class target = (Class) CommonConfigBuilder.resolveClass(TextUtils.indexOf("", "", 0, 0) + 48,
                                    (char) (Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()) - 1),
                                    (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 2532);
                            method = target.getMethod(decodeMethodName((byte) 0, (byte) 0, (byte) 0), int.class);
                            methodCache.put(276083759, method);
                        }
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    // Each decoded value depends on the position as well as the stored character,
                    // the static decodeKey and the per-call key. The same encoded char can
                    // therefore decode differently at different positions.
                    long position = cursor.position;
                    long mixKey = RemoteDataSource.decodeKey;
                    long result;
                    try {
                        Object[] args = {mixed, position, mixKey, (int) key};
                        Object method = methodCache.get(-408333954);
                        if (method == null) {
                            int classId = 50 - TextUtils.indexOf("", "", 0);
                            char classKey = (char) (AndroidCharacter.getMirror('0') - 48);
                            float complexToFloat = TypedValue.complexToFloat(0);
                            Class target = (Class) CommonConfigBuilder.resolveClass(classId, classKey,
                                    (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 3217);
                            method = target.getMethod(decodeMethodName((byte) 0, (byte) 0, (byte) 2),
                                    long.class, long.class, long.class, int.class);
                            methodCache.put(-408333954, method);
                        }
                        result = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    decoded[index] = result;
                    try {
                        Object[] args = {cursor, cursor};
                        Object method = methodCache.get(-889968282);
                        if (method == null) {
                            Class target = (Class) CommonConfigBuilder.resolveClass(ExpandableListView.getPackedPositionGroup(0L) + 39,
                                    (char) (Color.argb(0, 0, 0, 0) + 17520),
                                    1993 - View.resolveSizeAndState(0, 0, 0));
                            method = target.getMethod(decodeMethodName((byte) 0, (byte) 0, (byte) 3), Object.class, Object.class);
                            methodCache.put(-889968282, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    counter = decodeCounterB + 93;
                    continue;
                }
                // cursor is reset to 0 so the second pass walks the same positions the first pass
                // filled.
                char[] chars = new char[length];
                cursor.position = 0;
                while (true) {
                    int charIndex = cursor.position;
                    if (charIndex >= length) {
                        out[0] = new String(chars);
                        return;
                    }
                    int innerCounter = decodeCounterA + 99;
                    decodeCounterB = innerCounter % 128;
                    int innerParity = innerCounter % 2;
                    // The cast keeps only the low 16 bits of each decoded long.
                    chars[charIndex] = (char) (int) decoded[charIndex];
                    try {
                        Object[] args = {cursor, cursor};
                        Map methodCache = CommonConfigBuilder.methodCache;
                        Object method = methodCache.get(-889968282);
                        if (method == null) {
                            Class target = (Class) CommonConfigBuilder.resolveClass(Color.rgb(0, 0, 0) + 16777255,
                                    (char) (17520 - View.MeasureSpec.getMode(0)),
                                    View.combineMeasuredStates(0, 0) + 1993);
                            method = target.getMethod(decodeMethodName((byte) 0, (byte) 0, (byte) 3), Object.class, Object.class);
                            methodCache.put(-889968282, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                }
                break;
            }
            // Any failure from a reflective call lands here. Method.invoke wraps exceptions thrown
            // by the target in InvocationTargetException, so the cause is rethrown when present to
            // surface the underlying error.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Everything caught, including a rethrown cause, leaves through sneakyThrow, because
            // this method declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sends a one-field JSON body whose field name is decoded at call time. When the body cannot
     * be built it returns null rather than a failed Single, so callers must check for null.
     */
    public final Single<ResponseCreateSession> createOpenTokSession(String token, String value) {
        JSONObject json = new JSONObject();
        Single<ResponseCreateSession> single;
        try {
            Object[] decoded = new Object[1];
            decodeString((char) (27812 - MotionEvent.axisFromString("")), ViewConfiguration.getKeyRepeatDelay() >> 16,
                    Long.signum(SystemClock.elapsedRealtime()) + 3, decoded);
            // intern() makes repeated decodes of the same key share one String instance.
            json.put(((String) decoded[0]).intern(), value);
            single = getSmileToOnboardService().openTokCreateSession(token, toRequestBody(json)).map(ResponseCreateSession::parse);
        } catch (JSONException e) {
            Object[] decodedMessage = new Object[1];
            decodeString((char) (45675 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)), View.MeasureSpec.makeMeasureSpec(0, 0) + 4,
                    47 - (byte) KeyEvent.getModifierMetaStateMask(), decodedMessage);
            a_2.h(e, ((String) decodedMessage[0]).intern());
            return null;
        }
        // The modulo keeps the counters within 0..127, and the parity of the sum decides the
        // branch below.
        int counter = callCounterB + 1;
        callCounterA = counter % 128;
        if (counter % 2 == 0) {
            return single;
        }
        throw null;
    }

    /**
     * No body is built here, and token and customerId go straight to the service call.
     */
    public final Observable<ResponseSuccess> deleteCustomer(String token, String customerId) {
        int counter = callCounterA + 5;
        callCounterB = counter % 128;
        int parity = counter % 2;
        Observable<ResponseSuccess> observable = getSmileToOnboardService().deleteCustomer(token, customerId).map(ResponseSuccess::parse);
        int nextCounter = callCounterA + 11;
        callCounterB = nextCounter % 128;
        if (nextCounter % 2 != 0) {
            return observable;
        }
        throw null;
    }

    /**
     * Unlike the other requests, this one carries no token, only the body. A JSON failure is
     * logged without the exception and yields null.
     */
    public final Observable<ResponseInitFaceAuth> initFaceAuth(String value) {
        Observable<ResponseInitFaceAuth> observable;
        try {
            JSONObject json = new JSONObject();
            Object[] decoded = new Object[1];
            decodeString((char) (ViewConfiguration.getTouchSlop() >> 8), 2908 - Color.alpha(0), 11 - TextUtils.getOffsetBefore("", 0), decoded);
            json.put(((String) decoded[0]).intern(), value);
            observable = getSmileToOnboardService().initFaceAuth(toRequestBody(json)).map(ResponseParser::parseInitFaceAuth);
        } catch (JSONException e) {
            Object[] decodedMessage = new Object[1];
            decodeString((char) (Gravity.getAbsoluteGravity(0, 0) + 50307), 2919 - (android.os.Process.myTid() >> 22),
                    (android.os.Process.getThreadPriority(0) + 20 >> 6) + 27, decodedMessage);
            a_2.f(((String) decodedMessage[0]).intern());
            return null;
        }
        int counter = callCounterB + 73;
        callCounterA = counter % 128;
        int parity = counter % 2;
        return observable;
    }

    /**
     * Has the same shape as createOpenTokSession: one decoded key is mapped to name, and the
     * method returns null on JSONException.
     */
    public final Observable<ResponseSuccess> addName(String token, String name) {
        JSONObject json = new JSONObject();
        Observable<ResponseSuccess> observable;
        try {
            Object[] decoded = new Object[1];
            decodeString((char) (37616 - TextUtils.getTrimmedLength("")), 525 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                    4 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), decoded);
            json.put(((String) decoded[0]).intern(), name);
            observable = getSmileToOnboardService().addName(token, toRequestBody(json)).map(ResponseSuccess::parse);
        } catch (JSONException e) {
            Object[] decodedMessage = new Object[1];
            decodeString((char) Color.red(0), TextUtils.indexOf("", "", 0, 0) + 529, 33 - TextUtils.indexOf("", '0', 0, 0), decodedMessage);
            a_2.h(e, ((String) decodedMessage[0]).intern());
            return null;
        }
        int counter = callCounterB + 23;
        callCounterA = counter % 128;
        if (counter % 2 == 0) {
            return observable;
        }
        throw null;
    }

    public final Observable<ResponseWorkflowNode> getWorkflowRootNode(String token) {
        int counter = callCounterA + 113;
        callCounterB = counter % 128;
        if (counter % 2 != 0) {
            return getSmileToOnboardService().getWorkflowRootNode(token).map(ResponseWorkflowNode::parse);
        }

        getSmileToOnboardService().getWorkflowRootNode(token).map(ResponseWorkflowNode::parse);
        throw null;
    }

    public final Observable<ResponseWorkflowNode> processWorkflowNode(String token) {
        int counter = callCounterB + 43;
        callCounterA = counter % 128;
        Observable<ResponseWorkflowNode> observable;
        if (counter % 2 == 0) {
            observable = getSmileToOnboardService().processWorkflowNode(token).map(ResponseWorkflowNode::parse);
        } else {
            observable = getSmileToOnboardService().processWorkflowNode(token).map(ResponseWorkflowNode::parse);
            int crash = 43 / 0;
        }
        return observable;
    }

    /**
     * Reads its arguments from a packed array. [0] is the RemoteDataSource whose service is used,
     * [1] the token, [2] a Boolean that is unboxed and so must not be null, and [3] the
     * NfcScanResult. Any other layout fails with ClassCastException before a request is built.
     */
    private static Object addNfcDataImpl(Object[] args) {
        RemoteDataSource source = (RemoteDataSource) args[0];
        String token = (String) args[1];
        boolean flag = (Boolean) args[2];
        NfcScanResult nfcScanResult = (NfcScanResult) args[3];
        Observable<ResponseSuccess> observable;
        try {
            // The body gets six fields: the flag, DG1 as JSON and as encoded data, DG2 as JSON and
            // as encoded data, and the SOD encoded data, each under its own decoded key.
            JSONObject json = new JSONObject();
            float minVolume = AudioTrack.getMinVolume();
            Object[] decodedFlagKey = new Object[1];
            decodeString((char) (android.os.Process.myPid() >> 22), (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1498,
                    (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 14, decodedFlagKey);
            json.put(((String) decodedFlagKey[0]).intern(), flag);
            Object[] decodedDg1JsonKey = new Object[1];
            decodeString((char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 11254), TextUtils.lastIndexOf("", '0', 0) + 1513,
                    2 - TextUtils.lastIndexOf("", '0', 0, 0), decodedDg1JsonKey);
            json.put(((String) decodedDg1JsonKey[0]).intern(), nfcScanResult.getDg1Json());
            Object[] decodedDg1DataKey = new Object[1];
            decodeString((char) (android.os.Process.myPid() >> 22), MotionEvent.axisFromString("") + 1516, Color.alpha(0) + 6, decodedDg1DataKey);
            json.put(((String) decodedDg1DataKey[0]).intern(), nfcScanResult.getDg1EncodedData());
            Object[] decodedDg2JsonKey = new Object[1];
            decodeString((char) (ViewConfiguration.getMinimumFlingVelocity() >> 16), (ViewConfiguration.getPressedStateDuration() >> 16) + 1521,
                    3 - View.MeasureSpec.getSize(0), decodedDg2JsonKey);
            json.put(((String) decodedDg2JsonKey[0]).intern(), nfcScanResult.getDg2Json());
            Object[] decodedDg2DataKey = new Object[1];
            decodeString((char) ((byte) KeyEvent.getModifierMetaStateMask() + 1), 1524 - (ViewConfiguration.getLongPressTimeout() >> 16),
                    (ViewConfiguration.getScrollBarSize() >> 8) + 6, decodedDg2DataKey);
            json.put(((String) decodedDg2DataKey[0]).intern(), nfcScanResult.getDg2EncodedData());
            float sodMinVolume = AudioTrack.getMinVolume();
            Object[] decodedSodKey = new Object[1];
            decodeString((char) (AndroidCharacter.getMirror('0') - 48), 1530 - (sodMinVolume > 0.0F ? 1 : sodMinVolume == 0.0F ? 0 : -1),
                    TextUtils.indexOf("", '0', 0, 0) + 4, decodedSodKey);
            json.put(((String) decodedSodKey[0]).intern(), nfcScanResult.getSodEncodedData());
            // A failure on any of the six puts discards the partial body and returns null.
            observable = source.getSmileToOnboardService().addNfcData(token, toRequestBody(json)).map(ResponseSuccess::parse);
        } catch (JSONException e) {
            float length = PointF.length(0.0F, 0.0F);
            Object[] decodedMessage = new Object[1];
            decodeString((char) KeyEvent.normalizeMetaState(0), Long.signum(ViewConfiguration.getZoomControlsTimeout()) + 1532,
                    36 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), decodedMessage);
            a_2.h(e, ((String) decodedMessage[0]).intern());
            return null;
        }
        int counter = callCounterA + 97;
        callCounterB = counter % 128;
        int parity = counter % 2;
        return observable;
    }

    /**
     * Builds a one-field body holding documentId and returns null on JSONException.
     */
    public final Observable<ResponseSuccess> addDocumentId(String token, String documentId) {
        Observable<ResponseSuccess> observable;
        try {
            JSONObject json = new JSONObject();
            float minVolume = AudioTrack.getMinVolume();
            Object[] decoded = new Object[1];
            decodeString((char) (Long.compare(SystemClock.currentThreadTimeMillis(), -1L) + 1182), 1196 - android.os.Process.getGidForName(""),
                    (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 18, decoded);
            json.put(((String) decoded[0]).intern(), documentId);
            observable = getSmileToOnboardService().addDocumentId(token, toRequestBody(json)).map(ResponseSuccess::parse);
        } catch (JSONException e) {
            Object[] decodedMessage = new Object[1];
            decodeString((char) (14453 - MotionEvent.axisFromString("")), Gravity.getAbsoluteGravity(0, 0) + 1215,
                    34 - android.os.Process.getGidForName(""), decodedMessage);
            a_2.h(e, ((String) decodedMessage[0]).intern());
            return null;
        }
        int counter = callCounterB + 99;
        callCounterA = counter % 128;
        int parity = counter % 2;
        return observable;
    }

    /**
     * The array layout is [0] the source, [1] the token, [2] the phone, and [3] and [4] two
     * Booleans that are unboxed, so neither may be null.
     */
    private static Object addPhoneImpl(Object[] args) {
        RemoteDataSource source = (RemoteDataSource) args[0];
        String token = (String) args[1];
        String phone = (String) args[2];
        boolean phoneFlag = (Boolean) args[3];
        boolean extraFlag = (Boolean) args[4];
        // Fields are written phone first, then extraFlag, then phoneFlag. A failure on any of them
        // returns null.
        JSONObject json = new JSONObject();
        Observable<ResponseSuccess> observable;
        try {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            Object[] decodedPhoneKey = new Object[1];
            decodeString((char) (Long.signum(SystemClock.elapsedRealtime()) + 51952),
                    (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 417,
                    5 - (ViewConfiguration.getTapTimeout() >> 16), decodedPhoneKey);
            json.put(((String) decodedPhoneKey[0]).intern(), phone);
            Object[] decodedExtraKey = new Object[1];
            decodeString((char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 47139), (ViewConfiguration.getScrollBarSize() >> 8) + 423,
                    TextUtils.indexOf("", "", 0) + 15, decodedExtraKey);
            json.put(((String) decodedExtraKey[0]).intern(), extraFlag);
            char flagKey = (char) (Long.signum(android.os.Process.getElapsedCpuTime()) + 14707);
            int flagOffset = TextUtils.indexOf("", '0', 0) + 439;
            float minVolume = AudioTrack.getMinVolume();
            Object[] decodedFlagKey = new Object[1];
            decodeString(flagKey, flagOffset, 12 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), decodedFlagKey);
            json.put(((String) decodedFlagKey[0]).intern(), phoneFlag);
            observable = source.getSmileToOnboardService().addPhone(token, toRequestBody(json)).map(ResponseSuccess::parse);
        } catch (JSONException e) {
            Object[] decodedMessage = new Object[1];
            decodeString((char) (ViewConfiguration.getPressedStateDuration() >> 16), TextUtils.indexOf("", "", 0, 0) + 450,
                    35 - (KeyEvent.getMaxKeyCode() >> 16), decodedMessage);
            a_2.h(e, ((String) decodedMessage[0]).intern());
            return null;
        }
        int counter = callCounterA + 67;
        callCounterB = counter % 128;
        if (counter % 2 != 0) {
            return observable;
        }
        throw null;
    }

    /**
     * this and token are packed into an array shaped like the argument arrays the static methods
     * above read. The result is cast to Observable without a check.
     */
    public final Observable<ResponseSuccess> dispatchSuccessRequest(String token) {
        return (Observable) dispatch(new Object[]{this, token}, 1220806795, -1220806773, System.identityHashCode(this));
    }
}
