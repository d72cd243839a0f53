/*
 * Supplies a zero-argument function reference that, when invoked, calls
 * showAudioPermissionRationale on a VideoRecordingFragment receiver. The constructor passes
 * FunctionReferenceImpl a name string and a signature string, both built by decodeString.
 * decodeString maps a char table through methods it finds by reflection, combines each char with
 * the previous result, then rotates, reverses and shifts the chars. Reflected methods are cached
 * in CommonConfigBuilder.methodCache under fixed integer keys, so only the first lookup per key
 * does the reflection. Companion counters are stepped modulo 128 and shared by every instance.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.IndexHolder
import java.lang.reflect.Method
import java.nio.charset.Charset
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 0 and owner VideoRecordingFragment; the name string is decoded with z false and the
 * signature with z true, and both are interned.
 */
internal class AudioRationaleReference(receiver: Any?) :
    () -> Unit,
    FunctionReferenceImpl(
        0,
        receiver,
        VideoRecordingFragment::class.java,
        (arrayOfNulls<Any>(1).also { decodeString("", intArrayOf(), false, it) }[0] as String).intern(),
        (arrayOfNulls<Any>(1).also { decodeString("", intArrayOf(), true, it) }[0] as String).intern(),
        0
    ) {
    // The receiver is cast to VideoRecordingFragment, so a receiver of any other type fails with
    // ClassCastException. The NullPointerException is thrown only after the rationale call, when
    // flagB + 41 was odd; for example, flagB 1 gives 42, parity 0, no throw, and flagB becomes (42
    // + 43) % 128 = 85.
    override fun invoke() {
        val i = flagB + 41
        flagA = i % 128
        val parity = i % 2
        flagB = (flagA + 43) % 128
        (receiver as VideoRecordingFragment).showAudioPermissionRationale()
        flagA = (flagB + 15) % 128
        if (parity != 0) {
            throw NullPointerException()
        }
    }

    // State here is static, so every instance and every decodeString call share keyBytes,
    // charTable and the counters.
    companion object {
        // Decodes an obfuscated string from the character table and stores it in objArr[0].
        private fun decodeString(s: String?, iArr: IntArray, z: Boolean, objArr: Array<Any?>) {
            var str: ByteArray? = null
            // When s is given, its bytes act as a per-char mask that picks one of two combining
            // methods below; without s the combining pass is skipped.
            if (s != null) {
                stateB = (stateA + 71) % 128
                str = s.toByteArray(Charset.forName(""))
            }
            val bArr = str
            val cursor = IndexHolder()
            // iArr holds, in order, the start offset into the table, the output length, a value
            // subtracted from each char, and a rotation count.
            val i = iArr[0]
            val i2 = iArr[1]
            val i3 = iArr[2]
            val i4 = iArr[3]
            var cArr = charTable
            // Each table char is mapped into a new array, so charTable itself is left unchanged.
            if (cArr != null) {
                val length = cArr.size
                val cArr2 = CharArray(length)
                var i5 = 0
                while (i5 < length) {
                    val objArr2 = arrayOf<Any?>(cArr[i5].code)
                    val charValue: Char
                    try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-988135443]
                        // The lookup runs only on a cache miss; later calls reuse the stored
                        // Method under the same key.
                        if (method == null) {
                            val clazz = CommonConfigBuilder.resolveClass(
                                79 - TextUtils.indexOf("", ""),
                                (11005 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                                (ViewConfiguration.getEdgeSlop() shr 16) + 1579
                            ) as Class<*>
                            val b: Byte = -1
                            method = clazz.getMethod(
                                decodeName(b, (b + 1).toByte(), keyBytes!!.size.toByte()),
                                Integer.TYPE
                            )
                            cache[-988135443] = method
                        }
                        charValue = (method as Method).invoke(null, *objArr2) as Char
                    } catch (th: Throwable) {
                        val cause = th.cause
                        if (cause == null) {
                            throw th
                        }
                        throw cause
                    }
                    cArr2[i5] = charValue
                    i5++
                }
                cArr = cArr2
            }
            // Copies i2 chars starting at offset i from the mapped table; this slice is what the
            // later steps transform.
            var cArr3 = CharArray(i2)
            System.arraycopy(cArr, i, cArr3, 0, i2)
            if (bArr != null) {
                val cArr4 = CharArray(i2)
                cursor.index = 0
                stateA = (stateB + 117) % 128
                var c: Char = '\u0000'
                while (true) {
                    val i5 = cursor.index
                    if (i5 >= i2) {
                        cArr3 = cArr4
                        break
                    }
                    // A mask byte of 1 selects the method cached under -1513621233; any other
                    // value selects the one under -152933715. Both take the current char and c.
                    if (bArr[i5] == 1.toByte()) {
                        val objArr3 = arrayOfNulls<Any>(2)
                        objArr3[1] = c.code
                        objArr3[0] = cArr3[i5].code
                        val charValue: Char
                        try {
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache[-1513621233]
                            if (method == null) {
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                val i6 = 75 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
                                val c2 = (ExpandableListView.getPackedPositionChild(0L) + 30966).toChar()
                                val minVolume = AudioTrack.getMinVolume()
                                val clazz = CommonConfigBuilder.resolveClass(
                                    i6,
                                    c2,
                                    (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 371
                                ) as Class<*>
                                method = clazz.getMethod("", Integer.TYPE, Integer.TYPE)
                                cache[-1513621233] = method
                            }
                            charValue = (method as Method).invoke(null, *objArr3) as Char
                        } catch (th: Throwable) {
                            val cause = th.cause
                            if (cause == null) {
                                throw th
                            }
                            throw cause
                        }
                        cArr4[i5] = charValue
                    } else {
                        val objArr4 = arrayOfNulls<Any>(2)
                        objArr4[1] = c.code
                        objArr4[0] = cArr3[i5].code
                        val charValue: Char
                        try {
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache[-152933715]
                            if (method == null) {
                                val i6 = Color.rgb(0, 0, 0) + 16777255
                                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                val clazz = CommonConfigBuilder.resolveClass(
                                    i6,
                                    ((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
                                            + 17519).toChar(),
                                    View.MeasureSpec.getSize(0) + 1993
                                ) as Class<*>
                                val b: Byte = -1
                                val b1 = (b + 1).toByte()
                                val name = decodeName(b, b1, b1)
                                method = clazz.getMethod(name, Integer.TYPE, Integer.TYPE)
                                cache[-152933715] = method
                            }
                            charValue = (method as Method).invoke(null, *objArr4) as Char
                        } catch (th: Throwable) {
                            val cause = th.cause
                            if (cause == null) {
                                throw th
                            }
                            throw cause
                        }
                        cArr4[i5] = charValue
                    }
                    // c carries the char just produced, so each output char depends on the one
                    // before it.
                    c = cArr4[cursor.index]
                    // The same cursor is passed as both arguments. The loop never advances
                    // cursor.index itself, so it ends only if this call changes the index.
                    val objArr5 = arrayOfNulls<Any>(2)
                    objArr5[1] = cursor
                    objArr5[0] = cursor
                    try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[656832001]
                        if (method == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val clazz = CommonConfigBuilder.resolveClass(
                                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 43,
                                (48505 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
                                2073 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
                            ) as Class<*>
                            val b: Byte = -1
                            method = clazz.getMethod(
                                decodeName(b, (b + 1).toByte(), (-keyBytes!![1]).toByte()),
                                Any::class.java,
                                Any::class.java
                            )
                            cache[656832001] = method
                        }
                        (method as Method).invoke(null, *objArr5)
                    } catch (th: Throwable) {
                        val cause = th.cause
                        if (cause == null) {
                            throw th
                        }
                        throw cause
                    }
                }
            }
            // Left-rotates the chars by i4. For example, i2 = 5 and i4 = 2 give i7 = 3, and
            // "abcde" becomes "cdeab".
            if (i4 > 0) {
                val cArr6 = CharArray(i2)
                System.arraycopy(cArr3, 0, cArr6, 0, i2)
                val i7 = i2 - i4
                System.arraycopy(cArr6, 0, cArr3, i7, i4)
                System.arraycopy(cArr6, i4, cArr3, 0, i7)
            }
            // Reverses the chars; z is true only for the signature string built in the
            // constructor.
            if (z) {
                val cArr7 = CharArray(i2)
                var j = 0
                while (true) {
                    // Writing j into cursor.index and reading it back leaves j unchanged.
                    cursor.index = j
                    j = cursor.index
                    if (j >= i2) {
                        break
                    }
                    cArr7[j] = cArr3[i2 - j - 1]
                    j++
                }
                cArr3 = cArr7
            }
            // Subtracts iArr[2] from every char, e.g. 3 turns 'd' into 'a'. Char minus Int yields
            // a Char, so no cast is needed.
            if (i3 > 0) {
                var j = 0
                while (true) {
                    cursor.index = j
                    j = cursor.index
                    if (j >= i2) {
                        break
                    }
                    cArr3[j] = cArr3[j] - iArr[2]
                    j++
                }
            }
            // The result goes back through objArr[0] because the function returns nothing; the
            // constructor reads slot 0 and casts it to String.
            objArr[0] = String(cArr3)
        }

        // Builds a name from running sums over keyBytes.
        private fun decodeName(b: Byte, b2: Byte, b3: Byte): String {
            // All three callers pass b = -1 and b2 = 0, so i is 0, the buffer holds one byte, and
            // the loop returns on its first pass with the single char (b3 + 107) and 0xFF. A
            // larger b2 gives 4 * b2 + 1 chars, each adding keyBytes at the next index from b + 5.
            var byte = b3 + 107
            val b5 = keyBytes
            var b4 = b + 4
            val i = b2 * 4
            val bArr = ByteArray(i + 1)
            var i2 = 0
            // A null keyBytes also adds b4 (b + 4) to the starting value.
            if (b5 == null) {
                byte = b4 + byte
            }
            while (true) {
                bArr[i2] = byte.toByte()
                if (i2 == i) {
                    // Each byte becomes a char with a zero high byte.
                    return String(CharArray(bArr.size) { (bArr[it].toInt() and 0xFF).toChar() })
                }
                b4++
                i2++
                byte = b5!![b4] + byte
            }
        }

        /**
         * Used by decodeName for its running sums and at the call sites for its size and its
         * element at index 1.
         */
        private var keyBytes: ByteArray? = byteArrayOf()

        private var keyOffset: Int = 225

        /**
         * stateA and stateB are stepped modulo 128 inside decodeString.
         */
        private var stateA: Int = 0

        private var stateB: Int = 1

        /**
         * flagA and flagB are stepped by invoke, and flagB's parity decides whether invoke throws.
         */
        private var flagA: Int = 0

        private var flagB: Int = 1

        /**
         * Source chars for decodeString; each char is mapped before slicing.
         */
        private var charTable: CharArray? = charArrayOf()
    }
}
