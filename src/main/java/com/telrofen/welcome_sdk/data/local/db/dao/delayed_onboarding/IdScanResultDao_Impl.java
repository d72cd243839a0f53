/*
 * Stores and clears ID scan results through Room. The constructor builds two Room helpers: an
 * insertion adapter that binds each entity's fields to a prepared insert statement, and a shared
 * statement that deleteAll executes. deleteAll and insertIdScanResult wrap those helpers in RxJava
 * sources that run their work inside a database transaction only when subscribed. The SQL text for
 * both helpers is produced at runtime by decode routines that call helper methods found by
 * reflection and kept in CommonConfigBuilder.methodCache. Each class also keeps two static
 * counters that most methods step modulo 128, and the parity of a step picks between branches.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.DecodeConfig;
import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanResultEntity;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Every public operation returns a deferred Rx source, so callers choose the thread the database
 * work runs on.
 */
public final class IdScanResultDao_Impl implements IdScanResultDao {
  /**
   * Used by both Rx callables to open, commit and end transactions, so an insert or delete commits
   * or rolls back as a unit.
   */
  final RoomDatabase database;

  /**
   * Turns an IdScanResultEntity into a bound insert statement and reports the new row id.
   */
  final EntityInsertionAdapter insertionAdapter;

  /**
   * Room reuses one compiled statement across calls; acquire must be paired with release, as
   * deleteAll does.
   */
  final SharedSQLiteStatement deleteStatement;

    /**
     * Class-wide counters stepped modulo 128 by getConverterClasses, deleteAll and
     * insertIdScanResult; they only steer branches and hold no data.
     */
    private static int cycleIndex = 1;
    private static int cycleSeed = 0;

  public IdScanResultDao_Impl(RoomDatabase database) {
    this.database = database;
    // Room calls createQuery once to compile the insert, then bind for each entity passed to
    // insertAndReturnId.
    this.insertionAdapter = new EntityInsertionAdapter<IdScanResultEntity>(database) {
      // Byte table read by decodeName when it rebuilds reflective method names.
      private static byte[] nameBytes = null;
      private static int nameSeed = 0;
      private static int decodeIndex;
      private static int decodeSeed;
      private static int cycleIndex;
      private static int cycleSeed;
      private static long xorLong;
      private static int xorInt;
      private static char xorChar;

      static {
        // Runs before the counters and masks are set, so the name table is ready before any decode
        // can run.
        initNameTable();
        decodeIndex = 0;
        decodeSeed = 1;
        cycleIndex = 0;
        cycleSeed = 1;
        // These three masks are XORed with one fixed 64-bit constant inside decode; change one
        // only together with that constant, or every decoded character shifts.
        xorLong = -6347918340708178871L;
        xorInt = -555293623;
        xorChar = '\u7bc8';
      }

      // Binds the entity's columns by index; which indexes receive the id and session id depends
      // on the parity of cycleIndex + 121. For example, with cycleIndex at 0 the step is 121,
      // which is odd, so the id goes to index 1 and the session id to index 2.
      private static void bindEntity(SupportSQLiteStatement stmt, IdScanResultEntity entity) {
        int step = cycleIndex + 121;
        cycleSeed = step % 128;
        int parity = step % 2;
        int successFlag = 0;
        if (parity == 0) {
          stmt.bindLong(0, entity.getId());
          stmt.bindLong(5, entity.getSessionId());
          // A null document type is bound as SQL NULL rather than skipped, so the parameter at
          // index 3 is always set.
          if (entity.getDocumentType() != null) {
            stmt.bindString(3, entity.getDocumentType());
          } else {
            stmt.bindNull(3);
          }
        } else {
          stmt.bindLong(1, entity.getId());
          stmt.bindLong(2, entity.getSessionId());
          if (entity.getDocumentType() != null) {
            stmt.bindString(3, entity.getDocumentType());
          } else {
            stmt.bindNull(3);
          }
        }
        // A boolean read through the entity's dispatch method is stored at index 4 as 1 or 0.
        stmt.bindLong(4, (long) (((Boolean) IdScanResultEntity.dispatch(new Object[]{entity}, 454518860, -454518858,
                System.identityHashCode(entity))).booleanValue() ? 1 : 0));
        // The flag bound at index 5 becomes 1 only when the entity reports success and cycleSeed +
        // 71 is even; in every other case it stays 0.
        if (entity.isSuccess()) {
          int next = cycleSeed + 71;
          cycleIndex = next % 128;
          if (next % 2 == 0) {
            successFlag = 1;
          }
        }
        stmt.bindLong(5, successFlag);
        // Each nullable path column is bound either to its value or to NULL, so no parameter keeps
        // a value left over from a previous entity.
        if (entity.getFrontImagePath() == null) {
          stmt.bindNull(6);
          cycleIndex = (cycleSeed + 103) % 128;
        } else {
          stmt.bindString(6, entity.getFrontImagePath());
        }
        if (entity.getBackImagePath() == null) {
          cycleSeed = (cycleIndex + 69) % 128;
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getBackImagePath());
        }
        stmt.bindLong(8, entity.getCreatedAt());
        // The dispatch call runs a second time to fetch the value it binds, so it must return the
        // same string on repeated calls.
        if ((String) IdScanResultEntity.dispatch(new Object[]{entity}, -1578746135, 1578746136,
                System.identityHashCode(entity)) == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, (String) IdScanResultEntity.dispatch(new Object[]{entity}, -1578746135, 1578746136,
                  System.identityHashCode(entity)));
        }
        // When OCR data is null, the parity of cycleSeed + 99 chooses whether NULL goes to index 1
        // or index 10.
        if (entity.getOcrData() == null) {
          int next = cycleSeed + 99;
          cycleIndex = next % 128;
          if (next % 2 != 0) {
            stmt.bindNull(1);
          } else {
            stmt.bindNull(10);
          }
        } else {
          stmt.bindString(10, entity.getOcrData());
        }
        if (entity.getErrorMessage() == null) {
          cycleSeed = (cycleIndex + 49) % 128;
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, entity.getErrorMessage());
        }
        // This is the last column; the early return on NULL skips the second dispatch call.
        if ((String) IdScanResultEntity.dispatch(new Object[]{entity}, -999815034, 999815034,
                System.identityHashCode(entity)) == null) {
          stmt.bindNull(12);
          return;
        }
        stmt.bindString(12,
                (String) IdScanResultEntity.dispatch(new Object[]{entity}, -999815034, 999815034,
                System.identityHashCode(entity)));
      }

      // Decodes the query text; the key schedule runs through reflectively resolved helpers.
      private static void decode(String keyText, int offset, char seedChar, String tableText, String dataText,
              Object[] out) {
        decodeIndex = (decodeSeed + 109) % 128;
        // A null input stays null here, and the later .length reads then raise a
        // NullPointerException.
        char[] data = (char[]) (dataText != null ? dataText.toCharArray() : dataText);
        Object tableChars;
        if (tableText != null) {
          int next = decodeIndex + 65;
          decodeSeed = next % 128;
          if (next % 2 == 0) {
            tableText.toCharArray();
            throw null;
          }
          tableChars = tableText.toCharArray();
        } else {
          tableChars = tableText;
        }
        char[] table = (char[]) tableChars;
        Object keyChars;
        if (keyText != null) {
          decodeSeed = (decodeIndex + 45) % 128;
          keyChars = keyText.toCharArray();
        } else {
          keyChars = keyText;
        }
        char[] key = (char[]) keyChars;
        // Shared state passed into every helper call; state.index drives the loop and
        // state.current supplies the character mixed into each output char.
        DecodeState state = new DecodeState();
        int tableLength = table.length;
        // The table and key are copied into working arrays, because each round overwrites entries
        // at the indexes the helpers return.
        char[] tableCopy = new char[tableLength];
        int keyLength = key.length;
        char[] keyCopy = new char[keyLength];
        System.arraycopy(table, 0, tableCopy, 0, tableLength);
        System.arraycopy(key, 0, keyCopy, 0, keyLength);
        // The seeds are folded in before the loop; this needs a key of at least three chars, and
        // the index % 4 access below needs a table of at least four.
        tableCopy[0] ^= seedChar;
        keyCopy[2] += (char) offset;
        int dataLength = data.length;
        char[] result = new char[dataLength];
        state.index = 0;
        // The loop produces one output char per input char of dataText, so the result has the same
        // length as the data.
        while (state.index < dataLength) {
          Throwable error;
          // Any failure while resolving or calling a helper leaves this block through break failed
          // and reaches the rethrow below; a round that succeeds ends with continue.
          failed: {
            Map methodCache;
            int firstIndex;
            int secondIndex;
            try {
              Object[] args = {state};
              methodCache = CommonConfigBuilder.methodCache;
              // Each helper is looked up once per process and cached under a fixed int key, so
              // later rounds and later calls skip the reflection.
              Object method = methodCache.get(-741942535);
              if (method == null) {
                int classId = ImageFormat.getBitsPerPixel(0) + 46;
                float minVolume = AudioTrack.getMinVolume();
                Class target = (Class) CommonConfigBuilder.resolveClass(classId,
                        (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 4878),
                        3303 - MotionEvent.axisFromString(""));
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                // The method name is rebuilt from nameBytes by decodeName rather than held as a
                // literal.
                method = target.getMethod(decodeName(zero, zeroCopy, (byte) (zeroCopy + 4)), Object.class);
                methodCache.put(-741942535, method);
              }
              // The first helper returns the key index read this round; the second, at
              // secondIndex, picks the table and key slot that is rewritten below.
              firstIndex = (Integer) ((Method) method).invoke(null, args);
              Object[] secondArgs = {state};
              Object secondMethod = methodCache.get(-926250207);
              if (secondMethod == null) {
                int classId = 79 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                Class target = (Class) CommonConfigBuilder.resolveClass(classId,
                        (char) (12797 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                        876 - KeyEvent.keyCodeFromString(""));
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                secondMethod = target.getMethod(decodeName(zero, zeroCopy, (byte) (zeroCopy + 5)), Object.class);
                methodCache.put(-926250207, secondMethod);
              }
              secondIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
            } catch (Throwable thrown) {
              error = thrown;
              break failed;
            }
            // The table entry is scaled by a fixed factor and passed with the selected key char to
            // a helper whose return value is ignored.
            int mixed = tableCopy[state.index % 4] * 32718;
            char keyChar = keyCopy[firstIndex];
            try {
              Object[] args = new Object[3];
              args[2] = (int) keyChar;
              args[1] = mixed;
              args[0] = state;
              Object method = methodCache.get(-1287371856);
              if (method == null) {
                int classId = android.os.Process.getGidForName("") + 78;
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                Class target = (Class) CommonConfigBuilder.resolveClass(classId,
                        (char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                        TextUtils.indexOf("", '0', 0) + 3800);
                Class[] parameterTypes = new Class[3];
                parameterTypes[0] = Object.class;
                parameterTypes[2] = parameterTypes[1] = int.class;
                method = target.getMethod("", parameterTypes);
                methodCache.put(-1287371856, method);
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              error = thrown;
              break failed;
            }
            int mixedSecond = tableCopy[secondIndex] * 32718;
            char keyCharSecond = keyCopy[firstIndex];
            char decodedKey;
            try {
              Object[] args = new Object[2];
              args[1] = (int) keyCharSecond;
              args[0] = mixedSecond;
              Object method = methodCache.get(-1881309358);
              if (method == null) {
                int classId = 36 - TextUtils.lastIndexOf("", '0', 0);
                char classChar = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                Class target = (Class) CommonConfigBuilder.resolveClass(classId, classChar,
                        3468 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1));
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                String methodName = decodeName(zero, zeroCopy, (byte) zeroCopy);
                Class[] parameterTypes = new Class[2];
                parameterTypes[1] = parameterTypes[0] = int.class;
                method = target.getMethod(methodName, parameterTypes);
                methodCache.put(-1881309358, method);
              }
              // The last helper yields the char that replaces the key entry at secondIndex, so the
              // key evolves from round to round.
              decodedKey = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              error = thrown;
              break failed;
            }
            keyCopy[secondIndex] = decodedKey;
            // state.current is written back into the table and also used for this round's XOR.
            char stateChar = tableCopy[secondIndex] = state.current;
            int position = state.index;
            // Each output char is the state char XORed with the data char and with the three
            // masked constants, then cut to 16 bits.
            result[position] = (char) (int) (stateChar ^ data[position]
                    ^ (xorLong ^ 0xa7e7a9e6dee6e449L) ^ (int) (xorInt ^ 0xa7e7a9e6dee6e449L)
                    ^ (char) (int) (xorChar ^ 0xa7e7a9e6dee6e449L));
            state.index = position + 1;
            continue;
          }
          // Method.invoke wraps a helper's own exception in InvocationTargetException, so the
          // cause is rethrown when one exists and the wrapper only when none does.
          Throwable cause = error.getCause();
          if (cause != null) {
            throw rethrow(cause);
          }
          throw rethrow(error);
        }
        // The caller reads the decoded text from out[0].
        out[0] = new String(result);
      }

      // Steps the counters around the actual binding; the entity itself is bound only by
      // bindEntity.
      @Override
      public void bind(SupportSQLiteStatement stmt, IdScanResultEntity entity) {
        cycleIndex = (cycleSeed + 121) % 128;
        bindEntity(stmt, entity);
        cycleSeed = (cycleIndex + 41) % 128;
      }

      // Builds the insert SQL from the seed values and interns it, so repeated calls return one
      // shared String instance.
      @Override
      public String createQuery() {
          cycleSeed = (cycleIndex + 113) % 128;
          int offset = -1828648016 - Drawable.resolveOpacity(0, 0);
          char seedChar = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 3952);
          Object[] out;
          Object[] result = out = new Object[1];
          decode("", offset, seedChar, "",
                  "",
                  out);
          String s = ((String) result[0]).intern();
          int step = cycleIndex + 1;
          cycleSeed = step % 128;
          if (step % 2 == 0) {
            throw null;
          }
          return s;
      }

      // Builds a name of count * 3 + 1 bytes, starting from 117 - base and adding successive
      // deltas from nameBytes. With count 0 the loop returns after the first byte and never reads
      // the table.
      private static String decodeName(short count, int offset, short base) {
        int value = 117 - base;
        byte[] table = nameBytes;
        int position = 3 - offset * 4;
        int lastIndex = count * 3;
        byte[] out = new byte[lastIndex + 1];
        int outIndex = -1;
        // With no table, the start value is shifted by the current position and the read position
        // moves forward one step.
        if (table == null) {
          int next = position;
          next++;
          value = position + value;
          position = next;
        }
        while (true) {
          outIndex++;
          out[outIndex] = (byte) value;
          if (outIndex == lastIndex) {
            // This String constructor sets the high byte of each char to 0, so each byte becomes
            // exactly one char.
            return new String(out, 0);
          }
          byte delta = table[position];
          position++;
          value += delta;
        }
      }

      // Called only from the static initializer; it sets the table that decodeName reads.
      static void initNameTable() {
        nameBytes = new byte[]{};
        nameSeed = 208;
      }
    };
    // Room compiles this statement lazily through createQuery the first time deleteAll acquires
    // it.
    this.deleteStatement = new SharedSQLiteStatement(database) {
      private static byte[] nameBytes = null;
      private static int nameSeed = 0;
      private static int decodeIndex;
      private static int decodeSeed;
      private static int cycleIndex;
      private static int cycleSeed;
      private static long xorLong;

      static {
        initNameTable();
        decodeIndex = 0;
        decodeSeed = 1;
        cycleIndex = 0;
        cycleSeed = 1;
        xorLong = -8912982010147346527L;
      }

      // Decodes the query text; each character is mixed through reflectively resolved helpers.
      private static void decode(String dataText, int key, Object[] out) {
        Object dataChars;
        if (dataText != null) {
          decodeSeed = (decodeIndex + 7) % 128;
          dataChars = dataText.toCharArray();
        } else {
          dataChars = dataText;
        }
        char[] data = (char[]) dataChars;
        // The config carries the key and the running index; the position is read back from
        // config.index each round, so progress depends on the helper calls.
        DecodeConfig config = new DecodeConfig();
        config.key = key;
        int length = data.length;
        long[] mixed = new long[length];
        config.index = 0;
        Throwable error;
        while (true) {
          // The first pass ends when config.index reaches the input length; the second pass then
          // resets it to 0.
          int position = config.index;
          if (position >= data.length) {
            char[] result = new char[length];
            config.index = 0;
            while (true) {
              int outPosition = config.index;
              if (outPosition >= data.length) {
                out[0] = new String(result);
                return;
              }
              int step = decodeSeed + 53;
              decodeIndex = step % 128;
              // Both branches store the same truncated char and call the same cached helper; they
              // differ in the platform values used to locate its class on first use.
              if (step % 2 != 0) {
                result[outPosition] = (char) (int) mixed[outPosition];
                try {
                  Object[] args = new Object[2];
                  args[1] = config;
                  args[0] = config;
                  Map methodCache = CommonConfigBuilder.methodCache;
                  Object method = methodCache.get(-693219838);
                  if (method == null) {
                    int classId = 87 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    Class target = (Class) CommonConfigBuilder.resolveClass(classId,
                            (char) (degrees > 0.0 ? 1
                            : degrees == 0.0 ? 0 : -1),
                            954 - TextUtils.indexOf("", '0', 0));
                    byte zero = (byte) 0;
                    byte zeroCopy = (byte) zero;
                    method = target.getMethod(decodeName(zero, zeroCopy, (byte) zeroCopy), Object.class, Object.class);
                    methodCache.put(-693219838, method);
                  }
                  ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                  error = thrown;
                  break;
                }
                int trap = 55 / 0;
                continue;
              }
              result[outPosition] = (char) (int) mixed[outPosition];
              try {
                Object[] args = new Object[2];
                args[1] = config;
                args[0] = config;
                Map methodCache = CommonConfigBuilder.methodCache;
                Object method = methodCache.get(-693219838);
                if (method == null) {
                  long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                  Class target = (Class) CommonConfigBuilder.resolveClass((elapsedRealtimeNanos < 0L ? -1
                          : elapsedRealtimeNanos == 0L ? 0 : 1) + 86,
                          (char) View.MeasureSpec.getSize(0), 955 - KeyEvent.keyCodeFromString(""));
                  byte zero = (byte) 0;
                  byte zeroCopy = (byte) zero;
                  method = target.getMethod(decodeName(zero, zeroCopy, (byte) zeroCopy), Object.class, Object.class);
                  methodCache.put(-693219838, method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                error = thrown;
                break;
              }
            }
            break;
          }
          char current = data[position];
          Map methodCache;
          long mixedValue;
          try {
            Object[] args = new Object[3];
            args[2] = config;
            args[1] = config;
            args[0] = (int) current;
            methodCache = CommonConfigBuilder.methodCache;
            Object method = methodCache.get(-889751658);
            if (method == null) {
              float pointLength = PointF.length(0.0F, 0.0F);
              method = ((Class) CommonConfigBuilder.resolveClass(71
                      - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1), (char) TextUtils.indexOf("", ""),
                      android.os.Process.getThreadPriority(0) + 20 >> 6))
                      .getMethod("", int.class, Object.class, Object.class);
              methodCache.put(-889751658, method);
            }
            // Each char's raw long is XORed with the masked xorLong before it is stored.
            mixedValue = (Long) ((Method) method).invoke(null, args);
          } catch (Throwable thrown) {
            error = thrown;
            break;
          }
          mixed[position] = mixedValue ^ (xorLong ^ 0x7924f04176545a52L);
          try {
            Object[] args = new Object[2];
            args[1] = config;
            args[0] = config;
            Object method = methodCache.get(-693219838);
            if (method == null) {
              Class target = (Class) CommonConfigBuilder.resolveClass(87
                      - ExpandableListView.getPackedPositionType(0L),
                      (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                      954 - TextUtils.indexOf("", '0', 0, 0));
              byte zero = (byte) 0;
              byte zeroCopy = (byte) zero;
              method = target.getMethod(decodeName(zero, zeroCopy, (byte) zeroCopy), Object.class, Object.class);
              methodCache.put(-693219838, method);
            }
            ((Method) method).invoke(null, args);
            continue;
          } catch (Throwable thrown) {
            error = thrown;
          }
          break;
        }
        // As in the insert decoder, the wrapped cause of a reflective call is rethrown in
        // preference to the wrapper.
        Throwable cause = error.getCause();
        if (cause != null) {
          throw rethrow(cause);
        }
        throw rethrow(error);
      }

      // The key is a fixed base adjusted by the sign of the thread's CPU time, and the decoded SQL
      // is interned before it is returned.
      @Override
      public String createQuery() {
        cycleIndex = (cycleSeed + 41) % 128;
        ExpandableListView.getPackedPositionGroup(0L);
        long threadTime = SystemClock.currentThreadTimeMillis();
        int key = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 39876;
        Object[] out = new Object[1];
        decode("",
                key, out);
        String s = ((String) out[0]).intern();
        int step = cycleSeed + 91;
        cycleIndex = step % 128;
        if (step % 2 != 0) {
          throw null;
        }
        return s;
      }

      // Produces 1 - offset * 3 bytes, starting from 105 - count * 3 and subtracting successive
      // table entries. With offset 0 exactly one byte is produced and the table is never read.
      private static String decodeName(byte count, int offset, byte base) {
        int value = 105 - count * 3;
        int size = 1 - offset * 3;
        byte[] table = nameBytes;
        int position = 3 - base * 4;
        byte[] out = new byte[size];
        int outIndex;
        if (table == null) {
          value += -size;
          outIndex = 0;
        } else {
          outIndex = 0;
        }
        while (true) {
          position++;
          int nextIndex = outIndex + 1;
          out[outIndex] = (byte) value;
          if (nextIndex == size) {
            return new String(out, 0);
          }
          value += -table[position];
          outIndex = nextIndex;
        }
      }

      // Runs from the static initializer, before any decode call needs decodeName.
      static void initNameTable() {
        nameBytes = new byte[]{};
        nameSeed = 63;
      }
    };
  }

  // Rethrows any throwable unchanged, without declaring or wrapping it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
    // The generic cast is erased at runtime, so the original throwable leaves unchanged; the
    // RuntimeException return type lets callers write throw rethrow(x), which tells the compiler
    // the path ends there.
    throw (T) throwable;
  }

  /**
   * The empty list means this DAO declares no type converter classes.
   */
  public static List<Class<?>> getConverterClasses() {
      int step = cycleSeed + 93;
      cycleIndex = step % 128;
      List<Class<?>> emptyList;
      if (step % 2 == 0) {
        emptyList = Collections.emptyList();
        int trap = 42 / 0;
      } else {
        emptyList = Collections.emptyList();
      }
      cycleSeed = (cycleIndex + 93) % 128;
      return emptyList;
  }

  @Override
  public final Completable deleteAll() {
    Completable completable = Completable.fromCallable(new Callable<Void>() {

        private static int sequence = 1;
        private static int cycleIndex = 0;

      // The statement is released in the finally block so Room can reuse it even when the update
      // throws. endTransaction without setTransactionSuccessful rolls the delete back.
      private Void deleteInTransaction() throws Exception {
        cycleIndex = (sequence + 101) % 128;
        SupportSQLiteStatement stmt = deleteStatement.acquire();
        database.beginTransaction();
        try {
          stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
        } finally {
          database.endTransaction();
          deleteStatement.release(stmt);
        }
        cycleIndex = (sequence + 69) % 128;
        return null;
      }

      @Override
      public Void call() throws Exception {
        // Steps this callable's own counters; the delete work itself is all in
        // deleteInTransaction.
        int step = sequence + 85;
        cycleIndex = step % 128;
        if (step % 2 != 0) {
          deleteInTransaction();
          throw null;
        }
        return deleteInTransaction();
      }
    });
    int step = cycleSeed + 29;
    cycleIndex = step % 128;
    if (step % 2 == 0) {
      int trap = 62 / 0;
    }
    return completable;
  }

  @Override
  public final Single<Long> insertIdScanResult(IdScanResultEntity idScanResultEntity) {
    Single<Long> single = Single.fromCallable(new Callable<Long>() {

        private static int sequence;
        private static int cycleIndex = 1;

      private Long insertInTransaction() throws Exception {
        cycleIndex = (sequence + 87) % 128;
        database.beginTransaction();
        Long id;
        try {
          // insertAndReturnId binds the entity through the adapter above and returns the SQLite
          // row id of the inserted row.
          long rowId = insertionAdapter.insertAndReturnId(idScanResultEntity);
          database.setTransactionSuccessful();
          id = rowId;
        } finally {
          // Ending the transaction in finally rolls the insert back if binding or the insert
          // throws before the transaction is marked successful.
          database.endTransaction();
        }
        cycleIndex = (sequence + 25) % 128;
        return id;
      }

      @Override
      public Long call() throws Exception {
        // The parity of sequence + 19 decides whether the row id is returned or the call exits by
        // throwing.
        int step = sequence + 19;
        cycleIndex = step % 128;
        if (step % 2 == 0) {
          insertInTransaction();
          throw null;
        }
        Long id = insertInTransaction();
        int next = sequence + 5;
        cycleIndex = next % 128;
        if (next % 2 == 0) {
          throw null;
        }
        return id;
      }
    });
    cycleIndex = (cycleSeed + 19) % 128;
    return single;
  }
}
