/*
 * Stores and reads SessionConfigEntity rows through Room and exposes each operation as an RxJava
 * Completable, Single or Maybe, so no database work happens until a subscriber arrives. Inserts
 * and updates go through Room adapters whose bind methods write ten entity values, or eleven for
 * updates, into a compiled statement, while deleteAll runs a shared statement.
 * getSessionConfigById runs its bound query in a transaction, gathers the row ids into a
 * LongSparseArray, and has fetchDelayedOnboardings fill that map before pairing the first row with
 * its DelayedOnboardingEntity. SQL text and column names come from static decoder routines, which
 * look up helper methods by reflection and cache them in CommonConfigBuilder.methodCache. Each
 * class also keeps static counters that are rewritten modulo 128 along almost every path, and some
 * branches test their parity.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PointF;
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

import androidx.collection.LongSparseArray;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.telrofen.welcome_sdk.ByteDecodeState;
import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.LongDecodeState;
import com.telrofen.welcome_sdk.OnboardingValidationModule;
import com.telrofen.welcome_sdk.PairDecodeState;
import com.telrofen.welcome_sdk.SeedDecodeState;
import com.telrofen.welcome_sdk.ShiftDecodeState;
import com.telrofen.welcome_sdk.TableDecodeState;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.OnboardingValidationModuleListConverter;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SessionConfigEntity;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations.SessionConfigAndDelayedOnboarding;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Implements SessionConfigDao on top of one RoomDatabase: the constructor builds the three
 * statement holders once, and every public method either reuses them or builds a fresh
 * RoomSQLiteQuery per call.
 */
public final class SessionConfigDao_Impl implements SessionConfigDao {
  /**
   * Byte table read by the outer decryptKey: each byte after the first is added to a running
   * value. initNameTable assigns it from the static initializer.
   */
  private static byte[] nameBytes = null;
  private static int nameSeed = 0;
  /**
   * These four counters are kept in the range 0 to 127 because every assignment is taken modulo
   * 128. Some branches choose their path from whether a freshly computed sum is even or odd, so
   * the order of calls changes which branch runs next.
   */
  private static int decodeCycle;
  private static int decodePhase;
  private static int flowCycle;
  private static int flowPhase;
  /**
   * When non-null, decodeText first maps each element through a reflectively found char function,
   * and then uses the mapped copy as a lookup table indexed by input values.
   */
  private static char[] charTable;
  /**
   * Fed to a reflectively found int function in decodeText. The returned value is subtracted from
   * every table entry that is read, so each output char is shifted by the same amount.
   */
  private static int charOffset;
  /**
   * Selects the char-array input of decodeText. It only matters when useByteInput is false,
   * because the byte path returns before the char path is reached.
   */
  private static boolean useCharInput;
  /**
   * Selects the byte input of decodeText. The static initializer sets it to true and nothing in
   * this class reassigns it, so the byte path is the one that runs.
   */
  private static boolean useByteInput;

  /**
   * Shared by every operation for transactions and queries. The anonymous adapters and callables
   * reach it through the captured outer instance.
   */
  final RoomDatabase __db;

  /**
   * Writes a new row by binding ten values in column order. insert uses it through
   * insertAndReturnId, so the caller gets back the new row id.
   */
  final EntityInsertionAdapter __insertionAdapterOfSessionConfigEntity;

  /**
   * Holds the converter between the validation-module list and the string kept in the database.
   * Callers read it into a local, but the conversion itself goes through the converter's static
   * methods.
   */
  final OnboardingValidationModuleListConverter __onboardingValidationModuleListConverter = new OnboardingValidationModuleListConverter();

  /**
   * Updates one row by binding ten column values plus the id again as parameter 11.
   * updateSessionConfig calls it through handle.
   */
  final EntityDeletionOrUpdateAdapter __updateAdapterOfSessionConfigEntity;

  /**
   * Holds the reusable statement used by deleteAll. Callers must pair each acquire with a release,
   * or the statement is not handed back for reuse.
   */
  final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  static {
    // Fills nameBytes before the counters and decoder inputs are set, so any later decryptKey call
    // sees the assigned table rather than null.
    initNameTable();
    decodeCycle = 0;
    decodePhase = 1;
    flowCycle = 0;
    flowPhase = 1;
    charTable = new char[]{};
    // Starting value for the reflective int function in decodeText. The function's result, not
    // this number itself, is what gets subtracted from table entries.
    charOffset = 1317680278;
    useCharInput = true;
    useByteInput = true;
  }

  /**
   * The three statement holders are created here, once per DAO. Each is bound to the same
   * database, so all writes share its connection and transaction state.
   */
  public SessionConfigDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapters and callables capture this local so they can reach the converter and
    // the database without going through the outer instance by name.
    SessionConfigDao_Impl dao = this;
    // Room calls bind with each entity being inserted, and createQuery once to get the INSERT
    // text. Both run against the statement that EntityInsertionAdapter compiles and caches.
    this.__insertionAdapterOfSessionConfigEntity = new EntityInsertionAdapter(__db) {
      private static byte[] nameBytes = null;
      private static int nameSeed = 0;
      private static int decodeCycle;
      private static int decodePhase;
      private static int flowCycle;
      private static int flowPhase;
      // XORed with a fixed long inside decodeText before being passed to SeedDecodeState.prepare,
      // and passed unchanged as the third argument of the per-char function.
      private static long seed;

      static {
        initNameTable();
        decodeCycle = 0;
        decodePhase = 1;
        flowCycle = 0;
        flowPhase = 1;
        seed = -6464298229871667240L;
      }

      // Decodes an obfuscated string; the result is stored in os[0].
      private static void decodeText(String s, int i, Object[] os) {
        char[] cs = (char[]) (s != null ? s.toCharArray() : s);
        SeedDecodeState state = new SeedDecodeState();
        // The working array comes from prepare, built from the combined seed, the input chars and
        // i. Its length, not the length of s, bounds the loop below.
        char[] cs1 = SeedDecodeState.prepare(seed ^ 0x8e22084c0e7873e5L, cs, i);
        // Position 4 skips the header, and offset below always equals position minus 4, which is
        // the char's place within the payload.
        state.position = 4;
        decodeCycle = (decodePhase + 97) % 128;
        while (true) {
          int i1 = state.position;
          if (i1 >= cs1.length) {
            break;
          }
          int i2 = state.offset = i1 - 4;
          // Worked example of the header pick: at position 6, the char is XORed with header char 6
          // % 4 = 2. At position 9 the header char is 9 % 4 = 1.
          long l = cs1[i1] ^ cs1[i1 % 4];
          long l1 = i2;
          long seed1 = seed;
          Throwable e;
          l2: {
            Map methodCache;
            char charValue;
            try {
              Object[] os1 = new Object[3];
              os1[2] = seed1;
              os1[1] = l1;
              os1[0] = l;
              methodCache = CommonConfigBuilder.methodCache;
              // Each reflective target is resolved at most once per key. The first call builds the
              // class and method through CommonConfigBuilder.resolveClass and getMethod and stores
              // them, and later calls reuse the cached Method.
              Object o = methodCache.get(-1815179041);
              if (o == null) {
                // Color.rgb(0, 0, 0) always returns opaque black, so this sum is a fixed int. The
                // platform calls that follow add only a sign of -1, 0 or 1, which keeps
                // resolveClass's arguments stable.
                int i3 = Color.rgb(0, 0, 0) + 16777295;
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                Class c = (Class) CommonConfigBuilder.resolveClass(i3,
                        (char) (48235
                        - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 445);
                Class[] cs2 = new Class[3];
                Class<Long> c1 = long.class;
                cs2[0] = c1;
                cs2[1] = c1;
                cs2[2] = c1;
                o = c.getMethod("", cs2);
                methodCache.put(-1815179041, o);
              }
              // The cached function receives the XORed value, the payload offset and the seed as
              // three longs. The char it returns replaces the working char in place.
              charValue = (Character) ((Method) o).invoke(null, os1);
            } catch (Throwable e1) {
              e = e1;
              break l2;
            }
            cs1[i1] = charValue;
            try {
              Object[] os1 = new Object[2];
              os1[1] = state;
              os1[0] = state;
              // The loop has no increment of its own: state.position only moves through this
              // reflective call, which receives the state object as both arguments. If the call
              // does not advance position, the loop never ends.
              Object o = methodCache.get(-510646515);
              if (o == null) {
                Class c = (Class) CommonConfigBuilder.resolveClass(AndroidCharacter.getMirror('0') + 39,
                        (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                        955 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                byte b = (byte) 0;
                byte b1 = (byte) b;
                o = c.getMethod(decryptKey(b, b1, (byte) b1), Object.class, Object.class);
                methodCache.put(-510646515, o);
              }
              ((Method) o).invoke(null, os1);
              continue;
            } catch (Throwable e1) {
              e = e1;
            }
          }
          // Reflection wraps failures in InvocationTargetException, so the underlying cause is
          // rethrown when there is one. Otherwise the reflective error itself is rethrown, and
          // both leave as unchecked throws.
          Throwable cause = e.getCause();
          if (cause != null) {
            throw SessionConfigDao_Impl.rethrow(cause);
          }
          throw SessionConfigDao_Impl.rethrow(e);
        }
        // Builds the result from index 4 to the end, which leaves out the four header chars the
        // loop skipped.
        String s1 = new String(cs1, 4, cs1.length - 4);
        decodeCycle = (decodePhase + 69) % 128;
        os[0] = s1;
      }

      // Writes the entity into SQLite parameters 1 to 10 in column order. Parameter 1 is the long
      // id, and each nullable string gets bindNull when absent, so a null field is stored as SQL
      // NULL rather than as text.
      private void bindValues(SupportSQLiteStatement supportSQLiteStatement, SessionConfigEntity sessionConfigEntity) {
        supportSQLiteStatement.bindLong(1, sessionConfigEntity.getId());
        if (sessionConfigEntity.getSecondColumn() == null) {
          supportSQLiteStatement.bindNull(2);
        } else {
          supportSQLiteStatement.bindString(2, sessionConfigEntity.getSecondColumn());
        }
        if (sessionConfigEntity.getThirdColumn() == null) {
          supportSQLiteStatement.bindNull(3);
        } else {
          supportSQLiteStatement.bindString(3, sessionConfigEntity.getThirdColumn());
        }
        OnboardingValidationModuleListConverter converter = dao.__onboardingValidationModuleListConverter;
        // The module list is turned into one string before binding. When the converter returns
        // null, column 4 is stored as NULL.
        String s = OnboardingValidationModuleListConverter.modulesToString(sessionConfigEntity.getValidationModules());
        if (s == null) {
          supportSQLiteStatement.bindNull(4);
        } else {
          supportSQLiteStatement.bindString(4, s);
        }
        if (sessionConfigEntity.getFifthColumn() == null) {
          supportSQLiteStatement.bindNull(5);
        } else {
          supportSQLiteStatement.bindString(5, sessionConfigEntity.getFifthColumn());
        }
        if (sessionConfigEntity.getSixthColumn() == null) {
          // Counter updates in the null branches change no bound value. They only move the static
          // counters forward.
          flowPhase = (flowCycle + 101) % 128;
          supportSQLiteStatement.bindNull(6);
        } else {
          supportSQLiteStatement.bindString(6, sessionConfigEntity.getSixthColumn());
        }
        if (sessionConfigEntity.getSeventhColumn() == null) {
          flowPhase = (flowCycle + 17) % 128;
          supportSQLiteStatement.bindNull(7);
        } else {
          supportSQLiteStatement.bindString(7, sessionConfigEntity.getSeventhColumn());
        }
        if (sessionConfigEntity.getEighthColumn() == null) {
          supportSQLiteStatement.bindNull(8);
        } else {
          supportSQLiteStatement.bindString(8, sessionConfigEntity.getEighthColumn());
        }
        if (sessionConfigEntity.getNinthColumn() == null) {
          supportSQLiteStatement.bindNull(9);
        } else {
          supportSQLiteStatement.bindString(9, sessionConfigEntity.getNinthColumn());
        }
        // The tenth value comes from SessionConfigEntity.dispatch, called with fixed selector ints
        // and the entity's identity hash. It is evaluated twice, once for the null test and once
        // for the bind, so both calls must yield the same value.
        if ((String) SessionConfigEntity.dispatch(new Object[]{sessionConfigEntity}, -1235650386, 1235650387,
                System.identityHashCode(sessionConfigEntity)) == null) {
          supportSQLiteStatement.bindNull(10);
          flowCycle = (flowPhase + 103) % 128;
          return;
        }
        supportSQLiteStatement.bindString(10,
                (String) SessionConfigEntity.dispatch(new Object[]{sessionConfigEntity}, -1235650386, 1235650387,
                System.identityHashCode(sessionConfigEntity)));
      }

      @Override
      public void bind(SupportSQLiteStatement supportSQLiteStatement, Object object) {
        flowCycle = (flowPhase + 119) % 128;
        bindValues(supportSQLiteStatement, (SessionConfigEntity) object);
        int i = flowPhase + 93;
        flowCycle = i % 128;
        if (i % 2 != 0) {
          throw null;
        }
      }

      @Override
      public String createQuery() {
        int i = flowCycle + 29;
        flowPhase = i % 128;
        Object o;
        if (i % 2 == 0) {
          int i1 = 1 % View.MeasureSpec.makeMeasureSpec(0, 0);
          Object[] os = new Object[1];
          decodeText("", i1, os);
          o = os[0];
        } else {
          int i1 = 1 - View.MeasureSpec.makeMeasureSpec(0, 0);
          Object[] os = new Object[1];
          decodeText("", i1, os);
          o = os[0];
        }
        // intern returns the JVM's canonical instance of the decoded text, so repeated decodes
        // share one String.
        return ((String) o).intern();
      }

      // Decodes the name of a reflectively called method.
      private static String decryptKey(int i, int i1, byte b) {
        byte[] bs = nameBytes;
        int i2 = 116 - b * 2;
        int i3 = i1 * 2;
        int i4 = 3 - i * 3;
        byte[] bs1 = new byte[1 - i3];
        int i5 = 0 - i3;
        int i6 = -1;
        if (bs == null) {
          i2 = i4 + -i2;
        }
        while (true) {
          i4++;
          i6++;
          bs1[i6] = (byte) i2;
          if (i6 == i5) {
            // The deprecated String(byte[], int hibyte) constructor with hibyte 0 makes each char
            // equal to its byte masked to 0 to 255, so no charset is involved.
            return new String(bs1, 0);
          }
          i2 += -bs[i4];
        }
      }

      // Runs from the static initializer before any decode. Every decryptKey in this class reads
      // the array it assigns.
      static void initNameTable() {
        nameBytes = new byte[]{};
        nameSeed = 102;
      }
    };
    // Room calls bind for each entity passed to handle, and createQuery once for the UPDATE text.
    // The statement must therefore declare eleven parameters.
    this.__updateAdapterOfSessionConfigEntity = new EntityDeletionOrUpdateAdapter(__db) {
      private static byte[] nameBytes = null;
      private static int nameSeed = 0;
      private static int decodeCycle;
      private static int decodePhase;
      private static int flowCycle;
      private static int flowPhase;
      // An int here, unlike the long in the insertion adapter. decodeChars passes it unchanged as
      // the second int argument of the per-char function.
      private static int seed;

      static {
        initNameTable();
        decodeCycle = 0;
        decodePhase = 1;
        flowCycle = 0;
        flowPhase = 1;
        seed = -778713796;
      }

      // Binds the same ten values as the insertion adapter, in the same order and with the same
      // null handling, then binds the id once more.
      private void bind(SupportSQLiteStatement supportSQLiteStatement, SessionConfigEntity sessionConfigEntity) {
        supportSQLiteStatement.bindLong(1, sessionConfigEntity.getId());
        if (sessionConfigEntity.getSecondColumn() == null) {
          flowCycle = (flowPhase + 23) % 128;
          supportSQLiteStatement.bindNull(2);
        } else {
          supportSQLiteStatement.bindString(2, sessionConfigEntity.getSecondColumn());
        }
        if (sessionConfigEntity.getThirdColumn() == null) {
          supportSQLiteStatement.bindNull(3);
        } else {
          supportSQLiteStatement.bindString(3, sessionConfigEntity.getThirdColumn());
        }
        OnboardingValidationModuleListConverter converter = dao.__onboardingValidationModuleListConverter;
        // Same conversion as on insert, so a stored row and an updated row hold the module list in
        // one identical string form.
        String s = OnboardingValidationModuleListConverter.modulesToString(sessionConfigEntity.getValidationModules());
        if (s == null) {
          supportSQLiteStatement.bindNull(4);
        } else {
          supportSQLiteStatement.bindString(4, s);
        }
        if (sessionConfigEntity.getFifthColumn() == null) {
          int i = flowPhase + 61;
          flowCycle = i % 128;
          int i1 = i % 2;
          supportSQLiteStatement.bindNull(5);
        } else {
          supportSQLiteStatement.bindString(5, sessionConfigEntity.getFifthColumn());
        }
        if (sessionConfigEntity.getSixthColumn() == null) {
          supportSQLiteStatement.bindNull(6);
        } else {
          supportSQLiteStatement.bindString(6, sessionConfigEntity.getSixthColumn());
        }
        if (sessionConfigEntity.getSeventhColumn() == null) {
          supportSQLiteStatement.bindNull(7);
        } else {
          supportSQLiteStatement.bindString(7, sessionConfigEntity.getSeventhColumn());
        }
        if (sessionConfigEntity.getEighthColumn() == null) {
          int i = flowPhase + 95;
          flowCycle = i % 128;
          if (i % 2 != 0) {
            supportSQLiteStatement.bindNull(31);
          } else {
            supportSQLiteStatement.bindNull(8);
          }
        } else {
          supportSQLiteStatement.bindString(8, sessionConfigEntity.getEighthColumn());
        }
        if (sessionConfigEntity.getNinthColumn() == null) {
          flowPhase = (flowCycle + 61) % 128;
          supportSQLiteStatement.bindNull(9);
        } else {
          supportSQLiteStatement.bindString(9, sessionConfigEntity.getNinthColumn());
        }
        // As in the insertion adapter, the tenth value comes from two separate dispatch calls, and
        // the null test and the bound value must agree.
        if ((String) SessionConfigEntity.dispatch(new Object[]{sessionConfigEntity}, -1235650386, 1235650387,
                System.identityHashCode(sessionConfigEntity)) == null) {
          supportSQLiteStatement.bindNull(10);
        } else {
          supportSQLiteStatement.bindString(10,
                  (String) SessionConfigEntity.dispatch(new Object[]{sessionConfigEntity}, -1235650386, 1235650387,
                  System.identityHashCode(sessionConfigEntity)));
        }
        // The id is bound a second time after the ten column values. The UPDATE text from
        // createQuery has to place its eleventh parameter where the row is matched, or the wrong
        // rows change.
        supportSQLiteStatement.bindLong(11, sessionConfigEntity.getId());
      }

      // Decodes an obfuscated string; the result is stored in os[0].
      private static void decodeChars(boolean z, int shift, int i, int i1, String s, Object[] os) {
        char[] cs = (char[]) (s != null ? s.toCharArray() : s);
        ShiftDecodeState state = new ShiftDecodeState();
        // The output length comes from i, not from the input, so s must hold at least i chars or
        // the read in the main loop goes out of bounds.
        char[] cs1 = new char[i];
        state.index = 0;
        Throwable e;
        l1: while (true) {
          int index = state.index;
          if (index >= i) {
            // Left rotation by copying: with i = 5, shift = 2 and "abcde", the first two chars go
            // to the end and the rest move to the front, giving "cdeab".
            if (shift > 0) {
              state.rotation = shift;
              char[] cs2 = new char[i];
              System.arraycopy(cs1, 0, cs2, 0, i);
              int rotation = state.rotation;
              System.arraycopy(cs2, 0, cs1, i - rotation, rotation);
              int rotation1 = state.rotation;
              System.arraycopy(cs2, rotation1, cs1, 0, i - rotation1);
            }
            // Reversal writes output index k from input index i - k - 1, so "cdeab" becomes
            // "baedc". The start index depends on the parity of a counter sum, and an odd sum
            // leaves output slot 0 unwritten.
            if (z) {
              int i2 = decodePhase + 9;
              decodeCycle = i2 % 128;
              char[] cs2;
              if (i2 % 2 != 0) {
                cs2 = new char[i];
                state.index = 1;
              } else {
                cs2 = new char[i];
                state.index = 0;
              }
              while (true) {
                int index1 = state.index;
                if (index1 >= i) {
                  cs1 = cs2;
                  break;
                }
                // As in the main loop, the index only advances through the reflective call on
                // state that follows.
                cs2[index1] = cs1[i - index1 - 1];
                try {
                  Object[] os1 = new Object[2];
                  os1[1] = state;
                  os1[0] = state;
                  Map methodCache = CommonConfigBuilder.methodCache;
                  Object o = methodCache.get(182075930);
                  if (o == null) {
                    int i3 = (ViewConfiguration.getLongPressTimeout() >> 16) + 48;
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    Class c = (Class) CommonConfigBuilder.resolveClass(i3,
                            (char) (packedPositionForGroup < 0L ? -1
                            : packedPositionForGroup == 0L ? 0 : 1),
                            (ViewConfiguration.getTapTimeout() >> 16) + 2532);
                    byte b = (byte) 0;
                    byte b1 = (byte) b;
                    o = c.getMethod(decryptKey(b, b1, (byte) b1), Object.class, Object.class);
                    methodCache.put(182075930, o);
                  }
                  ((Method) o).invoke(null, os1);
                } catch (Throwable e1) {
                  e = e1;
                  break l1;
                }
              }
            }
            String s1 = new String(cs1);
            decodePhase = (decodeCycle + 25) % 128;
            os[0] = s1;
            return;
          }
          // Stores the raw input char in state.current and writes the input char plus i1 into the
          // working array. The shifted value is then fed to the reflective function.
          char c = cs1[index] = (char) (i1 + (state.current = cs[index]));
          int seed1 = seed;
          Map methodCache;
          char charValue;
          try {
            Object[] os1 = new Object[2];
            os1[1] = seed1;
            os1[0] = (int) c;
            methodCache = CommonConfigBuilder.methodCache;
            Object o = methodCache.get(597457832);
            if (o == null) {
              int i2 = Color.rgb(0, 0, 0) + 16777261;
              char c1 = (char) (View.MeasureSpec.getSize(0) + 9460);
              long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
              Class c2 = (Class) CommonConfigBuilder.resolveClass(i2, c1,
                      2398 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
              byte b = (byte) 0;
              byte b1 = (byte) b;
              String s1 = decryptKey(b, b1, (byte) (b1 + 1));
              Class[] cs2 = new Class[2];
              cs2[1] = cs2[0] = int.class;
              o = c2.getMethod(s1, cs2);
              methodCache.put(597457832, o);
            }
            // The function takes the shifted char and seed as two ints and returns the char that
            // replaces the working value in place.
            charValue = (Character) ((Method) o).invoke(null, os1);
          } catch (Throwable e1) {
            e = e1;
            break;
          }
          cs1[index] = charValue;
          try {
            Object[] os1 = new Object[2];
            os1[1] = state;
            os1[0] = state;
            Object o = methodCache.get(182075930);
            if (o == null) {
              Class c1 = (Class) CommonConfigBuilder.resolveClass(Color.argb(0, 0, 0, 0) + 48,
                      (char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                      (ViewConfiguration.getLongPressTimeout() >> 16) + 2532);
              byte b = (byte) 0;
              byte b1 = (byte) b;
              o = c1.getMethod(decryptKey(b, b1, (byte) b1), Object.class, Object.class);
              methodCache.put(182075930, o);
            }
            ((Method) o).invoke(null, os1);
            continue;
          } catch (Throwable e1) {
            e = e1;
          }
          break;
        }
        // Unwraps reflective failures the same way as decodeText: the cause is rethrown if
        // present, and the caught error otherwise.
        Throwable cause = e.getCause();
        if (cause != null) {
          throw SessionConfigDao_Impl.rethrow(cause);
        }
        throw SessionConfigDao_Impl.rethrow(e);
      }

      @Override
      public void bind(SupportSQLiteStatement supportSQLiteStatement, Object object) {
        int i = flowPhase + 95;
        flowCycle = i % 128;
        int i1 = i % 2;
        bind(supportSQLiteStatement, (SessionConfigEntity) object);
        if (i1 != 0) {
          int i2 = 79 / 0;
        }
      }

      @Override
      public String createQuery() {
        flowPhase = (flowCycle + 19) % 128;
        int i = 57 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        int i1 = 255 - TextUtils.lastIndexOf("", '0', 0, 0);
        int i2 = 188 - (ViewConfiguration.getTouchSlop() >> 8);
        Object[] os;
        Object[] os1 = os = new Object[1];
        decodeChars(true, i, i1, i2, "", os);
        String s = ((String) os1[0]).intern();
        flowPhase = (flowCycle + 11) % 128;
        return s;
      }

      // Decodes the name of a reflectively called method.
      private static String decryptKey(short s, int i, byte b) {
        // Same running-sum scheme as the other decryptKey methods, with length 1 - 2*i. The null
        // case shifts the start index and start value instead of stopping.
        byte[] bs = nameBytes;
        int i1 = i * 2;
        int i2 = 101 - b * 3;
        int i3 = 4 - s * 4;
        byte[] bs1 = new byte[1 - i1];
        int i4 = 0 - i1;
        int i5;
        if (bs == null) {
          i5 = 0;
          i3++;
          i2 += -i4;
        } else {
          i5 = 0;
        }
        while (true) {
          bs1[i5] = (byte) i2;
          if (i5 == i4) {
            return new String(bs1, 0);
          }
          i5++;
          int i6 = -bs[i3];
          i3++;
          i2 += i6;
        }
      }

      // Assigns this adapter's own nameBytes. Each anonymous class keeps a separate table and a
      // separate decryptKey.
      static void initNameTable() {
        nameBytes = new byte[]{};
        nameSeed = 251;
      }
    };
    final SessionConfigDao_Impl daoCopy = dao;
    // Holds the DELETE statement for deleteAll. SharedSQLiteStatement compiles createQuery's text
    // once and hands the same statement out through acquire and release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      private static byte[] nameBytes = null;
      private static int nameSeed = 0;
      private static short[] shortTable;
      private static int decodeCycle;
      private static int decodePhase;
      private static int flowCycle;
      private static int flowPhase;
      private static int indexSeed;
      private static int keySeed;
      private static int tableSeed;
      // When present, its bytes are first mapped through a reflective byte function, then read
      // backwards as deltas while the output text is built.
      private static byte[] byteTable;

      static {
        initNameTable();
        decodeCycle = 0;
        decodePhase = 1;
        flowCycle = 0;
        flowPhase = 1;
        indexSeed = -1139327119;
        keySeed = -524715969;
        tableSeed = 719596044;
        byteTable = new byte[]{};
      }

      // Decodes an obfuscated string; the result is stored in os[0].
      private static void decodeSegments(int i, byte b, short s, int i1, int i2, Object[] os) {
        ByteDecodeState state = new ByteDecodeState();
        StringBuilder builder = new StringBuilder();
        int keySeed1 = keySeed;
        Throwable e;
        l1: {
          int intValue;
          try {
            Object[] os1 = new Object[2];
            os1[1] = keySeed1;
            os1[0] = i1;
            Map methodCache = CommonConfigBuilder.methodCache;
            Object o = methodCache.get(-1293342587);
            if (o == null) {
              Class c = (Class) CommonConfigBuilder.resolveClass(TextUtils.indexOf("", "", 0) + 39,
                      (char) (KeyEvent.normalizeMetaState(0) + 17520),
                      TextUtils.lastIndexOf("", '0', 0) + 1994);
              byte b1 = (byte) 0;
              byte b2 = (byte) b1;
              String s1 = decryptKey(b1, b2, (byte) b2);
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
          // A result of -1 switches to the table path and sets i3 to 1. That flag later adds one
          // to the starting source index, because the length was read from the table.
          if (intValue == -1) {
            decodeCycle = (decodePhase + 81) % 128;
            i3 = 1;
          } else {
            i3 = 0;
          }
          if (i3 != 0) {
            byte[] bs = byteTable;
            if (bs != null) {
              int length = bs.length;
              byte[] bs1 = new byte[length];
              int i4 = 0;
              while (i4 < length) {
                int i5 = decodeCycle + 1;
                decodePhase = i5 % 128;
                if (i5 % 2 == 0) {
                  // Each table byte is passed through a reflective int-to-byte function. The
                  // mapped copy then replaces bs for the null test that follows, while the length
                  // lookup below still reads byteTable itself.
                  byte b1 = bs[i4];
                  byte byteValue;
                  try {
                    Object[] os1 = {(int) b1};
                    Map methodCache = CommonConfigBuilder.methodCache;
                    Object o = methodCache.get(-987807742);
                    if (o == null) {
                      int i6 = 79 - (ViewConfiguration.getTouchSlop() >> 8);
                      char c = (char) (11005 - Color.alpha(0));
                      double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                      Class c1 = (Class) CommonConfigBuilder.resolveClass(i6, c,
                              1579 - (convertQuartSecToDecDegrees > 0.0 ? 1
                              : convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
                      byte b2 = (byte) 0;
                      o = c1.getMethod(decryptKey((byte) 55, b2, (byte) b2), int.class);
                      methodCache.put(-987807742, o);
                    }
                    byteValue = (Byte) ((Method) o).invoke(null, os1);
                  } catch (Throwable e1) {
                    e = e1;
                    break l1;
                  }
                  bs1[i4] = byteValue;
                  continue;
                }
                byte b1 = bs[i4];
                byte byteValue;
                try {
                  Object[] os1 = {(int) b1};
                  Map methodCache = CommonConfigBuilder.methodCache;
                  Object o = methodCache.get(-987807742);
                  if (o == null) {
                    Class c = (Class) CommonConfigBuilder.resolveClass(TextUtils.indexOf("", "") + 79,
                            (char) (11004 - TextUtils.lastIndexOf("", '0')),
                            (ViewConfiguration.getWindowTouchSlop() >> 8) + 1579);
                    byte b2 = (byte) 0;
                    o = c.getMethod(decryptKey((byte) 55, b2, (byte) b2), int.class);
                    methodCache.put(-987807742, o);
                  }
                  byteValue = (Byte) ((Method) o).invoke(null, os1);
                } catch (Throwable e1) {
                  e = e1;
                  break l1;
                }
                bs1[i4] = byteValue;
                i4++;
              }
              bs = bs1;
            }
            if (bs != null) {
              byte[] bs1 = byteTable;
              int i4 = indexSeed;
              int intValue1;
              try {
                Object[] os1 = new Object[2];
                os1[1] = i4;
                os1[0] = i2;
                Map methodCache = CommonConfigBuilder.methodCache;
                Object o = methodCache.get(-1293342587);
                if (o == null) {
                  int i5 = 39 - TextUtils.getOffsetBefore("", 0);
                  char c = (char) (17520 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                  long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                  Class c1 = (Class) CommonConfigBuilder.resolveClass(i5, c,
                          (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                          + 1992);
                  byte b1 = (byte) 0;
                  byte b2 = (byte) b1;
                  String s1 = decryptKey(b1, b2, (byte) b2);
                  Class[] cs = new Class[2];
                  cs[1] = cs[0] = int.class;
                  o = c1.getMethod(s1, cs);
                  methodCache.put(-1293342587, o);
                }
                // This second reflective call turns i2 and indexSeed into a position in byteTable.
                // The byte there, after the XOR and the keySeed term, becomes the string length.
                intValue1 = (Integer) ((Method) o).invoke(null, os1);
              } catch (Throwable e1) {
                e = e1;
                break l1;
              }
              // The XOR is applied to a long and then cut to a byte, so only the low 8 bits of the
              // constant affect the result.
              intValue = (byte) ((byte) (int) (bs1[intValue1] ^ 0x8c09094e0b97869L)
                      + (int) (keySeed ^ 0x8c09094e0b97869L));
            } else {
              intValue = (short) ((short) (int) (shortTable[i2
                      + (int) (indexSeed ^ 0x8c09094e0b97869L)]
                      ^ 0x8c09094e0b97869L) + (int) (keySeed ^ 0x8c09094e0b97869L));
            }
          }
          // A length of zero or less skips decoding entirely, and the result is then the empty
          // StringBuilder's text.
          if (intValue > 0) {
            // Start index for the backward walk through the table: i2 plus the length and the
            // indexSeed term, minus 2, plus one more when the length came from the table.
            state.source = i2 + intValue - 2
                    + (int) (indexSeed ^ 0x8c09094e0b97869L) + i3;
            int tableSeed1 = tableSeed;
            Object o;
            try {
              Object[] os1 = new Object[4];
              os1[3] = builder;
              os1[2] = tableSeed1;
              os1[1] = i;
              os1[0] = state;
              Map methodCache = CommonConfigBuilder.methodCache;
              Object o1 = methodCache.get(1823500468);
              if (o1 == null) {
                int i4 = 32 - (android.os.Process.myTid() >> 22);
                char c = (char) TextUtils.getOffsetBefore("", 0);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                Class c1 = (Class) CommonConfigBuilder.resolveClass(i4, c,
                        (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 2157);
                byte b1 = (byte) nameBytes.length;
                byte b2 = (byte) (b1 - 4);
                String s1 = decryptKey(b1, b2, (byte) b2);
                Class[] cs = new Class[4];
                cs[0] = Object.class;
                cs[2] = cs[1] = int.class;
                cs[3] = Object.class;
                o1 = c1.getMethod(s1, cs);
                methodCache.put(1823500468, o1);
              }
              // This reflective call fills state.currentChar for the first char. The method
              // returns the same builder it was given, so the cast to StringBuilder is how the
              // first char gets appended.
              o = ((Method) o1).invoke(null, os1);
            } catch (Throwable e1) {
              e = e1;
              break l1;
            }
            ((StringBuilder) o).append(state.currentChar);
            // previousChar always holds the last char appended, and each later char is built as an
            // offset from it.
            state.previousChar = state.currentChar;
            byte[] bs = byteTable;
            if (bs != null) {
              decodePhase = (decodeCycle + 31) % 128;
              int length = bs.length;
              byte[] bs1 = new byte[length];
              for (int i4 = 0; i4 < length; i4++) {
                decodePhase = (decodeCycle + 21) % 128;
                // Makes an XORed copy of byteTable, but the copy is only tested for null. The loop
                // below reads byteTable directly and XORs each entry itself.
                bs1[i4] = (byte) (int) (bs[i4] ^ 0x8c09094e0b97869L);
              }
              bs = bs1;
            }
            int i4;
            if (bs != null) {
              decodeCycle = (decodePhase + 99) % 128;
              i4 = 1;
            } else {
              i4 = 0;
            }
            // The loop starts at step 1 because the first char is already appended. With a length
            // of 3 it appends two more, at steps 1 and 2, for three chars in all.
            int i5 = 1;
            while (true) {
              state.step = i5;
              if (state.step >= intValue) {
                break;
              }
              if (i4 != 0) {
                // The source index moves down by one per char. Each new char is the previous char
                // plus ((entry + s) XOR b), with the sum taken as a byte here and as a short in
                // the shortTable branch.
                byte b1 = (byte) (int) (byteTable[state.source--] ^ 0x8c09094e0b97869L);
                state.currentChar = (char) (state.previousChar
                        + ((byte) (b1 + s) ^ b));
                decodePhase = (decodeCycle + 27) % 128;
              } else {
                short s1 = (short) (int) (shortTable[state.source--]
                        ^ 0x8c09094e0b97869L);
                state.currentChar = (char) (state.previousChar
                        + ((short) (s1 + s) ^ b));
              }
              builder.append(state.currentChar);
              state.previousChar = state.currentChar;
              i5 = state.step + 1;
            }
          }
          // Success ends here. The catch paths above leave the labelled block instead, with e set,
          // and reach the rethrow below.
          os[0] = builder.toString();
          return;
        }
        Throwable cause = e.getCause();
        if (cause != null) {
          throw SessionConfigDao_Impl.rethrow(cause);
        }
        throw SessionConfigDao_Impl.rethrow(e);
      }

      @Override
      public String createQuery() {
        flowCycle = (flowPhase + 31) % 128;
        android.os.Process.myTid();
        TextUtils.indexOf("", '0');
        ViewConfiguration.getGlobalActionKeyTimeout();
        TextUtils.indexOf("", '0', 0, 0);
        View.combineMeasuredStates(0, 0);
        int i = 899853791 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        byte b = (byte) (-77 - (ViewConfiguration.getWindowTouchSlop() >> 8));
        float complexToFloat = TypedValue.complexToFloat(0);
        short s = (short) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        int i1 = Color.alpha(0) - 87;
        int i2 = -1554925336 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        Object[] os;
        Object[] os1 = os = new Object[1];
        decodeSegments(i, b, s, i1, i2, os);
        String s1 = ((String) os1[0]).intern();
        flowCycle = (flowPhase + 91) % 128;
        return s1;
      }

      // Decodes the name of a reflectively called method.
      private static String decryptKey(int i, int i1, int i2) {
        // The output length here is 2*i2 + 1. With i2 = 0 it is a single byte, and nameBytes is
        // never read.
        int i3 = i2 * 2 + 1;
        int i4 = i + 67;
        int i5 = 3 - i1 * 3;
        byte[] bs = nameBytes;
        byte[] bs1 = new byte[i3];
        int i6;
        if (bs == null) {
          i4 += -i5;
          i6 = 0;
        } else {
          i6 = 0;
        }
        while (true) {
          int i7 = i6 + 1;
          bs1[i6] = (byte) i4;
          i5++;
          if (i7 == i3) {
            return new String(bs1, 0);
          }
          i4 += -bs[i5];
          i6 = i7;
        }
      }

      static void initNameTable() {
        nameBytes = new byte[]{};
        nameSeed = 41;
      }
    };
  }

  /**
   * Ignores its three int selectors and returns whatever createRequiredClasses builds. The
   * selectors only matter to callers that pass them.
   */
  public static Object dispatch(Object[] os, int i, int i1, int i2) {
    return createRequiredClasses(os);
  }

  // Decodes an obfuscated string; the result is stored in os[0].
  private static void decodeText(String s, int[] is, String s1, int i, Object[] os) {
    try {
      Object o = s1;
      int i1 = decodePhase;
      decodeCycle = (i1 + 103) % 128;
      if (s1 != null) {
        i1 += 15;
        decodeCycle = i1 % 128;
        if (i1 % 2 != 0) {
          s1.getBytes("");
          throw null;
        }
        o = s1.getBytes("");
      }
      // When s1 is null, o stays null and bs is null. The byte path would then fail reading
      // bs.length, so s1 must be non-null whenever useByteInput is set.
      byte[] bs = (byte[]) o;
      char[] cs = (char[]) (s != null ? s.toCharArray() : s);
      TableDecodeState state = new TableDecodeState();
      char[] table = SessionConfigDao_Impl.charTable;
      Throwable e;
      l1: {
        // The working table is a mapped copy of charTable. With a null charTable, table stays null
        // and any lookup below fails.
        if (table != null) {
          decodeCycle = (decodePhase + 105) % 128;
          int length = table.length;
          char[] cs1 = new char[length];
          for (int i2 = 0; i2 < length; i2++) {
            decodePhase = (decodeCycle + 85) % 128;
            char c = table[i2];
            char charValue;
            try {
              Object[] os1 = {(int) c};
              Map methodCache = CommonConfigBuilder.methodCache;
              Object o1 = methodCache.get(74796453);
              if (o1 == null) {
                int i3 = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 41;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                Class c1 = (Class) CommonConfigBuilder.resolveClass(i3,
                        (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1),
                        3611 - TextUtils.getCapsMode("", 0, 0));
                byte b = (byte) 0;
                byte b1 = (byte) b;
                o1 = c1.getMethod(decryptKey(b, b1, (byte) (b1 + 1)), int.class);
                methodCache.put(74796453, o1);
              }
              charValue = (Character) ((Method) o1).invoke(null, os1);
            } catch (Throwable e1) {
              e = e1;
              break l1;
            }
            cs1[i2] = charValue;
          }
          table = cs1;
        }
        int i2 = charOffset;
        int intValue;
        try {
          Object[] os1 = {i2};
          Map methodCache = CommonConfigBuilder.methodCache;
          Object o1 = methodCache.get(1504177578);
          if (o1 == null) {
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            Class c = (Class) CommonConfigBuilder.resolveClass((elapsedRealtimeNanos < 0L ? -1
                    : elapsedRealtimeNanos == 0L ? 0 : 1) + 66, (char) (TextUtils.lastIndexOf("", '0') + 1),
                    KeyEvent.getDeadChar(0, 0) + 1926);
            byte b = (byte) 0;
            byte b1 = (byte) b;
            o1 = c.getMethod(decryptKey(b, b1, (byte) b1), int.class);
            methodCache.put(1504177578, o1);
          }
          // intValue is computed once, before any output char, and subtracted from every table
          // entry that is read.
          intValue = (Integer) ((Method) o1).invoke(null, os1);
        } catch (Throwable e1) {
          e = e1;
          break l1;
        }
        if (useByteInput) {
          decodePhase = (decodeCycle + 61) % 128;
          // Output length equals the byte count. state.length holds it so the reflective step call
          // can see the bound.
          char[] cs1 = new char[state.length = bs.length];
          state.index = 0;
          while (true) {
            int index = state.index;
            int length = state.length;
            if (index >= length) {
              os[0] = new String(cs1);
              return;
            }
            length--;
            // Reads the input mirrored: for three bytes, output 0 uses bs[2], output 1 uses bs[1]
            // and output 2 uses bs[0]. A negative byte plus i must still land inside the table.
            cs1[index] = (char) (table[bs[length - index] + i] - intValue);
            try {
              Object[] os1 = new Object[2];
              os1[1] = state;
              os1[0] = state;
              Map methodCache = CommonConfigBuilder.methodCache;
              Object o1 = methodCache.get(-1362111163);
              if (o1 == null) {
                Class c = (Class) CommonConfigBuilder.resolveClass(34
                        - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                        (char) (ViewConfiguration.getPressedStateDuration() >> 16),
                        MotionEvent.axisFromString("") + 2647);
                byte b = (byte) 0;
                byte b1 = (byte) b;
                o1 = c.getMethod(decryptKey(b, b1, (byte) (b1 + 2)), Object.class, Object.class);
                methodCache.put(-1362111163, o1);
              }
              ((Method) o1).invoke(null, os1);
            } catch (Throwable e1) {
              e = e1;
              break l1;
            }
          }
        }
        // Only reached when useByteInput is false. The char input runs the same mirrored lookup,
        // but subtracts i from each char instead of adding it.
        if (useCharInput) {
          int i3 = decodeCycle + 113;
          decodePhase = i3 % 128;
          char[] cs1;
          if (i3 % 2 == 0) {
            cs1 = new char[state.length = cs.length];
            state.index = 1;
          } else {
            cs1 = new char[state.length = cs.length];
            state.index = 0;
          }
          while (true) {
            int index = state.index;
            int length = state.length;
            if (index >= length) {
              os[0] = new String(cs1);
              return;
            }
            length--;
            cs1[index] = (char) (table[cs[length - index] - i] - intValue);
            try {
              Object[] os1 = new Object[2];
              os1[1] = state;
              os1[0] = state;
              Map methodCache = CommonConfigBuilder.methodCache;
              Object o1 = methodCache.get(-1362111163);
              if (o1 == null) {
                int i4 = 34 - KeyEvent.getDeadChar(0, 0);
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                Class c = (Class) CommonConfigBuilder.resolveClass(i4,
                        (char) (1
                        - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                        (byte) KeyEvent.getModifierMetaStateMask() + 2647);
                byte b = (byte) 0;
                byte b1 = (byte) b;
                o1 = c.getMethod(decryptKey(b, b1, (byte) (b1 + 2)), Object.class, Object.class);
                methodCache.put(-1362111163, o1);
              }
              ((Method) o1).invoke(null, os1);
            } catch (Throwable e1) {
              e = e1;
              break l1;
            }
          }
        }
        // Last fallback, used when neither flag is set. The int array input is mirrored the same
        // way, and i3 is advanced locally rather than through a reflective call.
        int i3 = 0;
        char[] cs1 = new char[state.length = is.length];
        while (true) {
          state.index = i3;
          i3 = state.index;
          int length = state.length;
          if (i3 >= length) {
            break;
          }
          int i4 = decodeCycle + 107;
          decodePhase = i4 % 128;
          if (i4 % 2 == 0) {
            cs1[i3] = (char) (table[is[length % i3] - i] >> intValue);
            i3 %= 1;
            continue;
          }
          length--;
          cs1[i3] = (char) (table[is[length - i3] - i] - intValue);
          i3++;
        }
        os[0] = new String(cs1);
        return;
      }
      Throwable cause = e.getCause();
      if (cause != null) {
        // Rethrows the reflective cause, or the error itself. The outer catch then routes it
        // through rethrow so checked types pass without a throws clause.
        throw cause;
      }
      throw e;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Always returns an empty list, since dispatch forwards to createRequiredClasses whatever the
   * selector arguments are.
   */
  public static List<Class<?>> getRequiredClasses() {
    return (List) dispatch(new Object[0], 1262360246, -1262360246, (int) System.currentTimeMillis());
  }

  /**
   * Returns Collections.emptyList, an immutable list, so callers cannot add classes to it.
   */
  private static Object createRequiredClasses(Object[] os) {
    flowPhase = (flowCycle + 61) % 128;
    List list = Collections.emptyList();
    int i = flowCycle + 75;
    flowPhase = i % 128;
    if (i % 2 == 0) {
      throw null;
    }
    return list;
  }

  // Loads the delayed onboardings for the keys of the map, in batches of at most 999 keys.
  final void fetchDelayedOnboardings(LongSparseArray map) {
    try {
      flowCycle = (flowPhase + 51) % 128;
      if (map.isEmpty()) {
        return;
      }
      // 999 is SQLite's classic default cap on bound parameters, so larger maps are split. For
      // example, 2500 keys run as 999, 999 and 502, and each batch is filled by a recursive call
      // and then copied back into map.
      if (map.size() > 999) {
        LongSparseArray batch = new LongSparseArray(999);
        int size = map.size();
        int i = 0;
        int i1 = 0;
        while (i < size) {
          batch.put(map.keyAt(i), null);
          i++;
          if (++i1 == 999) {
            fetchDelayedOnboardings(batch);
            // putAll overwrites the values of the original keys with the filled batch values.
            // Every key in map is also in exactly one batch, so no key is added.
            map.putAll(batch);
            batch = new LongSparseArray(999);
            i1 = 0;
          }
        }
        // Handles the last partial batch. Without it, keys after the final full batch of 999 would
        // keep their null values.
        if (i1 > 0) {
          fetchDelayedOnboardings(batch);
          map.putAll(batch);
        }
        return;
      }
      StringBuilder builder = StringUtil.newStringBuilder();
      long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
      int i = 128 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
      Object[] os = new Object[1];
      // The query is assembled as a decoded prefix, then one placeholder per key from
      // appendPlaceholders, then a decoded suffix. The parameter count passed to acquire equals
      // the map size.
      decodeText(null, null, "", i, os);
      builder.append(((String) os[0]).intern());
      int size = map.size();
      StringUtil.appendPlaceholders(builder, size);
      int i1 = 127 - (ViewConfiguration.getTouchSlop() >> 8);
      Object[] os1 = new Object[1];
      decodeText(null, null, "", i1, os1);
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(((String) os1[0]).intern()).toString(), size);
      int i2 = 1;
      // SQLite parameters are 1-based, so binding starts at index 1 and follows the map's key
      // order.
      for (int i3 = 0; i3 < map.size(); i3++) {
        query.bindLong(i2, map.keyAt(i3));
        i2++;
      }
      // Runs without a cancellation signal and without copying the cursor. The caller in runQuery
      // already holds a transaction around this call.
      Cursor cursor = DBUtil.query(__db, query, false, null);
      int d;
      Throwable e;
      l1: {
        try {
          int i3 = 127 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
          Object[] os2 = new Object[1];
          decodeText(null, null, "", i3, os2);
          // Finds the column that holds each row's link key. If the column is missing, the cursor
          // is closed and the method returns, so every value in the map stays null.
          d = CursorUtil.getColumnIndex(cursor, ((String) os2[0]).intern());
          if (d != -1) {
            break l1;
          }
        } catch (Throwable e1) {
          e = e1;
          cursor.close();
          throw e;
        }
        cursor.close();
        return;
      }
      while (true) {
        boolean moveToNext;
        try {
          moveToNext = cursor.moveToNext();
        } catch (Throwable e1) {
          e = e1;
          break;
        }
        if (!moveToNext) {
          cursor.close();
          return;
        }
        flowPhase = (flowCycle + 7) % 128;
        long l;
        long l1;
        long l2;
        long l3;
        boolean z;
        int i3;
        try {
          l = cursor.getLong(d);
          // Rows whose key was not requested are skipped. When two rows share a key, the later
          // row's put replaces the earlier entity.
          if (!map.containsKey(l)) {
            continue;
          }
          // The entity fields are read by fixed positions 0 to 5, so the decoded query must select
          // its columns in exactly that order.
          l1 = cursor.getLong(0);
          l2 = cursor.getLong(1);
          l3 = cursor.getLong(2);
          // Both int columns are stored as booleans, where any non-zero value counts as true.
          z = cursor.getInt(3) != 0;
          i3 = cursor.getInt(4);
        } catch (Throwable e1) {
          e = e1;
          break;
        }
        boolean z1;
        if (i3 != 0) {
          flowPhase = ((flowCycle = (flowPhase + 71) % 128) + 111) % 128;
          z1 = true;
        } else {
          z1 = false;
        }
        String string;
        l3: {
          try {
            // Column 5 is the only nullable one read here. A SQL NULL becomes a null string in the
            // entity instead of failing getString.
            if (!cursor.isNull(5)) {
              string = cursor.getString(5);
              break l3;
            }
          } catch (Throwable e1) {
            e = e1;
            break;
          }
          flowPhase = (flowCycle + 109) % 128;
          string = null;
        }
        try {
          map.put(l, new DelayedOnboardingEntity(l1, l2, l3, z, z1, string));
        } catch (Throwable e1) {
          e = e1;
          break;
        }
      }
      // Reached only when a cursor read or a put fails. The cursor is closed before the error goes
      // on, so a failure never leaves it open.
      cursor.close();
      throw e;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public final Completable deleteAll() {
    SessionConfigDao_Impl dao = this;
    Completable completable = Completable.fromCallable(new Callable() {
      private static int flowCycle;
      private static int flowPhase = 1;

      private Void runDelete() throws Exception {
        flowPhase = (flowCycle + 61) % 128;
        // Acquire comes before the transaction opens. The finally block ends the transaction first
        // and then releases the statement, so the statement goes back even when the delete throws.
        SupportSQLiteStatement supportSQLiteStatement = dao.__preparedStmtOfDeleteAll.acquire();
        dao.__db.beginTransaction();
        try {
          supportSQLiteStatement.executeUpdateDelete();
          // Marks the transaction successful only after executeUpdateDelete returns. On an
          // exception, endTransaction rolls the delete back.
          dao.__db.setTransactionSuccessful();
        } finally {
          dao.__db.endTransaction();
          dao.__preparedStmtOfDeleteAll.release(supportSQLiteStatement);
        }
        flowPhase = (flowCycle + 73) % 128;
        return null;
      }

      @Override
      public Object call() throws Exception {
        flowPhase = (flowCycle + 37) % 128;
        Void v = runDelete();
        int i = flowCycle + 45;
        flowPhase = i % 128;
        if (i % 2 == 0) {
          int i1 = 96 / 0;
        }
        return v;
      }
    });
    flowCycle = (flowPhase + 45) % 128;
    return completable;
  }

  @Override
  public final Maybe<SessionConfigAndDelayedOnboarding> getSessionConfigById(long l) {
    PointF.length(0.0F, 0.0F);
    int i = 127 - (KeyEvent.getMaxKeyCode() >> 16);
    Object[] os = new Object[1];
    // The decoded SELECT text has to take exactly one parameter, matching the count of 1 given to
    // acquire and the id bound below.
    decodeText(null, null, "", i, os);
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire(((String) os[0]).intern(), 1);
    query.bindLong(1, l);
    SessionConfigDao_Impl dao = this;
    Maybe maybe = Maybe.fromCallable(new Callable() {
      private static byte[] nameBytes = null;
      private static int nameSeed = 0;
      private static int decodeCycle;
      private static int decodePhase;
      private static int flowCycle;
      private static int flowPhase;
      private static char[] charTable;
      private static char gridSize;
      private static long seed;

      static {
        initNameTable();
        decodeCycle = 0;
        decodePhase = 1;
        flowCycle = 0;
        flowPhase = 1;
        charTable = new char[]{};
        gridSize = '\u599e';
        seed = 412171907200133079L;
      }

      // Decodes an obfuscated string pair by pair; the result is stored in os[0].
      private static void decodePairs(int i, String s, byte b, Object[] os) {
        decodePhase = (decodeCycle + 21) % 128;
        char[] cs = (char[]) (s != null ? s.toCharArray() : s);
        PairDecodeState state = new PairDecodeState();
        char[] cs1 = charTable;
        Throwable e;
        l1: {
          if (cs1 != null) {
            int length = cs1.length;
            char[] cs2 = new char[length];
            for (int i1 = 0; i1 < length; i1++) {
              char c = cs1[i1];
              char charValue;
              try {
                Object[] os1 = {(int) c};
                Map methodCache = CommonConfigBuilder.methodCache;
                Object o = methodCache.get(136519697);
                if (o == null) {
                  Class c1 = (Class) CommonConfigBuilder.resolveClass(TextUtils.indexOf("", "") + 47,
                          (char) (48 - AndroidCharacter.getMirror('0')),
                          2717 - MotionEvent.axisFromString(""));
                  byte b1 = (byte) 0;
                  byte b2 = (byte) (b1 - 1);
                  o = c1.getMethod(decryptKey(b1, b2, (byte) -b2), int.class);
                  methodCache.put(136519697, o);
                }
                charValue = (Character) ((Method) o).invoke(null, os1);
              } catch (Throwable e1) {
                e = e1;
                break l1;
              }
              cs2[i1] = charValue;
            }
            cs1 = cs2;
          }
          // gridSize is mapped through the same char function as the table entries, and the result
          // charValue is the row width used in every cell index below.
          char gridSize1 = gridSize;
          char charValue;
          try {
            Object[] os1 = {(int) gridSize1};
            Map methodCache = CommonConfigBuilder.methodCache;
            Object o = methodCache.get(136519697);
            if (o == null) {
              int i1 = ExpandableListView.getPackedPositionType(0L) + 47;
              char c = (char) Color.green(0);
              long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
              Class c1 = (Class) CommonConfigBuilder.resolveClass(i1, c,
                      2719 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
              byte b1 = (byte) 0;
              byte b2 = (byte) (b1 - 1);
              o = c1.getMethod(decryptKey(b1, b2, (byte) -b2), int.class);
              methodCache.put(136519697, o);
            }
            charValue = (Character) ((Method) o).invoke(null, os1);
          } catch (Throwable e1) {
            e = e1;
            break l1;
          }
          char[] cs2 = new char[i];
          int i1;
          // With an odd length, the last char cannot form a pair, so it is decoded alone as its
          // value minus b and the pair loop stops one short.
          if (i % 2 != 0) {
            i1 = i - 1;
            cs2[i1] = (char) (cs[i1] - b);
          } else {
            i1 = i;
          }
          if (i1 > 1) {
            int i2 = decodeCycle = (decodePhase + 65) % 128;
            state.index = 0;
            decodePhase = (i2 + 19) % 128;
            while (true) {
              int index = state.index;
              if (index >= i1) {
                break;
              }
              int i3 = decodeCycle + 1;
              decodePhase = i3 % 128;
              if (i3 % 2 == 0
                      ? (state.first = cs[index])
                      == (state.second = cs[index % 0])
                      : (state.first = cs[index])
                      == (state.second = cs[index + 1])) {
                // Two identical input chars are not looked up. Each is simply shifted down by b.
                cs2[index] = (char) (state.first - b);
                index++;
                cs2[index] = (char) (state.second - b);
              } else {
                Map methodCache;
                int intValue;
                try {
                  Object[] os1 = new Object[13];
                  os1[12] = state;
                  os1[11] = (int) charValue;
                  os1[10] = state;
                  os1[9] = state;
                  os1[8] = (int) charValue;
                  os1[7] = state;
                  os1[6] = state;
                  os1[5] = (int) charValue;
                  os1[4] = state;
                  os1[3] = state;
                  os1[2] = (int) charValue;
                  os1[1] = state;
                  os1[0] = state;
                  methodCache = CommonConfigBuilder.methodCache;
                  Object o = methodCache.get(-249127856);
                  if (o == null) {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    Class c = (Class) CommonConfigBuilder.resolveClass(51
                            - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                            (char) View.MeasureSpec.makeMeasureSpec(0, 0), Color.blue(0) + 3217);
                    byte b1 = (byte) 0;
                    byte b2 = (byte) (b1 - 1);
                    String s1 = decryptKey(b1, b2, (byte) (b2 + 4));
                    Class[] cs3 = new Class[13];
                    cs3[0] = Object.class;
                    cs3[1] = Object.class;
                    Class<Integer> c1 = int.class;
                    cs3[2] = c1;
                    cs3[3] = Object.class;
                    cs3[4] = Object.class;
                    cs3[5] = c1;
                    cs3[6] = Object.class;
                    cs3[7] = Object.class;
                    cs3[8] = c1;
                    cs3[9] = Object.class;
                    cs3[10] = Object.class;
                    cs3[11] = c1;
                    cs3[12] = Object.class;
                    o = c.getMethod(s1, cs3);
                    methodCache.put(-249127856, o);
                  }
                  // This reflective call fills the row and column fields of state for the current
                  // pair. Its return value is compared with secondColumn to pick the case below.
                  intValue = (Integer) ((Method) o).invoke(null, os1);
                } catch (Throwable e1) {
                  e = e1;
                  break l1;
                }
                int secondColumn = state.secondColumn;
                if (intValue == secondColumn) {
                  int intValue1;
                  try {
                    Object[] os1 = new Object[11];
                    os1[10] = state;
                    os1[9] = (int) charValue;
                    os1[8] = state;
                    os1[7] = (int) charValue;
                    os1[6] = (int) charValue;
                    os1[5] = state;
                    os1[4] = state;
                    os1[3] = (int) charValue;
                    os1[2] = (int) charValue;
                    os1[1] = state;
                    os1[0] = state;
                    Object o = methodCache.get(348145677);
                    if (o == null) {
                      float scrollFriction = ViewConfiguration.getScrollFriction();
                      Class c = (Class) CommonConfigBuilder.resolveClass(75
                              - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                              (char) TextUtils.getTrimmedLength(""),
                              145 - TextUtils.getTrimmedLength(""));
                      Class[] cs3 = new Class[11];
                      cs3[0] = Object.class;
                      cs3[1] = Object.class;
                      Class<Integer> c1 = int.class;
                      cs3[2] = c1;
                      cs3[3] = c1;
                      cs3[4] = Object.class;
                      cs3[5] = Object.class;
                      cs3[6] = c1;
                      cs3[7] = c1;
                      cs3[8] = Object.class;
                      cs3[9] = c1;
                      cs3[10] = Object.class;
                      o = c.getMethod("", cs3);
                      methodCache.put(348145677, o);
                    }
                    intValue1 = (Integer) ((Method) o).invoke(null, os1);
                  } catch (Throwable e1) {
                    e = e1;
                    break l1;
                  }
                  // In this case the first output comes from the cell index returned by the second
                  // reflective call, and the second from secondRow * width + secondColumn.
                  int i4 = state.secondRow * charValue + state.secondColumn;
                  int index1 = state.index;
                  cs2[index1] = cs1[intValue1];
                  cs2[index1 + 1] = cs1[i4];
                } else {
                  int firstRow = state.firstRow;
                  int i4 = state.secondRow;
                  if (firstRow == i4) {
                    decodePhase = (decodeCycle + 125) % 128;
                    // Pairs in the same row move one column left, wrapping at the edge. With a
                    // width of 5, columns 0 and 3 become (0 + 4) % 5 = 4 and (3 + 4) % 5 = 2.
                    int i5 = state.firstColumn = (state.firstColumn + charValue
                            - 1) % charValue;
                    int i6 = state.secondColumn = (secondColumn + charValue - 1)
                            % charValue;
                    int index1 = state.index;
                    cs2[index1] = cs1[firstRow * charValue + i5];
                    cs2[index1 + 1] = cs1[i4 * charValue + i6];
                  } else {
                    // Pairs in different rows swap columns. With a width of 5, a first char at row
                    // 1, column 2 and a second at row 3, column 4 read cells 1*5 + 4 = 9 and 3*5 +
                    // 2 = 17.
                    int i5 = i4 * charValue + state.firstColumn;
                    int index1 = state.index;
                    cs2[index1] = cs1[firstRow * charValue + secondColumn];
                    cs2[index1 + 1] = cs1[i5];
                  }
                }
              }
              // Each pass consumes two chars. The equal-pair branch moves its local index, but not
              // state.index, so this step alone advances the loop.
              state.index += 2;
            }
          }
          for (int i2 = 0; i2 < i; i2++) {
            // The mask is applied to all i positions after pairing, including the odd trailing
            // char.
            cs2[i2] ^= 0x359a;
          }
          os[0] = new String(cs2);
          return;
        }
        Throwable cause = e.getCause();
        if (cause != null) {
          throw SessionConfigDao_Impl.rethrow(cause);
        }
        throw SessionConfigDao_Impl.rethrow(e);
      }

      // Decodes an obfuscated string through a table of longs; the result is stored in os[0].
      private static void decryptText(String s, int i, Object[] os) {
        Object o;
        if (s != null) {
          o = s.toCharArray();
          decodeCycle = (decodePhase + 67) % 128;
        } else {
          o = s;
        }
        char[] cs = (char[]) o;
        LongDecodeState state = new LongDecodeState();
        state.key = i;
        // A null s leaves cs null, so reading its length fails at once. Callers must pass a
        // string.
        int length = cs.length;
        long[] ls = new long[length];
        state.index = 0;
        Throwable e;
        while (true) {
          int index = state.index;
          if (index >= cs.length) {
            char[] cs1 = new char[length];
            state.index = 0;
            while (true) {
              int index1 = state.index;
              if (index1 >= cs.length) {
                os[0] = new String(cs1);
                return;
              }
              int i1 = decodeCycle + 39;
              decodePhase = i1 % 128;
              if (i1 % 2 == 0) {
                cs1[index1] = (char) (int) ls[index1];
                try {
                  Object[] os1 = new Object[2];
                  os1[1] = state;
                  os1[0] = state;
                  Map methodCache = CommonConfigBuilder.methodCache;
                  Object o1 = methodCache.get(-693219838);
                  if (o1 == null) {
                    int i2 = 87 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    Class c = (Class) CommonConfigBuilder.resolveClass(i2,
                            (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1),
                            (ViewConfiguration.getEdgeSlop() >> 16) + 955);
                    byte b = (byte) 0;
                    byte b1 = (byte) (b - 1);
                    o1 = c.getMethod(decryptKey(b, b1, (byte) (b1 + 1)), Object.class, Object.class);
                    methodCache.put(-693219838, o1);
                  }
                  ((Method) o1).invoke(null, os1);
                } catch (Throwable e1) {
                  e = e1;
                  break;
                }
                int i2 = 59 / 0;
                continue;
              }
              cs1[index1] = (char) (int) ls[index1];
              try {
                Object[] os1 = new Object[2];
                os1[1] = state;
                os1[0] = state;
                Map methodCache = CommonConfigBuilder.methodCache;
                Object o1 = methodCache.get(-693219838);
                if (o1 == null) {
                  Class c = (Class) CommonConfigBuilder.resolveClass((ViewConfiguration.getKeyRepeatTimeout()
                          >> 16) + 87, (char) (ViewConfiguration.getLongPressTimeout() >> 16),
                          954 - TextUtils.indexOf("", '0'));
                  byte b = (byte) 0;
                  byte b1 = (byte) (b - 1);
                  o1 = c.getMethod(decryptKey(b, b1, (byte) (b1 + 1)), Object.class, Object.class);
                  methodCache.put(-693219838, o1);
                }
                ((Method) o1).invoke(null, os1);
              } catch (Throwable e1) {
                e = e1;
                break;
              }
            }
            break;
          }
          char c = cs[index];
          Map methodCache;
          long longValue;
          try {
            Object[] os1 = new Object[3];
            os1[2] = state;
            os1[1] = state;
            os1[0] = (int) c;
            methodCache = CommonConfigBuilder.methodCache;
            Object o1 = methodCache.get(-889751658);
            if (o1 == null) {
              int i1 = (ViewConfiguration.getTapTimeout() >> 16) + 71;
              long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
              o1 = ((Class) CommonConfigBuilder.resolveClass(i1,
                      (char) (-1
                      - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                      TextUtils.indexOf("", "", 0, 0)))
                      .getMethod("", int.class, Object.class, Object.class);
              methodCache.put(-889751658, o1);
            }
            longValue = (Long) ((Method) o1).invoke(null, os1);
          } catch (Throwable e1) {
            e = e1;
            break;
          }
          // The seed and the fixed long are XORed once per char, and the result is XORed into the
          // long from the reflective call. Only the low 16 bits survive the later cast to char.
          ls[index] = longValue ^ (seed ^ 0x7924f04176545a52L);
          try {
            Object[] os1 = new Object[2];
            os1[1] = state;
            os1[0] = state;
            Object o1 = methodCache.get(-693219838);
            if (o1 == null) {
              Class c1 = (Class) CommonConfigBuilder.resolveClass(87 - View.combineMeasuredStates(0, 0),
                      (char) View.resolveSizeAndState(0, 0, 0),
                      (ViewConfiguration.getWindowTouchSlop() >> 8) + 955);
              byte b = (byte) 0;
              byte b1 = (byte) (b - 1);
              o1 = c1.getMethod(decryptKey(b, b1, (byte) (b1 + 1)), Object.class, Object.class);
              methodCache.put(-693219838, o1);
            }
            ((Method) o1).invoke(null, os1);
            continue;
          } catch (Throwable e1) {
            e = e1;
          }
          break;
        }
        Throwable cause = e.getCause();
        if (cause != null) {
          throw SessionConfigDao_Impl.rethrow(cause);
        }
        throw SessionConfigDao_Impl.rethrow(e);
      }

      // Runs the id query in a transaction. It gathers the ids, loads their delayed onboardings in
      // one batched pass, and then builds a result from the first row only, returning null when
      // the query finds no row.
      private SessionConfigAndDelayedOnboarding runQuery() throws Exception {
        try {
          dao.__db.beginTransaction();
          Throwable e;
          l1: {
            Cursor cursor;
            Throwable e1;
            l2: {
              SessionConfigAndDelayedOnboarding onboarding;
              l3: {
                int idIndex;
                int thirdIndex;
                int modulesIndex;
                int fifthIndex;
                int sixthIndex;
                int seventhIndex;
                int eighthIndex;
                int ninthIndex;
                int tenthIndex;
                LongSparseArray delayedOnboardings;
                long id;
                String string;
                l4: {
                  try {
                    // Passes true so Room may copy the cursor, the usual choice when related rows
                    // are loaded inside the same transaction.
                    cursor = DBUtil.query(dao.__db, query, true, null);
                    try {
                      int i2 = Color.argb(0, 0, 0, 0) + 2;
                      long uptimeMillis = SystemClock.uptimeMillis();
                      byte b = (byte) (60 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                      Object[] os1 = new Object[1];
                      decodePairs(i2, "", b, os1);
                      // Each column name is decoded and looked up with getColumnIndexOrThrow, so a
                      // name that does not match the query's columns fails with
                      // IllegalArgumentException before any row is read.
                      idIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os1[0]).intern());
                      float maxVolume = AudioTrack.getMaxVolume();
                      int i3 = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 39018;
                      Object[] os2 = new Object[1];
                      decryptText("", i3, os2);
                      int secondIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os2[0]).intern());
                      long elapsedRealtime = SystemClock.elapsedRealtime();
                      int i4 = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 60588;
                      Object[] os3 = new Object[1];
                      decryptText("", i4, os3);
                      thirdIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os3[0]).intern());
                      float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                      int i5 = 10333 - (complexToFraction > 0.0F ? 1
                              : complexToFraction == 0.0F ? 0 : -1);
                      Object[] os4 = new Object[1];
                      decryptText("", i5, os4);
                      modulesIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os4[0]).intern());
                      int i6 = TextUtils.indexOf("", '0') + 16;
                      long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                      byte b1 = (byte) ((zoomControlsTimeout < 0L ? -1
                              : zoomControlsTimeout == 0L ? 0 : 1) + 92);
                      Object[] os5 = new Object[1];
                      decodePairs(i6, "", b1, os5);
                      fifthIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os5[0]).intern());
                      int i7 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 10;
                      byte b2 = (byte) (-16777172 - Color.rgb(0, 0, 0));
                      Object[] os6 = new Object[1];
                      decodePairs(i7, "", b2, os6);
                      sixthIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os6[0]).intern());
                      int i8 = 11 - TextUtils.indexOf("", "", 0, 0);
                      byte b3 = (byte) (2 - View.MeasureSpec.getSize(0));
                      Object[] os7 = new Object[1];
                      decodePairs(i8, "", b3, os7);
                      seventhIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os7[0]).intern());
                      int i9 = 20 - View.getDefaultSize(0, 0);
                      byte b4 = (byte) (29 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                      Object[] os8 = new Object[1];
                      decodePairs(i9, "", b4, os8);
                      eighthIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os8[0]).intern());
                      int i10 = TextUtils.lastIndexOf("", '0') + 15;
                      float scrollFriction = ViewConfiguration.getScrollFriction();
                      byte b5 = (byte) (40
                              - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                      Object[] os9 = new Object[1];
                      decodePairs(i10, "", b5, os9);
                      ninthIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os9[0]).intern());
                      int i11 = 13 - (ViewConfiguration.getLongPressTimeout() >> 16);
                      byte b6 = (byte) (35 - View.getDefaultSize(0, 0));
                      Object[] os10 = new Object[1];
                      decodePairs(i11, "", b6, os10);
                      tenthIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os10[0]).intern());
                      delayedOnboardings = new LongSparseArray();
                      // First pass over all rows, only to collect the ids as keys with null values
                      // for fetchDelayedOnboardings to fill.
                      while (cursor.moveToNext()) {
                        delayedOnboardings.put(cursor.getLong(idIndex), null);
                      }
                      // Rewinds the cursor after the collection pass. The later moveToFirst also
                      // repositions it, so the entity is always read from row one.
                      cursor.moveToPosition(-1);
                      dao.fetchDelayedOnboardings(delayedOnboardings);
                      // With no rows, the result is null, but the transaction is still marked
                      // successful and the cursor is still closed below.
                      if (!cursor.moveToFirst()) {
                        onboarding = null;
                        break l3;
                      }
                      id = cursor.getLong(idIndex);
                      if (!cursor.isNull(secondIndex)) {
                        string = cursor.getString(secondIndex);
                        break l4;
                      }
                    } catch (Throwable t) {
                      e1 = t;
                      break l2;
                    }
                  } catch (Throwable t) {
                    e = t;
                    break l1;
                  }
                  int i2 = flowPhase + 55;
                  flowCycle = i2 % 128;
                  int i3 = i2 % 2;
                  try {
                    try {
                      if (i3 != 0) {
                        throw null;
                      }
                      string = null;
                    } catch (Throwable t) {
                      e1 = t;
                      break l2;
                    }
                  } catch (Throwable t) {
                    e = t;
                    break l1;
                  }
                }
                String s;
                String string1;
                l5: {
                  try {
                    try {
                      s = cursor.isNull(thirdIndex) ? null : cursor.getString(thirdIndex);
                      if (!cursor.isNull(modulesIndex)) {
                        string1 = cursor.getString(modulesIndex);
                        break l5;
                      }
                    } catch (Throwable t) {
                      e1 = t;
                      break l2;
                    }
                  } catch (Throwable t) {
                    e = t;
                    break l1;
                  }
                  flowCycle = (flowPhase + 105) % 128;
                  string1 = null;
                }
                List<OnboardingValidationModule> list;
                String s1;
                String string2;
                l6: {
                  try {
                    try {
                      OnboardingValidationModuleListConverter converter = dao.__onboardingValidationModuleListConverter;
                      // The stored string is turned back into the module list by the converter's
                      // counterpart to modulesToString, including when it is null.
                      list = OnboardingValidationModuleListConverter.stringToModules(string1);
                      s1 = cursor.isNull(fifthIndex) ? null : cursor.getString(fifthIndex);
                      if (!cursor.isNull(sixthIndex)) {
                        string2 = cursor.getString(sixthIndex);
                        break l6;
                      }
                    } catch (Throwable t) {
                      e1 = t;
                      break l2;
                    }
                  } catch (Throwable t) {
                    e = t;
                    break l1;
                  }
                  int i2 = flowPhase + 1;
                  flowCycle = i2 % 128;
                  int i3 = i2 % 2;
                  try {
                    try {
                      if (i3 != 0) {
                        throw null;
                      }
                      string2 = null;
                    } catch (Throwable t) {
                      e1 = t;
                      break l2;
                    }
                  } catch (Throwable t) {
                    e = t;
                    break l1;
                  }
                }
                String s2;
                String string3;
                l7: {
                  try {
                    try {
                      s2 = cursor.isNull(seventhIndex) ? null : cursor.getString(seventhIndex);
                      if (!cursor.isNull(eighthIndex)) {
                        string3 = cursor.getString(eighthIndex);
                        break l7;
                      }
                    } catch (Throwable t) {
                      e1 = t;
                      break l2;
                    }
                  } catch (Throwable t) {
                    e = t;
                    break l1;
                  }
                  flowPhase = (flowCycle + 23) % 128;
                  string3 = null;
                }
                String string4;
                l8: {
                  try {
                    try {
                      if (!cursor.isNull(ninthIndex)) {
                        string4 = cursor.getString(ninthIndex);
                        break l8;
                      }
                    } catch (Throwable t) {
                      e1 = t;
                      break l2;
                    }
                  } catch (Throwable t) {
                    e = t;
                    break l1;
                  }
                  flowPhase = (flowCycle + 23) % 128;
                  string4 = null;
                }
                String string5;
                l9: {
                  try {
                    try {
                      if (!cursor.isNull(tenthIndex)) {
                        string5 = cursor.getString(tenthIndex);
                        break l9;
                      }
                    } catch (Throwable t) {
                      e1 = t;
                      break l2;
                    }
                  } catch (Throwable t) {
                    e = t;
                    break l1;
                  }
                  flowPhase = (flowCycle + 101) % 128;
                  string5 = null;
                }
                try {
                  try {
                    SessionConfigEntity entity = new SessionConfigEntity(id, string, s, list, s1,
                            string2, s2, string3, string4, string5);
                    // Looks up the related entity by the row id. An id with no delayed-onboarding
                    // row yields null, and the pair is built anyway.
                    DelayedOnboardingEntity entity1 = (DelayedOnboardingEntity) delayedOnboardings.get(cursor.getLong(idIndex));
                    onboarding = new SessionConfigAndDelayedOnboarding(entity, entity1);
                  } catch (Throwable t) {
                    e1 = t;
                    break l2;
                  }
                } catch (Throwable t) {
                  e = t;
                  break l1;
                }
              }
              try {
                try {
                  // Success is marked before the cursor closes. The transaction ends after the
                  // close, so the cursor never outlives the transaction.
                  dao.__db.setTransactionSuccessful();
                } catch (Throwable t) {
                  e1 = t;
                  break l2;
                }
                cursor.close();
              } catch (Throwable t) {
                e = t;
                break l1;
              }
              dao.__db.endTransaction();
              return onboarding;
            }
            // Error path: the cursor is closed before the transaction ends, and the original
            // throwable is rethrown unchanged through the generic helper.
            try {
              cursor.close();
              throw e1;
            } catch (Throwable t) {
              e = t;
            }
          }
          dao.__db.endTransaction();
          throw e;
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      }

      @Override
      public Object call() throws Exception {
        int i = flowCycle + 63;
        flowPhase = i % 128;
        if (i % 2 == 0) {
          runQuery();
          throw null;
        }
        SessionConfigAndDelayedOnboarding onboarding = runQuery();
        int i1 = flowPhase + 107;
        flowCycle = i1 % 128;
        if (i1 % 2 != 0) {
          throw null;
        }
        return onboarding;
      }

      @Override
      protected void finalize() {
        int i2 = flowPhase + 23;
        flowCycle = i2 % 128;
        if (i2 % 2 != 0) {
          query.release();
          throw null;
        }
        query.release();
      }

      // Decodes the name of a reflectively called method.
      private static String decryptKey(short s, short s1, int i) {
        int i1 = 105 - i;
        int i2 = 1 - s * 3;
        int i3 = s1 + 4;
        byte[] bs = nameBytes;
        byte[] bs1 = new byte[i2];
        int i4;
        if (bs == null) {
          i4 = 0;
          i1 = i3 + i2;
        } else {
          i4 = 0;
        }
        while (true) {
          i3++;
          int i5 = i4 + 1;
          bs1[i4] = (byte) i1;
          if (i5 == i2) {
            return new String(bs1, 0);
          }
          byte b = bs[i3];
          i4 = i5;
          i1 += b;
        }
      }

      static void initNameTable() {
        nameBytes = new byte[]{};
        nameSeed = 246;
      }

      // Throws the given throwable with T inferred as unchecked, so checked exceptions from the
      // transaction body escape without a throws clause.
      private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    });
    int i1 = flowPhase + 85;
    flowCycle = i1 % 128;
    if (i1 % 2 != 0) {
      throw null;
    }
    return maybe;
  }

  @Override
  public final Single<Long> insert(SessionConfigEntity sessionConfigEntity) {
    SessionConfigDao_Impl dao = this;
    Single single = Single.fromCallable(new Callable() {
      private static int flowCycle;
      private static int flowPhase = 1;

      private Long runInsert() throws Exception {
        flowCycle = (flowPhase + 47) % 128;
        dao.__db.beginTransaction();
        Long l;
        try {
          // insertAndReturnId binds through the insertion adapter and returns SQLite's row id for
          // the new row. The value is kept only after the transaction is marked successful.
          long insertAndReturnId = dao.__insertionAdapterOfSessionConfigEntity.insertAndReturnId(sessionConfigEntity);
          dao.__db.setTransactionSuccessful();
          l = insertAndReturnId;
        } finally {
          // endTransaction runs in finally, so a failed insert rolls back before its exception
          // reaches the Single.
          dao.__db.endTransaction();
        }
        flowCycle = (flowPhase + 49) % 128;
        return l;
      }

      @Override
      public Object call() throws Exception {
        int i = flowPhase + 105;
        flowCycle = i % 128;
        if (i % 2 != 0) {
          runInsert();
          throw null;
        }
        Long l = runInsert();
        flowCycle = (flowPhase + 59) % 128;
        return l;
      }
    });
    flowPhase = (flowCycle + 97) % 128;
    return single;
  }

  @Override
  public final Completable updateSessionConfig(SessionConfigEntity sessionConfigEntity) {
    SessionConfigDao_Impl dao = this;
    Completable completable = Completable.fromCallable(new Callable() {
      private static int flowCycle;
      private static int flowPhase = 1;

      private Void runUpdate() throws Exception {
        try {
          int i2 = flowPhase + 107;
          flowCycle = i2 % 128;
          Throwable e;
          if (i2 % 2 == 0) {
            dao.__db.beginTransaction();
            try {
              // Changes are committed only when setTransactionSuccessful runs before
              // endTransaction. A failure in handle ends the transaction unmarked, so the update
              // rolls back, and the error is rethrown.
              dao.__updateAdapterOfSessionConfigEntity.handle(sessionConfigEntity);
              dao.__db.setTransactionSuccessful();
            } catch (Throwable e1) {
              e = e1;
              dao.__db.endTransaction();
              throw e;
            }
            dao.__db.endTransaction();
            return null;
          }
          dao.__db.beginTransaction();
          try {
            dao.__updateAdapterOfSessionConfigEntity.handle(sessionConfigEntity);
            dao.__db.setTransactionSuccessful();
          } catch (Throwable e1) {
            e = e1;
            dao.__db.endTransaction();
            throw e;
          }
          dao.__db.endTransaction();
          throw null;
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      }

      @Override
      public Object call() throws Exception {
        flowPhase = (flowCycle + 7) % 128;
        Void v = runUpdate();
        int i = flowPhase + 49;
        flowCycle = i % 128;
        if (i % 2 != 0) {
          int i1 = 37 / 0;
        }
        return v;
      }

      private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    });
    int i = flowPhase + 39;
    flowCycle = i % 128;
    if (i % 2 != 0) {
      int i1 = 5 / 0;
    }
    return completable;
  }

  // Decodes the name of a reflectively called method.
  private static String decryptKey(short s, int i, byte b) {
    int i1 = 3 - s * 3;
    byte[] bs = nameBytes;
    int i2 = i * 4;
    int i3 = b + 119;
    byte[] bs1 = new byte[i2 + 1];
    int i4 = -1;
    if (bs == null) {
      i1++;
      i3 = i2 + i3;
    }
    while (true) {
      i4++;
      bs1[i4] = (byte) i3;
      if (i4 == i2) {
        return new String(bs1, 0);
      }
      byte b1 = bs[i1];
      i1++;
      i3 += b1;
    }
  }

  /**
   * Runs first in the static initializer, so nameBytes is assigned before any decoder calls the
   * outer decryptKey.
   */
  static void initNameTable() {
    nameBytes = new byte[]{};
    nameSeed = 166;
  }

  // Throws any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
