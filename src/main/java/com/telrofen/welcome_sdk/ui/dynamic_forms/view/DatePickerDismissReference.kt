/*
 * Adapts a one-argument function value into a call of onDatePickerDismiss on a
 * DynamicFormsViewModel receiver, by way of FunctionReferenceImpl with arity 1. The name and
 * signature strings handed to the superclass are built by referenceName and referenceSignature for
 * every instance constructed; each derives six arguments from platform calls and passes them to
 * buildDisplayText, which assembles the text one character at a time into a one-element array.
 * buildDisplayText reaches static helpers reflectively through CommonConfigBuilder.loadClass,
 * caches them in CommonConfigBuilder.methodCache under fixed integer keys, and gets their method
 * names from decodeString. Companion fields hold the byte and short tables, three keys and two
 * counter pairs that these calls read and update.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.ConfirmationState
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.DynamicFormsViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import java.lang.reflect.Method

/**
 * The receiver must be a DynamicFormsViewModel, because both invoke overloads cast it to that type
 * before calling onDatePickerDismiss.
 */
internal class DatePickerDismissReference(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, DynamicFormsViewModel::class.java, referenceName(), referenceSignature(),
        0), Function1<Any?, Any?> {
    /**
     * Generic entry point: a null or non-String argument fails at the cast, and otherwise the call
     * is forwarded to the String overload and Unit is returned. With seedIndex at 0, seedState
     * becomes 37 and then 7.
     */
    override fun invoke(p1: Any?): Any? {
        seedState = (seedIndex + 37) % 128
        invoke(p1 as String)
        val unit = Unit
        seedState = (seedIndex + 7) % 128
        return unit
    }

    /**
     * Both branches call onDatePickerDismiss with the same argument; with seedIndex at 0, next is
     * 35, which is odd, so the second branch is taken.
     */
    fun invoke(p1: String) {
        val next = seedIndex + 35
        seedState = next % 128
        if (next % 2 == 0) {
            (receiver as DynamicFormsViewModel).onDatePickerDismiss(p1)
            val unused = 3 / 0
        } else {
            (receiver as DynamicFormsViewModel).onDatePickerDismiss(p1)
        }
    }

    companion object {
        /**
         * Both tables start as empty, non-null arrays, while shortTable starts as null;
         * buildDisplayText decides between the byte and short paths by checking byteTable for
         * null.
         */
        private var encodedBytes: ByteArray? = byteArrayOf()
        private var byteTable: ByteArray? = byteArrayOf()
        private var cipherSeed = 185
        private var shortTable: ShortArray? = null
        /**
         * The counter pairs are kept in the range 0..127 by the modulo updates in invoke and
         * buildDisplayText.
         */
        private var sequenceA = 0
        private var sequenceB = 1
        private var seedIndex = 0
        private var seedState = 1
        /**
         * The three keys are read, never changed, by buildDisplayText.
         */
        private var keyA = -1538891015
        private var keyB = -524716028
        private var keyC = -1324545711

        /**
         * The arguments come from platform values that are fixed for these inputs:
         * PointF.length(0, 0) is 0, so addend is 0, and getPackedPositionGroup(0) is 0, so start
         * is -1157569168.
         */
        private fun referenceName(): String {
            val offset = (ViewConfiguration.getWindowTouchSlop() shr 8) - 1370779849
            val mask = (-106 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toByte()
            val length = PointF.length(0.0f, 0.0f)
            val addend = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toShort()
            val lengthSeed = (ViewConfiguration.getScrollDefaultDelay() shr 16) - 110
            val start = ExpandableListView.getPackedPositionGroup(0L) - 1157569168
            val result = arrayOfNulls<Any>(1)
            buildDisplayText(offset, mask, addend, lengthSeed, start, result)
            // buildDisplayText always fills result[0] unless an exception escapes it, so the cast
            // holds; intern returns the canonical instance of the text.
            return (result[0] as String).intern()
        }

        /**
         * Fixed inputs again: MeasureSpec.getSize(0) and resolveSize(0, 0) are both 0, and
         * lastIndexOf on an empty string gives -1, so start works out to -1157569149.
         */
        private fun referenceSignature(): String {
            val minVolume = AudioTrack.getMinVolume()
            val offset = -1370779849 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
            val mask = (110 - View.MeasureSpec.getSize(0)).toByte()
            val addend = View.resolveSize(0, 0).toShort()
            val lengthSeed = -110 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
            val start = -1157569150 - TextUtils.lastIndexOf("", '0')
            val result = arrayOfNulls<Any>(1)
            buildDisplayText(offset, mask, addend, lengthSeed, start, result)
            return (result[0] as String).intern()
        }

        /**
         * Works in three stages: first a length is found, then the first character comes from a
         * reflective helper, and finally each remaining character is derived from the one before
         * it. The length normally comes from a cached static method called with startIndex and
         * keyB; a result of -1 switches to reading it from byteTable or shortTable instead. When
         * the length is zero or negative, dest[0] receives an empty string.
         */
        private fun buildDisplayText(endIndex: Int, mask: Byte, input: Short, startIndex: Int, divisor: Int, dest: Array<Any?>) {

            val decoded = ConfirmationState()
            val sb = StringBuilder()
            val seed = keyB
            // reflective methods are resolved once and cached by a numeric key
            val position = try {
                var method: Any? = CommonConfigBuilder.methodCache[-1293342587]
                if (method == null) {
                    val length = PointF.length(0.0f, 0.0f)
                    // The class is located through three computed arguments; for example,
                    // PointF.length(0, 0) is 0, so the first argument is 39.
                    val owner = CommonConfigBuilder.loadClass(39 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
                        (TextUtils.indexOf("", "", 0) + 17520).toChar(),
                        1993 - (ViewConfiguration.getTapTimeout() shr 16)) as Class<*>
                    val b1: Byte = 0
                    val b2: Byte = b1
                    // Every caller passes a count of 0 to decodeString, so each method name is a
                    // single character that depends only on bound and delta.
                    val name = decodeString(b1.toShort(), b2.toInt(), (b2.toInt() or 0x37).toByte())
                    method = owner.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    CommonConfigBuilder.methodCache[-1293342587] = method
                }
                (method as Method).invoke(null, startIndex, seed) as Int
            } catch (e: Throwable) {
                // The cause of an InvocationTargetException is rethrown so that the helper's own
                // exception reaches the caller; reflection failures without a cause are rethrown
                // unchanged.
                throw e.cause ?: e
            }
            var len = position
            // fromTable records whether the fallback path ran, and it is later added to the start
            // position.
            val fromTable = if (len == -1) 1 else 0
            if (fromTable != 0) {
                val step = sequenceA + 75
                sequenceB = step % 128
                var table: ByteArray?
                if (step % 2 == 0) {
                    table = byteTable
                    val unused = 49 / 0
                } else {
                    table = byteTable
                }
                // Each byte is passed through a second cached static method into a fresh array;
                // only the local table refers to that array, and byteTable itself keeps its
                // original contents.
                if (table != null) {
                    val size = table.size
                    val copy = ByteArray(size)
                    for (i in 0 until size) {
                        val value = table[i]
                        val decodedByte = try {
                            var method: Any? = CommonConfigBuilder.methodCache[-987807742]
                            if (method == null) {
                                val classIndex = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 79
                                val uptimeMillis = SystemClock.uptimeMillis()
                                val owner = CommonConfigBuilder.loadClass(classIndex,
                                    ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 11004).toChar(),
                                    TextUtils.indexOf("", '0') + 1580) as Class<*>
                                val b2: Byte = 0
                                val b3: Byte = b2
                                method = owner.getMethod(decodeString(b2.toShort(), b3.toInt(), b3), Int::class.javaPrimitiveType)
                                CommonConfigBuilder.methodCache[-987807742] = method
                            }
                            (method as Method).invoke(null, value.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        copy[i] = decodedByte
                    }
                    table = copy
                }
                // The length is read from byteTable at an index that a reflective call computes
                // from divisor and keyA; which arithmetic is applied depends on the parity of
                // sequenceB + 31.
                if (table != null) {
                    val step2 = sequenceB + 31
                    sequenceA = step2 % 128
                    val mixed: Int
                    if (step2 % 2 != 0) {
                        val bytes = byteTable
                        val key = keyA
                        val index = try {
                            var method: Any? = CommonConfigBuilder.methodCache[-1293342587]
                            if (method == null) {
                                val classIndex = (ViewConfiguration.getTouchSlop() shr 8) + 39
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                val owner = CommonConfigBuilder.loadClass(classIndex,
                                    (17521 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
                                    1993 - ExpandableListView.getPackedPositionType(0L)) as Class<*>
                                val b1: Byte = 0
                                val b2: Byte = b1
                                val name = decodeString(b1.toShort(), b2.toInt(), (b2.toInt() or 0x37).toByte())
                                method = owner.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                CommonConfigBuilder.methodCache[-1293342587] = method
                            }
                            (method as Method).invoke(null, divisor, key) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mixed = (bytes!![index] * 630662916931680361L).toInt().toByte() % (keyB / 630662916931680361L).toInt()
                    } else {
                        val bytes = byteTable
                        val key = keyA
                        val index = try {
                            var method: Any? = CommonConfigBuilder.methodCache[-1293342587]
                            if (method == null) {
                                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                                val owner = CommonConfigBuilder.loadClass((if (packedPositionForGroup < 0L) -1
                                    else if (packedPositionForGroup == 0L) 0 else 1) + 39,
                                    ((if (packedPositionForChild < 0L) -1
                                    else if (packedPositionForChild == 0L) 0 else 1) + 17521).toChar(),
                                    1992 - ImageFormat.getBitsPerPixel(0)) as Class<*>
                                val b1: Byte = 0
                                val b2: Byte = b1
                                val name = decodeString(b1.toShort(), b2.toInt(), (b2.toInt() or 0x37).toByte())
                                method = owner.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                CommonConfigBuilder.methodCache[-1293342587] = method
                            }
                            (method as Method).invoke(null, divisor, key) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mixed = (bytes!![index].toLong() xor 0x8c09094e0b97869L).toInt().toByte() +
                            (keyB.toLong() xor 0x8c09094e0b97869L).toInt()
                    }
                    // The length is narrowed to a byte, so it falls in -128..127, and any negative
                    // value produces empty text.
                    len = mixed.toByte().toInt()
                } else {
                    // When byteTable is null, the length is read instead from shortTable at
                    // divisor plus the transformed keyA, and the result is narrowed to a short.
                    len = ((shortTable!![divisor + (keyA.toLong() xor 0x8c09094e0b97869L).toInt()].toLong() xor 0x8c09094e0b97869L)
                        .toInt().toShort() + (keyB.toLong() xor 0x8c09094e0b97869L).toInt()).toShort().toInt()
                }
            }
            if (len > 0) {
                // Characters after the first are read backward starting from this position; on the
                // fallback path it is one index higher.
                decoded.position = divisor + len - 2 + (keyA.toLong() xor 0x8c09094e0b97869L).toInt() + fromTable
                val prefixSeed = keyC
                // The helper takes decoded, endIndex, keyC and sb, and its return value is cast to
                // StringBuilder; the first character is whatever decoded.current holds after that
                // call.
                val appended = try {
                    var method: Any? = CommonConfigBuilder.methodCache[1823500468]
                    if (method == null) {
                        val classIndex = 32 - (Process.myTid() shr 22)
                        val marker = (-1 - MotionEvent.axisFromString("")).toChar()
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val owner = CommonConfigBuilder.loadClass(classIndex, marker,
                            (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 2158) as Class<*>
                        val b1: Byte = 0
                        val b2: Byte = b1
                        val name = decodeString(b1.toShort(), b2.toInt(), (b2.toInt() or 0x33).toByte())
                        method = owner.getMethod(name, Any::class.java, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Any::class.java)
                        CommonConfigBuilder.methodCache[1823500468] = method
                    }
                    (method as Method).invoke(null, decoded, endIndex, prefixSeed, sb)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(decoded.current)
                decoded.previous = decoded.current
                // The transformed copy serves only to set hasTable; the loop below reads byteTable
                // directly and applies the same xor to each element.
                var table = byteTable
                if (table != null) {
                    val size = table.size
                    val copy = ByteArray(size)
                    for (i in 0 until size) {
                        copy[i] = (table[i].toLong() xor 0x8c09094e0b97869L).toInt().toByte()
                    }
                    table = copy
                }
                val hasTable = if (table != null) 1 else 0
                var next = 1
                // index begins at 1 and stops at len, which adds len - 1 characters after the
                // first; with len 3, for example, indices 1 and 2 run, giving three characters in
                // total.
                while (true) {
                    decoded.index = next
                    if (decoded.index >= len) {
                        break
                    }
                    if (hasTable != 0) {
                        val value = (byteTable!![decoded.position--].toLong() xor 0x8c09094e0b97869L).toInt().toByte()
                        // Each character is the previous code plus ((value + input) as a byte, xor
                        // mask); for example, previous 97 with value 2, input 0 and mask 0 yields
                        // 99. The post-decrement steps the position backward.
                        decoded.current = (decoded.previous.code + ((value + input).toByte().toInt() xor mask.toInt())).toChar()
                        sequenceB = (sequenceA + 7) % 128
                    } else {
                        // The short path follows the same rule, but at 16-bit width, so values
                        // beyond the byte range are kept.
                        val value = (shortTable!![decoded.position--].toLong() xor 0x8c09094e0b97869L).toInt().toShort()
                        decoded.current = (decoded.previous.code + ((value + input).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    sb.append(decoded.current)
                    decoded.previous = decoded.current
                    next = decoded.index + 1
                }
            }
            dest[0] = sb.toString()
        }

        /**
         * Builds a byte array of length 1 - 4 * count as a running sum that starts at 122 - delta
         * and grows by successive encodedBytes entries taken from 4 + 3 * bound onward. Since
         * every caller passes a count of 0, the loop writes a single byte and returns on its first
         * pass without reading encodedBytes.
         */
        private fun decodeString(bound: Short, count: Int, delta: Byte): String {
            val result = ByteArray(1 - 4 * count)
            val len = 0 - 4 * count
            var i = 0
            var sum = 122 - delta
            var srcIndex = 4 + 3 * bound
            if (encodedBytes == null) {
                sum += srcIndex
                srcIndex += 1
            }
            while (true) {
                result[i] = sum.toByte()
                if (i == len) {
                    // each byte becomes one Latin-1 character
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                sum += encodedBytes!![srcIndex++]
                i++
            }
        }
    }
}
