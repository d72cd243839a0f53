/*
 * Stores and reads one consent entity through Room, returning RxJava Completable, Maybe and Single
 * sources that do the database work only when subscribed. Every SQL statement and result-column
 * name is rebuilt at runtime by a decoder that walks a char or byte table and calls helper methods
 * loaded reflectively through CommonConfigBuilder.loadClass, caching each Method in the shared
 * CommonConfigBuilder.methodCache under an integer key so it is resolved once. The constructor
 * binds three Room helpers (insertion, update, shared delete statement) to one RoomDatabase.
 * Writes run inside begin, setTransactionSuccessful, end transactions, and the lookup binds an id
 * and maps one cursor row back into the entity. Each class, anonymous helpers included, keeps its
 * own static tables and modulo-128 counters, and several methods pick branches by the parity of
 * those counters.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.telrofen.welcome_sdk.ArrayCursorState;
import com.telrofen.welcome_sdk.CharChainState;
import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.IndexState;
import com.telrofen.welcome_sdk.PairCipherState;
import com.telrofen.welcome_sdk.PositionState;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.MapStringBooleanTypeConverter;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.combined_consent.CombinedConsentEntity;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Implements CombinedConsentDao on one RoomDatabase. The public operations only build deferred Rx
 * sources, and the statement helpers they rely on are created once in the constructor and reused
 * for every call on this instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CombinedConsentDao_Impl implements CombinedConsentDao {
  // Byte data that decodeName walks when it builds a reflective method name. The static block
  // replaces this null with the array from initNameData before any decoding runs.
  private static byte[] nameBytes = null;
  private static int nameSeed = 0;
  // Counters used only by the lookup decoder. The outer class assigns cipherStep only in the
  // static block, so cipherStep + 29 stays 30 (even) and that decoder takes its start + position
  // branch.
  private static int cipherRound;
  private static int cipherStep;
  // Modulo-128 counters stepped by createUpdate, deleteAll, getCombinedConsentById,
  // insertCombinedConsent and getRequiredConverters. Some of those methods branch on the parity of
  // a sum of these values.
  private static int flowCounter;
  private static int flowState;
  // Char table the lookup decoder reads one entry per output character, at start + position in the
  // branch that runs.
  private static char[] cipherTable;
  // Long seed passed, together with the position and the key char, to the reflective combine step
  // of the lookup decoder.
  private static long cipherKey;

  final MapStringBooleanTypeConverter converter = new MapStringBooleanTypeConverter();

  // The database shared by all three helpers and every callable below. Every write opens and
  // closes its transaction on this object.
  final RoomDatabase database;

  // Used only by insertCombinedConsent, through insertAndReturnId, which needs bind and
  // createQuery below.
  final EntityInsertionAdapter insertionAdapter;

  // Used only by the callable built in createUpdate, through handle(entity).
  final EntityDeletionOrUpdateAdapter updateAdapter;

  // Acquired and released around each deleteAll run, so Room compiles its SQL once and reuses the
  // statement.
  final SharedSQLiteStatement deleteStatement;

  static {
    // Static initializers run in textual order, so the field initializers above have already run.
    // The values set here and inside initNameData are the ones all later code sees.
    initNameData();
    cipherRound = 0;
    cipherStep = 1;
    flowCounter = 0;
    flowState = 1;
    cipherTable = new char[]{};
    // Read only by the lookup decoder, as the seed argument of the reflective combine call.
    cipherKey = 8018076892621600991L;
  }

  // Creates the three Room helpers against the given database. None of them compiles SQL here;
  // Room calls each helper's createQuery when it first needs the statement.
  public CombinedConsentDao_Impl(RoomDatabase database) {
    this.database = database;
    // Each anonymous helper declares static fields with the same names as the outer class. They
    // shadow the outer fields, so counters and tables here are separate from the outer ones.
    this.insertionAdapter = new EntityInsertionAdapter(database) {
      private static byte[] nameBytes = null;
      private static int nameSeed = 0;
      private static short[] cipherTable;
      private static int cipherRound;
      private static int cipherStep;
      private static int flowCounter;
      private static int flowState;
      private static int offsetKey;
      private static int lengthKey;
      private static int builderKey;
      private static byte[] cipherBytes;

      static {
        initNameData();
        cipherRound = 0;
        cipherStep = 1;
        flowCounter = 0;
        flowState = 1;
        // offsetKey and lengthKey are passed to reflective calls and, after an XOR with a fixed
        // constant, also used as index and length adjustments. builderKey goes to the builder
        // call.
        offsetKey = 723860055;
        lengthKey = 1896586898;
        builderKey = 2006403899;
        cipherBytes = new byte[]{};
      }

      // Binds one entity to five placeholders: id, language consent id, consents as JSON,
      // completed flag, synced flag. These positions must match the placeholder order of the
      // decoded insert SQL.
      private void bindEntity(SupportSQLiteStatement statement, CombinedConsentEntity entity) {
        long id = entity.getId();
        int flag = 1;
        statement.bindLong(1, id);
        // Null is sent through bindNull rather than bindString, so the column receives SQL NULL.
        if (entity.getLanguageConsentId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getLanguageConsentId());
        }
        // The consents map is stored as a JSON string. A null conversion result becomes SQL NULL
        // in column 3.
        final String _tmp = MapStringBooleanTypeConverter.toJson(entity.getConsents());
        if (_tmp == null) {
          flowState = (flowCounter + 103) % 128;
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        // Booleans are stored as integers: completed true binds 1, false binds 0.
        statement.bindLong(4, !entity.isCompleted() ? 0 : 1);
        // flag starts at 1 and is cleared only when the entity is not synced, so column 5 holds 1
        // for synced entities and 0 otherwise.
        if (entity.isSynced()) {
          flowState = (flowCounter + 85) % 128;
        } else {
          flag = 0;
        }
        statement.bindLong(5, flag);
        int next = flowCounter + 11;
        flowState = next % 128;
        if (next % 2 == 0) {
          throw null;
        }
      }

      // Builds the SQL text from the obfuscated character tables.
      private static void decodeQuery(int builderArg, byte xorKey, short addKey, int lengthArg, int offsetArg,
          Object[] result) {
        // Everything is wrapped so that any throwable, checked or not, leaves through sneakyThrow
        // without being declared.
        try {
          // state carries the read index, the current and previous chars and the loop count
          // between this method and the reflective helpers.
          CharChainState state = new CharChainState();
          StringBuilder builder = new StringBuilder();
          int lengthSeed = lengthKey;
          Throwable error;
          decode: {
            int length;
            // The reflective helper that yields the text length is looked up once: loadClass and
            // getMethod run only when the cache has no entry for the key. Later calls reuse the
            // cached Method.
            try {
              Object[] args = new Object[2];
              args[1] = lengthSeed;
              args[0] = lengthArg;
              Map methods = CommonConfigBuilder.methodCache;
              Object method = methods.get(-1293342587);
              if (method == null) {
                int classId = KeyEvent.keyCodeFromString("") + 39;
                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                Class type = (Class) CommonConfigBuilder.loadClass(classId,
                    (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 17520),
                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1993);
                byte first = (byte) 0;
                byte second = (byte) first;
                String name = decodeName(first, second, (byte) (second - 1));
                Class[] types = new Class[2];
                types[1] = types[0] = int.class;
                method = type.getMethod(name, types);
                methods.put(-1293342587, method);
              }
              // The helper takes lengthArg and lengthSeed as two ints. It returns the text length,
              // or -1, which switches decoding to byte mode.
              length = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              error = e;
              break decode;
            }
            int byteMode;
            // Byte mode reads from cipherBytes and derives the real length from that table.
            // Otherwise the length from the helper is used as is.
            if (length == -1) {
              byteMode = 1;
            } else {
              byteMode = 0;
            }
            if (byteMode != 0) {
              // Each byte of cipherBytes is passed through a one-int reflective mapper and
              // replaced by its result. An empty array gives an empty copy.
              byte[] bytes = cipherBytes;
              if (bytes != null) {
                int count = bytes.length;
                byte[] converted = new byte[count];
                for (int k = 0; k < count; k++) {
                  byte value = bytes[k];
                  byte mapped;
                  try {
                    Object[] args = {(int) value};
                    Map methods = CommonConfigBuilder.methodCache;
                    Object method = methods.get(-987807742);
                    if (method == null) {
                      int classId = 79 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                      char classKey = (char) (Color.red(0) + 11005);
                      float fraction = TypedValue.complexToFloat(0);
                      Class type = (Class) CommonConfigBuilder.loadClass(classId, classKey,
                          (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 1579);
                      byte zero = (byte) 0;
                      method = type.getMethod(decodeName((byte) 55, zero, (byte) (zero - 1)), int.class);
                      methods.put(-987807742, method);
                    }
                    mapped = (Byte) ((Method) method).invoke(null, args);
                  } catch (Throwable e) {
                    error = e;
                    break decode;
                  }
                  converted[k] = mapped;
                }
                bytes = converted;
              }
              // With bytes present, the length is read from the byte table at an index that a
              // reflective call derives from offsetArg and offsetKey.
              if (bytes != null) {
                byte[] table = cipherBytes;
                int offsetSeed = offsetKey;
                int index;
                try {
                  Object[] args = new Object[2];
                  args[1] = offsetSeed;
                  args[0] = offsetArg;
                  Map methods = CommonConfigBuilder.methodCache;
                  Object method = methods.get(-1293342587);
                  if (method == null) {
                    int classId = 39 - Drawable.resolveOpacity(0, 0);
                    char classKey = (char) (AndroidCharacter.getMirror('0') + 17472);
                    long nanos = SystemClock.elapsedRealtimeNanos();
                    Class type = (Class) CommonConfigBuilder.loadClass(classId, classKey,
                        1994 - (nanos < 0L ? -1 : nanos == 0L ? 0 : 1));
                    byte first = (byte) 0;
                    byte second = (byte) first;
                    String name = decodeName(first, second, (byte) (second - 1));
                    Class[] types = new Class[2];
                    types[1] = types[0] = int.class;
                    method = type.getMethod(name, types);
                    methods.put(-1293342587, method);
                  }
                  index = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  error = e;
                  break decode;
                }
                // Both the table byte and lengthKey are XORed with the same 64-bit constant,
                // truncated to int and added. The sum is cast to byte, so the length falls in
                // -128..127.
                length = (byte) ((byte) (int) (table[index] ^ 0x8c09094e0b97869L)
                    + (int) (lengthKey ^ 0x8c09094e0b97869L));
              } else {
                // Without bytes, the same computation reads cipherTable at offsetArg plus the
                // adjusted offsetKey and narrows to short instead of byte.
                length = (short) ((short) (int) (cipherTable[offsetArg
                    + (int) (offsetKey ^ 0x8c09094e0b97869L)] ^ 0x8c09094e0b97869L)
                    + (int) (lengthKey ^ 0x8c09094e0b97869L));
              }
            }
            // A length of zero or less skips decoding, and the result is an empty string.
            if (length > 0) {
              // Reading runs backwards from the last entry of the run. Example: offsetArg 10,
              // length 4, adjusted offsetKey 0, char mode gives start 12, and the loop then reads
              // indices 12, 11 and 10.
              int start = offsetArg + length - 2 + (int) (offsetKey ^ 0x8c09094e0b97869L);
              int extra;
              if (byteMode != 0) {
                cipherStep = (cipherRound + 47) % 128;
                extra = 1;
              } else {
                cipherStep = (cipherRound + 79) % 128;
                extra = 0;
              }
              // Byte mode adds one to the start index.
              state.index = start + extra;
              int builderSeed = builderKey;
              Object target;
              // A four-argument reflective call receives state, builderArg, builderSeed and the
              // builder, and its return value is cast back to StringBuilder. The first character
              // appended is whatever state.current holds after that call.
              try {
                Object[] args = new Object[4];
                args[3] = builder;
                args[2] = builderSeed;
                args[1] = builderArg;
                args[0] = state;
                Map methods = CommonConfigBuilder.methodCache;
                Object method = methods.get(1823500468);
                if (method == null) {
                  long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                  int classId = 33 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1);
                  char classKey = (char) KeyEvent.keyCodeFromString("");
                  long threadTime = SystemClock.currentThreadTimeMillis();
                  Class type = (Class) CommonConfigBuilder.loadClass(classId, classKey,
                      (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 2156);
                  byte first = (byte) 4;
                  byte second = (byte) (first - 4);
                  String name = decodeName(first, second, (byte) (second - 1));
                  Class[] types = new Class[4];
                  types[0] = Object.class;
                  types[2] = types[1] = int.class;
                  types[3] = Object.class;
                  method = type.getMethod(name, types);
                  methods.put(1823500468, method);
                }
                target = ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                error = e;
                break decode;
              }
              ((StringBuilder) target).append(state.current);
              // previous is seeded from the first character, so the chained sums in the loop start
              // from it.
              state.previous = state.current;
              // A copy of cipherBytes with each byte XORed by the constant is built. Only whether
              // it is null is used below to choose byte mode; the loop reads cipherBytes directly
              // and applies the XOR itself.
              byte[] bytes = cipherBytes;
              if (bytes != null) {
                int count = bytes.length;
                byte[] converted = new byte[count];
                cipherStep = (cipherRound + 71) % 128;
                for (int k = 0; k < count; k++) {
                  converted[k] = (byte) (int) (bytes[k] ^ 0x8c09094e0b97869L);
                }
                bytes = converted;
              }
              int position;
              int useBytes;
              if (bytes != null) {
                position = 1;
                useBytes = 1;
              } else {
                position = 1;
                useBytes = 0;
              }
              // Produces characters 2 through length. state.count counts them, and each iteration
              // moves state.index down by one.
              while (true) {
                state.count = position;
                if (state.count >= length) {
                  break;
                }
                int step = cipherRound + 107;
                cipherStep = step % 128;
                if (step % 2 == 0) {
                  throw null;
                }
                if (useBytes != 1) {
                  // Each character is the previous one plus ((value + addKey) ^ xorKey), where
                  // value is the table entry after the constant XOR. Example: previous 65, value
                  // 3, addKey 0, xorKey 0 gives 68. The sum is narrowed to short, or byte in byte
                  // mode, before the XOR.
                  short value = (short) (int) (cipherTable[state.index--] ^ 0x8c09094e0b97869L);
                  state.current = (char) (state.previous + ((short) (value + addKey) ^ xorKey));
                } else {
                  byte value = (byte) (int) (cipherBytes[state.index--] ^ 0x8c09094e0b97869L);
                  state.current = (char) (state.previous + ((byte) (value + addKey) ^ xorKey));
                }
                builder.append(state.current);
                state.previous = state.current;
                position = state.count + 1;
              }
            }
            // The text is returned through result[0] because the method is void. Callers read and
            // intern that slot.
            String text = builder.toString();
            cipherStep = (cipherRound + 23) % 128;
            result[0] = text;
            return;
          }
          // Reflective failures arrive wrapped in InvocationTargetException. Rethrowing the cause
          // lets callers see the original exception.
          Throwable cause = error.getCause();
          if (cause != null) {
            throw cause;
          }
          throw error;
        } catch (Throwable thrown) {
          // sneakyThrow lets checked throwables escape this method without a throws clause.
          throw sneakyThrow(thrown);
        }
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Object entity) {
        // Room passes the entity as Object. Any other type fails the cast here with
        // ClassCastException.
        flowCounter = (flowState + 47) % 128;
        bindEntity(statement, (CombinedConsentEntity) entity);
        flowCounter = (flowState + 29) % 128;
      }

      @Override
      public String createQuery() {
        // Room calls createQuery when it compiles the insert statement. The five decoder arguments
        // are computed from platform calls, and the decoded text is returned interned.
        flowState = (flowCounter + 89) % 128;
        int builderArg = View.resolveSizeAndState(0, 0, 0) + 1758579959;
        byte xorKey = (byte) (-119 - KeyEvent.getDeadChar(0, 0));
        short addKey = (short) Color.green(0);
        int lengthArg = Drawable.resolveOpacity(0, 0) + 1850546575;
        int offsetArg = 878951874 - Color.blue(0);
        Object[] result = new Object[1];
        decodeQuery(builderArg, xorKey, addKey, lengthArg, offsetArg, result);
        // Interning makes repeated decodes return the same String instance.
        String query = ((String) result[0]).intern();
        int next = flowState + 55;
        flowCounter = next % 128;
        if (next % 2 != 0) {
          throw null;
        }
        return query;
      }

      // Builds a method name one byte at a time. The first byte comes from base + 67, and each
      // later byte subtracts the next nameBytes entry from the running value.
      private static String decodeName(short base, int lengthFactor, int start) {
        int index = start + 3;
        int doubled = lengthFactor * 2;
        int value = base + 67;
        byte[] data = nameBytes;
        // Output length is 1 - 2 * lengthFactor. lengthFactor 0 gives one byte and returns before
        // any nameBytes entry is read; each step below zero adds two more bytes.
        byte[] out = new byte[1 - doubled];
        int last = 0 - doubled;
        int position = -1;
        if (data == null) {
          // When nameBytes is still null, the first byte comes from the length instead of base.
          value = -value + last;
          position = -1;
        }
        while (true) {
          position++;
          out[position] = (byte) value;
          if (position == last) {
            // new String(bytes, 0) uses the deprecated hibyte constructor, so each byte becomes a
            // char with a zero high byte.
            return new String(out, 0);
          }
          index++;
          value = -data[index] + value;
        }
      }

      // Called from the static block. It sets nameBytes to a non-null array and sets nameSeed.
      static void initNameData() {
        nameBytes = new byte[]{};
        nameSeed = 192;
      }
    };
    // Update helper. Room calls bind for each entity passed to handle, after compiling the SQL
    // from createQuery.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter(database) {
      private static byte[] nameBytes = null;
      private static int nameSeed;
      private static int cipherRound;
      private static int cipherStep;
      private static int flowCounter;
      private static int flowState;
      private static char[] cipherChars;

      static {
        nameSeed = 0;
        initNameData();
        cipherRound = 0;
        cipherStep = 1;
        flowCounter = 0;
        flowState = 1;
        cipherChars = new char[]{};
      }

      // Binds the same five column values, in the same order, as the insertion adapter.
      private void bindEntity(SupportSQLiteStatement statement, CombinedConsentEntity entity) {
        long id = entity.getId();
        int flag = 1;
        statement.bindLong(1, id);
        if (entity.getLanguageConsentId() == null) {
          flowCounter = (flowState + 103) % 128;
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getLanguageConsentId());
        }
        final String _tmp = MapStringBooleanTypeConverter.toJson(entity.getConsents());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        // completed is stored as 1 when true and 0 when false.
        statement.bindLong(4, (long) (entity.isCompleted() ? 1 : 0));
        // flag stays 1 for synced entities and drops to 0 otherwise, giving column 5.
        if (!entity.isSynced()) {
          flowState = (flowCounter + 87) % 128;
          flag = 0;
        }
        statement.bindLong(5, flag);
        // The id is bound a second time at position 6, after the five column values. The decoded
        // statement therefore takes six parameters, and the last one is the entity's id.
        statement.bindLong(6, entity.getId());
      }

      // Builds the SQL text from the obfuscated character table.
      private static void decodeQuery(String key, int[] params, boolean reverse, Object[] result) {
        // All failures inside, including reflective ones, are rethrown unchecked through
        // sneakyThrow.
        try {
          // A non-null key is turned into bytes that later pick the mixing function for each
          // position. A null key skips mixing entirely.
          Object keyData = key;
          if (key != null) {
            keyData = key.getBytes("");
            cipherStep = (cipherRound + 85) % 128;
          }
          byte[] keyBytes = (byte[]) keyData;
          IndexState state = new IndexState();
          // params must hold at least four ints: start offset into the table, length, a shift
          // subtracted from every char, and a left rotation.
          int start = params[0];
          int length = params[1];
          int shift = params[2];
          int rotation = params[3];
          char[] chars = cipherChars;
          Throwable error;
          decode: {
            // Every table char is first passed through a one-int reflective mapper, whose cached
            // Method is shared under one key by both parity branches.
            if (chars != null) {
              cipherRound = (cipherStep + 63) % 128;
              int count = chars.length;
              char[] converted = new char[count];
              int k = 0;
              while (k < count) {
                int step = cipherRound + 3;
                cipherStep = step % 128;
                if (step % 2 == 0) {
                  char value = chars[k];
                  char mapped;
                  try {
                    Object[] args = {(int) value};
                    Map methods = CommonConfigBuilder.methodCache;
                    Object method = methods.get(-988135443);
                    if (method == null) {
                      Class type = (Class) CommonConfigBuilder.loadClass((android.os.Process.myTid() >> 22) + 79,
                          (char) (11005 - (android.os.Process.myPid() >> 22)), Color.red(0) + 1579);
                      byte first = (byte) 0;
                      byte second = (byte) first;
                      method = type.getMethod(decodeName(first, second, (byte) second), int.class);
                      methods.put(-988135443, method);
                    }
                    mapped = (Character) ((Method) method).invoke(null, args);
                  } catch (Throwable e) {
                    error = e;
                    break decode;
                  }
                  converted[k] = mapped;
                } else {
                  char value = chars[k];
                  char mapped;
                  try {
                    Object[] args = {(int) value};
                    Map methods = CommonConfigBuilder.methodCache;
                    Object method = methods.get(-988135443);
                    if (method == null) {
                      int classId = 79 - KeyEvent.keyCodeFromString("");
                      char classKey = (char) (11005 - Color.red(0));
                      float fraction = TypedValue.complexToFloat(0);
                      Class type = (Class) CommonConfigBuilder.loadClass(classId, classKey,
                          1579 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1));
                      byte first = (byte) 0;
                      byte second = (byte) first;
                      method = type.getMethod(decodeName(first, second, (byte) second), int.class);
                      methods.put(-988135443, method);
                    }
                    mapped = (Character) ((Method) method).invoke(null, args);
                  } catch (Throwable e) {
                    error = e;
                    break decode;
                  }
                  converted[k] = mapped;
                  k++;
                }
              }
              chars = converted;
            }
            // Takes the run of length chars starting at start. System.arraycopy throws if start +
            // length exceeds the table.
            char[] slice = new char[length];
            System.arraycopy(chars, start, slice, 0, length);
            // Key-driven mixing. Each position combines the slice char with the previously
            // produced char, so every output depends on the one before it.
            if (keyBytes != null) {
              cipherStep = (cipherRound + 75) % 128;
              char[] mixed = new char[length];
              state.index = 0;
              char previous = '\0';
              while (true) {
                int index = state.index;
                if (index >= length) {
                  break;
                }
                // A key byte of 1 selects one reflective two-int function, and any other value
                // selects a different one. Both receive the current char and the previous output
                // char.
                if (keyBytes[index] == 1) {
                  int step = cipherRound + 43;
                  cipherStep = step % 128;
                  if (step % 2 == 0) {
                    char value = slice[index];
                    char mapped;
                    try {
                      Object[] args = new Object[2];
                      args[1] = (int) previous;
                      args[0] = (int) value;
                      Map methods = CommonConfigBuilder.methodCache;
                      Object method = methods.get(-1513621233);
                      if (method == null) {
                        int classId = 73 - MotionEvent.axisFromString("");
                        char classKey = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 30965);
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class type = (Class) CommonConfigBuilder.loadClass(classId, classKey,
                            370 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
                        Class[] types = new Class[2];
                        types[1] = types[0] = int.class;
                        method = type.getMethod("", types);
                        methods.put(-1513621233, method);
                      }
                      mapped = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                      error = e;
                      break decode;
                    }
                    mixed[index] = mapped;
                    throw null;
                  }
                  char value = slice[index];
                  char mapped;
                  try {
                    Object[] args = new Object[2];
                    args[1] = (int) previous;
                    args[0] = (int) value;
                    Map methods = CommonConfigBuilder.methodCache;
                    Object method = methods.get(-1513621233);
                    if (method == null) {
                      int classId = (ViewConfiguration.getFadingEdgeLength() >> 16) + 74;
                      char classKey = (char) (30964 - ImageFormat.getBitsPerPixel(0));
                      long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                      Class type = (Class) CommonConfigBuilder.loadClass(classId, classKey,
                          372 - (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1));
                      Class[] types = new Class[2];
                      types[1] = types[0] = int.class;
                      method = type.getMethod("", types);
                      methods.put(-1513621233, method);
                    }
                    mapped = (Character) ((Method) method).invoke(null, args);
                  } catch (Throwable e) {
                    error = e;
                    break decode;
                  }
                  mixed[index] = mapped;
                } else {
                  char value = slice[index];
                  char mapped;
                  try {
                    Object[] args = new Object[2];
                    args[1] = (int) previous;
                    args[0] = (int) value;
                    Map methods = CommonConfigBuilder.methodCache;
                    Object method = methods.get(-152933715);
                    if (method == null) {
                      Class type = (Class) CommonConfigBuilder.loadClass(39 - TextUtils.indexOf("", ""),
                          (char) (17520 - TextUtils.getTrimmedLength("")),
                          1993 - (ViewConfiguration.getTouchSlop() >> 8));
                      byte first = (byte) nameBytes.length;
                      byte second = (byte) (first - 4);
                      String name = decodeName(first, second, (byte) second);
                      Class[] types = new Class[2];
                      types[1] = types[0] = int.class;
                      method = type.getMethod(name, types);
                      methods.put(-152933715, method);
                    }
                    mapped = (Character) ((Method) method).invoke(null, args);
                  } catch (Throwable e) {
                    error = e;
                    break decode;
                  }
                  mixed[index] = mapped;
                }
                // The new char becomes previous for the next position. The loop never increments
                // state.index itself; it advances only through the reflective call that follows.
                previous = mixed[state.index];
                try {
                  Object[] args = new Object[2];
                  args[1] = state;
                  args[0] = state;
                  Map methods = CommonConfigBuilder.methodCache;
                  Object method = methods.get(656832001);
                  if (method == null) {
                    int classId = 43 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                    Class type = (Class) CommonConfigBuilder.loadClass(classId,
                        (char) ((zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 48503),
                        2072 - Drawable.resolveOpacity(0, 0));
                    byte first = (byte) (nameSeed & 5);
                    byte second = (byte) (first - 1);
                    method = type.getMethod(decodeName(first, second, (byte) second), Object.class, Object.class);
                    methods.put(656832001, method);
                  }
                  ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  error = e;
                  break decode;
                }
                cipherStep = (cipherRound + 79) % 128;
              }
              // The mixed chars replace the slice for the remaining steps.
              slice = mixed;
            }
            int index;
            // Rotates left by rotation. Example: "abcde" with rotation 2 copies "ab" to positions
            // 3..4 and "cde" to 0..2, giving "cdeab".
            if (rotation > 0) {
              char[] copy = new char[length];
              index = 0;
              System.arraycopy(slice, 0, copy, 0, length);
              int split = length - rotation;
              System.arraycopy(copy, 0, slice, split, rotation);
              System.arraycopy(copy, rotation, slice, 0, split);
            } else {
              index = 0;
            }
            // Reverses the slice in place of a copy. Example: "cdeab" becomes "baedc".
            if (!!reverse) {
              char[] reversed = new char[length];
              while (true) {
                state.index = index;
                index = state.index;
                if (index >= length) {
                  break;
                }
                reversed[index] = slice[length - index - 1];
                index++;
              }
              slice = reversed;
            }
            // Subtracts params[2] from every char. Example: shift 1 turns "baedc" into "a`dcb".
            if (shift > 0) {
              int k = 0;
              while (true) {
                state.index = k;
                k = state.index;
                if (k >= length) {
                  break;
                }
                slice[k] -= params[2];
                k++;
              }
            }
            // The finished slice becomes the result string in result[0].
            result[0] = new String(slice);
            return;
          }
          // Reflective errors are unwrapped to their cause before being rethrown.
          Throwable cause = error.getCause();
          if (cause != null) {
            throw cause;
          }
          throw error;
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Object entity) {
        // The cast inside bindEntity rejects any object that is not a CombinedConsentEntity.
        flowCounter = (flowState + 71) % 128;
        bindEntity(statement, (CombinedConsentEntity) entity);
        int next = flowState + 75;
        flowCounter = next % 128;
        if (next % 2 != 0) {
          int unused = 89 / 0;
        }
      }

      @Override
      public String createQuery() {
        // Room calls this once to compile the update statement. The decoded text is interned
        // before it is returned.
        flowCounter = (flowState + 23) % 128;
        int[] params = {};
        Object[] result = new Object[1];
        decodeQuery("", params, false, result);
        String query = ((String) result[0]).intern();
        flowCounter = (flowState + 3) % 128;
        return query;
      }

      // Builds a method name starting from 111 - base, subtracting each following nameBytes entry.
      private static String decodeName(short base, byte indexFactor, short lengthFactor) {
        int value = 111 - base;
        byte[] data = nameBytes;
        int index = 4 - indexFactor * 3;
        // Output length is 1 - 4 * lengthFactor. lengthFactor 0 gives a single byte and no
        // nameBytes reads; the index into nameBytes starts at 4 - 3 * indexFactor.
        int count = 1 - lengthFactor * 4;
        byte[] out = new byte[count];
        int position;
        if (data == null) {
          int previous = index;
          position = 0;
          index++;
          value = count + -previous;
        } else {
          position = 0;
        }
        while (true) {
          out[position] = (byte) value;
          if (++position == count) {
            // Each output byte becomes one char with a zero high byte, as with the other name
            // builders.
            return new String(out, 0);
          }
          byte delta = data[index];
          index++;
          value += -delta;
        }
      }

      // Sets nameBytes and nameSeed for this helper. Runs from its static block after the field
      // initializers.
      static void initNameData() {
        nameBytes = new byte[]{};
        nameSeed = 99;
      }
    };
    // Shared delete statement. deleteAll acquires it per run, so its SQL is decoded once, when
    // Room first compiles it.
    this.deleteStatement = new SharedSQLiteStatement(database) {
      private static byte[] nameBytes = null;
      private static int nameSeed = 0;
      private static int cipherRound;
      private static int cipherStep;
      private static int flowCounter;
      private static int flowState;
      private static char[] cipherChars;
      private static int cipherKey;
      private static boolean useCharInput;
      private static boolean useByteKey;

      static {
        initNameData();
        cipherRound = 0;
        cipherStep = 1;
        flowCounter = 0;
        flowState = 1;
        cipherChars = new char[]{};
        cipherKey = 1317680375;
        useCharInput = true;
        useByteKey = true;
      }

      // Builds the SQL text from the obfuscated character table.
      private static void decodeQuery(String input, int[] indices, String key, int offset, Object[] result) {
        // Failures of any kind, reflective or not, leave through sneakyThrow.
        try {
          Object keyData = key;
          // The parity of cipherRound + 103 and cipherRound + 81 picks which branch runs before
          // the key is turned into bytes.
          int round = cipherRound;
          int step = round + 103;
          cipherStep = step % 128;
          if (step % 2 == 0) {
            throw null;
          }
          if (key != null) {
            round += 81;
            cipherStep = round % 128;
            if (round % 2 == 0) {
              key.getBytes("");
              throw null;
            }
            keyData = key.getBytes("");
          }
          byte[] keyBytes = (byte[]) keyData;
          // Input text is split into chars for the third decoding path. A null input leaves
          // inputChars null.
          char[] inputChars = input != null ? input.toCharArray() : null;
          // state holds the current position and total length. The loops below read both from it.
          ArrayCursorState state = new ArrayCursorState();
          char[] table = cipherChars;
          Throwable error;
          decode: {
            // Each table char is passed through a one-int reflective mapper before any lookup.
            if (table != null) {
              int count = table.length;
              char[] converted = new char[count];
              for (int k = 0; k < count; k++) {
                char value = table[k];
                char mapped;
                try {
                  Object[] args = {(int) value};
                  Map methods = CommonConfigBuilder.methodCache;
                  Object method = methods.get(74796453);
                  if (method == null) {
                    Class type = (Class) CommonConfigBuilder.loadClass((byte) KeyEvent.getModifierMetaStateMask() + 42,
                        (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1),
                        View.resolveSizeAndState(0, 0, 0) + 3611);
                    byte first = (byte) 0;
                    byte second = (byte) (first - 1);
                    method = type.getMethod(decodeName(first, second, (byte) -second), int.class);
                    methods.put(74796453, method);
                  }
                  mapped = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  error = e;
                  break decode;
                }
                converted[k] = mapped;
              }
              table = converted;
            }
            // delta is computed once from cipherKey through a reflective call and subtracted from
            // every looked-up char.
            int keySeed = cipherKey;
            int delta;
            try {
              Object[] args = {keySeed};
              Map methods = CommonConfigBuilder.methodCache;
              Object method = methods.get(1504177578);
              if (method == null) {
                Class type = (Class) CommonConfigBuilder.loadClass(67 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                    (char) (KeyEvent.getMaxKeyCode() >> 16),
                    1926 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                byte first = (byte) 0;
                byte second = (byte) (first - 1);
                method = type.getMethod(decodeName(first, second, (byte) (second + 3)), int.class);
                methods.put(1504177578, method);
              }
              delta = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              error = e;
              break decode;
            }
            // The key-byte path runs first when useByteKey is set and returns its result directly,
            // so the other two paths run only when it is false.
            if (useByteKey) {
              char[] out = new char[state.length = keyBytes.length];
              state.position = 0;
              while (true) {
                int position = state.position;
                int length = state.length;
                if (position >= length) {
                  result[0] = new String(out);
                  return;
                }
                cipherRound = (cipherStep + 119) % 128;
                length--;
                // Key bytes are read back to front. Example: key bytes {2, 5}, offset 1, position
                // 0 reads keyBytes[1] = 5 and outputs table[6] - delta.
                out[position] = (char) (table[keyBytes[length - position] + offset] - delta);
                // The loop never increments state.position itself; the reflective call on state
                // must advance it, or the loop does not end.
                try {
                  Object[] args = new Object[2];
                  args[1] = state;
                  args[0] = state;
                  Map methods = CommonConfigBuilder.methodCache;
                  Object method = methods.get(-1362111163);
                  if (method == null) {
                    Class type = (Class) CommonConfigBuilder.loadClass(33 - TextUtils.lastIndexOf("", '0'),
                        (char) View.MeasureSpec.makeMeasureSpec(0, 0),
                        2646 - (ViewConfiguration.getTouchSlop() >> 8));
                    byte first = (byte) 0;
                    byte second = (byte) (first - 1);
                    method = type.getMethod(decodeName(first, second, (byte) (second + 1)), Object.class, Object.class);
                    methods.put(-1362111163, method);
                  }
                  ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  error = e;
                  break decode;
                }
              }
            }
            // Index-array path: like the key path, but subtracts offset from each index before the
            // table lookup.
            if (!useCharInput) {
              int position = 0;
              char[] out = new char[state.length = indices.length];
              while (true) {
                state.position = position;
                position = state.position;
                int length = state.length;
                if (position >= length) {
                  break;
                }
                length--;
                // Example: indices {7, 9}, offset 2, position 0 reads indices[1] = 9 and outputs
                // table[7] - delta.
                out[position] = (char) (table[indices[length - position] - offset] - delta);
                position++;
              }
              result[0] = new String(out);
              return;
            }
            // Input-char path: each char of input, read back to front, indexes the table.
            int currentRound = cipherRound;
            cipherStep = (currentRound + 7) % 128;
            char[] out = new char[state.length = inputChars.length];
            state.position = 0;
            cipherStep = (currentRound + 13) % 128;
            while (true) {
              int position = state.position;
              int length = state.length;
              if (position >= length) {
                result[0] = new String(out);
                return;
              }
              int nextStep = cipherStep + 93;
              cipherRound = nextStep % 128;
              if (nextStep % 2 != 0) {
                out[position] = (char) (table[inputChars[(length >> 1) % position] << offset] >>> delta);
                try {
                  Object[] args = new Object[2];
                  args[1] = state;
                  args[0] = state;
                  Map methods = CommonConfigBuilder.methodCache;
                  Object method = methods.get(-1362111163);
                  if (method == null) {
                    Class type = (Class) CommonConfigBuilder.loadClass(TextUtils.lastIndexOf("", '0') + 35,
                        (char) TextUtils.getTrimmedLength(""), 2646 - View.MeasureSpec.getMode(0));
                    byte first = (byte) 0;
                    byte second = (byte) (first - 1);
                    method = type.getMethod(decodeName(first, second, (byte) (second + 1)), Object.class, Object.class);
                    methods.put(-1362111163, method);
                  }
                  ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  error = e;
                  break;
                }
              } else {
                length--;
                // Mirrors the index path. Example: input chars {8, 4}, offset 1, position 0
                // outputs table[3] - delta.
                out[position] = (char) (table[inputChars[length - position] - offset] - delta);
                try {
                  Object[] args = new Object[2];
                  args[1] = state;
                  args[0] = state;
                  Map methods = CommonConfigBuilder.methodCache;
                  Object method = methods.get(-1362111163);
                  if (method == null) {
                    Class type = (Class) CommonConfigBuilder.loadClass(TextUtils.indexOf("", "", 0) + 34,
                        (char) Color.blue(0), (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 2646);
                    byte first = (byte) 0;
                    byte second = (byte) (first - 1);
                    method = type.getMethod(decodeName(first, second, (byte) (second + 1)), Object.class, Object.class);
                    methods.put(-1362111163, method);
                  }
                  ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  error = e;
                  break;
                }
              }
            }
          }
          // Reflective errors arrive wrapped, and the cause is rethrown when present.
          Throwable cause = error.getCause();
          if (cause != null) {
            throw cause;
          }
          throw error;
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      }

      @Override
      public String createQuery() {
        // Room calls this once to compile the delete statement.
        flowCounter = (flowState + 25) % 128;
        ExpandableListView.getPackedPositionForGroup(0);
        int offset = ExpandableListView.getPackedPositionGroup(0L) + 127;
        Object[] result = new Object[1];
        // Null input and null indices are passed, so the decoded text comes from the key-byte path
        // alone.
        decodeQuery(null, null, "", offset, result);
        final String _query = ((String) result[0]).intern();
        flowCounter = (flowState + 51) % 128;
        return _query;
      }

      // Builds a method name starting from 121 - base, adding each following nameBytes entry.
      private static String decodeName(int lengthFactor, short indexBase, int base) {
        int value = 121 - base;
        byte[] data = nameBytes;
        int tripled = lengthFactor * 3;
        int index = indexBase + 4;
        // Output length is 1 - 3 * lengthFactor. lengthFactor 0 gives one byte, which is returned
        // before any nameBytes entry is read.
        byte[] out = new byte[1 - tripled];
        int last = 0 - tripled;
        int position = -1;
        if (data == null) {
          value = index + last;
        }
        while (true) {
          position++;
          index++;
          out[position] = (byte) value;
          if (position == last) {
            return new String(out, 0);
          }
          value += data[index];
        }
      }

      // Sets this helper's name data. Runs from its static block.
      static void initNameData() {
        nameBytes = new byte[]{};
        nameSeed = 241;
      }
    };
  }

  // Builds the SQL text for the lookup query from the obfuscated character table.
  private static void decodeQuery(char key, int start, int length, Object[] result) {
    // Two passes. The first fills codes with one long per output position, and the second narrows
    // each long to a char.
    try {
      PositionState state = new PositionState();
      // codes has exactly length slots. A negative length throws NegativeArraySizeException here.
      long[] codes = new long[length];
      state.position = 0;
      Throwable error;
      // First pass. Each iteration maps a table char reflectively, then combines the mapped value
      // with the position, cipherKey and the key char through a second reflective call.
      while (true) {
        int position = state.position;
        if (position >= length) {
          // Second pass, entered once every position has a code.
          char[] chars = new char[length];
          state.position = 0;
          while (true) {
            int index = state.position;
            if (index >= length) {
              result[0] = new String(chars);
              return;
            }
            cipherRound = (cipherStep + 5) % 128;
            // The cast keeps the low 16 bits of each long. Example: 0x10041 becomes 0x0041.
            chars[index] = (char) (int) codes[index];
            try {
              Object[] args = new Object[2];
              args[1] = state;
              args[0] = state;
              Map methods = CommonConfigBuilder.methodCache;
              Object method = methods.get(-889968282);
              if (method == null) {
                Class type = (Class) CommonConfigBuilder.loadClass(39 - Drawable.resolveOpacity(0, 0),
                    (char) (17520 - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                    1993 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                byte first = (byte) 0;
                byte second = (byte) first;
                method = type.getMethod(decodeName(first, second, (byte) (second + 3)), Object.class, Object.class);
                methods.put(-889968282, method);
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              error = e;
              break;
            }
            cipherRound = (cipherStep + 125) % 128;
          }
          // Reached only when the second pass breaks on a reflective error. Control falls through
          // to the cause-unwrapping code.
          break;
        }
        // The parity of cipherStep + 29 picks the table index: start * position when odd, start +
        // position when even.
        int step = cipherStep + 29;
        cipherRound = step % 128;
        if (step % 2 != 0) {
          char value = cipherTable[start * position];
          Map methods;
          Long mapped;
          try {
            Object[] args = {(int) value};
            methods = CommonConfigBuilder.methodCache;
            Object method = methods.get(276083759);
            if (method == null) {
              Class type = (Class) CommonConfigBuilder.loadClass(48 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                  (char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                  ExpandableListView.getPackedPositionChild(0L) + 2533);
              byte first = (byte) 0;
              byte second = (byte) first;
              method = type.getMethod(decodeName(first, second, (byte) second), int.class);
              methods.put(276083759, method);
            }
            mapped = (Long) ((Method) method).invoke(null, args);
            mapped.longValue();
          } catch (Throwable e) {
            error = e;
            break;
          }
          // The combine helper takes (mapped, position, seed) as longs and the key char as an int,
          // and returns the code for this position.
          long index = state.position;
          long seed = CombinedConsentDao_Impl.cipherKey;
          long decoded;
          try {
            Object[] args = new Object[4];
            args[3] = (int) key;
            args[2] = seed;
            args[1] = index;
            args[0] = mapped;
            Object method = methods.get(-408333954);
            if (method == null) {
              Class type = (Class) CommonConfigBuilder.loadClass(50 - Drawable.resolveOpacity(0, 0),
                  (char) (ViewConfiguration.getKeyRepeatDelay() >> 16), Color.blue(0) + 3217);
              byte first = (byte) 0;
              byte second = (byte) first;
              String name = decodeName(first, second, (byte) (second + 2));
              Class[] types = new Class[4];
              Class<Long> longType = long.class;
              types[0] = longType;
              types[1] = longType;
              types[2] = longType;
              types[3] = int.class;
              method = type.getMethod(name, types);
              methods.put(-408333954, method);
            }
            decoded = (Long) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            error = e;
            break;
          }
          // The code is stored at position, read from state before the advancing call.
          codes[position] = decoded;
          try {
            Object[] args = new Object[2];
            args[1] = state;
            args[0] = state;
            Object method = methods.get(-889968282);
            if (method == null) {
              Class type = (Class) CommonConfigBuilder.loadClass(Gravity.getAbsoluteGravity(0, 0) + 39,
                  (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 17520),
                  1993 - ExpandableListView.getPackedPositionType(0L));
              byte first = (byte) 0;
              byte second = (byte) first;
              method = type.getMethod(decodeName(first, second, (byte) (second + 3)), Object.class, Object.class);
              methods.put(-889968282, method);
            }
            ((Method) method).invoke(null, args);
            // A successful advance returns to the top for the next position. A failure falls
            // through to the break below with error set.
            continue;
          } catch (Throwable e) {
            error = e;
          }
        } else {
          // Reads the entry at start + position. With start 0, this walks the table from its first
          // entry.
          char value = cipherTable[start + position];
          Map methods;
          Long mapped;
          try {
            Object[] args = {(int) value};
            methods = CommonConfigBuilder.methodCache;
            Object method = methods.get(276083759);
            if (method == null) {
              long elapsed = SystemClock.elapsedRealtime();
              Class type = (Class) CommonConfigBuilder.loadClass(49 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1),
                  (char) Color.argb(0, 0, 0, 0), TextUtils.indexOf("", "") + 2532);
              byte first = (byte) 0;
              byte second = (byte) first;
              method = type.getMethod(decodeName(first, second, (byte) second), int.class);
              methods.put(276083759, method);
            }
            mapped = (Long) ((Method) method).invoke(null, args);
            mapped.longValue();
          } catch (Throwable e) {
            error = e;
            break;
          }
          long index = state.position;
          long seed = CombinedConsentDao_Impl.cipherKey;
          long decoded;
          try {
            Object[] args = new Object[4];
            args[3] = (int) key;
            args[2] = seed;
            args[1] = index;
            args[0] = mapped;
            Object method = methods.get(-408333954);
            if (method == null) {
              Class type = (Class) CommonConfigBuilder.loadClass(50 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                  (char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                  3217 - TextUtils.getCapsMode("", 0, 0));
              byte first = (byte) 0;
              byte second = (byte) first;
              String name = decodeName(first, second, (byte) (second + 2));
              Class[] types = new Class[4];
              Class<Long> longType = long.class;
              types[0] = longType;
              types[1] = longType;
              types[2] = longType;
              types[3] = int.class;
              method = type.getMethod(name, types);
              methods.put(-408333954, method);
            }
            decoded = (Long) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            error = e;
            break;
          }
          codes[position] = decoded;
          try {
            Object[] args = new Object[2];
            args[1] = state;
            args[0] = state;
            Object method = methods.get(-889968282);
            if (method == null) {
              int classId = 38 - (byte) KeyEvent.getModifierMetaStateMask();
              long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
              Class type = (Class) CommonConfigBuilder.loadClass(classId,
                  (char) ((zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 17519),
                  1993 - (ViewConfiguration.getScrollBarSize() >> 8));
              byte first = (byte) 0;
              byte second = (byte) first;
              method = type.getMethod(decodeName(first, second, (byte) (second + 3)), Object.class, Object.class);
              methods.put(-889968282, method);
            }
            ((Method) method).invoke(null, args);
            continue;
          } catch (Throwable e) {
            error = e;
          }
        }
        // Reached only after a reflective failure, leaving the loop to unwrap and rethrow.
        break;
      }
      // The cause of an InvocationTargetException is rethrown so callers see the helper's own
      // exception.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Builds the deferred update. args[0] is the DAO and args[1] the entity; other types fail the
  // casts with ClassCastException.
  private static Object createUpdate(Object[] args) {
    CombinedConsentDao_Impl dao = (CombinedConsentDao_Impl) args[0];
    CombinedConsentEntity entity = (CombinedConsentEntity) args[1];
    // Nothing runs until the Completable is subscribed. Each subscription runs the update again in
    // its own transaction.
    Completable completable = Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // handle runs between begin and end. If it throws, setTransactionSuccessful is skipped and
        // endTransaction rolls the work back.
        dao.database.beginTransaction();
        try {
          dao.updateAdapter.handle(entity);
          dao.database.setTransactionSuccessful();
          return null;
        } finally {
          dao.database.endTransaction();
        }
      }
    });
    int next = flowCounter + 69;
    flowState = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return completable;
  }

  // Ignores the three int arguments and forwards args to createUpdate.
  public static Object dispatch(Object[] args, int first, int second, int third) {
    return createUpdate(args);
  }

  // Deletes through the shared statement when the Completable is subscribed. The SQL comes from
  // the delete helper's createQuery.
  @Override
  public final Completable deleteAll() {
    Completable completable = Completable.fromCallable(new Callable<Void>() {
      private static int flowCounter;
      private static int flowState = 1;

      private Void runDelete() throws Exception {
        flowState = (flowCounter + 25) % 128;
        // acquire hands out the shared compiled statement. It must be returned through release
        // after use.
        final SupportSQLiteStatement _stmt = deleteStatement.acquire();
        database.beginTransaction();
        try {
          // The delete runs inside a transaction, so it commits only when setTransactionSuccessful
          // is reached.
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
        } finally {
          // endTransaction runs before release, and both are in finally, so the statement returns
          // to the helper even when the delete throws.
          database.endTransaction();
          deleteStatement.release(_stmt);
        }
        flowCounter = (flowState + 81) % 128;
        return null;
      }

      @Override
      public Void call() throws Exception {
        // Delegates to runDelete. The Callable contract lets its exceptions propagate to the
        // subscriber as errors.
        flowState = (flowCounter + 9) % 128;
        Void result = runDelete();
        flowState = (flowCounter + 91) % 128;
        return result;
      }
    });
    flowCounter = (flowState + 43) % 128;
    return completable;
  }

  // Decodes the lookup SQL, binds consentId as its single parameter and returns a Maybe. The Maybe
  // emits the mapped row, or completes empty when no row matches.
  @Override
  public final Maybe<CombinedConsentEntity> getCombinedConsentById(long consentId) {
    ViewConfiguration.getKeyRepeatTimeout();
    KeyEvent.getModifierMetaStateMask();
    PointF.length(0.0F, 0.0F);
    // The decoder's key char, start and length are computed from platform calls.
    char key = (char) (KeyEvent.getDeadChar(0, 0) + 33813);
    int start = TextUtils.getOffsetBefore("", 0);
    int length = 43 - Drawable.resolveOpacity(0, 0);
    Object[] result = new Object[1];
    decodeQuery(key, start, length, result);
    // The query is acquired from Room's pool with one argument slot. It is released only in the
    // callable's finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(((String) result[0]).intern(), 1);
    int _argIndex = 1;
    // SQLite parameters are 1-based, so the id goes to slot 1.
    _statement.bindLong(_argIndex, consentId);
    // Maybe.fromCallable completes without a value when the callable returns null, which is how a
    // missing row surfaces.
    Maybe<CombinedConsentEntity> maybe = Maybe.fromCallable(new Callable<CombinedConsentEntity>() {
      private static byte[] nameBytes = null;
      private static int nameSeed = 0;
      private static int cipherRound;
      private static int cipherStep;
      private static int flowCounter;
      private static int flowState;
      private static char[] cipherChars;
      private static char cipherKey;

      static {
        initNameData();
        cipherRound = 0;
        cipherStep = 1;
        flowCounter = 0;
        flowState = 1;
        cipherChars = new char[]{};
        // Key char passed to the reflective mapper in decodeColumn. Its mapped value is the grid
        // width used there.
        cipherKey = '\u599f';
      }

      // Runs the query, resolves five column indexes by decoded names, and maps the first row, if
      // any, into a new entity.
      private CombinedConsentEntity loadEntity() throws Exception {
        flowCounter = (flowState + 47) % 128;
        // maybeCopy is false and no cancellation signal is passed, so the cursor reads the
        // database directly.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          float maxVolume = AudioTrack.getMaxVolume();
          int idLength = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1;
          byte idShift = (byte) (28 - KeyEvent.getDeadChar(0, 0));
          Object[] idName = new Object[1];
          decodeColumn(idLength, "", idShift, idName);
          // getColumnIndexOrThrow throws IllegalArgumentException if a decoded name is not among
          // the result columns, so a decoder mismatch fails here rather than returning wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, ((String) idName[0]).intern());
          int myConsentLength = 19 - Drawable.resolveOpacity(0, 0);
          float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
          byte myConsentShift = (byte) (89 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1));
          Object[] myConsentName = new Object[1];
          decodeColumn(myConsentLength, "", myConsentShift, myConsentName);
          final int _cursorIndexOfMyConsent = CursorUtil.getColumnIndexOrThrow(_cursor, ((String) myConsentName[0]).intern());
          int consentsLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 8;
          byte consentsShift = (byte) (86 - (ViewConfiguration.getScrollBarSize() >> 8));
          Object[] consentsName = new Object[1];
          decodeColumn(consentsLength, "", consentsShift, consentsName);
          final int _cursorIndexOfAuthorizationHeader =
              CursorUtil.getColumnIndexOrThrow(_cursor, ((String) consentsName[0]).intern());
          float minVolume = AudioTrack.getMinVolume();
          int deviceConsentLength = 12 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
          byte deviceConsentShift = (byte) (110 - TextUtils.indexOf("", ""));
          Object[] deviceConsentName = new Object[1];
          decodeColumn(deviceConsentLength, "", deviceConsentShift, deviceConsentName);
          final int _cursorIndexOfDeviceConsent =
              CursorUtil.getColumnIndexOrThrow(_cursor, ((String) deviceConsentName[0]).intern());
          int canUseCameraLength = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 9;
          byte canUseCameraShift = (byte) (69 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
          Object[] canUseCameraName = new Object[1];
          decodeColumn(canUseCameraLength, "", canUseCameraShift, canUseCameraName);
          final int _cursorIndexOfCanUseCamera =
              CursorUtil.getColumnIndexOrThrow(_cursor, ((String) canUseCameraName[0]).intern());
          final CombinedConsentEntity _result;
          // Only the first row is read. Any further rows are ignored, and an empty result gives
          // null.
          if (_cursor.moveToFirst()) {
            flowState = (flowCounter + 5) % 128;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpMyConsent;
            // A NULL second column maps to a null string rather than an exception.
            if (_cursor.isNull(_cursorIndexOfMyConsent)) {
              _tmpMyConsent = null;
            } else {
              _tmpMyConsent = _cursor.getString(_cursorIndexOfMyConsent);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfAuthorizationHeader)) {
              int next = flowCounter + 37;
              flowState = next % 128;
              if (next % 2 == 0) {
                throw null;
              }
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAuthorizationHeader);
            }
            // The JSON column is passed to fromJson as read, which may be null when the column is
            // NULL.
            final Map<String, Boolean> _tmpAuthorizationHeader =
                MapStringBooleanTypeConverter.fromJson(_tmp);
            final boolean _tmpDeviceConsent;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDeviceConsent);
            // Any non-zero integer counts as true. Example: 2 gives true and 0 gives false.
            _tmpDeviceConsent = _tmp_1 != 0;
            final boolean _tmpCanUseCamera;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCanUseCamera);
            if (_tmp_2 == 0) {
              _tmpCanUseCamera = false;
            } else {
              flowState = (flowCounter + 55) % 128;
              _tmpCanUseCamera = true;
            }
            // Constructor arguments follow the column order: id, second column string, map, then
            // the two flags.
            _result = new CombinedConsentEntity(_tmpId,_tmpMyConsent,_tmpAuthorizationHeader,_tmpDeviceConsent,_tmpCanUseCamera);
          } else {
            // No row means null, which the Maybe turns into an empty completion.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including mapping failures.
          _cursor.close();
        }
      }

      // Builds a column name from the obfuscated character table.
      private static void decodeColumn(int length, String input, byte shift, Object[] result) {
        // Decodes length chars of input in pairs against a size-by-size grid, shifts or
        // substitutes each pair, then XORs every char with a constant.
        try {
          char[] inputChars = input != null ? input.toCharArray() : null;
          PairCipherState state = new PairCipherState();
          char[] table = cipherChars;
          Throwable error;
          decode: {
            // Each table char is first passed through a one-int reflective mapper. In the branch
            // chosen by parity, the loop starts at index 1 and leaves slot 0 as '\0'.
            if (table != null) {
              int step = cipherStep + 21;
              cipherRound = step % 128;
              int count;
              char[] converted;
              int k;
              if (step % 2 != 0) {
                count = table.length;
                converted = new char[count];
                k = 1;
              } else {
                count = table.length;
                converted = new char[count];
                k = 0;
              }
              for (; k < count; k++) {
                char value = table[k];
                char mapped;
                try {
                  Object[] args = {(int) value};
                  Map methods = CommonConfigBuilder.methodCache;
                  Object method = methods.get(136519697);
                  if (method == null) {
                    int classId = KeyEvent.normalizeMetaState(0) + 47;
                    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                    Class type = (Class) CommonConfigBuilder.loadClass(classId,
                        (char) (1 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1)),
                        2718 - TextUtils.indexOf("", ""));
                    byte first = (byte) 0;
                    byte second = (byte) first;
                    method = type.getMethod(decodeName(first, second, (byte) second), int.class);
                    methods.put(136519697, method);
                  }
                  mapped = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  error = e;
                  break decode;
                }
                converted[k] = mapped;
              }
              table = converted;
            }
            // size, the grid width, comes from mapping cipherKey through the same reflective
            // mapper. Row r, column c sits at table[r * size + c].
            char keyChar = cipherKey;
            char size;
            try {
              Object[] args = {(int) keyChar};
              Map methods = CommonConfigBuilder.methodCache;
              Object method = methods.get(136519697);
              if (method == null) {
                int classId = 47 - View.resolveSize(0, 0);
                char classKey = (char) Color.green(0);
                float pointLength = PointF.length(0.0F, 0.0F);
                Class type = (Class) CommonConfigBuilder.loadClass(classId, classKey,
                    (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 2718);
                byte first = (byte) 0;
                byte second = (byte) first;
                method = type.getMethod(decodeName(first, second, (byte) second), int.class);
                methods.put(136519697, method);
              }
              size = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              error = e;
              break decode;
            }
            // out has exactly length slots, and input must provide at least that many chars.
            char[] out = new char[length];
            int pairLength;
            // For an odd length the last char is only shifted, and pairs cover the rest. Example:
            // length 5 shifts index 4 and pairs indices 0..3.
            if (length % 2 != 0) {
              pairLength = length - 1;
              out[pairLength] = (char) (inputChars[pairLength] - shift);
            } else {
              pairLength = length;
            }
            // A single char or no chars skips pair processing entirely.
            if (pairLength > 1) {
              state.index = 0;
              while (true) {
                int index = state.index;
                if (index >= pairLength) {
                  break;
                }
                int step = cipherStep + 117;
                cipherRound = step % 128;
                // The parity of cipherStep + 117 picks the partner of each char: the next char, or
                // the one at index << 1.
                if (step % 2 != 0
                    ? (state.firstChar = inputChars[index])
                    == (state.secondChar = inputChars[index << 1])
                    : (state.firstChar = inputChars[index])
                    == (state.secondChar = inputChars[index + 1])) {
                  // Two equal chars are only shifted, both by the same amount.
                  out[index] = (char) (state.firstChar - shift);
                  index++;
                  out[index] = (char) (state.secondChar - shift);
                } else {
                  // For different chars, a reflective call fills the rows and columns in state and
                  // returns the first column, which is compared with state.secondColumn.
                  Map methods;
                  int firstColumn;
                  try {
                    Object[] args = new Object[13];
                    args[12] = state;
                    args[11] = (int) size;
                    args[10] = state;
                    args[9] = state;
                    args[8] = (int) size;
                    args[7] = state;
                    args[6] = state;
                    args[5] = (int) size;
                    args[4] = state;
                    args[3] = state;
                    args[2] = (int) size;
                    args[1] = state;
                    args[0] = state;
                    methods = CommonConfigBuilder.methodCache;
                    Object method = methods.get(-249127856);
                    if (method == null) {
                      int classId = View.MeasureSpec.makeMeasureSpec(0, 0) + 50;
                      char classKey = (char) View.resolveSize(0, 0);
                      long threadTime = SystemClock.currentThreadTimeMillis();
                      Class type = (Class) CommonConfigBuilder.loadClass(classId, classKey,
                          3218 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
                      byte first = (byte) 0;
                      byte second = (byte) first;
                      String name = decodeName(first, second, (byte) (second + 1));
                      Class[] types = new Class[13];
                      types[0] = Object.class;
                      types[1] = Object.class;
                      Class<Integer> intType = int.class;
                      types[2] = intType;
                      types[3] = Object.class;
                      types[4] = Object.class;
                      types[5] = intType;
                      types[6] = Object.class;
                      types[7] = Object.class;
                      types[8] = intType;
                      types[9] = Object.class;
                      types[10] = Object.class;
                      types[11] = intType;
                      types[12] = Object.class;
                      method = type.getMethod(name, types);
                      methods.put(-249127856, method);
                    }
                    firstColumn = (Integer) ((Method) method).invoke(null, args);
                  } catch (Throwable e) {
                    error = e;
                    break decode;
                  }
                  // Same column: the first output comes from an index returned by another
                  // reflective call, and the second from secondRow * size + secondColumn.
                  int secondColumn = state.secondColumn;
                  if (firstColumn == secondColumn) {
                    int firstIndex;
                    try {
                      Object[] args = new Object[11];
                      args[10] = state;
                      args[9] = (int) size;
                      args[8] = state;
                      args[7] = (int) size;
                      args[6] = (int) size;
                      args[5] = state;
                      args[4] = state;
                      args[3] = (int) size;
                      args[2] = (int) size;
                      args[1] = state;
                      args[0] = state;
                      Object method = methods.get(348145677);
                      if (method == null) {
                        int classId = 74 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        char classKey = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
                        long cpuTime = android.os.Process.getElapsedCpuTime();
                        Class type = (Class) CommonConfigBuilder.loadClass(classId, classKey,
                            (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 144);
                        Class[] types = new Class[11];
                        types[0] = Object.class;
                        types[1] = Object.class;
                        Class<Integer> intType = int.class;
                        types[2] = intType;
                        types[3] = intType;
                        types[4] = Object.class;
                        types[5] = Object.class;
                        types[6] = intType;
                        types[7] = intType;
                        types[8] = Object.class;
                        types[9] = intType;
                        types[10] = Object.class;
                        method = type.getMethod("", types);
                        methods.put(348145677, method);
                      }
                      firstIndex = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                      error = e;
                      break decode;
                    }
                    int secondIndex = state.secondRow * size + state.secondColumn;
                    int position = state.index;
                    out[position] = table[firstIndex];
                    out[position + 1] = table[secondIndex];
                  } else {
                    int firstRow = state.firstRow;
                    int secondRow = state.secondRow;
                    // Same row: each column moves one step left, wrapping. Example: size 5, column
                    // 0 becomes (0 + 5 - 1) % 5 = 4.
                    if (firstRow == secondRow) {
                      int shiftedFirstColumn = state.firstColumn = (state.firstColumn + size - 1) % size;
                      int shiftedSecondColumn = state.secondColumn = (secondColumn + size - 1) % size;
                      int position = state.index;
                      out[position] = table[firstRow * size + shiftedFirstColumn];
                      out[position + 1] = table[secondRow * size + shiftedSecondColumn];
                    } else {
                      // Different row and column: the columns are swapped. Example: size 5, (1, 2)
                      // and (3, 4) output table[9] and table[17].
                      int secondIndex = secondRow * size + state.firstColumn;
                      int position = state.index;
                      out[position] = table[firstRow * size + secondColumn];
                      out[position + 1] = table[secondIndex];
                    }
                  }
                }
                // Advances past both chars of the pair.
                state.index += 2;
              }
            }
            // The XOR with 0x359a applies to every output char, including a shifted trailing odd
            // char.
            for (int k = 0; k < length; k++) {
              cipherRound = (cipherStep + 35) % 128;
              out[k] ^= 0x359a;
            }
            // The decoded name is returned through result[0], and the caller interns it.
            result[0] = new String(out);
            return;
          }
          Throwable cause = error.getCause();
          if (cause != null) {
            throw cause;
          }
          throw error;
        } catch (Throwable thrown) {
          throw CombinedConsentDao_Impl.sneakyThrow(thrown);
        }
      }

      @Override
      public CombinedConsentEntity call() throws Exception {
        // Delegates to loadEntity, whose exceptions reach the subscriber as errors.
        flowState = (flowCounter + 117) % 128;
        CombinedConsentEntity _result = loadEntity();
        flowCounter = (flowState + 91) % 128;
        return _result;
      }

      @Override
      protected void finalize() {
        // The acquired RoomSQLiteQuery is returned to Room's pool here, so its release happens
        // when the callable is finalized.
        int next = flowState + 115;
        flowCounter = next % 128;
        if (next % 2 != 0) {
          _statement.release();
          int unused = 43 / 0;
        } else {
          _statement.release();
        }
        flowState = (flowCounter + 87) % 128;
      }

      // Builds a method name starting from 104 - 2 * base, adding each following nameBytes entry.
      private static String decodeName(int indexFactor, byte lengthFactor, int base) {
        int value = 104 - base * 2;
        int quadrupled = lengthFactor * 4;
        byte[] data = nameBytes;
        int index = 4 - indexFactor * 4;
        // Output length is 1 - 4 * lengthFactor. lengthFactor 0 gives one byte and stops before
        // reading nameBytes.
        byte[] out = new byte[1 - quadrupled];
        int last = 0 - quadrupled;
        int position;
        if (data == null) {
          int next = index;
          next++;
          position = 0;
          value = index + last;
          index = next;
        } else {
          position = 0;
        }
        while (true) {
          out[position] = (byte) value;
          if (position == last) {
            return new String(out, 0);
          }
          position++;
          byte delta = data[index];
          index++;
          value = delta + value;
        }
      }

      // Sets this callable's name data. Runs from its static block.
      static void initNameData() {
        nameBytes = new byte[]{};
        nameSeed = 216;
      }
    });
    flowState = (flowCounter + 63) % 128;
    return maybe;
  }

  @Override
  public final Single<Long> insertCombinedConsent(CombinedConsentEntity entity) {
    // Nothing is inserted until the Single is subscribed. Each subscription inserts again.
    Single<Long> single = Single.fromCallable(new Callable<Long>() {
      private static int flowState = 1;
      private static int flowCounter;

      private Long insert() throws Exception {
        flowState = (flowCounter + 11) % 128;
        // The insert runs inside a transaction and commits only once setTransactionSuccessful has
        // run.
        database.beginTransaction();
        Long _result;
        try {
          // Returns the new row id from insertAndReturnId, boxed into a non-null Long for the
          // Single.
          long id = insertionAdapter.insertAndReturnId(entity);
          database.setTransactionSuccessful();
          _result = id;
        } finally {
          // Always ends the transaction. Without the success mark, a failed insert is rolled back.
          database.endTransaction();
        }
        flowState = (flowCounter + 39) % 128;
        return _result;
      }

      // Delegates to insert. Its exceptions reach the subscriber as onError.
      @Override
      public Long call() throws Exception {
        int next = flowCounter + 43;
        flowState = next % 128;
        Long _result;
        if (next % 2 == 0) {
          _result = insert();
          int unused = 35 / 0;
        } else {
          _result = insert();
        }
        return _result;
      }
    });
    flowCounter = (flowState + 53) % 128;
    return single;
  }

  @Override
  public final Completable update(CombinedConsentEntity consentEntity) {
    // Routes through dispatch, which ignores the three ints and builds the update Completable from
    // this DAO and the entity.
    return (Completable) dispatch(new Object[]{this, consentEntity}, 421575301, -421575301,
        System.identityHashCode(this));
  }

  // Returns an empty list, so Room registers no type converters for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    int next = flowCounter + 53;
    flowState = next % 128;
    if (next % 2 == 0) {
      Collections.emptyList();
      throw null;
    }
    List<Class<?>> list = Collections.emptyList();
    flowState = (flowCounter + 87) % 128;
    return list;
  }

  // Builds a method name starting from start + 97, subtracting each following nameBytes entry,
  // which is read from index 2 * base + 4.
  private static String decodeName(byte base, int lengthFactor, int start) {
    int index = base * 2 + 4;
    // Output length is 4 * lengthFactor + 1, so lengthFactor 0 gives one byte and returns before
    // reading nameBytes.
    int count = lengthFactor * 4 + 1;
    byte[] data = nameBytes;
    int value = start + 97;
    byte[] out = new byte[count];
    int position;
    if (data == null) {
      int next = index;
      next++;
      position = 0;
      // When nameBytes is still null, the first byte comes from count - index instead of start.
      value = -index + count;
      index = next;
    } else {
      position = 0;
    }
    while (true) {
      int next = position + 1;
      out[position] = (byte) value;
      if (next == count) {
        return new String(out, 0);
      }
      byte delta = data[index];
      index++;
      position = next;
      value = -delta + value;
    }
  }

  // Sets the outer class's name data. Runs from the static block after the field initializers.
  static void initNameData() {
    nameBytes = new byte[]{};
    nameSeed = 16;
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast lets T be inferred as RuntimeException at call sites, so checked
    // throwables pass through without a throws clause. The return type lets callers write throw
    // sneakyThrow(e) to satisfy flow analysis.
    throw (T) thrown;
  }
}
