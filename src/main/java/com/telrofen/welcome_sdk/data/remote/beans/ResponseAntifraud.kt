/*
 * Wraps an antifraud check result as a single boolean read from a JSON HTTP response body.
 * fromResponse and parse read the body, look up one field whose name is rebuilt at runtime by the
 * string decoder, and set the flag when that field equals, ignoring case, another rebuilt string.
 * Both decoders call static helpers found by reflection; each Method is cached in
 * CommonConfigBuilder.methodCache under a fixed int id, so lookup happens at most once per id
 * while the cache keeps it. All instances share the companion counters and decoder tables, and the
 * companion init block must run before any decoding.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.BlurCursor
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.SpoofCursor
import java.lang.reflect.Method
import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * Immutable holder: resultFlag is fixed at construction, and equals, hashCode, toString and result
 * all read it.
 */
class ResponseAntifraud(private val resultFlag: Boolean) {

   /**
    * Passes this inside a one-element array to flagOf, which casts it back and returns resultFlag
    * boxed as Any, so the cast to Boolean matches.
    */
   val result: Boolean
      get() = flagOf(arrayOf<Any?>(this), 27596792, -27596792, System.identityHashCode(this)) as Boolean

   /**
    * Equality depends only on resultFlag: identical references are equal, non-ResponseAntifraud
    * objects are not, and otherwise the two flags are compared.
    */
   override fun equals(other: Any?): Boolean {
      // Reads and rewrites the shared static counters; every update uses % 128, and since they
      // start at 0 or 1 and only grow by positive amounts, they stay in 0..127.
      val state = opCounter
      val next = state + 91
      var toggle = next % 128
      altCounter = toggle
      if (next % 2 == 0) {
         val unused = 46 / 0
         if (this === other) {
            return true
         }
      } else if (this === other) {
         return true
      }
      if (other !is ResponseAntifraud) {
         return false
      }
      if (resultFlag != other.resultFlag) {
         altCounter = (state + 67) % 128
         return false
      }
      toggle += 13
      opCounter = toggle % 128
      if (toggle % 2 != 0) {
         throw NullPointerException()
      }
      return true
   }

   /**
    * Gives 1 for true and 0 for false, so two instances that equals treats as equal by flag get
    * the same hash.
    */
   override fun hashCode(): Int {
      var toggle = altCounter
      opCounter = (toggle + 43) % 128
      var hash = if (resultFlag) 1 else 0
      if (hash != 0) {
         toggle += 33
         opCounter = toggle % 128
         hash = 1
      }
      return hash
   }

   /**
    * Produces prefix + flag + suffix, where the prefix and suffix text come from the char-array
    * decoder; the StringBuilder starts with room for 31 chars.
    */
   override fun toString(): String {
      val flag = resultFlag
      val builder = StringBuilder(31)
      val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
      val prefix = arrayOfNulls<Any>(1)
      decodeString(
         packedPosition.compareTo(0L).toChar(),
         -1 - Process.getGidForName(""),
         (ViewConfiguration.getDoubleTapTimeout() shr 16) + 25,
         prefix
      )
      // The decoder returns its text through out[0], so the slot is cast to String; intern gives
      // the pooled copy of that text.
      val withFlag = builder.append((prefix[0] as String).intern()).append(flag)
      val suffix = arrayOfNulls<Any>(1)
      decodeString(
         View.getDefaultSize(0, 0).toChar(),
         (ViewConfiguration.getLongPressTimeout() shr 16) + 25,
         -TextUtils.indexOf("", '0', 0),
         suffix
      )
      val text = withFlag.append((suffix[0] as String).intern()).toString()
      altCounter = (opCounter + 37) % 128
      return text
   }

   /**
    * Decoder tables, keys and counters are static, so every instance and every call share and
    * mutate the same values.
    */
   companion object {
      private var nameBytes: ByteArray? = null
      private var nameBase = 0
      /**
       * Source chars for the char-array decoder; it reads them at offset + position, so offset +
       * length must stay within this array.
       */
      private var encodedText = CharArray(0)
      /**
       * 64-bit seed passed unchanged to the per-char reflected transform for every character.
       */
      private var textKey = 0L
      private var decodeStep = 0
      private var decodeSeed = 0
      /**
       * Shared counters changed on every call with % 128; no value returned by this class is built
       * from them.
       */
      private var opCounter = 0
      private var altCounter = 0

      /**
       * Name table and state for the pair decoder, set by loadPairNameTable and the assignments in
       * init.
       */
      private var pairNameBytes: ByteArray? = null
      private var pairNameBase = 0
      private var pairStep = 0
      private var pairSeed = 0
      private var parseState = 0
      private var parseToggle = 0
      /**
       * Four 16-bit round keys for the pair decoder, assigned only in init.
       */
      private var roundKeyA = '\u0000'
      private var roundKeyB = '\u0000'
      private var roundKeyC = '\u0000'
      private var roundKeyD = '\u0000'

      /**
       * Order matters: the name tables and text key must be loaded before either decoder or name
       * builder runs, and the round keys must be assigned before the first pair decode.
       */
      init {
         loadNameTable()
         decodeStep = 0
         decodeSeed = 1
         opCounter = 0
         altCounter = 1
         loadTextKey()
         loadPairNameTable()
         pairStep = 0
         pairSeed = 1
         parseState = 0
         parseToggle = 1
         roundKeyC = '\uc7ec'
         roundKeyD = '\uf332'
         roundKeyA = '\ua755'
         roundKeyB = '\uc7d9'
         altCounter = (opCounter + 19) % 128
      }

      @JvmStatic
      fun fromResponse(json: ResponseBody): ResponseAntifraud {
         opCounter = (altCounter + 83) % 128
         val antifraud = parse(json)
         val next = opCounter + 1
         altCounter = next % 128
         if (next % 2 == 0) {
            val unused = 74 / 0
         }
         return antifraud
      }

      /**
       * Builds the result from a response body; a body that is not a valid JSON object makes the
       * JSONObject constructor throw JSONException.
       */
      fun parse(body: ResponseBody): ResponseAntifraud {
         // OkHttp's string() reads the whole body and closes it, so the same ResponseBody cannot
         // be read again afterwards.
         val text = body.string()
         val json = JSONObject(text)
         val keyName = arrayOfNulls<Any>(1)
         decodeString("", 6 - Color.red(0), keyName)
         // optString gives an empty string when the field is missing, so no exception is raised
         // for an absent key.
         val status = json.optString((keyName[0] as String).intern())
         val expected = arrayOfNulls<Any>(1)
         decodeString("", (ViewConfiguration.getLongPressTimeout() shr 16) + 6, expected)
         // The flag is true only when the field value equals the second decoded string, ignoring
         // case.
         val matches = status.equals((expected[0] as String).intern(), ignoreCase = true)
         val antifraud = ResponseAntifraud(matches)
         val next = parseToggle + 71
         parseState = next % 128
         if (next % 2 != 0) {
            throw NullPointerException()
         }
         return antifraud
      }

      @JvmStatic
      fun flagOf(args: Array<Any?>, first: Int, second: Int, identity: Int): Any {
         val antifraud = args[0] as ResponseAntifraud
         val toggle = altCounter
         opCounter = (toggle + 37) % 128
         val flag = antifraud.resultFlag
         opCounter = (toggle + 15) % 128
         return flag
      }

      /**
       * Sets the char source and 64-bit seed that the char-array decoder reads.
       */
      private fun loadTextKey() {
         encodedText = charArrayOf()
         textKey = 4165148412945850618L
      }

      /**
       * Sets the table read by methodName; the table is non-null after this, so methodName skips
       * its null branch.
       */
      private fun loadNameTable() {
         nameBytes = byteArrayOf()
         nameBase = 190
      }

      /**
       * Sets the table read by pairMethodName; as with nameBytes, it is non-null after this.
       */
      private fun loadPairNameTable() {
         pairNameBytes = byteArrayOf()
         pairNameBase = 104
      }

      // Method handles are resolved once and cached by id; invocation errors are unwrapped.
      private fun decodeString(key: Char, offset: Int, length: Int, out: Array<Any?>) {
         // The cursor's index is the loop position; nothing in this method increments it, so the
         // loop advances only through the reflected two-argument call at the end of each pass.
         val cursor = BlurCursor()
         val codes = LongArray(length)
         cursor.index = 0
         while (cursor.index < length) {
            val position = cursor.index
            // Which branch runs depends on the parity of decodeSeed + 91; decodeSeed is set to 1
            // in init and never reassigned, so the sum is 92 and the offset + position branch
            // runs.
            val step = decodeSeed + 91
            decodeStep = step % 128
            if (step % 2 != 0) {
               val encoded = encodedText[offset * position]
               val charCode = try {
                  val cache = CommonConfigBuilder.methodCache
                  var method = cache[276083759]
                  if (method == null) {
                     val owner = CommonConfigBuilder.resolveClass(
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 48,
                        ExpandableListView.getPackedPositionType(0L).toChar(),
                        Process.getGidForName("") + 2533
                     ) as Class<*>
                     // methodName(0, 0, 0) yields a one-byte name, and the method is looked up
                     // with a single int parameter.
                     method = owner.getMethod(methodName(0, 0, 0), Int::class.javaPrimitiveType)
                     cache[276083759] = method
                  }
                  (method as Method).invoke(null, encoded.code) as Long
               } catch (e: Throwable) {
                  // Method.invoke wraps exceptions from the target in InvocationTargetException;
                  // rethrowing the cause surfaces the original exception, and anything without a
                  // cause is rethrown unchanged.
                  throw e.cause ?: e
               }
               val cursorIndex = cursor.index.toLong()
               val textSeed = textKey
               val decodedCode = try {
                  val cache = CommonConfigBuilder.methodCache
                  var method = cache[-408333954]
                  if (method == null) {
                     val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                     val zoomTimeoutAgain = ViewConfiguration.getZoomControlsTimeout()
                     val elapsed = SystemClock.elapsedRealtimeNanos()
                     val owner = CommonConfigBuilder.resolveClass(
                        51 - zoomTimeout.compareTo(0L),
                        (1 - zoomTimeoutAgain.compareTo(0L)).toChar(),
                        3218 - elapsed.compareTo(0L)
                     ) as Class<*>
                     val longType = Long::class.javaPrimitiveType
                     method = owner.getMethod(
                        methodName(0, 0, 2), longType, longType, longType, Int::class.javaPrimitiveType
                     )
                     cache[-408333954] = method
                  }
                  (method as Method).invoke(null, charCode, cursorIndex, textSeed, key.code) as Long
               } catch (e: Throwable) {
                  throw e.cause ?: e
               }
               // The stored value is a 64-bit result from (char code, index, textKey, key.code);
               // it is narrowed to a char only in the second pass.
               codes[position] = decodedCode
               try {
                  val cache = CommonConfigBuilder.methodCache
                  var method = cache[-889968282]
                  if (method == null) {
                     val classId = 39 - (ViewConfiguration.getScrollBarSize() shr 8)
                     val classKey = (17520 - ((Process.getThreadPriority(0) + 20) shr 6)).toChar()
                     val threadTime = SystemClock.currentThreadTimeMillis()
                     val owner = CommonConfigBuilder.resolveClass(
                        classId, classKey, 1994 - threadTime.compareTo(-1L)
                     ) as Class<*>
                     method = owner.getMethod(methodName(0, 0, 3), Any::class.java, Any::class.java)
                     cache[-889968282] = method
                  }
                  (method as Method).invoke(null, cursor, cursor)
               } catch (e: Throwable) {
                  throw e.cause ?: e
               }
            } else {
               // Reads the source char at offset + position; an index outside encodedText throws
               // ArrayIndexOutOfBoundsException.
               val encoded = encodedText[offset + position]
               val charCode = try {
                  val cache = CommonConfigBuilder.methodCache
                  var method = cache[276083759]
                  if (method == null) {
                     val owner = CommonConfigBuilder.resolveClass(
                        Color.green(0) + 48,
                        View.MeasureSpec.getSize(0).toChar(),
                        2532 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                     ) as Class<*>
                     method = owner.getMethod(methodName(0, 0, 0), Int::class.javaPrimitiveType)
                     cache[276083759] = method
                  }
                  (method as Method).invoke(null, encoded.code) as Long
               } catch (e: Throwable) {
                  throw e.cause ?: e
               }
               val cursorIndex = cursor.index.toLong()
               val textSeed = textKey
               val decodedCode = try {
                  val cache = CommonConfigBuilder.methodCache
                  var method = cache[-408333954]
                  if (method == null) {
                     val classId = TextUtils.indexOf("", "") + 50
                     val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                     val owner = CommonConfigBuilder.resolveClass(
                        classId,
                        packedPosition.compareTo(0L).toChar(),
                        3217 - TextUtils.indexOf("", "", 0, 0)
                     ) as Class<*>
                     val longType = Long::class.javaPrimitiveType
                     method = owner.getMethod(
                        methodName(0, 0, 2), longType, longType, longType, Int::class.javaPrimitiveType
                     )
                     cache[-408333954] = method
                  }
                  (method as Method).invoke(null, charCode, cursorIndex, textSeed, key.code) as Long
               } catch (e: Throwable) {
                  throw e.cause ?: e
               }
               codes[position] = decodedCode
               try {
                  val cache = CommonConfigBuilder.methodCache
                  var method = cache[-889968282]
                  if (method == null) {
                     val classId = 39 - KeyEvent.keyCodeFromString("")
                     val classKey = (17520 - Color.red(0)).toChar()
                     val uptime = SystemClock.uptimeMillis()
                     val owner = CommonConfigBuilder.resolveClass(
                        classId, classKey, 1994 - uptime.compareTo(0L)
                     ) as Class<*>
                     method = owner.getMethod(methodName(0, 0, 3), Any::class.java, Any::class.java)
                     cache[-889968282] = method
                  }
                  (method as Method).invoke(null, cursor, cursor)
               } catch (e: Throwable) {
                  throw e.cause ?: e
               }
            }
         }
         // Second pass converts each stored Long to a char with toInt().toChar(), which keeps only
         // its low 16 bits, then advances the cursor through the same reflected call.
         val chars = CharArray(length)
         cursor.index = 0
         while (cursor.index < length) {
            val position = cursor.index
            chars[position] = codes[position].toInt().toChar()
            try {
               val cache = CommonConfigBuilder.methodCache
               var method = cache[-889968282]
               if (method == null) {
                  val owner = CommonConfigBuilder.resolveClass(
                     39 - (ViewConfiguration.getScrollBarSize() shr 8),
                     (MotionEvent.axisFromString("") + 17521).toChar(),
                     1993 - (ViewConfiguration.getLongPressTimeout() shr 16)
                  ) as Class<*>
                  method = owner.getMethod(methodName(0, 0, 3), Any::class.java, Any::class.java)
                  cache[-889968282] = method
               }
               (method as Method).invoke(null, cursor, cursor)
            } catch (e: Throwable) {
               throw e.cause ?: e
            }
            decodeStep = (decodeSeed + 65) % 128
         }
         // The result is returned through out[0] so the caller can cast and intern it.
         out[0] = String(chars)
      }

      // Decodes the text two chars at a time, 16 rounds per pair.
      private fun decodeString(encoded: String?, length: Int, out: Array<Any?>) {
         // A null input leaves source null, and the !! below then throws NullPointerException, so
         // callers must pass a non-null string.
         val source: CharArray?
         if (encoded != null) {
            val step = pairSeed + 57
            pairStep = step % 128
            if (step % 2 != 0) {
               source = encoded.toCharArray()
               val unused = 92 / 0
            } else {
               source = encoded.toCharArray()
            }
         } else {
            source = null
         }
         val chars = source!!
         // Like the other decoder, this loop advances only through the reflected two-argument call
         // on the cursor after each pair.
         val cursor = SpoofCursor()
         val decoded = CharArray(chars.size)
         cursor.index = 0
         val pair = CharArray(2)
         // Chars are read in pairs at position and position + 1, so an odd-length input throws
         // ArrayIndexOutOfBoundsException on its last char.
         while (cursor.index < chars.size) {
            var position = cursor.index
            pair[0] = chars[position]
            position++
            pair[1] = chars[position]
            pairStep = (pairSeed + 35) % 128
            // sum starts at 58224 and drops by 40503 after each of the 16 rounds, so after round
            // one it is 17721 and after round two it is -22782, since Int arithmetic lets it go
            // negative.
            var sum = 58224
            for (round in 0 until 16) {
               val right = pair[1]
               val left = pair[0]
               // The left mix is (left + sum) XOR ((left shl 4) + the low 16 bits of roundKeyA XOR
               // the 64-bit constant); leftShift is left shifted right by 5.
               val leftMix = (left.code + sum) xor
                  ((left.code shl 4) + (roundKeyA.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
               val leftShift = left.code ushr 5
               val keyB = roundKeyB
               // The reflected four-int helper combines the right half, both mixes of the left
               // half and roundKeyB into the new right half.
               val newRight = try {
                  val cache = CommonConfigBuilder.methodCache
                  var method = cache[450110991]
                  if (method == null) {
                     val owner = CommonConfigBuilder.resolveClass(
                        Color.argb(0, 0, 0, 0) + 37,
                        (26629 - TextUtils.getOffsetAfter("", 0)).toChar(),
                        3133 - AndroidCharacter.getMirror('0').code
                     ) as Class<*>
                     val intType = Int::class.javaPrimitiveType
                     method = owner.getMethod(pairMethodName(0, 0, 0), intType, intType, intType, intType)
                     cache[450110991] = method
                  }
                  (method as Method).invoke(null, right.code, leftMix, leftShift, keyB.code) as Char
               } catch (e: Throwable) {
                  throw e.cause ?: e
               }
               pair[1] = newRight
               val currentLeft = pair[0]
               // The second half-round mirrors the first, mixing the new right half with roundKeyC
               // and passing roundKeyD to the same helper to update the left half.
               val rightMix = (newRight.code + sum) xor
                  ((newRight.code shl 4) + (roundKeyC.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
               val rightShift = newRight.code ushr 5
               val keyD = roundKeyD
               val newLeft = try {
                  val cache = CommonConfigBuilder.methodCache
                  var method = cache[450110991]
                  if (method == null) {
                     val owner = CommonConfigBuilder.resolveClass(
                        (Process.myPid() shr 22) + 37,
                        (TextUtils.getOffsetAfter("", 0) + 26629).toChar(),
                        (ViewConfiguration.getFadingEdgeLength() shr 16) + 3085
                     ) as Class<*>
                     val intType = Int::class.javaPrimitiveType
                     method = owner.getMethod(pairMethodName(0, 0, 0), intType, intType, intType, intType)
                     cache[450110991] = method
                  }
                  (method as Method).invoke(null, currentLeft.code, rightMix, rightShift, keyD.code) as Char
               } catch (e: Throwable) {
                  throw e.cause ?: e
               }
               pair[0] = newLeft
               sum -= 40503
            }
            // Both transformed chars are written back at the pair's original positions before the
            // cursor moves on.
            val index = cursor.index
            decoded[index] = pair[0]
            decoded[index + 1] = pair[1]
            try {
               val cache = CommonConfigBuilder.methodCache
               var method = cache[2107310261]
               if (method == null) {
                  val owner = CommonConfigBuilder.resolveClass(
                     37 - (ViewConfiguration.getPressedStateDuration() shr 16),
                     (26628 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                     (ViewConfiguration.getLongPressTimeout() shr 16) + 3085
                  ) as Class<*>
                  method = owner.getMethod(pairMethodName(1, 0, 0), Any::class.java, Any::class.java)
                  cache[2107310261] = method
               }
               (method as Method).invoke(null, cursor, cursor)
            } catch (e: Throwable) {
               throw e.cause ?: e
            }
         }
         // Only the first length chars are kept, so length must not exceed the input size, or the
         // String constructor throws IndexOutOfBoundsException.
         out[0] = String(decoded, 0, length)
      }

      /**
       * Builds a method name as ISO-8859-1 bytes: the array size is 1 - count * 3, and the first
       * byte is offset + 97. With count 0 the size is 1, so the loop returns right after writing
       * that byte and never indexes the table. For example, offset 2 gives the single byte 99.
       */
      private fun methodName(seed: Int, count: Short, offset: Short): String {
         val table = nameBytes
         var value = offset + 97
         val size = 1 - count * 3
         var index = 3 - seed * 4
         val bytes = ByteArray(size)
         // Only a null table negates the starting value, and nameBytes is non-null after init.
         if (table == null) {
            value = -value + size
         }
         var position = 0
         while (true) {
            index++
            bytes[position] = value.toByte()
            position++
            if (position == size) {
               return String(bytes, Charsets.ISO_8859_1)
            }
            value = -table!![index] + value
         }
      }

      /**
       * Same scheme as methodName with its own table: the array holds count * 3 + 1 bytes and
       * starts at seed * 6 + 108. With count 0 the single byte is written and returned at once;
       * seed 0 gives 108 and seed 1 gives 114.
       */
      private fun pairMethodName(seed: Int, count: Byte, offset: Short): String {
         val last = count * 3
         var index = 4 - offset * 2
         val table = pairNameBytes
         var value = seed * 6 + 108
         val bytes = ByteArray(last + 1)
         // Only a null table shifts the start index and value; pairNameBytes is non-null after
         // init.
         if (table == null) {
            index++
            value += last
         }
         var position = 0
         while (true) {
            bytes[position] = value.toByte()
            val nextPosition = position + 1
            if (position == last) {
               return String(bytes, Charsets.ISO_8859_1)
            }
            // Each later byte is the previous value plus the next table entry, starting at index 4
            // - offset * 2.
            val delta = table!![index]
            index++
            value += delta
            position = nextPosition
         }
      }
   }
}
