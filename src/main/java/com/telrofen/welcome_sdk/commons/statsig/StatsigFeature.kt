/*
 * Wraps Statsig feature gates in a sealed class whose nested subclasses are singletons, each of
 * which gets its gate name by decoding an encoded string while it is being built. isAvailable asks
 * Statsig.checkGate about that name. onAvailable and onUnavailable run a callback depending on the
 * answer and return the same object, so the calls can be chained. Each companion keeps its own
 * key, tables and small counters. The decoding routines find helper methods by reflection, store
 * them in the shared CommonConfigBuilder.methodCache, and rely on those helpers to advance their
 * loop indexes. Each companion initializer must set the key and tables before its singleton is
 * built, because the constructor argument is produced by decoding.
 */
package com.telrofen.welcome_sdk.commons.statsig

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.annotation.Keep
import com.telrofen.welcome_sdk.CipherUtil
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.CounterHolder
import com.statsig.androidsdk.Statsig
import java.lang.reflect.Method

/**
 * The constructor receives the feature name already decoded. Each subclass supplies it by calling
 * its companion's decryptName, which runs before the superclass constructor body.
 */
@Keep
sealed class StatsigFeature(private val featureName: String) {
  /**
   * Returns the result of Statsig.checkGate for the decoded name. It queries Statsig again on
   * every call and caches nothing in this object.
   */
  fun isAvailable(): Boolean {
    // stateA and stateB here belong to the outer companion, so every instance and both subclasses
    // share them. Each update takes a sum modulo 128, which keeps the value in 0..127. For
    // example, with stateA at 0, step is 91 and stateB becomes 91.
    val step = stateA + 91
    stateB = step % 128
    if (step % 2 == 0) {
      Statsig.checkGate(featureName)
      throw NullPointerException()
    }
    return Statsig.checkGate(featureName)
  }

  /**
   * Runs action on the calling thread only when isAvailable is true, then returns this for
   * chaining. A chained onAvailable/onUnavailable pair asks Statsig twice. If the gate changes
   * between the two checks, both actions or neither may run.
   */
  fun onAvailable(action: () -> Unit): StatsigFeature {
    val step = stateB + 109
    stateA = step % 128
    if (step % 2 != 0) {
      isAvailable()
      throw NullPointerException()
    }
    if (isAvailable()) {
      action()
    }
    // This counter step happens only after action returns. An exception thrown by action skips it
    // and propagates to the caller.
    val nextStep = stateB + 69
    stateA = nextStep % 128
    if (nextStep % 2 != 0) {
      throw NullPointerException()
    }
    return this
  }

  /**
   * Works like onAvailable with the test reversed: action runs only when the gate is off, and this
   * is returned either way.
   */
  fun onUnavailable(action: () -> Unit): StatsigFeature {
    val step = stateA + 29
    stateB = step % 128
    if (step % 2 == 0) {
      isAvailable()
      throw NullPointerException()
    }
    if (!isAvailable()) {
      action()
      // stateB is advanced only on the path where action ran.
      stateB = (stateA + 53) % 128
    }
    return this
  }

  /**
   * Returns a string describing this feature and whether it is available.
   */
  fun dumpState(): String {
    // The result is the feature name, followed by a string decoded by the outer companion's
    // decryptString, followed by available printed as true or false. The capacity of 25 is only an
    // initial size, and the builder grows as needed.
    val featureName = this.featureName
    val available = isAvailable()
    val builder = StringBuilder(25).append(featureName)
    // These three values become the key character, the char table offset and the length passed to
    // the four-argument decryptString.
    val magic1 = (android.os.Process.myTid() shr 22).toChar()
    val magic2 = KeyEvent.keyCodeFromString("")
    val length = 4 - TextUtils.getOffsetAfter("", 0)
    // The one-element array serves as an out parameter: decryptString writes its String result
    // into slot 0, and the cast below reads it back.
    val cipherText = arrayOfNulls<Any>(1)
    decryptString(magic1, magic2, length, cipherText)
    val state = builder.append((cipherText[0] as String).intern()).append(available).toString()
    stateB = (stateA + 93) % 128
    return state
  }

  /**
   * The private constructor leaves the companion's instance as the only object of this class. Its
   * gate name comes from the companion's three-argument decryptName.
   */
  class IdCaptureTextAndBarcodeReadabilityFeature private constructor() :
    StatsigFeature(decryptName()) {
    companion object {
      private var byteTable: ByteArray? = null
      private var seedValue = 0
      /**
       * Set by initKey. decryptString XORs it with a fixed constant before unpacking and also
       * passes the raw value to the per-character helper.
       */
      private var longKey = 0L
      private var counterA = 0
      private var counterB = 0
      /**
       * These are this companion's own state counters, separate from the outer companion's fields
       * of the same names.
       */
      private var stateA = 0
      private var stateB = 0

      /**
       * Kotlin runs companion initializers and property initializers in textual order. This block
       * must therefore set the table, the counters and longKey before instance is created below,
       * because constructing instance calls decryptName, which reads longKey.
       */
      init {
        initByteTable()
        counterA = 0
        counterB = 1
        stateA = 0
        stateB = 1
        initKey()
      }

      @JvmField val instance = IdCaptureTextAndBarcodeReadabilityFeature()

      /**
       * Runs after instance exists. Name decoding changes only counterA and counterB, so stateB is
       * still 1 here, step is 82 and stateA becomes 82.
       */
      init {
        val step = stateB + 81
        stateA = step % 128
        if (step % 2 != 0) {
          throw NullPointerException()
        }
      }

      /**
       * Assigns the key that decryptString reads. It must run before any decoding.
       */
      internal fun initKey() {
        longKey = -5752934345563208966L
      }

      /**
       * Decodes this feature's gate name and interns it. Because this runs as the superclass
       * constructor argument, the companion initializer must already have run initKey.
       */
      private fun decryptName(): String {
        val combinedLength = 1 - KeyEvent.keyCodeFromString("")
        val cipherText = arrayOfNulls<Any>(1)
        decryptString("", combinedLength, cipherText)
        return (cipherText[0] as String).intern()
      }

      // Decodes the given text through reflective helpers and stores the result in cipherText[0].
      private fun decryptString(name: String?, combinedLength: Int, cipherText: Array<Any?>) {
        var step = counterA
        val firstStep = step + 3
        counterB = firstStep % 128
        if (firstStep % 2 == 0) {
          throw NullPointerException()
        }
        // A null name is passed to CipherUtil.unpack as a null source.
        val source: CharArray?
        if (name != null) {
          step += 53
          counterB = step % 128
          if (step % 2 == 0) {
            name.toCharArray()
            throw NullPointerException()
          }
          source = name.toCharArray()
        } else {
          source = null
        }
        val cipher = CipherUtil()
        // unpack returns the working char array. Its first four entries serve as a repeating mask,
        // and the encoded text starts at index 4.
        val chars = CipherUtil.unpack(longKey xor 0x8e22084c0e7873e5uL.toLong(), source, combinedLength)
        // cipher holds the loop position in index and the output position in outputIndex. The
        // helper invoked at the end of each pass receives cipher and can change both. Nothing else
        // in this loop moves cipher.index.
        cipher.index = 4
        while (cipher.index < chars.size) {
          val position = cipher.index
          val outputIndex = position - 4
          cipher.outputIndex = outputIndex
          // position % 4 always falls in 0..3, and the loop never overwrites those entries because
          // it starts at 4. Each character is therefore XORed with one of the original four mask
          // characters; for example, position 9 uses chars[1].
          val mixed = (chars[position].code xor chars[position % 4].code).toLong()
          val indexValue = outputIndex.toLong()
          val keyValue = longKey
          val methodCache = CommonConfigBuilder.methodCache
          val decodedChar: Char
          try {
            // The Method is found by reflection only on a cache miss and is stored in
            // CommonConfigBuilder.methodCache under this integer key. Later characters and later
            // decodes reuse it.
            var method = methodCache.get(-1815179041)
            if (method == null) {
              val cls = CommonConfigBuilder.loadClass(
                TextUtils.lastIndexOf("", '0') + 80,
                ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 48234).toChar(),
                ImageFormat.getBitsPerPixel(0) + 446
              ) as Class<*>
              val longType = Long::class.javaPrimitiveType
              method = cls.getMethod("", longType, longType, longType)
              methodCache.put(-1815179041, method)
            }
            // A null receiver means the helper is invoked as a static method. It must return a
            // Char, or the cast throws ClassCastException.
            decodedChar = (method as Method).invoke(null, mixed, indexValue, keyValue) as Char
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          // Writing back in place does not disturb later steps, because each later position reads
          // only its own entry and the untouched entries 0..3.
          chars[position] = decodedChar
          try {
            var method = methodCache.get(-510646515)
            if (method == null) {
              val capsMode = TextUtils.getCapsMode("", 0, 0) + 87
              val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
              val cls = CommonConfigBuilder.loadClass(
                capsMode,
                (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1).toChar(),
                TextUtils.indexOf("", '0', 0) + 956
              ) as Class<*>
              val zero: Byte = 0
              val minusOne = (zero - 1).toByte()
              method = cls.getMethod(
                decodeString(zero.toShort(), minusOne.toShort(), (minusOne + 1).toByte()),
                Any::class.java, Any::class.java
              )
              methodCache.put(-510646515, method)
            }
            (method as Method).invoke(null, cipher, cipher)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        // The four mask characters are dropped, so the result has chars.size - 4 characters. An
        // array of exactly four characters yields an empty string, and a shorter array makes the
        // String constructor throw.
        cipherText[0] = String(chars, 4, chars.size - 4)
      }

      // Builds a reflective method name from the byte table.
      private fun decodeString(backStep: Short, seedShift: Short, arrayOffset: Byte): String {
        val table = byteTable
        // The output has 1 - 3*backStep bytes, so backStep must be zero or negative; a positive
        // value gives a negative size and NegativeArraySizeException. With backStep 0, last is 0,
        // and the loop writes one byte and returns before reading the table.
        val scaled = backStep * 3
        // The first byte is 116 - 2*arrayOffset, shifted by position when the table is null. Each
        // later byte adds the table entry at seedShift + 5 and onward to the running value.
        var value = 116 - arrayOffset * 2
        var position = seedShift + 4
        val decodedBytes = ByteArray(1 - scaled)
        val last = 0 - scaled
        var index = -1
        if (table == null) {
          value = position + value
        }
        while (true) {
          index++
          decodedBytes[index] = value.toByte()
          position++
          if (index == last) {
            // ISO-8859-1 maps each byte to the char with the same unsigned value, so the string is
            // as long as the byte array.
            return String(decodedBytes, Charsets.ISO_8859_1)
          }
          // Any byte after the first needs the table. If the table is null, this !! throws
          // NullPointerException.
          value += table!![position]
        }
      }

      /**
       * Called from the first companion initializer, before any reflective method name is built.
       */
      internal fun initByteTable() {
        byteTable = byteArrayOf()
        seedValue = 100
      }
    }
  }

  /**
   * The same singleton pattern as the other feature. Its name is decoded from the companion's char
   * table by the four-argument decryptString.
   */
  class NewIdCaptureFeature private constructor() : StatsigFeature(decryptName()) {

    companion object {
      private var byteTable: ByteArray? = null
      private var seedValue = 0
      private var longKey = 0L
      /**
       * The source characters for decryptString, read from offset magic2 for length entries.
       */
      private var charTable: CharArray? = null
      private var counterA = 0
      private var counterB = 0
      private var stateA = 0
      private var stateB = 0

      /**
       * This must complete before instance below is constructed, because decryptName reads
       * charTable and longKey through decryptString.
       */
      init {
        initByteTable()
        counterA = 0
        counterB = 1
        stateA = 0
        stateB = 1
        initCharTable()
      }

      // singleton instance
      @JvmField val instance = NewIdCaptureFeature()

      /**
       * decryptName does not touch stateA, so stateA is still 0 here and stateB becomes 61.
       */
      init {
        stateB = (stateA + 61) % 128
      }

      /**
       * Sets both the char table and the key, so this one call prepares everything decryptString
       * reads apart from the byte table.
       */
      internal fun initCharTable() {
        charTable = charArrayOf()
        longKey = -2334159772767995165L
      }

      /**
       * Derives the key character, the start offset and the length from platform calls, decodes
       * them into a name, and interns the result.
       */
      private fun decryptName(): String {
        val threadTime = SystemClock.currentThreadTimeMillis()
        val magic1 = ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 23268).toChar()
        val magic2 = View.MeasureSpec.getSize(0)
        val length = 37 - (ViewConfiguration.getFadingEdgeLength() shr 16)
        val cipherText = arrayOfNulls<Any>(1)
        decryptString(magic1, magic2, length, cipherText)
        return (cipherText[0] as String).intern()
      }

      // Decrypts length characters of the char table starting at magic2 into cipherText[0].
      private fun decryptString(magic1: Char, magic2: Int, length: Int, cipherText: Array<Any?>) {
        // counter
        val counter = CounterHolder()
        // The first pass stores one long per character. Narrowing to char happens in the second
        // pass below.
        val cipherValue = LongArray(length)
        counter.index = 0
        while (counter.index < length) {
          val position = counter.index
          // Both branches of this parity test do the same three reflective steps with the same
          // cache keys and invoke arguments. They differ only in how the class lookup arguments
          // are computed, so a change to one branch must be mirrored in the other.
          val step = counterB + 11
          counterA = step % 128
          if (step % 2 != 0) {
            // magic2 + length must not exceed the table size, or this access throws
            // ArrayIndexOutOfBoundsException.
            val obfuscatedChar = charTable!![magic2 + position]
            val methodCache = CommonConfigBuilder.methodCache
            val mapped: Long
            try {
              // These cache keys match the ones used by the outer companion's decryptString.
              // Whichever decoder runs first stores the Method that both then reuse.
              var method = methodCache.get(276083759)
              if (method == null) {
                val classIndex = Color.red(0) + 48
                val classKey = (-1 - TextUtils.indexOf("", '0')).toChar()
                val threadTime = SystemClock.currentThreadTimeMillis()
                val cls = CommonConfigBuilder.loadClass(
                  classIndex, classKey,
                  (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 2531
                ) as Class<*>
                val zero: Byte = 0
                val minusOne = (zero - 1).toByte()
                method = cls.getMethod(
                  decodeString(zero.toInt(), minusOne.toShort(), minusOne + 4),
                  Int::class.javaPrimitiveType
                )
                methodCache.put(276083759, method)
              }
              // The helper turns the character code into a Long. Any other return type fails this
              // cast.
              mapped = (method as Method).invoke(null, obfuscatedChar.code) as Long
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
            val indexValue = counter.index.toLong()
            val keyValue = longKey
            val decoded: Long
            try {
              var method = methodCache.get(-408333954)
              if (method == null) {
                val classIndex = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 50
                val classKey = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
                val complexValue = TypedValue.complexToFloat(0)
                val cls = CommonConfigBuilder.loadClass(
                  classIndex, classKey,
                  (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1) + 3217
                ) as Class<*>
                val zero: Byte = 0
                val minusOne = (zero - 1).toByte()
                val methodName = decodeString(zero.toInt(), minusOne.toShort(), -minusOne)
                val longType = Long::class.javaPrimitiveType
                method = cls.getMethod(methodName, longType, longType, longType, Int::class.javaPrimitiveType)
                methodCache.put(-408333954, method)
              }
              // The mapped value, the position, the raw key and magic1's code are combined into
              // the decoded long for this position.
              decoded = (method as Method).invoke(null, mapped, indexValue, keyValue, magic1.code) as Long
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
            cipherValue[position] = decoded
            try {
              var method = methodCache.get(-889968282)
              if (method == null) {
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val cls = CommonConfigBuilder.loadClass(
                  39 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                  (17520 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(),
                  1993 - View.MeasureSpec.getSize(0)
                ) as Class<*>
                val zero: Byte = 0
                val minusOne = (zero - 1).toByte()
                method = cls.getMethod(
                  decodeString(zero.toInt(), minusOne.toShort(), minusOne + 1),
                  Any::class.java, Any::class.java
                )
                methodCache.put(-889968282, method)
              }
              (method as Method).invoke(null, counter, counter)
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
          } else {
            val obfuscatedChar = charTable!![magic2 + position]
            val methodCache = CommonConfigBuilder.methodCache
            val mapped: Long
            try {
              var method = methodCache.get(276083759)
              if (method == null) {
                val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                val cls = CommonConfigBuilder.loadClass(
                  48 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
                  (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                  2531 - TextUtils.lastIndexOf("", '0', 0)
                ) as Class<*>
                val zero: Byte = 0
                val minusOne = (zero - 1).toByte()
                method = cls.getMethod(
                  decodeString(zero.toInt(), minusOne.toShort(), minusOne + 4),
                  Int::class.javaPrimitiveType
                )
                methodCache.put(276083759, method)
              }
              mapped = (method as Method).invoke(null, obfuscatedChar.code) as Long
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
            val indexValue = counter.index.toLong()
            val keyValue = longKey
            val decoded: Long
            try {
              var method = methodCache.get(-408333954)
              if (method == null) {
                val classIndex = 49 - KeyEvent.getModifierMetaStateMask().toByte()
                val packedChild = ExpandableListView.getPackedPositionForChild(0, 0)
                val cls = CommonConfigBuilder.loadClass(
                  classIndex,
                  ((if (packedChild < 0L) -1 else if (packedChild == 0L) 0 else 1) + 1).toChar(),
                  3217 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                ) as Class<*>
                val zero: Byte = 0
                val minusOne = (zero - 1).toByte()
                val methodName = decodeString(zero.toInt(), minusOne.toShort(), -minusOne)
                val longType = Long::class.javaPrimitiveType
                method = cls.getMethod(methodName, longType, longType, longType, Int::class.javaPrimitiveType)
                methodCache.put(-408333954, method)
              }
              decoded = (method as Method).invoke(null, mapped, indexValue, keyValue, magic1.code) as Long
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
            cipherValue[position] = decoded
            try {
              var method = methodCache.get(-889968282)
              if (method == null) {
                val cls = CommonConfigBuilder.loadClass(
                  39 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                  (View.getDefaultSize(0, 0) + 17520).toChar(),
                  View.MeasureSpec.getSize(0) + 1993
                ) as Class<*>
                val zero: Byte = 0
                val minusOne = (zero - 1).toByte()
                method = cls.getMethod(
                  decodeString(zero.toInt(), minusOne.toShort(), minusOne + 1),
                  Any::class.java, Any::class.java
                )
                methodCache.put(-889968282, method)
              }
              (method as Method).invoke(null, counter, counter)
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
          }
        }

        // The second pass walks the same positions again, and it also moves forward only through
        // the reflective helper.
        val plainTextArray = CharArray(length)
        counter.index = 0
        counterB = (counterA + 89) % 128
        while (counter.index < length) {
          val position = counter.index
          // toInt().toChar() keeps the low 16 bits. For example, a decoded value of 0x10041
          // becomes the character with code 0x41.
          plainTextArray[position] = cipherValue[position].toInt().toChar()
          try {
            val methodCache = CommonConfigBuilder.methodCache
            var method = methodCache.get(-889968282)
            if (method == null) {
              val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
              val maxVolume = AudioTrack.getMaxVolume()
              val cls = CommonConfigBuilder.loadClass(
                (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 39,
                (17521 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                1992 - android.os.Process.getGidForName("")
              ) as Class<*>
              val zero: Byte = 0
              val minusOne = (zero - 1).toByte()
              method = cls.getMethod(
                decodeString(zero.toInt(), minusOne.toShort(), minusOne + 1),
                Any::class.java, Any::class.java
              )
              methodCache.put(-889968282, method)
            }
            (method as Method).invoke(null, counter, counter)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          counterB = (counterA + 31) % 128
        }
        // store the result
        cipherText[0] = String(plainTextArray)
      }

      // Builds a reflective method name from the byte table.
      private fun decodeString(backStep: Int, seedShift: Short, arrayOffset: Int): String {
        val table = byteTable
        // The output has 1 - 2*backStep bytes. With backStep 0, next equals size after the first
        // write, so the method returns one byte without reading the table.
        val size = 1 - backStep * 2
        // The start value is 100 - arrayOffset, shifted by position when the table is null.
        var value = 100 - arrayOffset
        var position = seedShift + 4
        val decodedBytes = ByteArray(size)
        var index = 0
        if (table == null) {
          value = position + value
        }
        while (true) {
          // position is incremented before each possible table read, so the first added entry is
          // at seedShift + 5.
          position++
          val next = index + 1
          decodedBytes[index] = value.toByte()
          if (next == size) {
            return String(decodedBytes, Charsets.ISO_8859_1)
          }
          val step = table!![position]
          index = next
          value += step
        }
      }

      internal fun initByteTable() {
        byteTable = byteArrayOf()
        seedValue = 168
      }
    }
  }

  /**
   * Holds the state and routines used by the base class: stateA and stateB change with each gate
   * query, and decryptString decodes the text that dumpState inserts.
   */
  companion object {
    private var byteTable: ByteArray? = null
    private var seedValue = 0
    private var longKey = 0L
    private var charTable: CharArray? = null
    private var counterA = 0
    private var counterB = 0
    private var stateA = 0
    private var stateB = 0

    /**
     * Besides setting the tables and the key, this block takes one counter step. With stateA at 0,
     * step is 47, so stateB becomes 47.
     */
    init {
      initByteTable()
      counterA = 0
      counterB = 1
      stateA = 0
      stateB = 1
      initCharTable()
      val step = stateA + 47
      stateB = step % 128
      if (step % 2 == 0) {
        throw NullPointerException()
      }
    }

    // Decrypts length characters of the char table starting at magic2 into cipherText[0].
    private fun decryptString(magic1: Char, magic2: Int, length: Int, cipherText: Array<Any?>) {
      // counter
      val counter = CounterHolder()
      val cipherValue = LongArray(length)
      counter.index = 0
      // loop over the string
      while (counter.index < length) {
        val position = counter.index
        // counterB is recomputed from counterA on each pass. counterA itself changes only in the
        // second loop.
        counterB = (counterA + 15) % 128

        // obtain obfuscated char for current index
        val obfuscatedChar = charTable!![magic2 + position]
        val methodCache = CommonConfigBuilder.methodCache
        val mapped: Long
        try {
          // Shares its cache keys with NewIdCaptureFeature's decoder, so a Method cached by either
          // decoder serves both.
          var method = methodCache.get(276083759)
          if (method == null) {
            val threadTime = SystemClock.currentThreadTimeMillis()
            val cls = CommonConfigBuilder.loadClass(
              (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 47,
              (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
              2532 - Color.red(0)
            ) as Class<*>
            val zero: Byte = 0
            val minusOne = (zero - 1).toByte()
            method = cls.getMethod(
              decodeString(zero.toInt(), minusOne.toInt(), (minusOne + 4).toShort()),
              Int::class.javaPrimitiveType
            )
            methodCache.put(276083759, method)
          }
          mapped = (method as Method).invoke(null, obfuscatedChar.code) as Long
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        val indexValue = counter.index.toLong()
        val keyValue = longKey
        val decoded: Long
        try {
          var method = methodCache.get(-408333954)
          if (method == null) {
            val cls = CommonConfigBuilder.loadClass(
              50 - (ViewConfiguration.getWindowTouchSlop() shr 8),
              (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
              3217 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
            ) as Class<*>
            val zero: Byte = 0
            val minusOne = (zero - 1).toByte()
            val methodName = decodeString(zero.toInt(), minusOne.toInt(), (-minusOne).toShort())
            val longType = Long::class.javaPrimitiveType
            method = cls.getMethod(methodName, longType, longType, longType, Int::class.javaPrimitiveType)
            methodCache.put(-408333954, method)
          }
          // Combines the mapped value, the position, longKey and magic1's code into the long kept
          // for this position.
          decoded = (method as Method).invoke(null, mapped, indexValue, keyValue, magic1.code) as Long
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        cipherValue[position] = decoded
        try {
          var method = methodCache.get(-889968282)
          if (method == null) {
            val cls = CommonConfigBuilder.loadClass(
              39 - View.combineMeasuredStates(0, 0),
              (17520 - View.getDefaultSize(0, 0)).toChar(),
              1993 - TextUtils.getTrimmedLength("")
            ) as Class<*>
            val zero: Byte = 0
            val minusOne = (zero - 1).toByte()
            method = cls.getMethod(
              decodeString(zero.toInt(), minusOne.toInt(), (minusOne + 1).toShort()),
              Any::class.java, Any::class.java
            )
            methodCache.put(-889968282, method)
          }
          (method as Method).invoke(null, counter, counter)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }

      // declare plain text array of same length as decrypted string
      val plainTextArray = CharArray(length)
      counter.index = 0
      // Reset before the second pass, which narrows each stored long to a char.
      counterB = (counterA + 125) % 128
      while (counter.index < length) {
        val position = counter.index
        counterA = (counterB + 9) % 128
        // Only the low 16 bits of each long are kept when it becomes a char.
        plainTextArray[position] = cipherValue[position].toInt().toChar()
        try {
          val methodCache = CommonConfigBuilder.methodCache
          var method = methodCache.get(-889968282)
          if (method == null) {
            val pointLength = PointF.length(0.0f, 0.0f)
            val cls = CommonConfigBuilder.loadClass(
              39 - (ViewConfiguration.getPressedStateDuration() shr 16),
              (17520 - KeyEvent.normalizeMetaState(0)).toChar(),
              1993 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)
            ) as Class<*>
            val zero: Byte = 0
            val minusOne = (zero - 1).toByte()
            method = cls.getMethod(
              decodeString(zero.toInt(), minusOne.toInt(), (minusOne + 1).toShort()),
              Any::class.java, Any::class.java
            )
            methodCache.put(-889968282, method)
          }
          (method as Method).invoke(null, counter, counter)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }
      // store the result
      cipherText[0] = String(plainTextArray)
    }

    /**
     * Called from the init block. It assigns the table that decryptString reads and the key it
     * mixes into each character.
     */
    internal fun initCharTable() {
      charTable = charArrayOf()
      longKey = 4098578760454042081L
    }

    // Builds a reflective method name from the byte table.
    private fun decodeString(backStep: Int, seedShift: Int, arrayOffset: Short): String {
      // The output has 1 - 4*backStep bytes. The callers here pass backStep 0, so one byte built
      // from 100 - arrayOffset is returned before the table is read. When the table is null, the
      // start value is shifted by last, which is 0 in that case.
      var position = seedShift + 4
      val table = byteTable
      var count = 100 - arrayOffset
      val scaled = backStep * 4
      val decodedBytes = ByteArray(1 - scaled)
      val last = 0 - scaled
      var index = 0
      if (table == null) {
        count = last + count
      }
      while (true) {
        position++
        decodedBytes[index] = count.toByte()
        if (index == last) {
          return String(decodedBytes, Charsets.ISO_8859_1)
        }
        // Any byte after the first needs the table. If the table is null, this !! throws
        // NullPointerException.
        val step = table!![position]
        index++
        count += step
      }
    }

    /**
     * Sets the table that decodeString reads. It runs first in the companion initializer, before
     * any reflective lookup.
     */
    internal fun initByteTable() {
      byteTable = byteArrayOf()
      seedValue = 192
    }
  }
}
