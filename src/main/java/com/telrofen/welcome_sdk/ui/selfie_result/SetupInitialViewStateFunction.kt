/*
 * Wraps a FaceMatchContract.View as a one-argument function that passes each
 * FaceMatchContract.ViewState it receives to that view's updateViews. The name and signature
 * handed to the FunctionReferenceImpl base are built at construction by decode. decode expands its
 * input with CharCipherCursor and then rewrites each character from index 4 onward through two
 * static methods found by reflection and cached in CommonConfigBuilder.methodCache. The
 * companion's counters and keyBase are shared by every instance, and keyBase is set in the
 * companion's init block, which runs before the first decode reads it.
 */
package com.telrofen.welcome_sdk.ui.selfie_result

import android.os.Process
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CharCipherCursor
import com.telrofen.welcome_sdk.CommonConfigBuilder
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.math.sign

/**
 * The third and fourth superclass arguments are read from slot 0 of a one-element array that
 * decode fills, and are then interned; the arity passed is 1.
 */
internal class SetupInitialViewStateFunction(view: Any?) : FunctionReferenceImpl(
    1,
    view,
    FaceMatchContract.View::class.java,
    (arrayOfNulls<Any>(1).also { decode("", 1 - ExpandableListView.getPackedPositionType(0L), it) }[0] as String).intern(),
    (arrayOfNulls<Any>(1).also { decode("", 1 - (Process.myPid() shr 22), it) }[0] as String).intern(),
    0
), Function1<Any?, Any?> {

    // Any argument that is not a ViewState fails the cast with a ClassCastException before the
    // view is touched; on success Unit is returned.
    override fun invoke(p1: Any?): Any? {
        // Both counters are reduced modulo 128, so they stay in 0..127; for example, callCounter 0
        // gives callParity 1, and then callCounter becomes (1 + 51) % 128 = 52.
        callParity = (callCounter + 1) % 128
        invoke(p1 as FaceMatchContract.ViewState)
        val unit = Unit
        callCounter = (callParity + 51) % 128
        return unit
    }

    fun invoke(state: FaceMatchContract.ViewState) {
        // The parity of step picks the branch. With callCounter 52, step is 167, which is odd, so
        // the second branch runs.
        val step = callCounter + 115
        callParity = step % 128
        if (step % 2 == 0) {
            (receiver as FaceMatchContract.View).updateViews(state)
            throw NullPointerException()
        }
        (receiver as FaceMatchContract.View).updateViews(state)
        callParity = (callCounter + 29) % 128
    }

    companion object {
        /**
         * These are the delta table read by decodeName, and the key that decode mixes into every
         * character.
         */
        private var nameBytes: ByteArray? = null
        private var nameSeed = 0
        private var decodeCounter = 0
        private var decodeParity = 0
        private var callCounter = 0
        private var callParity = 0
        private var keyBase = 0L

        init {
            initNameTable()
            decodeCounter = 0
            decodeParity = 1
            callCounter = 0
            callParity = 1
            keyBase = 2639063151963130726L
        }

        // Decodes an encoded string; each character is transformed by reflectively resolved, cached methods.
        private fun decode(encoded: String?, seed: Int, out: Array<Any?>) {
            val step = decodeCounter + 37
            decodeParity = step % 128
            val chars: CharArray?
            if (step % 2 == 0) {
                val trap = 70 / 0
                chars = encoded?.toCharArray()
            } else {
                chars = encoded?.toCharArray()
            }
            val cursor = CharCipherCursor()
            // The key given to expand is keyBase XOR a fixed mask. The loop below treats the first
            // four entries of the result as a rotating key and emits only the entries after them.
            val decoded = CharCipherCursor.expand(keyBase xor 0x8e22084c0e7873e5UL.toLong(), chars, seed)
            cursor.index = 4
            while (true) {
                val idx = cursor.index
                if (idx >= decoded.size) {
                    break
                }
                // offset is the character's position in the output string and is passed to the
                // first per-character method.
                val offset = idx - 4
                cursor.offset = offset
                // For example, idx 9 is XORed with decoded[1], and idx 12 with decoded[0].
                val mixed = (decoded[idx].code xor decoded[idx % 4].code).toLong()
                val key = keyBase
                decoded[idx] = try {
                    val args = arrayOf<Any?>(mixed, offset.toLong(), key)
                    val cache = CommonConfigBuilder.methodCache
                    // The method is resolved once under this cache key and reused by later calls
                    // and instances.
                    var method = cache.get(-1815179041)
                    if (method == null) {
                        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val cls = CommonConfigBuilder.resolveClass(
                            79 - View.MeasureSpec.getMode(0),
                            (timeout.sign + 48233).toChar(),
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 445
                        ) as Class<*>
                        method = cls.getMethod(
                            "",
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        cache.put(-1815179041, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflection wraps a failure in InvocationTargetException, so its cause is
                    // rethrown to surface the underlying exception.
                    throw e.cause ?: e
                }
                // Nothing else in the loop changes cursor.index, so the loop ends only if this
                // call moves the index toward decoded.size.
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache.get(-510646515)
                    if (method == null) {
                        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val cls = CommonConfigBuilder.resolveClass(
                            (ViewConfiguration.getTouchSlop() shr 8) + 87,
                            (1 - timeout.sign).toChar(),
                            KeyEvent.normalizeMetaState(0) + 955
                        ) as Class<*>
                        method = cls.getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
                        cache.put(-510646515, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The four key slots are dropped, so the output has decoded.size - 4 characters.
            val result = String(decoded, 4, decoded.size - 4)
            decodeCounter = (decodeParity + 117) % 128
            out[0] = result
        }

        /**
         * Builds 1 - count * 3 bytes, starting at base * 3 + 116 and adding the next table delta
         * for each later byte. With count 0 the length is 1, so it returns after writing the start
         * value and never reads the table.
         */
        private fun decodeName(count: Short, base: Byte, offset: Short): String {
            val length = 1 - count * 3
            var index = offset * 2 + 4
            var value = base * 3 + 116
            val table = nameBytes
            val bytes = ByteArray(length)
            var pos = 0
            if (table == null) {
                value += index
                index++
            }
            while (true) {
                val next = pos + 1
                bytes[pos] = value.toByte()
                if (next == length) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val delta = table!![index]
                index++
                value += delta
                pos = next
            }
        }

        /**
         * nameBytes is left non-null, so decodeName skips its null-table adjustment.
         */
        internal fun initNameTable() {
            nameBytes = byteArrayOf()
            nameSeed = 86
        }
    }
}
