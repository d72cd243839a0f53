/*
 * Stores and reads TemplateModel rows, each holding a template id and template text, in a Room
 * database. insert and deleteAll return Completables that run their write inside a transaction
 * only when subscribed, while getAll and getTemplate query synchronously through pooled
 * RoomSQLiteQuery objects and map cursor rows to TemplateModel instances. SQL text and column
 * names are not held as literals: each is built at run time by a local string routine that calls
 * helper methods found by reflection and cached in CommonConfigBuilder.methodCache under integer
 * keys. The static counters stateA and stateB are shared by the methods, stepped modulo 128 on
 * calls, and the parity of their sums chooses between branches.
 */
package com.telrofen.welcome_sdk.data.local.db.dao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.telrofen.welcome_sdk.CharDecoder;
import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.TextDecoder;
import com.telrofen.welcome_sdk.data.TemplateModel;

import io.reactivex.Completable;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TemplateModelDao_Impl implements TemplateModelDao {
  // Key bytes read by the outer decodeString; $decodeInit replaces the null here as the first step
  // of the static initializer, before any method can use it.
  private static byte[] $decodeKey = null;

  private static int $decodeSeed = 0;

  // Branch counter that $decodeString overwrites with a sum modulo 128, so after each write it
  // lies in 0..127 and its parity picks the path.
  private static int decodeStepA;

  private static int decodeStepB;

  // Shared by every DAO method: each write sets it to (stateB + k) % 128, and the parity of such
  // sums selects which branch runs next.
  private static int stateA;

  private static int stateB;

  // Used twice by $decodeString: XORed with a fixed 64-bit mask to seed TextDecoder.scramble, and
  // passed unchanged to the per-character reflective helper.
  private static long keyConstant;

  // Set once in the constructor; every query, transaction and statement helper in this class goes
  // through this database.
  final RoomDatabase __db;

  // Turns a TemplateModel into the insert statement whose SQL its createQuery returns; only the
  // insert Completable uses it.
  final EntityInsertionAdapter __insertionAdapterOfTemplateModel;

  // Reusable delete-all statement; acquire and release must be paired around each use, as
  // deleteAll does in its finally block.
  final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  static {
    // Runs before the other fields are set so the key bytes exist before any code can reach
    // decodeString.
    $decodeInit();
    decodeStepA = 0;
    decodeStepB = 1;
    stateA = 0;
    stateB = 1;
    keyConstant = 8080102851813575618L;
  }

  // Creates both statement helpers on the same database; Room asks each for its SQL through
  // createQuery when the statement is first acquired, not here.
  public TemplateModelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous insertion adapter with its own static counters and tables; they are separate from
    // the outer class's fields that share these names.
    this.__insertionAdapterOfTemplateModel = new EntityInsertionAdapter(__db) {
      private static byte[] $decodeKey = null;

      private static int $decodeSeed = 0;

      // Read in place of byteTable when byteTable is null, both for the character count and for
      // each character.
      private static short[] shortTable;

      private static int decodeStepA;

      private static int decodeStepB;

      private static int stateA;

      private static int stateB;

      // decodeQuery XORs indexKey and lengthKey with one 64-bit constant before adding them to
      // positions and counts, and hands seedKey to the per-character helper.
      private static int indexKey;

      private static int lengthKey;

      private static int seedKey;

      // Source bytes for decodeQuery; when non-null it is passed element by element through a
      // reflective conversion into a fresh copy, so the static array itself is left unchanged.
      private static byte[] byteTable;

      static {
        $decodeInit();
        decodeStepA = 0;
        decodeStepB = 1;
        stateA = 0;
        stateB = 1;
        indexKey = -1146917419;
        lengthKey = -524715934;
        seedKey = -1340599649;
        byteTable = new byte[]{};
      }

      // Binds the id string at index 1 and the template text at index 2, since SQLite parameter
      // indexes start at 1; a null template is bound as NULL and the method returns early, so
      // bindString never receives null.
      private static void bindValues(SupportSQLiteStatement statement, TemplateModel model) {
        stateA = (stateB + 35) % 128;
        if (model.getTemplateId() == null) {
          int i = stateA + 97;
          stateB = i % 128;
          if (i % 2 == 0) {
            statement.bindNull(0);
          } else {
            statement.bindNull(1);
          }
        } else {
          statement.bindString(1, model.getTemplateId());
        }
        if (model.getTemplate() == null) {
          stateB = (stateA + 81) % 128;
          statement.bindNull(2);
          return;
        }
        statement.bindString(2, model.getTemplate());
        stateB = (stateA + 87) % 128;
      }

      // Decodes the obfuscated statement text into out[0].
      private static void decodeQuery(int seed, byte mask, short delta, int lengthArg, int offsetArg, Object[] out) {
        // The result is delivered through out[0] rather than returned, so callers read it back and
        // cast it to String. If any reflective call fails, the throwable is kept in error, the
        // labelled block is left, and the wrapped cause or the error itself is rethrown unchecked
        // through sneakyThrow.
        try {
          DecodeState state = new DecodeState();
          StringBuilder builder = new StringBuilder();
          int lengthKeyValue = lengthKey;
          Throwable error;
          decode: {
            int charCount;
            try {
              Object[] args = new Object[2];
              args[1] = lengthKeyValue;
              args[0] = lengthArg;
              // Reflective lookups are cached in the shared map by integer key, so resolveClass
              // and getMethod run only on the first miss; this key is reused by the later position
              // lookup, and whichever runs first fills it.
              Map methodCache = CommonConfigBuilder.methodCache;
              Object method = methodCache.get(-1293342587);
              if (method == null) {
                int i3 = 39 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                char c = (char) (17520 - TextUtils.indexOf("", ""));
                long elapsedRealtime = SystemClock.elapsedRealtime();
                Class owner = (Class) CommonConfigBuilder.resolveClass(i3, c,
                    (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1992);
                byte b1 = (byte) 0;
                byte b2 = (byte) b1;
                String name = decodeString(b1, b2, (byte) (b2 | 0x37));
                Class[] types = new Class[2];
                types[1] = types[0] = int.class;
                method = owner.getMethod(name, types);
                methodCache.put(-1293342587, method);
              }
              // The helper turns lengthArg and lengthKey into the number of characters to produce;
              // a value of -1 means the count must be read from a table instead.
              charCount = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              error = thrown;
              break decode;
            }
            int reversed;
            if (charCount == -1) {
              reversed = 1;
            } else {
              reversed = 0;
            }
            // In that case the byteTable copy is prepared first, then the count is taken from a
            // table entry at a position the helper computes, or from shortTable when byteTable is
            // null.
            if (reversed != 0) {
              byte[] table = byteTable;
              if (table != null) {
                int i4 = decodeStepB + 77;
                decodeStepA = i4 % 128;
                int tableLength;
                byte[] copy;
                if (i4 % 2 != 0) {
                  tableLength = table.length;
                  copy = new byte[tableLength];
                } else {
                  tableLength = table.length;
                  copy = new byte[tableLength];
                }
                for (int j = 0; j < tableLength; j++) {
                  byte value = table[j];
                  byte converted;
                  try {
                    Object[] args = {(int) value};
                    Map methodCache = CommonConfigBuilder.methodCache;
                    Object method = methodCache.get(-987807742);
                    if (method == null) {
                      Class owner = (Class) CommonConfigBuilder.resolveClass(79
                          - TextUtils.getOffsetBefore("", 0),
                          (char) (11005 - (ViewConfiguration.getTapTimeout() >> 16)),
                          1579 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                      byte b2 = (byte) 0;
                      byte b3 = (byte) b2;
                      method = owner.getMethod(decodeString(b2, b3, (byte) b3), int.class);
                      methodCache.put(-987807742, method);
                    }
                    converted = (Byte) ((Method) method).invoke(null, args);
                  } catch (Throwable thrown) {
                    error = thrown;
                    break decode;
                  }
                  copy[j] = converted;
                }
                table = copy;
              }
              if (table != null) {
                byte[] original = byteTable;
                int indexKeyValue = indexKey;
                int position;
                try {
                  Object[] args = new Object[2];
                  args[1] = indexKeyValue;
                  args[0] = offsetArg;
                  Map methodCache = CommonConfigBuilder.methodCache;
                  Object method = methodCache.get(-1293342587);
                  if (method == null) {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    float distance = PointF.length(0.0F, 0.0F);
                    Class owner = (Class) CommonConfigBuilder.resolveClass((currentThreadTimeMillis < -1L
                        ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 38,
                        (char) (17520 - (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1)),
                        Gravity.getAbsoluteGravity(0, 0) + 1993);
                    byte b1 = (byte) 0;
                    byte b2 = (byte) b1;
                    String name = decodeString(b1, b2, (byte) (b2 | 0x37));
                    Class[] types = new Class[2];
                    types[1] = types[0] = int.class;
                    method = owner.getMethod(name, types);
                    methodCache.put(-1293342587, method);
                  }
                  position = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                  error = thrown;
                  break decode;
                }
                // Reads from original, the unconverted byteTable, at the computed position; the
                // converted copy only serves as the null check here. The entry and lengthKey are
                // each XORed with the constant and narrowed before being summed into the count.
                charCount = (byte) ((byte) (int) (original[position] ^ 0x8c09094e0b97869L)
                    + (int) (lengthKey ^ 0x8c09094e0b97869L));
              } else {
                charCount = (short) ((short) (int) (shortTable[offsetArg + (int) (indexKey ^ 0x8c09094e0b97869L)]
                    ^ 0x8c09094e0b97869L) + (int) (lengthKey ^ 0x8c09094e0b97869L));
              }
            }
            // A count of zero or less skips character building entirely, leaving out[0] as an
            // empty string.
            if (charCount > 0) {
              // Characters are read backwards: state.index starts at offset plus count minus 2
              // plus the adjusted indexKey, one further in the table-count case, and is
              // decremented for every character.
              int start = offsetArg + charCount - 2 + (int) (indexKey ^ 0x8c09094e0b97869L);
              int adjust;
              if (reversed == 0) {
                adjust = 0;
              } else {
                decodeStepA = (decodeStepB + 3) % 128;
                adjust = 1;
              }
              state.index = start + adjust;
              int seedKeyValue = seedKey;
              Object appended;
              // The helper receives the state, seed, seedKey and builder and returns the builder,
              // onto which the first character in state.current is appended; that character then
              // becomes state.previous for the chained deltas below.
              try {
                Object[] args = new Object[4];
                args[3] = builder;
                args[2] = seedKeyValue;
                args[1] = seed;
                args[0] = state;
                Map methodCache = CommonConfigBuilder.methodCache;
                Object method = methodCache.get(1823500468);
                if (method == null) {
                  Class owner = (Class) CommonConfigBuilder.resolveClass((ViewConfiguration.getScrollBarFadeDuration()
                      >> 16) + 32, (char) TextUtils.getOffsetBefore("", 0),
                      (android.os.Process.myTid() >> 22) + 2157);
                  byte b1 = (byte) 0;
                  byte b2 = (byte) b1;
                  String name = decodeString(b1, b2, (byte) (b2 | 0x33));
                  Class[] types = new Class[4];
                  types[0] = Object.class;
                  types[2] = types[1] = int.class;
                  types[3] = Object.class;
                  method = owner.getMethod(name, types);
                  methodCache.put(1823500468, method);
                }
                appended = ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                error = thrown;
                break decode;
              }
              ((StringBuilder) appended).append(state.current);
              state.previous = state.current;
              byte[] table = byteTable;
              if (table != null) {
                int i6 = decodeStepB + 69;
                decodeStepA = i6 % 128;
                int tableLength;
                byte[] copy;
                if (i6 % 2 != 0) {
                  tableLength = table.length;
                  copy = new byte[tableLength];
                } else {
                  tableLength = table.length;
                  copy = new byte[tableLength];
                }
                int j = 0;
                while (j < tableLength) {
                  int i8 = decodeStepA + 101;
                  decodeStepB = i8 % 128;
                  if (i8 % 2 == 0) {
                    copy[j] = (byte) (int) (table[j] / 630662916931680361L);
                    j >>= 1;
                    continue;
                  }
                  copy[j] = (byte) (int) (table[j] ^ 0x8c09094e0b97869L);
                  j++;
                }
                table = copy;
              }
              // useBytes picks the source array for the loop; state.count starts at 1 because the
              // first character is already in the builder.
              int useBytes = table != null ? 1 : 0;
              state.count = 1;
              decodeStepA = (decodeStepB + 87) % 128;
              // Each further character is the previous one plus ((entry + delta) ^ mask), where
              // the entry is first XORed with the 64-bit constant and narrowed, so one wrong entry
              // shifts every later character. Example: previous 100, entry 5, delta 3, mask 1
              // gives (5 + 3) ^ 1 = 9, so the next character is 109.
              while (state.count < charCount) {
                if (useBytes != 0) {
                  byte b1 = (byte) (int) (byteTable[state.index--] ^ 0x8c09094e0b97869L);
                  state.current = (char) (state.previous
                      + ((byte) (b1 + delta) ^ mask));
                } else {
                  short s1 = (short) (int) (shortTable[state.index--] ^ 0x8c09094e0b97869L);
                  state.current = (char) (state.previous
                      + ((short) (s1 + delta) ^ mask));
                }
                builder.append(state.current);
                state.previous = state.current;
                state.count++;
              }
            }
            // Reached only on success; the error path below is entered solely through break
            // decode.
            out[0] = builder.toString();
            return;
          }
          // Method.invoke wraps a helper's own exception in InvocationTargetException, so its
          // cause is rethrown when present and callers see the original failure.
          Throwable cause = error.getCause();
          if (cause != null) {
            throw cause;
          }
          throw error;
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      }

      // Room calls this for each entity passed to insert; the cast assumes only TemplateModel
      // objects go through this adapter.
      @Override
      public void bind(SupportSQLiteStatement statement, Object entity) {
        int i = stateA + 113;
        stateB = i % 128;
        int i1 = i % 2;
        bindValues(statement, (TemplateModel) entity);
        if (i1 == 0) {
          throw null;
        }
        int i2 = stateA + 103;
        stateB = i2 % 128;
        if (i2 % 2 == 0) {
          throw null;
        }
      }

      // Returns the insert SQL, with the parity of stateB + 109 choosing the arguments. On the odd
      // branch View.MeasureSpec.getSize(1) is 1 and Color.alpha(0) is 0, so the mask is 1 and the
      // delta 113 << 0 = 113; on the even branch the mask is 0 and the delta is 0 - 24 = -24.
      @Override
      public String createQuery() {
        int i = stateB + 109;
        stateA = i % 128;
        int i1 = i % 2;
        // Only the comparison of this thread time with -1 feeds into the seed argument passed to
        // decodeQuery.
        long threadTime = SystemClock.currentThreadTimeMillis();
        Object result;
        if (i1 != 0) {
          byte mask = (byte) View.MeasureSpec.getSize(1);
          short delta = (short) (113 << Color.alpha(0));
          float maxVolume = AudioTrack.getMaxVolume();
          int lengthArg = 124 >>> (maxVolume > 1.0F ? 1 : maxVolume == 1.0F ? 0 : -1);
          long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
          int offsetArg = (zoomControlsTimeout < 1L ? -1 : zoomControlsTimeout == 1L ? 0 : 1) * -1528436157;
          Object[] decoded = new Object[1];
          decodeQuery(-1352755884 >> (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1), mask,
              delta, lengthArg, offsetArg, decoded);
          result = decoded[0];
        } else {
          byte mask = (byte) View.MeasureSpec.getSize(0);
          short delta = (short) (Color.alpha(0) - 24);
          float maxVolume = AudioTrack.getMaxVolume();
          int lengthArg = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 59;
          long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
          int offsetArg = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1528436157;
          Object[] decoded = new Object[1];
          decodeQuery(-1352755884 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1), mask, delta,
              lengthArg, offsetArg, decoded);
          result = decoded[0];
        }
        // Interned so repeated calls return the same canonical String instance.
        return ((String) result).intern();
      }

      // Builds a string from the decode key bytes.
      private static String decodeString(byte offset, byte length, int base) {
        // Produces 2 * length + 1 bytes: the first is 122 - base and each later one subtracts the
        // next key byte, with keyIndex starting at 3 - 3 * offset and incremented before every
        // read. With length 0 only one byte is written and the key is never read.
        int last = length * 2;
        int keyIndex = 3 - offset * 3;
        byte[] key = $decodeKey;
        int value = 122 - base;
        byte[] bytes = new byte[last + 1];
        int position;
        if (key == null) {
          position = 0;
          value = -keyIndex + value;
        } else {
          position = 0;
        }
        while (true) {
          keyIndex++;
          bytes[position] = (byte) value;
          int next = position + 1;
          if (position == last) {
            // The deprecated String(byte[], int hibyte) constructor with hibyte 0 maps each byte
            // to a char with a zero high byte.
            return new String(bytes, 0);
          }
          byte step = key[keyIndex];
          position = next;
          value = -step + value;
        }
      }

      // Called from the adapter's static initializer before its other static fields are assigned.
      static void $decodeInit() {
        $decodeKey = new byte[]{};
        $decodeSeed = 151;
      }
    };
    // Anonymous shared statement whose createQuery yields the delete-all SQL; its static fields
    // are separate from those of the outer class and the adapter.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      private static byte[] $decodeKey = null;

      private static int $decodeSeed = 0;

      private static int decodeStepA;

      private static int decodeStepB;

      private static int stateA;

      private static int stateB;

      // Lookup table indexed by input values; decodeQuery converts a copy of it through a
      // reflective helper before indexing.
      private static char[] charTable;

      // Passed to a reflective helper whose result is subtracted from every looked-up character.
      private static int shiftKey;

      // These flags choose which input decodeQuery reads: decodeBytes is tested first, then
      // decodeChars, and the int codes array only when both are false.
      private static boolean decodeChars;

      private static boolean decodeBytes;

      static {
        $decodeInit();
        decodeStepA = 0;
        decodeStepB = 1;
        stateA = 0;
        stateB = 1;
        charTable = new char[]{};
        shiftKey = 1317680518;
        decodeChars = true;
        decodeBytes = true;
      }

      // Decodes the obfuscated statement text into out[0].
      private static void decodeQuery(String text, int[] codes, String encoded, int base, Object[] out) {
        // Output position i takes the input element at length - 1 - i, so input is read in
        // reverse, offset by base, looked up in the converted table and reduced by shift. For a
        // three-element input, result[0] comes from input[2] and result[2] from input[0]. The
        // bytes path adds base while the chars and codes paths subtract it.
        try {
          byte[] encodedBytes = (byte[]) (encoded != null ? encoded.getBytes("") : encoded);
          char[] textChars = (char[]) (text != null ? text.toCharArray() : text);
          CharDecoder decoder = new CharDecoder();
          char[] table = charTable;
          Throwable error;
          decode: {
            // Converting into copy keeps charTable itself unchanged, so each call starts again
            // from the original entries.
            if (table != null) {
              int tableLength = table.length;
              char[] copy = new char[tableLength];
              int j = 0;
              while (j < tableLength) {
                int i2 = decodeStepB + 99;
                decodeStepA = i2 % 128;
                if (i2 % 2 != 0) {
                  char c = table[j];
                  char converted;
                  try {
                    Object[] args = {(int) c};
                    Map methodCache = CommonConfigBuilder.methodCache;
                    Object method = methodCache.get(74796453);
                    if (method == null) {
                      int i3 = TextUtils.lastIndexOf("", '0') + 42;
                      char c1 = (char) Color.green(0);
                      long uptimeMillis = SystemClock.uptimeMillis();
                      Class owner = (Class) CommonConfigBuilder.resolveClass(i3, c1,
                          3612 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                      byte b = (byte) 0;
                      byte b1 = (byte) (b + 1);
                      method = owner.getMethod(decodeString(b, b1, (byte) (b1 - 1)), int.class);
                      methodCache.put(74796453, method);
                    }
                    converted = (Character) ((Method) method).invoke(null, args);
                  } catch (Throwable thrown) {
                    error = thrown;
                    break decode;
                  }
                  copy[j] = converted;
                  j %= 1;
                  continue;
                }
                char c = table[j];
                char converted;
                try {
                  Object[] args = {(int) c};
                  Map methodCache = CommonConfigBuilder.methodCache;
                  Object method = methodCache.get(74796453);
                  if (method == null) {
                    int i3 = 41 - TextUtils.indexOf("", "");
                    long uptimeMillis = SystemClock.uptimeMillis();
                    Class owner = (Class) CommonConfigBuilder.resolveClass(i3,
                        (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1),
                        View.MeasureSpec.getMode(0) + 3611);
                    byte b = (byte) 0;
                    byte b1 = (byte) (b + 1);
                    method = owner.getMethod(decodeString(b, b1, (byte) (b1 - 1)), int.class);
                    methodCache.put(74796453, method);
                  }
                  converted = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                  error = thrown;
                  break decode;
                }
                copy[j] = converted;
                j++;
              }
              table = copy;
            }
            // The shift is computed once per call and applied to every output character.
            int shiftKeyValue = shiftKey;
            int shift;
            try {
              Object[] args = {shiftKeyValue};
              Map methodCache = CommonConfigBuilder.methodCache;
              Object method = methodCache.get(1504177578);
              if (method == null) {
                Class owner = (Class) CommonConfigBuilder.resolveClass((ViewConfiguration.getLongPressTimeout()
                    >> 16) + 67, (char) View.resolveSize(0, 0), Color.green(0) + 1926);
                byte b = (byte) 0;
                byte b1 = (byte) (b + 2);
                method = owner.getMethod(decodeString(b, b1, (byte) (b1 - 2)), int.class);
                methodCache.put(1504177578, method);
              }
              shift = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              error = thrown;
              break decode;
            }
            // With decodeBytes true, as the static initializer leaves it, this branch returns and
            // the later branches are not reached.
            if (decodeBytes) {
              char[] result = new char[decoder.length = encodedBytes.length];
              decoder.index = 0;
              decodeStepB = (decodeStepA + 21) % 128;
              // This loop never advances decoder.index itself; it ends only once the helper, given
              // the decoder, has moved decoder.index up to decoder.length.
              while (true) {
                int index = decoder.index;
                int length = decoder.length;
                if (index >= length) {
                  out[0] = new String(result);
                  return;
                }
                // length is a local copy, so decrementing it leaves decoder.length alone; it turns
                // the element count into the last valid index.
                length--;
                result[index] = (char) (table[encodedBytes[length - index] + base] - shift);
                try {
                  Object[] args = new Object[2];
                  args[1] = decoder;
                  args[0] = decoder;
                  Map methodCache = CommonConfigBuilder.methodCache;
                  Object method = methodCache.get(-1362111163);
                  if (method == null) {
                    int i1 = 34 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    Class owner = (Class) CommonConfigBuilder.resolveClass(i1,
                        (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                        KeyEvent.keyCodeFromString("") + 2646);
                    byte b = (byte) 0;
                    byte b1 = (byte) b;
                    method = owner.getMethod(decodeString(b, b1, (byte) b1), Object.class, Object.class);
                    methodCache.put(-1362111163, method);
                  }
                  ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                  error = thrown;
                  break decode;
                }
              }
            }
            if (decodeChars) {
              char[] result = new char[decoder.length = textChars.length];
              decoder.index = 0;
              while (true) {
                int index = decoder.index;
                int length = decoder.length;
                if (index >= length) {
                  out[0] = new String(result);
                  return;
                }
                length--;
                result[index] = (char) (table[textChars[length - index] - base] - shift);
                try {
                  Object[] args = new Object[2];
                  args[1] = decoder;
                  args[0] = decoder;
                  Map methodCache = CommonConfigBuilder.methodCache;
                  Object method = methodCache.get(-1362111163);
                  if (method == null) {
                    int i1 = (android.os.Process.myPid() >> 22) + 34;
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    Class owner = (Class) CommonConfigBuilder.resolveClass(i1,
                        (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                        2646 - (ViewConfiguration.getEdgeSlop() >> 16));
                    byte b = (byte) 0;
                    byte b1 = (byte) b;
                    method = owner.getMethod(decodeString(b, b1, (byte) b1), Object.class, Object.class);
                    methodCache.put(-1362111163, method);
                  }
                  ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                  error = thrown;
                  break decode;
                }
              }
            }
            // Unlike the two paths above, the codes path advances decoder.index directly instead
            // of through a helper.
            char[] result = new char[decoder.length = codes.length];
            decoder.index = 0;
            while (true) {
              int index = decoder.index;
              int length = decoder.length;
              if (index >= length) {
                break;
              }
              decodeStepA = (decodeStepB + 7) % 128;
              length--;
              result[index] = (char) (table[codes[length - index] - base] - shift);
              index++;
              decoder.index = index;
            }
            out[0] = new String(result);
            return;
          }
          // Unwrapping the cause keeps the helper's own exception type visible to callers instead
          // of the reflection wrapper.
          Throwable cause = error.getCause();
          if (cause != null) {
            throw cause;
          }
          throw error;
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      }

      // Color.red returns bits 16 to 23, so Color.red(1) and Color.red(0) are both 0: base is 16
      // on the even branch and 127 on the odd one. Only the encoded argument is non-null, matching
      // the bytes path that decodeBytes selects.
      @Override
      public String createQuery() {
        int i = stateA + 117;
        stateB = i % 128;
        Object result;
        if (i % 2 == 0) {
          ViewConfiguration.getZoomControlsTimeout();
          int base = 16 >> Color.red(1);
          Object[] decoded = new Object[1];
          decodeQuery(null, null,
              "",
              base, decoded);
          result = decoded[0];
        } else {
          ViewConfiguration.getZoomControlsTimeout();
          int base = 127 - Color.red(0);
          Object[] decoded = new Object[1];
          decodeQuery(null, null,
              "",
              base, decoded);
          result = decoded[0];
        }
        return ((String) result).intern();
      }

      // Builds a string from the decode key bytes.
      private static String decodeString(byte offset, int base, short keyStart) {
        // Writes 1 - 3 * offset bytes: the first is 121 - base and each later one adds the next
        // key byte, with keyIndex starting at 3 - 3 * keyStart and incremented before use. With
        // offset 0 the array holds one byte and the key is not read.
        int scaled = offset * 3;
        int value = 121 - base;
        int keyIndex = 3 - keyStart * 3;
        byte[] key = $decodeKey;
        byte[] bytes = new byte[1 - scaled];
        int last = 0 - scaled;
        int position;
        if (key == null) {
          value = last + keyIndex;
          position = 0;
        } else {
          position = 0;
        }
        while (true) {
          keyIndex++;
          bytes[position] = (byte) value;
          if (position == last) {
            return new String(bytes, 0);
          }
          position++;
          value += key[keyIndex];
        }
      }

      // Runs first in the static initializer, so the key is set before decodeString can be
      // reached.
      static void $decodeInit() {
        $decodeKey = new byte[]{};
        $decodeSeed = 209;
      }
    };
  }

  // Runs the single-template query: acquires a pooled query with no bind arguments, reads at most
  // the first row, and returns a TemplateModel built from it, or null when the cursor is empty.
  private static Object queryTemplate(Object[] args) {
    try {
      TemplateModelDao_Impl dao = (TemplateModelDao_Impl) args[0];
      TextUtils.getOffsetBefore("", 0);
      int i = View.resolveSizeAndState(0, 0, 0) + 1;
      Object[] decoded = new Object[1];
      $decodeString("",
          i, decoded);
      // RoomSQLiteQuery.acquire takes an instance from a shared pool; the finally block must
      // release it so it goes back to the pool.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire(((String) decoded[0]).intern(), 0);
      // Room throws here if the call comes from inside a suspending transaction, where blocking
      // queries are not allowed.
      dao.__db.assertNotSuspendingTransaction();
      RoomDatabase database = dao.__db;
      String template = null;
      Object result = null;
      // With maybeCopy false the cursor is used directly, and no cancellation signal is supplied.
      Cursor cursor = DBUtil.query(database, query, false, null);
      try {
        int i1 = 1 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        Object[] decoded1 = new Object[1];
        $decodeString("", i1, decoded1);
        // getColumnIndexOrThrow throws IllegalArgumentException when the result lacks the named
        // column, so a schema mismatch fails here instead of producing index -1.
        int templateIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) decoded1[0]).intern());
        int i2 = 1 - Color.argb(0, 0, 0, 0);
        Object[] decoded2 = new Object[1];
        $decodeString("", i2, decoded2);
        int templateColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) decoded2[0]).intern());
        // With no row, result stays null, and getTemplate passes that null on to its caller.
        if (!cursor.moveToFirst()) {
          stateB = (stateA + 105) % 128;
        } else {
          stateB = (stateA + 107) % 128;
          // A NULL column becomes a null field, so the returned TemplateModel may carry a null id
          // or template.
          String templateId = cursor.isNull(templateIdColumn) ? null : cursor.getString(templateIdColumn);
          if (!cursor.isNull(templateColumn)) {
            template = cursor.getString(templateColumn);
            result = template;
          } else {
            int i3 = stateB + 97;
            stateA = i3 % 128;
            if (i3 % 2 != 0) {
              throw null;
            }
          }
          // Replaces the earlier assignment of the raw template string, so the caller receives the
          // model object.
          result = new TemplateModel(templateId, template);
        }
      } finally {
        // The cursor is closed before the query is released, and both run even when mapping
        // throws.
        cursor.close();
        query.release();
      }
      return result;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Forwards args, whose first element must be the TemplateModelDao_Impl, to queryTemplate and
  // returns its result, which callers cast to TemplateModel.
  public static Object invokeQueryTemplate(Object[] args, int i1, int i2, int i3) {
    return queryTemplate(args);
  }

  // Decodes an obfuscated string into out[0].
  private static void $decodeString(String text, int base, Object[] out) {
    // Scrambles the text with a key derived from keyConstant, then rewrites each character from
    // index 4 onward through a reflective helper. The helper receives that character XORed with
    // one of the first four (index % 4), its offset from 4, and keyConstant. The first four
    // characters serve only as mixing values and are dropped from the result.
    try {
      Object chars;
      if (text != null) {
        int i1 = decodeStepB + 75;
        decodeStepA = i1 % 128;
        if (i1 % 2 != 0) {
          text.toCharArray();
          throw null;
        }
        chars = text.toCharArray();
        decodeStepA = (decodeStepB + 121) % 128;
      } else {
        chars = text;
      }
      char[] input = (char[]) chars;
      TextDecoder decoder = new TextDecoder();
      char[] output = TextDecoder.scramble(keyConstant ^ 0x8e22084c0e7873e5L, input, base);
      // Starts at 4 because entries 0 to 3 are only read as mixing values and never rewritten.
      decoder.index = 4;
      while (true) {
        int index = decoder.index;
        // decoder.index is advanced only by the second reflective helper, so the loop ends once
        // that helper has moved it past the array.
        if (index >= output.length) {
          break;
        }
        // The offset is stored on the decoder and also passed as the position; index 6 gives
        // offset 2.
        int offset = decoder.offset = index - 4;
        // At index 9 the character is combined with output[1], since 9 % 4 is 1.
        long mixed = output[index] ^ output[index % 4];
        long position = offset;
        long key = keyConstant;
        Throwable error;
        step: {
          Map methodCache;
          char decodedChar;
          try {
            Object[] args = new Object[3];
            args[2] = key;
            args[1] = position;
            args[0] = mixed;
            methodCache = CommonConfigBuilder.methodCache;
            Object method = methodCache.get(-1815179041);
            if (method == null) {
              Class owner = (Class) CommonConfigBuilder.resolveClass(TextUtils.lastIndexOf("", '0') + 80,
                  (char) (48234 - (android.os.Process.myPid() >> 22)),
                  TextUtils.getOffsetBefore("", 0) + 445);
              Class[] types = new Class[3];
              Class<Long> longType = long.class;
              types[0] = longType;
              types[1] = longType;
              types[2] = longType;
              method = owner.getMethod("", types);
              methodCache.put(-1815179041, method);
            }
            decodedChar = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable thrown) {
            error = thrown;
            break step;
          }
          output[index] = decodedChar;
          try {
            Object[] args = new Object[2];
            args[1] = decoder;
            args[0] = decoder;
            Object method = methodCache.get(-510646515);
            if (method == null) {
              Class owner = (Class) CommonConfigBuilder.resolveClass(Color.green(0) + 87,
                  (char) (ViewConfiguration.getWindowTouchSlop() >> 8), Color.green(0) + 955);
              byte b = (byte) 0;
              byte b1 = (byte) b;
              method = owner.getMethod(decodeString(b, b1, (byte) b1), Object.class, Object.class);
              methodCache.put(-510646515, method);
            }
            ((Method) method).invoke(null, args);
            // continue returns to the loop test and skips the error handling after the labelled
            // block.
            continue;
          } catch (Throwable thrown) {
            error = thrown;
          }
        }
        Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      }
      // Drops the four mixing characters: an output of length 10 yields a 6-character string.
      out[0] = new String(output, 4, output.length - 4);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Tells Room this DAO needs no type converters; Collections.emptyList returns an immutable empty
  // list.
  public static List<Class<?>> getRequiredConverters() {
    stateB = (stateA + 105) % 128;
    List<Class<?>> list = Collections.emptyList();
    int i = stateB + 17;
    stateA = i % 128;
    if (i % 2 != 0) {
      throw null;
    }
    return list;
  }

  // The returned Completable does nothing until subscribed; each subscription runs the delete
  // again on the subscribing thread.
  @Override
  public final Completable deleteAll() {
    Completable ret = Completable.fromCallable(new Callable<Void>() {
      // Static, so these counters are shared by every callable created by deleteAll and stepped
      // modulo 128 on each run.
      private static int callA = 1;

      private static int callB;

      private Void executeDelete() throws Exception {
        callB = (callA + 125) % 128;
        // The statement is acquired before the transaction and released in finally after it ends,
        // so it goes back to the shared statement even when the delete fails.
        SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // The number of deleted rows returned here is discarded.
          _stmt.executeUpdateDelete();
          // Without this mark, endTransaction rolls the delete back.
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
        int i = callA + 63;
        callB = i % 128;
        if (i % 2 != 0) {
          throw null;
        }
        // fromCallable treats a normal return as completion, and the Void result is null.
        return null;
      }

      @Override
      public Void call() throws Exception {
        callA = (callB + 9) % 128;
        Void result = executeDelete();
        int i = callB + 99;
        callA = i % 128;
        if (i % 2 == 0) {
          throw null;
        }
        return result;
      }
    });
    int i = stateB + 109;
    stateA = i % 128;
    if (i % 2 != 0) {
      throw null;
    }
    return ret;
  }

  // Reads every row into a list; an empty table gives an empty list, not null.
  @Override
  public final List<TemplateModel> getAll() {
    try {
      ImageFormat.getBitsPerPixel(0);
      int i = (ViewConfiguration.getPressedStateDuration() >> 16) + 1;
      Object[] decoded = new Object[1];
      $decodeString("",
          i, decoded);
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire(((String) decoded[0]).intern(), 0);
      __db.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(__db, query, false, null);
      List<TemplateModel> list;
      try {
        int i1 = 1 - (ViewConfiguration.getLongPressTimeout() >> 16);
        Object[] decoded1 = new Object[1];
        $decodeString("", i1, decoded1);
        int templateIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) decoded1[0]).intern());
        int i2 = -MotionEvent.axisFromString("");
        Object[] decoded2 = new Object[1];
        $decodeString("", i2, decoded2);
        int templateColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) decoded2[0]).intern());
        // Pre-sized to the row count so the list does not grow while rows are added.
        list = new ArrayList<>(cursor.getCount());
        // The cursor starts before the first row, so moveToNext visits each row exactly once.
        while (cursor.moveToNext()) {
          String templateId;
          if (!cursor.isNull(templateIdColumn)) {
            templateId = cursor.getString(templateIdColumn);
          } else {
            stateA = (stateB + 37) % 128;
            templateId = null;
          }
          String template = cursor.isNull(templateColumn) ? null : cursor.getString(templateColumn);
          list.add(new TemplateModel(templateId, template));
          stateB = (stateA + 75) % 128;
        }
      } finally {
        cursor.close();
        query.release();
      }
      int i3 = stateA + 49;
      stateB = i3 % 128;
      if (i3 % 2 == 0) {
        throw null;
      }
      return list;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Delegates to the static query with this DAO as args[0] and returns null when no row exists.
  @Override
  public final TemplateModel getTemplate() {
    return (TemplateModel) invokeQueryTemplate(new Object[] {this}, 1099346030, -1099346030, System.identityHashCode(this));
  }

  // The model is captured by the callable and written only on subscription, inside a transaction.
  @Override
  public final Completable insert(TemplateModel model) {
    Completable ret = Completable.fromCallable(new Callable<Void>() {
      private static int callA;

      private static int callB = 1;

      private Void executeInsert() throws Exception {
        try {
          int i1 = callB + 81;
          callA = i1 % 128;
          if (i1 % 2 == 0) {
            // The adapter's insert acquires its statement, binds the model through bind and
            // executes it; endTransaction in finally rolls back unless setTransactionSuccessful
            // was reached.
            __db.beginTransaction();
            try {
              __insertionAdapterOfTemplateModel.insert(model);
              __db.setTransactionSuccessful();
            } finally {
              __db.endTransaction();
            }
            int i2 = callA + 29;
            callB = i2 % 128;
            if (i2 % 2 == 0) {
              throw null;
            }
            return null;
          }
          __db.beginTransaction();
          try {
            __insertionAdapterOfTemplateModel.insert(model);
            __db.setTransactionSuccessful();
          } finally {
            __db.endTransaction();
          }
          throw null;
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      }

      @Override
      public Void call() throws Exception {
        callB = (callA + 107) % 128;
        Void result = executeInsert();
        int i = callB + 113;
        callA = i % 128;
        if (i % 2 != 0) {
          throw null;
        }
        return result;
      }

      // Same erasure trick as the outer sneakyThrow, kept inside the callable so executeInsert can
      // rethrow any Throwable unchecked.
      private <T extends Throwable> RuntimeException sneakyThrow(Throwable paramThrowable) throws T {
        throw (T) paramThrowable;
      }
    });
    int i = stateB + 115;
    stateA = i % 128;
    if (i % 2 != 0) {
      throw null;
    }
    return ret;
  }

  // Builds a string from the decode key bytes.
  private static String decodeString(short offset, short keyStart, int length) {
    // Writes 1 - 3 * length bytes, starting from 116 + 2 * offset and adding each next key byte,
    // with keyIndex starting at 3 - 3 * keyStart and incremented before use. With length 0 one
    // byte is produced and the key is not read.
    int value = offset * 2 + 116;
    int keyIndex = 3 - keyStart * 3;
    byte[] key = $decodeKey;
    int scaled = length * 3;
    byte[] bytes = new byte[1 - scaled];
    int last = 0 - scaled;
    int position;
    if (key == null) {
      value = last + keyIndex;
      position = 0;
    } else {
      position = 0;
    }
    while (true) {
      keyIndex++;
      bytes[position] = (byte) value;
      if (position == last) {
        return new String(bytes, 0);
      }
      position++;
      value += key[keyIndex];
    }
  }

  // Called first in the outer static initializer, so $decodeKey is set before decodeString can be
  // used.
  static void $decodeInit() {
    $decodeKey = new byte[]{};
    $decodeSeed = 247;
  }

  // Erasure makes the cast to T unchecked, so any Throwable, checked or not, is rethrown unchanged
  // without being declared; the RuntimeException return type only lets callers write throw
  // sneakyThrow(...) so the compiler sees the path end.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable paramThrowable) throws T {
    throw (T) paramThrowable;
  }
}
