/*
 * Implements the IdScanDao data-access contract for ID-scan records on top of a Room database,
 * exposing RxJava types for insert, update, delete-all, list-all and lookup-by-id. The constructor
 * builds three Room helpers against the same database: an insertion adapter, an update adapter and
 * a shared delete statement. The SQL text and column names they use are not stored as plain
 * literals; each piece is rebuilt at run time by a small static decoder that resolves helper
 * methods through CommonConfigBuilder and keeps them in its shared METHOD_CACHE map. Writes bind
 * IdScanEntity fields to statement positions, and reads map cursor columns back into the
 * nine-argument IdScanEntity constructor in the same order. Every public method returns a lazy Rx
 * source, so no database work happens until a subscriber arrives.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import com.telrofen.welcome_sdk.ByteMixer;
import com.telrofen.welcome_sdk.CharCipher;
import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.ReflectCipher;
import com.telrofen.welcome_sdk.StrBuilderState;
import com.telrofen.welcome_sdk.StringCipher;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.CaptureTypeConverter;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanEntity;
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Each anonymous adapter and callable below declares its own private static fields, so every
 * nested class keeps separate decoder tables and counters rather than sharing this outer class's
 * fields of the same names.
 */
@SuppressWarnings("unchecked")
public final class IdScanDao_Impl implements IdScanDao {
    /**
     * Byte table read by decodeName; it stays null until initNameBytes runs in the static
     * initializer, and decodeName follows a different start path when it is null.
     */
    private static byte[] nameBytes = null;
    private static int nameSeed;
    /**
     * The int and long statics from here down are set once in the static block and then rewritten
     * modulo 128 by most methods of this class; no result returned by the data-access methods
     * depends on them.
     */
    private static int cipherStep;
    private static int cipherState;
    private static int valueOf;
    private static int getSpoofThreshold;
    /**
     * keyLong, keyInt and keyChar are read only inside decodeQuery, where each is XORed with the
     * same long constant and the three results are folded into every output character.
     */
    private static long keyLong;
    private static int keyInt;
    private static char keyChar;
    final CaptureTypeConverter __captureTypeConverter = new CaptureTypeConverter();
    /**
     * Room database every operation runs on; each write wraps its work in beginTransaction,
     * setTransactionSuccessful and endTransaction on this object.
     */
    final RoomDatabase __db;
    /**
     * Insertion adapter used by insertIdScan; its bind method fills positions 1 to 9 of the insert
     * statement that its createQuery text describes.
     */
    final EntityInsertionAdapter __insertionAdapterOfIdScanEntity;
    /**
     * Update adapter used through the static BuildConfig dispatcher; it binds the same nine values
     * as the insert adapter and then a tenth value for the row match.
     */
    final EntityDeletionOrUpdateAdapter __updateAdapterOfIdScanEntity;
    /**
     * Pooled statement behind deleteAll; callers must pair each acquire with a release, which
     * deleteAll does in its finally block.
     */
    final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    static {
        // initNameBytes has to run first so that nameBytes is filled before any decodeName call in
        // this class can read it.
        initNameBytes();
        cipherStep = 0;
        cipherState = 1;
        valueOf = 0;
        getSpoofThreshold = 1;
        // These three key values are the ones decodeQuery mixes into each character it produces;
        // changing any of them changes every query string built by decodeQuery.
        keyLong = 6204791801327285563L;
        keyInt = -555293623;
        keyChar = '\ue449';
    }

    /**
     * Stores the database, then creates the three Room helpers against it. Each helper only
     * captures the database here; the statement text is produced later, when Room first asks it
     * for createQuery.
     */
    public IdScanDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Insertion adapter: Room calls createQuery for the SQL text, compiles it, and calls bind
        // with each entity passed to insertAndReturnId.
        this.__insertionAdapterOfIdScanEntity = new EntityInsertionAdapter(__db) {
            private static byte[] nameBytes = null;
            private static int nameSeed;
            private static int cipherStep;
            private static int cipherState;
            private static int getCameraFacing;
            private static int CameraFacing;
            private static long BuildConfig;

            static {
                initNameBytes();
                cipherStep = 0;
                cipherState = 1;
                getCameraFacing = 0;
                CameraFacing = 1;
                BuildConfig = 2564997275566567240L;
            }

            // Copies one entity into the compiled insert statement. Statement positions are
            // 1-based and must match the placeholder order in the createQuery text; nullable
            // strings go through bindNull, and booleans become 1 or 0 because SQLite has no
            // boolean column type.
            private void bindEntity(SupportSQLiteStatement statement, IdScanEntity entity) {
                long cameraFacing = entity.getCameraFacing();
                int i = 1;
                // Position 1 takes getCameraFacing() as a long; the update adapter binds this same
                // value again at position 10.
                statement.bindLong(1, cameraFacing);
                if (entity.values() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.values());
                }
                if (entity.CameraFacing() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.CameraFacing());
                }
                // Position 4 is read through the static IdScanEntity.values dispatcher with fixed
                // selector arguments and the entity's identity hash. The call is made once for the
                // null check and again for the value, so the accessor runs twice per bind.
                if ((String) IdScanEntity.values(new Object[]{entity}, -750546117, 750546118,
                        System.identityHashCode(entity)) == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, (String) IdScanEntity.values(new Object[]{entity}, -750546117, 750546118,
                            System.identityHashCode(entity)));
                }
                // A boolean is stored as 1L for true and 0L for false; the read paths turn it back
                // with getInt(...) != 0.
                statement.bindLong(5, (long) (entity.BuildConfig() ? 1 : 0));
                if (entity.getSpoofThreshold() == null) {
                    int i1 = CameraFacing + 15;
                    getCameraFacing = i1 % 128;
                    if (i1 % 2 != 0) {
                        statement.bindNull(31);
                    } else {
                        statement.bindNull(6);
                    }
                } else {
                    statement.bindString(6, entity.getSpoofThreshold());
                }
                // The CaptureType is stored as a long produced by
                // CaptureTypeConverter.BuildConfig; both read paths turn the stored int back with
                // CaptureTypeConverter.ApiManager, so those two converter methods have to stay
                // inverse to each other.
                statement.bindLong(7, CaptureTypeConverter.BuildConfig(entity.valueOf()));
                // i starts at 1 and drops to 0 only when getRecognitionThreshold() is false, so
                // position 8 receives 1 or 0 just as the other boolean positions do.
                if (entity.getRecognitionThreshold()) {
                    CameraFacing = (getCameraFacing + 21) % 128;
                } else {
                    CameraFacing = (getCameraFacing + 117) % 128;
                    i = 0;
                }
                statement.bindLong(8, i);
                statement.bindLong(9, (long) (entity.getMaskThreshold() ? 1 : 0));
            }

            // Decodes an obfuscated string through reflectively resolved helpers; the result goes to os[0].
            private static void decodeChars(String s, int i, Object[] os) {
                char[] cs = (char[]) (s != null ? s.toCharArray() : s);
                ReflectCipher cipher = new ReflectCipher();
                char[] cs1 = ReflectCipher.values(BuildConfig ^ 0x8e22084c0e7873e5L, cs, i);
                cipher.ApiManager = 4;
                cipherStep = (cipherState + 73) % 128;
                while (true) {
                    int i1 = cipher.ApiManager;
                    if (i1 >= cs1.length) {
                        break;
                    }
                    cipherStep = (cipherState + 63) % 128;
                    int i2 = cipher.getCameraFacing = i1 - 4;
                    long l = cs1[i1] ^ cs1[i1 % 4];
                    long l1 = i2;
                    long l2 = BuildConfig;
                    Throwable e;
                    l2: {
                        Map methodCache;
                        char charValue;
                        try {
                            Object[] os1 = new Object[3];
                            os1[2] = l2;
                            os1[1] = l1;
                            os1[0] = l;
                            // Each reflected helper is resolved only once and then kept in
                            // CommonConfigBuilder.METHOD_CACHE under a fixed int key; later calls,
                            // including calls from other nested classes that use the same key,
                            // reuse the cached Method.
                            methodCache = CommonConfigBuilder.METHOD_CACHE;
                            Object o = methodCache.get(-1815179041);
                            if (o == null) {
                                // The class holding the helper comes from
                                // CommonConfigBuilder.BuildConfig, which takes three arguments
                                // built from platform calls; the Method is then looked up on that
                                // class with three long parameters.
                                Class c = (Class) CommonConfigBuilder.BuildConfig(79
                                        - (android.os.Process.myPid() >> 22),
                                        (char) (48234 - Drawable.resolveOpacity(0, 0)),
                                        445 - KeyEvent.getDeadChar(0, 0));
                                Class[] cs2 = new Class[3];
                                Class<Long> c1 = long.class;
                                cs2[0] = c1;
                                cs2[1] = c1;
                                cs2[2] = c1;
                                o = c.getMethod("", cs2);
                                methodCache.put(-1815179041, o);
                            }
                            // The helper is static (invoked with a null receiver) and returns a
                            // boxed Character, which is unboxed here; a null return would throw a
                            // NullPointerException.
                            charValue = (Character) ((Method) o).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break l2;
                        }
                        cs1[i1] = charValue;
                        try {
                            Object[] os1 = new Object[2];
                            os1[1] = cipher;
                            os1[0] = cipher;
                            Object o = methodCache.get(-510646515);
                            if (o == null) {
                                Class c = (Class) CommonConfigBuilder.BuildConfig(86
                                        - ExpandableListView.getPackedPositionChild(0L),
                                        (char) (TextUtils.indexOf("", '0', 0) + 1),
                                        955 - (ViewConfiguration.getTapTimeout() >> 16));
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                // The second helper takes the ReflectCipher twice and returns
                                // nothing; the loop has no local increment of cipher.ApiManager,
                                // so the next position to process comes from the state this call
                                // leaves behind.
                                o = c.getMethod(decodeName(b, b1, (byte) b1), Object.class, Object.class);
                                methodCache.put(-510646515, o);
                            }
                            ((Method) o).invoke(null, os1);
                            continue;
                        } catch (Throwable e1) {
                            e = e1;
                        }
                    }
                    // Method.invoke wraps any exception from the helper in an
                    // InvocationTargetException, so the cause is unwrapped first and the caller
                    // sees the helper's own exception; rethrowUnchecked lets a checked exception
                    // leave this method, which declares none.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw IdScanDao_Impl.rethrowUnchecked(cause);
                    }
                    throw IdScanDao_Impl.rethrowUnchecked(e);
                }
                // Drops the four header chars, so the result holds only the positions the loop
                // rewrote.
                String s1 = new String(cs1, 4, cs1.length - 4);
                int i1 = cipherStep + 97;
                cipherState = i1 % 128;
                if (i1 % 2 == 0) {
                    throw null;
                }
                os[0] = s1;
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object o) {
                getCameraFacing = (CameraFacing + 45) % 128;
                bindEntity(statement, (IdScanEntity) o);
                getCameraFacing = (CameraFacing + 39) % 128;
            }

            @Override
            public String createQuery() {
                CameraFacing = (getCameraFacing + 13) % 128;
                // getZoomControlsTimeout is turned into its sign, -1, 0 or 1, and that sign
                // becomes the integer argument passed to decodeChars.
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int i = zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1;
                Object[] os = new Object[1];
                decodeChars("",
                        i, os);
                String s = ((String) os[0]).intern();
                int i1 = getCameraFacing + 77;
                CameraFacing = i1 % 128;
                if (i1 % 2 == 0) {
                    int i2 = 23 / 0;
                }
                return s;
            }

            // Builds a String from a running byte value: the first byte comes from s1, and each
            // further byte subtracts the next nameBytes entry. The output length is b * 4 + 1, so
            // with b equal to 0 the loop writes one byte and returns before it reads nameBytes.
            // The String(byte[], int) constructor puts each byte in the low half of a char and
            // uses 0 as the high half.
            private static String decodeName(short s, byte b, short s1) {
                int i = s1 * 2 + 116;
                int i1 = 4 - s * 2;
                int i2 = b * 4;
                byte[] bs = nameBytes;
                byte[] bs1 = new byte[i2 + 1];
                int i3;
                if (bs == null) {
                    i = -i + i2;
                    i1++;
                    i3 = 0;
                } else {
                    i3 = 0;
                }
                while (true) {
                    bs1[i3] = (byte) i;
                    int i4 = i3 + 1;
                    if (i3 == i2) {
                        return new String(bs1, 0);
                    }
                    i = -bs[i1] + i;
                    i1++;
                    i3 = i4;
                }
            }

            // Fills the table read by decodeName; the static block of this nested class calls it
            // before any other code in the class can run.
            static void initNameBytes() {
                nameBytes = new byte[]{};
                nameSeed = 146;
            }
        };
        // Update adapter: handle() runs the createQuery SQL with bind applied to the given entity,
        // and returns the number of rows changed.
        this.__updateAdapterOfIdScanEntity = new EntityDeletionOrUpdateAdapter(__db) {
            private static byte[] nameBytes = null;
            private static int nameSeed;
            private static short[] CommonConfig;
            private static int cipherStep;
            private static int cipherState;
            private static int getMaskThreshold;
            private static int valueOf;
            private static int CameraFacing;
            private static int values;
            private static int ApiManager;
            private static byte[] getCameraFacing;

            static {
                initNameBytes();
                cipherStep = 0;
                cipherState = 1;
                getMaskThreshold = 0;
                valueOf = 1;
                CameraFacing = 619371849;
                values = 1751919230;
                ApiManager = 960449213;
                getCameraFacing = new byte[]{};
            }

            // Fills positions 1 to 9 the same way the insert adapter does, and then position 10
            // with the value that selects the row to update. A new column must be added to both
            // adapters and to both read paths in the same order.
            private void bindEntity(SupportSQLiteStatement statement, IdScanEntity entity) {
                long cameraFacing = entity.getCameraFacing();
                int i = 1;
                statement.bindLong(1, cameraFacing);
                if (entity.values() == null) {
                    getMaskThreshold = (valueOf + 87) % 128;
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.values());
                }
                if (entity.CameraFacing() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.CameraFacing());
                }
                if ((String) IdScanEntity.values(new Object[]{entity}, -750546117, 750546118,
                        System.identityHashCode(entity)) == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, (String) IdScanEntity.values(new Object[]{entity}, -750546117, 750546118,
                            System.identityHashCode(entity)));
                }
                statement.bindLong(5, (long) (entity.BuildConfig() ? 1 : 0));
                if (entity.getSpoofThreshold() == null) {
                    getMaskThreshold = (valueOf + 83) % 128;
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getSpoofThreshold());
                }
                statement.bindLong(7, CaptureTypeConverter.BuildConfig(entity.valueOf()));
                if (entity.getRecognitionThreshold()) {
                    valueOf = ((getMaskThreshold = (valueOf + 51) % 128) + 77) % 128;
                } else {
                    i = 0;
                }
                statement.bindLong(8, i);
                statement.bindLong(9, (long) (entity.getMaskThreshold() ? 1 : 0));
                // getCameraFacing() is bound a second time here, after the nine column values, as
                // the match value for the row to update.
                statement.bindLong(10, entity.getCameraFacing());
            }

            // Decodes an obfuscated string through reflectively resolved helpers; the result goes to os[0].
            private static void decodeBytes(int i, byte b, short s, int i1, int i2, Object[] os) {
                // StrBuilderState holds the working fields: BuildConfig is the current key index,
                // CameraFacing the previous char, getCameraFacing the newly made char, and
                // ApiManager the loop position.
                StrBuilderState state = new StrBuilderState();
                StringBuilder builder = new StringBuilder();
                int values1 = values;
                Throwable e;
                l1: {
                    int intValue;
                    try {
                        Object[] os1 = new Object[2];
                        os1[1] = values1;
                        os1[0] = i1;
                        Map methodCache = CommonConfigBuilder.METHOD_CACHE;
                        Object o = methodCache.get(-1293342587);
                        if (o == null) {
                            Class c = (Class) CommonConfigBuilder.BuildConfig((ViewConfiguration.getScrollDefaultDelay()
                                    >> 16) + 39, (char) (17519 - TextUtils.indexOf("", '0', 0, 0)),
                                    1993 - Color.argb(0, 0, 0, 0));
                            byte b1 = (byte) 0;
                            byte b2 = (byte) b1;
                            String s1 = decodeName(b1, b2, (byte) (b2 | 0x37));
                            Class[] cs = new Class[2];
                            cs[1] = cs[0] = int.class;
                            o = c.getMethod(s1, cs);
                            methodCache.put(-1293342587, o);
                        }
                        intValue = (Integer) ((Method) o).invoke(null, os1);
                    } catch (Throwable e1) {
                        e = e1;
                        break l1;
                    }
                    int i3;
                    // The count is replaced only when the helper returns -1 and the counter parity
                    // allows it; i3 records whether that happened, and later it also adds 1 to the
                    // starting key index.
                    if (intValue == -1) {
                        int i4 = cipherStep + 125;
                        cipherState = i4 % 128;
                        if (i4 % 2 != 0) {
                            i3 = 1;
                        } else {
                            i3 = 0;
                        }
                    } else {
                        i3 = 0;
                    }
                    if (i3 != 0) {
                        // Works on a copy of the key array, each byte run through a reflected
                        // helper, so the static getCameraFacing array itself is never changed by
                        // this step.
                        byte[] keyCopy = getCameraFacing;
                        if (keyCopy != null) {
                            int length = keyCopy.length;
                            byte[] bs = new byte[length];
                            for (int i4 = 0; i4 < length; i4++) {
                                byte b1 = keyCopy[i4];
                                byte byteValue;
                                try {
                                    Object[] os1 = {(int) b1};
                                    Map methodCache = CommonConfigBuilder.METHOD_CACHE;
                                    Object o = methodCache.get(-987807742);
                                    if (o == null) {
                                        int i5 = 78 - ImageFormat.getBitsPerPixel(0);
                                        float minVolume = AudioTrack.getMinVolume();
                                        Class c = (Class) CommonConfigBuilder.BuildConfig(i5,
                                                (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 11005),
                                                Drawable.resolveOpacity(0, 0) + 1579);
                                        byte b2 = (byte) 0;
                                        byte b3 = (byte) b2;
                                        o = c.getMethod(decodeName(b2, b3, (byte) b3), int.class);
                                        methodCache.put(-987807742, o);
                                    }
                                    byteValue = (Byte) ((Method) o).invoke(null, os1);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break l1;
                                }
                                bs[i4] = byteValue;
                            }
                            keyCopy = bs;
                        }
                        if (keyCopy != null) {
                            int i4 = cipherStep + 87;
                            cipherState = i4 % 128;
                            int i5;
                            if (i4 % 2 == 0) {
                                byte[] key = getCameraFacing;
                                int i6 = CameraFacing;
                                int intValue1;
                                try {
                                    Object[] os1 = new Object[2];
                                    os1[1] = i6;
                                    os1[0] = i2;
                                    Map methodCache = CommonConfigBuilder.METHOD_CACHE;
                                    Object o = methodCache.get(-1293342587);
                                    if (o == null) {
                                        Class c = (Class) CommonConfigBuilder.BuildConfig(ImageFormat.getBitsPerPixel(0)
                                                + 40,
                                                (char) (17520 - (ViewConfiguration.getPressedStateDuration() >> 16)),
                                                1993 - Color.red(0));
                                        byte b1 = (byte) 0;
                                        byte b2 = (byte) b1;
                                        String s1 = decodeName(b1, b2, (byte) (b2 | 0x37));
                                        Class[] cs = new Class[2];
                                        cs[1] = cs[0] = int.class;
                                        o = c.getMethod(s1, cs);
                                        methodCache.put(-1293342587, o);
                                    }
                                    intValue1 = (Integer) ((Method) o).invoke(null, os1);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break l1;
                                }
                                i5 = (byte) (int) (key[intValue1] + 630662916931680361L)
                                        >> (int) (values ^ 0x8c09094e0b97869L);
                            } else {
                                byte[] key = getCameraFacing;
                                int i6 = CameraFacing;
                                int intValue1;
                                try {
                                    Object[] os1 = new Object[2];
                                    os1[1] = i6;
                                    os1[0] = i2;
                                    Map methodCache = CommonConfigBuilder.METHOD_CACHE;
                                    Object o = methodCache.get(-1293342587);
                                    if (o == null) {
                                        int i7 = TextUtils.indexOf("", '0', 0) + 40;
                                        char c = (char) (KeyEvent.normalizeMetaState(0) + 17520);
                                        long elapsedRealtime = SystemClock.elapsedRealtime();
                                        Class c1 = (Class) CommonConfigBuilder.BuildConfig(i7, c,
                                                1994 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                                        byte b1 = (byte) 0;
                                        byte b2 = (byte) b1;
                                        String s1 = decodeName(b1, b2, (byte) (b2 | 0x37));
                                        Class[] cs = new Class[2];
                                        cs[1] = cs[0] = int.class;
                                        o = c1.getMethod(s1, cs);
                                        methodCache.put(-1293342587, o);
                                    }
                                    intValue1 = (Integer) ((Method) o).invoke(null, os1);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break l1;
                                }
                                i5 = (byte) (int) (key[intValue1] ^ 0x8c09094e0b97869L)
                                        + (int) (values ^ 0x8c09094e0b97869L);
                            }
                            intValue = (byte) i5;
                        } else {
                            intValue = (short) ((short) (int) (CommonConfig[i2
                                    + (int) (CameraFacing ^ 0x8c09094e0b97869L)] ^ 0x8c09094e0b97869L)
                                    + (int) (values ^ 0x8c09094e0b97869L));
                        }
                    }
                    // Only a positive count produces chars; the starting key index is built from
                    // i2, the count and the CameraFacing field, plus 1 when i3 is set.
                    if (intValue > 0) {
                        int i4 = cipherState + 93;
                        cipherStep = i4 % 128;
                        int i5;
                        int i6;
                        if (i4 % 2 != 0) {
                            i5 = i2 / intValue >> 3 >>> (int) (CameraFacing * 630662916931680361L);
                            if (i3 == 0) {
                                i6 = 0;
                            } else {
                                i6 = 1;
                            }
                        } else {
                            i5 = i2 + intValue - 2 + (int) (CameraFacing ^ 0x8c09094e0b97869L);
                            if (i3 == 0) {
                                i6 = 0;
                            } else {
                                i6 = 1;
                            }
                        }
                        state.BuildConfig = i5 + i6;
                        int i7 = ApiManager;
                        Object o;
                        try {
                            Object[] os1 = new Object[4];
                            os1[3] = builder;
                            os1[2] = i7;
                            os1[1] = i;
                            os1[0] = state;
                            Map methodCache = CommonConfigBuilder.METHOD_CACHE;
                            Object o1 = methodCache.get(1823500468);
                            if (o1 == null) {
                                Class c = (Class) CommonConfigBuilder.BuildConfig((ViewConfiguration.getFadingEdgeLength()
                                        >> 16) + 32, (char) Color.argb(0, 0, 0, 0),
                                        2157 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                                byte b1 = (byte) 0;
                                byte b2 = (byte) b1;
                                String s1 = decodeName(b1, b2, (byte) (b2 | 0x33));
                                Class[] cs = new Class[4];
                                cs[0] = Object.class;
                                cs[2] = cs[1] = int.class;
                                cs[3] = Object.class;
                                o1 = c.getMethod(s1, cs);
                                methodCache.put(1823500468, o1);
                            }
                            // This helper receives the state, i, ApiManager and the builder, and
                            // returns the builder it was given or another one;
                            // state.getCameraFacing is appended to that returned object and then
                            // becomes the previous char for the loop.
                            o = ((Method) o1).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break l1;
                        }
                        ((StringBuilder) o).append(state.getCameraFacing);
                        state.CameraFacing = state.getCameraFacing;
                        byte[] keyCopy = getCameraFacing;
                        if (keyCopy != null) {
                            int length = keyCopy.length;
                            byte[] bs = new byte[length];
                            int i8 = 0;
                            while (i8 < length) {
                                bs[i8] = (byte) (int) (keyCopy[i8] ^ 0x8c09094e0b97869L);
                                i8++;
                                cipherState = (cipherStep + 51) % 128;
                            }
                            keyCopy = bs;
                        }
                        int i8;
                        int i9;
                        if (keyCopy != null) {
                            i8 = 1;
                            i9 = 1;
                        } else {
                            i8 = 1;
                            i9 = 0;
                        }
                        // Runs for positions 1 through count - 1. Together with the first char
                        // this gives exactly count chars; a count of 3, for example, yields the
                        // first char plus two loop chars. Each pass moves the key index down by
                        // one and takes the new char from the previous one.
                        while (true) {
                            state.ApiManager = i8;
                            if (state.ApiManager >= intValue) {
                                break;
                            }
                            int i10 = cipherState + 47;
                            int i11 = i10 % 128;
                            cipherStep = i11;
                            if (i10 % 2 != 0) {
                                throw null;
                            }
                            if (i9 != 0) {
                                i11 += 17;
                                cipherState = i11 % 128;
                                char c;
                                if (i11 % 2 == 0) {
                                    byte[] key = getCameraFacing;
                                    int i12 = state.BuildConfig;
                                    state.BuildConfig = i12 >>> 1;
                                    byte b1 = (byte) (int) (key[i12] - 630662916931680361L);
                                    c = (char) (state.CameraFacing << ((byte) (b1 + s) ^ b));
                                } else {
                                    byte b1 = (byte) (int) (getCameraFacing[state.BuildConfig--]
                                            ^ 0x8c09094e0b97869L);
                                    c = (char) (state.CameraFacing + ((byte) (b1 + s) ^ b));
                                }
                                state.getCameraFacing = c;
                            } else {
                                short s1 = (short) (int) (CommonConfig[state.BuildConfig--] ^ 0x8c09094e0b97869L);
                                state.getCameraFacing = (char) (state.CameraFacing
                                        + ((short) (s1 + s) ^ b));
                            }
                            builder.append(state.getCameraFacing);
                            state.CameraFacing = state.getCameraFacing;
                            i8 = state.ApiManager + 1;
                        }
                    }
                    // Every successful path ends here, so os[0] always holds the builder's
                    // contents, even when it is empty.
                    os[0] = builder.toString();
                    return;
                }
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw IdScanDao_Impl.rethrowUnchecked(cause);
                }
                throw IdScanDao_Impl.rethrowUnchecked(e);
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object o) {
                int i = getMaskThreshold + 45;
                valueOf = i % 128;
                int i1 = i % 2;
                bindEntity(statement, (IdScanEntity) o);
                if (i1 == 0) {
                    throw null;
                }
            }

            @Override
            public String createQuery() {
                int i = valueOf + 15;
                getMaskThreshold = i % 128;
                int i1 = i % 2;
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                Object o;
                if (i1 != 0) {
                    byte b = (byte) (104 >>> TextUtils.getOffsetBefore("", 0));
                    short s = (short) (5 >>> ExpandableListView.getPackedPositionGroup(0L));
                    int i2 = (ViewConfiguration.getPressedStateDuration() >>> 8) + 1999285944;
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int i3 = 1001151199 % (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                    Object[] os;
                    Object[] os1 = os = new Object[1];
                    decodeBytes(645516672 << (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), b, s,
                            i2, i3, os);
                    o = os1[0];
                } else {
                    byte b = (byte) (-58 - TextUtils.getOffsetBefore("", 0));
                    short s = (short) (ExpandableListView.getPackedPositionGroup(0L) + 4);
                    int i2 = (ViewConfiguration.getPressedStateDuration() >> 16) + 1999285944;
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int i3 = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 1001151199;
                    Object[] os;
                    Object[] os1 = os = new Object[1];
                    decodeBytes((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 645516672, b, s,
                            i2, i3, os);
                    o = os1[0];
                }
                return ((String) o).intern();
            }

            // Same running-byte method as the other decodeName variants, but here the output
            // length is i * 2 + 1 and the first byte comes from 122 - b1. A zero i writes a single
            // byte before any table read.
            private static String decodeName(int i, byte b, byte b1) {
                int i1 = b * 4 + 4;
                byte[] bs = nameBytes;
                int i2 = i * 2;
                int i3 = 122 - b1;
                byte[] bs1 = new byte[i2 + 1];
                int i4;
                if (bs == null) {
                    int i5 = i1;
                    i5++;
                    i4 = 0;
                    i3 = -i1 + i2;
                    i1 = i5;
                } else {
                    i4 = 0;
                }
                while (true) {
                    bs1[i4] = (byte) i3;
                    int i5 = i4 + 1;
                    if (i4 == i2) {
                        return new String(bs1, 0);
                    }
                    byte b2 = bs[i1];
                    i1++;
                    i4 = i5;
                    i3 = -b2 + i3;
                }
            }

            static void initNameBytes() {
                nameBytes = new byte[]{};
                nameSeed = 237;
            }
        };
        // Shared statement for deleteAll. Room compiles its createQuery text once and hands the
        // same compiled statement out through acquire and release.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            private static byte[] nameBytes = null;
            private static int nameSeed;
            private static int cipherStep;
            private static int cipherState;
            private static int CameraFacing;
            private static int getCameraFacing;
            private static int[] values;

            static {
                initNameBytes();
                cipherStep = 0;
                cipherState = 1;
                CameraFacing = 0;
                getCameraFacing = 1;
                values = new int[]{};
            }

            // Decodes an obfuscated string from packed int pairs; the result goes to os[0].
            private static void decodeIntChunk(int[] is, int i, Object[] os) {
                ByteMixer cipher = new ByteMixer();
                char[] cs = new char[4];
                char[] cs1 = new char[is.length * 2];
                int[] values1 = values;
                Throwable e;
                l1: {
                    // The transformed key is built twice, once to learn its length and once for
                    // the copy that follows; both copies start from the same static values array.
                    if (values1 != null) {
                        cipherState = (cipherStep + 107) % 128;
                        int length = values1.length;
                        int[] is1 = new int[length];
                        for (int i1 = 0; i1 < length; i1++) {
                            int i2 = values1[i1];
                            int intValue;
                            try {
                                Object[] os1 = {i2};
                                Map methodCache = CommonConfigBuilder.METHOD_CACHE;
                                Object o = methodCache.get(-676345893);
                                if (o == null) {
                                    Class c = (Class) CommonConfigBuilder.BuildConfig(51 - Color.alpha(0),
                                            (char) TextUtils.getTrimmedLength(""),
                                            745 - TextUtils.lastIndexOf("", '0', 0));
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    o = c.getMethod(decodeName(b, b1, (byte) (b1 - 1)), int.class);
                                    methodCache.put(-676345893, o);
                                }
                                intValue = (Integer) ((Method) o).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break l1;
                            }
                            is1[i1] = intValue;
                        }
                        values1 = is1;
                    }
                    int length = values1.length;
                    int[] is1 = new int[length];
                    int[] values2 = values;
                    if (values2 != null) {
                        int i1 = cipherStep + 121;
                        cipherState = i1 % 128;
                        int length1;
                        int[] is2;
                        if (i1 % 2 == 0) {
                            length1 = values2.length;
                            is2 = new int[length1];
                        } else {
                            length1 = values2.length;
                            is2 = new int[length1];
                        }
                        for (int i2 = 0; i2 < length1; i2++) {
                            int i3 = values2[i2];
                            int intValue;
                            try {
                                Object[] os1 = {i3};
                                Map methodCache = CommonConfigBuilder.METHOD_CACHE;
                                Object o = methodCache.get(-676345893);
                                if (o == null) {
                                    int i4 = 51 - Color.red(0);
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    Class c = (Class) CommonConfigBuilder.BuildConfig(i4,
                                            (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1),
                                            746 - KeyEvent.getDeadChar(0, 0));
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    o = c.getMethod(decodeName(b, b1, (byte) (b1 - 1)), int.class);
                                    methodCache.put(-676345893, o);
                                }
                                intValue = (Integer) ((Method) o).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break l1;
                            }
                            is2[i2] = intValue;
                        }
                        values2 = is2;
                    }
                    // The working key is18 entries or more in practice: the rounds read entries 0
                    // to 15 and the output step reads entries 16 and 17, so a shorter key throws
                    // ArrayIndexOutOfBoundsException.
                    System.arraycopy(values2, 0, is1, 0, length);
                    cipher.index = 0;
                    cipherState = (cipherStep + 99) % 128;
                    l2: while (true) {
                        int index = cipher.index;
                        if (index < is.length) {
                            int i1 = is[index];
                            // Reads is[index] and is[index + 1] into four 16-bit halves, so is
                            // must have an even length or the last block reads past the end.
                            char c = cs[0] = (char) (i1 >> 16);
                            char c1 = cs[1] = (char) i1;
                            char c2 = cs[2] = (char) (is[index + 1] >> 16);
                            index++;
                            char c3 = cs[3] = (char) is[index];
                            cipher.left = (c << 16) + c1;
                            cipher.right = (c2 << 16) + c3;
                            ByteMixer.ApiManager(is1);
                            // Each round XORs the left half with one subkey, passes it through
                            // ByteMixer.values and a reflected round helper, then swaps the
                            // halves: the old right half becomes the left half, and the helper's
                            // result becomes the new right half.
                            for (int i2 = 0; i2 < 16; i2++) {
                                int values3 = ByteMixer.values(cipher.left ^= is1[i2]);
                                int intValue;
                                try {
                                    Object[] os1 = new Object[4];
                                    os1[3] = cipher;
                                    os1[2] = cipher;
                                    os1[1] = values3;
                                    os1[0] = cipher;
                                    Map methodCache = CommonConfigBuilder.METHOD_CACHE;
                                    Object o = methodCache.get(-1309309778);
                                    if (o == null) {
                                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                        Class c4 = (Class) CommonConfigBuilder.BuildConfig((elapsedRealtimeNanos < 0L
                                                ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 50,
                                                (char) (-1 - TextUtils.lastIndexOf("", '0')), Color.green(0) + 746);
                                        byte b = (byte) 0;
                                        byte b1 = (byte) (b + 3);
                                        o = c4.getMethod(decodeName(b, b1, (byte) (b1 - 4)), Object.class, int.class,
                                                Object.class, Object.class);
                                        methodCache.put(-1309309778, o);
                                    }
                                    intValue = (Integer) ((Method) o).invoke(null, os1);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break l2;
                                }
                                cipher.left = cipher.right;
                                cipher.right = intValue;
                            }
                            // Undoes the swap from the last round and whitens the halves with
                            // subkeys 16 and 17 before splitting them into four chars.
                            int i2 = cipher.left;
                            int i3 = cipher.left = cipher.right;
                            cipher.right = i2;
                            int i4 = i2 ^ is1[16];
                            cipher.right = i4;
                            int i5 = i3 ^ is1[17];
                            cipher.left = i5;
                            cs[0] = (char) (i5 >>> 16);
                            cs[1] = (char) i5;
                            cs[2] = (char) (i4 >>> 16);
                            cs[3] = (char) i4;
                            // ByteMixer.ApiManager is applied to the key array before and after
                            // each block, so every block starts from the same key state.
                            ByteMixer.ApiManager(is1);
                            int index2 = cipher.index;
                            cs1[index2 * 2] = cs[0];
                            cs1[index2 * 2 + 1] = cs[1];
                            cs1[index2 * 2 + 2] = cs[2];
                            cs1[index2 * 2 + 3] = cs[3];
                            try {
                                Object[] os1 = new Object[2];
                                os1[1] = cipher;
                                os1[0] = cipher;
                                Map methodCache = CommonConfigBuilder.METHOD_CACHE;
                                Object o = methodCache.get(-1770567972);
                                if (o == null) {
                                    int i6 = 49 - (byte) KeyEvent.getModifierMetaStateMask();
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    Class c4 = (Class) CommonConfigBuilder.BuildConfig(i6,
                                            (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                            KeyEvent.normalizeMetaState(0) + 3217);
                                    byte b = (byte) 0;
                                    byte b1 = (byte) (b + 2);
                                    o = c4.getMethod(decodeName(b, b1, (byte) (b1 - 3)), Object.class, Object.class);
                                    methodCache.put(-1770567972, o);
                                }
                                ((Method) o).invoke(null, os1);
                                continue;
                            } catch (Throwable e1) {
                                e = e1;
                                break;
                            }
                        }
                        // Only the first i chars of the decoded buffer make up the result; the
                        // rest of the buffer is discarded.
                        os[0] = new String(cs1, 0, i);
                        return;
                    }
                }
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw IdScanDao_Impl.rethrowUnchecked(cause);
                }
                throw IdScanDao_Impl.rethrowUnchecked(e);
            }

            @Override
            public String createQuery() {
                CameraFacing = (getCameraFacing + 103) % 128;
                ViewConfiguration.getDoubleTapTimeout();
                int[] is = {};
                int i = TextUtils.indexOf("", '0', 0, 0) + 20;
                Object[] os = new Object[1];
                decodeIntChunk(is, i, os);
                String s = ((String) os[0]).intern();
                getCameraFacing = (CameraFacing + 45) % 128;
                return s;
            }

            // Another running-byte decoder, here with length i * 3 + 1 and bytes added rather than
            // subtracted; with i equal to 0 it returns one byte without reading nameBytes.
            private static String decodeName(int i, short s, byte b) {
                int i1 = b + 4;
                int i2 = i * 3 + 1;
                byte[] bs = nameBytes;
                int i3 = 68 - s;
                byte[] bs1 = new byte[i2];
                int i4;
                if (bs == null) {
                    i3 = i1 + i2;
                    i4 = 0;
                } else {
                    i4 = 0;
                }
                while (true) {
                    int i5 = i4 + 1;
                    bs1[i4] = (byte) i3;
                    if (i5 == i2) {
                        return new String(bs1, 0);
                    }
                    i1++;
                    i3 += bs[i1];
                    i4 = i5;
                }
            }

            static void initNameBytes() {
                nameBytes = new byte[]{};
                nameSeed = 168;
            }
        };
    }

    /**
     * Static form of update. objArr[0] must be the DAO and objArr[1] the entity. The returned
     * Completable runs the update adapter inside a transaction only when subscribed, and it
     * completes with no value because the callable returns null.
     */
    public static Object BuildConfig(Object[] objArr, int i, int i2, int i3) {
        IdScanDao_Impl idScanDao_Impl = (IdScanDao_Impl) objArr[0];
        final IdScanEntity idScanEntity = (IdScanEntity) objArr[1];
        Completable completable = Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                idScanDao_Impl.__db.beginTransaction();
                try {
                    // setTransactionSuccessful runs only if handle returns normally; if handle
                    // throws, endTransaction in the finally block ends the transaction without
                    // marking it successful, so SQLite rolls the changes back.
                    idScanDao_Impl.__updateAdapterOfIdScanEntity.handle(idScanEntity);
                    idScanDao_Impl.__db.setTransactionSuccessful();
                    return null;
                } finally {
                    idScanDao_Impl.__db.endTransaction();
                }
            }
        });
        valueOf = (getSpoofThreshold + 125) % 128;
        return completable;
    }

    /**
     * Returns Collections.emptyList(), an immutable empty list, so callers cannot add to the
     * result.
     */
    public static List<Class<?>> CameraFacing() {
        valueOf = (getSpoofThreshold + 89) % 128;
        List list = Collections.emptyList();
        valueOf = (getSpoofThreshold + 119) % 128;
        return list;
    }

    // Decodes an obfuscated query string through reflectively resolved helpers; the result goes to os[0].
    private static void decodeQuery(String s, int i, char c, String s1, String s2, Object[] os) {
        try {
            Object o;
            if (s2 != null) {
                int i1 = cipherStep + 115;
                cipherState = i1 % 128;
                if (i1 % 2 == 0) {
                    s2.toCharArray();
                    throw null;
                }
                o = s2.toCharArray();
            } else {
                o = s2;
            }
            char[] cs = (char[]) o;
            char[] cs1 = (char[]) (s1 != null ? s1.toCharArray() : s1);
            Object o1;
            if (s != null) {
                cipherState = (cipherStep + 99) % 128;
                o1 = s.toCharArray();
            } else {
                o1 = s;
            }
            char[] cs2 = (char[]) o1;
            StringCipher cipher = new StringCipher();
            int length = cs1.length;
            char[] cs3 = new char[length];
            int length1 = cs2.length;
            char[] cs4 = new char[length1];
            System.arraycopy(cs1, 0, cs3, 0, length);
            System.arraycopy(cs2, 0, cs4, 0, length1);
            cs3[0] ^= c;
            cs4[2] += (char) i;
            int length2 = cs.length;
            char[] cs5 = new char[length2];
            cipher.index = 0;
            while (cipher.index < length2) {
                Throwable e;
                l2: {
                    Map methodCache;
                    int intValue;
                    int intValue1;
                    try {
                        Object[] os1 = {cipher};
                        methodCache = CommonConfigBuilder.METHOD_CACHE;
                        Object o2 = methodCache.get(-741942535);
                        if (o2 == null) {
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class c1 = (Class) CommonConfigBuilder.BuildConfig(45
                                    - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                    (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 4878),
                                    3304 - TextUtils.indexOf("", ""));
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            o2 = c1.getMethod(decodeName(b, b1, (byte) (b1 + 1)), Object.class);
                            methodCache.put(-741942535, o2);
                        }
                        intValue = (Integer) ((Method) o2).invoke(null, os1);
                        Object[] os2 = {cipher};
                        Object o3 = methodCache.get(-926250207);
                        if (o3 == null) {
                            Class c1 = (Class) CommonConfigBuilder.BuildConfig(-16777137 - Color.rgb(0, 0, 0),
                                    (char) (Color.argb(0, 0, 0, 0) + 12796), KeyEvent.keyCodeFromString("") + 876);
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            o3 = c1.getMethod(decodeName(b, b1, (byte) b1), Object.class);
                            methodCache.put(-926250207, o3);
                        }
                        intValue1 = (Integer) ((Method) o3).invoke(null, os2);
                    } catch (Throwable e1) {
                        e = e1;
                        break l2;
                    }
                    // The product of the s1-table char and 32718 is passed, together with a char
                    // from the s table, to a reflected helper that updates the cipher state, and
                    // the next two lookups use indexes from that state.
                    int i1 = cs3[cipher.index % 4] * 32718;
                    char c1 = cs4[intValue];
                    try {
                        Object[] os1 = new Object[3];
                        os1[2] = (int) c1;
                        os1[1] = i1;
                        os1[0] = cipher;
                        Object o2 = methodCache.get(-1287371856);
                        if (o2 == null) {
                            Class c2 = (Class) CommonConfigBuilder.BuildConfig(77
                                    - ExpandableListView.getPackedPositionGroup(0L), (char) View.MeasureSpec.getSize(0),
                                    3799 - View.combineMeasuredStates(0, 0));
                            Class[] cs6 = new Class[3];
                            cs6[0] = Object.class;
                            cs6[2] = cs6[1] = int.class;
                            o2 = c2.getMethod("", cs6);
                            methodCache.put(-1287371856, o2);
                        }
                        ((Method) o2).invoke(null, os1);
                    } catch (Throwable e1) {
                        e = e1;
                        break l2;
                    }
                    int i2 = cs3[intValue1] * 32718;
                    char c2 = cs4[intValue];
                    char charValue;
                    try {
                        Object[] os1 = new Object[2];
                        os1[1] = (int) c2;
                        os1[0] = i2;
                        Object o2 = methodCache.get(-1881309358);
                        if (o2 == null) {
                            int i3 = 37 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                            char c3 = (char) KeyEvent.keyCodeFromString("");
                            float complexToFloat = TypedValue.complexToFloat(0);
                            Class c4 = (Class) CommonConfigBuilder.BuildConfig(i3, c3,
                                    (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 3468);
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            String s3 = decodeName(b, b1, (byte) (b1 + 5));
                            Class[] cs6 = new Class[2];
                            cs6[1] = cs6[0] = int.class;
                            o2 = c4.getMethod(s3, cs6);
                            methodCache.put(-1881309358, o2);
                        }
                        charValue = (Character) ((Method) o2).invoke(null, os1);
                    } catch (Throwable e1) {
                        e = e1;
                        break l2;
                    }
                    // The s table entry at intValue1 is replaced by the helper's result and the s1
                    // table entry takes cipher.value, so each position changes the tables the next
                    // position reads.
                    cs4[intValue1] = charValue;
                    char c3 = cs3[intValue1] = cipher.value;
                    int index = cipher.index;
                    // Every output char is the new cipher.value XOR the input char XOR the three
                    // key fields, each of which is first XORed with the same long constant; the
                    // key fields are set only in the static block.
                    cs5[index] = (char) (int) (c3 ^ cs[index] ^ (keyLong ^ 0xa7e7a9e6dee6e449L)
                            ^ (int) (keyInt ^ 0xa7e7a9e6dee6e449L)
                            ^ (char) (int) (keyChar ^ 0xa7e7a9e6dee6e449L));
                    cipher.index = index + 1;
                    continue;
                }
                // Inside this loop the unwrapped cause is thrown directly; the outer catch then
                // passes it through rethrowUnchecked, so callers still receive the original
                // exception.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            os[0] = new String(cs5);
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    @Override
    public final Completable deleteAll() {
        Completable completable = Completable.fromCallable(new Callable() {
            private static int ApiManager;
            private static int getCameraFacing = 1;

            private Void executeDelete() throws Exception {
                getCameraFacing = (ApiManager + 9) % 128;
                // acquire hands back the compiled shared statement; the release in the finally
                // block below must follow every acquire so Room can reuse it.
                SupportSQLiteStatement statement = IdScanDao_Impl.this.__preparedStmtOfDeleteAll.acquire();
                IdScanDao_Impl.this.__db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    IdScanDao_Impl.this.__db.setTransactionSuccessful();
                } finally {
                    IdScanDao_Impl.this.__db.endTransaction();
                    IdScanDao_Impl.this.__preparedStmtOfDeleteAll.release(statement);
                }
                int i = getCameraFacing + 47;
                ApiManager = i % 128;
                if (i % 2 != 0) {
                    throw null;
                }
                return null;
            }

            @Override
            public Object call() throws Exception {
                ApiManager = (getCameraFacing + 125) % 128;
                Void v = executeDelete();
                int i = ApiManager + 89;
                getCameraFacing = i % 128;
                if (i % 2 == 0) {
                    throw null;
                }
                return v;
            }
        });
        valueOf = (getSpoofThreshold + 45) % 128;
        return completable;
    }

    @Override
    public final Single<List<IdScanEntity>> getFilesForDeletion() {
        AndroidCharacter.getMirror('0');
        KeyEvent.getDeadChar(0, 0);
        int i = -1893039239 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        char c = (char) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
        Object[] objArr;
        Object[] objArr1 = objArr = new Object[1];
        decodeQuery("", i, c, "",
                "",
                objArr);
        // The 0 passed to acquire is the number of bind arguments, so the decoded SQL has no
        // placeholders.
        final RoomSQLiteQuery values = RoomSQLiteQuery.acquire(((String) objArr1[0]).intern(), 0);
        // RxRoom.createSingle emits the callable's result as the Single's value; queryAll always
        // returns a list, which is empty when no rows match.
        Single single = RxRoom.createSingle(new Callable() {
            private static byte[] nameBytes = null;
            private static int nameSeed;
            private static int cipherStep;
            private static int cipherState;
            private static int ApiManager;
            private static int valueOf;
            private static int[] cursorB;
            private static int cursorA;

            static {
                initNameBytes();
                cipherStep = 0;
                cipherState = 1;
                ApiManager = 0;
                valueOf = 1;
                cursorB = new int[]{};
                cursorA = -778713629;
            }

            // Resolves nine column indexes by name, then reads every row into an IdScanEntity. The
            // cursor is closed on each exit: after the last row, when an index lookup fails, and
            // when reading a row throws. getColumnIndexOrThrow fails with IllegalArgumentException
            // if a decoded name is not among the result's columns.
            private List<IdScanEntity> queryAll() throws Exception {
                try {
                    // DBUtil.query is given false for maybeCopy and a null cancellation signal, so
                    // it returns the cursor without copying it and cannot be cancelled.
                    Cursor cursor = DBUtil.query(IdScanDao_Impl.this.__db, values, false, null);
                    int e;
                    int e1;
                    int e2;
                    int e3;
                    int e4;
                    int e5;
                    int e6;
                    int e7;
                    int e8;
                    List<IdScanEntity> list;
                    Throwable e9;
                    try {
                        int[] is = {-153198992, 306319826};
                        int i2 = (android.os.Process.myPid() >> 22) + 2;
                        Object[] os2 = new Object[1];
                        decodeIntChunk(is, i2, os2);
                        e = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os2[0]).intern());
                        int[] is1 = {};
                        int i3 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 19;
                        Object[] os3 = new Object[1];
                        decodeIntChunk(is1, i3, os3);
                        e1 = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os3[0]).intern());
                        int[] is2 = {};
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        int i4 = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 17;
                        Object[] os4 = new Object[1];
                        decodeIntChunk(is2, i4, os4);
                        e2 = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os4[0]).intern());
                        long zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout();
                        int i5 = (zoomControlsTimeout1 < 0L ? -1 : zoomControlsTimeout1 == 0L ? 0 : 1) + 293;
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        int i6 = scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1;
                        int i7 = 7 - View.resolveSizeAndState(0, 0, 0);
                        Object[] os5;
                        Object[] os6 = os5 = new Object[1];
                        // Two of the nine column names come from decodeBoolChunk; the other seven
                        // come from decodeIntChunk, each with its own output length.
                        decodeBoolChunk(i5, i6, true, i7, "", os5);
                        e3 = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os6[0]).intern());
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        int i8 = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)
                                + 291;
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        int i9 = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 2;
                        int i10 = 12 - Color.argb(0, 0, 0, 0);
                        Object[] os7;
                        Object[] os8 = os7 = new Object[1];
                        decodeBoolChunk(i8, i9, true, i10, "",
                                os7);
                        e4 = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os8[0]).intern());
                        int[] is3 = {};
                        int i11 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 9;
                        Object[] os9 = new Object[1];
                        decodeIntChunk(is3, i11, os9);
                        e5 = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os9[0]).intern());
                        int[] is4 = {};
                        int i12 = 12 - Color.alpha(0);
                        Object[] os10 = new Object[1];
                        decodeIntChunk(is4, i12, os10);
                        e6 = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os10[0]).intern());
                        int[] is5 = {};
                        int i13 = KeyEvent.normalizeMetaState(0) + 12;
                        Object[] os11 = new Object[1];
                        decodeIntChunk(is5, i13, os11);
                        e7 = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os11[0]).intern());
                        int[] is6 = {};
                        int i14 = View.MeasureSpec.makeMeasureSpec(0, 0) + 9;
                        Object[] os12 = new Object[1];
                        decodeIntChunk(is6, i14, os12);
                        e8 = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os12[0]).intern());
                        // Pre-sizes the list to the cursor's row count, so adding rows does not
                        // make it grow.
                        list = new ArrayList<>(cursor.getCount());
                    } catch (Throwable e10) {
                        e9 = e10;
                        cursor.close();
                        throw e9;
                    }
                    while (true) {
                        boolean moveToNext;
                        try {
                            moveToNext = cursor.moveToNext();
                        } catch (Throwable e10) {
                            e9 = e10;
                            break;
                        }
                        if (!moveToNext) {
                            cursor.close();
                            return list;
                        }
                        int i2 = valueOf + 17;
                        ApiManager = i2 % 128;
                        int i3 = i2 % 2;
                        long l;
                        String s;
                        String s1;
                        String string;
                        l2: {
                            try {
                                if (i3 != 0) {
                                    cursor.getLong(e);
                                    cursor.isNull(e1);
                                    throw null;
                                }
                                l = cursor.getLong(e);
                                // Each nullable text column is checked with isNull first, so SQL
                                // NULL becomes a Java null rather than whatever getString would
                                // return for it.
                                s = cursor.isNull(e1) ? null : cursor.getString(e1);
                                s1 = cursor.isNull(e2) ? null : cursor.getString(e2);
                                if (!cursor.isNull(e3)) {
                                    string = cursor.getString(e3);
                                    break l2;
                                }
                            } catch (Throwable e10) {
                                e9 = e10;
                                break;
                            }
                            ApiManager = (valueOf + 123) % 128;
                            string = null;
                        }
                        boolean z;
                        String string1;
                        l3: {
                            try {
                                // Integer columns written as 1 or 0 by the adapters are read back
                                // as true when nonzero.
                                z = cursor.getInt(e4) != 0;
                                if (!cursor.isNull(e5)) {
                                    string1 = cursor.getString(e5);
                                    break l3;
                                }
                            } catch (Throwable e10) {
                                e9 = e10;
                                break;
                            }
                            valueOf = ((ApiManager = (valueOf + 97) % 128) + 31) % 128;
                            string1 = null;
                        }
                        try {
                            int i4 = cursor.getInt(e6);
                            // Turns the stored int back into a CaptureType; this must invert
                            // CaptureTypeConverter.BuildConfig, which the adapters use when
                            // writing.
                            CaptureType type = CaptureTypeConverter.ApiManager(i4);
                            boolean z1 = cursor.getInt(e7) != 0;
                            boolean z2 = cursor.getInt(e8) != 0;
                            // The constructor arguments come in the same order as adapter
                            // positions 1 to 9, so the columns read here have to line up with
                            // those positions.
                            list.add(new IdScanEntity(l, s, s1, string, z, string1, type, z1, z2));
                        } catch (Throwable e10) {
                            e9 = e10;
                            break;
                        }
                    }
                    // Reached only through a break after a cursor failure: the cursor is closed
                    // and the failure is thrown again.
                    cursor.close();
                    throw e9;
                } catch (Throwable undeclared) {
                    throw rethrowUnchecked(undeclared);
                }
            }

            // Decodes an obfuscated string from packed int pairs; the result goes to os[0].
            private static void decodeIntChunk(int[] is, int i, Object[] os) {
                ByteMixer cipher = new ByteMixer();
                char[] cs = new char[4];
                char[] cs1 = new char[is.length * 2];
                int[] key = cursorB;
                Throwable e;
                l1: {
                    if (key != null) {
                        int length = key.length;
                        int[] is1 = new int[length];
                        for (int i1 = 0; i1 < length; i1++) {
                            int i2 = key[i1];
                            int intValue;
                            try {
                                Object[] os1 = {i2};
                                Map methodCache = CommonConfigBuilder.METHOD_CACHE;
                                Object o = methodCache.get(-676345893);
                                if (o == null) {
                                    Class c = (Class) CommonConfigBuilder.BuildConfig(ExpandableListView.getPackedPositionGroup(0L)
                                            + 51, (char) Color.red(0), 745 - TextUtils.lastIndexOf("", '0', 0));
                                    byte b = (byte) 0;
                                    o = c.getMethod(decodeName((byte) 33, b, (byte) b), int.class);
                                    methodCache.put(-676345893, o);
                                }
                                intValue = (Integer) ((Method) o).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break l1;
                            }
                            is1[i1] = intValue;
                        }
                        cipherState = (cipherStep + 65) % 128;
                        key = is1;
                    }
                    int length = key.length;
                    int[] is1 = new int[length];
                    int[] key2 = cursorB;
                    if (key2 != null) {
                        int length1 = key2.length;
                        int[] is2 = new int[length1];
                        for (int i1 = 0; i1 < length1; i1++) {
                            cipherStep = (cipherState + 93) % 128;
                            int i2 = key2[i1];
                            int intValue;
                            try {
                                Object[] os1 = {i2};
                                Map methodCache = CommonConfigBuilder.METHOD_CACHE;
                                Object o = methodCache.get(-676345893);
                                if (o == null) {
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    Class c = (Class) CommonConfigBuilder.BuildConfig((elapsedRealtime < 0L ? -1
                                            : elapsedRealtime == 0L ? 0 : 1) + 50,
                                            (char) (ViewConfiguration.getPressedStateDuration() >> 16),
                                            746 - (android.os.Process.myPid() >> 22));
                                    byte b = (byte) 0;
                                    o = c.getMethod(decodeName((byte) 33, b, (byte) b), int.class);
                                    methodCache.put(-676345893, o);
                                }
                                intValue = (Integer) ((Method) o).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break l1;
                            }
                            is2[i1] = intValue;
                        }
                        key2 = is2;
                    }
                    System.arraycopy(key2, 0, is1, 0, length);
                    cipher.index = 0;
                    l2: while (true) {
                        int index = cipher.index;
                        if (index < is.length) {
                            int i1 = is[index];
                            char c = cs[0] = (char) (i1 >> 16);
                            char c1 = cs[1] = (char) i1;
                            char c2 = cs[2] = (char) (is[index + 1] >> 16);
                            index++;
                            char c3 = cs[3] = (char) is[index];
                            cipher.left = (c << 16) + c1;
                            cipher.right = (c2 << 16) + c3;
                            ByteMixer.ApiManager(is1);
                            cipherStep = (cipherState + 57) % 128;
                            for (int i2 = 0; i2 < 16; i2++) {
                                int values = ByteMixer.values(cipher.left ^= is1[i2]);
                                int intValue;
                                try {
                                    Object[] os1 = new Object[4];
                                    os1[3] = cipher;
                                    os1[2] = cipher;
                                    os1[1] = values;
                                    os1[0] = cipher;
                                    Map methodCache = CommonConfigBuilder.METHOD_CACHE;
                                    Object o = methodCache.get(-1309309778);
                                    if (o == null) {
                                        Class c4 = (Class) CommonConfigBuilder.BuildConfig(51
                                                - (ViewConfiguration.getTouchSlop() >> 8),
                                                (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)),
                                                746 - (ViewConfiguration.getPressedStateDuration() >> 16));
                                        byte b = (byte) 0;
                                        o = c4.getMethod(decodeName((byte) 36, b, (byte) b), Object.class, int.class,
                                                Object.class, Object.class);
                                        methodCache.put(-1309309778, o);
                                    }
                                    intValue = (Integer) ((Method) o).invoke(null, os1);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break l2;
                                }
                                cipher.left = cipher.right;
                                cipher.right = intValue;
                            }
                            int i2 = cipher.left;
                            int i3 = cipher.left = cipher.right;
                            cipher.right = i2;
                            int i4 = i2 ^ is1[16];
                            cipher.right = i4;
                            int i5 = i3 ^ is1[17];
                            cipher.left = i5;
                            cs[0] = (char) (i5 >>> 16);
                            cs[1] = (char) i5;
                            cs[2] = (char) (i4 >>> 16);
                            cs[3] = (char) i4;
                            ByteMixer.ApiManager(is1);
                            int index2 = cipher.index;
                            cs1[index2 * 2] = cs[0];
                            cs1[index2 * 2 + 1] = cs[1];
                            cs1[index2 * 2 + 2] = cs[2];
                            cs1[index2 * 2 + 3] = cs[3];
                            try {
                                Object[] os1 = new Object[2];
                                os1[1] = cipher;
                                os1[0] = cipher;
                                Map methodCache = CommonConfigBuilder.METHOD_CACHE;
                                Object o = methodCache.get(-1770567972);
                                if (o == null) {
                                    Class c4 = (Class) CommonConfigBuilder.BuildConfig((android.os.Process.myPid() >> 22)
                                            + 50, (char) (-1 - MotionEvent.axisFromString("")),
                                            3217 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                                    byte b = (byte) 0;
                                    o = c4.getMethod(decodeName((byte) 35, b, (byte) b), Object.class, Object.class);
                                    methodCache.put(-1770567972, o);
                                }
                                ((Method) o).invoke(null, os1);
                                continue;
                            } catch (Throwable e1) {
                                e = e1;
                                break;
                            }
                        }
                        os[0] = new String(cs1, 0, i);
                        return;
                    }
                }
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw IdScanDao_Impl.rethrowUnchecked(cause);
                }
                throw IdScanDao_Impl.rethrowUnchecked(e);
            }

            // Decodes an obfuscated string by shifting, rotating and optionally reversing chars; the result goes to os[0].
            private static void decodeBoolChunk(int i, int values, boolean z, int i1, String s, Object[] os) {
                char[] cs = (char[]) (s != null ? s.toCharArray() : s);
                CharCipher cipher = new CharCipher();
                char[] cs1 = new char[i1];
                cipher.index = 0;
                Throwable e;
                l1: while (true) {
                    int index = cipher.index;
                    if (index >= i1) {
                        // The rotation copies the first values chars to the end and shifts the
                        // rest to the front, using a snapshot in cs2 so the source is not
                        // overwritten mid-copy.
                        if (values > 0) {
                            cipher.value = values;
                            char[] cs2 = new char[i1];
                            System.arraycopy(cs1, 0, cs2, 0, i1);
                            int values1 = cipher.value;
                            System.arraycopy(cs2, 0, cs1, i1 - values1, values1);
                            int values2 = cipher.value;
                            System.arraycopy(cs2, values2, cs1, 0, i1 - values2);
                        }
                        if (z) {
                            cipherStep = (cipherState + 43) % 128;
                            char[] cs2 = new char[i1];
                            cipher.index = 0;
                            while (true) {
                                int index2 = cipher.index;
                                if (index2 >= i1) {
                                    cs1 = cs2;
                                    break;
                                }
                                int i2 = cipherStep + 101;
                                cipherState = i2 % 128;
                                if (i2 % 2 == 0) {
                                    cs2[index2] = cs1[i1 * index2 % 0];
                                    try {
                                        Object[] os1 = new Object[2];
                                        os1[1] = cipher;
                                        os1[0] = cipher;
                                        Map methodCache = CommonConfigBuilder.METHOD_CACHE;
                                        Object o = methodCache.get(182075930);
                                        if (o == null) {
                                            Class c = (Class) CommonConfigBuilder.BuildConfig(48 - Color.red(0),
                                                    (char) (ViewConfiguration.getTouchSlop() >> 8),
                                                    2531 - MotionEvent.axisFromString(""));
                                            byte b = (byte) 0;
                                            byte b1 = (byte) b;
                                            o = c.getMethod(decodeName(b, b1, (byte) b1), Object.class, Object.class);
                                            methodCache.put(182075930, o);
                                        }
                                        ((Method) o).invoke(null, os1);
                                    } catch (Throwable e1) {
                                        e = e1;
                                        break l1;
                                    }
                                } else {
                                    // Writes the chars in reverse order into a new array, then
                                    // swaps that array in as the result once the index reaches i1.
                                    cs2[index2] = cs1[i1 - index2 - 1];
                                    try {
                                        Object[] os1 = new Object[2];
                                        os1[1] = cipher;
                                        os1[0] = cipher;
                                        Map methodCache = CommonConfigBuilder.METHOD_CACHE;
                                        Object o = methodCache.get(182075930);
                                        if (o == null) {
                                            Class c = (Class) CommonConfigBuilder.BuildConfig((ViewConfiguration.getScrollDefaultDelay()
                                                    >> 16) + 48, (char) (ViewConfiguration.getLongPressTimeout() >> 16),
                                                    2532 - Color.argb(0, 0, 0, 0));
                                            byte b = (byte) 0;
                                            byte b1 = (byte) b;
                                            o = c.getMethod(decodeName(b, b1, (byte) b1), Object.class, Object.class);
                                            methodCache.put(182075930, o);
                                        }
                                        ((Method) o).invoke(null, os1);
                                    } catch (Throwable e1) {
                                        e = e1;
                                        break l1;
                                    }
                                }
                            }
                        }
                        os[0] = new String(cs1);
                        return;
                    }
                    // Also records the raw input char in cipher.CameraFacing before the helper
                    // call; the output char position is taken from cipher.index.
                    char c = cs1[index] = (char) (i + (cipher.CameraFacing = cs[index]));
                    int i2 = cursorA;
                    Map methodCache;
                    char charValue;
                    try {
                        Object[] os1 = new Object[2];
                        os1[1] = i2;
                        os1[0] = (int) c;
                        methodCache = CommonConfigBuilder.METHOD_CACHE;
                        Object o = methodCache.get(597457832);
                        if (o == null) {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            Class c1 = (Class) CommonConfigBuilder.BuildConfig((scrollFriction > 0.0F ? 1
                                    : scrollFriction == 0.0F ? 0 : -1) + 44,
                                    (char) ((android.os.Process.myTid() >> 22) + 9460), Color.alpha(0) + 2397);
                            byte b = (byte) 3;
                            byte b1 = (byte) (b - 3);
                            String s1 = decodeName(b, b1, (byte) b1);
                            Class[] cs2 = new Class[2];
                            cs2[1] = cs2[0] = int.class;
                            o = c1.getMethod(s1, cs2);
                            methodCache.put(597457832, o);
                        }
                        charValue = (Character) ((Method) o).invoke(null, os1);
                    } catch (Throwable e1) {
                        e = e1;
                        break;
                    }
                    cs1[index] = charValue;
                    try {
                        Object[] os1 = new Object[2];
                        os1[1] = cipher;
                        os1[0] = cipher;
                        Object o = methodCache.get(182075930);
                        if (o == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            Class c1 = (Class) CommonConfigBuilder.BuildConfig(48
                                    - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                    (char) TextUtils.getTrimmedLength(""), TextUtils.getCapsMode("", 0, 0) + 2532);
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            o = c1.getMethod(decodeName(b, b1, (byte) b1), Object.class, Object.class);
                            methodCache.put(182075930, o);
                        }
                        ((Method) o).invoke(null, os1);
                        continue;
                    } catch (Throwable e1) {
                        e = e1;
                    }
                    break;
                }
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw IdScanDao_Impl.rethrowUnchecked(cause);
                }
                throw IdScanDao_Impl.rethrowUnchecked(e);
            }

            @Override
            public Object call() throws Exception {
                int i = valueOf + 5;
                ApiManager = i % 128;
                List<IdScanEntity> list;
                if (i % 2 != 0) {
                    list = queryAll();
                    int i1 = 70 / 0;
                } else {
                    list = queryAll();
                }
                return list;
            }

            @Override
            protected void finalize() {
                int i2 = valueOf + 37;
                ApiManager = i2 % 128;
                if (i2 % 2 != 0) {
                    values.release();
                    throw null;
                }
                values.release();
            }

            // Running-byte decoder whose output length is 1 - b * 3; with b equal to 0 it writes
            // the seed byte from 101 - s and returns without reading nameBytes.
            private static String decodeName(short s, byte b, int i) {
                byte[] bs = nameBytes;
                int i1 = 101 - s;
                int i2 = i * 4 + 4;
                int i3 = b * 3;
                byte[] bs1 = new byte[1 - i3];
                int i4 = 0 - i3;
                int i5 = -1;
                if (bs == null) {
                    i1 = -i1 + i4;
                    i2++;
                    i5 = -1;
                }
                while (true) {
                    i5++;
                    bs1[i5] = (byte) i1;
                    if (i5 == i4) {
                        return new String(bs1, 0);
                    }
                    i1 = -bs[i2] + i1;
                    i2++;
                }
            }

            static void initNameBytes() {
                nameBytes = new byte[]{};
                nameSeed = 232;
            }

            // The unchecked generic cast lets a checked Throwable escape a method that does not
            // declare it. The RuntimeException return type lets callers write throw
            // rethrowUnchecked(...), so the compiler sees the branch end.
            private <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
        int i1 = valueOf + 103;
        getSpoofThreshold = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return single;
    }

    @Override
    public final Maybe<IdScanEntity> getIdScanById(long id) {
        TypedValue.complexToFloat(0);
        TextUtils.getOffsetAfter("", 0);
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int i = convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1;
        char c = (char) View.getDefaultSize(0, 0);
        Object[] objArr;
        Object[] objArr1 = objArr = new Object[1];
        decodeQuery("", i, c, "",
                "",
                objArr);
        final RoomSQLiteQuery values = RoomSQLiteQuery.acquire(((String) objArr1[0]).intern(), 1);
        values.bindLong(1, id);
        Maybe maybe = Maybe.fromCallable(new Callable() {
            private static byte[] nameBytes = null;
            private static int nameSeed;
            private static int cipherStep;
            private static int cipherState;
            private static int BuildConfig;
            private static int getCameraFacing;
            private static long CameraFacing;

            static {
                initNameBytes();
                cipherStep = 0;
                cipherState = 1;
                BuildConfig = 0;
                getCameraFacing = 1;
                CameraFacing = 7126827910726647506L;
            }

            // Decodes an obfuscated string through reflectively resolved helpers; the result goes to os[0].
            private static void decodeChars(String s, int i, Object[] os) {
                Object o = s;
                int i1 = cipherState;
                cipherStep = (i1 + 51) % 128;
                if (s != null) {
                    i1 += 41;
                    cipherStep = i1 % 128;
                    o = s.toCharArray();
                }
                char[] cs = (char[]) o;
                ReflectCipher cipher = new ReflectCipher();
                char[] cs1 = ReflectCipher.values(CameraFacing ^ 0x8e22084c0e7873e5L, cs, i);
                cipher.ApiManager = 4;
                cipherStep = (cipherState + 101) % 128;
                while (true) {
                    int i2 = cipher.ApiManager;
                    if (i2 >= cs1.length) {
                        break;
                    }
                    int i3 = cipher.getCameraFacing = i2 - 4;
                    long l = cs1[i2] ^ cs1[i2 % 4];
                    long l1 = i3;
                    long l2 = CameraFacing;
                    Throwable e;
                    l2: {
                        Map methodCache;
                        char charValue;
                        try {
                            Object[] os1 = new Object[3];
                            os1[2] = l2;
                            os1[1] = l1;
                            os1[0] = l;
                            methodCache = CommonConfigBuilder.METHOD_CACHE;
                            Object o1 = methodCache.get(-1815179041);
                            if (o1 == null) {
                                Class c = (Class) CommonConfigBuilder.BuildConfig(79
                                        - (ViewConfiguration.getTouchSlop() >> 8),
                                        (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 48234),
                                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 445);
                                Class[] cs2 = new Class[3];
                                Class<Long> c1 = long.class;
                                cs2[0] = c1;
                                cs2[1] = c1;
                                cs2[2] = c1;
                                o1 = c.getMethod("", cs2);
                                methodCache.put(-1815179041, o1);
                            }
                            charValue = (Character) ((Method) o1).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break l2;
                        }
                        cs1[i2] = charValue;
                        try {
                            Object[] os1 = new Object[2];
                            os1[1] = cipher;
                            os1[0] = cipher;
                            Object o1 = methodCache.get(-510646515);
                            if (o1 == null) {
                                int i4 = 86 - MotionEvent.axisFromString("");
                                char c = (char) ExpandableListView.getPackedPositionType(0L);
                                float maxVolume = AudioTrack.getMaxVolume();
                                Class c1 = (Class) CommonConfigBuilder.BuildConfig(i4, c,
                                        (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 954);
                                byte b = (byte) 0;
                                byte b1 = (byte) (b - 1);
                                o1 = c1.getMethod(decodeName(b, b1, (byte) (b1 + 1)), Object.class, Object.class);
                                methodCache.put(-510646515, o1);
                            }
                            ((Method) o1).invoke(null, os1);
                            continue;
                        } catch (Throwable e1) {
                            e = e1;
                        }
                    }
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw IdScanDao_Impl.rethrowUnchecked(cause);
                    }
                    throw IdScanDao_Impl.rethrowUnchecked(e);
                }
                os[0] = new String(cs1, 4, cs1.length - 4);
            }

            // Resolves the nine column indexes, then reads at most the first row. If moveToFirst
            // finds no row, control breaks out with entity still null, the cursor is closed and
            // null is returned. Any failure closes the cursor before the exception is thrown
            // again.
            private IdScanEntity queryById() throws Exception {
                try {
                    RoomDatabase database = IdScanDao_Impl.this.__db;
                    RoomSQLiteQuery query = values;
                    String s = null;
                    IdScanEntity entity = null;
                    Cursor cursor = DBUtil.query(database, query, false, null);
                    l1: {
                        int e;
                        int e1;
                        int e2;
                        int e3;
                        int e4;
                        int e5;
                        int e6;
                        int e7;
                        int e8;
                        Throwable e9;
                        try {
                            int i1 = (ViewConfiguration.getTapTimeout() >> 16) + 1;
                            Object[] os2 = new Object[1];
                            decodeChars("", i1, os2);
                            e = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os2[0]).intern());
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            int i2 = 1 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                            Object[] os3 = new Object[1];
                            decodeChars("",
                                    i2, os3);
                            e1 = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os3[0]).intern());
                            int i3 = TextUtils.getOffsetAfter("", 0) + 1;
                            Object[] os4 = new Object[1];
                            decodeChars("",
                                    i3, os4);
                            e2 = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os4[0]).intern());
                            int i4 = -(byte) KeyEvent.getModifierMetaStateMask();
                            Object[] os5 = new Object[1];
                            decodeChars("", i4, os5);
                            e3 = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os5[0]).intern());
                            int i5 = 1 - TextUtils.getCapsMode("", 0, 0);
                            Object[] os6 = new Object[1];
                            decodeChars("",
                                    i5, os6);
                            e4 = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os6[0]).intern());
                            int i6 = 1 - (ViewConfiguration.getPressedStateDuration() >> 16);
                            Object[] os7 = new Object[1];
                            decodeChars("", i6, os7);
                            e5 = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os7[0]).intern());
                            int i7 = 1 - TextUtils.indexOf("", "", 0, 0);
                            Object[] os8 = new Object[1];
                            decodeChars("",
                                    i7, os8);
                            e6 = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os8[0]).intern());
                            double convertQuartSecToDecDegrees1 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            int i8 = 1 - (convertQuartSecToDecDegrees1 > 0.0 ? 1
                                    : convertQuartSecToDecDegrees1 == 0.0 ? 0 : -1);
                            Object[] os9 = new Object[1];
                            decodeChars("",
                                    i8, os9);
                            e7 = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os9[0]).intern());
                            int i9 = (ViewConfiguration.getTapTimeout() >> 16) + 1;
                            Object[] os10 = new Object[1];
                            decodeChars("", i9,
                                    os10);
                            e8 = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os10[0]).intern());
                            // Only moveToFirst is used, so if several rows match the id, only the
                            // first is mapped and the others are ignored.
                            if (!cursor.moveToFirst()) {
                                break l1;
                            }
                        } catch (Throwable e10) {
                            e9 = e10;
                            cursor.close();
                            throw e9;
                        }
                        BuildConfig = (getCameraFacing + 111) % 128;
                        long l1;
                        String s1;
                        String s2;
                        String s3;
                        boolean z;
                        l2: {
                            try {
                                l1 = cursor.getLong(e);
                                s1 = cursor.isNull(e1) ? null : cursor.getString(e1);
                                s2 = cursor.isNull(e2) ? null : cursor.getString(e2);
                                s3 = cursor.isNull(e3) ? null : cursor.getString(e3);
                                if (cursor.getInt(e4) == 0) {
                                    z = false;
                                    break l2;
                                }
                            } catch (Throwable e10) {
                                e9 = e10;
                                cursor.close();
                                throw e9;
                            }
                            getCameraFacing = (BuildConfig + 119) % 128;
                            z = true;
                        }
                        String s4;
                        CaptureType type;
                        boolean z1;
                        l3: {
                            try {
                                // s is null throughout this method, so a NULL value in that column
                                // yields a null string in the entity.
                                s4 = !cursor.isNull(e5) ? cursor.getString(e5) : s;
                                int i1 = cursor.getInt(e6);
                                type = CaptureTypeConverter.ApiManager(i1);
                                if (cursor.getInt(e7) == 0) {
                                    z1 = false;
                                    break l3;
                                }
                            } catch (Throwable e10) {
                                e9 = e10;
                                cursor.close();
                                throw e9;
                            }
                            int i1 = BuildConfig + 79;
                            int i2 = i1 % 128;
                            getCameraFacing = i2;
                            z1 = i1 % 2 != 0;
                            i2 += 39;
                            BuildConfig = i2 % 128;
                        }
                        try {
                            boolean z2 = cursor.getInt(e8) != 0;
                            // Same constructor order as queryAll; a successful read breaks out to
                            // the shared close-and-return path below.
                            entity = new IdScanEntity(l1, s1, s2, s3, z, s4, type, z1, z2);
                            break l1;
                        } catch (Throwable e10) {
                            e9 = e10;
                        }
                        cursor.close();
                        throw e9;
                    }
                    cursor.close();
                    return entity;
                } catch (Throwable undeclared) {
                    throw rethrowUnchecked(undeclared);
                }
            }

            @Override
            public Object call() throws Exception {
                int i = BuildConfig + 61;
                getCameraFacing = i % 128;
                IdScanEntity entity;
                if (i % 2 == 0) {
                    entity = queryById();
                    int i1 = 59 / 0;
                } else {
                    entity = queryById();
                }
                return entity;
            }

            @Override
            protected void finalize() {
                int i1 = getCameraFacing + 11;
                BuildConfig = i1 % 128;
                if (i1 % 2 != 0) {
                    values.release();
                    throw null;
                }
                values.release();
            }

            // Running-byte decoder with length b * 3 + 1; the table index starts at b1 + 4 and is
            // moved forward before each read.
            private static String decodeName(byte b, byte b1, int i) {
                int i1 = i * 2 + 116;
                byte[] bs = nameBytes;
                int i2 = b * 3;
                int i3 = b1 + 4;
                byte[] bs1 = new byte[i2 + 1];
                int i4;
                if (bs == null) {
                    i1 = -i1 + i2;
                    i4 = 0;
                } else {
                    i4 = 0;
                }
                while (true) {
                    bs1[i4] = (byte) i1;
                    i3++;
                    int i5 = i4 + 1;
                    if (i4 == i2) {
                        return new String(bs1, 0);
                    }
                    i1 = -bs[i3] + i1;
                    i4 = i5;
                }
            }

            static void initNameBytes() {
                nameBytes = new byte[]{};
                nameSeed = 13;
            }

            // Same unchecked rethrow as the outer class's method; it is declared here as an
            // instance method so queryById can call it directly.
            private <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
        getSpoofThreshold = (valueOf + 93) % 128;
        return maybe;
    }

    @Override
    public final Single<Long> insertIdScan(final IdScanEntity entity) {
        Single single = Single.fromCallable(new Callable() {
            private static int ApiManager;
            private static int values = 1;

            private Long insertEntity() throws Exception {
                values = (ApiManager + 81) % 128;
                IdScanDao_Impl.this.__db.beginTransaction();
                Long l;
                try {
                    // insertAndReturnId binds the entity through the insertion adapter and returns
                    // SQLite's row id for the new row, which is boxed into the Long emitted by the
                    // Single.
                    long insertAndReturnId = IdScanDao_Impl.this.__insertionAdapterOfIdScanEntity.insertAndReturnId(entity);
                    IdScanDao_Impl.this.__db.setTransactionSuccessful();
                    l = insertAndReturnId;
                } finally {
                    IdScanDao_Impl.this.__db.endTransaction();
                }
                values = (ApiManager + 19) % 128;
                return l;
            }

            @Override
            public Object call() throws Exception {
                int i = ApiManager + 5;
                values = i % 128;
                Long l;
                if (i % 2 == 0) {
                    l = insertEntity();
                    int i1 = 30 / 0;
                } else {
                    l = insertEntity();
                }
                return l;
            }
        });
        int i = getSpoofThreshold + 119;
        valueOf = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return single;
    }

    @Override
    public final Completable update(IdScanEntity entity) {
        return (Completable) BuildConfig(new Object[]{this, entity}, -2074194262, 2074194262, System.identityHashCode(this));
    }

    /**
     * Top-level running-byte decoder with length 1 - i * 2; the first byte comes from s + 112 and
     * each further byte subtracts the next nameBytes entry.
     */
    private static String decodeName(int i, int i1, short s) {
        int i2 = 4 - i1 * 2;
        byte[] bs = nameBytes;
        int i3 = s + 112;
        int i4 = i * 2;
        byte[] bs1 = new byte[1 - i4];
        int i5 = 0 - i4;
        int i6;
        if (bs == null) {
            i6 = 0;
            i3 += -i5;
            i2++;
        } else {
            i6 = 0;
        }
        while (true) {
            bs1[i6] = (byte) i3;
            if (i6 == i5) {
                return new String(bs1, 0);
            }
            byte b = bs[i2];
            i6++;
            i3 += -b;
            i2++;
        }
    }

    /**
     * Fills the outer class's decodeName table; it is called first in the static block.
     */
    static void initNameBytes() {
        nameBytes = new byte[]{};
        nameSeed = 159;
    }

    /**
     * Rethrows any Throwable without wrapping it. decodeQuery uses it to pass on exceptions that a
     * method declaring nothing could not otherwise throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
