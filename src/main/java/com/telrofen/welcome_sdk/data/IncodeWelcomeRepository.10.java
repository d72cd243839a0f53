package com.telrofen.welcome_sdk.data;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.LongDecodeState;
import com.telrofen.welcome_sdk.XorDecodeState;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.local.FaceInfo;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddNOM151Archive;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseProcessFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.modules.FaceMatch;
import com.telrofen.welcome_sdk.results.IdProcessResult;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * Application-scoped repository that routes calls to the remote or local data source. Every static
 * counter below starts at 0 and is only ever set to (counter + constant) % 128, so each stays
 * within 0..127.
 */
@ApplicationScope
public class IncodeWelcomeRepository {


    private final RemoteDataSource remoteDataSource;
    private final LocalDataSource localDataSource;
    private final boolean isLocal;
    private int position;
    private boolean stateFlag;
    private boolean modeFlag;
    private boolean optionFlag;
    private int cursor;

    private static short[] encodedShorts;
    private static char[] encodedChars;
    private static byte[] encodedBytes;
    private static long keyMask;
    private static int keySeedAlt;
    private static final byte[] decryptKeys = null;
    private static int keySeed;
    private static int keyOffset;
    // Branch counters driving the opaque predicates below
    private static int tempIndex;
    private static int flowCounterAlt;
    private static int flowCounter;
    private static int tempIndexAlt;
    private static final int decryptOffset;

    /**
     * The returned source comes from addNOM151Archive, typed so it can follow an onboarding start
     * as a flatMap step.
     */
    private ObservableSource archiveOnboarding(ResponseOnboardingStart data) throws Exception {
        flowCounter = (flowCounterAlt + 81) % 128;
        Observable<ResponseAddNOM151Archive> observable = addNOM151Archive();
        int step = flowCounterAlt + 99;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            int dead = 14 / 0;
        }
        return observable;
    }

    // Decodes an obfuscated string and stores it in result[0].
    private static void decodeString(int offset, byte xorKey, short keyStep, int marker, int startPos, Object[] result) {
        try {
            // The first reflected call returns the character count. A count of -1 switches to the
            // table path, where the count is read from encodedBytes or encodedShorts instead.
            XorDecodeState state = new XorDecodeState();
            StringBuilder builder = new StringBuilder();
            int seed = keySeed;
            Throwable error;
            decode: {
                int count;
                try {
                    Object[] args = new Object[2];
                    args[1] = seed;
                    args[0] = marker;
                    Map cache = CommonConfigBuilder.methodCache;
                    // Reflected methods are looked up once and kept in the shared methodCache
                    // under a fixed int key. The table-index lookup below uses the same key, so
                    // whichever runs first fills the entry for both.
                    Object methodObj = cache.get(-1293342587);
                    if (methodObj == null) {
                        Class type = (Class) CommonConfigBuilder.lookupClass(39 - View.MeasureSpec.getMode(0),
                                (char) (Color.rgb(0, 0, 0) + 16794736), Color.blue(0) + 1993);
                        byte b1 = (byte) 0;
                        byte b2 = (byte) b1;
                        String methodName = decodeName(b1, b2, (byte) b2);
                        Class[] paramTypes = new Class[2];
                        paramTypes[1] = paramTypes[0] = int.class;
                        methodObj = type.getMethod(methodName, paramTypes);
                        cache.put(-1293342587, methodObj);
                    }
                    // Method.invoke wraps anything the target throws in InvocationTargetException.
                    // The catch records it and leaves the block so the cause can be unwrapped
                    // after.
                    count = (Integer) ((Method) methodObj).invoke(null, args);
                } catch (Throwable ex) {
                    error = ex;
                    break decode;
                }
                int useTable;
                if (count == -1) {
                    useTable = 1;
                } else {
                    useTable = 0;
                }
                if (useTable != 0) {
                    tempIndex = (tempIndexAlt + 101) % 128;
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        int length = bytes.length;
                        byte[] mapped = new byte[length];
                        // Each byte goes through a reflected int-to-byte mapping into a new array.
                        // encodedBytes itself is not modified here.
                        for (int i = 0; i < length; i++) {
                            tempIndex = (tempIndexAlt + 101) % 128;
                            byte value = bytes[i];
                            byte mappedValue;
                            try {
                                Object[] args = {(int) value};
                                Map cache = CommonConfigBuilder.methodCache;
                                Object methodObj = cache.get(-987807742);
                                if (methodObj == null) {
                                    Class type = (Class) CommonConfigBuilder.lookupClass(78
                                            - TextUtils.indexOf("", '0', 0, 0),
                                            (char) (11005 - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                                            1579 - Gravity.getAbsoluteGravity(0, 0));
                                    byte b2 = (byte) decryptKeys[1];
                                    byte b3 = (byte) 0;
                                    methodObj = type.getMethod(decodeName(b2, b3, (byte) b3), int.class);
                                    cache.put(-987807742, methodObj);
                                }
                                mappedValue = (Byte) ((Method) methodObj).invoke(null, args);
                            } catch (Throwable ex) {
                                error = ex;
                                break decode;
                            }
                            mapped[i] = mappedValue;
                        }
                        bytes = mapped;
                    }
                    if (bytes != null) {
                        byte[] table = encodedBytes;
                        int tableOffset = keyOffset;
                        int tableIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = tableOffset;
                            args[0] = startPos;
                            Map cache = CommonConfigBuilder.methodCache;
                            Object methodObj = cache.get(-1293342587);
                            if (methodObj == null) {
                                Class type = (Class) CommonConfigBuilder.lookupClass(Color.blue(0) + 39,
                                        (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 17520),
                                        AndroidCharacter.getMirror('0') + 1945);
                                byte b1 = (byte) 0;
                                byte b2 = (byte) b1;
                                String methodName = decodeName(b1, b2, (byte) b2);
                                Class[] paramTypes = new Class[2];
                                paramTypes[1] = paramTypes[0] = int.class;
                                methodObj = type.getMethod(methodName, paramTypes);
                                cache.put(-1293342587, methodObj);
                            }
                            tableIndex = (Integer) ((Method) methodObj).invoke(null, args);
                        } catch (Throwable ex) {
                            error = ex;
                            break decode;
                        }
                        // The sum is narrowed to a byte, so on this path count is within -128..127
                        // and at most 127 characters come out. The shorts path narrows to a short,
                        // which allows up to 32767.
                        count = (byte) ((byte) (int) (table[tableIndex] ^ 0x8c09094e0b97869L)
                                + (int) (keySeed ^ 0x8c09094e0b97869L));
                    } else {
                        count = (short) ((short) (int) (encodedShorts[startPos
                                + (int) (keyOffset ^ 0x8c09094e0b97869L)]
                                ^ 0x8c09094e0b97869L)
                                + (int) (keySeed ^ 0x8c09094e0b97869L));
                    }
                }
                // A count of zero or less appends nothing, and result[0] receives an empty string.
                if (count > 0) {
                    int step = tempIndex + 21;
                    tempIndexAlt = step % 128;
                    int start;
                    int adjust;
                    if (step % 2 == 0) {
                        start = (startPos >>> count) % 4
                                / (int) (keyOffset / 630662916931680361L);
                        if (useTable == 0) {
                            adjust = 0;
                        } else {
                            adjust = 1;
                        }
                    } else {
                        start = startPos + count - 2
                                + (int) (keyOffset ^ 0x8c09094e0b97869L);
                        if (useTable == 0) {
                            adjust = 0;
                        } else {
                            adjust = 1;
                        }
                    }
                    // On the table path the start is one higher. Characters are then read from
                    // this position downward, because position is post-decremented on each read.
                    state.position = start + adjust;
                    int seedAlt = keySeedAlt;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = seedAlt;
                        args[1] = offset;
                        args[0] = state;
                        Map cache = CommonConfigBuilder.methodCache;
                        Object methodObj = cache.get(1823500468);
                        if (methodObj == null) {
                            Class type = (Class) CommonConfigBuilder.lookupClass(32
                                    - (ViewConfiguration.getKeyRepeatDelay() >> 16), (char) TextUtils.indexOf("", ""),
                                    TextUtils.getTrimmedLength("") + 2157);
                            byte b1 = (byte) decryptKeys.length;
                            byte b2 = (byte) (b1 - 4);
                            String methodName = decodeName(b1, b2, (byte) b2);
                            Class[] paramTypes = new Class[4];
                            paramTypes[0] = Object.class;
                            paramTypes[2] = paramTypes[1] = int.class;
                            paramTypes[3] = Object.class;
                            methodObj = type.getMethod(methodName, paramTypes);
                            cache.put(1823500468, methodObj);
                        }
                        appended = ((Method) methodObj).invoke(null, args);
                    } catch (Throwable ex) {
                        error = ex;
                        break decode;
                    }
                    ((StringBuilder) appended).append(state.ch);
                    state.prevCh = state.ch;
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        int length = bytes.length;
                        byte[] newBytes = new byte[length];
                        for (int i = 0; i < length; i++) {
                            // The XOR with the long constant is truncated to a byte, so only its
                            // low 8 bits change each value. This copy only decides between the
                            // byte and short tables; the loop reads encodedBytes again and applies
                            // the same XOR itself.
                            newBytes[i] = (byte) (int) (bytes[i] ^ 0x8c09094e0b97869L);
                        }
                        bytes = newBytes;
                    }
                    int useShorts = bytes != null ? 0 : 1;
                    state.index = 1;
                    while (state.index < count) {
                        int next = tempIndexAlt + 111;
                        int nextMod = next % 128;
                        tempIndex = nextMod;
                        if (next % 2 != 0) {
                            throw null;
                        }
                        if (useShorts == 0) {
                            byte value = (byte) (int) (encodedBytes[state.position--]
                                    ^ 0x8c09094e0b97869L);
                            // Each character is an offset from the previous one: ch = prevCh +
                            // ((value + keyStep) ^ xorKey). For prevCh 65, value 3, keyStep 2 and
                            // xorKey 1 this gives 65 + (5 ^ 1) = 69, which is 'E'.
                            state.ch = (char) (state.prevCh + ((byte) (value + keyStep) ^ xorKey));
                        } else {
                            short value = (short) (int) (encodedShorts[state.position--] ^ 0x8c09094e0b97869L);
                            state.ch = (char) (state.prevCh + ((short) (value + keyStep) ^ xorKey));
                            nextMod += 119;
                            tempIndexAlt = nextMod % 128;
                        }
                        builder.append(state.ch);
                        state.prevCh = state.ch;
                        state.index++;
                    }
                }
                String built = builder.toString();
                int step = tempIndex + 69;
                tempIndexAlt = step % 128;
                if (step % 2 == 0) {
                    int dead = 97 / 0;
                    result[0] = built;
                    return;
                }
                result[0] = built;
                return;
            }
            // Only the catch blocks reach this point. An exception with a cause, as from
            // Method.invoke, is rethrown as that cause; otherwise it is rethrown as itself.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // The method declares no throws clause, so every throwable, checked ones included, is
            // passed through rethrowUnchecked.
            throw rethrowUnchecked(undeclared);
        }
    }

    // Decodes a string from the packed char table and stores it in result[0].
    private static void decodeCharString(char key, int offset, int length, Object[] result) {
        try {
            // Phase one fills decoded[] with one long per packed char from encodedChars[offset] to
            // encodedChars[offset + length - 1]. Phase two narrows each long to a char. A length
            // of 0 skips both phases and yields an empty string.
            LongDecodeState state = new LongDecodeState();
            long[] decoded = new long[length];
            state.index = 0;
            Throwable error;
            while (true) {
                int position = state.index;
                if (position >= length) {
                    char[] chars = new char[length];
                    state.index = 0;
                    tempIndexAlt = (tempIndex + 75) % 128;
                    while (true) {
                        int charIndex = state.index;
                        if (charIndex >= length) {
                            result[0] = new String(chars);
                            return;
                        }
                        int step = tempIndexAlt + 81;
                        tempIndex = step % 128;
                        if (step % 2 != 0) {
                            // The (char)(int) cast keeps only the low 16 bits of the decoded long.
                            chars[charIndex] = (char) (int) decoded[charIndex];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Map cache = CommonConfigBuilder.methodCache;
                                Object methodObj = cache.get(-889968282);
                                if (methodObj == null) {
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    Class type = (Class) CommonConfigBuilder.lookupClass(39
                                            - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                            (char) (Gravity.getAbsoluteGravity(0, 0) + 17520),
                                            1993 - (android.os.Process.myTid() >> 22));
                                    byte b = (byte) (decryptOffset + 1);
                                    byte b1 = (byte) 0;
                                    methodObj = type.getMethod(decodeName(b, b1, (byte) b1), Object.class, Object.class);
                                    cache.put(-889968282, methodObj);
                                }
                                ((Method) methodObj).invoke(null, args);
                            } catch (Throwable ex) {
                                error = ex;
                                break;
                            }
                            int dead = 38 / 0;
                            continue;
                        }
                        chars[charIndex] = (char) (int) decoded[charIndex];
                        // state.index is never incremented in this method; this loop advances only
                        // through the reflected call on state, and would not end if that call left
                        // the index unchanged.
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Map cache = CommonConfigBuilder.methodCache;
                            Object methodObj = cache.get(-889968282);
                            if (methodObj == null) {
                                Class type = (Class) CommonConfigBuilder.lookupClass(39
                                        - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                        (char) (17520 - TextUtils.indexOf("", "")), Color.blue(0) + 1993);
                                byte b = (byte) (decryptOffset + 1);
                                byte b1 = (byte) 0;
                                methodObj = type.getMethod(decodeName(b, b1, (byte) b1), Object.class, Object.class);
                                cache.put(-889968282, methodObj);
                            }
                            ((Method) methodObj).invoke(null, args);
                        } catch (Throwable ex) {
                            error = ex;
                            break;
                        }
                    }
                    break;
                }
                // encodedChars must hold at least offset + length entries. Otherwise this read
                // throws ArrayIndexOutOfBoundsException, which reaches the outer handler directly.
                char packed = encodedChars[offset + position];
                Map cache;
                Long value;
                try {
                    Object[] args = {(int) packed};
                    cache = CommonConfigBuilder.methodCache;
                    Object methodObj = cache.get(276083759);
                    if (methodObj == null) {
                        Class type = (Class) CommonConfigBuilder.lookupClass(AndroidCharacter.getMirror('0'),
                                (char) KeyEvent.getDeadChar(0, 0), 2532 - (KeyEvent.getMaxKeyCode() >> 16));
                        byte b = (byte) (decryptOffset - 2);
                        byte b1 = (byte) 0;
                        methodObj = type.getMethod(decodeName(b, b1, (byte) b1), int.class);
                        cache.put(276083759, methodObj);
                    }
                    value = (Long) ((Method) methodObj).invoke(null, args);
                    // Unboxing throws NullPointerException if the call returned null. That
                    // exception is caught and rethrown like any other failure.
                    value.longValue();
                } catch (Throwable ex) {
                    error = ex;
                    break;
                }
                long stepIndex = state.index;
                long mask = keyMask;
                long mixed;
                try {
                    // The mixing call takes the packed value, the current index, keyMask and the
                    // char key, in the positional order of its parameter types.
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = mask;
                    args[1] = stepIndex;
                    args[0] = value;
                    // cache was assigned in the previous try and is reused for the remaining
                    // lookups.
                    Object methodObj = cache.get(-408333954);
                    if (methodObj == null) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        Class type = (Class) CommonConfigBuilder.lookupClass(51
                                - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                (char) View.getDefaultSize(0, 0), 3216 - ExpandableListView.getPackedPositionChild(0L));
                        byte b = (byte) decryptOffset;
                        byte b1 = (byte) 0;
                        String methodName = decodeName(b, b1, (byte) b1);
                        Class[] paramTypes = new Class[4];
                        Class<Long> longType = long.class;
                        paramTypes[0] = longType;
                        paramTypes[1] = longType;
                        paramTypes[2] = longType;
                        paramTypes[3] = int.class;
                        methodObj = type.getMethod(methodName, paramTypes);
                        cache.put(-408333954, methodObj);
                    }
                    mixed = (Long) ((Method) methodObj).invoke(null, args);
                } catch (Throwable ex) {
                    error = ex;
                    break;
                }
                decoded[position] = mixed;
                // Advances state before the next packed char is read. Phase one ends only when
                // this leaves state.index at or past length.
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object methodObj = cache.get(-889968282);
                    if (methodObj == null) {
                        int first = 87 - AndroidCharacter.getMirror('0');
                        long uptimeMillis = SystemClock.uptimeMillis();
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class type = (Class) CommonConfigBuilder.lookupClass(first,
                                (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 17519),
                                (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)
                                + 1993);
                        byte b = (byte) (decryptOffset + 1);
                        byte b1 = (byte) 0;
                        methodObj = type.getMethod(decodeName(b, b1, (byte) b1), Object.class, Object.class);
                        cache.put(-889968282, methodObj);
                    }
                    ((Method) methodObj).invoke(null, args);
                    continue;
                } catch (Throwable ex) {
                    error = ex;
                }
                break;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    private static Object buildTokenFlow(Object[] args) {
        // args[0] must be the repository and args[1] a Boolean. A null flag fails on unboxing
        // before any request is built.
        IncodeWelcomeRepository repo = (IncodeWelcomeRepository) args[0];
        boolean useAlt = (Boolean) args[1];
        int step = flowCounter + 37;
        flowCounterAlt = step % 128;
        Observable flow;
        if (step % 2 == 0) {
            // ID processing, the success handling and the result handling run strictly in
            // sequence: each flatMap starts only when the previous stage emits.
            flow = repo.remoteDataSource.processId(repo.getToken(), useAlt)
                    .flatMap(resp -> repo.processSuccess(useAlt, (ResponseSuccess) resp))
                    .flatMap(idResult -> repo.processIdResult((IdProcessResult) idResult));
            int dead = 29 / 0;
        } else {
            flow = repo.remoteDataSource.processId(repo.getToken(), useAlt)
                    .flatMap(resp -> repo.processSuccess(useAlt, (ResponseSuccess) resp))
                    .flatMap(idResult -> repo.processIdResult((IdProcessResult) idResult));
        }
        flowCounterAlt = (flowCounter + 43) % 128;
        return flow;
    }

    private static Object clearIdResults(Object[] args) {
        IncodeWelcomeRepository repo = (IncodeWelcomeRepository) args[0];

        flowCounter = (flowCounterAlt + 107) % 128;
        // Persisting null for both sides clears the stored front and back ID results.
        repo.persistIdFrontResult(null);
        repo.persistIdBackResult(null);

        int step = flowCounter + 13;
        flowCounterAlt = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return null;
    }

    public void addFace(FaceInfo data) {
        int step = flowCounterAlt + 9;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            localDataSource.addFace(data);
            int dead = 80 / 0;
        } else {
            // Faces are stored through the local data source only; nothing here contacts the
            // remote source.
            localDataSource.addFace(data);
        }
        int next = flowCounter + 119;
        flowCounterAlt = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    public Single<ResponseProcessFace> processFace(FaceMatch.MatchType type, boolean flag) {
        flowCounterAlt = (flowCounter + 21) % 128;

        {
            // When onboarding must resume, the session is resumed first and the face match runs on
            // its start response. In that case the direct dispatch below is skipped.
            if (shouldResumeOnboarding()) {
                var ref = this;
                return ((Single<ResponseOnboardingStart>) ref.resumeOnboardingSingle()).flatMap(
                        onboardStart -> ref.matchFace(type, flag, onboardStart)
                );
            }
        }

        // dispatch reads its arguments by position, so this order (source, token, match type,
        // flag) must be kept.
        Object[] args = new Object[4];
        args[0] = remoteDataSource;
        args[1] = getToken();
        args[2] = type;
        args[3] = flag;
        Object rs = RemoteDataSource.dispatch(
                args,
                1994523375,
                -1994523356,
                System.identityHashCode(remoteDataSource)
        );

        int step = flowCounterAlt + 57;
        flowCounter = step % 128;

        { if (step % 2 != 0) {
            int dead = 97 / 0;
        } }

        // The dispatched result is cast at runtime; a value that is not a Single fails here with
        // ClassCastException.
        return (Single) rs;
    }
}
