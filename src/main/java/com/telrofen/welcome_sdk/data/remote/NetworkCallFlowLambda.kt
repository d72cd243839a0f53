/*
 * Wraps a suspending response fetch so that its outcome reaches a flow collector as one
 * NetworkCallState value. invoke runs the block, maps the body, logs it with a message string that
 * the companion's decode rebuilds at runtime, and emits Success. Any Exception from those steps is
 * logged and emitted as Error instead. decode fills a LongArray through three methods it finds by
 * reflection and caches in CommonConfigBuilder.methodCache, then narrows each value to a char. The
 * companion's counters are shared by every instance and call, and their parity picks which branch
 * each loop step takes.
 */
package com.telrofen.welcome_sdk.data.remote

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.data.remote.beans.ResponseMapper

import java.lang.reflect.Method

import kotlinx.coroutines.flow.FlowCollector

import okhttp3.ResponseBody

import timber.log.Timber

/**
 * The fetch is held as a lambda, so it runs only when invoke is called, once per call; mapper
 * turns the raw body into the value carried by Success.
 */
class NetworkCallFlowLambda<T>(
  private val block: suspend () -> ResponseBody,
  private val mapper: ResponseMapper
) {

  /**
   * emit sits outside the try, so a failure thrown by the collector reaches the caller instead of
   * becoming an Error state.
   */
  suspend operator fun invoke(collector: FlowCollector<NetworkCallState<T>>) {
    val state = try {
      // The fetch runs before the mapping, and a failure in either one lands in the same catch
      // below.
      val data = mapper.map(block())
      val minVolume = AudioTrack.getMinVolume()
      val message = arrayOfNulls<Any>(1)
      // key is the sign of the minimum AudioTrack volume as a char (0, 1 or 0xFFFF), offset is the
      // trimmed length of an empty string, which is 0, and length sets how many chars the message
      // gets.
      decode(
        (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
        TextUtils.getTrimmedLength(""),
        18 - KeyEvent.getModifierMetaStateMask().toByte(),
        message
      )
      // decode hands its string back through message[0]; Timber uses it as a format string with
      // data as the argument.
      Timber.d((message[0] as String).intern(), data)
      NetworkCallState.Success(data)
    } catch (e: Exception) {
      Timber.e(e)
      NetworkCallState.Error(e)
    }
    collector.emit(state)
  }

  companion object {
    private val nameBytes: ByteArray? = byteArrayOf()
    /**
     * Both counters are rewritten on every loop step of decode and kept between calls, so each
     * call starts from the values the previous one left.
     */
    private var decodeCounter = 0
    private var fetchCounter = 1
    private val encodedChars = CharArray(0)
    /**
     * Passed unchanged as the third argument of the mixing method for every char.
     */
    private val decodeKey = 6624934170259701293L

    // Rebuilds an obfuscated string char by char through reflectively resolved helper methods.
    private fun decode(key: Char, offset: Int, length: Int, out: Array<Any?>) {
      // The first pass computes one long per output char and the second narrows those longs into
      // chars; the result goes out through out[0] because the function returns Unit.
      try {
        val cursor = DecodeCursor()
        // values has one slot per output char, so length must not be negative or LongArray throws.
        val values = LongArray(length)
        cursor.index = 0
        // The loop ends only when cursor.index reaches length, and the reflective call at the end
        // of each branch is the only code here that touches cursor, so that call must move the
        // index forward.
        while (true) {
          val position = cursor.index
          if (position >= length) break
          // decodeCounter does not change inside this loop, so step has the same parity on every
          // pass and every iteration takes the same branch.
          val step = decodeCounter + 21
          fetchCounter = step % 128
          if (step % 2 == 0) {
            // This branch reads encodedChars at offset times position, while the other reads
            // offset plus position; with offset 0 they read index 0 and index position
            // respectively.
            val source = encodedChars[offset * position]
            val cache = CommonConfigBuilder.methodCache
            // A Method is resolved only when its key is missing; both branches use the same key
            // for the same signature, so whichever branch runs first fills the slot for the other.
            var charMethod = cache[276083759]
            if (charMethod == null) {
              val type = CommonConfigBuilder.resolveClass(
                48 - View.getDefaultSize(0, 0),
                (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                TextUtils.indexOf("", "") + 2532
              ) as Class<*>
              val b1: Byte = 0
              val b2 = b1
              charMethod = type.getMethod(methodName(b1.toInt(), b2.toShort(), b2.toInt()), Int::class.javaPrimitiveType)
              cache[276083759] = charMethod
            }
            // Static call on the char's code, with the boxed result unboxed as a Long.
            val charValue = (charMethod as Method).invoke(null, source.code) as Long
            val index = cursor.index.toLong()
            var mixMethod = cache[-408333954]
            if (mixMethod == null) {
              val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
              val scrollFriction = ViewConfiguration.getScrollFriction()
              val type = CommonConfigBuilder.resolveClass(
                (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 50,
                (1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
                3216 - TextUtils.lastIndexOf("", '0', 0, 0)
              ) as Class<*>
              val b1: Byte = 0
              val b2 = (b1 + 2).toByte()
              val name = methodName(b1.toInt(), b2.toShort(), (b2 - 2).toByte().toInt())
              val longType = Long::class.javaPrimitiveType
              mixMethod = type.getMethod(name, longType, longType, longType, Int::class.javaPrimitiveType)
              cache[-408333954] = mixMethod
            }
            // Combines the per-char value with its position, decodeKey and key into the long
            // stored for that slot.
            values[position] = (mixMethod as Method).invoke(null, charValue, index, decodeKey, key.code) as Long
            var advanceMethod = cache[-889968282]
            if (advanceMethod == null) {
              val type = CommonConfigBuilder.resolveClass(
                39 - TextUtils.getOffsetBefore("", 0),
                ((KeyEvent.getMaxKeyCode() shr 16) + 17520).toChar(),
                1993 - (ViewConfiguration.getTapTimeout() shr 16)
              ) as Class<*>
              val b1: Byte = 0
              val b2 = (b1 + 3).toByte()
              advanceMethod = type.getMethod(methodName(b1.toInt(), b2.toShort(), (b2 - 3).toByte().toInt()), Any::class.java, Any::class.java)
              cache[-889968282] = advanceMethod
            }
            (advanceMethod as Method).invoke(null, cursor, cursor)
          } else {
            val source = encodedChars[offset + position]
            val cache = CommonConfigBuilder.methodCache
            var charMethod = cache[276083759]
            if (charMethod == null) {
              val type = CommonConfigBuilder.resolveClass(
                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 48,
                (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                2532 - TextUtils.getOffsetAfter("", 0)
              ) as Class<*>
              val b1: Byte = 0
              val b2 = b1
              charMethod = type.getMethod(methodName(b1.toInt(), b2.toShort(), b2.toInt()), Int::class.javaPrimitiveType)
              cache[276083759] = charMethod
            }
            val charValue = (charMethod as Method).invoke(null, source.code) as Long
            val index = cursor.index.toLong()
            var mixMethod = cache[-408333954]
            if (mixMethod == null) {
              val type = CommonConfigBuilder.resolveClass(
                50 - (KeyEvent.getMaxKeyCode() shr 16),
                TextUtils.getOffsetBefore("", 0).toChar(),
                3217 - (ViewConfiguration.getLongPressTimeout() shr 16)
              ) as Class<*>
              val b1: Byte = 0
              val b2 = (b1 + 2).toByte()
              val name = methodName(b1.toInt(), b2.toShort(), (b2 - 2).toByte().toInt())
              val longType = Long::class.javaPrimitiveType
              mixMethod = type.getMethod(name, longType, longType, longType, Int::class.javaPrimitiveType)
              cache[-408333954] = mixMethod
            }
            values[position] = (mixMethod as Method).invoke(null, charValue, index, decodeKey, key.code) as Long
            var advanceMethod = cache[-889968282]
            if (advanceMethod == null) {
              val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
              val minVolume = AudioTrack.getMinVolume()
              val type = CommonConfigBuilder.resolveClass(
                (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 38,
                (17520 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar(),
                1993 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
              ) as Class<*>
              val b1: Byte = 0
              val b2 = (b1 + 3).toByte()
              advanceMethod = type.getMethod(methodName(b1.toInt(), b2.toShort(), (b2 - 3).toByte().toInt()), Any::class.java, Any::class.java)
              cache[-889968282] = advanceMethod
            }
            (advanceMethod as Method).invoke(null, cursor, cursor)
          }
        }
        // The second pass keeps only the low 16 bits of each long as a char.
        val chars = CharArray(length)
        cursor.index = 0
        while (true) {
          val position = cursor.index
          if (position >= length) {
            // When length is 0, both loops end at once and out[0] gets an empty string.
            out[0] = String(chars)
            return
          }
          // This loop reads fetchCounter and writes decodeCounter, the reverse of the first loop,
          // so each pass feeds the counter the other one reads.
          val step = fetchCounter + 3
          decodeCounter = step % 128
          if (step % 2 != 0) {
            chars[position] = values[position].toInt().toChar()
            val cache = CommonConfigBuilder.methodCache
            var advanceMethod = cache[-889968282]
            if (advanceMethod == null) {
              val type = CommonConfigBuilder.resolveClass(
                38 - TextUtils.indexOf("", '0', 0, 0),
                ((ViewConfiguration.getLongPressTimeout() shr 16) + 17520).toChar(),
                1993 - View.MeasureSpec.getMode(0)
              ) as Class<*>
              val b1: Byte = 0
              val b2 = (b1 + 3).toByte()
              advanceMethod = type.getMethod(methodName(b1.toInt(), b2.toShort(), (b2 - 3).toByte().toInt()), Any::class.java, Any::class.java)
              cache[-889968282] = advanceMethod
            }
            (advanceMethod as Method).invoke(null, cursor, cursor)
            throw NullPointerException()
          }
          // .toInt().toChar() truncates the value, so 0x10041 becomes 0x0041.
          chars[position] = values[position].toInt().toChar()
          val cache = CommonConfigBuilder.methodCache
          var advanceMethod = cache[-889968282]
          if (advanceMethod == null) {
            val minVolume = AudioTrack.getMinVolume()
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            val type = CommonConfigBuilder.resolveClass(
              (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 39,
              ((if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 17519).toChar(),
              1993 - Color.argb(0, 0, 0, 0)
            ) as Class<*>
            val b1: Byte = 0
            val b2 = (b1 + 3).toByte()
            advanceMethod = type.getMethod(methodName(b1.toInt(), b2.toShort(), (b2 - 3).toByte().toInt()), Any::class.java, Any::class.java)
            cache[-889968282] = advanceMethod
          }
          (advanceMethod as Method).invoke(null, cursor, cursor)
        }
      } catch (e: Throwable) {
        // Method.invoke wraps failures in InvocationTargetException, so the cause is rethrown when
        // it exists, which brings the underlying error to the caller.
        throw e.cause ?: e
      }
    }

    // Builds a reflective method name from the name byte table.
    private fun methodName(start: Int, seed: Short, size: Int): String {
      // index starts at start*2+4 and current at seed+97; the table is read only on steps after
      // the first.
      var index = start * 2 + 4
      var current = seed + 97
      val bs = nameBytes
      val scaled = size * 3
      // With size 0, which every call here passes, result holds one byte and last is 0, so the
      // loop stores seed+97 once and returns a one-char name without reading the table.
      val result = ByteArray(1 - scaled)
      val last = 0 - scaled
      var position = -1
      if (bs == null) {
        current = last + current
        index++
      }
      while (true) {
        position++
        result[position] = current.toByte()
        if (position == last) {
          // Each byte becomes one char with a zero high byte.
          return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
        }
        // Each later byte is seed+97 plus the running sum of the table entries read so far.
        current += bs!![index]
        index++
      }
    }
  }
}
