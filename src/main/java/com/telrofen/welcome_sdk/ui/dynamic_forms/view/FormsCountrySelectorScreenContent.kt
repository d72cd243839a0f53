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

private object FormsCountrySelectorScreenContent : Function2<Composer, Int, Unit> {
	override fun invoke(composer: Composer, changed: Int) {
		if ((changed and 11) != 2 || !composer.skipping) {
			if (isTraceInProgress()) {
				val output = arrayOfNulls<Any>(1)
				decodeString("", Color.alpha(0) + 151, output)
				traceEventStart(-686287933, changed, -1, (output[0] as String).intern())
			}
			IconKt.b(
				SelectorIcon.forStyle(IconCatalog.shared.defaultStyle()), "", null, IncodeLegacyTheme.Color.iconTint, composer, 3120, 4
			)
			if (isTraceInProgress()) traceEventEnd()
		} else {
			composer.skipToGroupEnd()
		}
	}

	// Builds a member name from the byte table; each further byte is subtracted from the running value.
	private fun decodeName(seed: Byte, lengthSeed: Int, offsetSeed: Int): String {
		val table = keyBytes
		var position = (seed * 2) + 0x4
		var value = 0x72 - (offsetSeed * 6)
		val size = 0x1 + (lengthSeed * 2)
		val arrayBuffer = ByteArray(size)
		var i: Int
		if (table == null) {
			val next = position + 1
			i = 0x0
			value = -position + value
			position = next
		} else {
			i = 0x0
		}
		while (true) {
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

		while (cursor.index < decoded.size) {
			b[0] = decoded[cursor.index]
			b[1] = decoded[cursor.index + 1]

			var stateRegister = 0xe378
			for (iter in 0 until 0x10) {
				val right = b[1]
				val left = b[0]
				val mixed = (left.code + stateRegister) xor
					((left.code shl 4) + (keyChar3.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
				val shifted = left.code ushr 5
				val roundKey = keyChar4
				val resultChar = try {
					val args = arrayOf<Any?>(right.code, mixed, shifted, roundKey.code)
					var method = CommonConfigBuilder.reflectionCache[450110991]
					if (method == null) {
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
					throw e.cause ?: e
				}
				b[1] = resultChar
				val nextLeft = b[0]
				val mixedRight = (resultChar.code + stateRegister) xor
					((resultChar.code shl 4) + (keyChar1.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
				val shiftedRight = resultChar.code ushr 5
				val roundKey1 = keyChar2
				val resultChar1 = try {
					val args = arrayOf<Any?>(nextLeft.code, mixedRight, shiftedRight, roundKey1.code)
					var method = CommonConfigBuilder.reflectionCache[450110991]
					if (method == null) {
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
			decodedArray[cursor.index] = b[0]
			decodedArray[cursor.index + 1] = b[1]
			try {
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

		output[0] = String(decodedArray, 0, outputSize)
	}

	private var keyBytes: ByteArray? = null
	private var keyChar1 = '\u952e'
	private var keyChar2 = '\u8363'
	private var keyChar3 = '\u803e'
	private var keyChar4 = '\uc3ba'
	private var tableIndex = 0x66
	init { kotlin.run { keyBytes = ByteArray(0x0) } }
}
