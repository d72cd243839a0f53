/*
 * Holds one video selfie progress step together with a completion flag, and builds its text form
 * from three pieces that are produced at run time and not written as literals. toString asks
 * decryptString for each piece and puts the two properties between them. decryptString walks the
 * input one character at a time, with a CipherState object serving as shared cursor and
 * accumulator. It calls four methods found by reflection and kept in
 * CommonConfigBuilder.methodCache under fixed integer keys. methodName assembles the names for
 * three of those lookups.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_selfie_progress

import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.CommonConfigBuilder

import java.lang.reflect.Method

data class VideoSelfieProgress(
    val videoSelfieProgressItem: VideoSelfieProgressItem,
    val isVideoSelfieProgressCompleted: Boolean = false
) {
    override fun toString(): String {
        val builder = StringBuilder()
        val obj = arrayOfNulls<Any>(1)
        // Each argument is a literal combined with a platform call made with empty or zero inputs.
        // decryptString returns nothing and writes its result into slot 0 of the array, so the
        // text is read back from obj and cast to String.
        decryptString("", View.resolveSizeAndState(0, 0, 0), (TextUtils.getCapsMode("", 0, 0) + 7842).toChar(), "", "", obj)
        builder.append((obj[0] as String).intern()).append(videoSelfieProgressItem)
        val obj2 = arrayOfNulls<Any>(1)
        decryptString("", Drawable.resolveOpacity(0, 0) + 1940981046, (ViewConfiguration.getTapTimeout() shr 16).toChar(), "", "", obj2)
        builder.append((obj2[0] as String).intern()).append(isVideoSelfieProgressCompleted)
        val obj4 = arrayOfNulls<Any>(1)
        val complexToFloat = TypedValue.complexToFloat(0)
        // The sign of complexToFloat(0) becomes -1, 0 or 1, and that value is subtracted from the
        // literal before it is narrowed to a Char.
        decryptString("", -1100127204 - TextUtils.indexOf("", '0', 0, 0), (36519 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)).toChar(), "", "", obj4)
        return builder.append((obj4[0] as String).intern()).toString()
    }

    companion object {
        private const val NAME_SEED = 0
        private val NAME_BYTES = byteArrayOf()
        /**
         * Each of these keys is XORed with KEY_MASK inside the decode loop. The int and char
         * results are narrowed again before they are folded into the long.
         */
        private const val LONG_KEY = -2109454265988147244L
        private const val INT_KEY = -555293623
        private const val CHAR_KEY = '\ue449'

        // 0xa7e7a9e6dee6e449 as a signed long
        private const val KEY_MASK = -0x5818561921191bb7L

        // Decodes an obfuscated string and stores it in out[0]
        private fun decryptString(tableSource: String, offset: Int, mask: Char, keySource: String, input: String, out: Array<Any?>) {
            // Key and table are edited in place while decoding, so they are worked on as fresh
            // arrays.
            val data = input.toCharArray()
            val keyChars = keySource.toCharArray()
            val tableChars = tableSource.toCharArray()
            val state = CipherState()
            val key = CharArray(keyChars.size)
            val table = CharArray(tableChars.size)
            System.arraycopy(keyChars, 0, key, 0, keyChars.size)
            System.arraycopy(tableChars, 0, table, 0, tableChars.size)
            // Before the loop, only key index 0 is changed (XOR with mask) and only table index 2
            // is changed (offset added as a char).
            key[0] = (key[0].code xor mask.code).toChar()
            table[2] = (table[2].code + offset.toChar().code).toChar()
            val result = CharArray(data.size)
            state.index = 0
            // The loop runs once per input character, and state.index is the position being
            // decoded. The loop reads state.index back at the end of each pass instead of keeping
            // its own counter.
            while (state.index < data.size) {
                val methodCache = CommonConfigBuilder.methodCache
                val firstIndex: Int
                val secondIndex: Int
                try {
                    // On a cache miss, the class is resolved and the method looked up once, then
                    // stored under the same key so later characters and later calls reuse it.
                    var indexMethod = methodCache.get(-741942535)
                    if (indexMethod == null) {
                        val type = CommonConfigBuilder.resolveClass(44 - TextUtils.lastIndexOf("", '0', 0), (4878 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(), 3303 - TextUtils.indexOf("", '0', 0)) as Class<*>
                        val seed = NAME_SEED.toByte()
                        indexMethod = type.getMethod(methodName(seed, (seed + 1).toByte().toInt(), seed.toInt()), Any::class.java)
                        methodCache.put(-741942535, indexMethod)
                    }
                    // Both reflected calls take the state object and return table and key
                    // positions for this step.
                    firstIndex = (indexMethod as Method).invoke(null, state) as Int
                    var secondMethod = methodCache.get(-926250207)
                    if (secondMethod == null) {
                        val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                        val type = CommonConfigBuilder.resolveClass(79 - KeyEvent.getDeadChar(0, 0), ((ViewConfiguration.getTapTimeout() shr 16) + 12796).toChar(), 875 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1)) as Class<*>
                        val seed = NAME_SEED.toByte()
                        secondMethod = type.getMethod(methodName(seed, seed.toInt(), seed.toInt()), Any::class.java)
                        methodCache.put(-926250207, secondMethod)
                    }
                    secondIndex = (secondMethod as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // A reflected method that throws arrives wrapped, so its cause is rethrown,
                    // and the caller sees the original exception.
                    throw e.cause ?: e
                }
                // The key index is taken modulo 4, so only the first four key characters feed this
                // product.
                val keyProduct = key[state.index % 4].code * 32718
                val tableChar = table[firstIndex]
                try {
                    var stepMethod = methodCache.get(-1287371856)
                    if (stepMethod == null) {
                        val elapsed = SystemClock.elapsedRealtimeNanos()
                        val type = CommonConfigBuilder.resolveClass((if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) + 76, View.MeasureSpec.getMode(0).toChar(), TextUtils.getOffsetAfter("", 0) + 3799) as Class<*>
                        stepMethod = type.getMethod("", Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        methodCache.put(-1287371856, stepMethod)
                    }
                    (stepMethod as Method).invoke(null, state, keyProduct, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixProduct = key[secondIndex].code * 32718
                val mixChar = table[firstIndex]
                val mixed: Char
                try {
                    var mixMethod = methodCache.get(-1881309358)
                    if (mixMethod == null) {
                        val type = CommonConfigBuilder.resolveClass((ViewConfiguration.getLongPressTimeout() shr 16) + 37, (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(), Process.getGidForName("") + 3469) as Class<*>
                        val seed = NAME_SEED.toByte()
                        val name = methodName(seed, (seed + 5).toByte().toInt(), seed.toInt())
                        mixMethod = type.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        methodCache.put(-1881309358, mixMethod)
                    }
                    mixed = (mixMethod as Method).invoke(null, mixProduct, mixChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Writing back into table and key at secondIndex makes each character depend on
                // all the earlier ones. The characters must therefore be decoded in order and
                // never skipped.
                table[secondIndex] = mixed
                key[secondIndex] = state.value.toChar()
                val current = key[secondIndex]
                val position = state.index
                // The output character is the updated key character XOR the input character XOR
                // the folded constants. The final toInt().toChar() keeps only the low 16 bits.
                result[position] = ((current.code xor data[position].code).toLong()
                        xor (LONG_KEY xor KEY_MASK)
                        xor (INT_KEY.toLong() xor KEY_MASK).toInt().toLong()
                        xor (CHAR_KEY.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                state.index = position + 1
            }
            out[0] = String(result)
        }

        // Builds a reflective method name from NAME_BYTES
        private fun methodName(seed: Byte, start: Int, length: Int): String {
            // The buffer has 1 - 4*length bytes, so length is expected to be zero or negative. The
            // first byte is the running value start + 112. Each later byte subtracts the next
            // NAME_BYTES entry from that value. Writing stops once the count reaches -4*length, so
            // with length 0 a single byte is written and NAME_BYTES is never read.
            var current = start + 112
            val count = length * 4
            var position = 4 - seed * 4
            val source = NAME_BYTES
            val bytes = ByteArray(1 - count)
            val last = 0 - count
            var written = 0
            while (true) {
                bytes[written] = current.toByte()
                if (written == last) {
                    // ISO-8859-1 maps each byte to exactly one character from 0 to 255.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                written++
                val next = source[position]
                position++
                current = -next + current
            }
        }
    }
}
