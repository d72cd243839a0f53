/*
 * Implements the Room DAO for face-match rows: insert, update, delete-all and lookup by id, each
 * returned as an RxJava Completable, Single or Maybe whose database work runs on subscription. The
 * SQL text, the cursor column names and the match-type labels are not kept as literals. Decode
 * routines rebuild them at run time by calling static methods that are looked up by reflection and
 * cached in CommonConfigBuilder.methodCache. Match types go into the table as text through
 * matchTypeName and come back through matchTypeFromName. Most methods also step the shared
 * callParity and callRound counters, and some paths throw depending on the parity of the new
 * value.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.telrofen.welcome_sdk.CharDecodeState;
import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.LongDecodeState;
import com.telrofen.welcome_sdk.PairDecodeState;
import com.telrofen.welcome_sdk.StreamDecodeState;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchEntity;
import com.telrofen.welcome_sdk.modules.FaceMatch;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public final class FaceMatchDao_Impl implements FaceMatchDao {
    /**
     * Byte table read by decodeText when it builds reflective method names. The field initializers
     * here run before the static block below, so the values that initDecodeKeys assigns are the
     * ones that remain.
     */
    private static byte[] decodeKey = null;
    private static int decodeOffset = 0;
    // Parity counters for the control-flow checks; the parity one stays even, the round one odd.
    private static int decodeParity;
    private static int decodeRound;
    /**
     * Counters used by the outer class's methods. Each update has the form (x + k) % 128, so the
     * stored values stay within 0..127. Several methods throw instead of returning when the
     * unreduced sum has a given parity. For example, with callParity still at its initial 0,
     * getRequiredConverters computes 31, which is odd, so it returns normally.
     */
    private static int callParity;
    private static int callRound;
    /**
     * Character table that decodeString first translates char by char and then slices with offset
     * and length. It is assigned in the static block, after initDecodeKeys has run.
     */
    private static char[] encodedChars;
    /**
     * The database behind every transaction, shared statement and query in this class. The Room
     * helpers below are built on it.
     */
    final RoomDatabase __db;
    /**
     * Its createQuery supplies the insert text, and its bind fills parameters 1 to 4 from a
     * FaceMatchEntity. insertFaceMatch uses it through insertAndReturnId.
     */
    final EntityInsertionAdapter __insertionAdapterOfFaceMatchEntity;
    /**
     * Binds the same four values as the insert adapter and then binds the id a second time at
     * index 5. upsertCompletable drives it through handle.
     */
    final EntityDeletionOrUpdateAdapter __updateAdapterOfFaceMatchEntity;
    /**
     * Shared statement that deleteAll acquires, executes inside a transaction and always releases
     * in a finally block.
     */
    final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    static {
        // initDecodeKeys must run before anything that calls decodeText, and this class never
        // calls it anywhere else.
        initDecodeKeys();
        decodeParity = 0;
        decodeRound = 1;
        callParity = 0;
        callRound = 1;
        encodedChars = new char[]{};
    }

    /**
     * None of the three helpers builds SQL here. Room calls each createQuery lazily, the first
     * time a statement is acquired, and then reuses the compiled statement, so the decode routines
     * run once per statement rather than once per call.
     */
    public FaceMatchDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFaceMatchEntity = new EntityInsertionAdapter(__db) {
            // The anonymous class declares its own static key and counter fields. They shadow the
            // outer ones of the same names, so its decode helpers never read the outer class's
            // tables.
            private static byte[] decodeKey = null;
            private static int decodeOffset;
            private static int decodeParity;
            private static int decodeRound;
            private static int callParity;
            private static int callRound;
            private static long keyLong;
            private static int keyInt;
            private static char keyChar;

            static {
                // decodeOffset is set to 0 just before initDecodeKeys runs. initDecodeKeys then
                // assigns it again, and its value is the one the name decoder reads.
                decodeOffset = 0;
                initDecodeKeys();
                decodeParity = 0;
                decodeRound = 1;
                callParity = 0;
                callRound = 1;
                // These three masks are XORed into every character that decodeInsertQuery
                // produces. The update adapter uses the same keyLong but different keyInt and
                // keyChar values, so the two adapters' decoders cannot share cipher text.
                keyLong = -6347918340708178871L;
                keyInt = -555293623;
                keyChar = '\ub385';
            }

            // Fills the insert statement's placeholders in the order the decoded SQL expects: id
            // at 1, match-type text at 2, and the two booleans as 1 or 0 at 3 and 4.
            private void bindEntity(SupportSQLiteStatement statement, FaceMatchEntity entity) {
                long id = entity.getId();
                int secondFlag = 1;
                statement.bindLong(1, id);
                // For a null match type, the parity of check decides which index receives SQL
                // NULL, and the call also advances callParity.
                if (entity.getMatchType() == null) {
                    int check = callRound + 45;
                    callParity = check % 128;
                    if (check % 2 != 0) {
                        statement.bindNull(4);
                    } else {
                        statement.bindNull(2);
                    }
                } else {
                    // Non-null types are stored as the text that matchTypeName produces.
                    // readEntity turns the column back into an enum with matchTypeFromName, so the
                    // two methods must keep using the same labels.
                    statement.bindString(2, FaceMatchDao_Impl.matchTypeName(entity.getMatchType()));
                }
                int firstFlag;
                // SQLite has no boolean type, so each flag is bound as a long. True becomes 1 and
                // false becomes 0.
                if (entity.isFirstFlag()) {
                    callParity = (callRound + 119) % 128;
                    firstFlag = 1;
                } else {
                    callRound = (callParity + 69) % 128;
                    firstFlag = 0;
                }
                statement.bindLong(3, firstFlag);
                // secondFlag starts at 1 and is cleared only when the entity reports false. Either
                // way, exactly one value is bound at index 4.
                if (entity.isSecondFlag()) {
                    callParity = (callRound + 81) % 128;
                } else {
                    secondFlag = 0;
                }
                statement.bindLong(4, secondFlag);
            }

            // Decodes the insert statement; the result is stored in out[0].
            private static void decodeInsertQuery(String tableText, int shift, char seed, String keyText,
                    String cipherText, Object[] out) {
                try {
                    // The first check happens before any work. On the first call decodeRound is 1,
                    // so check is 76, which is even, and decoding proceeds. An odd value throws a
                    // NullPointerException, which the outer catch passes to sneakyThrow.
                    int check = decodeRound + 75;
                    decodeParity = check % 128;
                    if (check % 2 != 0) {
                        throw null;
                    }
                    // All three inputs are turned into char arrays, and null stays null. A null
                    // key or table fails at the length reads below, and the caller sees that as
                    // the thrown error.
                    char[] cipher = (char[]) (cipherText != null ? cipherText.toCharArray() : cipherText);
                    Object keyChars;
                    if (keyText != null) {
                        decodeParity = (decodeRound + 67) % 128;
                        keyChars = keyText.toCharArray();
                    } else {
                        keyChars = keyText;
                    }
                    char[] key = (char[]) keyChars;
                    Object tableChars;
                    if (tableText != null) {
                        decodeRound = (decodeParity + 117) % 128;
                        tableChars = tableText.toCharArray();
                        decodeRound = (decodeParity + 103) % 128;
                    } else {
                        tableChars = tableText;
                    }
                    char[] table = (char[]) tableChars;
                    StreamDecodeState state = new StreamDecodeState();
                    // The key and table are copied because the seed and shift adjust the copies
                    // and each decoding step writes back into them. The strings passed in are
                    // never changed.
                    int keyLength = key.length;
                    char[] keyCopy = new char[keyLength];
                    int tableLength = table.length;
                    char[] tableCopy = new char[tableLength];
                    System.arraycopy(key, 0, keyCopy, 0, keyLength);
                    System.arraycopy(table, 0, tableCopy, 0, tableLength);
                    // The seed changes only the first key char and the shift changes only the
                    // third table char. The key therefore needs at least one char and the table at
                    // least three.
                    keyCopy[0] ^= seed;
                    tableCopy[2] += (char) shift;
                    int length = cipher.length;
                    char[] result = new char[length];
                    state.index = 0;
                    // The loop produces one output char per cipher char. state carries the running
                    // index and the lastChar value that the reflective steps update between
                    // iterations.
                    while (state.index < length) {
                        Throwable error;
                        step: {
                            Map methodCache;
                            int first;
                            int second;
                            try {
                                Object[] args = {state};
                                // Each reflective target is resolved once and stored in the shared
                                // CommonConfigBuilder.methodCache under a fixed integer key. The
                                // update decoder looks up the same keys, so whichever decoder runs
                                // first fills the entry for both.
                                methodCache = CommonConfigBuilder.methodCache;
                                Object method = methodCache.get(-741942535);
                                if (method == null) {
                                    // The comparison chain reduces the platform reading to -1, 0
                                    // or 1 before it offsets the first resolveClass argument.
                                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    Class type = (Class) CommonConfigBuilder.resolveClass(45 - (degrees
                                            > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                                            (char) (4878 - (ViewConfiguration.getLongPressTimeout() >> 16)),
                                            (ViewConfiguration.getEdgeSlop() >> 16) + 3304);
                                    int offset = decodeOffset;
                                    byte b = (byte) offset;
                                    // The method name comes from decodeInsertName, fed with bytes
                                    // derived from decodeOffset. The lookup expects a static
                                    // method that takes a single Object, the state.
                                    method = type.getMethod(decodeInsertName((byte) (offset - 1), b, (byte) (b + 1)),
                                            Object.class);
                                    methodCache.put(-741942535, method);
                                }
                                // first indexes tableCopy for both mixing steps of this iteration,
                                // and second indexes keyCopy and tableCopy. Both come from the
                                // state through unshown methods.
                                first = (Integer) ((Method) method).invoke(null, args);
                                Object[] args2 = {state};
                                Object method2 = methodCache.get(-926250207);
                                if (method2 == null) {
                                    Class type = (Class) CommonConfigBuilder.resolveClass(KeyEvent.normalizeMetaState(0) + 79,
                                            (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 12796),
                                            875 - ImageFormat.getBitsPerPixel(0));
                                    int offset = decodeOffset;
                                    byte b = (byte) offset;
                                    method2 = type.getMethod(decodeInsertName((byte) (offset - 1), b, (byte) b),
                                            Object.class);
                                    methodCache.put(-926250207, method2);
                                }
                                second = (Integer) ((Method) method2).invoke(null, args2);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break step;
                            }
                            // The key char is chosen by index % 4, so for example position 6 uses
                            // keyCopy[2]. The key copy therefore needs at least four chars. The
                            // product is passed on as an int together with the table char.
                            int mixed = keyCopy[state.index % 4] * 32718;
                            char tableChar = tableCopy[first];
                            try {
                                Object[] args = new Object[3];
                                args[2] = (int) tableChar;
                                args[1] = mixed;
                                args[0] = state;
                                Object method = methodCache.get(-1287371856);
                                if (method == null) {
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    Class type = (Class) CommonConfigBuilder.resolveClass((scrollFriction > 0.0F ? 1
                                            : scrollFriction == 0.0F ? 0 : -1) + 76, (char) Color.blue(0),
                                            TextUtils.getTrimmedLength("") + 3799);
                                    Class[] parameterTypes = new Class[3];
                                    parameterTypes[0] = Object.class;
                                    parameterTypes[2] = parameterTypes[1] = int.class;
                                    method = type.getMethod("", parameterTypes);
                                    methodCache.put(-1287371856, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break step;
                            }
                            int mixed2 = keyCopy[second] * 32718;
                            char tableChar2 = tableCopy[first];
                            char nextChar;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) tableChar2;
                                args[0] = mixed2;
                                Object method = methodCache.get(-1881309358);
                                if (method == null) {
                                    int classId = 37 - (ViewConfiguration.getTouchSlop() >> 8);
                                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                    Class type = (Class) CommonConfigBuilder.resolveClass(classId,
                                            (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)
                                            + 1), (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 3468);
                                    int offset = decodeOffset;
                                    // This name uses decodeKey[3], so the key table must hold at
                                    // least four bytes before this lookup first runs.
                                    String name = decodeInsertName((byte) (offset - 1), (byte) offset, (byte) decodeKey[3]);
                                    Class[] parameterTypes = new Class[2];
                                    parameterTypes[1] = parameterTypes[0] = int.class;
                                    method = type.getMethod(name, parameterTypes);
                                    methodCache.put(-1881309358, method);
                                }
                                nextChar = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break step;
                            }
                            // The char returned by the two-int call replaces tableCopy[second],
                            // and state.lastChar replaces keyCopy[second]. Later iterations
                            // therefore depend on every earlier one, and the chars must be decoded
                            // strictly in order.
                            tableCopy[second] = nextChar;
                            // feedback is the value just written into keyCopy[second], and it is
                            // also the first term of this position's output char.
                            char feedback = keyCopy[second] = state.lastChar;
                            int position = state.index;
                            // The output char is the feedback XOR the cipher char XOR the three
                            // masks derived from keyLong, keyInt and keyChar, and the result is
                            // cut down to 16 bits by the char cast.
                            result[position] = (char) (int) (feedback ^ cipher[position] ^ (keyLong ^ 0xa7e7a9e6dee6e449L)
                                    ^ (int) (keyInt ^ 0xa7e7a9e6dee6e449L)
                                    ^ (char) (int) (keyChar ^ 0xa7e7a9e6dee6e449L));
                            state.index = position + 1;
                            continue;
                        }
                        // Method.invoke wraps exceptions thrown by the target in
                        // InvocationTargetException. Rethrowing the cause shows the caller the
                        // original failure, and the error itself is rethrown only when it has no
                        // cause.
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    // The result goes into out[0] instead of being returned, and createQuery reads
                    // it from there.
                    out[0] = new String(result);
                } catch (Throwable thrown) {
                    // sneakyThrow lets checked throwables from reflection leave this method, which
                    // declares no throws clause, without being wrapped.
                    throw FaceMatchDao_Impl.sneakyThrow(thrown);
                }
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object item) {
                // On the first bind callRound is 1, so check is 38. It is even, so the entity is
                // bound and the method returns. The parity is taken before bindEntity, which can
                // change callRound.
                int check = callRound + 37;
                callParity = check % 128;
                int parity = check % 2;
                bindEntity(statement, (FaceMatchEntity) item);
                if (parity != 0) {
                    throw null;
                }
            }

            @Override
            public String createQuery() {
                // The platform calls only shape the seed and shift arguments that
                // decodeInsertQuery applies to its key and table copies before the loop starts.
                callParity = (callRound + 75) % 128;
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                // The sign comparison reduces the clock reading to -1, 0 or 1, so shift is 2, 1 or
                // 0.
                int shift = 1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                char seed = (char) (TextUtils.getOffsetAfter("", 0) + 28072);
                Object[] out = new Object[1];
                decodeInsertQuery("", shift, seed, "",
                        "",
                        out);
                // The decoded SQL is interned so that repeated decodes share one String instance.
                String query = ((String) out[0]).intern();
                // callRound is set from check, and an even check throws a NullPointerException
                // instead of handing the query to Room.
                int check = callParity + 21;
                callRound = check % 128;
                if (check % 2 == 0) {
                    throw null;
                }
                return query;
            }

            // Builds a reflective method name from decodeKey as a running difference. Each byte is
            // the previous value minus the next key byte. Byte count is 1 - 3 * count, so a count
            // of -1 gives 4 bytes. new String(bytes, 0) uses the hibyte constructor, so each byte
            // becomes one char with its high byte set to 0.
            private static String decodeInsertName(int start, short count, byte seed) {
                byte[] key = decodeKey;
                int value = seed + 112;
                int position = start + 4;
                int scaled = count * 3;
                byte[] bytes = new byte[1 - scaled];
                int last = 0 - scaled;
                int index = -1;
                // With no key table, the starting value comes from the position and the length
                // instead of the seed. The loop still reads key after the first byte, so only a
                // one-byte name can be built on this path.
                if (key == null) {
                    value = position + -last;
                }
                while (true) {
                    index++;
                    position++;
                    bytes[index] = (byte) value;
                    // The loop stops right after writing the last slot, so no key byte is read
                    // past the one used for the final character.
                    if (index == last) {
                        return new String(bytes, 0);
                    }
                    value += -key[position];
                }
            }

            // Assigns this class's own key table and offset. It is called only from the static
            // block above.
            static void initDecodeKeys() {
                decodeKey = new byte[]{};
                decodeOffset = 0;
            }
        };
        // The update helper's bind must match the parameter order of the decoded UPDATE text.
        // handle returns the number of rows changed, and upsertCompletable discards that number.
        this.__updateAdapterOfFaceMatchEntity = new EntityDeletionOrUpdateAdapter(__db) {
            private static byte[] decodeKey = null;
            private static int decodeOffset = 0;
            private static int decodeParity;
            private static int decodeRound;
            private static int callParity;
            private static int callRound;
            private static long keyLong;
            private static int keyInt;
            private static char keyChar;

            static {
                // Here the decodeOffset field initializer runs first, so initDecodeKeys's
                // assignment is the one that remains.
                initDecodeKeys();
                decodeParity = 0;
                decodeRound = 1;
                callParity = 0;
                callRound = 1;
                keyLong = -6347918340708178871L;
                keyInt = -812508568;
                keyChar = '\ue449';
            }

            // Binds the id, match-type text and flags at 1 to 4 as the insert adapter does, then
            // binds the id again at 5 for use by the statement's trailing parameter.
            private void bindEntity(SupportSQLiteStatement statement, FaceMatchEntity entity) {
                statement.bindLong(1, entity.getId());
                // The null branch steps callRound and chooses between index 5 and index 2 by
                // parity. Index 5 is bound again with the id further down.
                if (entity.getMatchType() == null) {
                    int check = callParity + 47;
                    callRound = check % 128;
                    if (check % 2 == 0) {
                        statement.bindNull(5);
                    } else {
                        statement.bindNull(2);
                    }
                } else {
                    statement.bindString(2, FaceMatchDao_Impl.matchTypeName(entity.getMatchType()));
                }
                // The flags are written as 1 or 0 directly. Unlike the insert adapter, this bind
                // does not step the counters for them.
                statement.bindLong(3, (long) (entity.isFirstFlag() ? 1 : 0));
                statement.bindLong(4, (long) (entity.isSecondFlag() ? 1 : 0));
                statement.bindLong(5, entity.getId());
                // This check runs after all five values are bound. An odd sum throws a
                // NullPointerException, which leaves the statement fully bound but not executed.
                int check = callRound + 27;
                callParity = check % 128;
                if (check % 2 != 0) {
                    throw null;
                }
            }

            // Decodes the update statement; the result is stored in out[0].
            private static void decodeUpdateQuery(String tableText, int shift, char seed, String keyText,
                    String cipherText, Object[] out) {
                // Uses the same key-and-table scheme as decodeInsertQuery, but keeps its own
                // counters and its own keyInt and keyChar masks. The cipher argument is converted
                // first, then the key, then the table.
                try {
                    Object cipherChars;
                    if (cipherText != null) {
                        decodeParity = (decodeRound + 55) % 128;
                        cipherChars = cipherText.toCharArray();
                    } else {
                        cipherChars = cipherText;
                    }
                    char[] cipher = (char[]) cipherChars;
                    Object keyChars;
                    if (keyText != null) {
                        decodeParity = (decodeRound + 35) % 128;
                        keyChars = keyText.toCharArray();
                    } else {
                        keyChars = keyText;
                    }
                    char[] key = (char[]) keyChars;
                    char[] table = (char[]) (tableText != null ? tableText.toCharArray() : tableText);
                    StreamDecodeState state = new StreamDecodeState();
                    int keyLength = key.length;
                    char[] keyCopy = new char[keyLength];
                    int tableLength = table.length;
                    char[] tableCopy = new char[tableLength];
                    System.arraycopy(key, 0, keyCopy, 0, keyLength);
                    System.arraycopy(table, 0, tableCopy, 0, tableLength);
                    keyCopy[0] ^= seed;
                    tableCopy[2] += (char) shift;
                    int length = cipher.length;
                    char[] result = new char[length];
                    state.index = 0;
                    // decodeRound is stepped once before the loop and decodeParity once per
                    // iteration. Neither value feeds into the characters produced.
                    decodeRound = (decodeParity + 101) % 128;
                    while (state.index < length) {
                        decodeParity = (decodeRound + 125) % 128;
                        Throwable error;
                        step: {
                            Map methodCache;
                            int first;
                            int second;
                            try {
                                Object[] args = {state};
                                methodCache = CommonConfigBuilder.methodCache;
                                // The cache key matches the insert decoder's first lookup, so both
                                // decoders end up calling the same Method object for this step.
                                Object method = methodCache.get(-741942535);
                                if (method == null) {
                                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    Class type = (Class) CommonConfigBuilder.resolveClass(45
                                            - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                                            (char) (4878 - (ViewConfiguration.getEdgeSlop() >> 16)),
                                            3304 - TextUtils.indexOf("", ""));
                                    // The name arguments here come from decodeKey's length rather
                                    // than from decodeOffset as in the insert decoder, and the
                                    // name is built by decodeUpdateName.
                                    byte b = (byte) decodeKey.length;
                                    byte b1 = (byte) (b - 4);
                                    method = type.getMethod(decodeUpdateName(b, b1, (byte) b1), Object.class);
                                    methodCache.put(-741942535, method);
                                }
                                first = (Integer) ((Method) method).invoke(null, args);
                                Object[] args2 = {state};
                                Object method2 = methodCache.get(-926250207);
                                if (method2 == null) {
                                    Class type = (Class) CommonConfigBuilder.resolveClass(KeyEvent.getDeadChar(0, 0) + 79,
                                            (char) (Color.rgb(0, 0, 0) + 16790012), View.resolveSize(0, 0) + 876);
                                    byte b = (byte) 5;
                                    byte b1 = (byte) (b - 5);
                                    method2 = type.getMethod(decodeUpdateName(b, b1, (byte) b1), Object.class);
                                    methodCache.put(-926250207, method2);
                                }
                                second = (Integer) ((Method) method2).invoke(null, args2);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break step;
                            }
                            int mixed = keyCopy[state.index % 4] * 32718;
                            char tableChar = tableCopy[first];
                            try {
                                Object[] args = new Object[3];
                                args[2] = (int) tableChar;
                                args[1] = mixed;
                                args[0] = state;
                                Object method = methodCache.get(-1287371856);
                                if (method == null) {
                                    Class type = (Class) CommonConfigBuilder.resolveClass(77 - Gravity.getAbsoluteGravity(0, 0),
                                            (char) Color.alpha(0), Color.alpha(0) + 3799);
                                    Class[] parameterTypes = new Class[3];
                                    parameterTypes[0] = Object.class;
                                    parameterTypes[2] = parameterTypes[1] = int.class;
                                    method = type.getMethod("", parameterTypes);
                                    methodCache.put(-1287371856, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break step;
                            }
                            int mixed2 = keyCopy[second] * 32718;
                            char tableChar2 = tableCopy[first];
                            char nextChar;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) tableChar2;
                                args[0] = mixed2;
                                Object method = methodCache.get(-1881309358);
                                if (method == null) {
                                    Class type = (Class) CommonConfigBuilder.resolveClass(TextUtils.indexOf("", '0') + 38,
                                            (char) (ViewConfiguration.getLongPressTimeout() >> 16),
                                            3468 - (ViewConfiguration.getTapTimeout() >> 16));
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    String name = decodeUpdateName(b, b1, (byte) b1);
                                    Class[] parameterTypes = new Class[2];
                                    parameterTypes[1] = parameterTypes[0] = int.class;
                                    method = type.getMethod(name, parameterTypes);
                                    methodCache.put(-1881309358, method);
                                }
                                nextChar = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break step;
                            }
                            // The write-back order matches the insert decoder exactly, because
                            // each position's output depends on the key and table state left by
                            // the one before.
                            tableCopy[second] = nextChar;
                            char feedback = keyCopy[second] = state.lastChar;
                            int position = state.index;
                            // keyLong is the same as in the insert adapter, but keyInt and keyChar
                            // differ, so the per-character mask differs between the two decoders.
                            result[position] = (char) (int) (feedback ^ cipher[position] ^ (keyLong ^ 0xa7e7a9e6dee6e449L)
                                    ^ (int) (keyInt ^ 0xa7e7a9e6dee6e449L)
                                    ^ (char) (int) (keyChar ^ 0xa7e7a9e6dee6e449L));
                            state.index = position + 1;
                            continue;
                        }
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    // The caller reads the decoded statement from out[0].
                    out[0] = new String(result);
                } catch (Throwable thrown) {
                    throw FaceMatchDao_Impl.sneakyThrow(thrown);
                }
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object item) {
                // The parity of the first check is taken before binding. An even sum throws a
                // NullPointerException after the statement has been bound.
                int check = callParity + 65;
                callRound = check % 128;
                int parity = check % 2;
                bindEntity(statement, (FaceMatchEntity) item);
                if (parity == 0) {
                    throw null;
                }
            }

            @Override
            public String createQuery() {
                // The parity of check chooses which of two seed expressions decodeUpdateQuery
                // receives. The shift is the same on both paths.
                int check = callParity + 117;
                callRound = check % 128;
                int parity = check % 2;
                int shift = KeyEvent.keyCodeFromString("");
                Object decoded;
                if (parity == 0) {
                    // Gravity.getAbsoluteGravity(1, 1) is the divisor here, so the seed is the
                    // remainder of 19970 by that value.
                    char seed = (char) (19970 % Gravity.getAbsoluteGravity(1, 1));
                    Object[] out = new Object[1];
                    decodeUpdateQuery("", shift, seed, "",
                            "",
                            out);
                    decoded = out[0];
                } else {
                    char seed = (char) (Gravity.getAbsoluteGravity(0, 0) + 30313);
                    Object[] out = new Object[1];
                    decodeUpdateQuery("", shift, seed, "",
                            "",
                            out);
                    decoded = out[0];
                }
                // The decoded text is interned before it is returned to Room as the update SQL.
                String query = ((String) decoded).intern();
                int check2 = callParity + 13;
                callRound = check2 % 128;
                if (check2 % 2 == 0) {
                    // When check2 is even, the division by zero raises ArithmeticException and the
                    // query is not returned.
                    int trap = 73 / 0;
                }
                return query;
            }

            // Like decodeInsertName, but it adds key bytes instead of subtracting them, starts
            // from 117 - seed, and builds count * 3 + 1 bytes. For example, a count of 1 gives 4
            // bytes.
            private static String decodeUpdateName(short seed, int count, short start) {
                int length = count * 3 + 1;
                int position = start * 4 + 4;
                byte[] key = decodeKey;
                int value = 117 - seed;
                byte[] bytes = new byte[length];
                int index;
                // With no key table, the starting value is offset by the length and the read
                // position moves forward by one.
                if (key == null) {
                    value = length + value;
                    position++;
                    index = 0;
                } else {
                    index = 0;
                }
                while (true) {
                    int next = index + 1;
                    bytes[index] = (byte) value;
                    if (next == length) {
                        return new String(bytes, 0);
                    }
                    value += key[position];
                    position++;
                    index = next;
                }
            }

            // decodeOffset is assigned here but is not read by this class's decode routines.
            static void initDecodeKeys() {
                decodeKey = new byte[]{};
                decodeOffset = 144;
            }
        };
        // deleteAll reuses this statement. Room compiles its SQL once from createQuery and hands
        // out the same statement on each acquire until it is released.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            private static byte[] decodeKey = null;
            private static int decodeOffset = 0;
            private static int decodeParity;
            private static int decodeRound;
            private static int callParity;
            private static int callRound;
            // The round keys are XORed with a fixed long before use, and each round argument goes
            // to the reflective four-int step as its last parameter.
            private static char secondRoundKey;
            private static char secondRoundArg;
            private static char firstRoundKey;
            private static char firstRoundArg;

            static {
                initDecodeKeys();
                decodeParity = 0;
                decodeRound = 1;
                callParity = 0;
                callRound = 1;
                secondRoundKey = '\u1f29';
                secondRoundArg = '\u259f';
                firstRoundKey = '\u934f';
                firstRoundArg = '\u72d5';
            }

            // Decodes the delete statement two characters at a time; the result is stored in out[0].
            private static void decodeDeleteQuery(String cipherText, int length, Object[] out) {
                try {
                    // A null cipher string stays null and fails at the length read below. The
                    // failure reaches the caller through sneakyThrow.
                    char[] cipher = (char[]) (cipherText != null ? cipherText.toCharArray() : cipherText);
                    PairDecodeState state = new PairDecodeState();
                    // The result is sized to the full cipher, and each pass of the outer loop
                    // writes two slots of it. The caller's length then decides how many chars are
                    // kept.
                    char[] result = new char[cipher.length];
                    state.index = 0;
                    char[] pair = new char[2];
                    decodeRound = (decodeParity + 107) % 128;
                    pairs: while (true) {
                        int index = state.index;
                        if (index >= cipher.length) {
                            break;
                        }
                        int parity = decodeParity;
                        int check = parity + 17;
                        decodeRound = check % 128;
                        int round;
                        // The parity of check decides how the pair is loaded from the cipher and
                        // whether the rounds below start at 0 or at 1.
                        if (check % 2 == 0) {
                            pair[0] = cipher[index];
                            pair[0] = cipher[index % 1];
                            round = 1;
                        } else {
                            pair[0] = cipher[index];
                            index++;
                            pair[1] = cipher[index];
                            round = 0;
                        }
                        parity += 71;
                        decodeRound = parity % 128;
                        // Every pair starts its rounds with the same sum. Each round lowers it by
                        // 40503, so after two rounds it is 58224 - 81006 = -22782.
                        int sum = 58224;
                        Throwable error;
                        while (true) {
                            // Each of up to 16 rounds first recomputes pair[1] from pair[0], then
                            // recomputes pair[0] from the new pair[1]. The order must not be
                            // swapped.
                            if (round < 16) {
                                char right = pair[1];
                                char left = pair[0];
                                // The mixing term combines (left + sum) XOR ((left << 4) + the
                                // masked first round key). The reflective step also receives left
                                // >>> 5 and the first round argument.
                                int mixed = left + sum ^ (left << 4) + (char) (int) (firstRoundKey ^ 0x1fb2fb6080829335L);
                                int shifted = left >>> 5;
                                char roundArg = firstRoundArg;
                                char charValue;
                                Map methodCache;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = (int) roundArg;
                                    args[2] = shifted;
                                    args[1] = mixed;
                                    args[0] = (int) right;
                                    methodCache = CommonConfigBuilder.methodCache;
                                    Object method = methodCache.get(450110991);
                                    if (method == null) {
                                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                        float fraction2 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                        Class type = (Class) CommonConfigBuilder.resolveClass((fraction > 0.0F ? 1
                                                : fraction == 0.0F ? 0 : -1) + 37,
                                                (char) ((fraction2 > 0.0F ? 1 : fraction2 == 0.0F ? 0 : -1)
                                                + 26629), Color.red(0) + 3085);
                                        byte b = (byte) 0;
                                        byte b1 = (byte) b;
                                        String name = decodeDeleteName(b, b1, (byte) b1);
                                        Class[] parameterTypes = new Class[4];
                                        Class<Integer> intType = int.class;
                                        parameterTypes[0] = intType;
                                        parameterTypes[1] = intType;
                                        parameterTypes[2] = intType;
                                        parameterTypes[3] = intType;
                                        method = type.getMethod(name, parameterTypes);
                                        methodCache.put(450110991, method);
                                    }
                                    // The returned char becomes the new right half, and it then
                                    // drives the second half of the round.
                                    charValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break;
                                }
                                pair[1] = charValue;
                                char leftAgain = pair[0];
                                // The second half mirrors the first, using the new right half with
                                // the second round key and argument. Its result replaces the left
                                // half.
                                int mixed2 = charValue + sum
                                        ^ (charValue << 4) + (char) (int) (secondRoundKey ^ 0x1fb2fb6080829335L);
                                int shifted2 = charValue >>> 5;
                                char roundArg2 = secondRoundArg;
                                char charValue2;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = (int) roundArg2;
                                    args[2] = shifted2;
                                    args[1] = mixed2;
                                    args[0] = (int) leftAgain;
                                    Object method = methodCache.get(450110991);
                                    if (method == null) {
                                        int classId = 37 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                        char classKey = (char) (26629 - (ViewConfiguration.getPressedStateDuration() >> 16));
                                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                        Class type = (Class) CommonConfigBuilder.resolveClass(classId, classKey,
                                                (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)
                                                + 3086);
                                        byte b = (byte) 0;
                                        byte b1 = (byte) b;
                                        String name = decodeDeleteName(b, b1, (byte) b1);
                                        Class[] parameterTypes = new Class[4];
                                        Class<Integer> intType = int.class;
                                        parameterTypes[0] = intType;
                                        parameterTypes[1] = intType;
                                        parameterTypes[2] = intType;
                                        parameterTypes[3] = intType;
                                        method = type.getMethod(name, parameterTypes);
                                        methodCache.put(450110991, method);
                                    }
                                    charValue2 = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break;
                                }
                                pair[0] = charValue2;
                                // The sum changes only after both halves of a round, so both
                                // halves of one round see the same sum.
                                sum -= 40503;
                                round++;
                                decodeRound = (decodeParity + 9) % 128;
                                continue;
                            }
                            // The decoded pair is written at the current state index, so the
                            // reflective call that follows is what moves the index past these two
                            // slots.
                            int position = state.index;
                            result[position] = pair[0];
                            result[position + 1] = pair[1];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Map methodCache = CommonConfigBuilder.methodCache;
                                Object method = methodCache.get(2107310261);
                                if (method == null) {
                                    Class type = (Class) CommonConfigBuilder.resolveClass(ExpandableListView.getPackedPositionType(0L)
                                            + 37, (char) (Color.argb(0, 0, 0, 0) + 26629),
                                            View.MeasureSpec.getSize(0) + 3085);
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    method = type.getMethod(decodeDeleteName(b, b1, (byte) (b1 + 1)), Object.class, Object.class);
                                    methodCache.put(2107310261, method);
                                }
                                ((Method) method).invoke(null, args);
                                // The outer loop ends only when state.index reaches the cipher
                                // length. That depends on the reflective call having advanced the
                                // index.
                                continue pairs;
                            } catch (Throwable thrown) {
                                error = thrown;
                            }
                            break;
                        }
                        // As in the other decoders, a wrapped reflective exception is unwrapped so
                        // that the caller sees the target's own failure.
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    // Only the first length chars of the decoded buffer become the statement.
                    // Anything after them in the pair-decoded output is dropped.
                    out[0] = new String(result, 0, length);
                } catch (Throwable thrown) {
                    throw FaceMatchDao_Impl.sneakyThrow(thrown);
                }
            }

            @Override
            public String createQuery() {
                callParity = (callRound + 111) % 128;
                TextUtils.lastIndexOf("", '0');
                // Color.argb(0, 0, 0, 0) packs to 0, so length is 22, the number of chars kept
                // from the decoded buffer.
                int length = 22 - Color.argb(0, 0, 0, 0);
                Object[] out = new Object[1];
                decodeDeleteQuery("",
                        length, out);
                // The interned result is what Room compiles for deleteAll. The check that follows
                // throws a NullPointerException on an odd sum instead of returning it.
                String query = ((String) out[0]).intern();
                int check = callRound + 67;
                callParity = check % 128;
                if (check % 2 != 0) {
                    throw null;
                }
                return query;
            }

            // Same running-difference scheme as the other name builders. It starts at seed * 6 +
            // 108, builds count * 3 + 1 bytes, and begins reading at 4 - start * 4.
            private static String decodeDeleteName(int start, byte count, int seed) {
                int last = count * 3;
                int value = seed * 6 + 108;
                byte[] key = decodeKey;
                int position = 4 - start * 4;
                byte[] bytes = new byte[last + 1];
                int index = -1;
                if (key == null) {
                    int previous = position;
                    position++;
                    value = previous + -last;
                }
                while (true) {
                    index++;
                    bytes[index] = (byte) value;
                    if (index == last) {
                        return new String(bytes, 0);
                    }
                    byte step = key[position];
                    position++;
                    value += -step;
                }
            }

            // As in the update adapter, the offset assigned here is not read by this class's own
            // decode code.
            static void initDecodeKeys() {
                decodeKey = new byte[]{};
                decodeOffset = 236;
            }
        };
    }

    /**
     * Room asks each DAO for the type converters it needs. This implementation needs none, so an
     * empty list is returned unless the parity check throws first.
     */
    public static List<Class<?>> getRequiredConverters() {
        int check = callParity + 31;
        callRound = check % 128;
        if (check % 2 == 0) {
            Collections.emptyList();
            throw null;
        }
        return Collections.emptyList();
    }

    // Decodes an obfuscated string literal; the result is stored in out[0].
    private static void decodeString(String maskText, int[] params, boolean reverse, Object[] out) {
        // Turns a slice of encodedChars into a String in six stages: translate, slice, optional
        // mask mixing, rotate, optional reverse and optional subtraction. The order matters,
        // because each stage works on the output of the one before.
        try {
            Object maskSource = maskText;
            if (maskText != null) {
                decodeRound = (decodeParity + 37) % 128;
                // getBytes with a charset name throws UnsupportedEncodingException for an unknown
                // name. That failure leaves through the outer catch and sneakyThrow.
                maskSource = maskText.getBytes("");
            }
            byte[] mask = (byte[]) maskSource;
            CharDecodeState state = new CharDecodeState();
            // params must hold four ints in this order: slice offset, slice length, subtraction
            // amount and rotation count.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = encodedChars;
            Throwable error;
            decode: {
                // Every char of the source table is passed through a reflective int-to-char step
                // before slicing, so the whole table is translated even when only a short slice is
                // needed.
                if (source != null) {
                    int check = decodeParity + 67;
                    decodeRound = check % 128;
                    int sourceLength;
                    char[] translated;
                    if (check % 2 == 0) {
                        sourceLength = source.length;
                        translated = new char[sourceLength];
                    } else {
                        sourceLength = source.length;
                        translated = new char[sourceLength];
                    }
                    for (int i = 0; i < sourceLength; i++) {
                        char c = source[i];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            Map methodCache = CommonConfigBuilder.methodCache;
                            Object method = methodCache.get(-988135443);
                            if (method == null) {
                                Class type = (Class) CommonConfigBuilder.resolveClass(79 - (KeyEvent.getMaxKeyCode() >> 16),
                                        (char) (Color.argb(0, 0, 0, 0) + 11005), 1579 - Color.blue(0));
                                byte b = (byte) 0;
                                byte b1 = (byte) (b - 1);
                                method = type.getMethod(decodeText(b, b1, (byte) (b1 + 1)), int.class);
                                methodCache.put(-988135443, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                        translated[i] = charValue;
                    }
                    source = translated;
                }
                char[] chars = new char[length];
                // The slice needs offset + length to fit inside the translated table. Otherwise
                // arraycopy throws IndexOutOfBoundsException.
                System.arraycopy(source, offset, chars, 0, length);
                // With a mask, each char is combined with the previous output char, starting from
                // '\0'. mask[index] == 1 chooses one reflective two-int function, and any other
                // byte chooses the other.
                if (mask != null) {
                    decodeParity = (decodeRound + 79) % 128;
                    char[] mixed = new char[length];
                    state.index = 0;
                    char previous = '\0';
                    while (true) {
                        int index = state.index;
                        if (index >= length) {
                            break;
                        }
                        if (mask[index] == 1) {
                            char current = chars[index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Map methodCache = CommonConfigBuilder.methodCache;
                                Object method = methodCache.get(-1513621233);
                                if (method == null) {
                                    int classId = -16777142 - Color.rgb(0, 0, 0);
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    Class type = (Class) CommonConfigBuilder.resolveClass(classId,
                                            (char) (30966 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                            371 - Color.green(0));
                                    Class[] parameterTypes = new Class[2];
                                    parameterTypes[1] = parameterTypes[0] = int.class;
                                    method = type.getMethod("", parameterTypes);
                                    methodCache.put(-1513621233, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            mixed[index] = charValue;
                        } else {
                            char current = chars[index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Map methodCache = CommonConfigBuilder.methodCache;
                                Object method = methodCache.get(-152933715);
                                if (method == null) {
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    Class type = (Class) CommonConfigBuilder.resolveClass(40
                                            - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                            (char) (View.combineMeasuredStates(0, 0) + 17520),
                                            1993 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                                    byte b = (byte) 0;
                                    String name = decodeText(b, (byte) (b - 1), (byte) decodeKey.length);
                                    Class[] parameterTypes = new Class[2];
                                    parameterTypes[1] = parameterTypes[0] = int.class;
                                    method = type.getMethod(name, parameterTypes);
                                    methodCache.put(-152933715, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            mixed[index] = charValue;
                        }
                        // The output char just produced becomes the previous input for the next
                        // position. This chains the whole slice, so the chars cannot be decoded
                        // independently.
                        previous = mixed[state.index];
                        // The index moves forward only through this reflective call on the state.
                        // The mask loop stops once state.index reaches length.
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Map methodCache = CommonConfigBuilder.methodCache;
                            Object method = methodCache.get(656832001);
                            if (method == null) {
                                Class type = (Class) CommonConfigBuilder.resolveClass((ViewConfiguration.getEdgeSlop()
                                        >> 16) + 43, (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 48504),
                                        2072 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                                byte b = (byte) 0;
                                byte b1 = (byte) (b - 1);
                                method = type.getMethod(decodeText(b, b1, (byte) -b1), Object.class, Object.class);
                                methodCache.put(656832001, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                        decodeRound = (decodeParity + 83) % 128;
                    }
                    chars = mixed;
                }
                int index;
                // A positive rotation moves the first rotation chars to the end. For example, with
                // length 5 and rotation 2, abcde becomes cdeab: copy[0..2) goes to chars[3..5) and
                // copy[2..5) goes to chars[0..3).
                if (rotation > 0) {
                    char[] copy = new char[length];
                    index = 0;
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                } else {
                    index = 0;
                }
                // Reversal writes chars[length - 1 - i] into slot i, so abc becomes cba. It runs
                // after rotation, so the two steps cannot be swapped.
                if (reverse) {
                    char[] reversed = new char[length];
                    while (true) {
                        state.index = index;
                        index = state.index;
                        if (index >= length) {
                            break;
                        }
                        reversed[index] = chars[length - index - 1];
                        index++;
                    }
                    chars = reversed;
                }
                // A positive params[2] lowers the chars by that amount. The parity of check picks
                // whether the loop starts at position 0 or position 1.
                if (shift > 0) {
                    int check = decodeParity + 35;
                    decodeRound = check % 128;
                    int position;
                    if (check % 2 == 0) {
                        position = 1;
                    } else {
                        position = 0;
                    }
                    while (true) {
                        state.index = position;
                        position = state.index;
                        if (position >= length) {
                            break;
                        }
                        int check2 = decodeParity + 55;
                        decodeRound = check2 % 128;
                        if (check2 % 2 == 0) {
                            chars[position] /= params[2];
                            position >>= 1;
                            continue;
                        }
                        // On this path each char is lowered by params[2] and the loop moves to the
                        // next position. For example, 'd' with an amount of 3 becomes 'a'.
                        chars[position] -= params[2];
                        position++;
                    }
                }
                // The finished chars are placed in out[0]. The callers intern them before
                // comparing or returning.
                out[0] = new String(chars);
                return;
            }
            // Reached only when a reflective step failed. The wrapped cause, when there is one, is
            // rethrown in place of the reflection wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Ignores key, check and hash and forwards args to upsertCompletable. The caller must put the
     * DAO at args[0] and the entity at args[1].
     */
    public static Object dispatch(Object[] args, int key, int check, int hash) {
        return upsertCompletable(args);
    }

    /**
     * Builds a Completable that applies the update adapter to one entity inside a transaction.
     * Nothing touches the database until the Completable is subscribed, and each subscription runs
     * the update again.
     */
    private static Object upsertCompletable(Object[] args) {
        FaceMatchDao_Impl impl = (FaceMatchDao_Impl) args[0];
        FaceMatchEntity entity = (FaceMatchEntity) args[1];
        Completable completable = Completable.fromCallable(new Callable() {
            private static int callRound = 1;
            private static int callParity;

            // setTransactionSuccessful is reached only when handle returns, so an exception leaves
            // the transaction unmarked and endTransaction in the finally block rolls it back.
            private Void updateEntity() throws Exception {
                callParity = (callRound + 57) % 128;
                impl.__db.beginTransaction();
                try {
                    impl.__updateAdapterOfFaceMatchEntity.handle(entity);
                    impl.__db.setTransactionSuccessful();
                } finally {
                    impl.__db.endTransaction();
                }
                callParity = (callRound + 105) % 128;
                return null;
            }

            @Override
            public Object call() throws Exception {
                callParity = (callRound + 21) % 128;
                Void result = updateEntity();
                callParity = (callRound + 47) % 128;
                return result;
            }
        });
        // The parity check runs after the Completable is built but before it is returned. An odd
        // sum throws a NullPointerException to the caller of updateFaceMatch.
        int check = callRound + 55;
        callParity = check % 128;
        if (check % 2 != 0) {
            throw null;
        }
        return completable;
    }

    /**
     * Returns a Completable that deletes every row through the shared statement. The statement is
     * acquired and released within each subscription, so separate subscriptions each execute it
     * again.
     */
    @Override
    public final Completable deleteAll() {
        FaceMatchDao_Impl dao = this;
        Completable completable = Completable.fromCallable(new Callable() {
            private static int callParity;
            private static int callRound = 1;

            private Void deleteAllRows() throws Exception {
                callRound = (callParity + 23) % 128;
                // The shared statement is acquired before the transaction begins and released in
                // the finally block after the transaction ends. This returns it to Room for reuse
                // even when the delete throws.
                SupportSQLiteStatement statement = dao.__preparedStmtOfDeleteAll.acquire();
                dao.__db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    dao.__db.setTransactionSuccessful();
                } finally {
                    dao.__db.endTransaction();
                    dao.__preparedStmtOfDeleteAll.release(statement);
                }
                int check = callParity + 5;
                callRound = check % 128;
                if (check % 2 == 0) {
                    // When check is even, the division by zero raises ArithmeticException after
                    // the delete has been committed, so the Completable reports an error even
                    // though the rows are gone.
                    int trap = 97 / 0;
                }
                return null;
            }

            @Override
            public Object call() throws Exception {
                callParity = (callRound + 121) % 128;
                Void result = deleteAllRows();
                int check = callParity + 31;
                callRound = check % 128;
                if (check % 2 == 0) {
                    throw null;
                }
                return result;
            }
        });
        // Stepping callRound here has no effect on the Completable, which is returned as built.
        callRound = (callParity + 61) % 128;
        return completable;
    }

    /**
     * Decodes the SELECT text, binds the id as its single argument and wraps the read in a Maybe.
     * A missing row makes readEntity return null, which Maybe.fromCallable signals as an empty
     * completion rather than an error.
     */
    @Override
    public final Maybe<FaceMatchEntity> getFaceMatchById(long faceMatchId) {
        int[] params = {};
        Object[] out = new Object[1];
        decodeString("",
                params, false, out);
        // The query is acquired with room for one argument, and the id is bound to it at once. The
        // bound query is then captured by the callable and reused on every subscription.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(((String) out[0]).intern(), 1);
        query.bindLong(1, faceMatchId);
        FaceMatchDao_Impl dao = this;
        Maybe maybe = Maybe.fromCallable(new Callable() {
            private static byte[] decodeKey = null;
            private static int decodeOffset = 0;
            private static int decodeParity;
            private static int decodeRound;
            private static int callParity;
            private static int callRound;
            private static char[] encodedChars;
            private static long keyLong;

            static {
                initDecodeKeys();
                decodeParity = 0;
                decodeRound = 1;
                callParity = 0;
                callRound = 1;
                encodedChars = new char[]{};
                keyLong = -3980748734997383631L;
            }

            // Decodes a column name; the result is stored in out[0].
            private static void decodeColumnName(char seed, int start, int length, Object[] out) {
                // Builds a column name in two passes over the same state. The first pass turns
                // each encodedChars entry into a long through two reflective steps, and the second
                // pass narrows the longs to chars. The state index is reset to 0 between the
                // passes.
                try {
                    LongDecodeState state = new LongDecodeState();
                    long[] decodedValues = new long[length];
                    state.index = 0;
                    Throwable error;
                    while (true) {
                        // Once the first pass has filled all length values, control drops into the
                        // second pass. That pass returns the name through out[0] when it reaches
                        // length.
                        int position = state.index;
                        if (position >= length) {
                            char[] chars = new char[length];
                            state.index = 0;
                            decodeParity = (decodeRound + 63) % 128;
                            while (true) {
                                int current = state.index;
                                if (current >= length) {
                                    out[0] = new String(chars);
                                    return;
                                }
                                decodeParity = (decodeRound + 111) % 128;
                                chars[current] = (char) (int) decodedValues[current];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = state;
                                    args[0] = state;
                                    Map methodCache = CommonConfigBuilder.methodCache;
                                    Object method = methodCache.get(-889968282);
                                    if (method == null) {
                                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                        int classId = 40 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                                        char classKey = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 17520);
                                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                        Class type = (Class) CommonConfigBuilder.resolveClass(classId, classKey,
                                                1994 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                                        byte b = (byte) 0;
                                        byte b1 = (byte) b;
                                        method = type.getMethod(decodeQueryName(b, b1, (byte) (b1 + 3)), Object.class, Object.class);
                                        methodCache.put(-889968282, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break;
                                }
                            }
                            break;
                        }
                        // Reads from encodedChars at start + position, so start selects which
                        // stretch of the shared table this column name comes from.
                        char encoded = encodedChars[start + position];
                        Map methodCache;
                        Long decoded;
                        try {
                            Object[] args = {(int) encoded};
                            methodCache = CommonConfigBuilder.methodCache;
                            Object method = methodCache.get(276083759);
                            if (method == null) {
                                int classId = (ViewConfiguration.getFadingEdgeLength() >> 16) + 48;
                                char classKey = (char) View.MeasureSpec.getMode(0);
                                float minVolume = AudioTrack.getMinVolume();
                                Class type = (Class) CommonConfigBuilder.resolveClass(classId, classKey,
                                        (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 2532);
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                method = type.getMethod(decodeQueryName(b, b1, (byte) b1), int.class);
                                methodCache.put(276083759, method);
                            }
                            // The int-to-Long step yields the raw value that the four-argument
                            // step then combines with the position, keyLong and the seed.
                            decoded = (Long) ((Method) method).invoke(null, args);
                            decoded.longValue();
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                        // The position is passed as a long, so the decoded value depends on its
                        // place in the name as well as on its encoded char.
                        long index = state.index;
                        long keyValue = keyLong;
                        long longValue;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) seed;
                            args[2] = keyValue;
                            args[1] = index;
                            args[0] = decoded;
                            Object method = methodCache.get(-408333954);
                            if (method == null) {
                                Class type = (Class) CommonConfigBuilder.resolveClass(49 - TextUtils.indexOf("", '0'),
                                        (char) (Color.rgb(0, 0, 0) + 16777216),
                                        (ViewConfiguration.getWindowTouchSlop() >> 8) + 3217);
                                byte b = (byte) 0;
                                String name = decodeQueryName(b, (byte) b, (byte) decodeKey[3]);
                                Class[] parameterTypes = new Class[4];
                                Class<Long> longType = long.class;
                                parameterTypes[0] = longType;
                                parameterTypes[1] = longType;
                                parameterTypes[2] = longType;
                                parameterTypes[3] = int.class;
                                method = type.getMethod(name, parameterTypes);
                                methodCache.put(-408333954, method);
                            }
                            longValue = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                        decodedValues[position] = longValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            // The index-advancing step uses the same cache key in both passes, so
                            // the first pass to run fills the entry for the second.
                            Object method = methodCache.get(-889968282);
                            if (method == null) {
                                Class type = (Class) CommonConfigBuilder.resolveClass(android.os.Process.getGidForName("") + 40,
                                        (char) (View.combineMeasuredStates(0, 0) + 17520),
                                        1993 - View.resolveSizeAndState(0, 0, 0));
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                method = type.getMethod(decodeQueryName(b, b1, (byte) (b1 + 3)), Object.class, Object.class);
                                methodCache.put(-889968282, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable thrown) {
                            error = thrown;
                        }
                        break;
                    }
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                } catch (Throwable thrown) {
                    throw FaceMatchDao_Impl.sneakyThrow(thrown);
                }
            }

            // Runs the bound query, finds the four columns by decoded name, and builds a
            // FaceMatchEntity from the first row only. It returns null when there is no row, and
            // the cursor is closed on every path.
            private FaceMatchEntity readEntity() throws Exception {
                try {
                    RoomDatabase database = dao.__db;
                    RoomSQLiteQuery roomQuery = query;
                    FaceMatchEntity entity = null;
                    // DBUtil.query is called with copying disabled and no cancellation signal, so
                    // the cursor reads straight from the database.
                    Cursor cursor = DBUtil.query(database, roomQuery, false, null);
                    read: {
                        int idColumn;
                        int typeColumn;
                        int firstFlagColumn;
                        int secondFlagColumn;
                        Throwable failure;
                        try {
                            // Each column name is decoded from its own start and length within
                            // encodedChars and its own seed. The four calls must keep their
                            // arguments paired with the getColumnIndexOrThrow they feed.
                            char seed = (char) (8474 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                            int start = TextUtils.indexOf("", "", 0);
                            int length = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 2;
                            Object[] out1 = new Object[1];
                            decodeColumnName(seed, start, length, out1);
                            // getColumnIndexOrThrow fails with IllegalArgumentException when the
                            // decoded name is not in the result, which surfaces as the Maybe's
                            // error.
                            idColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) out1[0]).intern());
                            char seed2 = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                            int start2 = 1 - TextUtils.lastIndexOf("", '0');
                            int length2 = 10 - TextUtils.getOffsetAfter("", 0);
                            Object[] out2 = new Object[1];
                            decodeColumnName(seed2, start2, length2, out2);
                            typeColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) out2[0]).intern());
                            char seed3 = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                            int start3 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 12;
                            int length3 = 12 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                            Object[] out3 = new Object[1];
                            decodeColumnName(seed3, start3, length3, out3);
                            firstFlagColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) out3[0]).intern());
                            char seed4 = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 21694);
                            int start4 = (ViewConfiguration.getLongPressTimeout() >> 16) + 24;
                            int length4 = 8 - android.os.Process.getGidForName("");
                            Object[] out4 = new Object[1];
                            decodeColumnName(seed4, start4, length4, out4);
                            secondFlagColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) out4[0]).intern());
                            // An empty result skips the row reading. The cursor is closed below
                            // and the method returns the null entity.
                            if (!cursor.moveToFirst()) {
                                break read;
                            }
                        } catch (Throwable thrown) {
                            failure = thrown;
                            cursor.close();
                            throw failure;
                        }
                        // The parity of check selects between two copies of the row read. The even
                        // copy divides by zero after reading the first flag and raises
                        // ArithmeticException.
                        int check = callParity + 61;
                        callRound = check % 128;
                        int parity = check % 2;
                        FaceMatch.MatchType type;
                        boolean firstFlag;
                        long id;
                        boolean secondFlag;
                        flags: {
                            try {
                                if (parity == 0) {
                                    id = cursor.getLong(idColumn);
                                    type = FaceMatchDao_Impl.matchTypeFromName(cursor.getString(typeColumn));
                                    int firstValue = cursor.getInt(firstFlagColumn);
                                    int trap = 20 / 0;
                                    if (firstValue == 0) {
                                        firstFlag = false;
                                    } else {
                                        firstFlag = true;
                                    }
                                } else {
                                    id = cursor.getLong(idColumn);
                                    type = FaceMatchDao_Impl.matchTypeFromName(cursor.getString(typeColumn));
                                    // SQLite integers are mapped back to booleans with zero
                                    // meaning false and any other value true, matching the 1 and 0
                                    // the adapters bind.
                                    if (cursor.getInt(firstFlagColumn) == 0) {
                                        firstFlag = false;
                                    } else {
                                        firstFlag = true;
                                    }
                                }
                                if (cursor.getInt(secondFlagColumn) == 0) {
                                    secondFlag = false;
                                    break flags;
                                }
                            } catch (Throwable thrown) {
                                failure = thrown;
                                cursor.close();
                                throw failure;
                            }
                            callRound = (callParity + 117) % 128;
                            secondFlag = true;
                        }
                        try {
                            // The entity is built from the four column values. A throwing
                            // constructor closes the cursor before the failure is rethrown.
                            entity = new FaceMatchEntity(id, type, firstFlag, secondFlag);
                            break read;
                        } catch (Throwable thrown) {
                            failure = thrown;
                        }
                        cursor.close();
                        throw failure;
                    }
                    // Both the empty-result path and the found-row path close the cursor here, and
                    // then entity, null or filled, is returned.
                    cursor.close();
                    return entity;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            // The parity of check is taken before the read. When it is even, the query still runs
            // and the method then throws a NullPointerException instead of returning the row.
            @Override
            public Object call() throws Exception {
                int check = callParity + 89;
                callRound = check % 128;
                if (check % 2 == 0) {
                    readEntity();
                    throw null;
                }
                FaceMatchEntity entity = readEntity();
                callRound = (callParity + 33) % 128;
                return entity;
            }

            // The bound query goes back to Room's pool only when this callable is finalized, so
            // the same query object stays bound for every subscription until then.
            @Override
            protected void finalize() {
                int check = callParity + 29;
                callRound = check % 128;
                if (check % 2 == 0) {
                    query.release();
                    throw null;
                }
                query.release();
                int check2 = callRound + 45;
                callParity = check2 % 128;
                if (check2 % 2 != 0) {
                    throw null;
                }
            }

            // Same running-difference name builder as the others, with value starting at seed +
            // 97, count * 2 + 1 bytes, and reading from 4 - start * 3.
            private static String decodeQueryName(int start, short count, int seed) {
                int position = 4 - start * 3;
                byte[] key = decodeKey;
                int value = seed + 97;
                int last = count * 2;
                byte[] bytes = new byte[last + 1];
                int index;
                if (key == null) {
                    int next = position;
                    next++;
                    index = 0;
                    value = -position + last;
                    position = next;
                } else {
                    index = 0;
                }
                while (true) {
                    bytes[index] = (byte) value;
                    int next = index + 1;
                    if (index == last) {
                        return new String(bytes, 0);
                    }
                    byte step = key[position];
                    position++;
                    index = next;
                    value = -step + value;
                }
            }

            // Assigns this callable's own key table. Its static block calls it before encodedChars
            // and keyLong are set, and those fields do not depend on it.
            static void initDecodeKeys() {
                decodeKey = new byte[]{};
                decodeOffset = 19;
            }

            // The cast to T is unchecked and erased, so any throwable leaves unchanged. The
            // RuntimeException return type only lets callers write throw sneakyThrow(t).
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
        // The counter check runs before the Maybe is returned. An even sum throws a
        // NullPointerException to the caller instead.
        int check = callParity + 63;
        callRound = check % 128;
        if (check % 2 == 0) {
            throw null;
        }
        return maybe;
    }

    /**
     * Returns a Single that inserts the entity inside a transaction and emits the new row id. The
     * insert runs on each subscription, so subscribing twice inserts twice.
     */
    @Override
    public final Single<Long> insertFaceMatch(FaceMatchEntity faceMatch) {
        FaceMatchDao_Impl dao = this;
        Single single = Single.fromCallable(new Callable() {
            private static int callParity;
            private static int callRound = 1;

            private Long insertEntity() throws Exception {
                callParity = (callRound + 75) % 128;
                dao.__db.beginTransaction();
                Long id;
                try {
                    // insertAndReturnId yields the row id that SQLite assigns. The id is kept in a
                    // local variable so the finally block can end the transaction before it is
                    // returned.
                    long insertAndReturnId = dao.__insertionAdapterOfFaceMatchEntity.insertAndReturnId(faceMatch);
                    dao.__db.setTransactionSuccessful();
                    id = insertAndReturnId;
                } finally {
                    // endTransaction commits only if setTransactionSuccessful was reached. A
                    // failed insert is rolled back and its exception becomes the Single's error.
                    dao.__db.endTransaction();
                }
                callParity = (callRound + 71) % 128;
                return id;
            }

            @Override
            public Object call() throws Exception {
                callRound = (callParity + 123) % 128;
                Long id = insertEntity();
                callParity = (callRound + 75) % 128;
                return id;
            }
        });
        callRound = (callParity + 93) % 128;
        return single;
    }

    /**
     * Routes through dispatch, which uses only the argument array. The integer key, check and
     * identity hash are passed but ignored.
     */
    @Override
    public final Completable updateFaceMatch(FaceMatchEntity faceMatch) {
        return (Completable) dispatch(new Object[]{this, faceMatch}, -2026347338, 2026347338,
                System.identityHashCode(this));
    }

    /**
     * Maps stored text back to an enum, and null text gives null. A hash hit must also pass an
     * equals check against the decoded label, so a different string with the same hash still falls
     * through to the error.
     */
    static FaceMatch.MatchType matchTypeFromName(String name) {
        int check = (callParity + 47) % 128;
        callRound = check;
        if (name == null) {
            check += 23;
            callParity = check % 128;
            return null;
        }
        // Each hash value leads to one label comparison: 307608844 gives ID_SELFIE, 1544010396
        // gives NFC_SELFIE, and 298133775 gives NFC_3_WAY. The last one decodes with reverse set,
        // as matchTypeName does for that type.
        int hashCode = name.hashCode();
        int match;
        if (hashCode != 298133775) {
            if (hashCode != 307608844) {
                if (hashCode == 1544010396) {
                    int[] params = {};
                    Object[] out = new Object[1];
                    decodeString("", params, false, out);
                    if (name.equals(((String) out[0]).intern())) {
                        match = 1;
                    } else {
                        match = -1;
                    }
                } else {
                    match = -1;
                }
            } else {
                int[] params = {};
                Object[] out = new Object[1];
                decodeString("", params, false, out);
                if (name.equals(((String) out[0]).intern())) {
                    match = 0;
                } else {
                    match = -1;
                }
            }
        } else {
            int[] params = {};
            Object[] out = new Object[1];
            decodeString("", params, true, out);
            if (name.equals(((String) out[0]).intern())) {
                match = 2;
            } else {
                match = -1;
            }
        }
        // match is 0, 1 or 2 for a known label and -1 for anything else, and -1 falls through to
        // the exception.
        if (match != 0) {
            if (match != 1) {
                if (match == 2) {
                    return FaceMatch.MatchType.NFC_3_WAY;
                }
                // Unknown text fails with IllegalArgumentException, whose message is a decoded
                // prefix followed by the offending text. A stored value outside the three labels
                // therefore fails the whole read.
                StringBuilder builder = new StringBuilder();
                int[] params = {};
                Object[] out = new Object[1];
                decodeString("",
                        params, true, out);
                String message = builder.append(((String) out[0]).intern()).append(name).toString();
                throw new IllegalArgumentException(message);
            }
            return FaceMatch.MatchType.NFC_SELFIE;
        }
        return FaceMatch.MatchType.ID_SELFIE;
    }

    /**
     * Maps an enum to the text the adapters bind. A null type gives null, unless the parity check
     * throws first.
     */
    static String matchTypeName(FaceMatch.MatchType type) {
        int check = (callRound + 101) % 128;
        callParity = check;
        // The null check must come before the switch, because switching on a null enum throws
        // NullPointerException.
        if (type == null) {
            check += 39;
            callRound = check % 128;
            if (check % 2 == 0) {
                throw null;
            }
            return null;
        }
        switch (type) {
            case ID_SELFIE:
                {
                    int[] params = {};
                    Object[] out = new Object[1];
                    decodeString("", params, false, out);
                    return ((String) out[0]).intern();
                }
            case NFC_SELFIE:
                {
                    int[] params = {};
                    Object[] out = new Object[1];
                    decodeString("", params, false, out);
                    return ((String) out[0]).intern();
                }
            // The reverse flag pairs with the 298133775 branch of matchTypeFromName, so both
            // directions produce and compare the same label.
            case NFC_3_WAY:
                {
                    int[] params = {};
                    Object[] out = new Object[1];
                    decodeString("", params, true, out);
                    return ((String) out[0]).intern();
                }
            // Reached only if the enum gains a constant without a case here. It throws
            // IllegalArgumentException naming the type.
            default:
                {
                    StringBuilder builder = new StringBuilder();
                    int[] params = {};
                    Object[] out = new Object[1];
                    decodeString("",
                            params, false, out);
                    String message = builder.append(((String) out[0]).intern()).append(type).toString();
                    throw new IllegalArgumentException(message);
                }
        }
    }

    /**
     * Builds a method name for decodeString from decodeKey. It subtracts one key byte per step,
     * starts from 111 - seed, and produces 1 - count * 3 bytes.
     */
    private static String decodeText(int count, byte start, short seed) {
        int value = 111 - seed;
        byte[] key = decodeKey;
        int length = 1 - count * 3;
        int position = start + 4;
        byte[] bytes = new byte[length];
        int index;
        // Without a key table, the start value is shifted by the read position. Any name longer
        // than one byte would still read key and fail.
        if (key == null) {
            index = 0;
            value = -position + value;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            if (++index == length) {
                return new String(bytes, 0);
            }
            position++;
            value = -key[position] + value;
        }
    }

    /**
     * Called from the static block before encodedChars and the counters are set. decodeOffset is
     * assigned here but not read by the outer class's code.
     */
    static void initDecodeKeys() {
        decodeKey = new byte[]{};
        decodeOffset = 132;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
