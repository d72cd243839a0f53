/*
 * Renders the combined consent screen as a Compose content function bound to a
 * CombinedConsentActivity, handing the activity's view model to ConsentScreen. When Compose
 * tracing is on, it labels the trace section with a string built by decodeString. decodeString
 * first maps the stored key characters through a method looked up by reflection, and gets a shared
 * offset from keyInt the same way. It then fills the output from its source back to front.
 * Resolved Method objects are kept in CommonConfigBuilder.reflectionCache under fixed integer
 * keys, so a class is resolved only on a cache miss.
 */
package com.telrofen.welcome_sdk.ui.combined_consent

import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.StringDecodeCursor
import com.telrofen.welcome_sdk.ui.combined_consent.view.ConsentScreen
import java.lang.reflect.Method

internal class ConsentContentLambda(
    private val activity: CombinedConsentActivity
) : Function2<Composer, Int, Unit> {


    override fun invoke(composer: Composer, changed: Int) {
        // Skip recomposition when nothing changed and the composer allows it
        if ((changed and 0x0b) != 0x02 || !composer.skipping) {
            if (isTraceInProgress()) {
                val uptimeMillis = SystemClock.uptimeMillis()
                // Subtracts the sign of the uptime from 128, so a positive uptime gives a seed of
                // 127, which decodeString adds to each key byte.
                val seed = 128 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
                val out = arrayOfNulls<Any>(1)
                // decodeString returns its string through the one-slot out array rather than a
                // return value.
                decodeString(null, null, "", seed, out)
                traceEventStart(
                    -493404337,
                    changed,
                    -1,
                    (out[0] as String).intern()
                )
            }
            ConsentScreen(
                activity.viewModel,
                composer,
                0x08
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    companion object {

        private var keyBytes: ByteArray? = byteArrayOf()

        private var keyChars = charArrayOf()
        /**
         * keyInt is never used as is: decodeString passes it through a reflective Int-to-Int
         * method and subtracts the result from every output character.
         */
        private var keyInt = 1317680146

        private val useKeyOffset = true
        private val useTextLength = true

        private val keyCount = 244

        /**
         * Starts at 121 - valueSeed and adds keyBytes entries from index 4 - 2*indexSeed onward;
         * the result has 1 - 2*lengthSeed bytes. With lengthSeed 0, last is 0, so one byte is
         * stored and the method returns before reading keyBytes.
         */
        private fun decodeLookupName(lengthSeed: Byte, indexSeed: Short, valueSeed: Int): String {
            val bytes = keyBytes
            val last = 0 - lengthSeed * 2
            var index = 3 - indexSeed * 2
            var charCode = 121 - valueSeed

            val result = ByteArray(1 - lengthSeed * 2)
            if (bytes == null) {
                charCode = index + last
            }
            var position = 0
            while (true) {
                result[position] = charCode.toByte()
                if (position == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                index++
                val next = bytes!![index]
                position++
                charCode += next
            }
        }

        /** Runs a reflective call and rethrows the cause of its failure, if there is one. */
        private inline fun <T> unwrapping(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions thrown by the target, so the cause is thrown to
                // surface the target's own exception.
                throw e.cause ?: e
            }

        /** Moves the cursor on by one position through the reflectively resolved step method. */
        private fun advanceCursor(cursor: StringDecodeCursor, resolveOwner: () -> Any) {
            unwrapping {
                val cache = CommonConfigBuilder.reflectionCache
                var method = cache[-1362111163]
                // The owner class is resolved only on a cache miss; after that the cached Method
                // is reused and resolveOwner is not called.
                if (method == null) {
                    val owner = resolveOwner() as Class<*>
                    method = owner.getMethod(decodeLookupName(0, 0, 0), Any::class.java, Any::class.java)
                    cache[-1362111163] = method
                }
                (method as Method).invoke(null, cursor, cursor)
            }
        }

        /**
         * The flags choose the source: useKeyOffset reads keyStr's ISO-8859-1 bytes; otherwise a
         * false useTextLength reads indices, and anything else reads enc's characters.
         */
        private fun decodeString(
            enc: String?,
            indices: IntArray?,
            keyStr: String?,
            seed: Int,
            out: Array<Any?>
        ) {
            val k = keyStr?.toByteArray(Charsets.ISO_8859_1)
            val chars = enc?.toCharArray()
            val cursor = StringDecodeCursor()

            var p = keyChars
            val mapped = CharArray(p.size)
            // Every key character is replaced through a static Int-to-Char method cached under
            // 74796453, and all branches index this mapped table.
            for (i in p.indices) {
                mapped[i] = unwrapping {
                    val cache = CommonConfigBuilder.reflectionCache
                    var method = cache[74796453]
                    if (method == null) {
                        val owner = CommonConfigBuilder.resolveClass(
                            View.resolveSize(0, 0) + 41,
                            (Process.myPid() shr 22).toChar(),
                            View.getDefaultSize(0, 0) + 3611
                        ) as Class<*>
                        method = owner.getMethod(decodeLookupName(0, 0, 1), Int::class.javaPrimitiveType)
                        cache[74796453] = method
                    }
                    (method as Method).invoke(null, p[i].code) as Char
                }
            }
            p = mapped

            // Computed once per call and subtracted from every output character code.
            val w = unwrapping {
                val cache = CommonConfigBuilder.reflectionCache
                var method = cache[1504177578]
                if (method == null) {
                    val owner = CommonConfigBuilder.resolveClass(
                        TextUtils.getOffsetBefore("", 0) + 67,
                        (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                        1925 - TextUtils.lastIndexOf("", '0')
                    ) as Class<*>
                    method = owner.getMethod(decodeLookupName(0, 0, 2), Int::class.javaPrimitiveType)
                    cache[1504177578] = method
                }
                (method as Method).invoke(null, keyInt) as Int
            }

            if (useKeyOffset) {
                val bytes = k!!
                cursor.length = bytes.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                // cursor.index is not incremented here, so advanceCursor's reflective step decides
                // when the loop ends.
                while (cursor.index < cursor.length) {
                    val index = cursor.index
                    // For a 3-byte key and seed 127, result[0] reads p[bytes[2] + 127] and
                    // result[2] reads p[bytes[0] + 127]. Bytes are signed, so the index spans -1
                    // to 254.
                    result[index] = (p[bytes[cursor.length - 1 - index] + seed].code - w).toChar()
                    advanceCursor(cursor) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        CommonConfigBuilder.resolveClass(
                            33 - TextUtils.indexOf("", '0', 0),
                            Drawable.resolveOpacity(0, 0).toChar(),
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 2646
                        )
                    }
                }
                out[0] = String(result)
                return
            }

            if (!useTextLength) {
                val offsets = indices!!
                cursor.length = offsets.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    val index = cursor.index
                    // Unlike the other branches, the seed is subtracted from each offset here, and
                    // the cursor advances directly.
                    result[index] = (p[offsets[cursor.length - 1 - index] - seed].code - w).toChar()
                    cursor.index = index + 1
                }
                out[0] = String(result)
                return
            }

            val text = chars!!
            cursor.length = text.size
            val result = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                val index = cursor.index
                // Indexes the table by each character code minus the seed, reading enc from its
                // last character to its first.
                result[index] = (p[text[cursor.length - 1 - index].code - seed].code - w).toChar()
                advanceCursor(cursor) {
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    CommonConfigBuilder.resolveClass(
                        34 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                        View.getDefaultSize(0, 0).toChar(),
                        (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 2645
                    )
                }
            }
            out[0] = String(result)
        }
    }
}
