/*
 * Binds a two-argument callable to a DynamicFormsViewModel receiver, so that calling it with two
 * Strings runs onPhoneInputTextChanged on that receiver. The constructor passes
 * FunctionReferenceImpl the arity 2, the receiver, the owner class and two interned strings built
 * by decode. decode works in two passes over a slice of encodedChars. In the first pass each char
 * becomes a Long through two static methods found by reflection and cached in
 * CommonConfigBuilder.methodCache. In the second pass each Long is narrowed to a Char. After every
 * char, a third cached method receives the DecodeCursor, and both loops end only when cursor.index
 * reaches length. The companion's counters are shared by every instance.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.DynamicFormsViewModel

import java.lang.reflect.Method

import kotlin.jvm.internal.FunctionReferenceImpl

/** Function reference that forwards phone input changes to the bound [DynamicFormsViewModel]. */
internal class PhoneInputTextChangedReference(target: Any?) : FunctionReferenceImpl(
    2,
    target,
    DynamicFormsViewModel::class.java,
    (arrayOfNulls<Any>(1).also {
        /**
         * getMaxKeyCode shifted right by 16 is 0 for any max key code below 65536, so the slice
         * starts at index 0 of encodedChars. Under the same condition on the fling velocity, its
         * length is 23.
         */
        decode(
            (Color.rgb(0, 0, 0) + 16842295).toChar(),
            KeyEvent.getMaxKeyCode() shr 16,
            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 23,
            it
        )
    }[0] as String).intern(),
    (arrayOfNulls<Any>(1).also {
        decode(
            (46220 - TextUtils.indexOf("", "", 0)).toChar(),
            23 - TextUtils.getTrimmedLength(""),
            62 - KeyEvent.keyCodeFromString(""),
            it
        )
    }[0] as String).intern(),
    0
), Function2<Any?, Any?, Any?> {

    // This is the Function2 entry point. Both arguments are cast to String, so a null or
    // non-String argument throws before the view model is called.
    override fun invoke(p1: Any?, p2: Any?): Any? {
        invokeCounter = (invokeStep + 57) % 128
        invoke(p1 as String, p2 as String)
        val unit = Unit
        val i = invokeCounter + 25
        invokeStep = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
        return unit
    }

    // Both branches make the same onPhoneInputTextChanged call. The receiver cast throws
    // ClassCastException when the receiver is not a DynamicFormsViewModel.
    fun invoke(p0: String, p1: String) {
        val i = invokeCounter + 113
        invokeStep = i % 128
        if (i % 2 == 0) {
            (receiver as DynamicFormsViewModel).onPhoneInputTextChanged(p0, p1)
            val unused = 47 / 0
        } else {
            (receiver as DynamicFormsViewModel).onPhoneInputTextChanged(p0, p1)
        }
        invokeStep = (invokeCounter + 5) % 128
    }

    companion object {
        private var nameTable: ByteArray? = null
        private var nameSeed = 0
        private var decodeCounter = 0
        private var decodeStep = 0
        private var invokeCounter = 0
        private var invokeStep = 0
        /**
         * Holds the source characters for decode. Each call reads length chars starting at offset,
         * so offset + length must not exceed this array's size.
         */
        private var encodedChars: CharArray? = null
        /**
         * Passed as the third argument of the mixing call for every character.
         */
        private var decodeKey = 0L

        /**
         * Runs at class initialization, so encodedChars and decodeKey are set before the
         * constructor's decode calls use them.
         */
        init {
            initTables()
            decodeCounter = 0
            decodeStep = 1
            invokeCounter = 0
            invokeStep = 1
            encodedChars = charArrayOf()
            decodeKey = -1280554348713222184L
        }

        // Decodes a slice of encodedChars with the given key and stores the text in out[0].
        private fun decode(key: Char, offset: Int, length: Int, out: Array<Any?>) {
            // One cursor drives both loops and is reset to 0 before each. The loops depend on the
            // cached cursor method to advance it.
            val cursor = DecodeCursor()
            // Holds each character's 64-bit output from the mixing step. The values are narrowed
            // to Char only in the second pass.
            val decoded = LongArray(length)
            cursor.index = 0
            while (true) {
                val position = cursor.index
                if (position >= length) {
                    break
                }
                decodeStep = (decodeCounter + 43) % 128
                val encoded = encodedChars!![offset + position]
                val methodCache = CommonConfigBuilder.methodCache
                val charCode = try {
                    // The first step passes the char code as an int to a static method and reads
                    // back a Long.
                    val args = arrayOf<Any?>(encoded.code)
                    var method = methodCache.get(276083759)
                    if (method == null) {
                        val owner = CommonConfigBuilder.resolveClass(
                            TextUtils.lastIndexOf("", '0', 0) + 49,
                            View.resolveSizeAndState(0, 0, 0).toChar(),
                            View.MeasureSpec.getMode(0) + 2532
                        ) as Class<*>
                        val selector: Byte = 0
                        val base = selector
                        method = owner.getMethod(
                            decodeName(selector.toShort(), base, base),
                            Int::class.javaPrimitiveType
                        )
                        methodCache.put(276083759, method)
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Rethrows the target's own exception when the reflective call wraps one, and
                    // otherwise rethrows the failure unchanged.
                    throw e.cause ?: e
                }
                val index = cursor.index.toLong()
                val keyValue = decodeKey
                val mixed = try {
                    // The second step combines the Long with the char's index, decodeKey and the
                    // code of the key char.
                    val args = arrayOf<Any?>(charCode, index, keyValue, key.code)
                    var method = methodCache.get(-408333954)
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val owner = CommonConfigBuilder.resolveClass(
                            51 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                            (1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
                            Drawable.resolveOpacity(0, 0) + 3217
                        ) as Class<*>
                        val selector: Byte = 2
                        val base = (selector - 2).toByte()
                        // base is 2 - 2 = 0, so only the seed differs from the first lookup, and
                        // the name still has one character.
                        val name = decodeName(selector.toShort(), base, base)
                        val longType = Long::class.javaPrimitiveType
                        val types = arrayOf<Class<*>?>(longType, longType, longType, Int::class.javaPrimitiveType)
                        method = owner.getMethod(name, *types)
                        methodCache.put(-408333954, method)
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Stores the mixed value at the cursor's current position, which the second pass
                // reads back by the same index.
                decoded[position] = mixed
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = methodCache.get(-889968282)
                    if (method == null) {
                        val owner = CommonConfigBuilder.resolveClass(
                            39 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                            (View.MeasureSpec.makeMeasureSpec(0, 0) + 17520).toChar(),
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 1993
                        ) as Class<*>
                        val selector: Byte = 3
                        val base = (selector - 3).toByte()
                        // base is 3 - 3 = 0, which again gives decodeName a lengthFactor of 0.
                        method = owner.getMethod(
                            decodeName(selector.toShort(), base, base),
                            Any::class.java,
                            Any::class.java
                        )
                        methodCache.put(-889968282, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass converts the stored Longs in the same order, using the same cursor
            // method to advance.
            val chars = CharArray(length)
            cursor.index = 0
            while (true) {
                val position = cursor.index
                if (position >= length) {
                    // The loop exits only here, once every position has been filled, and it writes
                    // the finished string into out[0].
                    val result = String(chars)
                    decodeCounter = (decodeStep + 117) % 128
                    out[0] = result
                    return
                }
                // Narrowing keeps the low 16 bits of each Long; for example, 0x10041 becomes 0x41.
                chars[position] = decoded[position].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    val methodCache = CommonConfigBuilder.methodCache
                    // This cache key is shared with the first pass, so whichever loop resolves the
                    // method first stores it and the other loop reuses that entry.
                    var method = methodCache.get(-889968282)
                    if (method == null) {
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        val maxVolume = AudioTrack.getMaxVolume()
                        val owner = CommonConfigBuilder.resolveClass(
                            (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 38,
                            (17521 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                            1993 - View.MeasureSpec.makeMeasureSpec(0, 0)
                        ) as Class<*>
                        val selector: Byte = 3
                        val base = (selector - 3).toByte()
                        method = owner.getMethod(
                            decodeName(selector.toShort(), base, base),
                            Any::class.java,
                            Any::class.java
                        )
                        methodCache.put(-889968282, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }

        // Builds a reflective member name from nameTable.
        private fun decodeName(seed: Short, start: Byte, lengthFactor: Byte): String {
            // The first byte is seed + 97. Each later byte adds the next table byte, starting
            // after index 3 - 2*start.
            var value = seed + 97
            val table = nameTable
            var tableIndex = 3 - start * 2
            val scaled = lengthFactor * 4
            // The array size is 1 - 4*lengthFactor, so a lengthFactor of 0 gives one byte and -1
            // gives five. Every call in decode passes 0.
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position = -1
            // Without a table, the first byte comes from tableIndex + last rather than from the
            // seed.
            if (table == null) {
                value = tableIndex + last
            }
            while (true) {
                position++
                tableIndex++
                bytes[position] = value.toByte()
                // last equals size - 1, so the method returns as soon as the final byte is
                // written.
                if (position == last) {
                    // Bytes are read as unsigned, so each one maps to a char in 0-255.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                value += table!![tableIndex]
            }
        }

        /**
         * Called from the companion's init before the counters, encodedChars and decodeKey are
         * set.
         */
        fun initTables() {
            nameTable = byteArrayOf()
            nameSeed = 109
        }
    }
}
