/*
 * Implements the DocumentScanDao contract with Room, storing and reading DocumentScanEntity rows
 * that hold an id, a video path, a document type, a page id, a sent flag and a permission flag.
 * Reads go through DBUtil.query and a cursor, and writes go through the two Room adapters built in
 * the constructor. Every call is deferred inside an RxJava Single, Maybe or Completable, so the
 * database work happens only on subscription. SQL text, column names and document-type names are
 * rebuilt at call time by char-decoding routines whose inner steps call methods that
 * CommonConfigBuilder loads and caches in its methodCache map by integer key. Static counters in
 * the outer class and in each anonymous class are rewritten as (other + k) % 128, their parity
 * picks between branches, and they are shared by every thread using the DAO.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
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
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.PairCipherState;
import com.telrofen.welcome_sdk.ReverseCipherState;
import com.telrofen.welcome_sdk.ShiftCipherState;
import com.telrofen.welcome_sdk.StreamCipherState;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanEntity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Raw Room adapter and Callable types are used throughout, which is why unchecked warnings are
 * silenced. Deprecation covers the hibyte String constructor used by every methodName and the
 * finalize overrides.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DocumentScanDao_Impl implements DocumentScanDao {
  // Byte deltas read by methodName when it builds a name one char at a time. Assigned only in
  // initNames, which the static block runs before any other static setup.
  private static byte[] nameBytes;
  private static int nameSeed;
  // Rolling counters that steer the branch choices below.
  private static int decodeStep;
  // Paired with decodeStep. The decoding routines read one of the pair to write the other, always
  // reduced modulo 128, and the low bit of the sum picks a branch.
  private static int decodeState;
  // callStep and callState form the same kind of pair for the DAO entry points and the type
  // converters. The static block starts them at 0 and 1.
  private static int callStep;
  private static int callState;
  // Substitution grid for decodePair. Each entry is passed through the method cached under key
  // 136519697 before use, and the resulting copy is read as rows whose width comes from pairKey.
  private static char[] pairTable;
  // Mapped through the same cached method as the grid entries. The char it yields is the grid
  // width used in every row * width + column index that decodePair computes.
  private static char pairKey;
  // The three streamKey values are each XORed with one 64-bit constant and folded into every
  // output char of decodeStream. The int and char values are narrowed by casts after the XOR, so
  // only their low 32 and 16 bits contribute.
  private static long streamKeyLong;
  private static int streamKeyInt;
  private static char streamKeyChar;
  // Package-visible so that the anonymous callables and createInsertSingle can open transactions
  // and run queries on the same database.
  final RoomDatabase database;
  // Binds six entity values and runs the decoded insert statement. Within this class it is used
  // only by the callable built in createInsertSingle.
  final EntityInsertionAdapter insertionAdapter;
  // Binds six entity values plus the id again at index 7. Its handle method is called only from
  // the callable built in update.
  final EntityDeletionOrUpdateAdapter updateAdapter;

  static {
    // initNames runs first, so nameBytes is in place before any decoding routine can build a
    // method name from it.
    initNames();
    decodeStep = 0;
    decodeState = 1;
    callStep = 0;
    callState = 1;
    pairTable = new char[]{};
    pairKey = '\u599c';
    streamKeyLong = -6347918340708178871L;
    streamKeyInt = -555293623;
    streamKeyChar = '\ud29e';
  }

  // Keeps the database and builds both adapters against it. Room's adapters call createQuery when
  // they compile their statement, so no SQL is decoded in this constructor.
  public DocumentScanDao_Impl(RoomDatabase database) {
    this.database = database;
    // Anonymous adapter with its own static counters, tables and helpers. These fields shadow the
    // outer fields of the same names, so inside this class the counters move independently of the
    // outer ones.
    this.insertionAdapter = new EntityInsertionAdapter(database) {
      private static byte[] nameBytes;
      private static int nameSeed;
      private static int decodeStep;
      private static int decodeState;
      private static int callStep;
      private static int callState;
      private static char[] table;
      private static char tableKey;

      static {
        // Calls this anonymous class's own initNames, which fills its shadowing nameBytes rather
        // than the outer one.
        initNames();
        decodeStep = 0;
        decodeState = 1;
        callStep = 0;
        callState = 1;
        table = new char[]{};
        tableKey = '\u599c';
      }

      // Decodes the insert statement with a pair substitution over the table.
      private static void decodeInsertSql(int i, String s, byte b, Object[] os) {
        // Arguments: i is the output length, s the encoded chars, b an offset subtracted from some
        // chars, and os a one-slot array that receives the result. Any failure in a reflective
        // step is unwrapped to its cause and rethrown unchecked.
        try {
          char[] cs = (char[]) (s != null ? s.toCharArray() : s);
          // A fresh state object per call, so two decodes running at once never share the pair
          // position or the row and column scratch fields.
          PairCipherState state = new PairCipherState();
          char[] grid = table;
          Throwable e;
          l1: {
            // Each grid entry is mapped through the cached method into a new array. The static
            // table is never modified, so every call starts from the same grid.
            if (grid != null) {
              int length = grid.length;
              char[] cs1 = new char[length];
              for (int i1 = 0; i1 < length; i1++) {
                char c = grid[i1];
                char charValue;
                try {
                  Object[] os1 = {(int) c};
                  Map cache = CommonConfigBuilder.methodCache;
                  // The reflective lookup happens once. The Method is stored in
                  // CommonConfigBuilder.methodCache under a fixed integer key and reused on every
                  // later call, from any decoder that uses the same key.
                  Object o = cache.get(136519697);
                  if (o == null) {
                    // The three loadClass arguments are constants adjusted by Android calls on
                    // fixed inputs. A term shifted right by 16 adds zero whenever the returned
                    // value is below 65536.
                    Class c1 = (Class) CommonConfigBuilder.loadClass((ViewConfiguration.getFadingEdgeLength()
                        >> 16) + 47, (char) KeyEvent.keyCodeFromString(""),
                        2718 - TextUtils.getCapsMode("", 0, 0));
                    byte b1 = (byte) 0;
                    byte b2 = (byte) b1;
                    o = c1.getMethod(methodName(b1, b2, (byte) b2), int.class);
                    cache.put(136519697, o);
                  }
                  // invoke with a null receiver means the looked-up method is static. Its
                  // Character result is unboxed and stored at the same index in the grid copy.
                  charValue = (Character) ((Method) o).invoke(null, os1);
                } catch (Throwable t) {
                  // The failure is saved and the labelled block is left, landing at the
                  // cause-unwrapping code that follows it.
                  e = t;
                  break l1;
                }
                cs1[i1] = charValue;
              }
              grid = cs1;
            }
            // The key goes through the same cached method. The char it returns is the grid width
            // for every row * width + column lookup below, so it must match the grid's row length.
            char c = tableKey;
            char charValue;
            try {
              Object[] os1 = {(int) c};
              Map cache = CommonConfigBuilder.methodCache;
              Object o = cache.get(136519697);
              if (o == null) {
                Class c1 = (Class) CommonConfigBuilder.loadClass((ViewConfiguration.getMaximumDrawingCacheSize()
                    >> 24) + 47, (char) (ViewConfiguration.getScrollBarSize() >> 8),
                    2718 - View.MeasureSpec.getMode(0));
                byte b1 = (byte) 0;
                byte b2 = (byte) b1;
                o = c1.getMethod(methodName(b1, b2, (byte) b2), int.class);
                cache.put(136519697, o);
              }
              charValue = (Character) ((Method) o).invoke(null, os1);
            } catch (Throwable t) {
              e = t;
              break l1;
            }
            // Output buffer of the requested length. The closing XOR loop covers all i slots,
            // whether or not the pair loop wrote them.
            char[] cs1 = new char[i];
            int i1;
            // An odd length leaves one char that cannot form a pair. On the i - 1 branch it is
            // decoded alone as cs[i - 1] - b, and the pair loop stops before it. For i = 7, index
            // 6 is handled here and pairs cover indices 0 to 5.
            if (i % 2 != 0) {
              int i2 = decodeStep + 121;
              decodeState = i2 % 128;
              if (i2 % 2 == 0) {
                i1 = i + 4;
                cs1[i1] = (char) (cs[i1] << b);
              } else {
                i1 = i - 1;
                cs1[i1] = (char) (cs[i1] - b);
              }
            } else {
              i1 = i;
            }
            // Lengths 0 and 1 skip the pair loop entirely, leaving only the XOR pass.
            if (i1 > 1) {
              state.position = 0;
              while (true) {
                // state.position is the loop cursor. It advances by two at the bottom of each
                // iteration, one pair at a time.
                int position = state.position;
                if (position >= i1) {
                  break;
                }
                int i2 = decodeStep + 83;
                decodeState = i2 % 128;
                if (i2 % 2 == 0
                    ? (state.firstChar = cs[position])
                    == (state.secondChar = cs[position])
                    : (state.firstChar = cs[position])
                    == (state.secondChar = cs[position + 1])) {
                  // An identical pair needs no grid lookup: both chars are simply lowered by b.
                  cs1[position] = (char) (state.firstChar - b);
                  position++;
                  cs1[position] = (char) (state.secondChar - b);
                } else {
                  Map cache;
                  int intValue;
                  try {
                    // The 13-slot argument array repeats the shared state and the width. The
                    // callee's int result is compared with state.secondColumn, and the code after
                    // the call reads the row and column fields of state to pick one of three
                    // cases.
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
                    cache = CommonConfigBuilder.methodCache;
                    Object o = cache.get(-249127856);
                    if (o == null) {
                      Class c1 = (Class) CommonConfigBuilder.loadClass(ExpandableListView.getPackedPositionChild(0L)
                          + 51, (char) Color.green(0),
                          3217 - (ViewConfiguration.getPressedStateDuration() >> 16));
                      byte b1 = (byte) 0;
                      byte b2 = (byte) b1;
                      String s1 = methodName(b1, b2, (byte) (b2 + 1));
                      Class[] cs2 = new Class[13];
                      cs2[0] = Object.class;
                      cs2[1] = Object.class;
                      Class<Integer> c2 = int.class;
                      cs2[2] = c2;
                      cs2[3] = Object.class;
                      cs2[4] = Object.class;
                      cs2[5] = c2;
                      cs2[6] = Object.class;
                      cs2[7] = Object.class;
                      cs2[8] = c2;
                      cs2[9] = Object.class;
                      cs2[10] = Object.class;
                      cs2[11] = c2;
                      cs2[12] = Object.class;
                      o = c1.getMethod(s1, cs2);
                      cache.put(-249127856, o);
                    }
                    intValue = (Integer) ((Method) o).invoke(null, os1);
                  } catch (Throwable t) {
                    e = t;
                    break l1;
                  }
                  int secondColumn = state.secondColumn;
                  // Matching column: the first output char comes from the grid index returned by a
                  // second cached method, and the second from secondRow * width + secondColumn.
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
                      Object o = cache.get(348145677);
                      if (o == null) {
                        Class c1 = (Class) CommonConfigBuilder.loadClass(73
                            - TextUtils.lastIndexOf("", '0', 0),
                            (char) View.MeasureSpec.makeMeasureSpec(0, 0),
                            145 - (ViewConfiguration.getTouchSlop() >> 8));
                        Class[] cs2 = new Class[11];
                        cs2[0] = Object.class;
                        cs2[1] = Object.class;
                        Class<Integer> c2 = int.class;
                        cs2[2] = c2;
                        cs2[3] = c2;
                        cs2[4] = Object.class;
                        cs2[5] = Object.class;
                        cs2[6] = c2;
                        cs2[7] = c2;
                        cs2[8] = Object.class;
                        cs2[9] = c2;
                        cs2[10] = Object.class;
                        o = c1.getMethod("", cs2);
                        cache.put(348145677, o);
                      }
                      intValue1 = (Integer) ((Method) o).invoke(null, os1);
                    } catch (Throwable t) {
                      e = t;
                      break l1;
                    }
                    // Example: with width 5, secondRow 3 and secondColumn 2, the second char is
                    // grid[3 * 5 + 2], which is grid[17].
                    int i3 = state.secondRow * charValue + state.secondColumn;
                    int position1 = state.position;
                    cs1[position1] = grid[intValue1];
                    cs1[position1 + 1] = grid[i3];
                  } else {
                    int firstRow = state.firstRow;
                    int i3 = state.secondRow;
                    // Same row: both columns move one step left with wrap-around, as (column +
                    // width - 1) % width. With width 5, column 0 becomes 4 and column 3 becomes 2.
                    // The new columns are also written back into state.
                    if (firstRow == i3) {
                      int i4 = state.firstColumn = (state.firstColumn + charValue
                          - 1) % charValue;
                      int i5 = state.secondColumn = (secondColumn + charValue - 1)
                          % charValue;
                      int position1 = state.position;
                      cs1[position1] = grid[firstRow * charValue + i4];
                      cs1[position1 + 1] = grid[i3 * charValue + i5];
                    } else {
                      // Different rows and columns: the two chars swap columns. With width 5, (row
                      // 1, col 2) and (row 3, col 4) give grid[1 * 5 + 4], which is grid[9], and
                      // grid[3 * 5 + 2], which is grid[17].
                      int i4 = i3 * charValue + state.firstColumn;
                      int position1 = state.position;
                      cs1[position1] = grid[firstRow * charValue + secondColumn];
                      cs1[position1 + 1] = grid[i4];
                    }
                  }
                }
                // Advances by a whole pair. In the identical-pair case only the local copy of
                // position was bumped, so this line is the real step.
                state.position += 2;
              }
            }
            // Final pass: every output char, including a lone odd one, is XORed with 0x359a.
            for (int i2 = 0; i2 < i; i2++) {
              cs1[i2] ^= 0x359a;
            }
            // The method is void, so the result comes back through os[0]. The caller reads that
            // slot and interns it.
            os[0] = new String(cs1);
            return;
          }
          // Reflective calls wrap the callee's exception, so its cause is rethrown when present
          // and the wrapper itself otherwise.
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        } catch (Throwable undeclared) {
          // sneakyThrow lets checked throwables leave a method that declares none.
          throw sneakyThrow(undeclared);
        }
      }

      // Parameter order follows the decoded insert statement: 1 id, 2 videoPath, 3 document-type
      // text, 4 pageId, 5 sent, 6 permission. A null video path or page id binds SQL NULL.
      private void bindEntity(SupportSQLiteStatement statement, DocumentScanEntity entity) {
        long l = entity.getId();
        // i doubles as the value bound for sent. It starts at 1 and drops to 0 only when the
        // entity is not sent.
        int i = 1;
        statement.bindLong(1, l);
        if (entity.getVideoPath() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getVideoPath());
        }
        if (entity.getDocType() == null) {
          int i1 = callState + 85;
          callStep = i1 % 128;
          if (i1 % 2 != 0) {
            statement.bindNull(5);
          } else {
            statement.bindNull(3);
          }
        } else {
          // The enum is stored as the text produced by documentTypeToString, the same form
          // documentTypeFromString parses when rows are read back. Changing one side without the
          // other breaks existing rows.
          statement.bindString(3, documentTypeToString(entity.getDocType()));
        }
        if (entity.getPageId() == null) {
          statement.bindNull(4);
          callState = (callStep + 59) % 128;
        } else {
          statement.bindString(4, entity.getPageId());
          callStep = (callState + 39) % 128;
        }
        if (!entity.isSent()) {
          callState = (callStep + 7) % 128;
          i = 0;
        }
        statement.bindLong(5, i);
        // The permission flag is read through DocumentScanEntity.getPermission, with the entity
        // wrapped in an array plus two fixed ints and its identity hash. The Boolean result is
        // stored as 1 or 0.
        statement.bindLong(6, (long) (((Boolean) DocumentScanEntity.getPermission(new Object[]{entity}, -261138058,
            261138058, System.identityHashCode(entity))).booleanValue() ? 1 : 0));
      }

      // Room hands each entity to bind as a raw Object. The cast to DocumentScanEntity throws
      // ClassCastException for any other type, before anything is bound.
      @Override
      public void bind(SupportSQLiteStatement statement, Object o) {
        int i = callStep + 89;
        callState = i % 128;
        int i1 = i % 2;
        bindEntity(statement, (DocumentScanEntity) o);
        if (i1 == 0) {
          throw null;
        }
      }

      @Override
      public String createQuery() {
        // Room asks for the SQL when it compiles the statement. The text is decoded from scratch
        // on each call and interned, so equal results share one String instance.
        int i = callState + 125;
        callStep = i % 128;
        int i1 = i % 2;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        Object o;
        if (i1 != 0) {
          long elapsedRealtime = SystemClock.elapsedRealtime();
          // The offset b and the length passed below are built from signum values (-1, 0 or 1) of
          // clock and configuration readings, combined with constants.
          byte b = (byte) (127 << (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
          Object[] os = new Object[1];
          decodeInsertSql((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) * 17145,
              "",
              b, os);
          o = os[0];
        } else {
          long elapsedRealtime = SystemClock.elapsedRealtime();
          byte b = (byte) (38 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
          Object[] os = new Object[1];
          decodeInsertSql(149 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
              "",
              b, os);
          o = os[0];
        }
        return ((String) o).intern();
      }

      // Builds a reflective method name from nameBytes.
      private static String methodName(byte b, short s, short s1) {
        // Produces b * 2 + 1 chars. The first char is 104 - s1 * 2, and each later one adds the
        // next nameBytes entry, read from index 4 - s * 3 onward. For s = 0 and b = 1 that is
        // three chars, using nameBytes[4] and nameBytes[5].
        int i = 104 - s1 * 2;
        int i1 = b * 2 + 1;
        int i2 = 4 - s * 3;
        byte[] bs = nameBytes;
        byte[] bs1 = new byte[i1];
        int i3;
        // When nameBytes is null, the start value is recomputed as length plus offset and the
        // offset moves one further. A non-null array keeps the values computed above.
        if (bs == null) {
          int i4 = i2;
          i2++;
          i = i1 + i4;
          i3 = 0;
        } else {
          i3 = 0;
        }
        while (true) {
          int i4 = i3 + 1;
          bs1[i3] = (byte) i;
          // The loop writes first and tests after, so the last char needs no delta read after it.
          if (i4 == i1) {
            return new String(bs1, 0);
          }
          byte b1 = bs[i2];
          i2++;
          i += b1;
          i3 = i4;
        }
      }

      // Called from the static initialiser before the counters are set.
      static void initNames() {
        nameBytes = new byte[]{};
        nameSeed = 71;
      }
    };
    // Same layout as the insertion adapter but with a decoder that reads its input back to front.
    // Its static names shadow the outer class's names, and they are separate from the like-named
    // fields of the deletion query's callable.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter(database) {
      private static byte[] nameBytes;
      private static int nameSeed;
      private static int decodeStep;
      private static int decodeState;
      private static int callStep;
      private static int callState;
      private static char[] table;
      private static int tableKey;
      private static boolean useChars;
      private static boolean useBytes;

      static {
        initNames();
        decodeStep = 0;
        decodeState = 1;
        callStep = 0;
        callState = 1;
        table = new char[]{};
        tableKey = 1317680190;
        // Both flags are true and are not reassigned anywhere in this class, so decodeUpdateSql
        // takes the byte path and returns from it or leaves on failure. The char and int-array
        // paths run only when useBytes is false.
        useChars = true;
        useBytes = true;
      }

      // Binds the six column values in the same order as the insert adapter. Room's handle runs
      // this once per entity before executing the statement.
      private void bindEntity(SupportSQLiteStatement statement, DocumentScanEntity entity) {
        callStep = (callState + 9) % 128;
        long l = entity.getId();
        int i = 1;
        statement.bindLong(1, l);
        if (entity.getVideoPath() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getVideoPath());
        }
        if (entity.getDocType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, documentTypeToString(entity.getDocType()));
        }
        if (entity.getPageId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPageId());
          callStep = (callState + 77) % 128;
        }
        int i1;
        if (entity.isSent()) {
          int i2 = callState + 29;
          callStep = i2 % 128;
          if (i2 % 2 == 0) {
            i1 = 1;
          } else {
            i1 = 0;
          }
        } else {
          i1 = 0;
        }
        statement.bindLong(5, i1);
        // Permission comes from the same getPermission call as in the insert binding. A false
        // result binds 0.
        if ((Boolean) DocumentScanEntity.getPermission(new Object[]{entity}, -261138058, 261138058,
            System.identityHashCode(entity))) {
          int i2 = callState + 27;
          callStep = i2 % 128;
          if (i2 % 2 != 0) {
            i = 0;
          }
        } else {
          i = 0;
        }
        statement.bindLong(6, i);
        // The id is bound a second time, after the six values, at index 7.
        statement.bindLong(7, entity.getId());
      }

      // Decodes the update statement by reading the input backwards through the table.
      private static void decodeUpdateSql(String s, int[] is, String s1, int i, Object[] os) {
        // Arguments: s is a char input, is an int-array input, s1 a byte input, i an index offset,
        // and os the one-slot result holder. useBytes and useChars decide which input is read.
        try {
          byte[] bs = (byte[]) (s1 != null ? s1.getBytes("") : s1);
          Object o;
          if (s != null) {
            decodeStep = (decodeState + 97) % 128;
            o = s.toCharArray();
          } else {
            o = s;
          }
          char[] cs = (char[]) o;
          // A new state per call. Its index and length fields drive every loop below.
          ReverseCipherState state = new ReverseCipherState();
          char[] cs1 = table;
          Throwable e;
          l1: {
            // Every table entry is mapped through the method cached under 74796453 into a fresh
            // copy. The static table itself is left as it was.
            if (cs1 != null) {
              int length = cs1.length;
              char[] cs2 = new char[length];
              for (int i1 = 0; i1 < length; i1++) {
                char c = cs1[i1];
                char charValue;
                try {
                  Object[] os1 = {(int) c};
                  Map cache = CommonConfigBuilder.methodCache;
                  Object o1 = cache.get(74796453);
                  if (o1 == null) {
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    Class c1 = (Class) CommonConfigBuilder.loadClass((elapsedRealtimeNanos < 0L ? -1
                        : elapsedRealtimeNanos == 0L ? 0 : 1) + 40,
                        (char) View.MeasureSpec.getMode(0),
                        3611 - (ViewConfiguration.getLongPressTimeout() >> 16));
                    byte b = (byte) 0;
                    byte b1 = (byte) b;
                    o1 = c1.getMethod(methodName(b, b1, (byte) (b1 + 1)), int.class);
                    cache.put(74796453, o1);
                  }
                  charValue = (Character) ((Method) o1).invoke(null, os1);
                } catch (Throwable t) {
                  e = t;
                  break l1;
                }
                cs2[i1] = charValue;
              }
              cs1 = cs2;
            }
            // The int key is mapped by the method cached under 1504177578. The result is
            // subtracted from every looked-up table char.
            int key = tableKey;
            int intValue;
            try {
              Object[] os1 = {key};
              Map cache = CommonConfigBuilder.methodCache;
              Object o1 = cache.get(1504177578);
              if (o1 == null) {
                Class c = (Class) CommonConfigBuilder.loadClass((ViewConfiguration.getPressedStateDuration()
                    >> 16) + 67, (char) (ViewConfiguration.getJumpTapTimeout() >> 16),
                    MotionEvent.axisFromString("") + 1927);
                byte b = (byte) 0;
                byte b1 = (byte) b;
                o1 = c.getMethod(methodName(b, b1, (byte) b1), int.class);
                cache.put(1504177578, o1);
              }
              intValue = (Integer) ((Method) o1).invoke(null, os1);
            } catch (Throwable t) {
              e = t;
              break l1;
            }
            // Byte path: the output length equals the byte count, and slot index reads the byte at
            // length - 1 - index, so the input is consumed back to front. With 4 bytes, slot 0
            // reads byte 3 and slot 3 reads byte 0.
            if (!!useBytes) {
              char[] cs2 = new char[state.length = bs.length];
              state.index = 0;
              while (true) {
                int index = state.index;
                int length = state.length;
                if (index >= length) {
                  os[0] = new String(cs2);
                  return;
                }
                decodeState = (decodeStep + 83) % 128;
                length--;
                // The lookup is table[byte + i] minus the mapped key. Bytes are signed, and any
                // sum outside the table throws ArrayIndexOutOfBoundsException.
                cs2[index] = (char) (cs1[bs[length - index] + i] - intValue);
                try {
                  // The loop never increments state.index itself. The call below receives state in
                  // both slots and is what moves the loop to the next slot; the loop ends only
                  // once that call has advanced the index to the length.
                  Object[] os1 = new Object[2];
                  os1[1] = state;
                  os1[0] = state;
                  Map cache = CommonConfigBuilder.methodCache;
                  Object o1 = cache.get(-1362111163);
                  if (o1 == null) {
                    int i1 = -16777182 - Color.rgb(0, 0, 0);
                    float length1 = PointF.length(0.0F, 0.0F);
                    Class c = (Class) CommonConfigBuilder.loadClass(i1,
                        (char) (length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1),
                        View.MeasureSpec.getMode(0) + 2646);
                    byte b = (byte) 0;
                    byte b1 = (byte) b;
                    o1 = c.getMethod(methodName(b, b1, (byte) (b1 + 2)), Object.class, Object.class);
                    cache.put(-1362111163, o1);
                  }
                  ((Method) o1).invoke(null, os1);
                } catch (Throwable t) {
                  e = t;
                  break l1;
                }
              }
            }
            // Char path, reached only when useBytes is false. It reads back to front in the same
            // way, but subtracts i from the input char before the table lookup.
            if (useChars) {
              char[] cs2 = new char[state.length = cs.length];
              state.index = 0;
              while (true) {
                int index = state.index;
                int length = state.length;
                if (index >= length) {
                  os[0] = new String(cs2);
                  return;
                }
                length--;
                cs2[index] = (char) (cs1[cs[length - index] - i] - intValue);
                try {
                  Object[] os1 = new Object[2];
                  os1[1] = state;
                  os1[0] = state;
                  Map cache = CommonConfigBuilder.methodCache;
                  Object o1 = cache.get(-1362111163);
                  if (o1 == null) {
                    Class c = (Class) CommonConfigBuilder.loadClass((byte) KeyEvent.getModifierMetaStateMask()
                        + 35, (char) (-1 - TextUtils.indexOf("", '0')),
                        Color.argb(0, 0, 0, 0) + 2646);
                    byte b = (byte) 0;
                    byte b1 = (byte) b;
                    o1 = c.getMethod(methodName(b, b1, (byte) (b1 + 2)), Object.class, Object.class);
                    cache.put(-1362111163, o1);
                  }
                  ((Method) o1).invoke(null, os1);
                } catch (Throwable t) {
                  e = t;
                  break l1;
                }
              }
            }
            // Fallback when neither flag is set. It reads the int array back to front with i
            // subtracted, advancing with a local counter instead of the cached call.
            int i1 = 0;
            // Recording the array length in state keeps the bound check tied to the array being
            // read.
            char[] cs2 = new char[state.length = is.length];
            while (true) {
              state.index = i1;
              i1 = state.index;
              int length = state.length;
              if (i1 >= length) {
                break;
              }
              decodeStep = (decodeState + 9) % 128;
              length--;
              cs2[i1] = (char) (cs1[is[length - i1] - i] - intValue);
              i1++;
            }
            String s2 = new String(cs2);
            int i2 = decodeState + 99;
            decodeStep = i2 % 128;
            if (i2 % 2 != 0) {
              throw null;
            }
            os[0] = s2;
            return;
          }
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        } catch (Throwable undeclared) {
          throw sneakyThrow(undeclared);
        }
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Object o) {
        // Casts the object and delegates to bindEntity. The counter updates before and after are
        // the only other work.
        callStep = (callState + 89) % 128;
        bindEntity(statement, (DocumentScanEntity) o);
        callState = (callStep + 51) % 128;
      }

      @Override
      public String createQuery() {
        // Decodes with null char and int inputs. Because useBytes is set, the byte path in
        // decodeUpdateSql is the one taken. The two parity branches differ only in the offset
        // passed.
        int i = callState + 71;
        callStep = i % 128;
        Object o;
        if (i % 2 != 0) {
          int i1 = 6154 >>> TextUtils.lastIndexOf("", '\u0017', 0, 0);
          Object[] os = new Object[1];
          decodeUpdateSql(null, null,
              "",
              i1, os);
          o = os[0];
        } else {
          int i1 = TextUtils.lastIndexOf("", '0', 0, 0) + 128;
          Object[] os = new Object[1];
          decodeUpdateSql(null, null,
              "",
              i1, os);
          o = os[0];
        }
        // Interned, so every call that decodes the same text returns the same String instance.
        return ((String) o).intern();
      }

      // Builds a reflective method name from nameBytes.
      private static String methodName(int i, int i1, byte b) {
        // Produces i1 * 3 + 1 chars. The first char is b + 119, and each later one subtracts the
        // next nameBytes entry. The read index is bumped before use, so reading starts at 4 - i *
        // 3.
        byte[] bs = nameBytes;
        int i2 = b + 119;
        int i3 = 3 - i * 3;
        int i4 = i1 * 3;
        byte[] bs1 = new byte[i4 + 1];
        int i5 = -1;
        if (bs == null) {
          i2 = i3 + -i4;
        }
        while (true) {
          i5++;
          i3++;
          bs1[i5] = (byte) i2;
          if (i5 == i4) {
            return new String(bs1, 0);
          }
          i2 += -bs[i3];
        }
      }

      static void initNames() {
        nameBytes = new byte[]{};
        nameSeed = 233;
      }
    };
  }

  // Decodes text with a pair substitution over pairTable.
  private static void decodePair(int i, String s, byte b, Object[] os) {
    // Arguments match decodeInsertSql: i is the output length, s the encoded chars, b an offset,
    // and os the result slot. This outer copy decodes the lookup SQL, the listing SQL and most
    // document-type names.
    try {
      Object o;
      if (s != null) {
        decodeState = (decodeStep + 5) % 128;
        o = s.toCharArray();
      } else {
        o = s;
      }
      char[] cs = (char[]) o;
      PairCipherState state = new PairCipherState();
      char[] cs1 = pairTable;
      Throwable e;
      l1: {
        if (cs1 != null) {
          int length = cs1.length;
          char[] cs2 = new char[length];
          int i1 = 0;
          while (i1 < length) {
            int i2 = decodeState + 15;
            decodeStep = i2 % 128;
            if (i2 % 2 != 0) {
              char c = cs1[i1];
              char charValue;
              try {
                Object[] os1 = {(int) c};
                Map cache = CommonConfigBuilder.methodCache;
                Object o1 = cache.get(136519697);
                if (o1 == null) {
                  int i3 = KeyEvent.keyCodeFromString("") + 47;
                  char c1 = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                  double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                  Class c2 = (Class) CommonConfigBuilder.loadClass(i3, c1,
                      2718 - (convertQuartSecToDecDegrees > 0.0 ? 1
                      : convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
                  byte b1 = (byte) 2;
                  byte b2 = (byte) (b1 - 2);
                  o1 = c2.getMethod(methodName(b1, b2, (byte) b2), int.class);
                  cache.put(136519697, o1);
                }
                charValue = (Character) ((Method) o1).invoke(null, os1);
              } catch (Throwable t) {
                e = t;
                break l1;
              }
              cs2[i1] = charValue;
              i1 %= 0;
              continue;
            }
            // Each grid entry's mapped char is stored at the same index in the copy, so row and
            // column positions are unchanged.
            char c = cs1[i1];
            char charValue;
            try {
              Object[] os1 = {(int) c};
              Map cache = CommonConfigBuilder.methodCache;
              Object o1 = cache.get(136519697);
              if (o1 == null) {
                int i3 = MotionEvent.axisFromString("") + 48;
                char c1 = (char) KeyEvent.normalizeMetaState(0);
                long uptimeMillis = SystemClock.uptimeMillis();
                Class c2 = (Class) CommonConfigBuilder.loadClass(i3, c1,
                    (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 2717);
                byte b1 = (byte) 2;
                byte b2 = (byte) (b1 - 2);
                o1 = c2.getMethod(methodName(b1, b2, (byte) b2), int.class);
                cache.put(136519697, o1);
              }
              charValue = (Character) ((Method) o1).invoke(null, os1);
            } catch (Throwable t) {
              e = t;
              break l1;
            }
            cs2[i1] = charValue;
            i1++;
          }
          decodeState = (decodeStep + 5) % 128;
          cs1 = cs2;
        }
        // The mapped pairKey is the grid width for every index computed in the pair loop.
        char key = pairKey;
        char charValue;
        try {
          Object[] os1 = {(int) key};
          Map cache = CommonConfigBuilder.methodCache;
          Object o1 = cache.get(136519697);
          if (o1 == null) {
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            Class c = (Class) CommonConfigBuilder.loadClass(48
                - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                (char) KeyEvent.getDeadChar(0, 0), KeyEvent.getDeadChar(0, 0) + 2718);
            byte b1 = (byte) 2;
            byte b2 = (byte) (b1 - 2);
            o1 = c.getMethod(methodName(b1, b2, (byte) b2), int.class);
            cache.put(136519697, o1);
          }
          charValue = (Character) ((Method) o1).invoke(null, os1);
        } catch (Throwable t) {
          e = t;
          break l1;
        }
        char[] cs2 = new char[i];
        int i1;
        // An odd length has its last char decoded alone as cs[i - 1] - b, and the pair loop then
        // covers i - 1 chars. For i = 5, pairs (0,1) and (2,3) are decoded and index 4 is handled
        // here.
        if (i % 2 != 0) {
          decodeStep = (decodeState + 87) % 128;
          i1 = i - 1;
          cs2[i1] = (char) (cs[i1] - b);
        } else {
          i1 = i;
        }
        if (i1 > 1) {
          state.position = 0;
          while (true) {
            int position = state.position;
            if (position >= i1) {
              break;
            }
            int i2 = decodeStep;
            decodeState = (i2 + 29) % 128;
            // Both chars of the pair are recorded in state before the cached call, and the code
            // after that call reads rows and columns from state.
            char c = cs[position];
            state.firstChar = c;
            char c1 = cs[position + 1];
            state.secondChar = c1;
            // Equal chars skip the grid. On the subtraction branch, each char is lowered by b.
            if (c == c1) {
              i2 += 57;
              decodeState = i2 % 128;
              if (i2 % 2 == 0) {
                cs2[position] = (char) (c / b);
                cs2[position] = (char) (c1 + b);
              } else {
                cs2[position] = (char) (c - b);
                position++;
                cs2[position] = (char) (c1 - b);
              }
            } else {
              Map cache;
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
                cache = CommonConfigBuilder.methodCache;
                Object o1 = cache.get(-249127856);
                if (o1 == null) {
                  Class c2 = (Class) CommonConfigBuilder.loadClass(ExpandableListView.getPackedPositionChild(0L)
                      + 51, (char) TextUtils.getOffsetAfter("", 0),
                      3217 - KeyEvent.keyCodeFromString(""));
                  byte b1 = (byte) 0;
                  byte b2 = (byte) b1;
                  String s1 = methodName(b1, b2, (byte) b2);
                  Class[] cs3 = new Class[13];
                  cs3[0] = Object.class;
                  cs3[1] = Object.class;
                  Class<Integer> c3 = int.class;
                  cs3[2] = c3;
                  cs3[3] = Object.class;
                  cs3[4] = Object.class;
                  cs3[5] = c3;
                  cs3[6] = Object.class;
                  cs3[7] = Object.class;
                  cs3[8] = c3;
                  cs3[9] = Object.class;
                  cs3[10] = Object.class;
                  cs3[11] = c3;
                  cs3[12] = Object.class;
                  o1 = c2.getMethod(s1, cs3);
                  cache.put(-249127856, o1);
                }
                intValue = (Integer) ((Method) o1).invoke(null, os1);
              } catch (Throwable t) {
                e = t;
                break l1;
              }
              // Same three-way choice as in the insertion decoder. A matching column takes the
              // first index from a second cached method, a matching row shifts both columns left
              // with wrap, and otherwise the two columns are swapped.
              int secondColumn = state.secondColumn;
              if (intValue == secondColumn) {
                decodeState = (decodeStep + 45) % 128;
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
                  Object o1 = cache.get(348145677);
                  if (o1 == null) {
                    int i3 = (byte) KeyEvent.getModifierMetaStateMask() + 75;
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    Class c2 = (Class) CommonConfigBuilder.loadClass(i3,
                        (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                        (ViewConfiguration.getFadingEdgeLength() >> 16) + 145);
                    Class[] cs3 = new Class[11];
                    cs3[0] = Object.class;
                    cs3[1] = Object.class;
                    Class<Integer> c3 = int.class;
                    cs3[2] = c3;
                    cs3[3] = c3;
                    cs3[4] = Object.class;
                    cs3[5] = Object.class;
                    cs3[6] = c3;
                    cs3[7] = c3;
                    cs3[8] = Object.class;
                    cs3[9] = c3;
                    cs3[10] = Object.class;
                    o1 = c2.getMethod("", cs3);
                    cache.put(348145677, o1);
                  }
                  intValue1 = (Integer) ((Method) o1).invoke(null, os1);
                } catch (Throwable t) {
                  e = t;
                  break l1;
                }
                int i3 = state.secondRow * charValue + state.secondColumn;
                int position1 = state.position;
                cs2[position1] = cs1[intValue1];
                cs2[position1 + 1] = cs1[i3];
              } else {
                int firstRow = state.firstRow;
                int i3 = state.secondRow;
                if (firstRow == i3) {
                  // Wrap example: with width 4, column 0 becomes (0 + 4 - 1) % 4, which is 3, and
                  // column 2 becomes 1.
                  int i4 = state.firstColumn = (state.firstColumn + charValue - 1)
                      % charValue;
                  int i5 = state.secondColumn = (secondColumn + charValue - 1)
                      % charValue;
                  int position1 = state.position;
                  cs2[position1] = cs1[firstRow * charValue + i4];
                  cs2[position1 + 1] = cs1[i3 * charValue + i5];
                } else {
                  int i4 = i3 * charValue + state.firstColumn;
                  int position1 = state.position;
                  // Column swap example: with width 4, (row 0, col 1) and (row 2, col 3) yield
                  // cs1[0 * 4 + 3], which is cs1[3], and cs1[2 * 4 + 1], which is cs1[9].
                  cs2[position1] = cs1[firstRow * charValue + secondColumn];
                  cs2[position1 + 1] = cs1[i4];
                  decodeStep = (decodeState + 69) % 128;
                }
              }
            }
            state.position += 2;
          }
        }
        // Final pass over the i output chars. On the usual step each char is XORed with 0x359a and
        // the index moves by one.
        int i2 = 0;
        while (i2 < i) {
          int i3 = decodeState + 19;
          int i4 = i3 % 128;
          decodeStep = i4;
          if (i3 % 2 != 0) {
            cs2[i2] ^= 0x31db;
            i2 += 2;
          } else {
            cs2[i2] ^= 0x359a;
            i2++;
          }
          i4 += 43;
          decodeState = i4 % 128;
        }
        // The decoded text is returned through os[0]. Every caller interns it before use.
        os[0] = new String(cs2);
        return;
      }
      Throwable cause = e.getCause();
      if (cause != null) {
        throw cause;
      }
      throw e;
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  // Decodes text with a keyed stream seeded by the given strings.
  private static void decodeStream(String s, int i, String s1, char c, String s2, Object[] os) {
    // Arguments: s seeds a working array read at index % 4, so it needs at least four chars, and
    // s1 is a key array that needs at least three. c is XORed into the first seed char, i is added
    // to the third key char, s2 is the payload, and os receives a result as long as s2.
    try {
      int i1 = decodeStep;
      int i2 = i1 + 9;
      decodeState = i2 % 128;
      if (i2 % 2 == 0) {
        throw null;
      }
      Object o;
      if (s2 != null) {
        i1 += 53;
        decodeState = i1 % 128;
        o = s2.toCharArray();
      } else {
        o = s2;
      }
      char[] cs = (char[]) o;
      char[] cs1 = (char[]) (s1 != null ? s1.toCharArray() : s1);
      Object o1;
      if (s != null) {
        o1 = s.toCharArray();
        decodeState = (decodeStep + 25) % 128;
      } else {
        o1 = s;
      }
      char[] cs2 = (char[]) o1;
      StreamCipherState state = new StreamCipherState();
      // The mutations below act on the cs3 and cs4 copies. cs1 and cs2 are only read, so each step
      // works on copies of s and s1.
      int length = cs2.length;
      char[] cs3 = new char[length];
      int length1 = cs1.length;
      char[] cs4 = new char[length1];
      System.arraycopy(cs2, 0, cs3, 0, length);
      System.arraycopy(cs1, 0, cs4, 0, length1);
      // These two mutations make the key state depend on c and i before the first payload char is
      // read.
      cs3[0] ^= c;
      cs4[2] += (char) i;
      int length2 = cs.length;
      char[] cs5 = new char[length2];
      state.index = 0;
      // One payload char per iteration. state.index is advanced explicitly at the bottom of the
      // loop body.
      while (state.index < length2) {
        decodeState = (decodeStep + 21) % 128;
        Throwable e;
        l2: {
          Map cache;
          int intValue;
          int intValue1;
          try {
            Object[] os1 = {state};
            cache = CommonConfigBuilder.methodCache;
            Object o2 = cache.get(-741942535);
            if (o2 == null) {
              int i3 = 45 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
              char c1 = (char) (Color.red(0) + 4878);
              long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
              Class c2 = (Class) CommonConfigBuilder.loadClass(i3, c1,
                  (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 3304);
              byte b = (byte) -nameBytes[3];
              byte b1 = (byte) 0;
              o2 = c2.getMethod(methodName(b, b1, (byte) b1), Object.class);
              cache.put(-741942535, o2);
            }
            // Two cached calls on state yield intValue and intValue1, the key-array and seed-array
            // slots used in this step. Both must fall inside those arrays, or the lookups below
            // throw.
            intValue = (Integer) ((Method) o2).invoke(null, os1);
            Object[] os2 = {state};
            Object o3 = cache.get(-926250207);
            if (o3 == null) {
              float minVolume = AudioTrack.getMinVolume();
              int i3 = 79 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
              char c1 = (char) (12796 - (android.os.Process.myPid() >> 22));
              float scrollFriction = ViewConfiguration.getScrollFriction();
              Class c2 = (Class) CommonConfigBuilder.loadClass(i3, c1,
                  (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 875);
              byte b = (byte) 0;
              o3 = c2.getMethod(methodName((byte) 10, b, (byte) b), Object.class);
              cache.put(-926250207, o3);
            }
            intValue1 = (Integer) ((Method) o3).invoke(null, os2);
          } catch (Throwable t) {
            e = t;
            break l2;
          }
          // The seed char at index % 4 is scaled by 32718 and passed, together with the key char
          // at intValue, into a third call that also receives state.
          int i3 = cs3[state.index % 4] * 32718;
          char c1 = cs4[intValue];
          try {
            Object[] os1 = new Object[3];
            os1[2] = (int) c1;
            os1[1] = i3;
            os1[0] = state;
            Object o2 = cache.get(-1287371856);
            if (o2 == null) {
              long uptimeMillis = SystemClock.uptimeMillis();
              Class c2 = (Class) CommonConfigBuilder.loadClass(78
                  - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                  (char) (android.os.Process.myPid() >> 22), 3799 - Color.alpha(0));
              Class[] cs6 = new Class[3];
              cs6[0] = Object.class;
              cs6[2] = cs6[1] = int.class;
              o2 = c2.getMethod("", cs6);
              cache.put(-1287371856, o2);
            }
            ((Method) o2).invoke(null, os1);
          } catch (Throwable t) {
            e = t;
            break l2;
          }
          // The seed char at intValue1, scaled the same way, and the key char at intValue go into
          // a fourth call. Its char result overwrites key slot intValue1, so the key array changes
          // as the payload is read.
          int i4 = cs3[intValue1] * 32718;
          char c2 = cs4[intValue];
          char charValue;
          try {
            Object[] os1 = new Object[2];
            os1[1] = (int) c2;
            os1[0] = i4;
            Object o2 = cache.get(-1881309358);
            if (o2 == null) {
              Class c3 = (Class) CommonConfigBuilder.loadClass(37
                  - ExpandableListView.getPackedPositionType(0L),
                  (char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                  ExpandableListView.getPackedPositionChild(0L) + 3469);
              byte b = (byte) 0;
              String s3 = methodName((byte) 15, b, (byte) b);
              Class[] cs6 = new Class[2];
              cs6[1] = cs6[0] = int.class;
              o2 = c3.getMethod(s3, cs6);
              cache.put(-1881309358, o2);
            }
            charValue = (Character) ((Method) o2).invoke(null, os1);
          } catch (Throwable t) {
            e = t;
            break l2;
          }
          cs4[intValue1] = charValue;
          // state.current is read after the calls above. It is stored as the new seed char at
          // intValue1 and also serves as the keystream char for this position.
          char c3 = cs3[intValue1] = state.current;
          int index = state.index;
          // Output is the keystream char XOR the payload char XOR the three unmasked static keys.
          // The long result is narrowed to int and then to char, so only its low 16 bits survive.
          cs5[index] = (char) (int) (c3 ^ cs[index]
              ^ (streamKeyLong ^ 0xa7e7a9e6dee6e449L)
              ^ (int) (streamKeyInt ^ 0xa7e7a9e6dee6e449L)
              ^ (char) (int) (streamKeyChar ^ 0xa7e7a9e6dee6e449L));
          state.index = index + 1;
          decodeState = (decodeStep + 17) % 128;
          continue;
        }
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      // Written only after every payload char has been processed. A failure at any step leaves
      // os[0] unset and rethrows.
      os[0] = new String(cs5);
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  // Reflective entry point behind insertDocumentScan.
  public static Object createInsertSingle(Object[] os, int i, int i1, int i2) {
    // Reflective entry point: the DAO comes from os[0] and the entity from os[1]. Building the
    // Single touches no database; the insert runs when it is subscribed.
    final DocumentScanDao_Impl impl = (DocumentScanDao_Impl) os[0];
    final DocumentScanEntity entity = (DocumentScanEntity) os[1];
    Single single = Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The insert runs in its own transaction. Success is marked only after insertAndReturnId
        // returns, and endTransaction in the finally block rolls back if it threw.
        impl.database.beginTransaction();
        try {
          long result = impl.insertionAdapter.insertAndReturnId(entity);
          impl.database.setTransactionSuccessful();
          // The value is the new row id returned by insertAndReturnId, boxed for the Single.
          return Long.valueOf(result);
        } finally {
          impl.database.endTransaction();
        }
      }
    });
    callStep = (callState + 81) % 128;
    return single;
  }

  // Looks up one row by id. The SQL is decoded by decodePair and acquired with one argument slot,
  // fileId is bound to slot 1, and the query runs each time the returned Maybe is subscribed.
  @Override
  public final Maybe<DocumentScanEntity> getDocumentScanById(long fileId) {
    Drawable.resolveOpacity(0, 0);
    ExpandableListView.getPackedPositionType(0L);
    int i = 40 - TextUtils.getOffsetAfter("", 0);
    // myPid() >> 22 adds zero for any process id below 4194304.
    byte b = (byte) ((android.os.Process.myPid() >> 22) + 58);
    Object[] os = new Object[1];
    decodePair(i, "",
        b, os);
    // acquire takes the argument count, which has to match the placeholders in the decoded SQL:
    // here one slot, for fileId.
    final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(((String) os[0]).intern(), 1);
    query.bindLong(1, fileId);
    // The callable captures query and database. Maybe.fromCallable completes without a value when
    // the callable returns null, so a missing row ends the Maybe empty.
    Maybe maybe = Maybe.fromCallable(new Callable() {
      private static byte[] nameBytes;
      private static int nameSeed;
      private static int decodeStep;
      private static int decodeState;
      private static int callStep;
      private static int callState;
      private static int shiftKey;

      static {
        initNames();
        decodeStep = 0;
        decodeState = 1;
        callStep = 0;
        callState = 1;
        shiftKey = -778713642;
      }

      // Decodes a column name by shifting, rotating and optionally reversing the input.
      private static void decodeByIdColumn(boolean z, int rotation, int i, int i1, String s, Object[] os) {
        // Arguments: z requests a final reversal, rotation is a left-rotation count, i the output
        // length, i1 a shift added to each input char, s the input, and os the result slot.
        try {
          Object o;
          if (s != null) {
            decodeState = (decodeStep + 121) % 128;
            o = s.toCharArray();
          } else {
            o = s;
          }
          char[] cs = (char[]) o;
          ShiftCipherState state = new ShiftCipherState();
          // The output length is i regardless of s, so s must hold at least i chars.
          char[] cs1 = new char[i];
          state.index = 0;
          Throwable e;
          l1: while (true) {
            int index = state.index;
            if (index >= i) {
              // Left rotation by rotation places, applied after all chars are built. With i = 5
              // and rotation 2, ABCDE becomes CDEAB. A rotation larger than i makes arraycopy
              // throw IndexOutOfBoundsException.
              if (rotation > 0) {
                state.rotation = rotation;
                char[] cs2 = new char[i];
                System.arraycopy(cs1, 0, cs2, 0, i);
                int rotation1 = state.rotation;
                System.arraycopy(cs2, 0, cs1, i - rotation1, rotation1);
                int rotation2 = state.rotation;
                System.arraycopy(cs2, rotation2, cs1, 0, i - rotation2);
              }
              // Reversal after rotation: CDEAB becomes BAEDC. As in the first loop, advancing
              // state.index is left to the cached call inside.
              if (z) {
                decodeStep = (decodeState + 121) % 128;
                char[] cs2 = new char[i];
                state.index = 0;
                while (true) {
                  int index1 = state.index;
                  if (index1 >= i) {
                    cs1 = cs2;
                    break;
                  }
                  cs2[index1] = cs1[i - index1 - 1];
                  try {
                    Object[] os1 = new Object[2];
                    os1[1] = state;
                    os1[0] = state;
                    Map cache = CommonConfigBuilder.methodCache;
                    Object o1 = cache.get(182075930);
                    if (o1 == null) {
                      int i2 = Color.alpha(0) + 48;
                      long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                      float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                      Class c = (Class) CommonConfigBuilder.loadClass(i2,
                          (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1),
                          (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)
                          + 2532);
                      byte b = (byte) 0;
                      byte b1 = (byte) (b + 1);
                      o1 = c.getMethod(methodName(b, b1, (byte) (b1 - 1)), Object.class, Object.class);
                      cache.put(182075930, o1);
                    }
                    ((Method) o1).invoke(null, os1);
                  } catch (Throwable t) {
                    e = t;
                    break l1;
                  }
                }
              }
              String s1 = new String(cs1);
              decodeState = (decodeStep + 23) % 128;
              // The finished name goes back through os[0], and the caller interns it before the
              // column lookup.
              os[0] = s1;
              return;
            }
            // Each char is first shifted by i1, with the raw input char kept in state.current. The
            // sum and shiftKey are then passed to a cached method whose char result replaces it.
            char c = cs1[index] = (char) (i1 + (state.current = cs[index]));
            int i2 = shiftKey;
            Map cache;
            char charValue;
            try {
              Object[] os1 = new Object[2];
              os1[1] = i2;
              os1[0] = (int) c;
              cache = CommonConfigBuilder.methodCache;
              Object o1 = cache.get(597457832);
              if (o1 == null) {
                int i3 = (ViewConfiguration.getTouchSlop() >> 8) + 45;
                char c1 = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 9460);
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                Class c2 = (Class) CommonConfigBuilder.loadClass(i3, c1,
                    2398 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                byte b = (byte) 0;
                byte b1 = (byte) b;
                String s1 = methodName(b, b1, (byte) b1);
                Class[] cs2 = new Class[2];
                cs2[1] = cs2[0] = int.class;
                o1 = c2.getMethod(s1, cs2);
                cache.put(597457832, o1);
              }
              charValue = (Character) ((Method) o1).invoke(null, os1);
            } catch (Throwable t) {
              e = t;
              break;
            }
            cs1[index] = charValue;
            // The loop has no increment of its own. The call below receives state twice, and the
            // loop ends only once that call has advanced state.index to i.
            try {
              Object[] os1 = new Object[2];
              os1[1] = state;
              os1[0] = state;
              Object o1 = cache.get(182075930);
              if (o1 == null) {
                Class c1 = (Class) CommonConfigBuilder.loadClass(View.MeasureSpec.getMode(0) + 48,
                    (char) (android.os.Process.getGidForName("") + 1),
                    2532 - TextUtils.indexOf("", "", 0, 0));
                byte b = (byte) 0;
                byte b1 = (byte) (b + 1);
                o1 = c1.getMethod(methodName(b, b1, (byte) (b1 - 1)), Object.class, Object.class);
                cache.put(182075930, o1);
              }
              ((Method) o1).invoke(null, os1);
              continue;
            } catch (Throwable t) {
              e = t;
            }
            break;
          }
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        } catch (Throwable undeclared) {
          throw sneakyThrow(undeclared);
        }
      }

      // Runs the bound query, resolves six column indices by decoded name, and builds at most one
      // entity, from the first row. It returns null when there are no rows.
      private DocumentScanEntity loadEntity() throws Exception {
        try {
          RoomDatabase db = database;
          RoomSQLiteQuery roomQuery = query;
          String s = null;
          DocumentScanEntity entity = null;
          // DBUtil.query is called without a cancellation signal. The cursor is closed on every
          // exit, both on the normal return and on each error path.
          Cursor cursor = DBUtil.query(db, roomQuery, false, null);
          l1: {
            Throwable error;
            l2: {
              int cursorIndexOfId;
              int cursorIndexOfVideoPath;
              int cursorIndexOfDocType;
              int cursorIndexOfPageId;
              int cursorIndexOfSent;
              int cursorIndexOfPermission;
              try {
                int i1 = 2 - KeyEvent.keyCodeFromString("");
                int i2 = 2 - ExpandableListView.getPackedPositionType(0L);
                int i3 = TextUtils.indexOf("", "") + 244;
                Object[] os1;
                Object[] os2 = os1 = new Object[1];
                // Each column name is decoded and interned. getColumnIndexOrThrow then fails with
                // IllegalArgumentException if the result set lacks that column, before any row is
                // read.
                decodeByIdColumn(false, i1, i2, i3, "", os1);
                cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os2[0]).intern());
                int i4 = 9 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                int i5 = 61 - AndroidCharacter.getMirror('0');
                int i6 = View.resolveSize(0, 0) + 248;
                Object[] os3 = new Object[1];
                decodeByIdColumn(true, i4, i5, i6,
                    "", os3);
                cursorIndexOfVideoPath = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os3[0]).intern());
                int i7 = MotionEvent.axisFromString("") + 5;
                int i8 = 13 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int i9 = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 249;
                Object[] os4 = new Object[1];
                decodeByIdColumn(true, i7, i8, i9, "",
                    os4);
                cursorIndexOfDocType = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os4[0]).intern());
                int i10 = TextUtils.getCapsMode("", 0, 0) + 4;
                long uptimeMillis = SystemClock.uptimeMillis();
                int i11 = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 8;
                int i12 = 249 - View.MeasureSpec.getSize(0);
                Object[] os5 = new Object[1];
                decodeByIdColumn(true, i10, i11, i12, "", os5);
                cursorIndexOfPageId = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os5[0]).intern());
                int i13 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 11;
                int i14 = 12 - (android.os.Process.myTid() >> 22);
                int i15 = 248 - Color.red(0);
                Object[] os6 = new Object[1];
                decodeByIdColumn(true, i13, i14, i15,
                    "", os6);
                cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os6[0]).intern());
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                int i16 = (convertQuartSecToDecDegrees > 0.0 ? 1
                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 6;
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                int i17 = 8 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                int i18 = 249 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                Object[] os7 = new Object[1];
                decodeByIdColumn(true, i16, i17, i18, "", os7);
                cursorIndexOfPermission = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os7[0]).intern());
                // No first row: the code leaves to the normal close-and-return path with entity
                // still null.
                if (!cursor.moveToFirst()) {
                  break l1;
                }
              } catch (Throwable t) {
                error = t;
                break l2;
              }
              callState = (callStep + 49) % 128;
              long _tmpId;
              String _tmpVideoPath;
              l3: {
                try {
                  _tmpId = cursor.getLong(cursorIndexOfId);
                  // An SQL NULL in the video path column becomes a Java null. The page id column
                  // is handled the same way.
                  if (!cursor.isNull(cursorIndexOfVideoPath)) {
                    _tmpVideoPath = cursor.getString(cursorIndexOfVideoPath);
                    break l3;
                  }
                } catch (Throwable t) {
                  error = t;
                  break l2;
                }
                int i1 = callState + 33;
                callStep = i1 % 128;
                int i2 = i1 % 2;
                try {
                  if (i2 != 0) {
                    throw null;
                  }
                  _tmpVideoPath = null;
                } catch (Throwable t) {
                  error = t;
                  break l2;
                }
              }
              DocumentType _tmpDocType;
              String _tmpPageId;
              boolean _tmpSent;
              l4: {
                try {
                  // documentTypeFromString turns a null column into a null enum and throws
                  // IllegalArgumentException for text it does not recognise.
                  _tmpDocType = documentTypeFromString(cursor.getString(cursorIndexOfDocType));
                  _tmpPageId = !cursor.isNull(cursorIndexOfPageId) ? cursor.getString(cursorIndexOfPageId) : s;
                  // Stored integers become booleans as 0 for false and anything else for true, for
                  // both the sent and the permission columns.
                  if (cursor.getInt(cursorIndexOfSent) == 0) {
                    _tmpSent = false;
                    break l4;
                  }
                } catch (Throwable t) {
                  error = t;
                  break l2;
                }
                callState = (callStep + 115) % 128;
                _tmpSent = true;
              }
              boolean _tmpPermission;
              l5: {
                try {
                  if (cursor.getInt(cursorIndexOfPermission) == 0) {
                    _tmpPermission = false;
                    break l5;
                  }
                } catch (Throwable t) {
                  error = t;
                  break l2;
                }
                callState = (callStep + 33) % 128;
                _tmpPermission = true;
              }
              try {
                entity = new DocumentScanEntity(_tmpId, _tmpVideoPath, _tmpDocType, _tmpPageId, _tmpSent,
                    _tmpPermission);
                break l1;
              } catch (Throwable t) {
                error = t;
              }
            }
            // Error path: the cursor is closed before the saved throwable is rethrown.
            cursor.close();
            throw error;
          }
          cursor.close();
          return entity;
        } catch (Throwable undeclared) {
          throw sneakyThrow(undeclared);
        }
      }

      // RxJava invokes this on each subscription. It delegates to loadEntity, which returns the
      // entity or null.
      @Override
      public Object call() throws Exception {
        callState = (callStep + 73) % 128;
        DocumentScanEntity entity = loadEntity();
        int i = callStep + 77;
        callState = i % 128;
        if (i % 2 == 0) {
          throw null;
        }
        return entity;
      }

      // Releases the acquired RoomSQLiteQuery back to Room's pool when this callable is
      // garbage-collected, so the query stays usable for repeated subscriptions until then.
      @Override
      protected void finalize() {
        callStep = (callState + 49) % 128;
        query.release();
        int i1 = callState + 87;
        callStep = i1 % 128;
        if (i1 % 2 != 0) {
          throw null;
        }
      }

      // Builds a reflective method name from nameBytes.
      private static String methodName(short s, byte b, int i) {
        // Produces 1 - 4 * i chars, so i = 0 gives one char. The first char is b * 3 + 98, and
        // each later one subtracts the next nameBytes entry, read from index 4 - s * 4 onward.
        int i1 = b * 3 + 98;
        byte[] bs = nameBytes;
        int i2 = i * 4;
        int i3 = 3 - s * 4;
        byte[] bs1 = new byte[1 - i2];
        int i4 = 0 - i2;
        int i5;
        if (bs == null) {
          i5 = 0;
          i1 = i3 + -i4;
        } else {
          i5 = 0;
        }
        while (true) {
          i3++;
          bs1[i5] = (byte) i1;
          if (i5 == i4) {
            return new String(bs1, 0);
          }
          i5++;
          i1 += -bs[i3];
        }
      }

      static void initNames() {
        nameBytes = new byte[]{};
        nameSeed = 253;
      }

      // The unchecked cast is erased at runtime, so the throwable is thrown unchanged, even if it
      // is a checked exception.
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    });
    callStep = (callState + 101) % 128;
    return maybe;
  }

  // Returns every row matched by the decoded listing SQL, which takes no arguments.
  // RxRoom.createSingle wraps the callable, so the query runs on subscription.
  @Override
  public final Single<List<DocumentScanEntity>> getFilesForDeletion() {
    ViewConfiguration.getWindowTouchSlop();
    KeyEvent.normalizeMetaState(0);
    int i = 77 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
    byte b = (byte) (ExpandableListView.getPackedPositionChild(0L) + 71);
    Object[] os = new Object[1];
    decodePair(i, "",
        b, os);
    // Zero argument slots, so the decoded statement must contain no placeholders.
    final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(((String) os[0]).intern(), 0);
    // RxRoom.createSingle signals EmptyResultSetException only when the callable returns null.
    // loadEntities always returns a list, which is empty when no rows match.
    Single single = RxRoom.createSingle(new Callable() {
      private static byte[] nameBytes;
      private static int nameSeed;
      private static int decodeStep;
      private static int decodeState;
      private static int callStep;
      private static int callState;
      private static char[] table;
      private static int tableKey;
      private static boolean useChars;
      private static boolean useBytes;

      static {
        initNames();
        decodeStep = 0;
        decodeState = 1;
        callStep = 0;
        callState = 1;
        table = new char[]{};
        tableKey = 1317680182;
        useChars = true;
        useBytes = true;
      }

      // Resolves all six column indices before reading any row, then appends one entity per row in
      // cursor order.
      private List<DocumentScanEntity> loadEntities() throws Exception {
        try {
          Cursor cursor = DBUtil.query(database, query, false, null);
          int cursorIndexOfId;
          int cursorIndexOfVideoPath;
          int cursorIndexOfDocType;
          int cursorIndexOfPageId;
          int cursorIndexOfSent;
          int cursorIndexOfPermission;
          List<DocumentScanEntity> _result;
          Throwable error;
          try {
            int i1 = 127 - TextUtils.indexOf("", "");
            Object[] os1 = new Object[1];
            // Column names are decoded by decodeDeletionColumn with offsets near 127. Shifted
            // configuration values add zero when below 65536, and signum terms add -1, 0 or 1.
            decodeDeletionColumn(null, null, "", i1, os1);
            cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os1[0]).intern());
            int i2 = (ViewConfiguration.getWindowTouchSlop() >> 8) + 127;
            Object[] os2 = new Object[1];
            decodeDeletionColumn(null, null, "",
                i2, os2);
            cursorIndexOfVideoPath = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os2[0]).intern());
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int i3 = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)
                + 127;
            Object[] os3 = new Object[1];
            decodeDeletionColumn(null, null, "",
                i3, os3);
            cursorIndexOfDocType = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os3[0]).intern());
            int i4 = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 127;
            Object[] os4 = new Object[1];
            decodeDeletionColumn(null, null, "", i4, os4);
            cursorIndexOfPageId = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os4[0]).intern());
            int i5 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 127;
            Object[] os5 = new Object[1];
            decodeDeletionColumn(null, null, "", i5,
                os5);
            cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os5[0]).intern());
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int i6 = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 126;
            Object[] os6 = new Object[1];
            decodeDeletionColumn(null, null, "", i6, os6);
            cursorIndexOfPermission = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os6[0]).intern());
            // Pre-sized to the row count, so the list does not grow while rows are appended.
            _result = new ArrayList<>(cursor.getCount());
          } catch (Throwable t) {
            error = t;
            cursor.close();
            throw error;
          }
          while (true) {
            boolean moveToNext;
            try {
              // moveToNext returns false after the last row. The cursor is then closed and the
              // list returned.
              moveToNext = cursor.moveToNext();
            } catch (Throwable t) {
              error = t;
              break;
            }
            if (!moveToNext) {
              cursor.close();
              return _result;
            }
            callState = (callStep + 61) % 128;
            long _item_tmpId;
            String _item_tmpVideoPath;
            DocumentType _item_tmpDocType;
            String _item_tmpPageId;
            l2: {
              try {
                _item_tmpId = cursor.getLong(cursorIndexOfId);
                // SQL NULL becomes a Java null for the video path and the page id. The document
                // type passes its raw text, possibly null, to the converter.
                _item_tmpVideoPath = cursor.isNull(cursorIndexOfVideoPath) ? null
                    : cursor.getString(cursorIndexOfVideoPath);
                _item_tmpDocType = documentTypeFromString(cursor.getString(cursorIndexOfDocType));
                if (!cursor.isNull(cursorIndexOfPageId)) {
                  _item_tmpPageId = cursor.getString(cursorIndexOfPageId);
                  break l2;
                }
              } catch (Throwable t) {
                error = t;
                break;
              }
              callState = (callStep + 69) % 128;
              _item_tmpPageId = null;
            }
            boolean _item_tmpSent;
            l3: {
              try {
                if (cursor.getInt(cursorIndexOfSent) != 0) {
                  _item_tmpSent = true;
                  break l3;
                }
              } catch (Throwable t) {
                error = t;
                break;
              }
              callStep = (callState + 93) % 128;
              _item_tmpSent = false;
            }
            boolean _item_tmpPermission;
            l4: {
              try {
                if (cursor.getInt(cursorIndexOfPermission) == 0) {
                  _item_tmpPermission = false;
                  break l4;
                }
              } catch (Throwable t) {
                error = t;
                break;
              }
              callStep = (callState + 79) % 128;
              _item_tmpPermission = true;
            }
            try {
              _result.add(new DocumentScanEntity(_item_tmpId, _item_tmpVideoPath, _item_tmpDocType,
                  _item_tmpPageId, _item_tmpSent, _item_tmpPermission));
            } catch (Throwable t) {
              error = t;
              break;
            }
          }
          // Any failure inside the row loop breaks out to here, where the cursor is closed and the
          // saved throwable rethrown.
          cursor.close();
          throw error;
        } catch (Throwable undeclared) {
          throw sneakyThrow(undeclared);
        }
      }

      // Decodes a column name by reading the input backwards through the table.
      private static void decodeDeletionColumn(String s, int[] is, String s1, int i, Object[] os) {
        // Same back-to-front decoder as decodeUpdateSql, with its own table, key and flags. Its
        // callers pass null char and int inputs, so the byte path is the one used.
        try {
          Object o = s1;
          if (s1 != null) {
            int i1 = decodeStep + 79;
            decodeState = i1 % 128;
            if (i1 % 2 == 0) {
              s1.getBytes("");
              throw null;
            }
            o = s1.getBytes("");
            decodeStep = (decodeState + 65) % 128;
          }
          byte[] bs = (byte[]) o;
          char[] cs = (char[]) (s != null ? s.toCharArray() : s);
          ReverseCipherState state = new ReverseCipherState();
          char[] cs1 = table;
          Throwable e;
          l1: {
            if (cs1 != null) {
              int i1 = decodeState + 93;
              decodeStep = i1 % 128;
              int length;
              char[] cs2;
              int i2;
              if (i1 % 2 != 0) {
                length = cs1.length;
                cs2 = new char[length];
                i2 = 1;
              } else {
                length = cs1.length;
                cs2 = new char[length];
                i2 = 0;
              }
              for (; i2 < length; i2++) {
                char c = cs1[i2];
                char charValue;
                try {
                  Object[] os1 = {(int) c};
                  Map cache = CommonConfigBuilder.methodCache;
                  Object o1 = cache.get(74796453);
                  if (o1 == null) {
                    Class c1 = (Class) CommonConfigBuilder.loadClass(Color.green(0) + 41,
                        (char) Color.green(0),
                        3611 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                    byte b = (byte) 0;
                    byte b1 = (byte) (b + 1);
                    o1 = c1.getMethod(methodName(b, b1, (byte) (b1 - 1)), int.class);
                    cache.put(74796453, o1);
                  }
                  charValue = (Character) ((Method) o1).invoke(null, os1);
                } catch (Throwable t) {
                  e = t;
                  break l1;
                }
                cs2[i2] = charValue;
              }
              cs1 = cs2;
            }
            int key = tableKey;
            int intValue;
            try {
              Object[] os1 = {key};
              Map cache = CommonConfigBuilder.methodCache;
              Object o1 = cache.get(1504177578);
              if (o1 == null) {
                Class c = (Class) CommonConfigBuilder.loadClass(67
                    - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                    (char) (-1 - ExpandableListView.getPackedPositionChild(0L)), Color.red(0) + 1926);
                byte b = (byte) 0;
                byte b1 = (byte) b;
                o1 = c.getMethod(methodName(b, b1, (byte) b1), int.class);
                cache.put(1504177578, o1);
              }
              intValue = (Integer) ((Method) o1).invoke(null, os1);
            } catch (Throwable t) {
              e = t;
              break l1;
            }
            // useBytes is set in the static block and not changed. Output slot index reads byte
            // length - 1 - index, adds the offset i, looks that up in the mapped table and
            // subtracts the mapped key. With 3 bytes, slot 0 reads byte 2 and slot 2 reads byte 0.
            if (useBytes) {
              char[] cs2 = new char[state.length = bs.length];
              state.index = 0;
              while (true) {
                int index = state.index;
                int length = state.length;
                if (index >= length) {
                  os[0] = new String(cs2);
                  return;
                }
                length--;
                cs2[index] = (char) (cs1[bs[length - index] + i] - intValue);
                try {
                  Object[] os1 = new Object[2];
                  os1[1] = state;
                  os1[0] = state;
                  Map cache = CommonConfigBuilder.methodCache;
                  Object o1 = cache.get(-1362111163);
                  if (o1 == null) {
                    Class c = (Class) CommonConfigBuilder.loadClass(34
                        - TextUtils.getOffsetAfter("", 0),
                        (char) (ViewConfiguration.getLongPressTimeout() >> 16),
                        2646 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                    byte b = (byte) 0;
                    byte b1 = (byte) (b + 2);
                    o1 = c.getMethod(methodName(b, b1, (byte) (b1 - 2)), Object.class, Object.class);
                    cache.put(-1362111163, o1);
                  }
                  ((Method) o1).invoke(null, os1);
                } catch (Throwable t) {
                  e = t;
                  break l1;
                }
              }
            }
            if (useChars) {
              decodeStep = (decodeState + 119) % 128;
              char[] cs2 = new char[state.length = cs.length];
              state.index = 0;
              while (true) {
                int index = state.index;
                int length = state.length;
                if (index >= length) {
                  os[0] = new String(cs2);
                  return;
                }
                length--;
                cs2[index] = (char) (cs1[cs[length - index] - i] - intValue);
                try {
                  Object[] os1 = new Object[2];
                  os1[1] = state;
                  os1[0] = state;
                  Map cache = CommonConfigBuilder.methodCache;
                  Object o1 = cache.get(-1362111163);
                  if (o1 == null) {
                    Class c = (Class) CommonConfigBuilder.loadClass(TextUtils.indexOf("", "", 0, 0)
                        + 34, (char) (-1 - TextUtils.lastIndexOf("", '0')),
                        2646 - (ViewConfiguration.getPressedStateDuration() >> 16));
                    byte b = (byte) 0;
                    byte b1 = (byte) (b + 2);
                    o1 = c.getMethod(methodName(b, b1, (byte) (b1 - 2)), Object.class, Object.class);
                    cache.put(-1362111163, o1);
                  }
                  ((Method) o1).invoke(null, os1);
                } catch (Throwable t) {
                  e = t;
                  break l1;
                }
              }
            }
            int i1 = 0;
            char[] cs2 = new char[state.length = is.length];
            while (true) {
              state.index = i1;
              i1 = state.index;
              int length = state.length;
              if (i1 >= length) {
                break;
              }
              int i2 = decodeStep + 83;
              decodeState = i2 % 128;
              if (i2 % 2 == 0) {
                cs2[i1] = (char) (cs1[is[0 - i1] >> i] * intValue);
                i1 %= 0;
                continue;
              }
              length--;
              cs2[i1] = (char) (cs1[is[length - i1] - i] - intValue);
              i1++;
            }
            os[0] = new String(cs2);
            return;
          }
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        } catch (Throwable undeclared) {
          throw sneakyThrow(undeclared);
        }
      }

      // Invoked on subscription. It returns the list built by loadEntities, which is never null.
      @Override
      public Object call() throws Exception {
        int i = callStep + 25;
        callState = i % 128;
        List<DocumentScanEntity> list;
        if (i % 2 == 0) {
          list = loadEntities();
          int i1 = 74 / 0;
        } else {
          list = loadEntities();
        }
        return list;
      }

      // Returns the pooled query to Room once this callable is collected, keeping it valid for
      // every subscription before that.
      @Override
      protected void finalize() {
        callStep = (callState + 113) % 128;
        query.release();
        callState = (callStep + 75) % 128;
      }

      // Builds a reflective method name from nameBytes.
      private static String methodName(short s, short s1, int i) {
        // Produces i * 2 + 1 chars. The first char is s1 + 119, and each later one adds the next
        // nameBytes entry, read from index s * 2 + 4 onward.
        byte[] bs = nameBytes;
        int i1 = s1 + 119;
        int i2 = s * 2 + 4;
        int i3 = i * 2;
        byte[] bs1 = new byte[i3 + 1];
        int i4;
        if (bs == null) {
          int i5 = i2;
          i4 = 0;
          i5++;
          i1 = i2 + i3;
          i2 = i5;
        } else {
          i4 = 0;
        }
        while (true) {
          bs1[i4] = (byte) i1;
          if (i4 == i3) {
            return new String(bs1, 0);
          }
          i4++;
          byte b = bs[i2];
          i2++;
          i1 += b;
        }
      }

      static void initNames() {
        nameBytes = new byte[]{};
        nameSeed = 188;
      }

      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    });
    callStep = (callState + 93) % 128;
    return single;
  }

  // Packs this DAO and the entity into an array and delegates to createInsertSingle. The resulting
  // Single emits the inserted row id.
  @Override
  public final Single<Long> insertDocumentScan(DocumentScanEntity entity) {
    return (Single) createInsertSingle(new Object[]{this, entity}, -2129351220, 2129351220,
        System.identityHashCode(this));
  }

  // Returns a Completable that runs updateAdapter.handle(model) inside a transaction when
  // subscribed. The model is captured by the callable, so later changes to that object before
  // subscription are what get written.
  @Override
  public final Completable update(final DocumentScanEntity model) {
    Completable completable = Completable.fromCallable(new Callable() {
      private static int callState = 1;
      private static int callStep;

      private Void runUpdate() throws Exception {
        try {
          int i1 = callState + 7;
          callStep = i1 % 128;
          Throwable e;
          if (i1 % 2 == 0) {
            database.beginTransaction();
            try {
              // handle binds the entity through the update adapter's bindEntity and executes the
              // decoded update. If it throws, endTransaction runs without success, so the change
              // rolls back and the error is rethrown.
              updateAdapter.handle(model);
              database.setTransactionSuccessful();
            } catch (Throwable t) {
              e = t;
              database.endTransaction();
              throw e;
            }
            database.endTransaction();
            // Completable.fromCallable ignores the returned value, so returning null simply
            // signals completion.
            return null;
          }
          database.beginTransaction();
          try {
            updateAdapter.handle(model);
            database.setTransactionSuccessful();
          } catch (Throwable t) {
            e = t;
            database.endTransaction();
            throw e;
          }
          database.endTransaction();
          throw null;
        } catch (Throwable undeclared) {
          throw sneakyThrow(undeclared);
        }
      }

      @Override
      public Object call() throws Exception {
        callState = (callStep + 29) % 128;
        Void result = runUpdate();
        callState = (callStep + 17) % 128;
        return result;
      }

      private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    });
    int i = callState + 21;
    callStep = i % 128;
    if (i % 2 != 0) {
      throw null;
    }
    return completable;
  }

  // Reports that no type-converter classes are needed. Document types are converted by the two
  // static helpers below instead.
  public static List<Class<?>> requiredConverters() {
    callState = (callStep + 13) % 128;
    List list = Collections.emptyList();
    callStep = (callState + 95) % 128;
    return list;
  }

  // Maps each DocumentType to its stored text, decoding it on every call with decodePair or
  // decodeStream and interning it. A null type maps to null. A constant without a case throws
  // IllegalArgumentException whose message is a decoded prefix followed by the type.
  static String documentTypeToString(DocumentType type) {
    if (type == null) {
      callState = (callStep + 59) % 128;
      return null;
    }
    switch (type) {
      // Each case's arguments are fixed numbers adjusted by Android calls on constant inputs. The
      // text a case produces must equal the text documentTypeFromString compares for the same
      // constant, or written rows stop parsing.
      case NONE:
        {
          long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
          int i = 5 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
          byte b = (byte) ((ViewConfiguration.getTouchSlop() >> 8) + 64);
          Object[] os = new Object[1];
          decodePair(i, "", b, os);
          return ((String) os[0]).intern();
        }
      case FRONT_ID:
        {
          int i = AndroidCharacter.getMirror('0') - 48;
          float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
          char c = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
          Object[] os;
          Object[] os1 = os = new Object[1];
          decodeStream("", i, "\0\0\0\0", c, "",
              os);
          return ((String) os1[0]).intern();
        }
      case BACK_ID:
        {
          int i = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1630498573;
          char c = (char) View.getDefaultSize(0, 0);
          Object[] os;
          Object[] os1 = os = new Object[1];
          decodeStream("", i, "\0\0\0\0", c, "", os);
          String s = ((String) os1[0]).intern();
          callState = (callStep + 47) % 128;
          return s;
        }
      case ADDRESS_STATEMENT:
        {
          int i = 17 - View.resolveSizeAndState(0, 0, 0);
          long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
          byte b = (byte) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 20);
          Object[] os = new Object[1];
          decodePair(i, "", b, os);
          return ((String) os[0]).intern();
        }
      case PAYMENT_PROOF:
        {
          int i = View.resolveSizeAndState(0, 0, 0) + 13;
          byte b = (byte) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 31);
          Object[] os = new Object[1];
          decodePair(i, "", b, os);
          return ((String) os[0]).intern();
        }
      case MEDICAL_DOC:
        {
          int i = Color.red(0) + 11;
          byte b = (byte) ((KeyEvent.getMaxKeyCode() >> 16) + 98);
          Object[] os = new Object[1];
          decodePair(i, "", b, os);
          return ((String) os[0]).intern();
        }
      case OTHER_DOCUMENT_1:
        {
          int i = ViewConfiguration.getLongPressTimeout() >> 16;
          long elapsedRealtime = SystemClock.elapsedRealtime();
          char c = (char) (32511 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
          Object[] os;
          Object[] os1 = os = new Object[1];
          decodeStream("", i, "\0\0\0\0", c,
              "",
              os);
          return ((String) os1[0]).intern();
        }
      case OTHER_DOCUMENT_2:
        {
          int i = 16 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
          float scrollFriction = ViewConfiguration.getScrollFriction();
          byte b = (byte) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 59);
          Object[] os = new Object[1];
          decodePair(i, "", b, os);
          return ((String) os[0]).intern();
        }
      case OTHER_DOCUMENT_3:
        {
          long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
          int i = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 15;
          long uptimeMillis = SystemClock.uptimeMillis();
          byte b = (byte) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 5);
          Object[] os = new Object[1];
          decodePair(i, "", b, os);
          String s = ((String) os[0]).intern();
          callStep = (callState + 39) % 128;
          return s;
        }
      case PASSPORT:
        {
          int i = TextUtils.indexOf("", '0', 0, 0) + 1;
          char c = (char) View.getDefaultSize(0, 0);
          Object[] os;
          Object[] os1 = os = new Object[1];
          decodeStream("", i, "\0\0\0\0", c, "",
              os);
          return ((String) os1[0]).intern();
        }
      default:
        {
          // Reached only for enum constants with no case above. The message is built before the
          // throw, so a decode failure would surface instead of the IllegalArgumentException.
          StringBuilder builder = new StringBuilder();
          int i = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 50;
          byte b = (byte) (ExpandableListView.getPackedPositionType(0L) + 82);
          Object[] os = new Object[1];
          decodePair(i, "",
              b, os);
          String s = builder.append(((String) os[0]).intern()).append(type).toString();
          throw new IllegalArgumentException(s);
        }
    }
  }

  // Parses stored text back to a DocumentType in two stages. A switch on hashCode is confirmed
  // with equals against the decoded text, since different strings can share a hash, and sets an
  // index from 0 to 9 or -1. A second switch then maps that index to a constant. Null input
  // returns null, and -1 throws IllegalArgumentException.
  static DocumentType documentTypeFromString(String s) {
    int i = callState + 105;
    callStep = i % 128;
    int i1 = 2;
    if (i % 2 != 0) {
      int i2 = 58 / 0;
      if (s == null) {
        return null;
      }
    } else if (s == null) {
      return null;
    }
    int hashCode = s.hashCode();
    // i2 starts at 6, so a match in the first case keeps 6 without assigning it, and the second
    // switch returns OTHER_DOCUMENT_1.
    int i2 = 6;
    switch (hashCode) {
      case -1949300036:
        {
          int i3 = android.os.Process.myPid() >> 22;
          char c = (char) (Color.rgb(0, 0, 0) + 16809726);
          Object[] os = new Object[1];
          decodeStream("", i3, "\0\0\0\0", c,
              "",
              os);
          // A hash match alone is not enough: if equals fails, the index becomes -1 and the text
          // is rejected.
          if (s.equals(((String) os[0]).intern())) {
            break;
          }
          i2 = -1;
          break;
        }
      case -1949300035:
        {
          int i3 = 15 - ImageFormat.getBitsPerPixel(0);
          byte b = (byte) (60 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
          Object[] os = new Object[1];
          decodePair(i3, "", b, os);
          if (s.equals(((String) os[0]).intern())) {
            callState = (callStep + 73) % 128;
            i2 = 7;
            break;
          }
          i2 = -1;
          break;
        }
      case -1949300034:
        {
          int i3 = -16777200 - Color.rgb(0, 0, 0);
          byte b = (byte) (Color.green(0) + 6);
          Object[] os = new Object[1];
          decodePair(i3, "", b, os);
          if (!!s.equals(((String) os[0]).intern())) {
            callState = (callStep + 53) % 128;
            i2 = 8;
            break;
          }
          i2 = -1;
          break;
        }
      case -460136687:
        {
          int indexOf = TextUtils.indexOf("", "");
          char c = (char) View.MeasureSpec.getSize(0);
          Object[] os = new Object[1];
          decodeStream("", indexOf, "\0\0\0\0", c,
              "", os);
          if (s.equals(((String) os[0]).intern())) {
            i2 = 1;
            break;
          }
          i2 = -1;
          break;
        }
      case -310362550:
        {
          int i3 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 11;
          byte b = (byte) (98 - (ViewConfiguration.getLongPressTimeout() >> 16));
          Object[] os = new Object[1];
          decodePair(i3, "", b, os);
          if (s.equals(((String) os[0]).intern())) {
            callStep = (callState + 111) % 128;
            i2 = 5;
            break;
          }
          i2 = -1;
          break;
        }
      // Example: a string whose hash is 2402104 and which equals the decoded text sets i2 to 0,
      // and the second switch returns NONE. The same hash with different text sets -1 and throws.
      case 2402104:
        {
          int i3 = Drawable.resolveOpacity(0, 0) + 4;
          byte b = (byte) (TextUtils.indexOf("", '0', 0, 0) + 65);
          Object[] os = new Object[1];
          decodePair(i3, "", b, os);
          if (s.equals(((String) os[0]).intern())) {
            callState = (callStep + 71) % 128;
            i2 = 0;
            break;
          }
          i2 = -1;
          break;
        }
      case 370799475:
        {
          long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
          int i3 = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 1630498573;
          char c = (char) Color.blue(0);
          Object[] os = new Object[1];
          decodeStream("", i3, "\0\0\0\0", c, "", os);
          if (!s.equals(((String) os[0]).intern())) {
            i2 = -1;
            break;
          }
          int i4 = callState + 69;
          callStep = i4 % 128;
          i2 = i4 % 2 != 0 ? 3 : i1;
          break;
        }
      case 1508470155:
        {
          float scrollFriction = ViewConfiguration.getScrollFriction();
          int i3 = 14 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
          byte b = (byte) (31 - KeyEvent.keyCodeFromString(""));
          Object[] os = new Object[1];
          decodePair(i3, "", b, os);
          if (s.equals(((String) os[0]).intern())) {
            callState = (callStep + 21) % 128;
            i2 = 4;
            break;
          }
          i2 = -1;
          break;
        }
      case 1999404050:
        {
          int absoluteGravity = Gravity.getAbsoluteGravity(0, 0);
          char c = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
          Object[] os = new Object[1];
          decodeStream("", absoluteGravity, "\0\0\0\0", c,
              "", os);
          if (!!s.equals(((String) os[0]).intern())) {
            callStep = (callState + 115) % 128;
            i2 = 9;
            break;
          }
          i2 = -1;
          break;
        }
      case 2085790372:
        {
          int i3 = 16 - TextUtils.indexOf("", '0', 0, 0);
          byte b = (byte) ((ViewConfiguration.getLongPressTimeout() >> 16) + 21);
          Object[] os = new Object[1];
          decodePair(i3, "", b, os);
          if (s.equals(((String) os[0]).intern())) {
            i2 = 3;
            break;
          }
          i2 = -1;
          break;
        }
      // Any other hash cannot belong to a known name, so it goes straight to the -1 path and
      // throws.
      default:
        i2 = -1;
        break;
    }
    switch (i2) {
      case 0:
        return DocumentType.NONE;
      case 1:
        return DocumentType.FRONT_ID;
      case 2:
        return DocumentType.BACK_ID;
      case 3:
        return DocumentType.ADDRESS_STATEMENT;
      case 4:
        {
          DocumentType type = DocumentType.PAYMENT_PROOF;
          callStep = (callState + 79) % 128;
          return type;
        }
      case 5:
        return DocumentType.MEDICAL_DOC;
      case 6:
        return DocumentType.OTHER_DOCUMENT_1;
      case 7:
        return DocumentType.OTHER_DOCUMENT_2;
      case 8:
        return DocumentType.OTHER_DOCUMENT_3;
      case 9:
        {
          DocumentType type = DocumentType.PASSPORT;
          callState = (callStep + 113) % 128;
          return type;
        }
      default:
        {
          StringBuilder builder = new StringBuilder();
          long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
          int i3 = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 43;
          byte b = (byte) (TextUtils.indexOf("", '0') + 13);
          Object[] os = new Object[1];
          decodePair(i3, "",
              b, os);
          String s1 = builder.append(((String) os[0]).intern()).append(s).toString();
          throw new IllegalArgumentException(s1);
        }
    }
  }

  // Builds a reflective method name from nameBytes.
  private static String methodName(byte b, byte b1, int i) {
    // Produces 1 - 4 * b1 chars, so b1 = 0 gives one char and b1 = -1 gives five. The first char
    // is b + 102, and each later one adds the next nameBytes entry, read from index i * 2 + 4
    // onward.
    int i1 = b + 102;
    int i2 = b1 * 4;
    byte[] bs = nameBytes;
    int i3 = i * 2 + 4;
    byte[] bs1 = new byte[1 - i2];
    int i4 = 0 - i2;
    int i5;
    if (bs == null) {
      i1 = i4 + i3;
      i3++;
      i5 = 0;
    } else {
      i5 = 0;
    }
    while (true) {
      bs1[i5] = (byte) i1;
      int i6 = i5 + 1;
      if (i5 == i4) {
        return new String(bs1, 0);
      }
      i1 += bs[i3];
      i3++;
      i5 = i6;
    }
  }

  // Runs first in the static initialiser, so every outer decoder sees nameBytes already assigned.
  static void initNames() {
    nameBytes = new byte[]{};
    nameSeed = 180;
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased, so the throwable is thrown as it is. The declared RuntimeException
    // return lets callers write throw sneakyThrow(...), which tells the compiler that path ends.
    throw (T) thrown;
  }
}
