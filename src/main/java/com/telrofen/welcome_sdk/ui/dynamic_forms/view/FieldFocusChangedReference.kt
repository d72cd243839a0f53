/*
 * Binds a one-argument callable to a DynamicFormsViewModel receiver, so that calling it with a
 * String runs onFieldFocusChanged on that receiver. The constructor passes FunctionReferenceImpl
 * the arity 1, the receiver, the owner class and two interned strings. The companion's decode
 * produces each string and writes it into a one-slot array, which is then read back. decode runs
 * the input through TextScrambler.transform and then rewrites every character after the first four
 * through a reflective static method cached in CommonConfigBuilder.methodCache. The counters in
 * the companion are shared by every instance.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import android.os.SystemClock
import android.text.AndroidCharacter
import android.view.ViewConfiguration

import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.TextScrambler
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.DynamicFormsViewModel

import java.lang.reflect.Method

import kotlin.jvm.internal.FunctionReferenceImpl

/** Function reference that forwards field focus changes to the bound [DynamicFormsViewModel]. */
internal class FieldFocusChangedReference(target: Any?) : FunctionReferenceImpl(
    1,
    target,
    DynamicFormsViewModel::class.java,
    (arrayOfNulls<Any>(1).also {
        /**
         * The start value comes from the touch slop shifted right by 8, so any slop below 256
         * gives a start of 1.
         */
        decode("", (ViewConfiguration.getWindowTouchSlop() shr 8) + 1, it)
    }[0] as String).intern(),
    (arrayOfNulls<Any>(1).also {
        // Any pressed-state duration below 65536 shifts to 0, which makes this start 1 as well.
        decode("", 1 - (ViewConfiguration.getPressedStateDuration() shr 16), it)
    }[0] as String).intern(),
    0
), Function1<Any?, Any?> {

    // This is the Function1 entry point. It casts the argument to String before delegating, so a
    // null or non-String argument throws instead of reaching the view model.
    override fun invoke(p1: Any?): Any? {
        val i = invokeCounter + 25
        invokeStep = i % 128
        val parity = i % 2
        invoke(p1 as String)
        val unit = Unit
        if (parity == 0) {
            val unused = 93 / 0
        }
        return unit
    }

    // This is the typed entry point. It casts the bound receiver to DynamicFormsViewModel, so a
    // receiver of any other type fails with ClassCastException before onFieldFocusChanged runs.
    fun invoke(p0: String) {
        invokeStep = (invokeCounter + 121) % 128
        (receiver as DynamicFormsViewModel).onFieldFocusChanged(p0)
        val i = invokeStep + 121
        invokeCounter = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
    }

    companion object {
        /**
         * Holds the byte deltas that decodeName reads. It is assigned by initTables.
         */
        private var nameTable: ByteArray? = null
        private var nameSeed = 0
        private var decodeCounter = 0
        private var decodeStep = 0
        private var invokeCounter = 0
        private var invokeStep = 0
        /**
         * decode XORs this key with a fixed constant before passing it to TextScrambler.transform.
         * It also passes the key unchanged as the third argument of every per-character call.
         */
        private var decodeKey = 0L

        /**
         * Runs when the class initializes, which happens before the constructor's decode calls
         * read decodeKey.
         */
        init {
            initTables()
            decodeCounter = 0
            decodeStep = 1
            invokeCounter = 0
            invokeStep = 1
            decodeKey = 2747954039354679260L
        }

        // Descrambles the given text and stores the result in out[0].
        private fun decode(text: String?, start: Int, out: Array<Any?>) {
            val chars = text?.toCharArray()
            val scrambler = TextScrambler()
            val decoded = TextScrambler.transform(decodeKey xor 0x8e22084c0e7873e5UL.toLong(), chars, start)
            // Positions 0-3 act as a repeating four-character key, so rewriting starts at 4. For
            // example, position 7 mixes with position 3 and position 8 with position 0.
            scrambler.index = 4
            // The loop ends only when scrambler.index reaches decoded.size, so the cached method
            // that receives the scrambler must move that index between rounds.
            while (true) {
                val position = scrambler.index
                if (position >= decoded.size) {
                    break
                }
                decodeCounter = (decodeStep + 119) % 128
                // Gives the character's offset within the returned string, for example 0 at
                // position 4.
                val relative = position - 4
                scrambler.counterA = relative
                val mixed = (decoded[position].code xor decoded[position % 4].code).toLong()
                val relativeValue = relative.toLong()
                val key = decodeKey
                // Resolved Methods are cached under fixed int keys, so the class resolution and
                // lookup run only while the cache has no entry for that key.
                val methodCache = CommonConfigBuilder.methodCache
                val charValue = try {
                    val args = arrayOf<Any?>(mixed, relativeValue, key)
                    var method = methodCache.get(-1815179041)
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        // When elapsedRealtime is positive, the first argument here is 79.
                        val owner = CommonConfigBuilder.resolveClass(
                            (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 78,
                            (48234 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(),
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 445
                        ) as Class<*>
                        val longType = Long::class.javaPrimitiveType
                        val types = arrayOf<Class<*>?>(longType, longType, longType)
                        method = owner.getMethod("", *types)
                        methodCache.put(-1815179041, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // InvocationTargetException wraps whatever the target threw, so rethrowing its
                    // cause surfaces the original exception. A failure without a cause is rethrown
                    // unchanged.
                    throw e.cause ?: e
                }
                decoded[position] = charValue
                try {
                    val args = arrayOf<Any?>(scrambler, scrambler)
                    var method = methodCache.get(-510646515)
                    if (method == null) {
                        // '0' has no mirrored form, so getMirror returns it unchanged and
                        // classIndex is 48 + 39 = 87.
                        val classIndex = AndroidCharacter.getMirror('0').code + 39
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        val owner = CommonConfigBuilder.resolveClass(
                            classIndex,
                            (1 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar(),
                            (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 954
                        ) as Class<*>
                        // With every argument 0, decodeName returns a one-character name.
                        val selector: Byte = 0
                        val base = selector
                        method = owner.getMethod(
                            decodeName(selector.toShort(), base.toShort(), base.toInt()),
                            Any::class.java,
                            Any::class.java
                        )
                        methodCache.put(-510646515, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four key characters, so the result's length is decoded.size - 4.
            val result = String(decoded, 4, decoded.size - 4)
            val step = decodeStep + 71
            decodeCounter = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            out[0] = result
        }

        // Builds a reflective member name from nameTable.
        private fun decodeName(lengthFactor: Short, start: Short, seed: Int): String {
            // Starts from 116 - 2*seed and subtracts successive table bytes, beginning at index
            // start*2 + 4, to produce each next byte.
            val table = nameTable
            var tableIndex = start * 2 + 4
            var value = 116 - seed * 2
            // A lengthFactor of 0 yields one byte and a lengthFactor of 2 yields seven.
            val length = lengthFactor * 3 + 1
            val bytes = ByteArray(length)
            run build@{
                var delta: Int
                var written: Int
                if (table == null) {
                    delta = length
                    written = 0
                } else {
                    bytes[0] = value.toByte()
                    written = 1
                    if (written == length) {
                        return@build
                    }
                    delta = table[tableIndex].toInt()
                }
                while (true) {
                    tableIndex++
                    value += -delta
                    bytes[written] = value.toByte()
                    written++
                    if (written == length) {
                        break
                    }
                    delta = table!![tableIndex].toInt()
                }
            }
            // Each byte is read as unsigned, so it maps to a char in 0-255 rather than to a
            // negative code.
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
        }

        /**
         * Called from the companion's init before the counters and decodeKey are set.
         */
        fun initTables() {
            nameTable = byteArrayOf()
            nameSeed = 169
        }
    }
}
