/*
 * Narrows each upstream event to DocumentAnalysisEvent.IdTypeExtracted and hands it to a wrapped
 * FlowCollector. The companion keeps static state and two private helpers. decodeString builds a
 * string one character at a time by calling methods looked up through reflection, and it caches
 * those methods in CommonConfigBuilder.methodCache under fixed integer keys. decodeText produces
 * the method names used for those lookups.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeCursor

import java.lang.reflect.Method

import kotlinx.coroutines.flow.FlowCollector

/**
 * Casts each upstream event to [DocumentAnalysisEvent.IdTypeExtracted] and forwards it to [collector].
 */
internal class IdTypeMappingCollector(
  private val collector: FlowCollector<Any?>,
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    // A null value fails this cast with a NullPointerException.
    val event = value as DocumentAnalysisEvent
    // Any other event subtype throws ClassCastException here, which leaves emit before the
    // downstream collector is called and ends the collection.
    val extracted = event as DocumentAnalysisEvent.IdTypeExtracted
    this.collector.emit(extracted)
  }

  companion object {
    /**
     * Passed as the third argument to the per-character transform in decodeString.
     */
    private var key: Long = 7472315597475736332L

    private var seed: Int = 213

    /**
     * Source characters for decodeString, read from index offset onward.
     */
    private var encodedChars: CharArray = CharArray(0)

    /**
     * Running-sum deltas for decodeText.
     */
    private var cipherBytes: ByteArray? = ByteArray(0)

    /**
     * cursorA and cursorB are rewritten from each other modulo 128, so after any decode they lie
     * in 0..127.
     */
    private var cursorA: Int = 0

    private var cursorB: Int = 1

    /**
     * Rebuilds a string from [encodedChars] through reflectively resolved helpers and stores it in `out[0]`.
     */
    private fun decodeString(keyChar: Char, offset: Int, length: Int, out: Array<Any?>) {
      try {
        val cursor = DecodeCursor()
        val decoded = LongArray(length)
        cursor.index = 0
        var failure: Throwable? = null
        @Suppress("LoopWithTooManyJumpStatements")
        outer@ while (true) {
          val index = cursor.index
          // Once all length positions are filled, a second pass turns each Long into a Char by
          // truncating it to Int and then to Char.
          if (index >= length) {
            val chars = CharArray(length)
            cursor.index = 0
            // For example, cursorA 0 gives cursorB 11.
            cursorB = (cursorA + 11) % 128
            while (true) {
              val position = cursor.index
              if (position >= length) break
              cursorA = (cursorB + 105) % 128
              chars[position] = decoded[position].toInt().toChar()
              @Suppress("TooGenericExceptionCaught", "TooGenericExceptionThrown")
              try {
                val args = arrayOfNulls<Any?>(2)
                args[1] = cursor
                args[0] = cursor
                val cache = CommonConfigBuilder.methodCache
                var method: Any? = cache[-889968282]
                if (method == null) {
                  val classId = (ViewConfiguration.getTouchSlop() shr 8) + 39
                  val classKey = ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 17520).toChar()
                  val pointLength = PointF.length(0f, 0f)
                  val targetClass = CommonConfigBuilder.loadClass(
                    classId,
                    classKey,
                    1993 - (if (pointLength > 0f) 1 else if (pointLength == 0f) 0 else -1),
                  ) as Class<*>
                  method = targetClass.getMethod(
                    decodeText(0, 3.toByte(), 0),
                    Any::class.java,
                    Any::class.java,
                  )
                  cache[-889968282] = method
                }
                (method as Method).invoke(null, *args)
              } catch (t: Throwable) {
                // A failure ends both loops, and control moves to the rethrow after the outer
                // loop.
                failure = t
                break@outer
              }
            }
            // The caller must pass an array with at least one slot.
            out[0] = kotlin.text.String(chars = chars)
            return
          }
          val encodedChar = encodedChars[offset + index]
          val cache: MutableMap<Int, Any?>
          val charValue: Long
          @Suppress("TooGenericExceptionCaught", "TooGenericExceptionThrown")
          try {
            val args = arrayOf<Any?>(encodedChar.code)
            cache = CommonConfigBuilder.methodCache
            var method: Any? = cache[276083759]
            if (method == null) {
              val targetClass = CommonConfigBuilder.loadClass(
                48 - Color.alpha(0),
                (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                Drawable.resolveOpacity(0, 0) + 2532,
              ) as Class<*>
              method = targetClass.getMethod(
                decodeText(0, 0.toByte(), 0.toShort()),
                Int::class.java,
              )
              cache[276083759] = method
            }
            // If the method returns anything other than a Long, the cast throws, and the exception
            // is stored like any other failure.
            charValue = (method as Method).invoke(null, *args) as Long
          } catch (t: Throwable) {
            failure = t
            break
          }
          val indexValue = cursor.index.toLong()
          val keyValue = key
          val longValue: Long
          @Suppress("TooGenericExceptionCaught", "TooGenericExceptionThrown")
          try {
            val args = arrayOfNulls<Any?>(4)
            args[3] = keyChar.code
            args[2] = keyValue
            args[1] = indexValue
            args[0] = charValue
            var method: Any? = cache[-408333954]
            if (method == null) {
              val targetClass = CommonConfigBuilder.loadClass(
                50 - (Process.myPid() shr 22),
                (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                3217 - View.MeasureSpec.getSize(0),
              ) as Class<*>
              method = targetClass.getMethod(
                decodeText(0, 2.toByte(), 0.toShort()),
                Long::class.java,
                Long::class.java,
                Long::class.java,
                Int::class.java,
              )
              cache[-408333954] = method
            }
            longValue = (method as Method).invoke(null, *args) as Long
          } catch (t: Throwable) {
            failure = t
            break
          }
          // index was read before the cursor call below, so the value is stored at the position
          // that was just processed.
          decoded[index] = longValue
          try {
            val args = arrayOfNulls<Any?>(2)
            args[1] = cursor
            args[0] = cursor
            var method: Any? = cache[-889968282]
            if (method == null) {
              val targetClass = CommonConfigBuilder.loadClass(
                39 - TextUtils.getCapsMode("", 0, 0),
                (17520 - View.combineMeasuredStates(0, 0)).toChar(),
                1993 - (ViewConfiguration.getEdgeSlop() shr 16),
              ) as Class<*>
              method = targetClass.getMethod(
                decodeText(0, 3.toByte(), 0.toShort()),
                Any::class.java,
                Any::class.java,
              )
              cache[-889968282] = method
            }
            (method as Method).invoke(null, *args)
          } catch (t: Throwable) {
            failure = t
            break
          }
        }
        // Only breaks that first assign failure reach this line, so it is non-null here.
        // Method.invoke wraps exceptions from the invoked method in InvocationTargetException, so
        // rethrowing the cause surfaces the original exception.
        val error = failure!!
        throw (error.cause ?: error)
      } catch (undeclared: Throwable) {
        throw undeclared
      }
    }

    /**
     * Returns an ISO-8859-1 string of 1 - 2 * size bytes. The first byte is base + 97, and each
     * later byte adds the next cipherBytes value to the running sum, reading from index 4 - 2 *
     * shift. With size 0, as in every call here, index equals last after the first write, so the
     * result is a single character and cipherBytes is never read.
     */
    private fun decodeText(shift: Int, base: Byte, size: Short): String {
      var pos = 4 - shift * 2
      val source = cipherBytes
      var current = base + 97
      val doubled = size * 2
      val result = ByteArray(1 - doubled)
      val last = 0 - doubled
      var index = -1
      // When cipherBytes is null, the start value is raised by pos and pos moves on by one.
      if (source == null) {
        current += pos
        pos++
      }
      while (true) {
        index++
        result[index] = current.toByte()
        if (index == last) {
          return result.toString(Charsets.ISO_8859_1)
        }
        // toByte keeps only the low 8 bits, so the running sum wraps modulo 256 in the output.
        val step = source!![pos]
        pos++
        current += step
      }
    }
  }
}
