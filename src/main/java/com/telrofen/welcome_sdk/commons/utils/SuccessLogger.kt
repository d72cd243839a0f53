/*
 * Writes a Timber debug line each time it is invoked with a ResponseSuccess, and never reads the
 * response. invoke calls logDecoded, which has decodeString fill a one-element array and interns
 * the result. decodeString first maps each char of keyChars through a reflective helper and copies
 * out a slice described by params. It can then transform each char through one of two helpers,
 * chosen by a per-position mask byte, and afterwards rotate, reverse and subtract a constant.
 * Helper Methods come from CommonConfigBuilder.resolveClass with names from decodeName, and are
 * cached in CommonConfigBuilder.methodCache. The counters stateA, stateB, cursorA and cursorB are
 * shared across calls.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.graphics.Color
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.IndexHolder
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import java.lang.reflect.Method
import timber.log.Timber

/** Writes a decoded debug message for every successful response. */
internal object SuccessLogger : Function1<ResponseSuccess, Unit> {
    /**
     * Byte table that decodeName adds into names after their first byte; initKey sets it during
     * init.
     */
    private var key: ByteArray? = null
    /**
     * Source text for decodeString: each char passes through a reflective helper before the slice
     * described by params is copied out.
     */
    private var keyChars: CharArray? = null

    private var keyOffset = 0


    private var cursorA = 0

    private var cursorB = 1

    private var stateA = 0

    private var stateB = 1

    /**
     * With stateA reset to 0, initStep is 77, so stateB becomes 77 and the even check does not
     * throw.
     */
    init {
        initKey()
        
        cursorA = 0

        cursorB = 1

        stateA = 0

        stateB = 1

        initKeyChars()
        
        val initStep = stateA + 77
        stateB = initStep % 128
        if (initStep % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * invoke only adjusts stateA around logDecoded, so the logged message does not depend on the
     * response.
     */
    override fun invoke(response: ResponseSuccess): Unit {
        stateA = (stateB + 47) % 128
        logDecoded()
        
        val exitStep = stateB + 67
        stateA = exitStep % 128
        if (exitStep % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    private fun logDecoded() {
        
        // result[0] is filled by decodeString and cast to String; intern returns the canonical
        // instance of that text before it goes to Timber.d.
        stateA = (stateB + 75) % 128
        val result = arrayOfNulls<Any>(1)
        decodeString("", intArrayOf(), false, result)
        Timber.d((result[0] as String).intern())
        
        stateA = (stateB + 123) % 128
    }

    private fun initKeyChars() {
        keyChars = charArrayOf()
    }

    private fun initKey() {
        key = byteArrayOf()
        keyOffset = 164

    }


    /**
     * Decodes an obfuscated string into result[0]; the per-character work is done by helper
     * methods resolved through reflection and cached in [CommonConfigBuilder.methodCache].
     */
    private fun decodeString(mask: String?, params: IntArray, reverse: Boolean, result: Array<Any?>) {
        // cursorA takes its value from cursorB + 63 on every call, and the mask loop below sets
        // cursorB from cursorA.
        val entryStep = cursorB + 63
        cursorA = entryStep % 128
        if (entryStep % 2 != 0) {
            throw NullPointerException()
        }
        // ISO-8859-1 maps each char up to U+00FF to one byte, so maskBytes[position] lines up with
        // the char at the same position.
        val maskBytes = mask?.toByteArray(charset("ISO-8859-1"))
        val holder = IndexHolder()
        // params must have at least four entries: start, length, subtrahend and rotation, in that
        // order.
        val start = params[0]
        val length = params[1]
        val subtrahend = params[2]
        val rotation = params[3]
        var source = keyChars
        if (source != null) {
            // decoded has the same size as keyChars, so the pre-pass changes values, not
            // positions; a null keyChars skips this pass and leaves source null.
            val decoded = CharArray(source.size)
            for (position in source.indices) {
                val current = source[position]
                decoded[position] = try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[-988135443]
                    if (method == null) {
                        val packedGroup = ExpandableListView.getPackedPositionForGroup(0)
                        // Adds the sign of the packed group position to 79, giving 78, 79 or 80 as
                        // the class id.
                        val classId = (if (packedGroup < 0L) -1 else if (packedGroup == 0L) 0 else 1) + 79
                        val classKey = (11005 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar()
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val target = CommonConfigBuilder.resolveClass(classId, classKey,
                            (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 1578) as Class<*>
                        // The key's size, cut to a byte, sets the one-byte method name: a size of
                        // n gives the byte n + 107.
                        method = target.getMethod(decodeName(0, 0, key!!.size.toByte().toInt()), Int::class.java)
                        cache[-988135443] = method
                    }
                    (method as Method).invoke(null, current.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            source = decoded
        }
        var working = CharArray(length)
        var previous = '\u0000'
        // Copies length chars starting at start; start + length must not exceed the source size,
        // and a null source makes arraycopy throw.
        System.arraycopy(source, start, working, 0, length)
        if (maskBytes != null) {
            val maskStep = cursorA + 35
            cursorB = maskStep % 128
            val output = CharArray(length)
            holder.index = 0
            while (true) {
                val position = holder.index
                if (position >= length) {
                    // Only here does the masked output replace working; without a mask, working
                    // keeps the raw slice.
                    working = output
                    break
                }
                if (maskBytes[position].toInt() == 1) {
                    val current = working[position]
                    output[position] = try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-1513621233]
                        if (method == null) {
                            val classId = (Process.myTid() shr 22) + 74
                            val packedChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            val target = CommonConfigBuilder.resolveClass(classId,
                                ((if (packedChild < 0L) -1 else if (packedChild == 0L) 0 else 1) + 30966).toChar(),
                                Color.blue(0) + 371) as Class<*>
                            method = target.getMethod("", Int::class.java, Int::class.java)
                            cache[-1513621233] = method
                        }
                        (method as Method).invoke(null, current.code, previous.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    val current = working[position]
                    output[position] = try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-152933715]
                        if (method == null) {
                            val target = CommonConfigBuilder.resolveClass(TextUtils.indexOf("", '0', 0, 0) + 40,
                                (TextUtils.indexOf("", "", 0, 0) + 17520).toChar(),
                                Color.blue(0) + 1993) as Class<*>
                            method = target.getMethod(decodeName(0, 0, 0), Int::class.java, Int::class.java)
                            cache[-152933715] = method
                        }
                        (method as Method).invoke(null, current.code, previous.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // previous is read at holder.index before the index helper runs, so it holds the
                // char just written.
                previous = output[holder.index]
                // The resolved helper advances holder.index
                try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[656832001]
                    if (method == null) {
                        // The sign of the converted degrees plus 43 gives class id 42, 43 or 44.
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val target = CommonConfigBuilder.resolveClass(
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 43,
                            (TextUtils.getOffsetBefore("", 0) + 48504).toChar(),
                            2072 - View.MeasureSpec.getMode(0)) as Class<*>
                        // decodeName(0, 0, 3) yields the one-byte name 110 without reading key.
                        method = target.getMethod(decodeName(0, 0, 3), Any::class.java, Any::class.java)
                        cache[656832001] = method
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }
        // Rotates left by rotation: length 5 and rotation 2 give split 3 and turn abcde into
        // cdeab; rotation must not exceed length.
        if (rotation > 0) {
            val copy = CharArray(length)
            System.arraycopy(working, 0, copy, 0, length)
            val split = length - rotation
            System.arraycopy(copy, 0, working, split, rotation)
            System.arraycopy(copy, rotation, working, 0, split)
        }
        // holder.index is written and read back each step, so the loop is a plain walk from 0 to
        // length - 1 that fills reversed from the end of working.
        if (reverse) {
            val reversed = CharArray(length)
            var position = 0
            while (true) {
                holder.index = position
                position = holder.index
                if (position >= length) {
                    break
                }
                cursorA = (cursorB + 95) % 128
                reversed[position] = working[length - position - 1]
                position++
            }
            working = reversed
        }
        // Subtracts params[2] from every char code, e.g. subtrahend 3 turns 'd' (100) into 'a'
        // (97); it runs after rotation and reversal, so it applies to the final order.
        if (subtrahend > 0) {
            cursorB = (cursorA + 15) % 128
            var position = 0
            while (true) {
                holder.index = position
                position = holder.index
                if (position >= length) {
                    break
                }
                working[position] = working[position] - params[2]
                position++
            }
        }
        result[0] = String(working)
    }

    /** Builds a reflective method name from [key]. */
    private fun decodeName(stateValue: Short, keyOffset: Short, resultLen: Int): String {
        // Returns lastIndex + 1 bytes, where lastIndex is stateValue * 4. The first byte is
        // resultLen + 107, and each later byte adds key[cursor], with cursor starting at 4 - 2 *
        // keyOffset. Every call site here passes stateValue 0, so names are one byte and key is
        // not read; e.g. resultLen 0 gives byte 107.
        val lastIndex = stateValue * 4
        var cursor = 4 - keyOffset * 2
        val keyBytes = key
        var value = resultLen + 107
        val nameBytes = ByteArray(lastIndex + 1)
        var position = 0
        // With a null key, the first byte becomes cursor + lastIndex instead, and cursor moves on
        // by one before the loop.
        if (keyBytes == null) {
            value = cursor + lastIndex
            cursor++
        }
        while (true) {
            nameBytes[position] = value.toByte()
            if (position == lastIndex) {
                return String(nameBytes, Charsets.ISO_8859_1)
            }
            position++
            value += keyBytes!![cursor]
            cursor++
        }
    }


}
