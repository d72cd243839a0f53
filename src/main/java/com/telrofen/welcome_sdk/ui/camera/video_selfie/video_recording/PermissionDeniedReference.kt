/*
 * Gives a zero-argument function reference bound to a VideoRecordingFragment; calling it runs the
 * fragment's askForPermissions. The reference's name and signature are built by decodeString, a
 * digraph cipher over a character grid. That grid and a grid-width character are first mapped
 * through static methods found by reflection and kept in CommonConfigBuilder.methodCache.
 * Characters are then handled in pairs by same-row, same-column or rectangle rules and finally
 * XORed with a fixed mask. decodeText builds the method names used for those lookups from
 * cipherBytes.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.CommonConfigBuilder
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Kotlin's FunctionReferenceImpl takes arity 0, the fragment as bound receiver,
 * VideoRecordingFragment as owner, then the reference's name and signature strings; both are
 * computed once per construction.
 */
internal class PermissionDeniedReference(fragment: VideoRecordingFragment) : FunctionReferenceImpl(0, fragment, VideoRecordingFragment::class.java, decodeName(), decodeSignature(), 0), () -> Unit {

    companion object {
		/**
		 * Builds a string from cipherBytes by running subtraction: the first byte is
		 * valueSeed*2+102 and each later one is the previous value minus the next byte from
		 * cipherBytes.
		 */
		private fun decodeText(indexSeed: Int, valueSeed: Byte, lengthSeed: Int): String {
			val bytes = cipherBytes
			// Reading starts at index 4 - 2*indexSeed; indexSeed 0 starts at index 4.
			var index = 4 - indexSeed * 2
			val scaledLength = lengthSeed * 4
			var value = valueSeed * 2 + 102
			// The result holds 1 - 4*lengthSeed bytes, so lengthSeed must be zero or negative:
			// lengthSeed -1 gives 5 bytes at positions 0 to 4, and a positive value makes a
			// negative array size.
			val result = ByteArray(1 - scaledLength)
			val last = 0 - scaledLength
			var position: Int
			if (bytes == null) {
				var next = index
				next++
				position = 0
				value = -index + value
				index = next
			} else {
				position = 0
			}
			while (true) {
				result[position] = value.toByte()
				val next = position + 1
				// Stops right after writing position last (-4*lengthSeed), so the final byte never
				// consumes a cipher byte.
				if (position == last) {
					// every byte becomes one char with a zero high byte
					return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
				}
				val delta = bytes!![index]
				index++
				position = next
				value = -delta + value
			}
		}

		/**
		 * Yields the reference's name; the length and key mix a constant with platform call
		 * results.
		 */
		private fun decodeName(): String {
			val n = 17 + TextUtils.getOffsetAfter("", 0)
			val n2 = (25 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toByte()
			val o = arrayOfNulls<Any>(1)
			decodeString(n, "", n2, o)
			// Interning returns the JVM's canonical instance of the string.
			return (o[0] as String).intern()
		}

		/**
		 * Yields the reference's signature the same way as decodeName, with its own constants.
		 */
		private fun decodeSignature(): String {
			val n = 20 - View.MeasureSpec.getMode(0)
			val n2 = (126 + KeyEvent.getDeadChar(0, 0)).toByte()
			val o = arrayOfNulls<Any>(1)
			decodeString(n, "", n2, o)
			return (o[0] as String).intern()
		}

		// Decrypts a pair-wise enciphered string into output[0]
		private fun decodeString(n: Int, input: String?, key: Byte, output: Array<Any?>) {
			// The length n, the enciphered input and the subtraction key come from the caller; the
			// result goes into output[0] and is not returned.
			val entry = decodeCounter + 83
			decodeIndex = entry % 128
			if (entry % 2 == 0) {
				throw ArithmeticException("/ by zero")
			}
			val cArray = input?.toCharArray()
			// CipherState carries the current pair: its position, its two characters and their
			// rows and columns.
			val cArray2 = CipherState()
			var charArray = keyChars
			// When keyChars is set, each grid character is replaced by the Char a reflected static
			// method returns for its code, and the new table becomes the grid.
			if (charArray != null) {
				val length = charArray.size
				val decodedTable = CharArray(length)
				var index = 0
				while (index < length) {
					val step = decodeIndex + 67
					decodeCounter = step % 128
					if (step % 2 != 0) {
						val c = charArray[index]
						val charValue = try {
							val args = arrayOf<Any?>(c.code)
							val cache = CommonConfigBuilder.methodCache
							// The Method is resolved once through CommonConfigBuilder.resolveClass
							// and getMethod, then reused from the cache under this fixed key.
							var method = cache[136519697]
							if (method == null) {
								val owner = CommonConfigBuilder.resolveClass((Process.myTid() shr 22) + 47, TextUtils.getCapsMode("", 0, 0).toChar(), (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 2718) as Class<*>
								val b1: Byte = 0
								val b2 = (b1 + 1).toByte()
								method = owner.getMethod(decodeText(b1.toInt(), b2, (b2 - 1).toByte().toInt()), Int::class.javaPrimitiveType)
								cache[136519697] = method
							}
							(method as Method).invoke(null, *args) as Char
						} catch (e: Throwable) {
							// Reflection wraps the callee's exception in
							// InvocationTargetException, so its cause is rethrown when present.
							throw e.cause ?: e
						}
						decodedTable[index] = charValue
						continue
					}
					val c = charArray[index]
					val charValue = try {
						val args = arrayOf<Any?>(c.code)
						val cache = CommonConfigBuilder.methodCache
						var method = cache[136519697]
						if (method == null) {
							val classId = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 47
							val classKey = (-1 - Process.getGidForName("")).toChar()
							val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
							val owner = CommonConfigBuilder.resolveClass(classId, classKey, (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 2718) as Class<*>
							val b1: Byte = 0
							val b2 = (b1 + 1).toByte()
							method = owner.getMethod(decodeText(b1.toInt(), b2, (b2 - 1).toByte().toInt()), Int::class.javaPrimitiveType)
							cache[136519697] = method
						}
						(method as Method).invoke(null, *args) as Char
					} catch (e: Throwable) {
						throw e.cause ?: e
					}
					decodedTable[index] = charValue
					index++
				}
				charArray = decodedTable
			}
			val character = keyChar
			// keyValue.code serves below as the grid width, the number of characters per row.
			val keyValue = try {
				val args = arrayOf<Any?>(character.code)
				val cache = CommonConfigBuilder.methodCache
				var method = cache[136519697]
				if (method == null) {
					val classId = KeyEvent.normalizeMetaState(0) + 47
					val maxVolume = AudioTrack.getMaxVolume()
					val minVolume = AudioTrack.getMinVolume()
					val owner = CommonConfigBuilder.resolveClass(classId, ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar(), 2718 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)) as Class<*>
					val b1: Byte = 0
					val b2 = (b1 + 1).toByte()
					method = owner.getMethod(decodeText(b1.toInt(), b2, (b2 - 1).toByte().toInt()), Int::class.javaPrimitiveType)
					cache[136519697] = method
				}
				(method as Method).invoke(null, *args) as Char
			} catch (e: Throwable) {
				throw e.cause ?: e
			}
			val decodedString = CharArray(n)
			val limit: Int
			// For an odd n the last character has no partner; it is only shifted down by key, and
			// the pair loop stops before it.
			if (n % 2 != 0) {
				limit = n - 1
				decodedString[limit] = (cArray!![limit].code - key).toChar()
			} else {
				limit = n
			}
			if (limit > 1) {
				decodeCounter = (decodeIndex + 113) % 128
				cArray2.position = 0
				while (true) {
					val position = cArray2.position
					if (position >= limit) {
						break
					}
					val step = decodeCounter + 29
					decodeIndex = step % 128
					// Each step takes the characters at position and position + 1 as a pair.
					cArray2.firstChar = cArray!![position]
					cArray2.secondChar = if (step % 2 == 0) cArray[position] else cArray[position + 1]
					if (cArray2.firstChar == cArray2.secondChar) {
						// Equal characters in a pair are not looked up in the grid; each is just
						// shifted down by key.
						decodedString[position] = (cArray2.firstChar.code - key).toChar()
						decodedString[position + 1] = (cArray2.secondChar.code - key).toChar()
					} else {
						val cache = CommonConfigBuilder.methodCache
						val columnValue = try {
							// The same CipherState is passed in many argument slots along with the
							// grid width; the Int result is compared with secondColumn below.
							val args = arrayOf<Any?>(cArray2, cArray2, keyValue.code, cArray2, cArray2, keyValue.code, cArray2, cArray2, keyValue.code, cArray2, cArray2, keyValue.code, cArray2)
							var method = cache[-249127856]
							if (method == null) {
								val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
								val classId = 51 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1)
								val classKey = KeyEvent.keyCodeFromString("").toChar()
								val threadTime = SystemClock.currentThreadTimeMillis()
								val owner = CommonConfigBuilder.resolveClass(classId, classKey, (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 3216) as Class<*>
								val b1: Byte = 0
								val b2: Byte = b1
								val name = decodeText(b1.toInt(), b2, b2.toInt())
								val objectType = Any::class.java
								val intType = Int::class.javaPrimitiveType
								val types = arrayOf<Class<*>?>(objectType, objectType, intType, objectType, objectType, intType, objectType, objectType, intType, objectType, objectType, intType, objectType)
								method = owner.getMethod(name, *types)
								cache[-249127856] = method
							}
							(method as Method).invoke(null, *args) as Int
						} catch (e: Throwable) {
							throw e.cause ?: e
						}
						val secondColumn = cArray2.secondColumn
						// When the result matches secondColumn, the first output char comes from
						// an index given by another reflected call, and the second from
						// secondRow*width + secondColumn.
						if (columnValue == secondColumn) {
							val firstIndex = try {
								val args = arrayOf<Any?>(cArray2, cArray2, keyValue.code, keyValue.code, cArray2, cArray2, keyValue.code, keyValue.code, cArray2, keyValue.code, cArray2)
								var method = cache[348145677]
								if (method == null) {
									val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
									val threadTime = SystemClock.currentThreadTimeMillis()
									val owner = CommonConfigBuilder.resolveClass(74 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1), ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 1).toChar(), TextUtils.getOffsetBefore("", 0) + 145) as Class<*>
									val objectType = Any::class.java
									val intType = Int::class.javaPrimitiveType
									val types = arrayOf<Class<*>?>(objectType, objectType, intType, intType, objectType, objectType, intType, intType, objectType, intType, objectType)
									// The method is looked up by an empty name with eleven Object
									// and int parameters, and cached like the others.
									method = owner.getMethod("", *types)
									cache[348145677] = method
								}
								(method as Method).invoke(null, *args) as Int
							} catch (e: Throwable) {
								throw e.cause ?: e
							}
							val secondIndex = cArray2.secondRow * keyValue.code + cArray2.secondColumn
							val target = cArray2.position
							decodedString[target] = charArray!![firstIndex]
							decodedString[target + 1] = charArray[secondIndex]
						} else {
							val firstRow = cArray2.firstRow
							val secondRow = cArray2.secondRow
							if (firstRow == secondRow) {
								// Same row: each column moves one step left with wraparound; with
								// width 5, columns 0 and 3 become 4 and 2.
								cArray2.firstColumn = (cArray2.firstColumn + keyValue.code - 1) % keyValue.code
								val firstColumn = cArray2.firstColumn
								cArray2.secondColumn = (secondColumn + keyValue.code - 1) % keyValue.code
								val shiftedColumn = cArray2.secondColumn
								val target = cArray2.position
								decodedString[target] = charArray!![firstRow * keyValue.code + firstColumn]
								decodedString[target + 1] = charArray[secondRow * keyValue.code + shiftedColumn]
							} else {
								// Rectangle case: each character takes the other's column in its
								// own row; with width 5, (row 1, col 4) and (row 2, col 0) read
								// grid indices 5 and 14.
								val secondIndex = secondRow * keyValue.code + cArray2.firstColumn
								val target = cArray2.position
								decodedString[target] = charArray!![firstRow * keyValue.code + secondColumn]
								decodedString[target + 1] = charArray[secondIndex]
							}
						}
					}
					// Moves to the next pair; the loop ends once position reaches limit.
					cArray2.position += 2
				}
			}
			var n22 = 0
			while (n22 < n) {
				// A final XOR with 0x359a is applied to every character, including the odd
				// trailing one.
				decodedString[n22] = (decodedString[n22].code xor 0x359a).toChar()
				++n22
			}
			output[0] = String(decodedString)
		}

		/**
		 * Its code, mapped by the reflected method, gives the grid width.
		 */
		private var keyChar: Char = '\u599f'

		/**
		 * Source bytes for decodeText's running subtraction.
		 */
		private var cipherBytes: ByteArray? = byteArrayOf()

		/**
		 * The grid that decodeString maps and reads pair outputs from.
		 */
		private var keyChars: CharArray? = charArrayOf()

		/**
		 * decodeCounter and decodeIndex advance each other modulo 128 during decoding and choose
		 * branches by parity.
		 */
		private var decodeCounter = 0

		/**
		 * invokeState and showClose are advanced modulo 128 around each permission request.
		 */
		private var invokeState = 1

		private var decodeIndex = 1

		private var cipherSeed = 190

		private var showClose = 0

    }

    /**
     * Delegates to invokeAskForPermissions, updating the shared counters before and after.
     */
    override fun invoke() {
        invokeState = (showClose + 89) % 128
        invokeAskForPermissions()
        invokeState = (showClose + 7) % 128
    }

    /**
     * The bound receiver is cast back to VideoRecordingFragment to reach askForPermissions.
     */
    fun invokeAskForPermissions() {
        val next = invokeState + 45
        showClose = next % 128
        if (next % 2 != 0) {
            (receiver as VideoRecordingFragment).askForPermissions()
            throw ArithmeticException("/ by zero")
        } else {
            (receiver as VideoRecordingFragment).askForPermissions()
        }
    }
}
