/*
 * Stores face-match results through Room, where an insertion adapter binds the nine fields of an
 * entity to positional statement parameters and a shared statement is run by deleteAll through
 * executeUpdateDelete. Both public operations return deferred RxJava sources whose callables run
 * only when subscribed, and each wraps its single statement in a database transaction. The SQL
 * text of each helper comes from a local decrypt routine that passes characters through static
 * methods resolved by reflection and cached in the shared CommonConfigBuilder.methodCache map.
 * Static counters advance modulo 128 on many calls, and their parity selects between branches.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;

import com.telrofen.welcome_sdk.CharDecodeState;
import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.LongDecodeState;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchResultEntity;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Builds both statement helpers once in the constructor, so every call on one DAO instance reuses
 * the same adapter and shared statement.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FaceMatchResultDao_Impl implements FaceMatchResultDao {
  // Class-wide counters: each public method rewrites outerGuard2 from outerGuard modulo 128, and
  // no returned value reads either of them.
  private static int outerGuard2 = 0;
  private static int outerGuard = 1;
  // Database whose transaction methods bracket every insert and delete below; it is also handed to
  // both helpers so they compile statements against it.
  final RoomDatabase __db;

  // Room adapter that compiles the text from its createQuery and fills it through bind for each
  // inserted entity.
  final EntityInsertionAdapter __insertionAdapterOfFaceMatchResultEntity;

  // Room statement that is compiled once and then handed out through acquire and taken back
  // through release.
  final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Needs a non-null database, because both anonymous helpers are built here against it and keep
  // it for compiling their statements.
  public FaceMatchResultDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter subclass: createQuery supplies the SQL text, and bind maps one
    // FaceMatchResultEntity onto the parameters of that statement.
    this.__insertionAdapterOfFaceMatchResultEntity = new EntityInsertionAdapter(__db) {
      // decodeTable and decodeKey feed decodeString, and the counters below are static, so every
      // adapter instance in the process shares one copy.
      private static byte[] decodeTable = null;
      private static int decodeKey;
      private static int guardCounterA;
      private static int guardCounterB;
      private static int stateIndex;
      private static int stateFlag;
      private static int stateKey;

      static {
        // initDecodeTable runs inside this static block and sets decodeKey to 3, overwriting the 0
        // assigned just before it, so the expression decodeKey - 3 used in decrypt evaluates to
        // zero.
        decodeKey = 0;
        initDecodeTable();
        guardCounterA = 0;
        guardCounterB = 1;
        stateIndex = 0;
        stateFlag = 1;
        // Passed as the second argument to the reflective character transform in decrypt, together
        // with each shifted character.
        stateKey = -778713621;
      }

      // Binds parameters in column order 1 to 9: id, faceMatchId, confidence, the matched flag,
      // the existing-user flag, interview id, the name-matched flag, result code and error. The
      // flags become 1 or 0, and null strings become SQL NULL.
      private static void bindEntity(final SupportSQLiteStatement supportSQLiteStatement, final FaceMatchResultEntity faceMatchResultEntity) {
        int n2 = 1;
        supportSQLiteStatement.bindLong(1, faceMatchResultEntity.getId());
        supportSQLiteStatement.bindLong(2, faceMatchResultEntity.getFaceMatchId());
        supportSQLiteStatement.bindDouble(3, faceMatchResultEntity.getConfidence());
        // SQLite has no boolean type, so each flag is stored as the integer 1 for true and 0 for
        // false.
        supportSQLiteStatement.bindLong(4, (long) (faceMatchResultEntity.isFaceMatched() ? 1 : 0));
        supportSQLiteStatement.bindLong(5, faceMatchResultEntity.isExistingUser() ? 1 : 0);
        if (faceMatchResultEntity.getExistingInterviewId() == null) {
          final int n = stateIndex + 75;
          stateFlag = n % 128;
          if (n % 2 == 0) {
            supportSQLiteStatement.bindNull(107);
          } else {
            // A null interview id is stored as SQL NULL rather than as a string.
            supportSQLiteStatement.bindNull(6);
          }
        } else {
          supportSQLiteStatement.bindString(6, faceMatchResultEntity.getExistingInterviewId());
        }
        // n2 starts at 1 and is set to 0 only when the name did not match, so position 7 receives
        // 1 or 0 the same way the other flags do.
        if (!faceMatchResultEntity.isNameMatched()) {
          stateFlag = (stateIndex + 27) % 128;
          n2 = 0;
        }
        supportSQLiteStatement.bindLong(7, n2);
        // Result code and error may be null, and each nullable field picks bindNull or bindString
        // so that no null string reaches bindString.
        if (faceMatchResultEntity.getResultCode() == null) {
          supportSQLiteStatement.bindNull(8);
        }
        else {
          supportSQLiteStatement.bindString(8, faceMatchResultEntity.getResultCode());
        }
        if (faceMatchResultEntity.getError() == null) {
          supportSQLiteStatement.bindNull(9);
          // Returning here after binding NULL keeps the final bindString from running with a null
          // error.
          return;
        }
        supportSQLiteStatement.bindString(9, faceMatchResultEntity.getError());
      }

      // Decodes an obfuscated string into arrobject[0].
      private static void decrypt(final boolean boolean0, final int int1, final int int2, final int int3, final String string, final Object[] arrobject) {
        // Builds a string of int2 characters into arrobject[0]. Each character is shifted by int3,
        // passed through a reflective transform keyed by stateKey, then optionally rotated left by
        // int1 and reversed when boolean0 is set.
        char[] arrc2;
        if (string != null)
        {
          guardCounterA = (guardCounterB + 17) % 128;
          arrc2 = string.toCharArray();
        }
        else
        {
          arrc2 = null;
        }
        final char[] arrc3 = arrc2;
        // The loop stops only when longFormat.index reaches int2, and only the reflective call
        // after each character changes that index.
        final CharDecodeState longFormat = new CharDecodeState();
        char[] array = new char[int2];
        longFormat.index = 0;
        while (true) {
          final int position = longFormat.index;
          if (position >= int2) {
            break;
          }
          // Each raw character is first offset by int3; for example, int3 = 2 turns the code 65
          // into 67 before the transform sees it.
          final char c = array[position] = (char) (int3 + (longFormat.current = arrc3[position]));
          final int key = stateKey;
          Map methodCache;
          final char charValue;
          try {
            final Object[] args = new Object[2];
            args[1] = key;
            args[0] = (int) c;
            // Methods are looked up once by an integer key and kept in the shared cache, so later
            // calls skip resolveClass and getMethod.
            methodCache = CommonConfigBuilder.methodCache;
            Object method = methodCache.get(597457832);
            if (method == null) {
              final Class clazz = (Class) CommonConfigBuilder.resolveClass(45 - View.combineMeasuredStates(0, 0),
                  (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 9460),
                  (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 2397);
              final byte b = (byte) (decodeKey - 3);
              method = clazz.getMethod(decodeString(b, b, b), int.class, int.class);
              methodCache.put(597457832, method);
            }
            charValue = (Character) ((Method) method).invoke(null, args);
          }
          catch (final Throwable t) {
            final Throwable cause = t.getCause();
            if (cause != null) {
              throw rethrow(cause);
            }
            throw rethrow(t);
          }
          array[position] = charValue;
          // Hands the state object to a second cached method, which moves longFormat.index on to
          // the next position.
          try {
            final Object[] args = new Object[2];
            args[1] = longFormat;
            args[0] = longFormat;
            Object method = methodCache.get(182075930);
            if (method == null) {
              final Class clazz = (Class) CommonConfigBuilder.resolveClass(android.os.Process.getGidForName("") + 49,
                  (char) (TextUtils.lastIndexOf("", '0', 0) + 1),
                  2532 - View.resolveSizeAndState(0, 0, 0));
              final byte b = (byte) (decodeKey - 3);
              method = clazz.getMethod(decodeString(b, b, (byte) (b + 1)), Object.class, Object.class);
              methodCache.put(182075930, method);
            }
            ((Method) method).invoke(null, args);
          }
          catch (final Throwable t) {
            final Throwable cause = t.getCause();
            if (cause != null) {
              throw rethrow(cause);
            }
            throw rethrow(t);
          }
        }
        // Rotates left by int1: with int2 = 5 and rotation 2, "abcde" is copied, "ab" moves to
        // positions 3 and 4, and "cde" fills positions 0 to 2, giving "cdeab".
        if (int1 > 0) {
          longFormat.rotation = int1;
          final char[] array2 = new char[int2];
          System.arraycopy(array, 0, array2, 0, int2);
          System.arraycopy(array2, 0, array, int2 - longFormat.rotation, longFormat.rotation);
          System.arraycopy(array2, longFormat.rotation, array, 0, int2 - longFormat.rotation);
          guardCounterB = (guardCounterA + 21) % 128;
        }
        // When boolean0 is set, the characters are written in reverse order into a fresh array, so
        // "cdeab" becomes "baedc".
        if (boolean0) {
          final int n6 = guardCounterA + 75;
          guardCounterB = n6 % 128;
          char[] array3;
          if (n6 % 2 == 0) {
            array3 = new char[int2];
            longFormat.index = 1;
          }
          else {
            array3 = new char[int2];
            longFormat.index = 0;
          }
          guardCounterA = (guardCounterB + 21) % 128;
          while (true) {
            final int reversePosition = longFormat.index;
            if (reversePosition >= int2) {
              break;
            }
            guardCounterA = (guardCounterB + 67) % 128;
            // Position i takes the character from position int2 - i - 1 of the rotated array.
            array3[reversePosition] = array[int2 - reversePosition - 1];
            try {
              final Object[] args = new Object[2];
              args[1] = longFormat;
              args[0] = longFormat;
              final Map methodCache = CommonConfigBuilder.methodCache;
              Object method = methodCache.get(182075930);
              if (method == null) {
                final Class clazz = (Class) CommonConfigBuilder.resolveClass(Color.argb(0, 0, 0, 0) + 48,
                    (char) Color.blue(0), 2532 - (KeyEvent.getMaxKeyCode() >> 16));
                final byte b = (byte) (decodeKey - 3);
                method = clazz.getMethod(decodeString(b, b, (byte) (b + 1)), Object.class, Object.class);
                methodCache.put(182075930, method);
              }
              ((Method) method).invoke(null, args);
            }
            catch (final Throwable t2) {
              final Throwable cause2 = t2.getCause();
              if (cause2 != null) {
                throw rethrow(cause2);
              }
              throw rethrow(t2);
            }
            guardCounterB = (guardCounterA + 65) % 128;
          }
          array = array3;
        }
        // The single-slot array stands in for a return value, and callers read element 0 after the
        // call.
        arrobject[0] = new String(array);
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Object item) {
        // Called by Room once for each inserted entity; the cast assumes every item is a
        // FaceMatchResultEntity.
        stateIndex = (stateFlag + 39) % 128;
        bindEntity(statement, (FaceMatchResultEntity) item);
        stateFlag = (stateIndex + 57) % 128;
      }

      @Override
      public String createQuery() {
        // Produces the statement text and interns it, so repeated calls return one canonical
        // String instance.
        final int n = stateIndex + 119;
        stateFlag = n % 128;
        final Object[] decrypt = new Object[1];
        if (n % 2 == 0) {
          decrypt(true, 88 / View.resolveSizeAndState(0, 1, 0), 6481 >>> (ViewConfiguration.getTouchSlop() >>> 123),
              ViewConfiguration.getWindowTouchSlop() % 3 * 26451, "", decrypt);
        } else {
          decrypt(true, 23 - View.resolveSizeAndState(0, 0, 0), 229 - (ViewConfiguration.getTouchSlop() >> 8),
              269 - (ViewConfiguration.getWindowTouchSlop() >> 8), "", decrypt);
        }
        return ((String) decrypt[0]).intern();
      }

      // Builds a reflective member name from the decode table.
      private static String decodeString(final byte byte0, final int int1, final byte byte2) {
        // Produces a byte string of length 1 - 4 * byte0, for example five bytes when byte0 is -1.
        // It starts at 3 * byte2 + 98 and adds the next decodeTable entry for each later byte,
        // beginning just past index 3 - 2 * int1.
        final int int2 = byte0 * 4;
        int int3 = 3 - int1 * 2;
        final byte[] bytearr = decodeTable;
        int int5 = byte2 * 3 + 98;
        final byte[] bytearr2 = new byte[1 - int2];
        final int int6 = 0 - int2;
        int int8 = -1;
        if (bytearr == null) {
          int5 += int6;
        }
        while (true) {
          int8++;
          int3++;
          bytearr2[int8] = (byte) int5;
          if (int8 == int6) {
            return new String(bytearr2, 0);
          }
          int5 += bytearr[int3];
        }
      }

      // Called from the static initializer before any decode runs, so decodeString always sees a
      // non-null table.
      static void initDecodeTable() {
        decodeTable = new byte[] {};
        decodeKey = 3;
      }
    };
    // Shared statement that deleteAll acquires, executes and releases within one transaction.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      private static byte[] decodeTable = null;
      private static int decodeKey = 0;
      private static int guardCounterA;
      private static int guardCounterB;
      private static int stateIndex;
      private static int stateFlag;
      private static long stateKey;

      static {
        // The table and key are set before the counters, so they are ready before the first
        // decrypt call.
        initDecodeTable();
        guardCounterA = 0;
        guardCounterB = 1;
        stateIndex = 0;
        stateFlag = 1;
        // Long key that decrypt XORs into every transformed character value.
        stateKey = -504808153535933559L;
      }

      // Decodes an obfuscated string into arrobject[0].
      private static void decrypt(final String string, final int int1, final Object[] arrobject) {
        // Builds a string with one character per input character into arrobject[0]. The first pass
        // turns each character into a long through a reflective method and masks it with stateKey
        // XOR a fixed constant; the second pass narrows each long back to a char.
        final int n = guardCounterB + 19;
        guardCounterA = n % 128;
        char[] arrc2;
        if (n % 2 != 0) {
          final int guardValue = 29 / 0;
          if (string == null) {
            arrc2 = null;
          }
          else {
            arrc2 = string.toCharArray();
          }
        }
        else if (string == null) {
          arrc2 = null;
        }
        else {
          arrc2 = string.toCharArray();
        }
        final char[] array4 = arrc2;
        // themeConfig carries the key int1 and the current index; the reflective calls read and
        // advance both.
        final LongDecodeState themeConfig = new LongDecodeState();
        themeConfig.key = int1;
        final int length = array4.length;
        // Holds one long per input character between the two passes.
        final long[] array3 = new long[length];
        themeConfig.index = 0;
        while (true) {
          final int position = themeConfig.index;
          if (position >= array4.length) {
            break;
          }
          guardCounterA = (guardCounterB + 105) % 128;
          final char c = array4[position];
          Map methodCache;
          final long longValue;
          try {
            final Object[] args = new Object[3];
            args[2] = themeConfig;
            args[1] = themeConfig;
            args[0] = (int) c;
            methodCache = CommonConfigBuilder.methodCache;
            Object method = methodCache.get(-889751658);
            if (method == null) {
              final int classIndex = TextUtils.indexOf("", "", 0, 0) + 71;
              final char classKey = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
              final float minVolume = AudioTrack.getMinVolume();
              method = ((Class) CommonConfigBuilder.resolveClass(classIndex, classKey,
                  minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1))
                  .getMethod("", int.class, Object.class, Object.class);
              methodCache.put(-889751658, method);
            }
            longValue = (Long) ((Method) method).invoke(null, args);
          }
          catch (final Throwable t) {
            final Throwable cause = t.getCause();
            if (cause != null) {
              throw rethrow(cause);
            }
            throw rethrow(t);
          }
          // XOR with the combined key is applied to every element, so the same key applied again
          // gives the original value back.
          array3[position] = longValue ^ (stateKey ^ 0x7924F04176545A52L);
          try {
            final Object[] args = new Object[2];
            args[1] = themeConfig;
            args[0] = themeConfig;
            Object method = methodCache.get(-693219838);
            if (method == null) {
              final int classIndex = 87 - Drawable.resolveOpacity(0, 0);
              final long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
              final Class clazz = (Class) CommonConfigBuilder.resolveClass(classIndex,
                  (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                  955 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
              final byte b = (byte) 0;
              method = clazz.getMethod(decodeString(b, b, b), Object.class, Object.class);
              methodCache.put(-693219838, method);
            }
            ((Method) method).invoke(null, args);
          }
          catch (final Throwable t) {
            final Throwable cause = t.getCause();
            if (cause != null) {
              throw rethrow(cause);
            }
            throw rethrow(t);
          }
        }
        // Second pass: the cast to char keeps only the low 16 bits of each long.
        final char[] array = new char[length];
        themeConfig.index = 0;
        while (true) {
          final int position = themeConfig.index;
          if (position >= array4.length) {
            arrobject[0] = new String(array);
            return;
          }
          final int n2 = guardCounterB + 21;
          guardCounterA = n2 % 128;
          if (n2 % 2 != 0) {
            array[position] = (char) (int) array3[position];
            try {
              final Object[] args = new Object[2];
              args[1] = themeConfig;
              args[0] = themeConfig;
              final Map methodCache = CommonConfigBuilder.methodCache;
              Object method = methodCache.get(-693219838);
              if (method == null) {
                final long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                final Class clazz = (Class) CommonConfigBuilder.resolveClass(88
                    - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                    (char) (ViewConfiguration.getEdgeSlop() >> 16),
                    955 - Color.argb(0, 0, 0, 0));
                final byte b = (byte) 0;
                method = clazz.getMethod(decodeString(b, b, b), Object.class, Object.class);
                methodCache.put(-693219838, method);
              }
              ((Method) method).invoke(null, args);
            }
            catch (final Throwable t) {
              final Throwable cause = t.getCause();
              if (cause != null) {
                throw rethrow(cause);
              }
              throw rethrow(t);
            }
            throw null;
          }
          // The index again moves only through the reflective call below, and the loop ends once
          // it reaches the input length.
          array[position] = (char) (int) array3[position];
          try {
            final Object[] args = new Object[2];
            args[1] = themeConfig;
            args[0] = themeConfig;
            final Map methodCache = CommonConfigBuilder.methodCache;
            Object method = methodCache.get(-693219838);
            if (method == null) {
              final long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
              final long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
              final Class clazz = (Class) CommonConfigBuilder.resolveClass((packedPositionForChild < 0L ? -1
                  : packedPositionForChild == 0L ? 0 : 1) + 88,
                  (char) (1
                  - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                  View.getDefaultSize(0, 0) + 955);
              final byte b = (byte) 0;
              method = clazz.getMethod(decodeString(b, b, b), Object.class, Object.class);
              methodCache.put(-693219838, method);
            }
            ((Method) method).invoke(null, args);
          }
          catch (final Throwable t2) {
            final Throwable cause2 = t2.getCause();
            if (cause2 != null) {
              throw rethrow(cause2);
            }
            throw rethrow(t2);
          }
          guardCounterB = (guardCounterA + 15) % 128;
        }
      }

      @Override
      public String createQuery() {
        final int n = stateIndex + 49;
        stateFlag = n % 128;
        final Object[] decrypt = new Object[1];
        if (n % 2 == 0) {
          ViewConfiguration.getJumpTapTimeout();
          final int n1 = 15010 >> ViewConfiguration.getTouchSlop() * 2;
          decrypt("", n1, decrypt);
        } else {
          ViewConfiguration.getJumpTapTimeout();
          final int n2 = 24061 - (ViewConfiguration.getTouchSlop() >> 8);
          decrypt("", n2, decrypt);
        }
        // Interned so that repeated createQuery calls share one String instance.
        return ((String) decrypt[0]).intern();
      }

      // Builds a reflective member name from the decode table.
      private static String decodeString(final short int1, final short int2, final byte byte0) {
        // Builds a string of length 1 - 2 * int1 whose first byte is 2 * byte0 + 105. Each later
        // byte subtracts the next decodeTable entry, starting from index 4 - 2 * int2, so all-zero
        // arguments give a single byte and never read the table.
        final byte[] bytearr = decodeTable;
        final int int3 = byte0 * 2 + 105;
        final int int4 = 1 - int1 * 2;
        int n2 = 4 - int2 * 2;
        final byte[] bytearr2 = new byte[int4];
        decoding: {
          int int5;
          int n4;
          int n3;
          if (bytearr == null) {
            int5 = int4;
            n4 = n2;
            n3 = 0;
          }
          else {
            bytearr2[0] = (byte) int3;
            n3 = 1;
            if (n3 == int4) {
              break decoding;
            }
            int5 = bytearr[n2];
            n4 = n2;
            n2 = int3;
          }
          while (true) {
            n4++;
            n2 += -int5;
            bytearr2[n3] = (byte) n2;
            n3++;
            if (n3 == int4) {
              break;
            }
            int5 = bytearr[n4];
          }
        }
        return new String(bytearr2, 0);
      }

      // Replaces the null table before any decode runs.
      static void initDecodeTable() {
        decodeTable = new byte[] {};
        decodeKey = 13;
      }
    };
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(final Throwable throwable) throws T {
    throw (T) throwable;
  }

  // Returns the immutable shared empty list, so callers must not add to it.
  public static List<Class<?>> emptyClasses() {
    outerGuard2 = (outerGuard + 89) % 128;
    final List<Class<?>> list = Collections.emptyList();
    outerGuard2 = (outerGuard + 13) % 128;
    return list;
  }

  @Override
  public final Completable deleteAll() {
    final Completable completable = Completable.fromCallable(new Callable<Void>() {
      private static int stateIndex;
      private static int stateFlag;
      static { stateIndex = 1; }

      // Statement order matters: acquire before the transaction, then execute and mark success.
      // The finally block ends the transaction, which rolls back if success was never marked, and
      // always releases the statement for reuse.
      private Void doDeleteAll() throws Exception {
        stateFlag = (stateIndex + 123) % 128;
        final SupportSQLiteStatement acquire = FaceMatchResultDao_Impl.this.__preparedStmtOfDeleteAll.acquire();
        FaceMatchResultDao_Impl.this.__db.beginTransaction();
        try {
          acquire.executeUpdateDelete();
          FaceMatchResultDao_Impl.this.__db.setTransactionSuccessful();
        }
        finally {
          FaceMatchResultDao_Impl.this.__db.endTransaction();
          FaceMatchResultDao_Impl.this.__preparedStmtOfDeleteAll.release(acquire);
        }
        stateFlag = (stateIndex + 85) % 128;
        return null;
      }

      @Override
      public Void call() throws Exception {
        // The counter is static, so its parity is shared by every subscription to any deleteAll
        // result.
        final int n = stateFlag + 117;
        stateIndex = n % 128;
        if (n % 2 == 0) {
          doDeleteAll();
          throw null;
        }
        final Void handleBtnProceed = doDeleteAll();
        final int n2 = stateIndex + 47;
        stateFlag = n2 % 128;
        if (n2 % 2 != 0) {
          throw null;
        }
        return handleBtnProceed;
      }
    });
    outerGuard2 = (outerGuard + 105) % 128;
    return completable;
  }

  @Override
  public final Single<Long> insertFaceMatchResult(final FaceMatchResultEntity faceMatchResultEntity) {
    final Single<Long> result = Single.fromCallable(new Callable<Long>() {

      private static int stateFlag;
      private static int stateIndex = 1;

      private Long doInsert() throws Exception {
        stateFlag = (stateIndex + 19) % 128;
        FaceMatchResultDao_Impl.this.__db.beginTransaction();
        final Long insertedId;
        try {
          // The adapter compiles or reuses its statement, calls bind on the entity, executes the
          // insert and returns the new row id, which the Single then emits.
          final long insertAndReturnId = FaceMatchResultDao_Impl.this.__insertionAdapterOfFaceMatchResultEntity.insertAndReturnId(faceMatchResultEntity);
          FaceMatchResultDao_Impl.this.__db.setTransactionSuccessful();
          insertedId = insertAndReturnId;
        } finally {
          // Ending the transaction in finally commits only if setTransactionSuccessful was
          // reached, so a failed insert is rolled back and the exception propagates as the
          // Single's error.
          FaceMatchResultDao_Impl.this.__db.endTransaction();
        }
        stateIndex = (stateFlag + 37) % 128;
        return insertedId;
      }

      @Override
      public Long call() throws Exception {
        final int n = stateIndex + 11;
        stateFlag = n % 128;
        final Long doInsert;
        if (n % 2 != 0) {
          doInsert = doInsert();
          final int guardValue = 41 / 0;
        } else {
          doInsert = doInsert();
        }
        stateFlag = (stateIndex + 73) % 128;
        return doInsert;
      }
    });
    // Like deleteAll, this only builds the deferred source, and no database work happens before
    // subscription.
    outerGuard2 = (outerGuard + 13) % 128;
    return result;
  }
}
