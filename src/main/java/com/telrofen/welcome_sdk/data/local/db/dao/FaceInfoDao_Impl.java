/*
 * Implements FaceInfoDao on a Room database. The constructor creates one insertion adapter and two
 * shared statements. Each public method wraps its database work in an RxJava Completable or Maybe,
 * so nothing touches the database until a subscriber arrives. Writes run between beginTransaction
 * and endTransaction. Reads run a pooled RoomSQLiteQuery through DBUtil.query and turn each cursor
 * row into a FaceInfo made of an id and three nullable strings. SQL text and column names are
 * built at runtime by private decodeString routines, which reach helper methods by reflection and
 * cache each resolved Method in one shared map.
 */
package com.telrofen.welcome_sdk.data.local.db.dao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.accessgetIdGlareThresholdp;
import com.telrofen.welcome_sdk.accessgetShowExitConfirmationp;
import com.telrofen.welcome_sdk.accessgetSpoofThresholdp;
import com.telrofen.welcome_sdk.data.local.FaceInfo;
import com.telrofen.welcome_sdk.isShowCloseButton;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public final class FaceInfoDao_Impl implements FaceInfoDao {
    /**
     * Bytes read by the outer decodeLiteral when it rebuilds the names of reflective helper
     * methods. initKeys assigns this field from the static block, so it is set before any DAO
     * method can run.
     */
    private static byte[] keyBytes = null;
    private static int decodeSeed;
    /**
     * Path counters for the outer decodeString. Each update takes the other counter plus a
     * constant, modulo 128, so both stay within 0 to 127. Being static, they are shared by every
     * DAO instance and every calling thread.
     */
    private static int stepPrimary;
    private static int stepSecondary;
    /**
     * Counters for the public DAO methods. Each method folds one into the other with a constant
     * and modulo 128, and some methods branch on the parity of that sum. For example, counterA 0
     * plus 49 gives counterA... counterB 1 plus 49 gives 50, even.
     */
    private static int counterA;
    private static int counterB;
    /**
     * Integer key material for the block routine in the outer decodeString. That routine converts
     * it word by word into the round-key array and reads roundKeys[16] and roundKeys[17], so this
     * field must hold at least eighteen entries.
     */
    private static int[] keyInts;

    static {
        // initKeys runs first, so keyBytes and decodeSeed are set before the counters. The
        // counters then start at 0 and 1, which makes the first parity each method sees the same
        // on every run.
        initKeys();
        stepPrimary = 0;
        stepSecondary = 1;
        counterA = 0;
        counterB = 1;
        keyInts = new int[]{};
    }

    /**
     * Database that every statement, query and transaction in this class runs against. The
     * Callables built by the public methods read it when a subscriber triggers them, not when the
     * method returns.
     */
    final RoomDatabase database;
    /**
     * Adapter whose createQuery supplies the insert SQL and whose bind fills it. addFaceInfo and
     * setFaceInfos call its insert inside their own transactions.
     */
    final EntityInsertionAdapter<FaceInfo> insertAdapter;
    /**
     * Reused statement for removeFaceInfo, bound with one argument at index 1. After each
     * execution it must be handed back with release so that later callers can acquire it again.
     */
    final SharedSQLiteStatement removeStatement;
    /**
     * Reused statement for deleteFaceInfos. It is executed as acquired, with no arguments bound.
     */
    final SharedSQLiteStatement deleteStatement;

    /**
     * Creates the adapter and both shared statements up front. None of them compiles SQL here,
     * because Room calls createQuery only when a statement is first acquired.
     */
    public FaceInfoDao_Impl(RoomDatabase db_) {
        this.database = db_;
        // Anonymous insertion adapter with its own static fields, separate from the outer fields
        // of the same names. Its static block runs once, when this anonymous class is first loaded
        // during the first construction of the DAO.
        this.insertAdapter = new EntityInsertionAdapter<FaceInfo>(db_) {
            private static byte[] keyBytes = null;
            private static int decodeSeed;
            private static short[] keyShorts;
            private static int stepPrimary;
            private static int stepSecondary;
            private static int offsetA;
            private static int offsetB;
            // lengthKey shifts the read positions in decodeString and is passed to its position
            // lookup. charKey goes into the length lookup and the count adjustment. appendKey goes
            // into the call that yields the first character.
            private static int lengthKey;
            private static int charKey;
            private static int appendKey;
            // Byte table for decodeString. When this field is null, that routine reads keyShorts
            // instead, both for the character count and for the per-character deltas.
            private static byte[] dataBytes;

            static {
                // Runs initKeys before setting the counters, as the outer class does. offsetA and
                // offsetB start at 0 and 1, and bind, bindValues and createQuery advance them from
                // there.
                initKeys();
                stepPrimary = 0;
                stepSecondary = 1;
                offsetA = 0;
                offsetB = 1;
                lengthKey = -2144278394;
                charKey = 160163649;
                appendKey = 461155909;
                dataBytes = new byte[]{};
            }

            // Binds one FaceInfo to the four insert placeholders in order: the id as a long at 1,
            // then templateId, faceTemplate and customerUUID as text at 2, 3 and 4. Each string is
            // bound as SQL NULL when its getter returns null. This order must match the column
            // order of the SQL from createQuery, or values land in the wrong columns.
            private static void bindValues(SupportSQLiteStatement stmt, FaceInfo p1) {
                int _paramIndex = 1;
                // The id has no null branch; it always goes through bindLong.
                stmt.bindLong(_paramIndex, p1.getFaceInfoId());
                _paramIndex = 2;

                if (p1.getTemplateId() == null) {
                    // Both branches also move offsetB to offsetA plus a constant, modulo 128,
                    // which keeps it within 0 to 127. For example, offsetA 0 gives 41 on the null
                    // path and 45 on the other.
                    offsetB = (offsetA + 41) % 128;
                    stmt.bindNull(_paramIndex);
                } else {
                    stmt.bindString(_paramIndex, p1.getTemplateId());
                    offsetB = (offsetA + 45) % 128;
                }
                _paramIndex = 3;

                if (p1.getFaceTemplate() == null) {
                    stmt.bindNull(_paramIndex);
                } else {
                    stmt.bindString(_paramIndex, p1.getFaceTemplate());
                }
                _paramIndex = 4;

                if (p1.getCustomerUUID() == null) {
                    stmt.bindNull(_paramIndex);
                } else {
                    stmt.bindString(_paramIndex, p1.getCustomerUUID());
                }
            }

            // Decodes an obfuscated string and stores it in out[0].
            private static void decodeString(int key, byte mask, short shift, int lengthIndex, int start, Object[] out) {
                // Works in three stages. A reflective call turns lengthIndex and charKey into a
                // character count. If that call answers -1, the count is rebuilt from dataBytes or
                // keyShorts. For a positive count, a second reflective call yields the first
                // character, and each later character is the previous one plus ((entry + shift) ^
                // mask), read backwards through the table. Any failure leaves the labelled block
                // and is rethrown.
                accessgetShowExitConfirmationp state = new accessgetShowExitConfirmationp();
                StringBuilder builder = new StringBuilder();
                int shiftKey = charKey;
                Throwable error;
                decode: {
                    int count;
                    try {
                        Object[] args = new Object[2];
                        args[1] = shiftKey;
                        args[0] = lengthIndex;
                        // Resolved Methods are cached in a map shared with every other decoder in
                        // this file, under an int key. The first caller resolves through
                        // CommonConfigBuilder.BuildConfig and getMethod, and later callers reuse
                        // the entry. A key used in several places must always be given the same
                        // signature and arguments, because any of those places may fill the entry
                        // first.
                        Map methodCache = CommonConfigBuilder.accessgetShowCloseButtonp;
                        Object cached = methodCache.get(-1293342587);
                        if (cached == null) {
                            // For zero inputs, View.getDefaultSize(0, 0),
                            // Drawable.resolveOpacity(0, 0) and Color.green(0) each return 0.
                            // BuildConfig therefore receives 39, (char) 17520 and 1993, and its
                            // result is used as the Class to search. The method name comes from
                            // decodeLiteral with a count of 0, so it is a single byte.
                            Class target = (Class) CommonConfigBuilder.BuildConfig(39 - View.getDefaultSize(0, 0),
                                    (char) (Drawable.resolveOpacity(0, 0) + 17520), Color.green(0) + 1993);
                            byte zero = (byte) 0;
                            byte minusOne = (byte) (zero - 1);
                            String name = decodeLiteral(zero, minusOne, (byte) (minusOne + 1));
                            Class[] types = new Class[2];
                            types[1] = types[0] = int.class;
                            cached = target.getMethod(name, types);
                            methodCache.put(-1293342587, cached);
                        }
                        // The returned Integer is unboxed into count. A null result would throw
                        // here, before any branch on -1.
                        count = (Integer) ((Method) cached).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break decode;
                    }
                    int fromBytes;
                    // A length of -1 from the lookup signals that the count must be computed
                    // locally. fromBytes then also adds 1 to the starting read position computed
                    // further down.
                    if (count == -1) {
                        fromBytes = 1;
                    } else {
                        fromBytes = 0;
                    }
                    if (fromBytes != 0) {
                        // When dataBytes exists, each byte goes through a reflective int-to-byte
                        // call (cached under -987807742) into a fresh array. This pass never
                        // overwrites dataBytes itself.
                        byte[] data = dataBytes;
                        if (data != null) {
                            int length = data.length;
                            byte[] decoded = new byte[length];
                            int index = 0;
                            while (index < length) {
                                // The path comes from the parity of stepSecondary + 119. With
                                // stepSecondary at 1, step is 120, stepPrimary becomes 120, and
                                // the even path below stores the converted byte and advances the
                                // index.
                                int step = stepSecondary + 119;
                                stepPrimary = step % 128;
                                if (step % 2 != 0) {
                                    byte value = data[index];
                                    byte decodedByte;
                                    try {
                                        Object[] args = {(int) value};
                                        Map methodCache = CommonConfigBuilder.accessgetShowCloseButtonp;
                                        Object cached = methodCache.get(-987807742);
                                        if (cached == null) {
                                            Class target = (Class) CommonConfigBuilder.BuildConfig(78
                                                    - TextUtils.lastIndexOf("", '0'),
                                                    (char) (11005 - View.getDefaultSize(0, 0)),
                                                    1579 - ExpandableListView.getPackedPositionType(0L));
                                            byte zero = (byte) 0;
                                            byte minusOne = (byte) (zero - 1);
                                            cached = target.getMethod(decodeLiteral(zero, minusOne, (byte) (minusOne & 0x37)), int.class);
                                            methodCache.put(-987807742, cached);
                                        }
                                        decodedByte = (Byte) ((Method) cached).invoke(null, args);
                                    } catch (Throwable e) {
                                        error = e;
                                        break decode;
                                    }
                                    decoded[index] = decodedByte;
                                    index %= 0;
                                    continue;
                                }
                                byte value = data[index];
                                byte decodedByte;
                                try {
                                    Object[] args = {(int) value};
                                    Map methodCache = CommonConfigBuilder.accessgetShowCloseButtonp;
                                    Object cached = methodCache.get(-987807742);
                                    if (cached == null) {
                                        // This copy of the lookup reaches the same numbers as the
                                        // one above. resolveSizeAndState(0, 0, 0) returns 0, and
                                        // the edge slop and pressed-state duration are both far
                                        // below 65536, so shifting them right by 16 gives 0. The
                                        // arguments are 79, (char) 11005 and 1579, and the shared
                                        // cache key -987807742 needs them to agree.
                                        Class target = (Class) CommonConfigBuilder.BuildConfig(View.resolveSizeAndState(0, 0,
                                                0) + 79, (char) (11005 - (ViewConfiguration.getEdgeSlop() >> 16)),
                                                1579 - (ViewConfiguration.getPressedStateDuration() >> 16));
                                        byte zero = (byte) 0;
                                        byte minusOne = (byte) (zero - 1);
                                        cached = target.getMethod(decodeLiteral(zero, minusOne, (byte) (minusOne & 0x37)), int.class);
                                        methodCache.put(-987807742, cached);
                                    }
                                    decodedByte = (Byte) ((Method) cached).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break decode;
                                }
                                decoded[index] = decodedByte;
                                index++;
                            }
                            data = decoded;
                        }
                        if (data != null) {
                            // In byte mode the count comes from one table byte. A reflective call
                            // maps start and lengthKey to a position, and the byte found there,
                            // XORed and narrowed, plus the narrowed charKey becomes the count. The
                            // result is cast to byte, so it lies between -128 and 127.
                            byte[] source = dataBytes;
                            int lengthKeyValue = lengthKey;
                            int position;
                            try {
                                Object[] args = new Object[2];
                                args[1] = lengthKeyValue;
                                args[0] = start;
                                Map methodCache = CommonConfigBuilder.accessgetShowCloseButtonp;
                                Object cached = methodCache.get(-1293342587);
                                if (cached == null) {
                                    int first = 39 - (ViewConfiguration.getTouchSlop() >> 8);
                                    float minVolume = AudioTrack.getMinVolume();
                                    // Reaches the same BuildConfig arguments by other calls. The
                                    // touch slop shifted right by 8 is 0,
                                    // AudioTrack.getMinVolume() is 0.0 and gives sign 0, and
                                    // ImageFormat.getBitsPerPixel(0) is -1. That yields 39, 17520
                                    // and 1993 again, as the shared key -1293342587 requires.
                                    Class target = (Class) CommonConfigBuilder.BuildConfig(first,
                                            (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 17520),
                                            ImageFormat.getBitsPerPixel(0) + 1994);
                                    byte zero = (byte) 0;
                                    byte minusOne = (byte) (zero - 1);
                                    String name = decodeLiteral(zero, minusOne, (byte) (minusOne + 1));
                                    Class[] types = new Class[2];
                                    types[1] = types[0] = int.class;
                                    cached = target.getMethod(name, types);
                                    methodCache.put(-1293342587, cached);
                                }
                                position = (Integer) ((Method) cached).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            count = (byte) ((byte) (int) (source[position] ^ 0x8c09094e0b97869L)
                                    + (int) (charKey ^ 0x8c09094e0b97869L));
                        } else {
                            // Without dataBytes, the count is read directly from keyShorts at
                            // start plus the narrowed lengthKey and cast to short, so it can reach
                            // 32767. A position outside the array throws
                            // ArrayIndexOutOfBoundsException, which this method does not catch.
                            count = (short) ((short) (int) (keyShorts[start + (int) (lengthKey ^ 0x8c09094e0b97869L)]
                                    ^ 0x8c09094e0b97869L) + (int) (charKey ^ 0x8c09094e0b97869L));
                        }
                    }
                    // A count of zero or less skips every append, so out[0] receives the builder's
                    // contents with no characters added.
                    if (count > 0) {
                        // The read position starts at the far end of the run and counts down:
                        // start + count - 2, plus the narrowed lengthKey, plus 1 in byte mode. For
                        // example, start 10, count 5 and a narrowed key of 0 give 13 in short mode
                        // and 14 in byte mode.
                        state.BuildConfig = start + count - 2 + (int) (lengthKey ^ 0x8c09094e0b97869L) + fromBytes;
                        int appendKeyValue = appendKey;
                        Object appended;
                        try {
                            // The first character comes from a reflective call given state, key,
                            // appendKey and the builder, in that argument order. That call returns
                            // a StringBuilder. The character then read from state.getCameraFacing
                            // is appended to it and copied into state.CameraFacing as the base for
                            // the deltas that follow.
                            Object[] args = new Object[4];
                            args[3] = builder;
                            args[2] = appendKeyValue;
                            args[1] = key;
                            args[0] = state;
                            Map methodCache = CommonConfigBuilder.accessgetShowCloseButtonp;
                            Object cached = methodCache.get(1823500468);
                            if (cached == null) {
                                Class target = (Class) CommonConfigBuilder.BuildConfig(32
                                        - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                        (char) KeyEvent.keyCodeFromString(""), (KeyEvent.getMaxKeyCode() >> 16) + 2157);
                                byte zero = (byte) 0;
                                // Here the third argument is keyBytes.length. The count passed is
                                // still 0, so decodeLiteral writes one byte and never indexes
                                // keyBytes.
                                String name = decodeLiteral(zero, (byte) (zero - 1), (byte) keyBytes.length);
                                Class[] types = new Class[4];
                                types[0] = Object.class;
                                types[2] = types[1] = int.class;
                                types[3] = Object.class;
                                cached = target.getMethod(name, types);
                                methodCache.put(1823500468, cached);
                            }
                            appended = ((Method) cached).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        ((StringBuilder) appended).append(state.getCameraFacing);
                        state.CameraFacing = state.getCameraFacing;
                        // Whether data is non-null after this pass decides byte mode for the loop
                        // below. The loop itself indexes dataBytes or keyShorts directly.
                        byte[] data = dataBytes;
                        if (data != null) {
                            int length = data.length;
                            byte[] decoded = new byte[length];
                            restart: while (true) {
                                for (int index = 0; index < length; index++) {
                                    int step = stepSecondary + 99;
                                    stepPrimary = step % 128;
                                    if (step % 2 != 0) {
                                        decoded[index] = (byte) (int) (data[index] + 630662916931680361L);
                                        continue restart;
                                    }
                                    decoded[index] = (byte) (int) (data[index] ^ 0x8c09094e0b97869L);
                                }
                                data = decoded;
                                break;
                            }
                        }
                        int index;
                        int useBytes;
                        if (data != null) {
                            index = 1;
                            useBytes = 1;
                        } else {
                            index = 1;
                            useBytes = 0;
                        }
                        // Builds characters 1 through count - 1, with state.ApiManager as the loop
                        // index. Each step reads the next entry backwards through
                        // state.BuildConfig--, adds shift, narrows to short or byte, XORs with
                        // mask and adds the previous character. For example, previous 97, entry 3,
                        // shift 1 and mask 0 give 97 + 4 = 101. The char cast keeps every result
                        // within 0 to 65535.
                        while (true) {
                            state.ApiManager = index;
                            if (state.ApiManager >= count) {
                                break;
                            }
                            int step = stepSecondary + 33;
                            stepPrimary = step % 128;
                            if (step % 2 != 0) {
                                int trap = 30 / 0;
                                if (useBytes == 0) {
                                    short value = (short) (int) (keyShorts[state.BuildConfig--]
                                            ^ 0x8c09094e0b97869L);
                                    state.getCameraFacing = (char) (state.CameraFacing
                                            + ((short) (value + shift) ^ mask));
                                } else {
                                    byte value = (byte) (int) (dataBytes[state.BuildConfig--] ^ 0x8c09094e0b97869L);
                                    state.getCameraFacing = (char) (state.CameraFacing
                                            + ((byte) (value + shift) ^ mask));
                                }
                            } else if (useBytes == 0) {
                                short value = (short) (int) (keyShorts[state.BuildConfig--] ^ 0x8c09094e0b97869L);
                                state.getCameraFacing = (char) (state.CameraFacing
                                        + ((short) (value + shift) ^ mask));
                            } else {
                                byte value = (byte) (int) (dataBytes[state.BuildConfig--] ^ 0x8c09094e0b97869L);
                                state.getCameraFacing = (char) (state.CameraFacing
                                        + ((byte) (value + shift) ^ mask));
                            }
                            builder.append(state.getCameraFacing);
                            state.CameraFacing = state.getCameraFacing;
                            index = state.ApiManager + 1;
                        }
                    }
                    // Reached only when every reflective step succeeded; the builder's text
                    // becomes the result.
                    out[0] = builder.toString();
                    return;
                }
                // Reflective calls wrap failures, so the cause is rethrown when there is one, and
                // the caught throwable itself otherwise. rethrow lets checked exceptions leave
                // this method without a throws clause.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(error);
            }

            // Room calls this for each entity during insert, after createQuery has supplied the
            // statement. It moves offsetA to offsetB + 33 modulo 128, delegates the actual binding
            // to bindValues, then sets offsetB from offsetA plus 31 modulo 128.
            @Override
            public void bind(SupportSQLiteStatement p1, FaceInfo p2) {
                int step = offsetB + 33;
                offsetA = step % 128;
                int parity = step % 2;
                bindValues(p1, p2);
                if (parity != 0) {
                    throw null;
                }
                offsetB = (offsetA + 31) % 128;
            }

            // Supplies the insert SQL, interned before it is returned. The parity of offsetA + 13
            // picks one of two argument sets for decodeString. When this runs before any bind,
            // offsetA is 0, so step is 13 and odd and the second set is used. There, key is
            // 70920781 minus the mirror of '0', which is '0' itself (48), giving 70920733. start
            // is 0 - 1619628271, because packed position 0 has type 0.
            @Override
            public String createQuery() {
                int step = offsetA + 13;
                offsetB = step % 128;
                Object decoded;
                if (step % 2 == 0) {
                    int key = 70920781 << AndroidCharacter.getMirror('h');
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    byte mask = (byte) ((scrollFriction > 1.0F ? 1 : scrollFriction == 1.0F ? 0 : -1) * -1);
                    short shift = (short) (105 >> ExpandableListView.getPackedPositionChild(0L));
                    int lengthIndex = TextUtils.lastIndexOf("", '~', 0, 0) * 382558556;
                    int start = -1619628271 / ExpandableListView.getPackedPositionType(1L);
                    Object[] output = new Object[1];
                    decodeString(key, mask, shift, lengthIndex, start, output);
                    decoded = output[0];
                } else {
                    int key = 70920781 - AndroidCharacter.getMirror('0');
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    // A positive scroll friction compares as 1, so mask is 1 - 1 = 0. The shift
                    // uses the child index of packed position 0, which is -1 for a group position,
                    // giving -92 + 1 = -91.
                    byte mask = (byte) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
                    short shift = (short) (-92 - ExpandableListView.getPackedPositionChild(0L));
                    int lengthIndex = TextUtils.lastIndexOf("", '0', 0, 0) + 382558556;
                    int start = ExpandableListView.getPackedPositionType(0L) - 1619628271;
                    Object[] output = new Object[1];
                    decodeString(key, mask, shift, lengthIndex, start, output);
                    decoded = output[0];
                }
                String built = ((String) decoded).intern();
                // offsetA is advanced from offsetB after decoding, so the next createQuery or bind
                // starts from a different counter value.
                offsetA = (offsetB + 39) % 128;
                return built;
            }

            // Rebuilds a reflective method name from keyBytes.
            private static String decodeLiteral(short count, int offset, byte base) {
                int scaled = count * 3;
                int index = offset + 4;
                byte[] key = keyBytes;
                int value = base + 67;
                byte[] result = new byte[1 - scaled];
                int last = 0 - scaled;
                int position;
                if (key == null) {
                    position = 0;
                    value = index + -value;
                } else {
                    position = 0;
                }
                while (true) {
                    index++;
                    result[position] = (byte) value;
                    if (position == last) {
                        return new String(result, 0);
                    }
                    byte next = key[index];
                    position++;
                    value += -next;
                }
            }

            // Sets this adapter's keyBytes and decodeSeed. The static block calls it before
            // anything else, and decodeLiteral reads keyBytes on every call that has a nonzero
            // count.
            static void initKeys() {
                keyBytes = new byte[]{};
                decodeSeed = 19;
            }
        };
        // Shared statement with its own static counters and cipherKey. Its createQuery produces
        // the remove SQL through the prefix-mixing decoder below, and removeFaceInfo binds that
        // SQL's single argument.
        this.removeStatement = new SharedSQLiteStatement(db_) {
            private static byte[] keyBytes = null;
            private static int decodeSeed;
            private static int stepPrimary;
            private static int stepSecondary;
            private static int counterA;
            private static int counterB;
            private static long cipherKey;

            static {
                initKeys();
                stepPrimary = 0;
                stepSecondary = 1;
                counterA = 0;
                counterB = 1;
                // cipherKey is XORed with a fixed 64-bit constant before isShowCloseButton.values
                // builds the working buffer. It is also passed unchanged as the third argument of
                // every per-character call.
                cipherKey = 6403158197208463530L;
            }

            // Decodes an obfuscated string and stores it in out[0].
            private static void decodeString(String encoded, int offset, Object[] out) {
                // isShowCloseButton.values builds the working buffer from the key, the input chars
                // and offset. The buffer's first four chars are left out of the result but mixed
                // into every later char through buffer[index % 4]. Each char from index 4 on is
                // replaced by a reflective call on (buffer[index] ^ buffer[index % 4], index - 4,
                // cipherKey). At index 9, for example, the char is XORed with buffer[1] and passed
                // position 5.
                char[] chars = null;
                if (encoded != null) {
                    stepSecondary = (stepPrimary + 81) % 128;
                    chars = encoded.toCharArray();
                }
                isShowCloseButton state = new isShowCloseButton();
                char[] buffer = isShowCloseButton.values(cipherKey ^ 0x8e22084c0e7873e5L, chars, offset);
                // The loop index lives in state.ApiManager and is never incremented in this
                // method. The second reflective call, which receives state twice, has to advance
                // it for the loop to end.
                state.ApiManager = 4;
                while (true) {
                    int index = state.ApiManager;
                    if (index >= buffer.length) {
                        break;
                    }
                    int position = state.getCameraFacing = index - 4;
                    // Both operands are chars, so the XOR is computed as an int and widened to
                    // long to fit the helper's three long parameters.
                    long mixed = buffer[index] ^ buffer[index % 4];
                    long positionValue = position;
                    long keyValue = cipherKey;
                    Throwable error;
                    fail: {
                        Map methodCache;
                        char decodedChar;
                        try {
                            Object[] args = new Object[3];
                            args[2] = keyValue;
                            args[1] = positionValue;
                            args[0] = mixed;
                            methodCache = CommonConfigBuilder.accessgetShowCloseButtonp;
                            Object cached = methodCache.get(-1815179041);
                            if (cached == null) {
                                Class target = (Class) CommonConfigBuilder.BuildConfig(79
                                        - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                        (char) (48234 - View.MeasureSpec.getSize(0)),
                                        445 - (ViewConfiguration.getTouchSlop() >> 8));
                                Class[] types = new Class[3];
                                Class<Long> longType = long.class;
                                types[0] = longType;
                                types[1] = longType;
                                types[2] = longType;
                                // The Method is looked up with three long parameters and cached
                                // under -1815179041. The getFaceInfos decoder uses the same key
                                // and signature, so whichever runs first fills the entry for both.
                                cached = target.getMethod("", types);
                                methodCache.put(-1815179041, cached);
                            }
                            decodedChar = (Character) ((Method) cached).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break fail;
                        }
                        buffer[index] = decodedChar;
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object cached = methodCache.get(-510646515);
                            if (cached == null) {
                                Class target = (Class) CommonConfigBuilder.BuildConfig(View.MeasureSpec.getMode(0) + 87,
                                        (char) View.resolveSize(0, 0), Color.red(0) + 955);
                                byte zero = (byte) 0;
                                byte same = (byte) zero;
                                // The step helper takes two Object parameters and is cached under
                                // -510646515. Its name comes from decodeLiteral with count 0,
                                // which writes a single byte without reading keyBytes.
                                cached = target.getMethod(decodeLiteral(zero, same, (byte) same), Object.class, Object.class);
                                methodCache.put(-510646515, cached);
                            }
                            ((Method) cached).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break fail;
                        }
                        stepSecondary = (stepPrimary + 39) % 128;
                        continue;
                    }
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw rethrow(cause);
                    }
                    throw rethrow(error);
                }
                // The result drops the four-char prefix, so its length is buffer.length - 4. The
                // buffer from values must therefore hold at least four chars, or this constructor
                // throws.
                out[0] = new String(buffer, 4, buffer.length - 4);
            }

            // Supplies the remove SQL. The parity of counterA + 13 picks the offset for
            // decodeString. counterA is never reassigned in this class, so step is always 13 and
            // odd, and the second branch passes 1 - Color.alpha(0), which is 1. The interned text
            // is what the shared statement compiles.
            @Override
            public String createQuery() {
                int step = counterA + 13;
                counterB = step % 128;
                Object decoded;
                if (step % 2 == 0) {
                    android.os.Process.getThreadPriority(1);
                    Color.alpha(0);
                    Object[] output = new Object[1];
                    decodeString("",
                            0, output);
                    decoded = output[0];
                } else {
                    android.os.Process.getThreadPriority(0);
                    int offset = 1 - Color.alpha(0);
                    Object[] output = new Object[1];
                    decodeString("",
                            offset, output);
                    decoded = output[0];
                }
                return ((String) decoded).intern();
            }

            // Rebuilds a reflective method name from keyBytes.
            private static String decodeLiteral(int count, int offset, int base) {
                int value = 116 - offset * 4;
                byte[] key = keyBytes;
                int index = base * 2 + 4;
                int scaled = count * 2;
                byte[] result = new byte[1 - scaled];
                int last = 0 - scaled;
                int position;
                if (key == null) {
                    int previous = index;
                    position = 0;
                    index++;
                    value = previous + last;
                } else {
                    position = 0;
                }
                while (true) {
                    result[position] = (byte) value;
                    if (position == last) {
                        return new String(result, 0);
                    }
                    byte next = key[index];
                    position++;
                    index++;
                    value += next;
                }
            }

            // Sets this statement's keyBytes and decodeSeed; the static block calls it before the
            // counters and cipherKey are assigned.
            static void initKeys() {
                keyBytes = new byte[]{};
                decodeSeed = 36;
            }
        };
        // Shared statement whose SQL comes from a pair decoder keyed by four chars.
        // deleteFaceInfos executes it without binding anything.
        this.deleteStatement = new SharedSQLiteStatement(db_) {
            private static byte[] keyBytes = null;
            private static int decodeSeed;
            private static int stepPrimary;
            private static int stepSecondary;
            private static int counterA;
            private static int counterB;
            // keyCharA to keyCharD are round keys, each narrowed to a char after an XOR with a
            // fixed constant. C and D feed the step that updates the second char of a pair; A and
            // B feed the step that updates the first.
            private static char keyCharA;
            private static char keyCharB;
            private static char keyCharC;
            private static char keyCharD;

            static {
                // decodeSeed is set to 0 and then overwritten by initKeys with 197. decodeString
                // later masks it with 3 to name its helper: 197 & 3 is 1, so low is 1 and
                // lowMinusOne is 0.
                decodeSeed = 0;
                initKeys();
                stepPrimary = 0;
                stepSecondary = 1;
                counterA = 0;
                counterB = 1;
                keyCharA = '\u9d78';
                keyCharB = '\u8cf9';
                keyCharC = '\ua539';
                keyCharD = '\ud19c';
            }

            // Decodes an obfuscated string (two chars per block) and stores it in out[0].
            private static void decodeString(String encoded, int length, Object[] out) {
                // The entry check uses the parity of stepSecondary + 21. On the first call
                // stepSecondary is 1, so step is 22, which is even, and decoding continues. Later
                // calls see the value the round loop last left in stepSecondary.
                int step = stepSecondary + 21;
                stepPrimary = step % 128;
                if (step % 2 != 0) {
                    throw null;
                }
                // chars is dereferenced below without a check, so encoded must not be null. Its
                // length must be even, because each block reads chars[index] and chars[index + 1].
                char[] chars = encoded != null ? encoded.toCharArray() : null;
                accessgetSpoofThresholdp state = new accessgetSpoofThresholdp();
                // result has the input's length, but only its first length chars become the
                // output, so length must not exceed chars.length.
                char[] result = new char[chars.length];
                state.CameraFacing = 0;
                char[] pair = new char[2];
                stepPrimary = (stepSecondary + 39) % 128;
                // Each pass handles the pair at position state.CameraFacing. This method never
                // increments that position; the reflective call after the rounds has to move it
                // on.
                blocks: while (true) {
                    int index = state.CameraFacing;
                    if (index >= chars.length) {
                        break;
                    }
                    pair[0] = chars[index];
                    index++;
                    pair[1] = chars[index];
                    // Each pair gets 16 rounds. A round updates pair[1] from pair[0], then pair[0]
                    // from the new pair[1]. The running sum starts at 58224 and drops by 40503
                    // after every round, kept as an int, so it goes negative: 58224, 17721, -22782
                    // and so on. Each update passes (v + sum) ^ ((v << 4) + narrowed key) and v
                    // >>> 5 to the combiner, together with the other round key.
                    int sum = 58224;
                    int round = 0;
                    Throwable error;
                    while (true) {
                        if (round < 16) {
                            stepSecondary = (stepPrimary + 109) % 128;
                            char second = pair[1];
                            char first = pair[0];
                            int mixed = first + sum
                                    ^ (first << 4) + (char) (int) (keyCharC ^ 0x1fb2fb6080829335L);
                            int shifted = first >>> 5;
                            char roundKey = keyCharD;
                            Map methodCache;
                            char decodedSecond;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) roundKey;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) second;
                                methodCache = CommonConfigBuilder.accessgetShowCloseButtonp;
                                Object cached = methodCache.get(450110991);
                                if (cached == null) {
                                    Class target = (Class) CommonConfigBuilder.BuildConfig(37
                                            - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                            (char) (26629 - Color.argb(0, 0, 0, 0)),
                                            3085 - KeyEvent.normalizeMetaState(0));
                                    byte low = (byte) (decodeSeed & 3);
                                    byte lowMinusOne = (byte) (low - 1);
                                    // With decodeSeed 197, the combiner is named by
                                    // decodeLiteral(1, 0, 0), whose count of 0 writes one byte. It
                                    // is cached under 450110991 with four int parameters, and the
                                    // second copy of this lookup must produce the same name and
                                    // signature because it shares that key.
                                    String name = decodeLiteral(low, lowMinusOne, (byte) lowMinusOne);
                                    Class[] types = new Class[4];
                                    Class<Integer> intType = int.class;
                                    types[0] = intType;
                                    types[1] = intType;
                                    types[2] = intType;
                                    types[3] = intType;
                                    cached = target.getMethod(name, types);
                                    methodCache.put(450110991, cached);
                                }
                                decodedSecond = (Character) ((Method) cached).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break;
                            }
                            pair[1] = decodedSecond;
                            char firstAgain = pair[0];
                            int mixedSecond = decodedSecond + sum ^ (decodedSecond << 4) + (char) (int) (keyCharA ^ 0x1fb2fb6080829335L);
                            int shiftedSecond = decodedSecond >>> 5;
                            char roundKeySecond = keyCharB;
                            char decodedFirst;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) roundKeySecond;
                                args[2] = shiftedSecond;
                                args[1] = mixedSecond;
                                args[0] = (int) firstAgain;
                                Object cached = methodCache.get(450110991);
                                if (cached == null) {
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    // This copy reaches the same BuildConfig arguments as the
                                    // first. A positive scroll friction gives 1 + 36 = 37. Thread
                                    // priorities lie between -20 and 19, so (priority + 20) >> 6
                                    // is 0 and the char is 26629. The mode of spec 0 is 0, giving
                                    // 3085.
                                    Class target = (Class) CommonConfigBuilder.BuildConfig((scrollFriction > 0.0F ? 1
                                            : scrollFriction == 0.0F ? 0 : -1) + 36,
                                            (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 26629),
                                            View.MeasureSpec.getMode(0) + 3085);
                                    byte low = (byte) (decodeSeed & 3);
                                    byte lowMinusOne = (byte) (low - 1);
                                    String name = decodeLiteral(low, lowMinusOne, (byte) lowMinusOne);
                                    Class[] types = new Class[4];
                                    Class<Integer> intType = int.class;
                                    types[0] = intType;
                                    types[1] = intType;
                                    types[2] = intType;
                                    types[3] = intType;
                                    cached = target.getMethod(name, types);
                                    methodCache.put(450110991, cached);
                                }
                                decodedFirst = (Character) ((Method) cached).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break;
                            }
                            pair[0] = decodedFirst;
                            // The sum changes only after both half-updates of a round. Moving this
                            // line would change the input of every later round.
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // After 16 rounds, the pair is written back at the position it was read
                        // from. The next reflective call, given state twice, advances
                        // state.CameraFacing, and only a normal return from it continues with the
                        // next block.
                        int position = state.CameraFacing;
                        result[position] = pair[0];
                        result[position + 1] = pair[1];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Map methodCache = CommonConfigBuilder.accessgetShowCloseButtonp;
                            Object cached = methodCache.get(2107310261);
                            if (cached == null) {
                                Class target = (Class) CommonConfigBuilder.BuildConfig(37 - TextUtils.indexOf("", "", 0),
                                        (char) (TextUtils.indexOf("", "", 0) + 26629), 3085 - Color.blue(0));
                                byte zero = (byte) 0;
                                byte same = (byte) zero;
                                cached = target.getMethod(decodeLiteral(zero, same, (byte) same), Object.class, Object.class);
                                methodCache.put(2107310261, cached);
                            }
                            ((Method) cached).invoke(null, args);
                            continue blocks;
                        } catch (Throwable e) {
                            error = e;
                        }
                        break;
                    }
                    // Unwraps a reflective failure's cause when there is one, and rethrows it
                    // without a throws clause.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw rethrow(cause);
                    }
                    throw rethrow(error);
                }
                out[0] = new String(result, 0, length);
            }

            // Supplies the delete SQL. counterA is moved from counterB before decoding and
            // counterB from counterA afterwards, both modulo 128, and neither value chooses a
            // branch.
            @Override
            public String createQuery() {
                counterA = (counterB + 35) % 128;
                View.MeasureSpec.getMode(0);
                int length = 26 - TextUtils.lastIndexOf("", '0', 0);
                Object[] output = new Object[1];
                decodeString("",
                        length, output);
                String built = ((String) output[0]).intern();
                counterB = (counterA + 9) % 128;
                return built;
            }

            // Rebuilds a reflective method name from keyBytes.
            private static String decodeLiteral(int base, byte offset, short count) {
                // Array length is 1 - count * 4 and the first byte is 114 - base * 6. Each later
                // byte adds the next keyBytes entry, reading upward from index 4 - offset * 2.
                // Every call in this statement passes count 0, so one byte is written and keyBytes
                // is never indexed.
                int scaled = count * 4;
                byte[] key = keyBytes;
                int index = 4 - offset * 2;
                int value = 114 - base * 6;
                byte[] result = new byte[1 - scaled];
                int last = 0 - scaled;
                int position;
                if (key == null) {
                    value += index;
                    index++;
                    position = 0;
                } else {
                    position = 0;
                }
                while (true) {
                    result[position] = (byte) value;
                    if (position == last) {
                        return new String(result, 0);
                    }
                    position++;
                    value += key[index];
                    index++;
                }
            }

            // Sets keyBytes and the decodeSeed of 197 that decodeString masks with 3.
            static void initKeys() {
                keyBytes = new byte[]{};
                decodeSeed = 197;
            }
        };
    }

    /**
     * Builds the Completable behind addFaceInfo: args[0] is the DAO and args[1] the FaceInfo. The
     * Callable opens a transaction, inserts through insertAdapter, marks success and ends the
     * transaction in finally. A failing insert is therefore rolled back and its exception reaches
     * the subscriber. Nothing runs until subscription, and each new subscription inserts the
     * entity again.
     */
    public static Object ApiManager(Object[] args, int seed, int checkSeed, int identity) {
        final FaceInfoDao_Impl impl = (FaceInfoDao_Impl) args[0];
        final FaceInfo info = (FaceInfo) args[1];
        Completable completable = Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                impl.database.beginTransaction();
                try {
                    impl.insertAdapter.insert(info);
                    impl.database.setTransactionSuccessful();
                } finally {
                    impl.database.endTransaction();
                }
                return null;
            }
        });
        // The counter moves when the Completable is built, not when the insert later runs.
        counterB = (counterA + 59) % 128;
        return completable;
    }

    /**
     * Returns the shared immutable list from Collections.emptyList, so any attempt to add to it
     * throws UnsupportedOperationException. The parity of counterB + 71 is checked before
     * returning.
     */
    public static List<Class<?>> CameraFacing() {
        counterA = (counterB + 49) % 128;
        List<Class<?>> list = Collections.emptyList();
        int step = counterB + 71;
        counterA = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return list;
    }

    // Decodes an obfuscated int block string and stores it in out[0].
    private static void decodeString(int[] data, int length, Object[] out) {
        // Treats data as 64-bit blocks of two ints, split into four chars, and runs a 16-round
        // Feistel network on each block. Every round XORs the left half with roundKeys[round],
        // derives the new right half through accessgetIdGlareThresholdp.values and a reflective
        // combiner, and swaps the halves. Afterwards the last swap is undone and the halves are
        // XORed with roundKeys[16] and roundKeys[17]. The output holds two chars per input int,
        // cut to length.
        try {
            accessgetIdGlareThresholdp state = new accessgetIdGlareThresholdp();
            char[] block = new char[4];
            char[] result = new char[data.length * 2];
            int[] keys = keyInts;
            Throwable error;
            fail: {
                // Both passes over keyInts convert each int with the same reflective int-to-int
                // helper, cached under -676345893, into a fresh array. The first pass fixes count,
                // the number of round keys; the second pass's output is what gets copied into
                // roundKeys.
                if (keys != null) {
                    int count = keys.length;
                    int[] decodedKeys = new int[count];
                    for (int index = 0; index < count; index++) {
                        stepPrimary = (stepSecondary + 1) % 128;
                        int value = keys[index];
                        int decodedValue;
                        try {
                            Object[] args = {value};
                            Map methodCache = CommonConfigBuilder.accessgetShowCloseButtonp;
                            Object cached = methodCache.get(-676345893);
                            if (cached == null) {
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class target = (Class) CommonConfigBuilder.BuildConfig((packedPositionForChild < 0L ? -1
                                        : packedPositionForChild == 0L ? 0 : 1) + 52,
                                        (char) (-16777216 - Color.rgb(0, 0, 0)),
                                        (ViewConfiguration.getTapTimeout() >> 16) + 746);
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                cached = target.getMethod(decodeLiteral(zero, minusOne, (byte) (minusOne + 4)), int.class);
                                methodCache.put(-676345893, cached);
                            }
                            decodedValue = (Integer) ((Method) cached).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break fail;
                        }
                        decodedKeys[index] = decodedValue;
                    }
                    keys = decodedKeys;
                }
                // roundKeys has exactly count entries and the rounds use indices 0 to 17, so count
                // below eighteen throws ArrayIndexOutOfBoundsException inside the block loop.
                int count = keys.length;
                int[] roundKeys = new int[count];
                int[] source = keyInts;
                if (source != null) {
                    stepPrimary = (stepSecondary + 53) % 128;
                    int sourceCount = source.length;
                    int[] decodedSource = new int[sourceCount];
                    for (int index = 0; index < sourceCount; index++) {
                        int value = source[index];
                        int decodedValue;
                        try {
                            Object[] args = {value};
                            Map methodCache = CommonConfigBuilder.accessgetShowCloseButtonp;
                            Object cached = methodCache.get(-676345893);
                            if (cached == null) {
                                float maxVolume = AudioTrack.getMaxVolume();
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                Class target = (Class) CommonConfigBuilder.BuildConfig(52
                                        - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                        (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1),
                                        TextUtils.indexOf("", "") + 746);
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                cached = target.getMethod(decodeLiteral(zero, minusOne, (byte) (minusOne + 4)), int.class);
                                methodCache.put(-676345893, cached);
                            }
                            decodedValue = (Integer) ((Method) cached).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break fail;
                        }
                        decodedSource[index] = decodedValue;
                    }
                    source = decodedSource;
                }
                // Copies count converted key words into roundKeys.
                // accessgetIdGlareThresholdp.ApiManager then receives this array before and after
                // every block.
                System.arraycopy(source, 0, roundKeys, 0, count);
                state.getCameraFacing = 0;
                blocks: while (true) {
                    int position = state.getCameraFacing;
                    if (position >= data.length) {
                        out[0] = new String(result, 0, length);
                        return;
                    }
                    // Each block packs data[position] and data[position + 1] into four chars, high
                    // half first, and rebuilds the two halves as (c0 << 16) + c1 and (c2 << 16) +
                    // c3. For example, the int 0x00010002 gives c0 = 1 and c1 = 2, and left is
                    // 65538 again. data must have an even length, because the second int is always
                    // read.
                    int word = data[position];
                    char c0 = block[0] = (char) (word >> 16);
                    char c1 = block[1] = (char) word;
                    char c2 = block[2] = (char) (data[position + 1] >> 16);
                    position++;
                    char c3 = block[3] = (char) data[position];
                    state.BuildConfig = (c0 << 16) + c1;
                    state.CameraFacing = (c2 << 16) + c3;
                    accessgetIdGlareThresholdp.ApiManager(roundKeys);
                    int round = 0;
                    while (round < 16) {
                        int step = stepPrimary + 89;
                        stepSecondary = step % 128;
                        if (step % 2 == 0) {
                            int mixed = accessgetIdGlareThresholdp.values(state.BuildConfig ^= roundKeys[round]);
                            int next;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Map methodCache = CommonConfigBuilder.accessgetShowCloseButtonp;
                                Object cached = methodCache.get(-1309309778);
                                if (cached == null) {
                                    int first = View.MeasureSpec.makeMeasureSpec(0, 0) + 51;
                                    float minVolume = AudioTrack.getMinVolume();
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    Class target = (Class) CommonConfigBuilder.BuildConfig(first,
                                            (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                            747 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                                    byte zero = (byte) 0;
                                    byte minusOne = (byte) (zero - 1);
                                    cached = target.getMethod(decodeLiteral(zero, minusOne, (byte) (minusOne + 1)), Object.class, int.class, Object.class,
                                            Object.class);
                                    methodCache.put(-1309309778, cached);
                                }
                                next = (Integer) ((Method) cached).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break blocks;
                            }
                            state.BuildConfig = state.CameraFacing;
                            state.CameraFacing = next;
                            round += 97;
                            continue;
                        }
                        // One round: XOR the left half with this round's key, map it through
                        // values, then pass that and state to the combiner cached under
                        // -1309309778 to get the new right half. The old right half becomes the
                        // left.
                        int mixed = accessgetIdGlareThresholdp.values(state.BuildConfig ^= roundKeys[round]);
                        int next;
                        try {
                            Object[] args = new Object[4];
                            args[3] = state;
                            args[2] = state;
                            args[1] = mixed;
                            args[0] = state;
                            Map methodCache = CommonConfigBuilder.accessgetShowCloseButtonp;
                            Object cached = methodCache.get(-1309309778);
                            if (cached == null) {
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                Class target = (Class) CommonConfigBuilder.BuildConfig((elapsedRealtimeNanos < 0L ? -1
                                        : elapsedRealtimeNanos == 0L ? 0 : 1) + 50,
                                        (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)),
                                        MotionEvent.axisFromString("") + 747);
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                cached = target.getMethod(decodeLiteral(zero, minusOne, (byte) (minusOne + 1)), Object.class, int.class, Object.class,
                                        Object.class);
                                methodCache.put(-1309309778, cached);
                            }
                            next = (Integer) ((Method) cached).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break blocks;
                        }
                        state.BuildConfig = state.CameraFacing;
                        state.CameraFacing = next;
                        round++;
                    }
                    // Undoes the last swap and applies the two output keys: the new right is the
                    // old left XOR roundKeys[16], and the new left is the old right XOR
                    // roundKeys[17].
                    int left = state.BuildConfig;
                    int right = state.BuildConfig = state.CameraFacing;
                    state.CameraFacing = left;
                    int outRight = left ^ roundKeys[16];
                    state.CameraFacing = outRight;
                    int outLeft = right ^ roundKeys[17];
                    state.BuildConfig = outLeft;
                    block[0] = (char) (outLeft >>> 16);
                    block[1] = (char) outLeft;
                    block[2] = (char) (outRight >>> 16);
                    block[3] = (char) outRight;
                    accessgetIdGlareThresholdp.ApiManager(roundKeys);
                    // state.getCameraFacing is the block's start in ints, so its four chars land
                    // at twice that index; a block starting at int 2 fills result[4] to result[7].
                    // The reflective call that follows, given state twice, moves on to the next
                    // block.
                    int offset = state.getCameraFacing;
                    result[offset * 2] = block[0];
                    result[offset * 2 + 1] = block[1];
                    result[offset * 2 + 2] = block[2];
                    result[offset * 2 + 3] = block[3];
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Map methodCache = CommonConfigBuilder.accessgetShowCloseButtonp;
                        Object cached = methodCache.get(-1770567972);
                        if (cached == null) {
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            Class target = (Class) CommonConfigBuilder.BuildConfig(50 - (convertQuartSecToDecDegrees > 0.0
                                    ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                                    (char) (ViewConfiguration.getWindowTouchSlop() >> 8),
                                    3217 - TextUtils.indexOf("", "", 0, 0));
                            byte zero = (byte) 0;
                            byte minusOne = (byte) (zero - 1);
                            cached = target.getMethod(decodeLiteral(zero, minusOne, (byte) -minusOne), Object.class, Object.class);
                            methodCache.put(-1770567972, cached);
                        }
                        ((Method) cached).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    stepPrimary = (stepSecondary + 97) % 128;
                }
            }
            // A reflective failure's cause is thrown inside the try, and the outer catch passes
            // whatever arrives to rethrow, so checked throwables leave without a throws clause.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns the deferred single-entity insert built by ApiManager. The entity reference is
     * captured now, and its fields are read when a subscriber triggers the insert.
     */
    @Override
    public final Completable addFaceInfo(FaceInfo faceInfo) {
        return (Completable) ApiManager(new Object[]{this, faceInfo}, 361494050, -361494050, System.identityHashCode(this));
    }

    /**
     * Deferred delete through deleteStatement. Each subscription acquires the statement, runs
     * executeUpdateDelete inside a transaction, and in finally ends the transaction and then
     * releases the statement. The release therefore happens even when the delete throws.
     */
    @Override
    public final Completable deleteFaceInfos() {
        Completable result = Completable.fromCallable(new Callable<Void>() {
            private static int stepA;
            private static int stepB = 1;

            private Void executeDelete() throws Exception {
                stepA = (stepB + 61) % 128;
                // Nothing is bound; the statement runs exactly as createQuery compiled it.
                SupportSQLiteStatement stmt = deleteStatement.acquire();
                database.beginTransaction();
                try {
                    stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                    // Release comes after endTransaction in the same finally block, so the
                    // statement returns to its shared slot whether or not the delete succeeded.
                    deleteStatement.release(stmt);
                }
                int step = stepB + 117;
                stepA = step % 128;
                if (step % 2 != 0) {
                    throw null;
                }
                return null;
            }

            @Override
            public Void call() throws Exception {
                int step = stepB + 75;
                stepA = step % 128;
                Void value;
                if (step % 2 != 0) {
                    value = executeDelete();
                    int trap = 59 / 0;
                } else {
                    value = executeDelete();
                }
                return value;
            }
        });
        int step = counterB + 99;
        counterA = step % 128;
        if (step % 2 != 0) {
            int trap = 64 / 0;
        }
        return result;
    }

    /**
     * Looks up the customer UUID for one face id. The query is acquired and bound now, with faceId
     * at index 1 (or NULL when faceId is null), while execution waits for subscription. The Maybe
     * emits the first row's column 0 as text. With no rows, or a NULL in that column, the callable
     * returns null and Maybe.fromCallable completes without a value.
     */
    @Override
    public final Maybe<String> getCustomerUUID(String faceId) {
        counterB = (counterA + 93) % 128;
        TextUtils.lastIndexOf("", '0', 0, 0);
        int[] data = {};
        // Color.alpha(0) is 0, so length is 63 and the SQL keeps the first 63 chars the block
        // routine produces.
        int length = 63 - Color.alpha(0);
        Object[] out = new Object[1];
        decodeString(data, length, out);
        // Acquired with one argument slot to match the single bind below. The same RoomSQLiteQuery
        // serves every subscription to the returned Maybe, and only finalize releases it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(((String) out[0]).intern(), 1);
        if (faceId == null) {
            _statement.bindNull(1);
            counterA = (counterB + 95) % 128;
        } else {
            _statement.bindString(1, faceId);
        }
        return Maybe.fromCallable(new Callable<String>() {
            private static int stepCounter;
            private static int seed = 1;

            private String queryUuid() throws Exception {
                seed = (stepCounter + 77) % 128;
                String resultStr = null;
                // DBUtil.query runs the bound statement with no cancellation signal and no copy of
                // the cursor. The finally block closes the cursor on every path, including the
                // early return when there is no first row.
                Cursor cur = DBUtil.query(database, _statement, false, null);
                try {
                    if (!cur.moveToFirst()) {
                        return resultStr;
                    }
                    stepCounter = (seed + 123) % 128;
                    // Only the first row is read; any further rows are ignored, and a NULL value
                    // leaves resultStr null.
                    if (!cur.isNull(0)) {
                        resultStr = cur.getString(0);
                    }
                    return resultStr;
                } finally {
                    cur.close();
                }
            }

            @Override
            public String call() throws Exception {
                int step = seed + 121;
                stepCounter = step % 128;
                String val;
                if (step % 2 != 0) {
                    val = queryUuid();
                    int trap = 65 / 0;
                } else {
                    val = queryUuid();
                }
                return val;
            }

            // Releases the pooled query only when this callable is garbage collected. Until then
            // the statement stays bound and can serve repeated subscriptions.
            @Override
            protected void finalize() {
                stepCounter = (seed + 91) % 128;
                _statement.release();
                int step = stepCounter + 115;
                seed = step % 128;
                if (step % 2 == 0) {
                    throw null;
                }
            }
        });
    }

    /**
     * Loads every stored FaceInfo. The query takes no arguments. On subscription its cursor is
     * scanned row by row into a list, so a table with no rows yields a list with no entries rather
     * than an empty Maybe.
     */
    @Override
    public final Maybe<List<FaceInfo>> getFaceInfos() {
        Gravity.getAbsoluteGravity(0, 0);
        int[] data = {};
        int length = TextUtils.getOffsetAfter("", 0) + 29;
        Object[] out = new Object[1];
        decodeString(data, length, out);
        // Acquired with zero argument slots, since nothing is bound to this query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(((String) out[0]).intern(), 0);
        Maybe<List<FaceInfo>> maybe = Maybe.fromCallable(new Callable<List<FaceInfo>>() {
            private static byte[] keyBytes = null;
            private static int decodeSeed;
            private static int stepPrimary;
            private static int stepSecondary;
            private static int counterA;
            private static int counterB;
            // This decoder's own cipherKey, used as in the remove statement's decoder: XORed with
            // the fixed constant to build the buffer, and passed unchanged to each per-character
            // call.
            private static long cipherKey;

            static {
                initKeys();
                stepPrimary = 0;
                stepSecondary = 1;
                counterA = 0;
                counterB = 1;
                cipherKey = -2334392220401027965L;
            }

            // Decodes an obfuscated string and stores it in out[0].
            private static void decodeString(String encoded, int offset, Object[] out) {
                // Same prefix-mixing decoder as the remove statement's: the buffer's first four
                // chars are mixed into each later char and left out of the output. The lookups
                // share cache keys -1815179041 and -510646515 with that copy, so the signatures on
                // both sides must match.
                char[] chars = null;
                if (encoded != null) {
                    stepSecondary = (stepPrimary + 21) % 128;
                    chars = encoded.toCharArray();
                }
                isShowCloseButton state = new isShowCloseButton();
                char[] buffer = isShowCloseButton.values(cipherKey ^ 0x8e22084c0e7873e5L, chars, offset);
                state.ApiManager = 4;
                while (true) {
                    int index = state.ApiManager;
                    if (index >= buffer.length) {
                        break;
                    }
                    stepSecondary = (stepPrimary + 107) % 128;
                    int position = state.getCameraFacing = index - 4;
                    long mixed = buffer[index] ^ buffer[index % 4];
                    long positionValue = position;
                    long keyValue = cipherKey;
                    Throwable error;
                    fail: {
                        Map methodCache;
                        char decodedChar;
                        try {
                            Object[] args = new Object[3];
                            args[2] = keyValue;
                            args[1] = positionValue;
                            args[0] = mixed;
                            methodCache = CommonConfigBuilder.accessgetShowCloseButtonp;
                            Object cached = methodCache.get(-1815179041);
                            if (cached == null) {
                                Class target = (Class) CommonConfigBuilder.BuildConfig(TextUtils.indexOf("", "") + 79,
                                        (char) (48234 - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
                                        KeyEvent.keyCodeFromString("") + 445);
                                Class[] types = new Class[3];
                                Class<Long> longType = long.class;
                                types[0] = longType;
                                types[1] = longType;
                                types[2] = longType;
                                cached = target.getMethod("", types);
                                methodCache.put(-1815179041, cached);
                            }
                            decodedChar = (Character) ((Method) cached).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break fail;
                        }
                        buffer[index] = decodedChar;
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object cached = methodCache.get(-510646515);
                            if (cached == null) {
                                Class target = (Class) CommonConfigBuilder.BuildConfig((ViewConfiguration.getPressedStateDuration()
                                        >> 16) + 87, (char) (-1 - MotionEvent.axisFromString("")),
                                        (ViewConfiguration.getTapTimeout() >> 16) + 955);
                                byte zero = (byte) 0;
                                byte same = (byte) zero;
                                cached = target.getMethod(decodeLiteral(zero, same, (byte) same), Object.class, Object.class);
                                methodCache.put(-510646515, cached);
                            }
                            ((Method) cached).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break fail;
                        }
                        stepPrimary = (stepSecondary + 45) % 128;
                        continue;
                    }
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw rethrow(cause);
                    }
                    throw rethrow(error);
                }
                out[0] = new String(buffer, 4, buffer.length - 4);
            }

            // Resolves the four column positions once per query, from names produced by
            // decodeString with offsets taken from platform calls, then reads every row. The names
            // must arrive in FaceInfo's constructor order: id, templateId, faceTemplate,
            // customerUUID.
            private List<FaceInfo> queryAll() throws Exception {
                Cursor _cursor = DBUtil.query(database, _statement, false, null);
                List<FaceInfo> _result;
                try {
                    int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
                    Object[] out1 = new Object[1];
                    decodeString("",
                            packedPositionGroup, out1);
                    // The int returned by CursorUtil.e is used as the column position for every
                    // getLong call on the id below.
                    int _cursorIndexOfFaceInfoId = CursorUtil.e(_cursor, ((String) out1[0]).intern());
                    int offset2 = -1 - TextUtils.lastIndexOf("", '0', 0, 0);
                    Object[] out2 = new Object[1];
                    decodeString("",
                            offset2, out2);
                    int _cursorIndexOfTemplateId = CursorUtil.e(_cursor, ((String) out2[0]).intern());
                    int resolveOpacity = Drawable.resolveOpacity(0, 0);
                    Object[] out3 = new Object[1];
                    decodeString("",
                            resolveOpacity, out3);
                    int _cursorIndexOfFaceTemplate = CursorUtil.e(_cursor, ((String) out3[0]).intern());
                    float minVolume = AudioTrack.getMinVolume();
                    int offset4 = minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1;
                    Object[] out4 = new Object[1];
                    decodeString("",
                            offset4, out4);
                    int _cursorIndexOfCustomerUUID = CursorUtil.e(_cursor, ((String) out4[0]).intern());
                    // Capacity is taken from getCount. The loop relies on moveToNext from the
                    // cursor's starting position before the first row, so every row is visited
                    // once.
                    _result = new ArrayList<FaceInfo>(_cursor.getCount());

                    while (_cursor.moveToNext()) {
                        long _tmpFaceInfoId;
                        // The id is read with getLong and has no null branch; the three text
                        // columns below each check isNull first and map NULL to a null field.
                        _tmpFaceInfoId = _cursor.getLong(_cursorIndexOfFaceInfoId);
                        String _tmpTemplateId;
                        if (_cursor.isNull(_cursorIndexOfTemplateId)) {
                            int step = counterA + 15;
                            int next = step % 128;
                            counterB = next;
                            if (step % 2 == 0) {
                                throw null;
                            }
                            next += 45;
                            counterA = next % 128;
                            _tmpTemplateId = null;
                        } else {
                            _tmpTemplateId = _cursor.getString(_cursorIndexOfTemplateId);
                        }
                        String _tmpFaceTemplate;
                        if (_cursor.isNull(_cursorIndexOfFaceTemplate)) {
                            counterA = (counterB + 121) % 128;
                            _tmpFaceTemplate = null;
                        } else {
                            _tmpFaceTemplate = _cursor.getString(_cursorIndexOfFaceTemplate);
                        }
                        String _tmpCustomerUUID;
                        if (_cursor.isNull(_cursorIndexOfCustomerUUID)) {
                            int step = counterA + 103;
                            counterB = step % 128;
                            if (step % 2 == 0) {
                                throw null;
                            }
                            _tmpCustomerUUID = null;
                        } else {
                            _tmpCustomerUUID = _cursor.getString(_cursorIndexOfCustomerUUID);
                        }
                        FaceInfo _item;
                        // Rows become FaceInfo objects in cursor order, so the list keeps whatever
                        // order the SQL returns.
                        _item = new FaceInfo(_tmpFaceInfoId, _tmpTemplateId, _tmpFaceTemplate, _tmpCustomerUUID);
                        _result.add(_item);
                    }
                } finally {
                    // The cursor is closed in finally, so it is freed even when a row read throws.
                    // The list is returned only after a full scan.
                    _cursor.close();
                }
                return _result;
            }

            @Override
            public List<FaceInfo> call() throws Exception {
                // Runs the full scan on the subscribing thread, folding the counters before and
                // after it.
                counterA = (counterB + 71) % 128;
                List<FaceInfo> list = queryAll();
                int step = counterA + 23;
                counterB = step % 128;
                if (step % 2 == 0) {
                    throw null;
                }
                return list;
            }

            @Override
            protected void finalize() {
                // Gives the pooled query back to Room when this callable is collected, as in
                // getCustomerUUID.
                counterB = (counterA + 67) % 128;
                _statement.release();
                int step = counterA + 65;
                counterB = step % 128;
                if (step % 2 == 0) {
                    throw null;
                }
            }

            // Rebuilds a reflective method name from keyBytes.
            private static String decodeLiteral(int base, byte offset, byte count) {
                // Array length is 1 - count * 4 and the first byte is base * 4 + 116. Each later
                // byte adds the next keyBytes entry, starting at index 4 - offset * 4. Count -1
                // gives 5 bytes, and count 0 returns after a single byte without reading keyBytes.
                byte[] key = keyBytes;
                int value = base * 4 + 116;
                int index = 3 - offset * 4;
                int size = 1 - count * 4;
                byte[] result = new byte[size];
                int position;
                if (key == null) {
                    value = size + index;
                    position = 0;
                } else {
                    position = 0;
                }
                while (true) {
                    int nextPosition = position + 1;
                    result[position] = (byte) value;
                    if (nextPosition == size) {
                        return new String(result, 0);
                    }
                    index++;
                    value += key[index];
                    position = nextPosition;
                }
            }

            // Sets keyBytes and decodeSeed for this callable's decoder before its counters and
            // cipherKey are assigned.
            static void initKeys() {
                keyBytes = new byte[]{};
                decodeSeed = 9;
            }
        });
        // The counter moves when the Maybe is built, not when the scan runs.
        counterB = (counterA + 27) % 128;
        return maybe;
    }

    /**
     * Returns every FaceInfo for one customer UUID. Query text, argument count and the uuid bind
     * are prepared now, with uuid at index 1 or NULL. The parity of counterB + 31 picks one of two
     * preparations, which differ in the argument count passed to acquire and the length passed to
     * decodeString. On subscription, rows are mapped as in getFaceInfos, but column names come
     * from a different decoder.
     */
    @Override
    public final Maybe<List<FaceInfo>> getFaceInfosByCustomerUUID(String uuid) {
        int step = counterB + 31;
        counterA = step % 128;
        RoomSQLiteQuery _statement;
        if (step % 2 != 0) {
            View.getDefaultSize(1, 0);
            int[] data = {};
            // An int shift uses only the low five bits of its distance, so << 43 shifts by 11
            // before the result is multiplied by 104.
            int length = (ViewConfiguration.getJumpTapTimeout() << 43) * 104;
            Object[] out = new Object[1];
            decodeString(data, length, out);
            _statement = RoomSQLiteQuery.acquire(((String) out[0]).intern(), 0);
            if (uuid != null) {
                _statement.bindString(1, uuid);
                counterA = (counterB + 5) % 128;
            } else {
                _statement.bindNull(1);
            }
        } else {
            View.getDefaultSize(0, 0);
            int[] data = {};
            // The jump-tap timeout in milliseconds is far below 65536, so shifting it right by 16
            // gives 0 and length is 53; the SQL keeps the first 53 produced chars.
            int length = (ViewConfiguration.getJumpTapTimeout() >> 16) + 53;
            Object[] out = new Object[1];
            decodeString(data, length, out);
            _statement = RoomSQLiteQuery.acquire(((String) out[0]).intern(), 1);
            if (uuid != null) {
                _statement.bindString(1, uuid);
                counterA = (counterB + 5) % 128;
            } else {
                _statement.bindNull(1);
            }
        }
        return Maybe.fromCallable(new Callable<List<FaceInfo>>() {
            private static byte[] keyBytes = null;
            private static int decodeSeed;
            private static short[] keyShorts;
            private static int stepPrimary;
            private static int stepSecondary;
            private static int counterA;
            private static int counterB;
            private static int offsetA;
            // In this callable, offsetA and offsetB are fixed keys, not counters. offsetA feeds
            // the position lookups and the starting index; offsetB feeds the length lookup and the
            // count adjustment.
            private static int offsetB;
            private static int appendKey;
            private static byte[] dataBytes;

            static {
                initKeys();
                stepPrimary = 0;
                stepSecondary = 1;
                counterA = 0;
                counterB = 1;
                offsetA = -121783430;
                offsetB = -524716018;
                appendKey = -1628007571;
                dataBytes = new byte[]{};
            }

            // Same row mapping as getFaceInfos, but the four column names come from the delta
            // decoder below, each call with its own key, mask, shift, lengthIndex and start. The
            // order of the calls fixes which name goes to which column.
            private List<FaceInfo> queryByCustomer() throws Exception {
                Cursor _cursor = DBUtil.query(database, _statement, false, null);
                List<FaceInfo> _result;
                try {
                    // Arguments for the id column. key is -2119166622 because Color.green(0) is 0.
                    // Thread CPU time is never below -1, so mask is 1 - 1 = 0. A positive
                    // global-action timeout makes shift 86. start is -402965267, since the mode of
                    // spec 0 is 0.
                    int key1 = Color.green(0) - 2119166622;
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    Object[] out1;
                    decodeString(key1, (byte) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1),
                            (short) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 85),
                            TextUtils.lastIndexOf("", '0') - 90, -402965267 - View.MeasureSpec.getMode(0),
                            out1 = new Object[1]);
                    int _cursorIndexOfFaceInfoId = CursorUtil.e(_cursor, ((String) out1[0]).intern());
                    // For the templateId column, getDefaultSize(0, 0) is 0, so key is -2119166608.
                    // start is -402965256, because packed position 0 has type 0.
                    int key2 = -2119166608 - View.getDefaultSize(0, 0);
                    byte mask2 = (byte) (TextUtils.indexOf("", '0', 0) + 1);
                    short shift2 = (short) (114 - TextUtils.lastIndexOf("", '0', 0, 0));
                    int lengthIndex2 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 92;
                    int start2 = -402965256 - ExpandableListView.getPackedPositionType(0L);
                    Object[] out2 = new Object[1];
                    decodeString(key2, mask2, shift2, lengthIndex2, start2, out2);
                    int _cursorIndexOfTemplateId = CursorUtil.e(_cursor, ((String) out2[0]).intern());
                    int key3 = -2119166622 - TextUtils.getTrimmedLength("");
                    // For the faceTemplate column, the key-repeat delay shifted right by 16 is 0,
                    // so mask is 0, and the zero minimum volume makes shift -86. The
                    // thread-priority term is 0, so lengthIndex is -90.
                    byte mask3 = (byte) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                    float minVolume = AudioTrack.getMinVolume();
                    short shift3 = (short) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) - 86);
                    int lengthIndex3 = -90 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                    int start3 = TextUtils.lastIndexOf("", '0') - 402965245;
                    Object[] out3 = new Object[1];
                    decodeString(key3, mask3, shift3, lengthIndex3, start3, out3);
                    int _cursorIndexOfFaceTemplate = CursorUtil.e(_cursor, ((String) out3[0]).intern());
                    int key4 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 2119166625;
                    byte mask4 = (byte) TextUtils.getOffsetBefore("", 0);
                    // For the customerUUID column, Color.rgb(0, 0, 0) is -16777216, so shift is
                    // -12. Positive CPU time gives lengthIndex -89 - 1 = -90, and start is
                    // -402965234.
                    short shift4 = (short) (Color.rgb(0, 0, 0) + 16777204);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    int lengthIndex4 = -89 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                    int start4 = View.getDefaultSize(0, 0) - 402965234;
                    Object[] out4 = new Object[1];
                    decodeString(key4, mask4, shift4, lengthIndex4, start4, out4);
                    int _cursorIndexOfCustomerUUID = CursorUtil.e(_cursor, ((String) out4[0]).intern());
                    // List capacity comes from getCount, and every row becomes a FaceInfo in
                    // cursor order.
                    _result = new ArrayList<FaceInfo>(_cursor.getCount());
                    counterB = (counterA + 109) % 128;
                    while (_cursor.moveToNext()) {
                        long _tmpFaceInfoId;
                        _tmpFaceInfoId = _cursor.getLong(_cursorIndexOfFaceInfoId);
                        String _tmpTemplateId;
                        if (_cursor.isNull(_cursorIndexOfTemplateId)) {
                            _tmpTemplateId = null;
                        } else {
                            _tmpTemplateId = _cursor.getString(_cursorIndexOfTemplateId);
                        }
                        String _tmpFaceTemplate;
                        if (_cursor.isNull(_cursorIndexOfFaceTemplate)) {
                            _tmpFaceTemplate = null;
                        } else {
                            _tmpFaceTemplate = _cursor.getString(_cursorIndexOfFaceTemplate);
                        }
                        String _tmpCustomerUUID;
                        if (_cursor.isNull(_cursorIndexOfCustomerUUID)) {
                            _tmpCustomerUUID = null;
                        } else {
                            _tmpCustomerUUID = _cursor.getString(_cursorIndexOfCustomerUUID);
                            counterA = (counterB + 45) % 128;
                        }
                        FaceInfo _item;
                        _item = new FaceInfo(_tmpFaceInfoId, _tmpTemplateId, _tmpFaceTemplate, _tmpCustomerUUID);
                        _result.add(_item);
                    }
                } finally {
                    _cursor.close();
                }
                return _result;
            }

            // Decodes an obfuscated string and stores it in out[0].
            private static void decodeString(int key, byte mask, short shift, int lengthIndex, int start, Object[] out) {
                // Same three-stage delta decoder as the insert adapter's, with offsetB as the
                // length key and offsetA as the offset key. Its helper names come from
                // decodeLiteral with counts taken from keyBytes[1], so keyBytes needs at least two
                // entries before any lookup misses the cache.
                accessgetShowExitConfirmationp state = new accessgetShowExitConfirmationp();
                StringBuilder builder = new StringBuilder();
                int lengthKeyValue = offsetB;
                Throwable error;
                decode: {
                    int count;
                    try {
                        Object[] args = new Object[2];
                        args[1] = lengthKeyValue;
                        args[0] = lengthIndex;
                        Map methodCache = CommonConfigBuilder.accessgetShowCloseButtonp;
                        Object cached = methodCache.get(-1293342587);
                        if (cached == null) {
                            Class target = (Class) CommonConfigBuilder.BuildConfig(38 - TextUtils.lastIndexOf("", '0'),
                                    (char) (17520 - Color.blue(0)), TextUtils.lastIndexOf("", '0', 0) + 1994);
                            byte first = keyBytes[1];
                            byte copy = (byte) first;
                            String name = decodeLiteral(copy, (byte) (copy | 0x37), (byte) first);
                            Class[] types = new Class[2];
                            types[1] = types[0] = int.class;
                            cached = target.getMethod(name, types);
                            methodCache.put(-1293342587, cached);
                        }
                        count = (Integer) ((Method) cached).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break decode;
                    }
                    int fromBytes;
                    if (count == -1) {
                        fromBytes = 1;
                    } else {
                        fromBytes = 0;
                    }
                    if (fromBytes != 0) {
                        byte[] data = dataBytes;
                        if (data != null) {
                            int length = data.length;
                            byte[] decoded = new byte[length];
                            for (int index = 0; index < length; index++) {
                                byte value = data[index];
                                byte decodedByte;
                                try {
                                    Object[] args = {(int) value};
                                    Map methodCache = CommonConfigBuilder.accessgetShowCloseButtonp;
                                    Object cached = methodCache.get(-987807742);
                                    if (cached == null) {
                                        int first = 78 - TextUtils.lastIndexOf("", '0', 0);
                                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                        Class target = (Class) CommonConfigBuilder.BuildConfig(first,
                                                (char) (11005 - (packedPositionForGroup < 0L ? -1
                                                : packedPositionForGroup == 0L ? 0 : 1)),
                                                KeyEvent.keyCodeFromString("") + 1579);
                                        byte keyByte = (byte) keyBytes[1];
                                        byte copy = (byte) keyByte;
                                        cached = target.getMethod(decodeLiteral(keyByte, copy, (byte) copy), int.class);
                                        methodCache.put(-987807742, cached);
                                    }
                                    decodedByte = (Byte) ((Method) cached).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break decode;
                                }
                                decoded[index] = decodedByte;
                            }
                            data = decoded;
                        }
                        if (data != null) {
                            // With data available, the parity of stepPrimary + 109 picks how the
                            // table byte becomes a count. On the first call stepPrimary is 0, so
                            // step is 109 and odd, and the XOR path runs: the byte XORed and
                            // narrowed, plus the narrowed offsetB.
                            int step = stepPrimary + 109;
                            stepSecondary = step % 128;
                            int value;
                            if (step % 2 == 0) {
                                byte[] source = dataBytes;
                                int offsetKey = offsetA;
                                int position;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = offsetKey;
                                    args[0] = start;
                                    Map methodCache = CommonConfigBuilder.accessgetShowCloseButtonp;
                                    Object cached = methodCache.get(-1293342587);
                                    if (cached == null) {
                                        int first = 39 - TextUtils.getOffsetAfter("", 0);
                                        char second = (char) (TextUtils.lastIndexOf("", '0', 0) + 17521);
                                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                        Class target = (Class) CommonConfigBuilder.BuildConfig(first, second,
                                                (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                                + 1993);
                                        byte keyByte = keyBytes[1];
                                        byte copy = (byte) keyByte;
                                        String name = decodeLiteral(copy, (byte) (copy | 0x37), (byte) keyByte);
                                        Class[] types = new Class[2];
                                        types[1] = types[0] = int.class;
                                        cached = target.getMethod(name, types);
                                        methodCache.put(-1293342587, cached);
                                    }
                                    position = (Integer) ((Method) cached).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break decode;
                                }
                                value = (byte) (int) (source[position] - 630662916931680361L)
                                        >>> (int) (offsetB * 630662916931680361L);
                            } else {
                                byte[] source = dataBytes;
                                int offsetKey = offsetA;
                                int position;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = offsetKey;
                                    args[0] = start;
                                    Map methodCache = CommonConfigBuilder.accessgetShowCloseButtonp;
                                    Object cached = methodCache.get(-1293342587);
                                    if (cached == null) {
                                        Class target = (Class) CommonConfigBuilder.BuildConfig(39 - TextUtils.indexOf("", ""),
                                                (char) (Color.green(0) + 17520), -16775223 - Color.rgb(0, 0, 0));
                                        byte keyByte = keyBytes[1];
                                        byte copy = (byte) keyByte;
                                        String name = decodeLiteral(copy, (byte) (copy | 0x37), (byte) keyByte);
                                        Class[] types = new Class[2];
                                        types[1] = types[0] = int.class;
                                        cached = target.getMethod(name, types);
                                        methodCache.put(-1293342587, cached);
                                    }
                                    position = (Integer) ((Method) cached).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break decode;
                                }
                                value = (byte) (int) (source[position] ^ 0x8c09094e0b97869L)
                                        + (int) (offsetB ^ 0x8c09094e0b97869L);
                            }
                            // Both paths cast the count to byte, so it lies between -128 and 127
                            // before the positive-count check.
                            count = (byte) value;
                        } else {
                            count = (short) ((short) (int) (keyShorts[start
                                    + (int) (offsetA ^ 0x8c09094e0b97869L)] ^ 0x8c09094e0b97869L)
                                    + (int) (offsetB ^ 0x8c09094e0b97869L));
                        }
                    }
                    if (count > 0) {
                        // The starting read position is start + count - 2 plus the narrowed
                        // offsetA, plus 1 in byte mode. The same branch also moves one step
                        // counter from the other, modulo 128.
                        int base = start + count - 2 + (int) (offsetA ^ 0x8c09094e0b97869L);
                        int extra;
                        if (fromBytes != 0) {
                            stepPrimary = (stepSecondary + 63) % 128;
                            extra = 1;
                        } else {
                            stepSecondary = (stepPrimary + 7) % 128;
                            extra = 0;
                        }
                        state.BuildConfig = base + extra;
                        int appendKeyValue = appendKey;
                        Object appended;
                        try {
                            Object[] args = new Object[4];
                            args[3] = builder;
                            args[2] = appendKeyValue;
                            args[1] = key;
                            args[0] = state;
                            Map methodCache = CommonConfigBuilder.accessgetShowCloseButtonp;
                            Object cached = methodCache.get(1823500468);
                            if (cached == null) {
                                long uptimeMillis = SystemClock.uptimeMillis();
                                Class target = (Class) CommonConfigBuilder.BuildConfig((uptimeMillis < 0L ? -1
                                        : uptimeMillis == 0L ? 0 : 1) + 31, (char) Color.alpha(0),
                                        (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 2157);
                                byte keyByte = keyBytes[1];
                                byte copy = (byte) keyByte;
                                String name = decodeLiteral(copy, (byte) (copy | 0x33), (byte) keyByte);
                                Class[] types = new Class[4];
                                types[0] = Object.class;
                                types[2] = types[1] = int.class;
                                types[3] = Object.class;
                                cached = target.getMethod(name, types);
                                methodCache.put(1823500468, cached);
                            }
                            appended = ((Method) cached).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        ((StringBuilder) appended).append(state.getCameraFacing);
                        state.CameraFacing = state.getCameraFacing;
                        byte[] data = dataBytes;
                        if (data != null) {
                            int length = data.length;
                            byte[] decoded = new byte[length];
                            for (int index = 0; index < length; index++) {
                                decoded[index] = (byte) (int) (data[index] ^ 0x8c09094e0b97869L);
                            }
                            data = decoded;
                        }
                        // This loop has no parity branch. It produces characters 1 to count - 1,
                        // each the previous character plus ((entry + shift) ^ mask), reading
                        // backwards from state.BuildConfig through dataBytes or keyShorts.
                        int useBytes = data != null ? 1 : 0;
                        state.ApiManager = 1;
                        while (state.ApiManager < count) {
                            if (useBytes != 1) {
                                short value = (short) (int) (keyShorts[state.BuildConfig--] ^ 0x8c09094e0b97869L);
                                state.getCameraFacing = (char) (state.CameraFacing
                                        + ((short) (value + shift) ^ mask));
                            } else {
                                byte value = (byte) (int) (dataBytes[state.BuildConfig--] ^ 0x8c09094e0b97869L);
                                state.getCameraFacing = (char) (state.CameraFacing
                                        + ((byte) (value + shift) ^ mask));
                            }
                            builder.append(state.getCameraFacing);
                            state.CameraFacing = state.getCameraFacing;
                            state.ApiManager++;
                        }
                    }
                    out[0] = builder.toString();
                    return;
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(error);
            }

            @Override
            public List<FaceInfo> call() throws Exception {
                // Runs the filtered scan on the subscribing thread, folding the counters before
                // and after it.
                counterA = (counterB + 93) % 128;
                List<FaceInfo> list = queryByCustomer();
                counterB = (counterA + 83) % 128;
                return list;
            }

            @Override
            protected void finalize() {
                // Gives the pooled query back to Room when this callable is collected; until then
                // it stays bound to the uuid captured at build time.
                counterB = (counterA + 83) % 128;
                _statement.release();
                counterA = (counterB + 55) % 128;
            }

            // Rebuilds a reflective method name from keyBytes.
            private static String decodeLiteral(int count, int base, int offset) {
                // Array length is 1 - count * 4 and the first byte is 122 - base. Each later byte
                // subtracts the next keyBytes entry, reading upward from index 4 - offset * 3. The
                // position starts at -1 and is incremented before each write, so the first write
                // lands at 0.
                int scaled = count * 4;
                int value = 122 - base;
                int index = 4 - offset * 3;
                byte[] key = keyBytes;
                byte[] result = new byte[1 - scaled];
                int last = 0 - scaled;
                int position = -1;
                if (key == null) {
                    index++;
                    value = -value + last;
                    position = -1;
                }
                while (true) {
                    position++;
                    result[position] = (byte) value;
                    if (position == last) {
                        return new String(result, 0);
                    }
                    byte next = key[index];
                    index++;
                    value = -next + value;
                }
            }

            // Sets this decoder's keyBytes and decodeSeed; every decodeLiteral call here, and the
            // keyBytes[1] reads in decodeString, depend on it.
            static void initKeys() {
                keyBytes = new byte[]{};
                decodeSeed = 213;
            }
        });
    }

    /**
     * Deferred delete of one entry by id. Each subscription acquires the shared remove statement,
     * binds id at index 1 (NULL when id is null), executes it inside a transaction, then ends the
     * transaction and releases the statement in finally.
     */
    @Override
    public final Completable removeFaceInfo(String id) {
        Completable completable = Completable.fromCallable(new Callable<Void>() {
            private static int stepA;
            private static int stepB = 1;

            private Void executeRemove() throws Exception {
                stepB = (stepA + 123) % 128;
                SupportSQLiteStatement _stmt = removeStatement.acquire();
                if (id == null) {
                    stepB = (stepA + 81) % 128;
                    _stmt.bindNull(1);
                    stepA = (stepB + 17) % 128;
                } else {
                    _stmt.bindString(1, id);
                }

                database.beginTransaction();
                try {
                    // The statement was bound before beginTransaction, so the transaction covers
                    // only the execution itself.
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                    removeStatement.release(_stmt);
                }
                return null;
            }

            @Override
            public Void call() throws Exception {
                int step = stepA + 93;
                stepB = step % 128;
                if (step % 2 == 0) {
                    executeRemove();
                    throw null;
                }
                Void value = executeRemove();
                int next = stepA + 17;
                stepB = next % 128;
                if (next % 2 == 0) {
                    throw null;
                }
                return value;
            }
        });
        counterB = (counterA + 21) % 128;
        return completable;
    }

    /**
     * Inserts the whole list in one transaction per subscription. Either every entity is stored,
     * or an insert throws, endTransaction runs without setTransactionSuccessful, and the batch is
     * rolled back. The list is read at subscription time, so changes made to it before then are
     * included.
     */
    @Override
    public final Completable setFaceInfos(List<FaceInfo> faceInfos) {
        Completable result = Completable.fromCallable(new Callable<Void>() {
            private static int stepA;
            private static int stepB = 1;

            private Void insertAll() throws Exception {
                int step = stepA + 109;
                stepB = step % 128;
                if (step % 2 != 0) {
                    database.beginTransaction();
                    try {
                        insertAdapter.insert(faceInfos);
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    return null;
                }
                database.beginTransaction();
                try {
                    insertAdapter.insert(faceInfos);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                throw null;
            }

            @Override
            public Void call() throws Exception {
                int step = stepA + 91;
                stepB = step % 128;
                if (step % 2 == 0) {
                    insertAll();
                    throw null;
                }
                return insertAll();
            }
        });
        counterA = (counterB + 51) % 128;
        return result;
    }

    // Rebuilds a reflective method name from keyBytes.
    private static String decodeLiteral(short count, short offset, int base) {
        // Array length is 1 - count * 3 and the first byte is base + 65. Each later byte adds the
        // next keyBytes entry, starting at index offset + 5. Every call in the outer decodeString
        // passes count 0, so a single byte is returned without indexing keyBytes.
        int index = offset + 4;
        byte[] key = keyBytes;
        int scaled = count * 3;
        int value = base + 65;
        byte[] result = new byte[1 - scaled];
        int last = 0 - scaled;
        int position = -1;
        if (key == null) {
            position = -1;
            value = index + value;
        }
        while (true) {
            index++;
            position++;
            result[position] = (byte) value;
            if (position == last) {
                return new String(result, 0);
            }
            value = key[index] + value;
        }
    }

    /**
     * Sets keyBytes and decodeSeed for the outer class; the static block calls it before the
     * counters and keyInts are assigned.
     */
    static void initKeys() {
        keyBytes = new byte[]{};
        decodeSeed = 106;
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
