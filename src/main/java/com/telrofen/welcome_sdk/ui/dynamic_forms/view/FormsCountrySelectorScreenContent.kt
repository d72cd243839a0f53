/*
 * Two function objects draw parts of a country selector. The first shows the selector icon for the
 * catalog's default style, tinted with the legacy theme's icon colour. The second shows a hint
 * string resource in the theme's text style and colour. Each tests the changed flags against its
 * composer-like argument and either renders or takes the skip path, optionally wrapping rendering
 * in trace calls whose label comes from a private decoder. Both decoders walk the input two chars
 * at a time through 16 rounds, calling helpers found by reflection and cached in a shared map
 * keyed by fixed ints.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import androidx.compose.material3.IconKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.commons.theme.IncodeLegacyTheme
import iconcatalog.IconCatalog
import iconvectors.SelectorIcon
import java.lang.reflect.Method
import kotlin.math.sign
import android.text.AndroidCharacter
import android.view.KeyEvent
import android.widget.ExpandableListView
import androidx.compose.material3.TextKt
import androidx.compose.runtime.h_2
import androidx.compose.runtime.j_2
import androidx.compose.ui.text.A_2
import com.telrofen.welcome_sdk.IndexHolder
import com.telrofen.welcome_sdk.ResourceIds

/**
 * Invoked as a composable lambda with the composer and its changed bit mask; the fields below are
 * used only by the label decoder, not by rendering.
 */
private object FormsCountrySelectorScreenContent : Function2<Composer, Int, Unit> {
	override fun invoke(composer: Composer, changed: Int) {
		// In Compose's changed mask, masking with 11 and getting 2 means the parameters are
		// unchanged, so when the composer is also skipping nothing is redrawn and the group is
		// skipped instead.
		if ((changed and 11) != 2 || !composer.skipping) {
			if (isTraceInProgress()) {
				val output = arrayOfNulls<Any>(1)
				// Color.alpha(0) is 0, so the requested decoded length is 151 chars.
				decodeString("", Color.alpha(0) + 151, output)
				// The label is interned so repeated compositions pass the same String instance to
				// the trace call.
				traceEventStart(-686287933, changed, -1, (output[0] as String).intern())
			}
			// Arguments are the selector icon vector for the shared catalog's default style, an
			// empty content description, null, the legacy theme's icon tint and the composer,
			// followed by two fixed int flags passed through unchanged.
			IconKt.b(
				SelectorIcon.forStyle(IconCatalog.shared.defaultStyle()), "", null, IncodeLegacyTheme.Color.iconTint, composer, 3120, 4
			)
			// Ends the trace section only while tracing is in progress, pairing with the start
			// above.
			if (isTraceInProgress()) traceEventEnd()
		} else {
			composer.skipToGroupEnd()
		}
	}

	// Builds a member name from the byte table; each further byte is subtracted from the running value.
	private fun decodeName(seed: Byte, lengthSeed: Int, offsetSeed: Int): String {
		val table = keyBytes
		// Position and start value come from the seeds; every call here passes lengthSeed 0, so
		// size is 1 and the loop stores the start value and returns before any table byte is read.
		var position = (seed * 2) + 0x4
		var value = 0x72 - (offsetSeed * 6)
		val size = 0x1 + (lengthSeed * 2)
		val arrayBuffer = ByteArray(size)
		var i: Int
		// The null-table branch lowers the start value by the position and skips one slot; init
		// assigns a non-null array and nothing shown resets it, so the else branch runs here.
		if (table == null) {
			val next = position + 1
			i = 0x0
			value = -position + value
			position = next
		} else {
			i = 0x0
		}
		while (true) {
			// Bytes become chars through ISO-8859-1, which maps each byte to the char with the
			// same code, so the result has exactly size chars.
			arrayBuffer[i] = value.toByte()
			if (++i == size) {
				return String(arrayBuffer, Charsets.ISO_8859_1)
			}
			val delta = table!![position]
			position++
			value = -delta + value
		}
	}

	// Decrypts the input two chars at a time in 16 rounds; each half-round runs through a reflectively resolved helper.
	private fun decodeString(encoded: String, outputSize: Int, output: Array<Any?>) {
		val decoded = encoded.toCharArray()
		val cursor = DecodeCursor()
		val decodedArray = CharArray(decoded.size)
		cursor.index = 0
		val b = CharArray(2)

		// Each pass consumes one pair; the cursor is moved only by the reflected helper called
		// after the rounds, so the loop ends only through that call.
		while (cursor.index < decoded.size) {
			b[0] = decoded[cursor.index]
			b[1] = decoded[cursor.index + 1]

			// The round state starts at 0xe378 (58224) and drops by 0x9e37 (40503) after every
			// round, so the second round uses 17721 and the third -22782.
			var stateRegister = 0xe378
			for (iter in 0 until 0x10) {
				val right = b[1]
				val left = b[0]
				// The first half mixes the left char with the state and with keyChar3 XORed
				// against a 64-bit constant and cut to its low 16 bits, then hands right, the mix,
				// left shifted right by 5 and keyChar4 to the helper, whose Char result replaces
				// the right char.
				val mixed = (left.code + stateRegister) xor
					((left.code shl 4) + (keyChar3.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
				val shifted = left.code ushr 5
				val roundKey = keyChar4
				val resultChar = try {
					val args = arrayOf<Any?>(right.code, mixed, shifted, roundKey.code)
					// The helper is looked up once under key 450110991 and reused; both halves
					// share that key, so whichever half resolves it first supplies the Method for
					// both.
					var method = CommonConfigBuilder.reflectionCache[450110991]
					if (method == null) {
						// With positive uptime and CPU time both signs are 1, giving 37 and char
						// 26629, and a double-tap timeout under 65536 shifts to 0, giving 3085.
						val uptimeMillis = SystemClock.uptimeMillis()
						val elapsedCpuTime = Process.getElapsedCpuTime()
						val target = CommonConfigBuilder.findClass(
							uptimeMillis.sign + 36,
							(elapsedCpuTime.sign + 26628).toChar(),
							3085 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
						) as Class<*>
						method = target.getMethod(
							decodeName(0, 0, 1),
							Int::class.java, Int::class.java, Int::class.java, Int::class.java
						)
						CommonConfigBuilder.reflectionCache[450110991] = method
					}
					(method as Method).invoke(null, *args) as Char
				} catch (e: Throwable) {
					// Method.invoke wraps the helper's own exception in InvocationTargetException;
					// rethrowing the cause surfaces the original failure, and an error with no
					// cause is rethrown as is.
					throw e.cause ?: e
				}
				b[1] = resultChar
				// The second half repeats the mix on the new right char with keyChar1 and keyChar2
				// and writes the result into the left slot, so each round updates both chars in
				// turn.
				val nextLeft = b[0]
				val mixedRight = (resultChar.code + stateRegister) xor
					((resultChar.code shl 4) + (keyChar1.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
				val shiftedRight = resultChar.code ushr 5
				val roundKey1 = keyChar2
				val resultChar1 = try {
					val args = arrayOf<Any?>(nextLeft.code, mixedRight, shiftedRight, roundKey1.code)
					var method = CommonConfigBuilder.reflectionCache[450110991]
					if (method == null) {
						// MeasureSpec.getSize(0) is 0, giving char 26629, and a positive scroll
						// friction makes the third argument 3085.
						val scrollFriction = ViewConfiguration.getScrollFriction()
						val target = CommonConfigBuilder.findClass(
							37 - TextUtils.indexOf("", "", 0, 0),
							(26629 - View.MeasureSpec.getSize(0)).toChar(),
							3086 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
						) as Class<*>
						method = target.getMethod(
							decodeName(0, 0, 1),
							Int::class.java, Int::class.java, Int::class.java, Int::class.java
						)
						CommonConfigBuilder.reflectionCache[450110991] = method
					}
					(method as Method).invoke(null, *args) as Char
				} catch (e: Throwable) {
					throw e.cause ?: e
				}
				b[0] = resultChar1
				stateRegister -= 0x9e37
			}
			// The pair is stored at the cursor's current index before the cursor helper runs,
			// since that call changes the index.
			decodedArray[cursor.index] = b[0]
			decodedArray[cursor.index + 1] = b[1]
			try {
				// The same cursor is passed as both arguments; this call is the only thing in the
				// loop that moves cursor.index.
				val args = arrayOf<Any?>(cursor, cursor)
				var method = CommonConfigBuilder.reflectionCache[2107310261]
				if (method == null) {
					val target = CommonConfigBuilder.findClass(
						36 - TextUtils.lastIndexOf("", '0', 0, 0),
						(-16750587 - Color.rgb(0, 0, 0)).toChar(),
						3085 - Color.alpha(0)
					) as Class<*>
					method = target.getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
					CommonConfigBuilder.reflectionCache[2107310261] = method
				}
				(method as Method).invoke(null, *args)
			} catch (e: Throwable) {
				throw e.cause ?: e
			}
		}

		// Only the first outputSize chars form the result, handed back through output[0] because
		// the function returns nothing.
		output[0] = String(decodedArray, 0, outputSize)
	}

	private var keyBytes: ByteArray? = null
	/**
	 * keyChar3 and keyChar4 feed the first half of each round, keyChar1 and keyChar2 the second.
	 */
	private var keyChar1 = '\u952e'
	private var keyChar2 = '\u8363'
	private var keyChar3 = '\u803e'
	private var keyChar4 = '\uc3ba'
	private var tableIndex = 0x66
	/**
	 * Gives keyBytes a non-null array, which decides the branch taken in decodeName.
	 */
	init { kotlin.run { keyBytes = ByteArray(0x0) } }
}

// The country selector's hint text, in the theme's text style and colour.
@Suppress("DEPRECATION")
internal object FormsCountrySelectorScreenHintContent : Function2<Any?, Any?, Any?> {
    /**
     * cipherD and cipherC key the first half of each round and cipherA and cipherB the second, in
     * the same layout as the other object's decoder.
     */
    private var keyBytes: ByteArray? = null
    private var keySeed: Int = 0
    private var cipherA: Char = '\u0000'
    private var cipherB: Char = '\u0000'
    private var cipherC: Char = '\u0000'

    private var cipherD: Char = '\u0000'
    private var stateA: Int = 0
    private var stateB: Int = 1
    /**
     * flowIndex and flowCounter stay in 0..127 through the mod 128 updates and decide, by parity,
     * whether init and the two-argument invoke throw.
     */
    private var flowIndex: Int = 0
    private var flowCounter: Int = 1

    init {
        keyBytes = ByteArray(0)
        keySeed = 170
        stateA = 0
        stateB = 1
        flowIndex = 0
        flowCounter = 1

        cipherA = '\u4f32'
        cipherB = '\u6892'
        cipherD = '\ud2c6'
        cipherC = '\udbaf'
        // With flowIndex 0 the step is 87, which is odd, so init sets flowCounter to 87 and
        // completes without throwing.
        val step = flowIndex + 87
        flowCounter = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
    }

    // Decodes an obfuscated string block by block through reflectively resolved cipher rounds.
    private fun decodeString(
        string: String?,
        length: Int,
        decoded: Array<Any?>
    ) {
        stateB = (stateA + 51) % 128
        val characters = string?.toCharArray()
        val indexHolder = IndexHolder()
        // A null input fails here with a NullPointerException from the !! on the char array.
        val result = CharArray(characters!!.size)
        indexHolder.index = 0
        val block = CharArray(2)
        // As in the other decoder, each pass handles the pair at the holder's index and relies on
        // the reflected helper to move it.
        while (indexHolder.index < characters.size) {
            stateB = (stateA + 77) % 128
            block[0] = characters[indexHolder.index]
            block[1] = characters[indexHolder.index + 1]
            // 58224 and the step of 40503 match the round state used by the other decoder.
            var key = 58224
            repeat(16) {
                val high = block[1].code
                val low = block[0].code
                val combined = (low + key) xor ((low shl 4) +
                    (cipherD.code.toLong() xor 0x1FB2FB6080829335L).toInt().toChar().code)
                val shifted = low ushr 5
                // The lambda runs only while the helper is uncached; View.resolveSizeAndState with
                // all zeros returns 0 and a key repeat delay under 65536 shifts to 0, giving 37
                // and 3085.
                block[1] = reflectCipher(shifted, combined, high, cipherC) {
                    CommonConfigBuilder.resolveClass(
                        View.resolveSizeAndState(0, 0, 0) + 37,
                        (26628 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                        (ViewConfiguration.getKeyRepeatDelay() shr 16) + 3085
                    )
                }
                val high3 = block[0].code
                val low3 = block[1].code
                val combined5 = (low3 + key) xor ((low3 shl 4) +
                    (cipherA.code.toLong() xor
                        0x1FB2FB6080829335L).toInt().toChar().code)
                val shifted6 = low3 ushr 5
                block[0] = reflectCipher(shifted6, combined5, high3, cipherB) {
                    // A maximum drawing cache size under 16 MiB and a touch slop under 256 both
                    // shift to 0, giving 37 and char 26629.
                    CommonConfigBuilder.resolveClass(
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 37,
                        (26629 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(),
                        3084 - TextUtils.lastIndexOf("", '0', 0)
                    )
                }
                key -= 40503
            }
            // The pair is saved before the holder helper runs, because that call moves the index.
            result[indexHolder.index] = block[0]
            result[indexHolder.index + 1] = block[1]
            try {
                val methodCache = CommonConfigBuilder.methodCache
                var method = methodCache[2107310261]
                if (method == null) {
                    // KeyEvent.normalizeMetaState(0) and
                    // ExpandableListView.getPackedPositionType(0L) are both 0, and a minimum fling
                    // velocity under 65536 shifts to 0, giving 37, char 26629 and 3085.
                    method = (CommonConfigBuilder.resolveClass(
                        KeyEvent.normalizeMetaState(0) + 37,
                        (26629 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                        3085 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                    ) as Class<*>)
                        .getMethod(
                            decodeStringFromBytes(0, 0, 0),
                            Any::class.java, Any::class.java
                        )
                    methodCache[2107310261] = method
                }
                (method as Method).invoke(null, indexHolder, indexHolder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Only the first length chars are kept and handed back through decoded[0].
        decoded[0] = String(result, 0, length)
    }

    // Runs one cipher round through a method resolved once and cached.
    private fun reflectCipher(
        shifted: Int,
        combined: Int,
        mix: Int,
        cipher: Char,
        resolveOwner: () -> Any
    ): Char {
        // Resolved once under key 450110991 in methodCache; the owner lambda is called only while
        // that slot is empty.
        try {
            val methodCache = CommonConfigBuilder.methodCache
            var method = methodCache[450110991]
            if (method == null) {
                method = (resolveOwner() as Class<*>).getMethod(
                    decodeStringFromBytes(0, 1, 0),
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                )
                methodCache[450110991] = method
            }
            // Arguments go as the partner char, the mix, the shifted char and the key char's code;
            // the helper must return a Char or the cast fails.
            return (method as Method).invoke(null, mix, combined, shifted, cipher.code) as Char
        } catch (e: Throwable) {
            // Unwraps the InvocationTargetException from Method.invoke so callers see the helper's
            // own exception.
            throw e.cause ?: e
        }
    }

    // Builds a short name from the key bytes; each char is the running difference from the start value.
    private fun decodeStringFromBytes(
        initialValueSum: Short,
        blockOffset: Byte,
        inlineDataOffset: Byte
    ): String {
        // With initialValueSum 0 the buffer holds one byte and iterator is 0, so the first stored
        // value is returned at once and the key bytes are never indexed.
        val offsetBytes = initialValueSum * 2
        val result = keyBytes
        var currentInnerBlock = 4 - inlineDataOffset * 3
        var byteAtPosition = 114 - blockOffset * 6
        val decodedBytes = ByteArray(1 - offsetBytes)
        val iterator = 0 - offsetBytes
        var decodedIndex = 0

        // Only a null table shifts the start value and position; init sets keyBytes, so the loop
        // starts from the value derived from blockOffset.
        if (result == null) {
            byteAtPosition += -currentInnerBlock
            currentInnerBlock++
        }

        while (true) {
            decodedBytes[decodedIndex] = byteAtPosition.toByte()
            if (decodedIndex == iterator) {
                return String(decodedBytes, Charsets.ISO_8859_1)
            }
            decodedIndex++
            byteAtPosition += -result!![currentInnerBlock]
            currentInnerBlock++
        }
    }

    /**
     * Entry through the Function2 interface casts the arguments to h_2 and Number, so other types
     * fail with ClassCastException, then renders and returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Parity is taken from flowCounter before rendering and checked after it; on the first
        // call after init flowCounter is 87, the step is 156 and even, so nothing is thrown and
        // flowIndex becomes 28.
        val step = flowCounter + 69
        flowIndex = step % 128
        val parity = step % 2
        invoke(p1 as h_2, (p2 as Number).toInt())
        if (parity != 0) {
            throw NullPointerException()
        }
        // Advances flowIndex from the flowCounter value the inner invoke just set.
        flowIndex = (flowCounter + 91) % 128
        return Unit
    }

    fun invoke(
        h: h_2,
        int: Int
    ) {
        // On that first call flowIndex is 28, so flowCounter becomes 49.
        flowCounter = (flowIndex + 21) % 128
        // Renders unless the masked int equals 2 and h.i() is true, a check shaped like the first
        // object's test on changed; otherwise h.K() is called.
        if (
            (int and 11) != 2 || !h.i()
        ) {
            // Both branches decode a label and pass it with key 2133812597, the int flags and -1
            // to j_2.Q; they differ only in how the requested length is derived from
            // AndroidCharacter.getMirror.
            if (j_2.H()) {
                val step = flowCounter + 89
                flowIndex = step % 128
                if (step % 2 != 0) {
                    val length = 71 shl AndroidCharacter.getMirror('w').code
                    val decoded0: Array<Any?> = arrayOfNulls(1)
                    decodeString("", length, decoded0)
                    j_2.Q(
                        2133812597, int,
                        -1,
                        (decoded0[0] as String).intern()
                    )
                } else {
                    // '0' has no mirror, so getMirror returns it unchanged and the length is 48 +
                    // 103 = 151, the same length the first object requests.
                    val length = AndroidCharacter.getMirror('0').code + 103
                    val decoded0: Array<Any?> = arrayOfNulls(1)
                    decodeString("", length, decoded0)
                    j_2.Q(
                        2133812597, int,
                        -1,
                        (decoded0[0] as String).intern()
                    )
                }
            }
            // The text comes from the hint string resource id looked up through I.h_2.a with h;
            // most other parameters are zero or null, and the style argument is built by A_2.e
            // from the theme typography and text colour.
            TextKt.b(
                I.h_2.a(
                    ResourceIds.string.onboard_sdk_dynamic_forms_country_selector_hint,
                    h,
                    0
                ),
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                A_2.e(
                    IncodeLegacyTheme.Typography.getTextStyle(),
                    IncodeLegacyTheme.Color.getTextColor(),
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0,
                    0,
                    0L,
                    null,
                    null,
                    null,
                    0,
                    0,
                    null,
                    16777214,
                    null
                ),
                h,
                0,
                0,
                65534
            )
            // j_2.P() is called only when j_2.H() holds, pairing with the labelled j_2.Q call
            // above.
            if (j_2.H()) {
                j_2.P()
                return
            }
        } else {
            h.K()
            // The skip path also advances flowCounter from flowIndex, so later parity checks
            // depend on which branch ran.
            flowCounter = (flowIndex + 7) % 128
        }
    }
}
