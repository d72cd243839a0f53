/*
 * Declares an abstract Room database with three DAO accessors and two schema migrations to version
 * 4, one from version 2 and one from version 3. Each migration builds its SQL statements at run
 * time: a private helper turns encoded input into a string, and each result is passed to
 * SupportSQLiteDatabase.execSQL in turn. The helpers find static methods by reflection through
 * CommonConfigBuilder.resolveClass and store them in the shared CommonConfigBuilder.methodCache
 * map under fixed integer keys, so a later call with the same key reuses the stored Method. Any
 * throwable raised while building or running statements leaves migrate through sneakyThrow
 * unchanged, so Room sees the original exception.
 */
package com.telrofen.welcome_sdk.data.local.db;

import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.DecodeCursor;
import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.data.local.db.dao.FaceInfoDao;
import com.telrofen.welcome_sdk.data.local.db.dao.FeatureConfigDao;
import com.telrofen.welcome_sdk.data.local.db.dao.TemplateModelDao;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Room generates the concrete subclass, which supplies the DAO implementations; the static
 * initializer below builds both migrations when the class is first loaded.
 */
public abstract class WelcomeDatabase extends RoomDatabase {
    /**
     * Never assigned in the shown code, so it keeps its default of 0 when the static initializer
     * reads it at its end.
     */
    private static int initStepA;
    /**
     * Assigned once in the static initializer; the field is public and not final, so other code
     * can replace it after class loading.
     */
    public static Migration MIGRATION_2_4;
    public static Migration MIGRATION_3_4;
    /**
     * Set to 1 at the start of the static initializer and recomputed modulo 128 at its end; no
     * output here depends on it.
     */
    private static int initStepB;

    /**
     * Room implements these abstract accessors in the generated subclass.
     */
    public abstract TemplateModelDao templateModelDao();

    public abstract FaceInfoDao faceInfoDao();

    public abstract FeatureConfigDao featureConfigDao();

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable throwable) throws T {
        // The cast to T is erased at run time, so no ClassCastException occurs and the throwable
        // escapes as is; the method never returns normally, which lets callers write "throw
        // sneakyThrow(th)" to satisfy the compiler.
        throw (T) throwable;
    }

    static {
        initStepB = 1;
        // Migration from schema 2 straight to 4; migrate runs three generated statements in a
        // fixed order.
        MIGRATION_2_4 = new Migration(2, 4) {
            private static byte[] keyBytes = null;
            private static int keyOffset = 0;
            private static int decodeStepA;
            private static int decodeStepB;
            private static int migrateStepA;
            private static int migrateStepB;
            // Character table indexed by decodeText; when it is non-null, each entry is first
            // passed through a reflective int-to-char method.
            private static char[] alphabet;
            // Passed to a reflective int-to-int method whose result, delta, is subtracted from
            // every output character.
            private static int cipherSeed;
            // Together with useBytes, selects which input decodeText reads; useBytes is tested
            // first, and its branch returns, so while it is true the char and code branches are
            // not reached.
            private static boolean useChars;
            private static boolean useBytes;

            static {
                // Must run first, because decodeKey reads keyBytes and the lookups in decodeText
                // call decodeKey.
                initKeys();
                decodeStepA = 0;
                decodeStepB = 1;
                migrateStepA = 0;
                migrateStepB = 1;
                alphabet = new char[]{};
                cipherSeed = 1317680156;
                useChars = true;
                useBytes = true;
            }

            static void initKeys() {
                keyBytes = new byte[]{};
                keyOffset = 75;
            }

            // Builds a reflective method name from the key bytes.
            private static String decodeKey(byte startByte, byte lengthByte, int seed) {
                int value = 121 - seed;
                byte[] key = keyBytes;
                int position = startByte + 4;
                int last = lengthByte * 4;
                byte[] out = new byte[last + 1];
                int index = 0;
                // With no key, the start value comes from the positions instead of the seed.
                if (key == null) {
                    value = position - last;
                }
                while (true) {
                    out[index] = (byte) value;
                    int next = index + 1;
                    if (index == last) {
                        return new String(out, 0);
                    }
                    // position is advanced before the read, so the first key byte used sits at
                    // startByte + 5.
                    position++;
                    byte delta = key[position];
                    index = next;
                    value -= delta;
                }
            }

            // Decodes one of the given inputs and stores the text in result[0].
            private static void decodeText(String text, int[] codes, String bytesText, int shift, Object[] result) throws Throwable {
                // A null argument yields a null array; the branch that is taken dereferences its
                // array, so the caller must pass a non-null value for that input, as migrate does
                // for bytesText.
                byte[] bytes = bytesText != null ? bytesText.getBytes("") : null;
                char[] chars = text != null ? text.toCharArray() : null;
                DecodeCursor cursor = new DecodeCursor();
                char[] table = alphabet;
                if (table != null) {
                    // decodeStepA and decodeStepB are stepped modulo 128 throughout this method
                    // but never read for the output.
                    decodeStepB = (decodeStepA + 69) % 128;
                    int length = table.length;
                    char[] mapped = new char[length];
                    int index = 0;
                    while (index < length) {
                        decodeStepA = (decodeStepB + 27) % 128;
                        char c = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            // Looks up the int-to-char method once per cache key and stores it, so
                            // later calls skip resolveClass and getMethod.
                            Map cache = CommonConfigBuilder.methodCache;
                            Object method = cache.get(74796453);
                            if (method == null) {
                                // Each argument is a fixed number written as a platform call that
                                // yields zero here: the mirror of '0' is '0', makeMeasureSpec(0,
                                // 0) is 0, and getEdgeSlop() >> 16 is 0 for any slop below 65536,
                                // giving 41, 0 and 3611.
                                Class cls = (Class) CommonConfigBuilder.resolveClass(41 - (ViewConfiguration.getEdgeSlop() >> 16),
                                        (char) (48 - AndroidCharacter.getMirror('0')),
                                        3611 - View.MeasureSpec.makeMeasureSpec(0, 0));
                                byte start = (byte) -1;
                                byte count = (byte) (start + 1);
                                method = cls.getMethod(decodeKey(start, count, (byte) (count + 1)), int.class);
                                cache.put(74796453, method);
                            }
                            // Invoked with a null receiver, so the target must be static; the
                            // boxed result is unboxed to char.
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            // Reflection wraps exceptions from the target in
                            // InvocationTargetException; rethrowing the cause surfaces the
                            // target's own exception, and any other throwable is rethrown as is.
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        mapped[index] = charValue;
                        index++;
                        decodeStepA = (decodeStepB + 125) % 128;
                    }
                    // From here on the remapped table replaces the stored alphabet for this call
                    // only; the static field is left unchanged.
                    table = mapped;
                }
                int delta;
                try {
                    Object[] args = {cipherSeed};
                    Map cache = CommonConfigBuilder.methodCache;
                    Object method = cache.get(1504177578);
                    if (method == null) {
                        // Color.argb(0, 0, 0, 0) is 0, and the fraction of complex value 0 is 0.0,
                        // so its sign is 0; the class arguments are 67, 0 and 1926.
                        int classId = 67 - Color.argb(0, 0, 0, 0);
                        float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                        Class cls = (Class) CommonConfigBuilder.resolveClass(classId,
                                (char) (fraction > 0.0f ? 1 : (fraction == 0.0f ? 0 : -1)),
                                1926 - TextUtils.getOffsetAfter("", 0));
                        byte start = (byte) -1;
                        byte count = (byte) (start + 1);
                        method = cls.getMethod(decodeKey(start, count, (byte) (count + 2)), int.class);
                        cache.put(1504177578, method);
                    }
                    // Computed once per call and applied to every character produced below.
                    delta = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                if (useBytes) {
                    // Output has the input's length; cursor.length and cursor.index are shared
                    // with the reflective step method.
                    char[] out = new char[cursor.length = bytes.length];
                    cursor.index = 0;
                    while (true) {
                        int index = cursor.index;
                        int last = cursor.length;
                        // The loop never changes cursor.index itself; it ends only because the
                        // reflective call below, given the cursor twice, moves the index forward.
                        if (index >= last) {
                            result[0] = new String(out);
                            return;
                        }
                        last--;
                        // Reads the input back to front: with length 3, index 0 reads bytes[2] and
                        // index 2 reads bytes[0]; the byte plus shift selects a table entry, and
                        // delta is subtracted.
                        out[index] = (char) (table[bytes[last - index] + shift] - delta);
                        try {
                            Object[] args = {cursor, cursor};
                            Map cache = CommonConfigBuilder.methodCache;
                            // Same cache key as the char branch, so whichever branch resolves the
                            // step method first stores it for both.
                            Object method = cache.get(-1362111163);
                            if (method == null) {
                                int classId = View.MeasureSpec.makeMeasureSpec(0, 0) + 34;
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                Class cls = (Class) CommonConfigBuilder.resolveClass(classId,
                                        (char) (degrees > 0.0d ? 1 : (degrees == 0.0d ? 0 : -1)),
                                        2646 - TextUtils.getOffsetBefore("", 0));
                                byte start = (byte) -1;
                                byte count = (byte) (start + 1);
                                method = cls.getMethod(decodeKey(start, count, (byte) count), Object.class, Object.class);
                                cache.put(-1362111163, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                    }
                }
                if (useChars) {
                    decodeStepA = (decodeStepB + 89) % 128;
                    // Same reversed walk as the byte branch, but shift is subtracted from each
                    // char before the table lookup.
                    char[] out = new char[cursor.length = chars.length];
                    cursor.index = 0;
                    while (true) {
                        int index = cursor.index;
                        int last = cursor.length;
                        if (index >= last) {
                            result[0] = new String(out);
                            return;
                        }
                        last--;
                        out[index] = (char) (table[chars[last - index] - shift] - delta);
                        try {
                            Object[] args = {cursor, cursor};
                            Map cache = CommonConfigBuilder.methodCache;
                            Object method = cache.get(-1362111163);
                            if (method == null) {
                                Class cls = (Class) CommonConfigBuilder.resolveClass(34 - ExpandableListView.getPackedPositionType(0L),
                                        (char) View.MeasureSpec.makeMeasureSpec(0, 0),
                                        Color.blue(0) + 2646);
                                byte start = (byte) -1;
                                byte count = (byte) (start + 1);
                                method = cls.getMethod(decodeKey(start, count, (byte) count), Object.class, Object.class);
                                cache.put(-1362111163, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                    }
                }
                // Unlike the two branches above, this loop advances cursor.index itself and makes
                // no reflective call.
                char[] out = new char[cursor.length = codes.length];
                cursor.index = 0;
                while (true) {
                    int index = cursor.index;
                    int last = cursor.length;
                    if (index >= last) {
                        break;
                    }
                    last--;
                    // The code value minus shift indexes the table; with three codes, output
                    // position 0 comes from codes[2].
                    out[index] = (char) (table[codes[last - index] - shift] - delta);
                    index++;
                    cursor.index = index;
                }
                result[0] = new String(out);
            }

            @Override
            public void migrate(@NonNull SupportSQLiteDatabase handle) {
                // migrateStepA and migrateStepB are stepped modulo 128 but do not affect which
                // statements run.
                migrateStepB = (migrateStepA + 55) % 128;
                try {
                    // argb(0, 0, 0, 0) is 0, so the shift is 127.
                    int firstShift = Color.argb(0, 0, 0, 0) + 127;
                    Object[] first = new Object[1];
                    decodeText(null, null, "", firstShift, first);
                    // intern() returns the canonical instance of the same text, so the SQL passed
                    // to execSQL is unchanged.
                    handle.execSQL(((String) first[0]).intern());

                    // TextUtils.lastIndexOf on an empty string finds nothing and returns -1, so
                    // the shift is again 127.
                    int secondShift = 126 - TextUtils.lastIndexOf("", '0', 0);
                    Object[] second = new Object[1];
                    decodeText(null, null, "", secondShift, second);
                    handle.execSQL(((String) second[0]).intern());

                    // getKeyRepeatDelay() >> 16 is 0 for any delay below 65536, giving 127 once
                    // more.
                    int thirdShift = 127 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                    Object[] third = new Object[1];
                    decodeText(null, null, "", thirdShift, third);
                    // Statements run in order; if one throws, the later ones are not run and the
                    // exception propagates out of migrate.
                    handle.execSQL(((String) third[0]).intern());
                } catch (Throwable th) {
                    // Rethrown unchanged through sneakyThrow, so Room sees the original exception
                    // type rather than a wrapper.
                    throw WelcomeDatabase.<RuntimeException>sneakyThrow(th);
                }

                migrateStepB = (migrateStepA + 3) % 128;
            }
        };

        // Migration from schema 3 to 4; migrate runs two generated statements, the second outside
        // the try block.
        MIGRATION_3_4 = new Migration(3, 4) {
            private static byte[] keyBytes = null;
            private static int keyOffset = 0;
            private static int decodeStepA;
            private static int decodeStepB;
            private static int migrateStepA;
            private static int migrateStepB;
            // XORed with a second constant to form the mask applied to every value in decodeText.
            private static long cipherKey;

            static {
                initKeys();
                decodeStepA = 0;
                decodeStepB = 1;
                migrateStepA = 0;
                migrateStepB = 1;
                cipherKey = 6520510700451661360L;
            }

            static void initKeys() {
                keyBytes = new byte[]{};
                keyOffset = 132;
            }

            // Builds a reflective method name from the key bytes.
            private static String decodeKey(byte startByte, byte lengthByte, byte offsetByte) {
                // Produces lengthByte * 3 + 1 bytes: the first is startByte * 2 + 105, and each
                // later byte subtracts the next key byte, read after position is advanced; new
                // String(out, 0) keeps every char in 0 to 255.
                int value = startByte * 2 + 105;
                byte[] key = keyBytes;
                int last = lengthByte * 3;
                int position = 3 - offsetByte * 2;
                byte[] out = new byte[last + 1];
                int index = 0;
                if (key == null) {
                    // With no key, the start value is negated and offset by last.
                    value = -value + last;
                }
                while (true) {
                    out[index] = (byte) value;
                    position++;
                    if (index == last) {
                        return new String(out, 0);
                    }
                    index++;
                    value = -key[position] + value;
                }
            }

            // Decodes the given input with the given key and stores the text in result[0].
            private static void decodeText(String text, int key, Object[] result) throws Throwable {
                // decodeStepA is only ever set to 0 here, so next is 57; it is odd, and the method
                // continues past the throw.
                int step = decodeStepA;
                int next = step + 57;
                decodeStepB = next % 128;
                if (next % 2 == 0) {
                    throw null;
                }
                char[] chars;
                // A null text leaves chars null, and chars.length below would throw, so text must
                // be non-null, as migrate passes it.
                if (text != null) {
                    step += 27;
                    decodeStepB = step % 128;
                    chars = text.toCharArray();
                } else {
                    chars = null;
                }
                // Carries the key and the running index into the reflective calls, which read and
                // update it.
                DecodeState state = new DecodeState();
                state.key = key;
                int length = chars.length;
                long[] decoded = new long[length];
                state.index = 0;
                decodeStepB = (decodeStepA + 19) % 128;
                while (state.index < chars.length) {
                    int index = state.index;
                    decodeStepB = (decodeStepA + 117) % 128;
                    char c = chars[index];
                    Map cache;
                    long longValue;
                    try {
                        // Passes the char code and the state twice; the target returns a long for
                        // this position.
                        Object[] args = {(int) c, state, state};
                        cache = CommonConfigBuilder.methodCache;
                        Object method = cache.get(-889751658);
                        if (method == null) {
                            method = ((Class) CommonConfigBuilder.resolveClass((ViewConfiguration.getDoubleTapTimeout() >> 16) + 71,
                                    (char) TextUtils.getOffsetAfter("", 0), Color.blue(0)))
                                    .getMethod("", int.class, Object.class, Object.class);
                            cache.put(-889751658, method);
                        }
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    // The XOR of the two long constants is one fixed mask, applied to every
                    // decoded value.
                    decoded[index] = longValue ^ (cipherKey ^ 0x7924f04176545a52L);
                    try {
                        // Advances state.index; the loop never increments the index itself, so it
                        // ends only through this call.
                        Object[] args = {state, state};
                        Object method = cache.get(-693219838);
                        if (method == null) {
                            Class cls = (Class) CommonConfigBuilder.resolveClass(87 - TextUtils.getCapsMode("", 0, 0),
                                    (char) Gravity.getAbsoluteGravity(0, 0),
                                    (ViewConfiguration.getPressedStateDuration() >> 16) + 955);
                            byte start = keyBytes[1];
                            byte count = start;
                            method = cls.getMethod(decodeKey(start, count, count), Object.class, Object.class);
                            cache.put(-693219838, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                }
                char[] out = new char[length];
                state.index = 0;
                while (state.index < chars.length) {
                    int index = state.index;
                    // Narrowing keeps the low 16 bits of each long as the output char.
                    out[index] = (char) (int) decoded[index];
                    try {
                        Object[] args = {state, state};
                        Map cache = CommonConfigBuilder.methodCache;
                        // Reuses the step method cached under the same key in the first loop, so
                        // only one resolveClass call is normally made for it.
                        Object method = cache.get(-693219838);
                        if (method == null) {
                            Class cls = (Class) CommonConfigBuilder.resolveClass(View.MeasureSpec.makeMeasureSpec(0, 0) + 87,
                                    (char) (ViewConfiguration.getTapTimeout() >> 16),
                                    955 - ExpandableListView.getPackedPositionType(0L));
                            byte start = keyBytes[1];
                            byte count = start;
                            method = cls.getMethod(decodeKey(start, count, count), Object.class, Object.class);
                            cache.put(-693219838, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                }
                result[0] = new String(out);
            }

            @Override
            public void migrate(@NonNull SupportSQLiteDatabase handle) {
                // migrateStepA is only ever set to 0, so value is 107; it is odd, and the else
                // branch runs.
                int value = migrateStepA + 107;
                migrateStepB = value % 128;
                Object statement;
                try {
                    if (value % 2 == 0) {
                        int firstKey = 3851 - (ViewConfiguration.getPressedStateDuration() + 98);
                        Object[] first = new Object[1];
                        decodeText("", firstKey, first);
                        handle.execSQL(((String) first[0]).intern());
                        float fraction = TypedValue.complexToFraction(1, 1.0f, 1.0f);
                        int secondKey = 46199 / (fraction > 1.0f ? 1 : (fraction == 1.0f ? 0 : -1));
                        Object[] second = new Object[1];
                        decodeText("", secondKey, second);
                        statement = second[0];
                    } else {
                        // getPressedStateDuration() >> 16 is 0 for any duration below 65536, so
                        // the first key is 22807.
                        int firstKey = 22807 - (ViewConfiguration.getPressedStateDuration() >> 16);
                        Object[] first = new Object[1];
                        decodeText("", firstKey, first);
                        handle.execSQL(((String) first[0]).intern());
                        // The fraction of complex value 0 is 0.0, its sign is 0, so the second key
                        // is 46199.
                        float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                        int secondKey = (fraction > 0.0f ? 1 : (fraction == 0.0f ? 0 : -1)) + 46199;
                        Object[] second = new Object[1];
                        decodeText("", secondKey, second);
                        // Only the text of the second statement is kept here; it is executed after
                        // the try block.
                        statement = second[0];
                    }
                } catch (Throwable th) {
                    // Rethrows the original throwable unchanged, so a failure while building or
                    // running the first statement reaches Room as is.
                    throw WelcomeDatabase.<RuntimeException>sneakyThrow(th);
                }
                // Runs outside the try, so an exception from this statement propagates directly
                // rather than through sneakyThrow.
                handle.execSQL(((String) statement).intern());
            }
        };

        // initStepA is 0, so i is 87; it is odd, the throw is skipped, and initStepB becomes 87.
        int i = initStepA + 87;
        initStepB = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }
}
