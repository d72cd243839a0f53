/*
 * Gives ClickEvent an equals that compares the view and then the id, and a toString that joins
 * three pieces of text made by a companion routine. Each piece comes from `-decode`, which writes
 * its result into a one-element array passed by the caller. `-decode` shifts every input char by
 * an offset and passes it through a static method found by reflection. A second reflected method
 * then advances a shared DecodeCursor. The chars may then be rotated and reversed. Both methods
 * are looked up once and kept in CommonConfigBuilder.methodCache under fixed integer keys, and the
 * companion's init must set up the table and key before any decoding.
 */
package com.telrofen.welcome_sdk.commons.extensions

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeCursor
import java.lang.reflect.Method

/**
 * Holds no members of its own and serves only as the enclosing scope of ClickEvent.
 */
interface ViewEvent {
    /**
     * Pairs an id with a View; both are private vars, so only this class can reassign them.
     */
    class ClickEvent(
        private var id: Long,
        private var view: View
    ) {

        /**
         * Checks run from cheapest to most specific: same reference first, then type, then view
         * equality, then the id, so two distinct events match only when both fields are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                // Updates the companion counter only; the returned value does not depend on it.
                `-flagA` = (`-flagB` + 3) % 128
                return true
            }
            if (other !is ClickEvent) {
                val i = `-flagA` + 53
                `-flagB` = i % 128
                return i % 2 == 0
            }
            // Uses the View's equals, not a reference check, before comparing the numeric id.
            if (view != other.view) return false
            return id == other.id
        }

        override fun hashCode(): Int {
            throw NullPointerException()
        }

        /**
         * Builds its text from three decoded pieces with the literal "null" and "0" between them;
         * neither the id nor the view field is read.
         */
        override fun toString(): String {
            val builder = StringBuilder(65)
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            val os = arrayOfNulls<Any>(1)
            `-decode`(
                true,
                4 - (ViewConfiguration.getTapTimeout() shr 16),
                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 16,
                (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 117,
                "",
                os
            )
            // StringBuilder.append with a null Object appends the four characters "null", so the
            // first separator never changes.
            val builder1 = builder.append((os[0] as String).intern()).append(null as Any?)
            val i3 = 12 - (ViewConfiguration.getTouchSlop() shr 8)
            val i4 = 12 - KeyEvent.getDeadChar(0, 0)
            val minVolume = AudioTrack.getMinVolume()
            // Subtracts the sign of AudioTrack.getMinVolume(), which the platform fixes at 0.0f,
            // so i5 evaluates to 112.
            val i5 = 112 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
            val os2 = arrayOfNulls<Any>(1)
            `-decode`(false, i3, i4, i5, "", os2)
            val builder2 = builder1.append((os2[0] as String).intern()).append(0L)
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val i6 = if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1
            val i7 = KeyEvent.getDeadChar(0, 0) + 1
            // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 or -16777216, so i8 = -16777153 +
            // 16777216 = 63.
            val i8 = -16777153 - Color.rgb(0, 0, 0)
            val os4 = arrayOfNulls<Any>(1)
            `-decode`(false, i6, i7, i8, "", os4)
            val s = builder2.append((os4[0] as String).intern()).toString()
            val i9 = `-flagA` + 85
            `-flagB` = i9 % 128
            if (i9 % 2 == 0) {
                val unused = 28 / 0
            }
            return s
        }

        companion object {
            /**
             * Both cursors are only ever written as a sum modulo 128, so they stay in 0..127.
             */
            private var `-cursorA`: Int = 0
            private var `-cursorB`: Int = 0
            private var `-flagA`: Int = 0
            private var `-flagB`: Int = 0
            private var `-key`: Int = 0
            private var `-tableSize`: Int = 0
            /**
             * Stays null until init replaces it with an empty array through `-initTable`.
             */
            private var `-table`: ByteArray? = null

            private fun `-initKey`() {
                `-key` = -778713778
            }

            // Decodes an obfuscated string into objArr[0]; helper methods are resolved reflectively and cached.
            @JvmStatic
            private fun `-decode`(z: Boolean, i2: Int, i3: Int, i4: Int, str: String?, objArr: Array<Any?>) {
                var toCharArray: CharArray? = null
                if (str != null) {
                    `-cursorA` = (`-cursorB` + 97) % 128
                    toCharArray = str.toCharArray()
                }
                // Carries the loop position (index), the current source code point (last) and the
                // rotation amount (step) across the reflected calls.
                val decodeData = DecodeCursor()
                // Requires str to hold at least i3 chars; a null str leaves toCharArray null and
                // the !! below throws on the first pass.
                var cArr = CharArray(i3)
                decodeData.index = 0
                while (decodeData.index < i3) {
                    val index = decodeData.index
                    decodeData.last = toCharArray!![index].code
                    // Adds the offset i4 to the source code point before the reflected transform
                    // combines it with `-key`.
                    cArr[index] = (i4 + decodeData.last).toChar()
                    try {
                        val arguments = arrayOfNulls<Any>(2)
                        arguments[1] = `-key`
                        arguments[0] = cArr[index].code
                        val methodCache = CommonConfigBuilder.methodCache
                        // Looks the method up once per process; later calls reuse the cached
                        // Method under the same integer key.
                        var method = methodCache[597457832]
                        if (method == null) {
                            // Thread priority lies between -20 and 19, so (priority + 20) shr 6 is
                            // 0 and the third argument is 2397.
                            val cls = CommonConfigBuilder.resolveClass(
                                View.combineMeasuredStates(0, 0) + 45,
                                ((ViewConfiguration.getLongPressTimeout() shr 16) + 9460).toChar(),
                                2397 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
                            ) as Class<*>
                            method = cls.getMethod(
                                `-table`(0, 0, 1),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            methodCache[597457832] = method
                        }
                        cArr[index] = (method as Method).invoke(null, *arguments) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps failures in InvocationTargetException, so rethrowing
                        // the cause surfaces the original exception to the caller.
                        throw e.cause ?: e
                    }
                    try {
                        val arguments2 = arrayOfNulls<Any>(2)
                        arguments2[1] = decodeData
                        // Passes the same cursor as both arguments, and nothing in this loop
                        // increments decodeData.index, so this call must advance it or the loop
                        // never ends.
                        arguments2[0] = decodeData
                        val methodCache = CommonConfigBuilder.methodCache
                        var method = methodCache[182075930]
                        if (method == null) {
                            val i5 = View.MeasureSpec.makeMeasureSpec(0, 0) + 48
                            val c1 = (Color.rgb(0, 0, 0) + 16777216).toChar()
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val cls = CommonConfigBuilder.resolveClass(
                                i5,
                                c1,
                                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 2532
                            ) as Class<*>
                            method = cls.getMethod(`-table`(0, 0, 0), Any::class.java, Any::class.java)
                            methodCache[182075930] = method
                        }
                        (method as Method).invoke(null, *arguments2)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // A positive i2 rotates the chars left by i2; for example, i3 = 5 and step = 2
                // turn "abcde" into "cdeab".
                if (i2 > 0) {
                    `-cursorA` = (`-cursorB` + 93) % 128
                    decodeData.step = i2
                    val cArr2 = CharArray(i3)
                    System.arraycopy(cArr, 0, cArr2, 0, i3)
                    // Moves the first step chars from the copy to the tail.
                    System.arraycopy(cArr2, 0, cArr, i3 - decodeData.step, decodeData.step)
                    // Fills the front with the remaining i3 - step chars, which finishes the
                    // rotation.
                    System.arraycopy(cArr2, decodeData.step, cArr, 0, i3 - decodeData.step)
                }
                if (z) {
                    val cArr3 = CharArray(i3)
                    decodeData.index = 0
                    while (decodeData.index < i3) {
                        // Mirrors the index, so "abc" becomes "cba"; the reflected call below
                        // again moves the cursor.
                        cArr3[decodeData.index] = cArr[i3 - decodeData.index - 1]
                        try {
                            val arguments3 = arrayOfNulls<Any>(2)
                            arguments3[1] = decodeData
                            arguments3[0] = decodeData
                            val methodCache = CommonConfigBuilder.methodCache
                            var method = methodCache[182075930]
                            if (method == null) {
                                val i5 = 48 - KeyEvent.keyCodeFromString("")
                                val c = View.resolveSizeAndState(0, 0, 0).toChar()
                                val minVolume = AudioTrack.getMinVolume()
                                val cls = CommonConfigBuilder.resolveClass(
                                    i5,
                                    c,
                                    2532 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                                ) as Class<*>
                                method = cls.getMethod(`-table`(0, 0, 0), Any::class.java, Any::class.java)
                                methodCache[182075930] = method
                            }
                            (method as Method).invoke(null, *arguments3)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    cArr = cArr3
                }
                // The caller reads the result from slot 0 and casts it to String.
                objArr[0] = String(cArr)
            }

            init {
                // Runs before `-initKey`, so both `-table` and `-key` are set before any `-decode`
                // call can read them.
                `-initTable`()
                `-cursorA` = 0
                `-cursorB` = 1
                `-flagA` = 0
                `-flagB` = 1
                `-initKey`()
                val i = `-flagA` + 65
                `-flagB` = i % 128
                if (i % 2 == 0) {
                    val unused = 52 / 0
                }
            }

            // Builds a reflected method name from the byte table.
            private fun `-table`(b2: Byte, b: Short, i: Int): String {
                // With b2 = 0, j is 0, the loop stores one byte and returns before reading the
                // table; i = 1 gives b3 = 98, and i = 0 gives 101.
                val j: Int = b2 * 2
                var b3: Int = 101 - i * 3
                val table = `-table`
                var i2: Int = b * 4 + 4
                val objArr = ByteArray(j + 1)
                var i3 = 0
                if (table == null) {
                    b3 += j
                    i2++
                }
                while (true) {
                    objArr[i3] = b3.toByte()
                    if (i3 != j) {
                        b3 += table!![i2]
                        i3++
                        i2++
                    } else {
                        // The deprecated String(bytes, hibyte) constructor turns each byte into
                        // one char whose high byte is 0.
                        return java.lang.String(objArr, 0).toString()
                    }
                }
            }

            @JvmStatic
            private fun `-initTable`() {
                // An empty array is not null, so `-table` skips its null adjustment and would fail
                // only if b2 were greater than 0.
                `-table` = ByteArray(0)
                `-tableSize` = 132
            }
        }
    }
}
