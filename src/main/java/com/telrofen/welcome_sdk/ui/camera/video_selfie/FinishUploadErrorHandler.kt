/*
 * Turns a bound method on a receiver of type a_2.b_2 into a Kotlin Function1<Throwable, Unit>, so
 * a Throwable passed to invoke goes straight to the receiver's e method. The name and signature
 * that the function-reference base class reports are not literals. decodeInto rebuilds each of
 * them at construction: it reads a length and characters out of the companion tables and key ints,
 * with help from methods found by reflection and cached in CommonConfigBuilder. All decoder state
 * lives in the companion and is shared by every instance, and the cursor fields are rewritten with
 * mod-128 arithmetic as decoding runs.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecoderState
import timber.log.a_2
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Passes arity 1, the bound receiver, a_2.b_2 as the owner class, the decoded name, the decoded
 * signature and flags 0 to FunctionReferenceImpl. The reference's name, equality and reflection
 * use these values, but invoke below does not.
 */
internal class FinishUploadErrorHandler(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        a_2.b_2::class.java,
        (arrayOfNulls<Any>(1).also {
            /**
             * Decodes the reference name into slot 0 of a one-element array. Each argument adds a
             * fixed constant to a platform call made with zero or empty input, and the result is
             * interned so equal names share one String instance.
             */
            decodeInto(
                -253285186 - Color.green(0),
                Color.red(0).toByte(),
                TextUtils.getOffsetBefore("", 0).toShort(),
                Process.getGidForName("") - 93,
                -614123697 + KeyEvent.getDeadChar(0, 0),
                it
            )
        }[0] as String).intern(),
        (arrayOfNulls<Any>(1).also {
            // Decodes the signature the same way. The first argument turns the float from
            // complexToFloat(0) into -1, 0 or 1 before adding its constant, and the second
            // subtracts the sign of the global action key timeout from 1.
            decodeInto(
                TypedValue.complexToFloat(0).let { value ->
                    if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1
                } - 253285186,
                (1 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)).toByte(),
                Color.alpha(0).toShort(),
                ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) - 95,
                TextUtils.indexOf("", "", 0) - 614123696,
                it
            )
        }[0] as String).intern(),
        0
    ), Function1<Throwable, Unit> {
    // Hands the throwable unchanged to e on the receiver. The cast throws ClassCastException if
    // the receiver given at construction is not an a_2.b_2, and nothing here catches what e
    // throws.
    override fun invoke(p1: Throwable) {
        // Both writes to maskThreshold come from stateFlag modulo 128 and do not change what is
        // forwarded.
        maskThreshold = (stateFlag + 0x67) % 0x80
        (this.receiver as a_2.b_2).e(p1)
        maskThreshold = (stateFlag + 0x19) % 0x80
    }

    companion object {
        /**
         * Companion state is shared by every instance and by both decodes that each constructor
         * runs.
         */
        private var cipherKey: ByteArray? = byteArrayOf()
        private var cipherSeed: Int = 0xC1
        private var values: ShortArray? = null
        /**
         * cursor and savedCursor stay in 0 to 127. Several branches choose their path by the
         * parity of cursor plus a constant.
         */
        private var cursor: Int = 0
        private var savedCursor: Int = 1
        private var maskThreshold: Int = 0
        private var stateFlag: Int = 1
        /**
         * All three keys are passed as seeds to reflective helpers. keyA and keyB are also XORed
         * with the constant 0x8c09094e0b97869, and toInt() keeps only its low 32 bits.
         */
        private var keyA: Int = -1004293928
        private var keyB: Int = -524715980
        private var keyC: Int = -274617394
        /**
         * Byte table that holds the length and character data; when it is null, decodeInto falls
         * back to the values short table.
         */
        private var bytes: ByteArray? = byteArrayOf()

        // Builds a string by stepping backwards through the cipher key bytes.
        private fun decryptString(length: Int, secondLocalVar: Short, forthLocalVar: Byte): String {
            // Produces alloc + 1 bytes. The first is 122 - secondLocalVar, and each later byte is
            // the previous one minus the next cipherKey byte, read forward from index 4 -
            // forthLocalVar * 3. Every caller here passes length 0, so the loop returns after the
            // first byte without reading cipherKey.
            val alloc = length * 2
            val string1 = cipherKey
            var secv1 = 4 - forthLocalVar * 3
            var v1 = 122 - secondLocalVar
            val otherArray = ByteArray(alloc + 1)
            var secid = -1
            if (string1 == null) {
                var next = secv1
                next++
                v1 = alloc + -secv1
                secv1 = next
                secid = -1
            }
            while (true) {
                secid++
                otherArray[secid] = v1.toByte()
                if (secid == alloc) {
                    // ISO-8859-1 maps each byte to one char, so the String has exactly alloc + 1
                    // characters.
                    return String(otherArray, 0, otherArray.size, Charsets.ISO_8859_1)
                }
                val delta = string1!![secv1]
                secv1++
                v1 += -delta
            }
        }

        // Decodes an obfuscated string and stores it in out[0].
        private fun decodeInto(
            seed: Int,
            xorKey: Byte,
            addend: Short,
            lengthKey: Int,
            offset: Int,
            out: Array<Any?>
        ) {
            // state carries the read index, the current and previous character and the loop count
            // between this method and the reflective character helper; sb collects the output.
            val state = DecoderState()
            val sb = StringBuilder()
            val lengthSeed = keyB
            // The raw length comes from a static two-int method. findClass resolves it once and it
            // is cached under a fixed key, so later calls only invoke it.
            var length: Int = try {
                var method = CommonConfigBuilder.reflectionCache[-1293342587]
                if (method == null) {
                    val owner = CommonConfigBuilder.findClass(
                        ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 39,
                        (17520 - KeyEvent.getDeadChar(0, 0)).toChar(),
                        1994 - SystemClock.currentThreadTimeMillis().compareTo(-1L)
                    ) as Class<*>
                    val zero: Byte = 0
                    method = owner.getMethod(
                        decryptString(zero.toInt(), (zero.toInt() or 0x37).toShort(), zero),
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    CommonConfigBuilder.reflectionCache[-1293342587] = method
                }
                (method as Method).invoke(null, lengthKey, lengthSeed) as Int
            } catch (e: Throwable) {
                // Reflection wraps the helper's own exception in InvocationTargetException, so
                // that cause is rethrown; failures with no cause, such as a missing method, are
                // rethrown as they are.
                throw e.cause ?: e
            }

            // A raw length of -1 means the real length is stored in the tables: in bytes when that
            // array exists, otherwise in values.
            val fromBytes = length == -1
            if (fromBytes) {
                // Each table byte is passed through a cached one-int reflective helper into a
                // fresh copy, which leaves bytes itself unchanged.
                var data = bytes
                if (data != null) {
                    val size = data.size
                    val copy = ByteArray(size)
                    var index = 0
                    while (index < size) {
                        // Each pass sets savedCursor to (cursor + 69) mod 128; for example, cursor
                        // 0 gives 69.
                        val step = cursor + 69
                        savedCursor = step % 128
                        if (step % 2 == 0) {
                            val value = data[index]
                            val decoded = try {
                                var method = CommonConfigBuilder.reflectionCache[-987807742]
                                if (method == null) {
                                    val first = 79 - TextUtils.indexOf("", "", 0)
                                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                    val scale = TypedValue.complexToFloat(0)
                                    val owner = CommonConfigBuilder.findClass(
                                        first,
                                        ((if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 11005).toChar(),
                                        (if (scale > 0.0f) 1 else if (scale == 0.0f) 0 else -1) + 1579
                                    ) as Class<*>
                                    val zero: Byte = 0
                                    method = owner.getMethod(
                                        decryptString(zero.toInt(), zero.toShort(), zero),
                                        Int::class.javaPrimitiveType
                                    )
                                    CommonConfigBuilder.reflectionCache[-987807742] = method
                                }
                                (method as Method).invoke(null, value.toInt()) as Byte
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            copy[index] = decoded
                            index--
                            continue
                        }
                        val value = data[index]
                        val decoded = try {
                            var method = CommonConfigBuilder.reflectionCache[-987807742]
                            if (method == null) {
                                val owner = CommonConfigBuilder.findClass(
                                    (Process.getThreadPriority(0) + 20 shr 6) + 79,
                                    (11005 - (Process.myTid() shr 22)).toChar(),
                                    1579 - TextUtils.getCapsMode("", 0, 0)
                                ) as Class<*>
                                val zero: Byte = 0
                                method = owner.getMethod(
                                    decryptString(zero.toInt(), zero.toShort(), zero),
                                    Int::class.javaPrimitiveType
                                )
                                CommonConfigBuilder.reflectionCache[-987807742] = method
                            }
                            (method as Method).invoke(null, value.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        copy[index] = decoded
                        index++
                    }
                    data = copy
                }
                if (data != null) {
                    // On the byte path, the index comes from the two-int helper called with offset
                    // and keyA, and the byte at that index is combined with keyB. The parity of
                    // cursor + 97 decides which of the two combinations below is used.
                    val step = cursor + 97
                    savedCursor = step % 128
                    val mixed: Int
                    if (step % 2 == 0) {
                        val source = bytes
                        val indexSeed = keyA
                        val position = try {
                            var method = CommonConfigBuilder.reflectionCache[-1293342587]
                            if (method == null) {
                                val owner = CommonConfigBuilder.findClass(
                                    39 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                    (ImageFormat.getBitsPerPixel(0) + 17521).toChar(),
                                    1993 - (ViewConfiguration.getScrollBarSize() shr 8)
                                ) as Class<*>
                                val zero: Byte = 0
                                method = owner.getMethod(
                                    decryptString(zero.toInt(), (zero.toInt() or 0x37).toShort(), zero),
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                CommonConfigBuilder.reflectionCache[-1293342587] = method
                            }
                            (method as Method).invoke(null, offset, indexSeed) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mixed = (source!![position].toLong() or 0x8c09094e0b97869L).toInt().toByte() %
                                (keyB * 630662916931680361L).toInt()
                    } else {
                        val source = bytes
                        val indexSeed = keyA
                        val position = try {
                            var method = CommonConfigBuilder.reflectionCache[-1293342587]
                            if (method == null) {
                                val scale = TypedValue.complexToFloat(0)
                                val owner = CommonConfigBuilder.findClass(
                                    (if (scale > 0.0f) 1 else if (scale == 0.0f) 0 else -1) + 39,
                                    (AndroidCharacter.getMirror('0').code + 17472).toChar(),
                                    View.resolveSizeAndState(0, 0, 0) + 1993
                                ) as Class<*>
                                val zero: Byte = 0
                                method = owner.getMethod(
                                    decryptString(zero.toInt(), (zero.toInt() or 0x37).toShort(), zero),
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                CommonConfigBuilder.reflectionCache[-1293342587] = method
                            }
                            (method as Method).invoke(null, offset, indexSeed) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // XORing with the constant and cutting to a byte flips the stored byte by
                        // 0x69. Then keyB XORed with the constant's low 32 bits is added.
                        mixed = (source!![position].toLong() xor 0x8c09094e0b97869L).toInt().toByte() +
                                (keyB.toLong() xor 0x8c09094e0b97869L).toInt()
                    }
                    // Only the low eight bits of the sum survive, so the byte-path length lies in
                    // -128 to 127.
                    length = mixed.toByte().toInt()
                } else {
                    // Without a byte table, the length is the values entry at offset plus (keyA
                    // XOR the constant). That entry is XORed with 0x7869 and added to keyB XOR the
                    // constant, then cut to a signed 16-bit value.
                    length = ((values!![offset + (keyA.toLong() xor 0x8c09094e0b97869L).toInt()].toLong()
                            xor 0x8c09094e0b97869L).toInt().toShort() +
                            (keyB.toLong() xor 0x8c09094e0b97869L).toInt()).toShort().toInt()
                }
            }

            // A length of zero or below skips decoding, so out[0] gets the empty string.
            if (length > 0) {
                // Reading runs backward from here. With offset 10, length 4 and a key term of 0,
                // state.index starts at 12, or at 13 on the byte path, where shift is 1.
                val start = offset + length - 2 + (keyA.toLong() xor 0x8c09094e0b97869L).toInt()
                val shift: Int
                if (fromBytes) {
                    // The byte path also moves cursor to (savedCursor + 75) mod 128, which changes
                    // the parity checks on later decodes.
                    cursor = (savedCursor + 75) % 128
                    shift = 1
                } else {
                    shift = 0
                }
                state.index = start + shift
                val charSeed = keyC
                // The first character comes from the four-argument helper, which is given state,
                // seed, keyC and sb. Whatever state.current holds afterwards is appended to the
                // object it returns, and the call fails if that object is not a StringBuilder.
                val result = try {
                    var method = CommonConfigBuilder.reflectionCache[1823500468]
                    if (method == null) {
                        val friction = ViewConfiguration.getScrollFriction()
                        val owner = CommonConfigBuilder.findClass(
                            (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) + 31,
                            KeyEvent.getDeadChar(0, 0).toChar(),
                            2157 - View.MeasureSpec.makeMeasureSpec(0, 0)
                        ) as Class<*>
                        val zero: Byte = 0
                        method = owner.getMethod(
                            decryptString(zero.toInt(), (zero.toInt() or 0x33).toShort(), zero),
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        CommonConfigBuilder.reflectionCache[1823500468] = method
                    }
                    (method as Method).invoke(null, state, seed, charSeed, sb)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result as StringBuilder).append(state.current)
                // previous feeds the running sum for the next character, so each later character
                // depends on all earlier ones.
                state.previous = state.current
                // Builds a copy of bytes with every entry's low byte XORed with 0x69. Both parity
                // branches allocate it the same way, and whether it exists picks the byte path
                // below.
                var data = bytes
                if (data != null) {
                    val step = cursor + 117
                    savedCursor = step % 128
                    val size: Int
                    val copy: ByteArray
                    if (step % 2 == 0) {
                        size = data.size
                        copy = ByteArray(size)
                    } else {
                        size = data.size
                        copy = ByteArray(size)
                    }
                    for (i in 0 until size) {
                        copy[i] = (data[i].toLong() xor 0x8c09094e0b97869L).toInt().toByte()
                    }
                    data = copy
                }
                var counter: Int
                val fromBytesData: Boolean
                if (data != null) {
                    savedCursor = (cursor + 55) % 128
                    counter = 1
                    fromBytesData = true
                } else {
                    fromBytesData = false
                    counter = 1
                }
                // Each pass adds one character until state.count reaches length. A length of 1
                // gives only the helper's character, and a length of n gives n characters in all.
                while (true) {
                    state.count = counter
                    if (state.count >= length) {
                        break
                    }
                    if (fromBytesData) {
                        // Next char = previous code + ((entry XOR constant + addend), cut to the
                        // table's width, XOR xorKey). The post-decrement moves state.index back
                        // one slot per character. For example, previous 'A' (65) and a term of 1
                        // give 'B'.
                        val current = (bytes!![state.index--].toLong() xor 0x8c09094e0b97869L).toInt().toByte()
                        state.current = (state.previous.code +
                                ((current + addend).toByte().toInt() xor xorKey.toInt())).toChar()
                    } else {
                        val current = (values!![state.index--].toLong() xor 0x8c09094e0b97869L).toInt().toShort()
                        state.current = (state.previous.code +
                                ((current + addend).toShort().toInt() xor xorKey.toInt())).toChar()
                    }
                    sb.append(state.current)
                    state.previous = state.current
                    counter = state.count + 1
                }
            }
            // out[0] always gets a String, empty or not, so callers can cast slot 0 without a null
            // check.
            out[0] = sb.toString()
        }
    }
}
