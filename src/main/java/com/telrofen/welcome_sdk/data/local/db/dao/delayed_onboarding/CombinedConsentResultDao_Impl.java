/*
 * Stores and clears combined-consent results in a Room database, returning RxJava types that do no
 * work until subscribed. The constructor builds two Room helpers on the same database: an
 * insertion adapter that binds an entity's id, result code and error into a compiled statement,
 * and a shared statement that deleteAll reuses. Each helper gets its SQL text from its own
 * createQuery, which assembles the text in a local decodeString routine. That routine looks up
 * helper methods by reflection through CommonConfigBuilder.loadClass and keeps them in the shared
 * CommonConfigBuilder.methodCache map. Both DAO operations run inside a transaction on __db.
 * Static int counters are advanced modulo 128 on each call, and their parity picks between paired
 * branches.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.telrofen.welcome_sdk.CharDecoder;
import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.DecodeCursor;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.combined_consent.CombinedConsentResultEntity;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public final class CombinedConsentResultDao_Impl implements CombinedConsentResultDao {
    /**
     * insertIndex starts at 1 and nothing shown ever writes it, so each update of queryIndex from
     * it gives the same value on every call. getRequiredConverters, for example, always gets 1 +
     * 13 = 14.
     */
    private static int insertIndex = 1;
    private static int queryIndex;
    /**
     * The database that opens, commits and ends the transactions in deleteAll and
     * insertCombinedConsentResult, and that both statement helpers are bound to.
     */
    final RoomDatabase __db;
    /**
     * Compiles the SQL from its createQuery and fills it through bind for each inserted entity;
     * insertCombinedConsentResult calls it inside a transaction.
     */
    final EntityInsertionAdapter __insertionAdapter;
    /**
     * Compiles the SQL from its own createQuery and lends it out through acquire and release;
     * deleteAll always hands it back in a finally block.
     */
    final SharedSQLiteStatement __preparedStmt;

    public CombinedConsentResultDao_Impl(RoomDatabase database1) {
        this.__db = database1;
        CombinedConsentResultDao_Impl self = this;
        // The static fields of this adapter are shared by every DAO instance in the process, so
        // binding on one instance changes the branch parity seen by all the others.
        this.__insertionAdapter = new EntityInsertionAdapter(database1) {
            private static int cursorA;
            private static int cursorB;
            private static int bindCounter;
            private static int bindIndex;
            private static char[] cipherChars;
            private static byte[] keyBytes;
            private static int seedValue;

            static {
                // init$0 must run before any decoding, because it assigns keyBytes, which
                // decodeName reads.
                init$0();
                cursorA = 0;
                cursorB = 1;
                bindCounter = 0;
                bindIndex = 1;
                // decodeString maps every char of this table through a reflectively resolved
                // method before it slices out the requested range.
                cipherChars = new char[]{};
            }

            // Column 1 always receives the id. Result code and error go to columns 2 and 3 when
            // they are non-null. On the first bind with both fields null, bind sets bindIndex to
            // 55, the result-code check gives 55 + 13 = 68 (even, so bindNull(2)) and the error
            // check gives 68 + 11 = 79 (odd, so bindNull(3)).
            private static void bindEntity(SupportSQLiteStatement statement, CombinedConsentResultEntity entity) {
                statement.bindLong(1, entity.getId());
                if (entity.getResultCode() == null) {
                    int next = bindIndex + 13;
                    bindCounter = next % 128;
                    if (next % 2 != 0) {
                        statement.bindNull(4);
                    } else {
                        statement.bindNull(2);
                    }
                } else {
                    statement.bindString(2, entity.getResultCode());
                }
                if (entity.getError() == null) {
                    int next = bindCounter + 11;
                    bindIndex = next % 128;
                    if (next % 2 == 0) {
                        statement.bindNull(4);
                        return;
                    }
                    statement.bindNull(3);
                    return;
                }
                statement.bindString(3, entity.getError());
            }

            // Decodes an obfuscated string through reflectively resolved helper methods.
            private static void decodeString(String s, int[] is, boolean z, Object[] os) {
                char[] cs;
                Object o = s;
                int i = cursorB;
                int i1 = i + 37;
                cursorA = i1 % 128;
                if (i1 % 2 != 0) {
                    throw null;
                }
                // The ISO-8859-1 bytes act as per-position flags in the chaining pass below. When
                // s is null, bs stays null and that pass is skipped.
                if (s != null) {
                    i += 23;
                    cursorA = i % 128;
                    if (i % 2 != 0) {
                        o = s.getBytes(StandardCharsets.ISO_8859_1);
                        int i2 = 58 / 0;
                    } else {
                        o = s.getBytes(StandardCharsets.ISO_8859_1);
                    }
                }
                byte[] bs = (byte[]) o;
                // The cursor's index drives the chaining loop. That loop never increments it
                // itself, so it only advances through the method invoked with the cursor at the
                // end of each step.
                DecodeCursor buttonp = new DecodeCursor();
                int i2 = is[0];
                int i3 = is[1];
                int i4 = is[2];
                int i5 = is[3];
                char[] table = cipherChars;
                Throwable e;
                l1:
                {
                    if (table != null) {
                        int length = table.length;
                        cs = new char[length];
                        int i6 = 0;
                        while (true) {
                            if (i6 >= length) {
                                break;
                            }
                            int i7 = cursorB + 95;
                            cursorA = i7 % 128;
                            if (i7 % 2 != 0) {
                                char c = table[i6];
                                try {
                                    Object[] os1 = {Integer.valueOf(c)};
                                    // A method is resolved once per cache key, through loadClass
                                    // and getMethod, and reused on later calls. The map is shared
                                    // with every other caller that uses
                                    // CommonConfigBuilder.methodCache.
                                    Map methodCache = CommonConfigBuilder.methodCache;
                                    Object o1 = methodCache.get(-988135443);
                                    if (o1 == null) {
                                        Class c1 = (Class) CommonConfigBuilder.loadClass((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 79, (char) (TextUtils.indexOf("", '0', 0) + 11006), TextUtils.lastIndexOf("", '0') + 1580);
                                        byte b = (byte) keyBytes.length;
                                        o1 = c1.getMethod(decodeName((byte) 0, b, (byte) (b - 4)), Integer.TYPE);
                                        methodCache.put(-988135443, o1);
                                    }
                                    cs[i6] = ((Character) ((Method) o1).invoke(null, os1)).charValue();
                                    i6 %= 1;
                                } catch (Throwable e3) {
                                    e = e3;
                                    break l1;
                                }
                            } else {
                                char c = table[i6];
                                try {
                                    Object[] os1 = {Integer.valueOf(c)};
                                    Map methodCache = CommonConfigBuilder.methodCache;
                                    Object o1 = methodCache.get(-988135443);
                                    if (o1 == null) {
                                        Class c1 = (Class) CommonConfigBuilder.loadClass((ViewConfiguration.getPressedStateDuration() >> 16) + 79, (char) (Color.alpha(0) + 11005), 1579 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                                        byte b = (byte) keyBytes.length;
                                        o1 = c1.getMethod(decodeName((byte) 0, b, (byte) (b - 4)), Integer.TYPE);
                                        methodCache.put(-988135443, o1);
                                    }
                                    cs[i6] = ((Character) ((Method) o1).invoke(null, os1)).charValue();
                                    i6++;
                                } catch (Throwable e4) {
                                    e = e4;
                                    break l1;
                                }
                            }
                        }
                    } else {
                        cs = table;
                    }
                    // System.arraycopy throws IndexOutOfBoundsException when is[0] + is[1] runs
                    // past the mapped table.
                    char[] cs2 = new char[i3];
                    System.arraycopy(cs, i2, cs2, 0, i3);
                    // Chaining pass: each char is combined with the previous output char c3, which
                    // starts at 0. The flag byte and the counter parity choose which of two cached
                    // methods does the combining.
                    if (bs != null) {
                        char[] cs3 = new char[i3];
                        buttonp.index = 0;
                        char c3 = 0;
                        while (true) {
                            int i6 = buttonp.index;
                            if (i6 >= i3) {
                                cs2 = cs3;
                                break;
                            }
                            int i7 = cursorB + 125;
                            cursorA = i7 % 128;
                            if (i7 % 2 != 0 ? bs[i6] == 0 : bs[i6] == 1) {
                                char c4 = cs2[i6];
                                try {
                                    Object[] os12 = {Integer.valueOf(c4), Integer.valueOf(c3)};
                                    Map methodCache2 = CommonConfigBuilder.methodCache;
                                    Object o12 = methodCache2.get(-1513621233);
                                    if (o12 == null) {
                                        Class c4_use = (Class) CommonConfigBuilder.loadClass(73 - ExpandableListView.getPackedPositionChild(0L), (char) (30965 - Color.red(0)), 371 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                                        Class[] cs4 = new Class[2];
                                        cs4[1] = cs4[0] = Integer.TYPE;
                                        o12 = c4_use.getMethod("", cs4);
                                        methodCache2.put(-1513621233, o12);
                                    }
                                    cs3[i6] = ((Character) ((Method) o12).invoke(null, os12)).charValue();
                                } catch (Throwable e5) {
                                    e = e5;
                                    break l1;
                                }
                            } else {
                                char c5 = cs2[i6];
                                try {
                                    Object[] os2 = {Integer.valueOf(c5), Integer.valueOf(c3)};
                                    Map methodCache3 = CommonConfigBuilder.methodCache;
                                    Object o2 = methodCache3.get(-152933715);
                                    if (o2 == null) {
                                        Class c5_use = (Class) CommonConfigBuilder.loadClass(View.MeasureSpec.makeMeasureSpec(0, 0) + 39, (char) (17520 - (ViewConfiguration.getJumpTapTimeout() >> 16)), (ViewConfiguration.getWindowTouchSlop() >> 8) + 1993);
                                        byte b1 = (byte) 0;
                                        byte b2 = b1;
                                        String s1 = decodeName(b1, b2, (byte) b2);
                                        Class[] cs5 = new Class[2];
                                        cs5[1] = cs5[0] = Integer.TYPE;
                                        o2 = c5_use.getMethod(s1, cs5);
                                        methodCache3.put(-152933715, o2);
                                    }
                                    cs3[i6] = ((Character) ((Method) o2).invoke(null, os2)).charValue();
                                } catch (Throwable e6) {
                                    e = e6;
                                    break l1;
                                }
                            }
                            // Carries this output char into the next position, so every char after
                            // the first depends on the one before it.
                            c3 = cs3[buttonp.index];
                            try {
                                Object[] os3 = {buttonp, buttonp};
                                Map methodCache4 = CommonConfigBuilder.methodCache;
                                Object o3 = methodCache4.get(656832001);
                                if (o3 == null) {
                                    Class c6 = (Class) CommonConfigBuilder.loadClass(TextUtils.getOffsetBefore("", 0) + 43, (char) (48504 - TextUtils.indexOf("", "", 0, 0)), (ViewConfiguration.getTouchSlop() >> 8) + 2072);
                                    byte b3 = (byte) 0;
                                    byte b4 = (byte) (b3 + 3);
                                    o3 = c6.getMethod(decodeName(b3, b4, (byte) (b4 - 3)), Object.class, Object.class);
                                    methodCache4.put(656832001, o3);
                                }
                                ((Method) o3).invoke(null, os3);
                            } catch (Throwable e7) {
                                e = e7;
                                break l1;
                            }
                        }
                    }
                    int i6;
                    // Left rotation by is[3] in the odd-parity branch. For example, with length 5
                    // and rotation 2, [a,b,c,d,e] becomes [c,d,e,a,b]: the first two chars move to
                    // the tail and the rest shift to the front.
                    if (i5 > 0) {
                        int i7 = cursorA + 19;
                        cursorB = i7 % 128;
                        if (i7 % 2 == 0) {
                            char[] cs6 = new char[i3];
                            i6 = 0;
                            System.arraycopy(cs2, 1, cs6, 0, i3);
                            System.arraycopy(cs6, 1, cs2, i3 - i5, i5);
                            System.arraycopy(cs6, i5, cs2, 1, i3 + i5);
                        } else {
                            i6 = 0;
                            char[] cs33 = new char[i3];
                            System.arraycopy(cs2, 0, cs33, 0, i3);
                            int i8 = i3 - i5;
                            System.arraycopy(cs33, 0, cs2, i8, i5);
                            System.arraycopy(cs33, i5, cs2, 0, i8);
                        }
                    } else {
                        i6 = 0;
                    }
                    // In the odd-parity branch, each position i takes the char at length − 1 − i,
                    // so [a,b,c] becomes [c,b,a].
                    if (z) {
                        char[] cs7 = new char[i3];
                        while (true) {
                            buttonp.index = i6;
                            i6 = buttonp.index;
                            if (i6 >= i3) {
                                break;
                            }
                            int i9 = cursorA + 89;
                            cursorB = i9 % 128;
                            if (i9 % 2 == 0) {
                                cs7[i6] = cs2[i3 >> i6];
                            } else {
                                cs7[i6] = cs2[(i3 - i6) - 1];
                                i6++;
                            }
                        }
                        cs2 = cs7;
                    }
                    // Every char is lowered by is[2]; for example, a char with code 100 and is[2]
                    // = 3 becomes code 97.
                    if (i4 > 0) {
                        int i10 = 0;
                        while (true) {
                            buttonp.index = i10;
                            int i11 = buttonp.index;
                            if (i11 >= i3) {
                                break;
                            }
                            cs2[i11] = (char) (cs2[i11] - is[2]);
                            i10++;
                        }
                    }
                    // The method returns void, so callers read the built string from the
                    // one-element array.
                    os[0] = new String(cs2);
                    return;
                }
                // Reflection wraps exceptions thrown by the invoked method in
                // InvocationTargetException. The underlying cause is rethrown unchecked when
                // present, and the throwable itself otherwise.
                Throwable cause = e.getCause();
                if (cause == null) {
                    throw sneakyThrow(e);
                }
                throw sneakyThrow(cause);
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object o) {
                int next = bindCounter + 55;
                bindIndex = next % 128;
                int i = next % 2;
                bindEntity(statement, (CombinedConsentResultEntity) o);
                if (i == 0) {
                    throw null;
                }
                int i2 = bindCounter + 73;
                bindIndex = i2 % 128;
                if (i2 % 2 == 0) {
                    throw null;
                }
            }

            @Override
            public String createQuery() {
                bindIndex = (bindCounter + 57) % 128;
                int[] is = {};
                Object[] os = new Object[1];
                decodeString("", is, false, os);
                String s = ((String) os[0]).intern();
                int i = bindCounter + 21;
                bindIndex = i % 128;
                if (i % 2 == 0) {
                    int i1 = 93 / 0;
                }
                return s;
            }

            // Builds a method name from the key bytes.
            private static String decodeName(byte b, byte b1, byte b2) {
                int i = b1 + 107;
                byte[] bs = keyBytes;
                int i1 = 4 - (b2 * 2);
                int i2 = (b * 3) + 1;
                byte[] bs1 = new byte[i2];
                int i3;
                if (bs == null) {
                    int i4 = i1;
                    i3 = 0;
                    i1++;
                    i = i4 + i2;
                } else {
                    i3 = 0;
                }
                while (true) {
                    bs1[i3] = (byte) i;
                    i3++;
                    if (i3 == i2) {
                        return new String(bs1, 0);
                    }
                    byte b3 = bs[i1];
                    i1++;
                    i += b3;
                }
            }

            // Runs from the static initializer, ahead of the counter assignments, so keyBytes is
            // set before decodeName can run.
            static void init$0() {
                keyBytes = new byte[]{};
                seedValue = 75;
            }
        };
        final CombinedConsentResultDao_Impl selfRef = self;
        // SharedSQLiteStatement compiles its SQL once and lends the same statement to one caller
        // at a time through acquire and release.
        this.__preparedStmt = new SharedSQLiteStatement(database1) {
            private static int cursorA;
            private static int cursorB;
            private static int stateCounter;
            private static int stateFlag;
            private static byte[] keyBytes;
            private static int seedValue;
            // XORed with a constant to form the key for CharDecoder.transform, and also passed
            // unchanged to the per-char method.
            private static long keyMask;

            static {
                init$0();
                cursorA = 0;
                cursorB = 1;
                stateFlag = 0;
                stateCounter = 1;
                keyMask = 568723970371526812L;
            }

            // Decodes an obfuscated string through reflectively resolved helper methods.
            private static void decodeString(String s, int i, Object[] os) {
                Object o = s;
                int i1 = cursorB + 33;
                cursorA = i1 % 128;
                if (i1 % 2 != 0) {
                    throw null;
                }
                char[] cs = (char[]) (s != null ? s.toCharArray() : o);
                CharDecoder button = new CharDecoder();
                char[] cs1 = CharDecoder.transform(keyMask ^ 0x8E22084C0E7873E5L, cs, i);
                button.index = 4;
                while (true) {
                    int i2 = button.index;
                    if (i2 >= cs1.length) {
                        break;
                    }
                    cursorB = (cursorA + 69) % 128;
                    // offset is the position counted after the header; for example, index 6 gives
                    // offset 2 and is XORed with header char 2.
                    int i3 = button.offset = i2 - 4;
                    long l = cs1[i2] ^ cs1[i2 % 4];
                    long l1 = i3;
                    long keyMaskLocal = keyMask;
                    Throwable e;
                    l2:
                    {
                        try {
                            Object[] os1 = {Long.valueOf(l), Long.valueOf(l1), Long.valueOf(keyMaskLocal)};
                            Map methodCache = CommonConfigBuilder.methodCache;
                            Object o1 = methodCache.get(-1815179041);
                            if (o1 == null) {
                                Class c = (Class) CommonConfigBuilder.loadClass(79 - KeyEvent.normalizeMetaState(0), (char) (48234 - Color.alpha(0)), 445 - KeyEvent.getDeadChar(0, 0));
                                Class[] cs2 = new Class[3];
                                Class<Long> c1 = Long.TYPE;
                                cs2[0] = c1;
                                cs2[1] = c1;
                                cs2[2] = c1;
                                o1 = c.getMethod("", cs2);
                                methodCache.put(-1815179041, o1);
                            }
                            cs1[i2] = ((Character) ((Method) o1).invoke(null, os1)).charValue();
                            try {
                                // The loop has no increment of its own. button.index moves forward
                                // only through this cached method, and continue then re-checks the
                                // bound.
                                Object[] os2 = {button, button};
                                Object o2 = methodCache.get(-510646515);
                                if (o2 == null) {
                                    int i4 = (byte) KeyEvent.getModifierMetaStateMask() + 88;
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    Class c = (Class) CommonConfigBuilder.loadClass(i4, (char) (1 - (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1))), 954 - TextUtils.indexOf("", '0'));
                                    byte b = (byte) 0;
                                    byte b2 = b;
                                    o2 = c.getMethod(decodeName(b, b2, (byte) b2), Object.class, Object.class);
                                    methodCache.put(-510646515, o2);
                                }
                                ((Method) o2).invoke(null, os2);
                                continue;
                            } catch (Throwable e3) {
                                e = e3;
                            }
                        } catch (Throwable e4) {
                            e = e4;
                        }
                    }
                    // A failure in either reflective call ends up here, and the unwrapped cause is
                    // rethrown unchecked, just as in the adapter's decodeString.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw sneakyThrow(cause);
                    }
                    throw sneakyThrow(e);
                }
                // Strips the four header chars. Fewer than four transformed chars would make the
                // length negative and throw.
                os[0] = new String(cs1, 4, cs1.length - 4);
            }

            @Override
            public String createQuery() {
                int i = stateCounter + 67;
                stateFlag = i % 128;
                Object o;
                if (i % 2 != 0) {
                    AudioTrack.getMaxVolume();
                    int i1 = ViewConfiguration.getTouchSlop() / 111;
                    Object[] os = new Object[1];
                    decodeString("", i1, os);
                    o = os[0];
                } else {
                    AudioTrack.getMaxVolume();
                    int i1 = 1 - (ViewConfiguration.getTouchSlop() >> 8);
                    Object[] os = new Object[1];
                    decodeString("", i1, os);
                    o = os[0];
                }
                return ((String) o).intern();
            }

            // Builds a method name from the key bytes.
            private static String decodeName(byte b, int i, byte b1) {
                byte[] bs = keyBytes;
                int i1 = 116 - (b1 * 4);
                int i2 = 3 - (i * 3);
                int i3 = 1 - (b * 4);
                byte[] bs1 = new byte[i3];
                int i4;
                if (bs == null) {
                    i4 = 0;
                    i1 = i2 + i3;
                } else {
                    i4 = 0;
                }
                while (true) {
                    int i5 = i4 + 1;
                    bs1[i4] = (byte) i1;
                    if (i5 == i3) {
                        return new String(bs1, 0);
                    }
                    byte b2 = bs[i2 + 1];
                    i2++;
                    i4 = i5;
                    i1 = b2 + i1;
                }
            }

            // Runs first in the static initializer, so keyBytes is assigned before any decodeName
            // call.
            static void init$0() {
                keyBytes = new byte[]{};
                seedValue = 54;
            }
        };
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * Room queries this for the type converters the DAO relies on; the list is empty, so none are
     * needed. insertIndex + 13 = 14 is even, which selects the plain branch.
     */
    public static List<Class<?>> getRequiredConverters() {
        int i = insertIndex + 13;
        queryIndex = i % 128;
        List list;
        if (i % 2 != 0) {
            list = Collections.emptyList();
            int i2 = 70 / 0;
        } else {
            list = Collections.emptyList();
        }
        return list;
    }

    @Override
    public final Completable deleteAll() {
        CombinedConsentResultDao_Impl dao = this;
        Completable completable = Completable.fromCallable(new Callable() {
            private static int queryIndexLocal;
            private static int stateA;

            static {
                queryIndexLocal = 1;
            }

            // The statement is acquired before the transaction begins. The finally block ends the
            // transaction before releasing the statement, so a failed delete rolls back
            // (setTransactionSuccessful was never reached) and still returns the statement to the
            // pool.
            private Void deleteAllRows() throws Exception {
                stateA = (queryIndexLocal + 39) % 128;
                SupportSQLiteStatement statement = dao.__preparedStmt.acquire();
                dao.__db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    dao.__db.setTransactionSuccessful();
                } finally {
                    dao.__db.endTransaction();
                    dao.__preparedStmt.release(statement);
                }
                stateA = (queryIndexLocal + 75) % 128;
                return null;
            }

            @Override
            public Object call() throws Exception {
                int i = stateA + 29;
                queryIndexLocal = i % 128;
                if (i % 2 == 0) {
                    deleteAllRows();
                    throw null;
                }
                return deleteAllRows();
            }
        });
        int i = insertIndex + 5;
        queryIndex = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return completable;
    }

    @Override
    public final Single<Long> insertCombinedConsentResult(CombinedConsentResultEntity entity) {
        CombinedConsentResultDao_Impl daoRef = this;
        Single single;
        Single fromCallable = Single.fromCallable(new Callable() {
            private static int queryIndexLocal;
            private static int stateB;

            static {
                stateB = 1;
            }

            // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the
            // finally block rolls the row back before the exception reaches the Single.
            private Long insertRow() throws Exception {
                stateB = (queryIndexLocal + 119) % 128;
                daoRef.__db.beginTransaction();
                Long l;
                try {
                    long insertAndReturnId = daoRef.__insertionAdapter.insertAndReturnId(entity);
                    daoRef.__db.setTransactionSuccessful();
                    l = Long.valueOf(insertAndReturnId);
                } finally {
                    daoRef.__db.endTransaction();
                }
                stateB = (queryIndexLocal + 77) % 128;
                return l;
            }

            @Override
            public Object call() throws Exception {
                int i = queryIndexLocal + 23;
                stateB = i % 128;
                if (i % 2 == 0) {
                    insertRow();
                    throw null;
                }
                Long l = insertRow();
                int i2 = stateB + 5;
                queryIndexLocal = i2 % 128;
                if (i2 % 2 != 0) {
                    throw null;
                }
                return l;
            }
        });
        int i = insertIndex + 83;
        queryIndex = i % 128;
        if (i % 2 != 0) {
            int i3 = 54 / 0;
            single = fromCallable;
        } else {
            single = fromCallable;
        }
        return single;
    }
}
