/*
 * Handles an error callback by casting the value to Throwable and logging it through Timber with a
 * message built at run time. It then reports the error to IncodeWelcome.onSetupOnboardingError and
 * OnboardingListenerWrapper.onError, in that order. decode builds that message in two passes over
 * count positions. The first turns each source character into a Long through three static methods
 * found by reflection. The second narrows those Longs to characters. Reflected methods are cached
 * in CommonConfigBuilder.methodCache under integer keys and reused once found. The companion's
 * counters are shared by all instances and rewritten modulo 128 on each call.
 */
package com.telrofen.welcome_sdk

import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import timber.log.Timber
import java.lang.reflect.Method

/**
 * Accepts Any rather than Throwable; invoke casts its argument, so a value that is not a Throwable
 * fails with ClassCastException before anything is logged or reported.
 */
internal class OnboardingSessionError4 internal constructor(
    private val welcome: IncodeWelcome,
    private val listener: OnboardingListenerWrapper
) : Function1<Any, Unit> {

    private fun handleError(error: Throwable) {
        prevState = (stateIndex + 3) % 128
        // c, start and count come from platform values and go to decode as the character mixed
        // into each output char, the base index into charSource, and the number of characters to
        // produce.
        val c = View.MeasureSpec.getMode(0).toChar()
        val start = ViewConfiguration.getFadingEdgeLength() shr 16
        val count = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 34
        val result = arrayOfNulls<Any>(1)
        decode(c, start, count, result)
        // decode's only output is result[0], cast here to String; intern returns the pooled copy
        // of the message.
        Timber.e(error, (result[0] as String).intern())
        // The welcome object is notified before the listener, so listener code runs after
        // onSetupOnboardingError has returned.
        welcome.onSetupOnboardingError(error)
        listener.onError(error)
        stateIndex = (prevState + 27) % 128
    }

    override fun invoke(p1: Any) {
        val i = prevState + 55
        stateIndex = i % 128
        val param = i % 2
        handleError(p1 as Throwable)
        if (param != 0) {
            throw NullPointerException()
        }
        prevState = (stateIndex + 97) % 128
    }

    companion object {

        private var stringKeys: ByteArray? = null
        private var keyOffset: Int = 0
        private var stepCounter = 0
        private var nextStep = 1
        private var stateIndex = 0
        private var prevState = 1
        /**
         * Source characters that decode reads, one per output character, at an index derived from
         * start and the current position.
         */
        private var charSource = CharArray(0)
        /**
         * Passed unchanged to the mixing method for every character as its third argument.
         */
        private var seedKey = 6432151064611860525L


        init {
            stringKeys = byteArrayOf()
            keyOffset = 176
        }

        // Decodes an obfuscated string from charSource and stores it in objArr[0].
        private fun decode(c: Char, start: Int, count: Int, objArr: Array<Any?>) {
            // IndexHolder carries the loop index, and the stepping method receives it as both
            // arguments; position is copied out before the calls, so each result lands in the slot
            // of the current character even after index moves on.
            val indexHolder = IndexHolder()
            // Pass one fills jArr with one Long per output character and pass two narrows them to
            // chars; a negative count makes LongArray throw before either pass runs.
            val jArr = LongArray(count)
            indexHolder.index = 0
            // nextStep is set once here and not changed inside the loop, so stepInc is the same on
            // every pass and one branch handles all characters of a call; from the initial
            // stepCounter 0 it is 107, stepInc is 130, and the even branch runs.
            nextStep = (stepCounter + 107) % 128
            while (indexHolder.index < count) {
                val position = indexHolder.index
                val stepInc = nextStep + 23
                stepCounter = stepInc % 128
                val methodCache = CommonConfigBuilder.methodCache
                if (stepInc % 2 != 0) {
                    // Reads charSource at start shifted right by position; with start 8, positions
                    // 0, 1 and 2 read indices 8, 4 and 2.
                    val source = charSource[start shr position]
                    val charKey = try {
                        // The even branch uses this same cache key, so whichever branch fills it
                        // first decides the Method both use, and the other branch's lookup
                        // arguments are then never evaluated.
                        var method = methodCache[276083759]
                        if (method == null) {
                            val cls = CommonConfigBuilder.lookupClass(
                                48 - (android.os.Process.myTid() shr 22),
                                View.getDefaultSize(0, 0).toChar(),
                                2531 - android.os.Process.getGidForName("")
                            ) as Class<*>
                            val b1: Byte = 0
                            val b2 = b1
                            method = cls.getMethod(
                                buildLookupName(b1, b2.toShort(), b2),
                                Int::class.javaPrimitiveType
                            )
                            methodCache[276083759] = method
                        }
                        (method as Method).invoke(null, source.code) as Long
                    } catch (th: Throwable) {
                        val cause = th.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw th
                    }
                    val offset = indexHolder.index.toLong()
                    val key = seedKey
                    // Combines the character key, the output index, seedKey and c.code into the
                    // Long stored for this position.
                    jArr[position] = try {
                        var method = methodCache[-408333954]
                        if (method == null) {
                            val cls = CommonConfigBuilder.lookupClass(
                                TextUtils.lastIndexOf("", '0', 0, 0) + 51,
                                (TextUtils.lastIndexOf("", '0') + 1).toChar(),
                                (ViewConfiguration.getPressedStateDuration() shr 16) + 3217
                            ) as Class<*>
                            val b1: Byte = 2
                            val b2 = (b1 - 2).toByte()
                            method = cls.getMethod(
                                buildLookupName(b1, b2.toShort(), b2),
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            methodCache[-408333954] = method
                        }
                        (method as Method).invoke(null, charKey, offset, key, c.code) as Long
                    } catch (th: Throwable) {
                        val cause = th.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw th
                    }
                    // Nothing else in the branch changes indexHolder.index, so the outer loop only
                    // ends if this call moves the index forward.
                    try {
                        var method = methodCache[-889968282]
                        if (method == null) {
                            val classId = 39 - ExpandableListView.getPackedPositionType(0L)
                            val cpuTime = android.os.Process.getElapsedCpuTime()
                            val cls = CommonConfigBuilder.lookupClass(
                                classId,
                                (17521 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1)).toChar(),
                                1993 - (ViewConfiguration.getPressedStateDuration() shr 16)
                            ) as Class<*>
                            val b1: Byte = 3
                            val b2 = (b1 - 3).toByte()
                            method = cls.getMethod(
                                buildLookupName(b1, b2.toShort(), b2),
                                Any::class.java,
                                Any::class.java
                            )
                            methodCache[-889968282] = method
                        }
                        (method as Method).invoke(null, indexHolder, indexHolder)
                    } catch (th: Throwable) {
                        val cause = th.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw th
                    }
                } else {
                    // Reads charSource in sequence from start, so start 5 and position 2 read
                    // index 7.
                    val source = charSource[start + position]
                    val charKey = try {
                        var method = methodCache[276083759]
                        if (method == null) {
                            val cls = CommonConfigBuilder.lookupClass(
                                TextUtils.getOffsetAfter("", 0) + 48,
                                ExpandableListView.getPackedPositionType(0L).toChar(),
                                KeyEvent.keyCodeFromString("") + 2532
                            ) as Class<*>
                            val b1: Byte = 0
                            val b2 = b1
                            method = cls.getMethod(
                                buildLookupName(b1, b2.toShort(), b2),
                                Int::class.javaPrimitiveType
                            )
                            methodCache[276083759] = method
                        }
                        (method as Method).invoke(null, source.code) as Long
                    } catch (th: Throwable) {
                        val cause = th.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw th
                    }
                    val offset = indexHolder.index.toLong()
                    val key = seedKey
                    // Same cache key as the odd branch, so a Method found there is reused here,
                    // and this lookup runs only if the cache is still empty for that key.
                    jArr[position] = try {
                        var method = methodCache[-408333954]
                        if (method == null) {
                            val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val cls = CommonConfigBuilder.lookupClass(
                                (if (keyTimeout < 0L) -1 else if (keyTimeout == 0L) 0 else 1) + 49,
                                (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                                android.os.Process.getGidForName("") + 3218
                            ) as Class<*>
                            val b1: Byte = 2
                            val b2 = (b1 - 2).toByte()
                            method = cls.getMethod(
                                buildLookupName(b1, b2.toShort(), b2),
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            methodCache[-408333954] = method
                        }
                        (method as Method).invoke(null, charKey, offset, key, c.code) as Long
                    } catch (th: Throwable) {
                        val cause = th.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw th
                    }
                    // As in the other branch, the loop relies on this call to advance
                    // indexHolder.index.
                    try {
                        var method = methodCache[-889968282]
                        if (method == null) {
                            val classId = TextUtils.indexOf("", "", 0, 0) + 39
                            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                            val elapsed = SystemClock.elapsedRealtime()
                            val cls = CommonConfigBuilder.lookupClass(
                                classId,
                                ((if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 17520).toChar(),
                                (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) + 1992
                            ) as Class<*>
                            val b1: Byte = 3
                            val b2 = (b1 - 3).toByte()
                            method = cls.getMethod(
                                buildLookupName(b1, b2.toShort(), b2),
                                Any::class.java,
                                Any::class.java
                            )
                            methodCache[-889968282] = method
                        }
                        (method as Method).invoke(null, indexHolder, indexHolder)
                    } catch (th: Throwable) {
                        val cause = th.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw th
                    }
                }
            }
            // Pass two resets the index to 0, and the same stepping method walks it again, one
            // output character per step.
            val cArr = CharArray(count)
            indexHolder.index = 0
            while (indexHolder.index < count) {
                val position = indexHolder.index
                // toInt keeps the low 32 bits and toChar the low 16 of those, so a stored 0x10041
                // becomes the character with code 0x41.
                cArr[position] = jArr[position].toInt().toChar()
                try {
                    val methodCache = CommonConfigBuilder.methodCache
                    // Usually already cached by pass one; if not, this lookup fills the same key
                    // for later calls.
                    var method = methodCache[-889968282]
                    if (method == null) {
                        val classId = ExpandableListView.getPackedPositionGroup(0L) + 39
                        val typeChar = (17519 - TextUtils.indexOf("", '0', 0, 0)).toChar()
                        val maxVolume = AudioTrack.getMaxVolume()
                        val cls = CommonConfigBuilder.lookupClass(
                            classId,
                            typeChar,
                            1994 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                        ) as Class<*>
                        val b1: Byte = 3
                        val b2 = (b1 - 3).toByte()
                        method = cls.getMethod(
                            buildLookupName(b1, b2.toShort(), b2),
                            Any::class.java,
                            Any::class.java
                        )
                        methodCache[-889968282] = method
                    }
                    (method as Method).invoke(null, indexHolder, indexHolder)
                } catch (th2: Throwable) {
                    val cause2 = th2.cause
                    if (cause2 != null) {
                        throw cause2
                    }
                    throw th2
                }
            }
            // The string holds all count characters and goes back to the caller through objArr[0].
            objArr[0] = String(cArr)
        }

        // Builds a reflective member name from the key table.
        private fun buildLookupName(b: Byte, s: Short, b2: Byte): String {
            // length is 1 - 3 * b2, and every call here passes b2 = 0, so length is 1 and the
            // method returns after the first character, before bArr or i is read.
            val length = 1 - b2 * 3
            val bArr = stringKeys
            var i = 4 - s * 3
            // The single character is the low byte of b + 97, so the first argument alone picks
            // the name, and the calls with 0, 2 and 3 give three different names.
            var value = b + 97
            val cArr = CharArray(length)
            var i3 = 0
            // A null table would shift value by length and skip one index, but init assigns the
            // table and nothing here clears it.
            if (bArr == null) {
                value = length + value
                i++
            }
            while (true) {
                val next = i3 + 1
                cArr[i3] = (value and 0xFF).toChar()
                if (next == length) {
                    return String(cArr)
                }
                // Each further character adds the next table byte to the running value, walking
                // the table from index 4 - 3 * s.
                value += bArr!![i]
                i++
                i3 = next
            }
        }
    }
}
