/*
 * Implements FlowModulesDao on a Room database: it inserts FlowModulesEntity rows, reads every row
 * for a config id, looks up one module id for a config id and a string, and deletes all rows. Each
 * SQL text and column name is produced at run time by a decryptString helper in the class that
 * needs it, and those helpers call methods found through CommonConfigBuilder.resolveClass and kept
 * in CommonConfigBuilder.methodCache. The public methods return lazy RxJava Completable or Maybe
 * values whose callables touch the database only when subscribed. The constructor must run first,
 * since it builds the insertion adapter and delete statement that those callables reach through
 * the outer instance.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.ImageFormat;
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

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.telrofen.welcome_sdk.CharDecodeState;
import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.LongDecodeState;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public final class FlowModulesDao_Impl implements FlowModulesDao {
  /**
   * Key bytes that decodeString adds to step from one output byte to the next; set by initKeys
   * from the static initializer.
   */
  private static byte[] keyBytes;
  private static int keyOffset;
  /**
   * Counters used only by this class's decryptString; every update keeps them in 0 to 127, and
   * being static they are shared by all instances and calls rather than held per object.
   */
  private static int stateCounterA;
  private static int stateCounterB;
  /**
   * Updated modulo 128 by setFlowModulesImpl, emptyClassList, getFlowModulesByConfigId,
   * getModuleIdByConfigId and deleteAll; their parity decides branches in those methods.
   */
  private static int spoofCounter;
  private static int maskCounter;
  /**
   * Character table that decryptString remaps entry by entry before its pair lookups; the
   * remapping is skipped when the table is null.
   */
  private static char[] cameraChars;
  /**
   * Mapped through the same cached call as the table entries; the char it yields serves as the
   * table width when a row and column become an index.
   */
  private static char configChar;

  /**
   * Called from the static initializer ahead of the counter setup, so keyBytes is set before
   * decodeString can run.
   */
  static void initKeys() {
    keyBytes = new byte[] {};
    keyOffset = 192;
  }

  // Decodes a protected string literal into out[0].
  private static void decryptString(int length, String str, byte shift, Object[] out) {
    // The decoded string goes into out[0], so callers pass a one-element array and read it back;
    // length, not the input's size, fixes how many chars are produced, and any failure leaves
    // through sneakyThrow with no throws clause.
    try {
      char[] chars = str != null ? str.toCharArray() : null;
      CharDecodeState state = new CharDecodeState();
      char[] table = cameraChars;
      Throwable error;
      decode: {
        // Each table char is passed as an int to the method cached under 136519697 and replaced by
        // the Character it returns; only the local reference moves to the copy, so cameraChars
        // itself keeps its contents.
        if (table != null) {
          int tableLength = table.length;
          char[] decodedTable = new char[tableLength];
          for (int i = 0; i < tableLength; i++) {
            char c = table[i];
            char decoded;
            try {
              Object[] args = {(int) c};
              Map methodCache = CommonConfigBuilder.methodCache;
              // The method is resolved once and stored in the shared cache, so later calls skip
              // class resolution and getMethod.
              Object method = methodCache.get(136519697);
              if (method == null) {
                int classId = 47 - TextUtils.indexOf("", "");
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                Class holder = (Class) CommonConfigBuilder.resolveClass(classId,
                    (char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                    2718 - Color.green(0));
                byte b1 = (byte) 0;
                byte b2 = (byte) b1;
                method = holder.getMethod(decodeString(b1, b2, (byte) b2), int.class);
                methodCache.put(136519697, method);
              }
              decoded = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              error = e;
              break decode;
            }
            decodedTable[i] = decoded;
          }
          table = decodedTable;
        }
        // The same cache key, 136519697, maps configChar to the table width, so whichever lookup
        // runs first resolves the method for both.
        char c = configChar;
        char width;
        try {
          Object[] args = {(int) c};
          Map methodCache = CommonConfigBuilder.methodCache;
          Object method = methodCache.get(136519697);
          if (method == null) {
            Class holder = (Class) CommonConfigBuilder.resolveClass(46 - TextUtils.indexOf("", '0'),
                (char) (ViewConfiguration.getJumpTapTimeout() >> 16),
                Gravity.getAbsoluteGravity(0, 0) + 2718);
            byte b1 = (byte) 0;
            byte b2 = (byte) b1;
            method = holder.getMethod(decodeString(b1, b2, (byte) b2), int.class);
            methodCache.put(136519697, method);
          }
          width = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          error = e;
          break decode;
        }
        char[] result = new char[length];
        int pairEnd;
        // With an odd length the last char stands alone and is only lowered by shift; for length
        // 7, pairEnd is 6, result[6] comes from chars[6] minus shift, and pairs (0,1), (2,3) and
        // (4,5) follow.
        if (length % 2 != 0) {
          pairEnd = length - 1;
          result[pairEnd] = (char) (chars[pairEnd] - shift);
        } else {
          pairEnd = length;
        }
        // Pairs are handled only when at least two chars remain; next is taken from state.index
        // plus two, so the loop position lives in state rather than in a local.
        if (pairEnd > 1) {
          stateCounterB = (stateCounterA + 99) % 128;
          int next = 0;
          while (true) {
            // state carries the position and the two chars of the pair into the reflective calls,
            // which receive it in several argument slots.
            state.index = next;
            int index = state.index;
            if (index >= pairEnd) {
              break;
            }
            int counter = stateCounterB;
            stateCounterA = (counter + 9) % 128;
            char first = chars[index];
            state.first = first;
            char second = chars[index + 1];
            state.second = second;
            // A pair of equal chars skips the table and is adjusted by shift alone; the counter's
            // parity picks bit shifts or subtraction.
            if (first == second) {
              counter++;
              stateCounterA = counter % 128;
              if (counter % 2 != 0) {
                result[index] = (char) (first >> shift);
                result[index] = (char) (second << shift);
              } else {
                result[index] = (char) (first - shift);
                index++;
                result[index] = (char) (second - shift);
              }
            } else {
              Map methodCache;
              int column;
              try {
                // The 13 arguments follow the parameter list built below: two Object slots then an
                // int, four times over, then a final Object, with state in every Object slot and
                // width in every int slot.
                Object[] args = new Object[13];
                args[12] = state;
                args[11] = (int) width;
                args[10] = state;
                args[9] = state;
                args[8] = (int) width;
                args[7] = state;
                args[6] = state;
                args[5] = (int) width;
                args[4] = state;
                args[3] = state;
                args[2] = (int) width;
                args[1] = state;
                args[0] = state;
                methodCache = CommonConfigBuilder.methodCache;
                Object method = methodCache.get(-249127856);
                if (method == null) {
                  Class holder = (Class) CommonConfigBuilder.resolveClass(ImageFormat.getBitsPerPixel(0) + 51,
                      (char) TextUtils.getCapsMode("", 0, 0),
                      3217 - ExpandableListView.getPackedPositionGroup(0L));
                  byte b1 = (byte) 0;
                  byte b2 = (byte) (b1 + 1);
                  String name = decodeString(b1, b2, (byte) (b2 - 1));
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
                  method = holder.getMethod(name, types);
                  methodCache.put(-249127856, method);
                }
                // Its int result is compared with state.secondColumn to choose which of the three
                // table cases applies.
                column = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                error = e;
                break decode;
              }
              // This method assigns the row and column fields of state itself only in the same-row
              // case below, so the values read here come from the reflective call just made.
              int secondColumn = state.secondColumn;
              // Matching columns: a second cached call, key 348145677, yields an index used
              // directly into the table for the first char, while the second char is read at
              // secondRow * width + secondColumn, for example 2 * 5 + 3 = 13 with width 5.
              if (column == secondColumn) {
                stateCounterB = (stateCounterA + 85) % 128;
                int row;
                try {
                  Object[] args = new Object[11];
                  args[10] = state;
                  args[9] = (int) width;
                  args[8] = state;
                  args[7] = (int) width;
                  args[6] = (int) width;
                  args[5] = state;
                  args[4] = state;
                  args[3] = (int) width;
                  args[2] = (int) width;
                  args[1] = state;
                  args[0] = state;
                  Object method = methodCache.get(348145677);
                  if (method == null) {
                    int classId = 74 - (ViewConfiguration.getPressedStateDuration() >> 16);
                    char classKey = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                    Class holder = (Class) CommonConfigBuilder.resolveClass(classId, classKey,
                        (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 144);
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
                    method = holder.getMethod("", types);
                    methodCache.put(348145677, method);
                  }
                  row = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  error = e;
                  break decode;
                }
                int secondIndex = state.secondRow * width + state.secondColumn;
                int position = state.index;
                result[position] = table[row];
                result[position + 1] = table[secondIndex];
              } else {
                int firstRow = state.firstRow;
                int secondRow = state.secondRow;
                // Same row: both columns move one place left with wraparound; adding width - 1
                // before the modulo keeps the result non-negative, so with width 5 column 0
                // becomes (0 + 4) % 5 = 4 and column 3 becomes 2, and the shifted columns are
                // written back into state.
                if (firstRow == secondRow) {
                  stateCounterB = (stateCounterA + 13) % 128;
                  int firstColumn = state.firstColumn = (state.firstColumn + width - 1) % width;
                  int shiftedSecondColumn = state.secondColumn = (secondColumn + width - 1) % width;
                  int position = state.index;
                  result[position] = table[firstRow * width + firstColumn];
                  result[position + 1] = table[secondRow * width + shiftedSecondColumn];
                } else {
                  // Different rows and columns: each char keeps its own row and takes the other's
                  // column, so with width 5 the pair at (row 1, column 0) and (row 3, column 4)
                  // gives table[9] and table[15].
                  int secondIndex = secondRow * width + state.firstColumn;
                  int position = state.index;
                  result[position] = table[firstRow * width + secondColumn];
                  result[position + 1] = table[secondIndex];
                }
              }
            }
            next = state.index + 2;
          }
        }
        // As the final step every output char, including a lone odd tail, is XORed with 0x359a.
        stateCounterA = (stateCounterB + 23) % 128;
        for (int i = 0; i < length; i++) {
          result[i] ^= 0x359a;
        }
        out[0] = new String(result);
        return;
      }
      // Reached only through a labelled break; the cause of an InvocationTargetException is
      // rethrown in preference to the wrapper so callers see the original failure.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable undeclared) {
      // sneakyThrow lets checked throwables, including the rethrown cause, escape a method that
      // declares none.
      throw sneakyThrow(undeclared);
    }
  }

  static {
    // initKeys runs before the counters and table are set, so every static used by the decoders is
    // ready once the class is initialized.
    initKeys();
    stateCounterA = 0;
    stateCounterB = 1;
    spoofCounter = 0;
    maskCounter = 1;
    cameraChars = new char[]{};
    configChar = '\u599d';
  }

  /**
   * Builds count * 2 + 1 bytes: the first is 104 - base * 2 and each next one adds
   * keyBytes[keyIndex], starting at offset * 4 + 4; with count 1 it writes three bytes and reads
   * two key bytes. new String(bytes, 0) makes each byte a char with a zero high byte, so every
   * char lies in 0 to 255.
   */
  private static String decodeString(short offset, short base, byte count) {
    byte[] keys = keyBytes;
    int keyIndex = offset * 4 + 4;
    int value = 104 - base * 2;
    int last = count * 2;
    byte[] bytes = new byte[last + 1];
    int i = -1;
    if (keys == null) {
      value = keyIndex + value;
      keyIndex++;
    }
    while (true) {
      i++;
      bytes[i] = (byte) value;
      // The end check comes before the key read, so the last byte written consumes no key byte.
      if (i == last) {
        return new String(bytes, 0);
      }
      value += keys[keyIndex];
      keyIndex++;
    }
  }

  /**
   * The three int parameters are not read; the call reduces to setFlowModulesImpl(args), with
   * args[0] the DAO and args[1] the entity as setFlowModules packs them.
   */
  public static Object invokeSetFlowModules(Object[] args, int key, int negatedKey, int hash) {
    return setFlowModulesImpl(args);
  }

  private static Object setFlowModulesImpl(Object[] args) {
    FlowModulesDao_Impl dao = (FlowModulesDao_Impl) args[0];
    FlowModulesEntity entity = (FlowModulesEntity) args[1];
    // Nothing touches the database until the Completable is subscribed; each subscription runs
    // call again and inserts the entity once more.
    Completable completable = Completable.fromCallable(new Callable<Void>() {
      private static int counterA;
      private static int counterB = 1;

      // The insert runs inside a transaction; if insertionAdapter.insert throws,
      // setTransactionSuccessful is skipped and endTransaction in the finally block rolls the
      // write back.
      private Void insert() throws Exception {
        // counterA and counterB only feed each other here and do not change which database steps
        // run.
        counterB = (counterA + 51) % 128;
        dao.database.beginTransaction();
        try {
          dao.insertionAdapter.insert(entity);
          dao.database.setTransactionSuccessful();
        } finally {
          dao.database.endTransaction();
        }
        counterA = (counterB + 89) % 128;
        // Completable.fromCallable ignores the returned value, so null is enough to signal
        // completion.
        return null;
      }

      @Override
      public Void call() throws Exception {
        counterA = (counterB + 91) % 128;
        Void result = insert();
        counterA = (counterB + 33) % 128;
        return result;
      }
    });
    int i = maskCounter + 65;
    spoofCounter = i % 128;
    if (i % 2 != 0) {
      int trap = 16 / 0;
    }
    return completable;
  }

  /**
   * Returns the shared immutable Collections.emptyList(), so callers cannot add to it.
   */
  public static List<Class<?>> emptyClassList() {
    spoofCounter = (maskCounter + 35) % 128;
    List<Class<?>> emptyList = Collections.emptyList();
    int i = spoofCounter + 77;
    maskCounter = i % 128;
    if (i % 2 == 0) {
      throw null;
    }
    return emptyList;
  }

  /**
   * The cast to the type variable T is unchecked, so a checked Throwable is thrown without a
   * throws clause; the declared RuntimeException return lets callers write throw sneakyThrow(...)
   * so the compiler sees the path end.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Also used by the anonymous callables, which reach it through FlowModulesDao_Impl.this for
   * transactions and queries.
   */
  final RoomDatabase database;
  /**
   * Compiles the insert statement from its own createQuery and binds one entity per insert through
   * bind.
   */
  final EntityInsertionAdapter<FlowModulesEntity> insertionAdapter;
  /**
   * Reusable delete statement; deleteAll acquires it for each run and releases it afterwards so it
   * can be handed out again.
   */
  final SharedSQLiteStatement deleteAllStatement;

  /**
   * Every field is final and set here, so the adapter, the delete statement and the callables all
   * work on the same RoomDatabase for the life of the DAO.
   */
  public FlowModulesDao_Impl(RoomDatabase roomDatabase) {
    super();
    this.database = roomDatabase;
    this.insertionAdapter = new EntityInsertionAdapter<FlowModulesEntity>(roomDatabase) {
      // Static fields of the anonymous adapter class, shared by the adapters of every DAO
      // instance; key0 to key3 feed the round computations in its decryptString.
      private static byte[] keyBytes;
      private static int keyOffset;
      private static int stateCounterA;
      private static int stateCounterB;
      private static int counterA;
      private static int counterB;
      private static char key0;
      private static char key1;
      private static char key2;
      private static char key3;

      static {
        initKeys();
        stateCounterA = 0;
        stateCounterB = 1;
        counterA = 0;
        counterB = 1;
        key0 = '\ud063';
        key1 = '\u9e34';
        key2 = '\u2bd9';
        key3 = '\ufe12';
      }

      // Binds five parameters by position, 1 to 5, in the order the insert SQL from createQuery
      // expects; only position 3 can become SQL NULL, chosen when getTypeName() returns null.
      private static void bindEntity(SupportSQLiteStatement statement, FlowModulesEntity entity) {
        counterB = (counterA + 5) % 128;
        statement.bindLong(1, entity.getEntityId());
        statement.bindLong(2, entity.getFlowConfig());
        if (entity.getTypeName() == null) {
          counterB = (counterA + 55) % 128;
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTypeName());
        }
        statement.bindLong(4, entity.getModuleIdValue());
        statement.bindLong(5, entity.getIndex());
      }

      // Decodes a protected string literal into out[0].
      private static void decryptString(String str, int length, Object[] out) {
        // Works on two chars at a time and reads chars[index + 1], so the input is expected to
        // have even length; the result matches chars.length and the final String keeps only the
        // first length chars.
        char[] chars = str != null ? str.toCharArray() : null;
        DecodeState state = new DecodeState();
        char[] result = new char[chars.length];
        state.index = 0;
        char[] block = new char[2];
        // Each pass of this loop decodes one block; it moves on only through the call cached under
        // 2107310261, since this method sets state.index nowhere but its initial 0.
        blocks: while (true) {
          int index = state.index;
          if (index >= chars.length) {
            break;
          }
          stateCounterA = (stateCounterB + 113) % 128;
          block[0] = chars[index];
          index++;
          block[1] = chars[index];
          // Each block runs 16 rounds with sum starting at 58224 and dropping by 40503 per round,
          // so the second round uses 17721; sum is declared inside the block loop, so every block
          // starts again at 58224.
          int sum = 58224;
          int round = 0;
          Throwable error;
          while (true) {
            if (round < 16) {
              char right = block[1];
              char left = block[0];
              // Java precedence makes this (left + sum) ^ ((left << 4) + k), where k is the low 16
              // bits of key2 XOR the long constant, because the casts to int and then char drop
              // the upper bits.
              int mixed = left + sum ^ (left << 4) + (char) (int) (key2 ^ 0x1fb2fb6080829335L);
              int shifted = left >>> 5;
              char roundKey = key3;
              Map methodCache;
              char value;
              try {
                // The cached method, key 450110991, takes the old block[1], the mixed value, left
                // >>> 5 and key3 as ints and returns the new block[1].
                Object[] args = new Object[4];
                args[3] = (int) roundKey;
                args[2] = shifted;
                args[1] = mixed;
                args[0] = (int) right;
                methodCache = CommonConfigBuilder.methodCache;
                Object method = methodCache.get(450110991);
                if (method == null) {
                  long uptimeMillis = SystemClock.uptimeMillis();
                  Class holder = (Class) CommonConfigBuilder.resolveClass(38
                      - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                      (char) (TextUtils.getOffsetBefore("", 0) + 26629),
                      3085 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                  byte b = (byte) 0;
                  byte b1 = (byte) b;
                  String name = decodeString(b, b1, (byte) (b1 + 1));
                  Class[] types = new Class[4];
                  Class<Integer> intType = int.class;
                  types[0] = intType;
                  types[1] = intType;
                  types[2] = intType;
                  types[3] = intType;
                  method = holder.getMethod(name, types);
                  methodCache.put(450110991, method);
                }
                value = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                error = e;
                break;
              }
              // The updated block[1] drives the block[0] step of the same round with key0 and
              // key1, so the two halves must be updated in this order.
              block[1] = value;
              char nextLeft = block[0];
              int nextMixed = value + sum ^ (value << 4) + (char) (int) (key0 ^ 0x1fb2fb6080829335L);
              int nextShifted = value >>> 5;
              char nextRoundKey = key1;
              char nextValue;
              try {
                Object[] args = new Object[4];
                args[3] = (int) nextRoundKey;
                args[2] = nextShifted;
                args[1] = nextMixed;
                args[0] = (int) nextLeft;
                // The first half-step has just stored the method under the same key, so this
                // resolution branch only runs if that entry is absent.
                Object method = methodCache.get(450110991);
                if (method == null) {
                  long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                  Class holder = (Class) CommonConfigBuilder.resolveClass(38
                      - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1),
                      (char) (TextUtils.lastIndexOf("", '0') + 26630),
                      (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 3085);
                  byte b = (byte) 0;
                  byte b1 = (byte) b;
                  String name = decodeString(b, b1, (byte) (b1 + 1));
                  Class[] types = new Class[4];
                  Class<Integer> intType = int.class;
                  types[0] = intType;
                  types[1] = intType;
                  types[2] = intType;
                  types[3] = intType;
                  method = holder.getMethod(name, types);
                  methodCache.put(450110991, method);
                }
                nextValue = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                error = e;
                break;
              }
              block[0] = nextValue;
              sum -= 40503;
              round++;
              continue;
            }
            // After 16 rounds the block is stored at state.index and state.index + 1, before the
            // call that advances state.
            int position = state.index;
            result[position] = block[0];
            result[position + 1] = block[1];
            try {
              Object[] args = new Object[2];
              args[1] = state;
              args[0] = state;
              Map methodCache = CommonConfigBuilder.methodCache;
              Object method = methodCache.get(2107310261);
              if (method == null) {
                int classId = 36 - TextUtils.indexOf("", '0', 0, 0);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                Class holder = (Class) CommonConfigBuilder.resolveClass(classId,
                    (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 26628),
                    3085 - View.MeasureSpec.getSize(0));
                byte b = (byte) 0;
                byte b1 = (byte) b;
                method = holder.getMethod(decodeString(b, b1, (byte) b1), Object.class, Object.class);
                methodCache.put(2107310261, method);
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              error = e;
              break;
            }
            stateCounterB = (stateCounterA + 97) % 128;
            continue blocks;
          }
          // Errors leave both loops by break with error set; the wrapped cause is preferred so the
          // original exception reaches the caller.
          Throwable cause = error.getCause();
          if (cause != null) {
            throw sneakyThrow(cause);
          }
          throw sneakyThrow(error);
        }
        // length must not exceed chars.length, or the String constructor throws; only the first
        // length decoded chars are kept.
        out[0] = new String(result, 0, length);
      }

      // Room calls this once per inserted entity with a compiled statement; the binding itself is
      // done by bindEntity.
      @Override
      public void bind(SupportSQLiteStatement statement, FlowModulesEntity entity) {
        counterB = (counterA + 101) % 128;
        bindEntity(statement, entity);
        int i = counterB + 27;
        counterA = i % 128;
        if (i % 2 != 0) {
          throw null;
        }
      }

      // Room asks for this text when it compiles the insert statement; intern() makes every call
      // return the same String instance for equal text.
      @Override
      public String createQuery() {
        counterB = (counterA + 41) % 128;
        int length = TextUtils.lastIndexOf("", '0', 0, 0) + 136;
        Object[] out = new Object[1];
        decryptString("", length, out);
        String query = ((String) out[0]).intern();
        int i = counterB + 39;
        counterA = i % 128;
        if (i % 2 != 0) {
          throw null;
        }
        return query;
      }

      // Writes offset * 4 + 1 bytes; the first is 114 - count * 6 and each later one adds a
      // keyBytes entry, read from index 4 - base * 4 onward because keyIndex is incremented before
      // each read, so offset 1 gives five bytes and four key reads.
      private static String decodeString(int offset, int base, byte count) {
        int size = offset * 4 + 1;
        byte[] keys = keyBytes;
        int keyIndex = 3 - base * 4;
        int value = 114 - count * 6;
        byte[] bytes = new byte[size];
        int i;
        if (keys == null) {
          i = 0;
          value = size + value;
        } else {
          i = 0;
        }
        while (true) {
          keyIndex++;
          bytes[i] = (byte) value;
          if (++i == size) {
            return new String(bytes, 0);
          }
          value += keys[keyIndex];
        }
      }

      static void initKeys() {
        keyBytes = new byte[]{};
        keyOffset = 123;
      }
    };
    // Shared statement for deleteAll; its SQL comes from createQuery, compiled when acquire needs
    // a new statement.
    this.deleteAllStatement = new SharedSQLiteStatement(roomDatabase) {
      private static byte[] keyBytes;
      private static int keyOffset;
      private static int stateCounterA;
      private static int stateCounterB;
      private static int counterA;
      private static int counterB;
      private static long seed;

      static {
        initKeys();
        stateCounterA = 0;
        stateCounterB = 1;
        counterA = 0;
        counterB = 1;
        seed = 5188963754403024713L;
      }

      // Decodes a protected string literal into out[0].
      private static void decryptString(String str, int key, Object[] out) {
        // The caller's key goes into state.key, which the cached calls read through the state
        // argument; this method never uses it directly.
        Object source;
        if (str != null) {
          stateCounterB = (stateCounterA + 59) % 128;
          source = str.toCharArray();
        } else {
          source = str;
        }
        char[] chars = (char[]) source;
        LongDecodeState state = new LongDecodeState();
        state.key = key;
        // Two passes: the first turns each char into a long, the second narrows each long to a
        // char; both advance only through the call cached under -693219838, since this method sets
        // state.index only to 0.
        int length = chars.length;
        long[] decoded = new long[length];
        state.index = 0;
        Throwable error;
        while (true) {
          int index = state.index;
          if (index >= chars.length) {
            char[] result = new char[length];
            state.index = 0;
            while (true) {
              int position = state.index;
              if (position >= chars.length) {
                out[0] = new String(result);
                return;
              }
              stateCounterA = (stateCounterB + 81) % 128;
              // The cast keeps only the low 16 bits of each long.
              result[position] = (char) (int) decoded[position];
              try {
                Object[] args = new Object[2];
                args[1] = state;
                args[0] = state;
                Map methodCache = CommonConfigBuilder.methodCache;
                Object method = methodCache.get(-693219838);
                if (method == null) {
                  long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                  Class holder = (Class) CommonConfigBuilder.resolveClass((actionKeyTimeout < 0L ? -1
                      : actionKeyTimeout == 0L ? 0 : 1) + 86, (char) View.resolveSize(0, 0),
                      TextUtils.lastIndexOf("", '0', 0) + 956);
                  byte b = (byte) -1;
                  byte b1 = (byte) (b + 1);
                  method = holder.getMethod(decodeString(b, b1, (byte) b1), Object.class, Object.class);
                  methodCache.put(-693219838, method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                error = e;
                break;
              }
              stateCounterA = (stateCounterB + 13) % 128;
            }
            break;
          }
          // The parity of stateCounterA + 25 picks one of two ways to combine seed with the long
          // returned for the char.
          int i1 = stateCounterA + 25;
          stateCounterB = i1 % 128;
          if (i1 % 2 == 0) {
            char c = chars[index];
            Map methodCache;
            long decodedValue;
            try {
              Object[] args = new Object[3];
              args[2] = state;
              args[1] = state;
              args[0] = (int) c;
              methodCache = CommonConfigBuilder.methodCache;
              Object method = methodCache.get(-889751658);
              if (method == null) {
                int classId = KeyEvent.getDeadChar(0, 0) + 71;
                char classKey = (char) Gravity.getAbsoluteGravity(0, 0);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                method = ((Class) CommonConfigBuilder.resolveClass(classId, classKey,
                    1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)))
                    .getMethod("", int.class, Object.class, Object.class);
                methodCache.put(-889751658, method);
              }
              decodedValue = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              error = e;
              break;
            }
            // seed / 8729366141699643986L divides a smaller positive long by a larger one, so it
            // is 0 and the OR leaves the returned value unchanged.
            decoded[index] = decodedValue | seed / 8729366141699643986L;
            try {
              Object[] args = new Object[2];
              args[1] = state;
              args[0] = state;
              Object method = methodCache.get(-693219838);
              if (method == null) {
                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                Class holder = (Class) CommonConfigBuilder.resolveClass((packedPosition < 0L ? -1
                    : packedPosition == 0L ? 0 : 1) + 87,
                    (char) ((actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1)
                    - 1), View.MeasureSpec.makeMeasureSpec(0, 0) + 955);
                byte b = (byte) -1;
                byte b1 = (byte) (b + 1);
                method = holder.getMethod(decodeString(b, b1, (byte) b1), Object.class, Object.class);
                methodCache.put(-693219838, method);
              }
              ((Method) method).invoke(null, args);
              continue;
            } catch (Throwable e) {
              error = e;
            }
          } else {
            char c = chars[index];
            Map methodCache;
            long decodedValue;
            try {
              Object[] args = new Object[3];
              args[2] = state;
              args[1] = state;
              args[0] = (int) c;
              methodCache = CommonConfigBuilder.methodCache;
              Object method = methodCache.get(-889751658);
              if (method == null) {
                int classId = TextUtils.lastIndexOf("", '0') + 72;
                float complexToFloat = TypedValue.complexToFloat(0);
                method = ((Class) CommonConfigBuilder.resolveClass(classId,
                    (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                    Color.blue(0))).getMethod("", int.class, Object.class, Object.class);
                methodCache.put(-889751658, method);
              }
              decodedValue = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              error = e;
              break;
            }
            // This branch XORs with seed ^ 0x7924f04176545a52L, so for the same returned long the
            // two branches generally store different values.
            decoded[index] = decodedValue ^ (seed ^ 0x7924f04176545a52L);
            try {
              Object[] args = new Object[2];
              args[1] = state;
              args[0] = state;
              Object method = methodCache.get(-693219838);
              if (method == null) {
                Class holder = (Class) CommonConfigBuilder.resolveClass(135 - AndroidCharacter.getMirror('0'),
                    (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16), 955 - Color.red(0));
                byte b = (byte) -1;
                byte b1 = (byte) (b + 1);
                method = holder.getMethod(decodeString(b, b1, (byte) b1), Object.class, Object.class);
                methodCache.put(-693219838, method);
              }
              ((Method) method).invoke(null, args);
              continue;
            } catch (Throwable e) {
              error = e;
            }
          }
          break;
        }
        // Any failed call exits the loops with error set; the cause of an
        // InvocationTargetException is rethrown when present.
        Throwable cause = error.getCause();
        if (cause != null) {
          throw sneakyThrow(cause);
        }
        throw sneakyThrow(error);
      }

      // Color.red(0) is 0, so the key passed to decryptString is 36307; intern() returns one
      // canonical instance of the resulting SQL text.
      @Override
      public String createQuery() {
        counterA = (counterB + 101) % 128;
        ExpandableListView.getPackedPositionChild(0L);
        int key = Color.red(0) + 36307;
        Object[] out = new Object[1];
        decryptString("", key, out);
        String query = ((String) out[0]).intern();
        counterB = (counterA + 21) % 128;
        return query;
      }

      // Writes 1 - base * 3 bytes, so base must be 0 or negative for a positive size; with base 0
      // it writes the single byte 105 - count * 2, plus offset + 4 when keyBytes is null, and
      // returns before any key read.
      private static String decodeString(byte offset, short base, int count) {
        int keyIndex = offset + 4;
        int value = 105 - count * 2;
        byte[] keys = keyBytes;
        int scaled = base * 3;
        byte[] bytes = new byte[1 - scaled];
        int last = 0 - scaled;
        int i = -1;
        if (keys == null) {
          value = keyIndex + value;
        }
        while (true) {
          keyIndex++;
          i++;
          bytes[i] = (byte) value;
          if (i == last) {
            return new String(bytes, 0);
          }
          value += keys[keyIndex];
        }
      }

      static void initKeys() {
        keyBytes = new byte[]{};
        keyOffset = 37;
      }
    };
  }

  /**
   * Packs the DAO and entity into an Object[] for invokeSetFlowModules; the int arguments,
   * identity hash included, are not read there, and the cast holds because setFlowModulesImpl
   * returns a Completable.
   */
  @Override
  public final Completable setFlowModules(FlowModulesEntity flowModulesEntity) {
    return (Completable) invokeSetFlowModules(new Object[]{this, flowModulesEntity}, -1107955088, 1107955088,
        System.identityHashCode(this));
  }

  @Override
  public final Maybe<List<FlowModulesEntity>> getFlowModulesByConfigId(long j) {
    ViewConfiguration.getWindowTouchSlop();
    TextUtils.indexOf("", "", 0);
    int length = 50 - TextUtils.indexOf("", '0', 0);
    byte shift = (byte) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 119);
    Object[] objArr = new Object[1];
    decryptString(length, "", shift, objArr);
    // acquire takes the SQL text and its argument count, 1 here, and the config id j is bound at
    // position 1.
    final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(((String) objArr[0]).intern(), 1);
    acquire.bindLong(1, j);
    // The callable holds the acquired RoomSQLiteQuery; because release happens in finalize rather
    // than after reading, every subscription reruns the same bound query until the callable is
    // collected.
    Maybe<List<FlowModulesEntity>> maybe = Maybe.fromCallable(new Callable<List<FlowModulesEntity>>() {
      private static byte[] keyBytes;
      private static int keyOffset;
      private static int stateCounterA;
      private static int stateCounterB;
      private static int counterA;
      private static int counterB;
      private static long seed;

      static {
        initKeys();
        stateCounterA = 0;
        stateCounterB = 1;
        counterA = 0;
        counterB = 1;
        seed = -7732025010755415940L;
      }

      // Rows are read inside one transaction; the cursor is closed in the inner finally before
      // endTransaction runs in the outer one.
      private List<FlowModulesEntity> loadFlowModules() throws Exception {
        FlowModulesDao_Impl.this.database.beginTransaction();
        try {
          Cursor cursor = DBUtil.query(FlowModulesDao_Impl.this.database, acquire, false, null);
          List<FlowModulesEntity> list;
          try {
            // Each of the five column names is decoded with its own key and resolved once before
            // the row loop; getColumnIndexOrThrow throws IllegalArgumentException if a name is
            // absent from the result.
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int idKey = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 54367;
            Object[] idName = new Object[1];
            decryptString("", idKey, idName);
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) idName[0]).intern());
            int configIdKey = (byte) KeyEvent.getModifierMetaStateMask() + 17882;
            Object[] configIdName = new Object[1];
            decryptString("", configIdKey, configIdName);
            int configIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) configIdName[0]).intern());
            int nameKey = 3556 - ExpandableListView.getPackedPositionChild(0L);
            Object[] nameName = new Object[1];
            decryptString("", nameKey, nameName);
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) nameName[0]).intern());
            float complexToFloat = TypedValue.complexToFloat(0);
            int timestampKey = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 3079;
            Object[] timestampName = new Object[1];
            decryptString("", timestampKey, timestampName);
            int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) timestampName[0]).intern());
            int orderKey = (ViewConfiguration.getTapTimeout() >> 16) + 59771;
            Object[] orderName = new Object[1];
            decryptString("", orderKey, orderName);
            int orderIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) orderName[0]).intern());
            // The list is sized to the row count up front; an empty result yields an empty list,
            // never null, so the Maybe emits it rather than completing empty.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
              long id = cursor.getLong(idIndex);
              long configId = cursor.getLong(configIdIndex);
              String name;
              // Only the third column is checked for NULL, which becomes a null name; the other
              // columns go straight to getLong or getInt.
              if (cursor.isNull(nameIndex)) {
                int counter = counterA;
                int i = counter + 25;
                counterB = i % 128;
                if (i % 2 == 0) {
                  throw null;
                }
                counter += 21;
                counterB = counter % 128;
                name = null;
              } else {
                name = cursor.getString(nameIndex);
              }
              long timestamp = cursor.getLong(timestampIndex);
              int order = cursor.getInt(orderIndex);
              // Constructor arguments follow the column order: the two leading longs, the name,
              // the long from the fourth column and the int from the fifth.
              list.add(new FlowModulesEntity(id, configId, name, timestamp, order));
              counterA = (counterB + 13) % 128;
            }
            // Marked successful only after every row is read; an exception skips this and
            // endTransaction then ends the transaction without a commit.
            FlowModulesDao_Impl.this.database.setTransactionSuccessful();
          } finally {
            cursor.close();
          }
          return list;
        } finally {
          FlowModulesDao_Impl.this.database.endTransaction();
        }
      }

      // Decodes a protected string literal into out[0].
      private static void decryptString(String str, int key, Object[] out) {
        // Same two-pass scheme as the delete statement's decryptString, but always XORing with
        // seed ^ 0x7924f04176545a52L; this class's seed differs, so the same returned long yields
        // a different stored value.
        Object source;
        if (str != null) {
          int i1 = stateCounterB + 67;
          stateCounterA = i1 % 128;
          if (i1 % 2 != 0) {
            source = str.toCharArray();
            int trap = 25 / 0;
          } else {
            source = str.toCharArray();
          }
        } else {
          source = str;
        }
        char[] chars = (char[]) source;
        LongDecodeState state = new LongDecodeState();
        state.key = key;
        int length = chars.length;
        long[] decoded = new long[length];
        state.index = 0;
        Throwable error;
        while (true) {
          int index = state.index;
          if (index < chars.length) {
            char c = chars[index];
            Map methodCache;
            long decodedValue;
            try {
              Object[] args = new Object[3];
              args[2] = state;
              args[1] = state;
              args[0] = (int) c;
              methodCache = CommonConfigBuilder.methodCache;
              Object method = methodCache.get(-889751658);
              if (method == null) {
                method = ((Class) CommonConfigBuilder.resolveClass(TextUtils.indexOf("", "") + 71,
                    (char) (-1 - TextUtils.indexOf("", '0')), View.getDefaultSize(0, 0)))
                    .getMethod("", int.class, Object.class, Object.class);
                methodCache.put(-889751658, method);
              }
              decodedValue = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              error = e;
              break;
            }
            decoded[index] = decodedValue ^ (seed ^ 0x7924f04176545a52L);
            try {
              Object[] args = new Object[2];
              args[1] = state;
              args[0] = state;
              Object method = methodCache.get(-693219838);
              if (method == null) {
                Class holder = (Class) CommonConfigBuilder.resolveClass((KeyEvent.getMaxKeyCode() >> 16) + 87,
                    (char) TextUtils.indexOf("", "", 0), 954 - TextUtils.indexOf("", '0', 0, 0));
                byte b = (byte) 0;
                byte b1 = (byte) b;
                method = holder.getMethod(decodeString(b, b1, (byte) b1), Object.class, Object.class);
                methodCache.put(-693219838, method);
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              error = e;
              break;
            }
            stateCounterA = (stateCounterB + 91) % 128;
            continue;
          }
          // The second pass narrows each long to its low 16 bits; as in the first pass, only the
          // call cached under -693219838 can move state.index.
          char[] result = new char[length];
          state.index = 0;
          while (true) {
            int position = state.index;
            if (position >= chars.length) {
              out[0] = new String(result);
              return;
            }
            result[position] = (char) (int) decoded[position];
            try {
              Object[] args = new Object[2];
              args[1] = state;
              args[0] = state;
              Map methodCache = CommonConfigBuilder.methodCache;
              Object method = methodCache.get(-693219838);
              if (method == null) {
                Class holder = (Class) CommonConfigBuilder.resolveClass(MotionEvent.axisFromString("") + 88,
                    (char) TextUtils.getCapsMode("", 0, 0),
                    (ViewConfiguration.getScrollBarSize() >> 8) + 955);
                byte b = (byte) 0;
                byte b1 = (byte) b;
                method = holder.getMethod(decodeString(b, b1, (byte) b1), Object.class, Object.class);
                methodCache.put(-693219838, method);
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              error = e;
              break;
            }
          }
          break;
        }
        Throwable cause = error.getCause();
        if (cause != null) {
          throw sneakyThrow(cause);
        }
        throw sneakyThrow(error);
      }

      // Returns the list built by loadFlowModules, which RxJava delivers as the Maybe's success
      // value.
      @Override
      public List<FlowModulesEntity> call() throws Exception {
        int i = counterB + 13;
        counterA = i % 128;
        if (i % 2 != 0) {
          loadFlowModules();
          throw null;
        }
        return loadFlowModules();
      }

      // Hands the RoomSQLiteQuery back to Room's shared pool once the garbage collector finalizes
      // this callable; until then the query and its bound config id stay with it.
      @Override
      protected void finalize() {
        int i = counterA + 103;
        counterB = i % 128;
        if (i % 2 == 0) {
          acquire.release();
          throw null;
        }
        acquire.release();
      }

      // Writes count * 4 + 1 bytes starting from base * 2 + 105, adding a keyBytes entry for each
      // later byte, read from index 4 - offset * 3 onward; count 0 writes one byte and reads no
      // key, and when keyBytes is null the start value becomes keyIndex + size instead.
      private static String decodeString(byte offset, short base, int count) {
        int value = base * 2 + 105;
        int keyIndex = 3 - offset * 3;
        int size = count * 4 + 1;
        byte[] keys = keyBytes;
        byte[] bytes = new byte[size];
        int i;
        if (keys == null) {
          i = 0;
          value = keyIndex + size;
        } else {
          i = 0;
        }
        while (true) {
          int next = i + 1;
          bytes[i] = (byte) value;
          keyIndex++;
          if (next == size) {
            return new String(bytes, 0);
          }
          byte step = keys[keyIndex];
          i = next;
          value = step + value;
        }
      }

      static void initKeys() {
        keyBytes = new byte[]{};
        keyOffset = 37;
      }
    });
    int i1 = maskCounter + 65;
    spoofCounter = i1 % 128;
    if (i1 % 2 != 0) {
      throw null;
    }
    return maybe;
  }

  @Override
  public final Maybe<Long> getModuleIdByConfigId(long j, String str) {
    ExpandableListView.getPackedPositionGroup(0L);
    ViewConfiguration.getWindowTouchSlop();
    int length = KeyEvent.normalizeMetaState(0) + 84;
    byte shift = (byte) (ExpandableListView.getPackedPositionGroup(0L) + 73);
    Object[] objArr = new Object[1];
    decryptString(length, "", shift, objArr);
    // The SQL is compiled with two argument slots: the config id j at position 1 and the string at
    // position 2.
    final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(((String) objArr[0]).intern(), 2);
    acquire.bindLong(1, j);
    if (str == null) {
      int i1 = spoofCounter + 97;
      maskCounter = i1 % 128;
      if (i1 % 2 == 0) {
        acquire.bindNull(4);
      } else {
        acquire.bindNull(2);
      }
    } else {
      acquire.bindString(2, str);
      maskCounter = (spoofCounter + 13) % 128;
    }
    // Unlike the list query, this callable opens no transaction and reads a single value.
    return Maybe.fromCallable(new Callable<Long>() {
      private static int counterA;
      private static int counterB = 1;

      // Only the first column of the first row is read; with no rows, or a NULL there, moduleId
      // stays null and Maybe.fromCallable completes empty instead of emitting.
      private Long loadModuleId() throws Exception {
        int i2 = counterA + 79;
        counterB = i2 % 128;
        Long moduleId = null;
        Cursor cursor;
        if (i2 % 2 == 0) {
          cursor = DBUtil.query(FlowModulesDao_Impl.this.database, acquire, true, null);
        } else {
          cursor = DBUtil.query(FlowModulesDao_Impl.this.database, acquire, false, null);
        }
        try {
          if (cursor.moveToFirst() && !cursor.isNull(0)) {
            int i3 = counterA + 17;
            counterB = i3 % 128;
            moduleId = i3 % 2 == 0 ? cursor.getLong(0) : cursor.getLong(0);
          }
        } finally {
          // Closed in finally so the cursor is released even if reading the value throws.
          cursor.close();
        }
        return moduleId;
      }

      @Override
      public Long call() throws Exception {
        counterB = (counterA + 9) % 128;
        Long moduleId = loadModuleId();
        counterA = (counterB + 109) % 128;
        return moduleId;
      }

      @Override
      protected void finalize() {
        // Releases the query to Room's pool when the callable is collected, so repeated
        // subscriptions reuse the same bound query until then.
        counterB = (counterA + 117) % 128;
        acquire.release();
        int i2 = counterB + 23;
        counterA = i2 % 128;
        if (i2 % 2 != 0) {
          int trap = 54 / 0;
        }
      }
    });
  }

  @Override
  public final Completable deleteAll() {
    // The returned Completable does nothing until subscribed, and each subscription runs the
    // delete again.
    Completable completable = Completable.fromCallable(new Callable<Void>() {
      private static int counterA;
      private static int counterB = 1;

      private Void delete() throws Exception {
        counterA = (counterB + 77) % 128;
        // The shared statement is taken before the transaction begins and returned in the same
        // finally block after endTransaction, so it goes back to the pool whether or not the
        // delete succeeds.
        SupportSQLiteStatement statement = FlowModulesDao_Impl.this.deleteAllStatement.acquire();
        FlowModulesDao_Impl.this.database.beginTransaction();
        try {
          // executeUpdateDelete returns the number of rows removed, which is discarded;
          // setTransactionSuccessful is reached only if it does not throw.
          statement.executeUpdateDelete();
          FlowModulesDao_Impl.this.database.setTransactionSuccessful();
        } finally {
          FlowModulesDao_Impl.this.database.endTransaction();
          FlowModulesDao_Impl.this.deleteAllStatement.release(statement);
        }
        int i1 = counterA + 27;
        counterB = i1 % 128;
        if (i1 % 2 == 0) {
          throw null;
        }
        return null;
      }

      @Override
      public Void call() throws Exception {
        counterA = (counterB + 41) % 128;
        Void result = delete();
        counterB = (counterA + 37) % 128;
        return result;
      }
    });
    int i = maskCounter + 35;
    spoofCounter = i % 128;
    if (i % 2 != 0) {
      throw null;
    }
    return completable;
  }
}
