/*
 * Acts as a (Throwable) -> Unit callback: invoking it logs the throwable at error level through
 * Timber, with a message built by decryptString. decryptString walks the encoded characters and
 * calls helper methods resolved by reflection through CommonConfigBuilder.resolveClass. It caches
 * those methods in CommonConfigBuilder.methodCache under fixed integer keys. The helpers and the
 * loop share one IndexHolder, and the loop mixes two key arrays before producing each output
 * character. decodeString supplies the helper method names, built from nameBytes.
 */
package com.telrofen.welcome_sdk

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import timber.log.Timber

internal object DelayedOnboardingHandlerCompleteFaceMatch2 : (Throwable) -> Unit {
	private fun logFailure(error: Throwable) {
		val message: String = decryptString("", Color.blue(0), ((KeyEvent.getMaxKeyCode() shr 16) + 18850).toChar(), "", "")
		// Timber.e records the throwable together with the message, so the stack trace is kept
		// alongside the text.
		Timber.e(error, message.intern())
	}
   /**
    * Implementing invoke lets this object be passed wherever a (Throwable) -> Unit handler is
    * expected.
    */
   override fun invoke(error: Throwable) {
     logFailure(error)
   }

		private val reservedValue: Int = 28

		private val nameBytes: ByteArray = byteArrayOf()

		private const val LONG_KEY: Long = 9184207751122294515L
		private const val INT_KEY: Int = -555293623
		private const val CHAR_KEY: Char = '\ue449'

		// 0xA7E7A9E6DEE6E449 as a signed long
		private const val KEY_MASK: Long = -0x5818561921191BB7L

    	// Decodes a string with two rolling keys, mixing them through reflectively resolved helpers.
    	private fun decryptString(secondKey: String, shift: Int, mask: Char, firstKey: String, encoded: String): String {
			val encodedChars: CharArray = encoded.toCharArray()
			val firstKeyChars: CharArray = firstKey.toCharArray()
			val secondKeyChars: CharArray = secondKey.toCharArray()
			// The same holder is passed to every helper call, and the loop reads index and value
			// back from it afterwards, so the helpers and the loop share its state.
			val indexHolder: IndexHolder = IndexHolder()
			// Working on copies leaves the caller's key arrays untouched while the loop rewrites
			// key characters.
			val firstKeyCopy: CharArray = firstKeyChars.copyOf()
			val secondKeyCopy: CharArray = secondKeyChars.copyOf()
			// This needs firstKey to have at least one character and secondKey at least three, or
			// indexing throws.
			firstKeyCopy[0] = (firstKeyCopy[0].code xor mask.code).toChar()
			secondKeyCopy[2] = (secondKeyCopy[2].code + shift).toChar()
			val result: CharArray = CharArray(encodedChars.size)
			indexHolder.index = 0
			while (indexHolder.index < encodedChars.size) {
				val firstIndex: Int
				val secondIndex: Int
				try {
					val methodCache = CommonConfigBuilder.methodCache
					// The Method is resolved and stored only on a cache miss, so later calls reuse
					// it without calling resolveClass again.
					var firstGetter = methodCache[-741942535]
					if (firstGetter == null) {
						val classSeed: Int = ExpandableListView.getPackedPositionType(0L) + 45
						val classChar: Char = (Drawable.resolveOpacity(0, 0) + 4878).toChar()
						val fraction: Float = TypedValue.complexToFraction(0, 0.0f, 0.0f)
						val getterClass = CommonConfigBuilder.resolveClass(classSeed, classChar,
							(if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 3304) as Class<*>
						firstGetter = getterClass.getMethod(decodeString(0, 0, nameBytes.size.toByte()), Any::class.java)
						methodCache[-741942535] = firstGetter
					}
					// The returned value is used as an index into secondKeyCopy, so the helper
					// must keep it within that array's bounds.
					firstIndex = (firstGetter as Method).invoke(null, indexHolder) as Int
					var secondGetter = methodCache[-926250207]
					if (secondGetter == null) {
						val getterClass = CommonConfigBuilder.resolveClass(79 - (KeyEvent.getMaxKeyCode() shr 16),
							((ViewConfiguration.getScrollDefaultDelay() shr 16) + 12796).toChar(),
							View.resolveSize(0, 0) + 876) as Class<*>
						secondGetter = getterClass.getMethod(decodeString(0, 0, 5), Any::class.java)
						methodCache[-926250207] = secondGetter
					}
					secondIndex = (secondGetter as Method).invoke(null, indexHolder) as Int
				} catch (e: Throwable) {
					// Method.invoke wraps exceptions thrown by the target in
					// InvocationTargetException, and rethrowing the cause surfaces the original
					// exception.
					throw e.cause ?: e
				}
				// index % 4 cycles through the first four key characters, so index 5 reads
				// position 1, and firstKey needs at least four characters.
				val stepValue: Int = firstKeyCopy[indexHolder.index % 4].code * 32718
				val stepChar: Char = secondKeyCopy[firstIndex]
				try {
					val methodCache = CommonConfigBuilder.methodCache
					var stepMethod = methodCache[-1287371856]
					if (stepMethod == null) {
						val stepClass = CommonConfigBuilder.resolveClass(Color.blue(0) + 77,
							TextUtils.indexOf("", "", 0).toChar(), 3799 - View.resolveSizeAndState(0, 0, 0)) as Class<*>
						stepMethod = stepClass.getMethod("", Any::class.java, Int::class.java, Int::class.java)
						methodCache[-1287371856] = stepMethod
					}
					(stepMethod as Method).invoke(null, indexHolder, stepValue, stepChar.code)
				} catch (e: Throwable) {
					throw e.cause ?: e
				}
				val mixValue: Int = firstKeyCopy[secondIndex].code * 32718
				val mixChar: Char = secondKeyCopy[firstIndex]
				val mixedChar: Char
				try {
					val methodCache = CommonConfigBuilder.methodCache
					var mixMethod = methodCache[-1881309358]
					if (mixMethod == null) {
						val zoomControlsTimeout: Long = ViewConfiguration.getZoomControlsTimeout()
						val mixClass = CommonConfigBuilder.resolveClass(
							38 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
							(Process.myPid() shr 22).toChar(), (KeyEvent.getMaxKeyCode() shr 16) + 3468) as Class<*>
						val methodName: String = decodeString(0, 0, 0)
						mixMethod = mixClass.getMethod(methodName, Int::class.java, Int::class.java)
						methodCache[-1881309358] = mixMethod
					}
					// The result is unboxed as a Char, so the helper must return a char value.
					mixedChar = (mixMethod as Method).invoke(null, mixValue, mixChar.code) as Char
				} catch (e: Throwable) {
					throw e.cause ?: e
				}
				// Writing back into both key arrays at secondIndex makes the keys roll, so each
				// later character depends on every earlier step.
				secondKeyCopy[secondIndex] = mixedChar
				firstKeyCopy[secondIndex] = indexHolder.value
				val updated: Char = firstKeyCopy[secondIndex]
				val position: Int = indexHolder.index
				// The Int and Char terms are truncated before widening, so only their low 32 or 16
				// bits take part, and the final toChar keeps the low 16 bits of the combined XOR.
				result[position] = (updated.code.toLong() xor encodedChars[position].code.toLong()
					xor (LONG_KEY xor KEY_MASK)
					xor (INT_KEY.toLong() xor KEY_MASK).toInt().toLong()
					xor (CHAR_KEY.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()).toInt().toChar()
				// The index advances from the position read after the helper calls, so the loop
				// ends after encodedChars.size characters.
				indexHolder.index = position + 1
			}
			return String(result)
		}


    // Builds a reflective method name from the running sum of the name bytes.
    private fun decodeString(seed: Byte, count: Int, offset: Byte): String {
        // Each output byte is the running sum of the previous byte and the next source byte, and
        // it wraps when narrowed with toByte.
        var current: Int = 117 - offset
        // The output holds count * 4 + 1 bytes, so count 1 gives five bytes, read from source
        // positions seed * 3 + 4 onward.
        val lastIndex: Int = count * 4
        val source: ByteArray = nameBytes
        var position: Int = seed * 3 + 4
        val out: ByteArray = ByteArray(lastIndex + 1)
        var outIndex: Int = -1
        while (true) {
            outIndex++
            out[outIndex] = current.toByte()
            if (outIndex == lastIndex) {
                // ISO-8859-1 maps each byte to exactly one character, so the name length equals
                // the byte count.
                return String(out, Charsets.ISO_8859_1)
            }
            val next: Byte = source[position]
            position++
            current = next + current
        }
    }
}
