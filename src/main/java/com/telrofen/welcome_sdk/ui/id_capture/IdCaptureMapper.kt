/*
 * Turns a capture's id type string and side into a DocumentType by comparing the string with
 * values built by decodeString. decodeString passes each char through methods looked up by
 * reflection, which are kept in a shared cache, and a DecoderState carries the key and position
 * between those calls. methodName builds the reflective method names from a byte table.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.camera.analysis.document.CaptureInfo
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.camera.commons.utils.Side
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecoderState
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * Read by methodName, which starts from a different value and index when this table is null.
 */
private var methodNameTable: ByteArray? = byteArrayOf()

private const val DECODE_KEY = -4293468322423188683L

/**
 * Delegates to String.documentType with the capture's own side.
 */
val CaptureInfo.documentType: DocumentType get() = idType.documentType(side)

val DocumentAnalysisEvent.IdTypeExtracted.documentType: DocumentType get() = idType.documentType(side)

/**
 * The first match also needs a side, so a null side or any other side gives NONE. The second match
 * gives PASSPORT whatever the side is. Since when compares strings with equals, calling intern
 * does not change which branch is chosen.
 */
private fun String.documentType(side: Side?): DocumentType = when (this) {
    decodeString("", 18899 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).intern() -> when (side) {
        Side.FRONT -> DocumentType.FRONT_ID
        Side.BACK -> DocumentType.BACK_ID
        else -> DocumentType.NONE
    }

    decodeString("", SystemClock.elapsedRealtimeNanos().sign + 62346).intern() -> DocumentType.PASSPORT
    else -> DocumentType.NONE
}

// Looks up a reflective method in the shared cache, creating and storing it on first use.
private inline fun cachedMethod(id: Int, create: () -> Method): Method {
    // Entries are keyed only by the id, so call sites that share an id reuse whichever Method was
    // stored first, and create runs only when the cache has no entry for that id.
    val cache = CommonConfigBuilder.methodCache
    var method = cache[id]
    if (method == null) {
        method = create()
        cache[id] = method
    }
    return method as Method
}

// Decodes an obfuscated string literal through reflective per-character transforms.
private fun decodeString(encoded: String, key: Int): String {
    val chars = encoded.toCharArray()
    val state = DecoderState()
    state.key = key
    val length = chars.size
    val transformed = LongArray(length)
    state.index = 0
    try {
        // These loops never step state.index themselves; they rely on the method cached under
        // -693219838 to move it forward through state.
        while (state.index < chars.size) {
            val position = state.index
            val transform = cachedMethod(-889751658) {
                (CommonConfigBuilder.resolveClass(
                    70 - Process.getGidForName(""),
                    (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                    View.MeasureSpec.getMode(0)
                ) as Class<*>).getMethod("", Int::class.java, Any::class.java, Any::class.java)
            }
            // Each char code is sent with state, and the returned Long is XORed with a fixed mask
            // built from DECODE_KEY.
            transformed[position] = (transform.invoke(null, chars[position].code, state, state) as Long) xor
                (DECODE_KEY xor 0x7924f04176545a52L)
            cachedMethod(-693219838) {
                (CommonConfigBuilder.resolveClass(
                    (ViewConfiguration.getLongPressTimeout() shr 16) + 87,
                    Color.blue(0).toChar(),
                    Color.blue(0) + 955
                ) as Class<*>).getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
            }.invoke(null, state, state)
        }
        val decoded = CharArray(length)
        // The index is reset so that the same advancing method walks the second pass from the
        // start.
        state.index = 0
        while (state.index < chars.size) {
            // Narrowing each Long to Int and then to Char keeps only its low 16 bits.
            decoded[state.index] = transformed[state.index].toInt().toChar()
            cachedMethod(-693219838) {
                (CommonConfigBuilder.resolveClass(
                    ExpandableListView.getPackedPositionForChild(0, 0).sign + 88,
                    Color.alpha(0).toChar(),
                    KeyEvent.normalizeMetaState(0) + 955
                ) as Class<*>).getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
            }.invoke(null, state, state)
        }
        return String(decoded)
    } catch (e: Throwable) {
        // Reflective invoke wraps thrown errors, so the cause is rethrown when there is one, and
        // otherwise the original error is.
        throw e.cause ?: e
    }
}

// Builds a reflective method name from the name table; each byte becomes one char.
private fun methodName(valueSeed: Byte, lengthSeed: Byte, indexSeed: Int): String {
    // With all three seeds at 0, as decodeString passes them, length is 1, so the starting value
    // is returned at once and the table is never read.
    var value = valueSeed * 2 + 105
    var tableIndex = indexSeed * 2 + 4
    val length = lengthSeed * 4 + 1
    val table = methodNameTable
    val bytes = ByteArray(length)
    if (table == null) {
        value = length - tableIndex
        tableIndex++
    }
    var position = 0
    while (true) {
        bytes[position] = value.toByte()
        if (++position == length) {
            // Masking with 0xff maps each byte to a char in the range 0 to 255.
            return String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
        }
        // Each later byte is the previous one minus the next table entry.
        value += -table!![tableIndex]
        tableIndex++
    }
}
