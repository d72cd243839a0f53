/*
 * Handles a ResponseSuccess callback by building a message string and writing it with Timber at
 * debug level; the payload itself is not read. decodeString produces the string with a
 * Feistel-style block routine over pairs of packed ints, using subkeys derived from intKeys and
 * round steps invoked through reflection and cached by key in CommonConfigBuilder.reflectCache.
 * decodeName builds the reflected method names from stringKeys. Four counters are object-wide
 * state stepped modulo 128 on each call, so their values depend on call history.
 */
package com.telrofen.welcome_sdk.ui.phone_number

import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import timber.log.Timber
import java.lang.reflect.Method

internal object SendOtpLambda : (ResponseSuccess) -> Unit {
    /**
     * Byte table that decodeName reads; assigned by initKeys during init.
     */
    private var stringKeys: ByteArray = byteArrayOf()
    private var keyOffset = 0
    /**
     * Raw subkey values; decodeString passes each through a reflected int-to-int method before
     * using it.
     */
    private var intKeys: IntArray? = null
    /**
     * Stepped modulo 128 inside decodeString's loops, where the parity of a step picks between
     * branches that do the same work.
     */
    private var decodeCounterA: Int = 0
    private var decodeCounterB: Int = 0
    /**
     * Stepped modulo 128 by invoke and logSuccess; the parity of counterB + 41 picks the outLength
     * formula in logSuccess.
     */
    private var counterA: Int = 0
    private var counterB: Int = 0

    init {
        // Runs when the object is first used, so the key tables exist before invoke can reach
        // decodeString or decodeName.
        initKeys()
        decodeCounterA = 0
        decodeCounterB = 1
        counterA = 0
        counterB = 1
        initIntKeys()
        // Worked value: counterB becomes (0 + 111) % 128 = 111 before the first invoke.
        counterB = (counterA + 111) % 128
    }

    private fun initIntKeys() {
        // With this empty array both conversion passes in decodeString run zero times and subkeys
        // has size 0.
        intKeys = intArrayOf()
    }

    // Decrypts the packed values in keys block by block into a string of outLength chars stored in out[0];
    // the cipher steps are looked up reflectively and cached in CommonConfigBuilder.reflectCache.
    private fun decodeString(keys: IntArray, outLength: Int, out: Array<Any?>) {
        val state = CipherState()
        val block = CharArray(4)
        val chars = CharArray(keys.size * 2)
        // First pass: maps every intKeys entry through the reflected method cached under
        // -676345893 into converted.
        var source = intKeys
        if (source != null) {
            val count = source.size
            val converted = IntArray(count)
            var pos = 0
            while (pos < count) {
                val step = decodeCounterB + 33
                decodeCounterA = step % 128
                if (step % 2 != 0) {
                    val key = source[pos]
                    val value: Int = try {
                        val args = arrayOf<Any?>(key)
                        val reflectCache = CommonConfigBuilder.reflectCache
                        var method = reflectCache[-676345893]
                        // The class and Method are looked up once and then cached; the lookupClass
                        // arguments are computed from platform calls.
                        if (method == null) {
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val clazz = CommonConfigBuilder.lookupClass(
                                50 - android.os.Process.getGidForName(""),
                                (1 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar(),
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 746) as Class<*>
                            val b = 0.toByte()
                            method = clazz.getMethod(decodeName(b.toInt(), b.toInt(), b), intType)
                            reflectCache[-676345893] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps anything the target throws in
                        // InvocationTargetException, so the cause is rethrown to surface the
                        // original exception.
                        throw e.cause ?: e
                    }
                    converted[pos] = value
                    continue
                }
                val key = source[pos]
                val value: Int = try {
                    val args = arrayOf<Any?>(key)
                    val reflectCache = CommonConfigBuilder.reflectCache
                    var method = reflectCache[-676345893]
                    if (method == null) {
                        val clazz = CommonConfigBuilder.lookupClass(
                            TextUtils.getCapsMode("", 0, 0) + 51,
                            (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                            ExpandableListView.getPackedPositionType(0L) + 746) as Class<*>
                        val b = 0.toByte()
                        method = clazz.getMethod(decodeName(b.toInt(), b.toInt(), b), intType)
                        reflectCache[-676345893] = method
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                converted[pos] = value
                pos++
            }
            decodeCounterA = (decodeCounterB + 51) % 128
            source = converted
        }
        val length = source!!.size
        val subkeys = IntArray(length)
        // Second pass converts intKeys again, through the same cached method, to supply the
        // subkeys array.
        var keySource = intKeys
        if (keySource != null) {
            val count = keySource.size
            val converted = IntArray(count)
            var pos = 0
            while (pos < count) {
                val key = keySource[pos]
                val value: Int = try {
                    val args = arrayOf<Any?>(key)
                    val reflectCache = CommonConfigBuilder.reflectCache
                    var method = reflectCache[-676345893]
                    if (method == null) {
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val clazz = CommonConfigBuilder.lookupClass(
                            50 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
                            (android.os.Process.myPid() shr 22).toChar(),
                            746 - (android.os.Process.myPid() shr 22)) as Class<*>
                        val b = 0.toByte()
                        method = clazz.getMethod(decodeName(b.toInt(), b.toInt(), b), intType)
                        reflectCache[-676345893] = method
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                converted[pos] = value
                pos++
                decodeCounterA = (decodeCounterB + 7) % 128
            }
            keySource = converted
        }
        // The rounds read subkeys[0] to [15] and the finish reads [16] and [17], so at least 18
        // converted values are needed.
        System.arraycopy(keySource, 0, subkeys, 0, length)
        state.index = 0
        // Each pass decodes one block from two ints of keys; this loop's own code never writes
        // state.index, so it ends only when a call receiving state moves it to keys.size or
        // beyond.
        while (true) {
            var index = state.index
            if (index >= keys.size) {
                break
            }
            val packed = keys[index]
            // Each int splits into high and low 16-bit chars, e.g. packed 0x00030004 gives
            // block[0] = 3 and block[1] = 4.
            block[0] = (packed shr 16).toChar()
            block[1] = packed.toChar()
            block[2] = (keys[index + 1] shr 16).toChar()
            index++
            block[3] = keys[index].toChar()
            // Recombining the chars gives left equal to keys[i] and right equal to keys[i + 1].
            state.left = (block[0].code shl 16) + block[1].code
            state.right = (block[2].code shl 16) + block[3].code
            // CipherState.mix receives subkeys before the rounds of each block and again after
            // them.
            CipherState.mix(subkeys)
            var round = 0
            // Each round xors left with subkeys[round], passes it through substitute and the
            // reflected round method cached under -1309309778, then moves right into left and the
            // result into right.
            while (round < 16) {
                val step = decodeCounterA + 101
                decodeCounterB = step % 128
                if (step % 2 == 0) {
                    state.left = state.left xor subkeys[round]
                    val substituted = CipherState.substitute(state.left)
                    val value: Int = try {
                        val args = arrayOf<Any?>(state, substituted, state, state)
                        val reflectCache = CommonConfigBuilder.reflectCache
                        var method = reflectCache[-1309309778]
                        if (method == null) {
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val clazz = CommonConfigBuilder.lookupClass(
                                51 - KeyEvent.keyCodeFromString(""),
                                (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                                (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 745) as Class<*>
                            val b = 0.toByte()
                            method = clazz.getMethod(decodeName(b.toInt(), b.toInt(), (b + 3).toByte()),
                                Any::class.java, intType, Any::class.java, Any::class.java)
                            reflectCache[-1309309778] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = value
                    round += 18
                    continue
                }
                state.left = state.left xor subkeys[round]
                val substituted = CipherState.substitute(state.left)
                val value: Int = try {
                    val args = arrayOf<Any?>(state, substituted, state, state)
                    val reflectCache = CommonConfigBuilder.reflectCache
                    var method = reflectCache[-1309309778]
                    if (method == null) {
                        val clazz = CommonConfigBuilder.lookupClass(
                            51 - View.resolveSize(0, 0),
                            (android.os.Process.myTid() shr 22).toChar(),
                            ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 746) as Class<*>
                        val b = 0.toByte()
                        method = clazz.getMethod(decodeName(b.toInt(), b.toInt(), (b + 3).toByte()),
                            Any::class.java, intType, Any::class.java, Any::class.java)
                        reflectCache[-1309309778] = method
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                state.left = state.right
                state.right = value
                round++
            }
            // Undoes the swap made by the last round, then xors the halves with subkeys[16] and
            // subkeys[17].
            val oldLeft = state.left
            val newLeft = state.right
            state.left = newLeft
            state.right = oldLeft
            val right = oldLeft xor subkeys[16]
            state.right = right
            val left = newLeft xor subkeys[17]
            state.left = left
            // ushr keeps the high half unsigned, so a negative int such as 0x80000001 still gives
            // block[0] = 0x8000 and block[1] = 1.
            block[0] = (left ushr 16).toChar()
            block[1] = left.toChar()
            block[2] = (right ushr 16).toChar()
            block[3] = right.toChar()
            CipherState.mix(subkeys)
            // Each keys int yields two chars, so the block at index i is written to chars[2i]
            // through chars[2i + 3]; index 2 fills chars[4..7].
            val offset = state.index * 2
            chars[offset] = block[0]
            chars[offset + 1] = block[1]
            chars[offset + 2] = block[2]
            chars[offset + 3] = block[3]
            // Reflected call cached under -1770567972 that takes state twice; its return value is
            // ignored.
            try {
                val args = arrayOf<Any?>(state, state)
                val reflectCache = CommonConfigBuilder.reflectCache
                var method = reflectCache[-1770567972]
                if (method == null) {
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val clazz = CommonConfigBuilder.lookupClass(
                        (ViewConfiguration.getDoubleTapTimeout() shr 16) + 50,
                        (-1 - ImageFormat.getBitsPerPixel(0)).toChar(),
                        3218 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)) as Class<*>
                    val b = 0.toByte()
                    method = clazz.getMethod(decodeName(b.toInt(), b.toInt(), (b + 2).toByte()),
                        Any::class.java, Any::class.java)
                    reflectCache[-1770567972] = method
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Only the first outLength chars become the result, so outLength must not exceed keys.size
        // * 2 or the String constructor throws.
        out[0] = String(chars, 0, outLength)
    }

    /**
     * Steps counterA from counterB around the call to logSuccess.
     */
    override fun invoke(success: ResponseSuccess) {
        counterA = (counterB + 119) % 128
        logSuccess(success)
        val step = counterB + 63
        counterA = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * Both branches decode a message with empty keys and write it with Timber.d; they differ only
     * in how outLength is computed.
     */
    private fun logSuccess(success: ResponseSuccess) {
        val step = counterB + 41
        counterA = step % 128
        if (step % 2 != 0) {
            val keys = intArrayOf()
            // The shift is the double-tap timeout modulo 50; a timeout of 300 gives 0, so
            // outLength is 97.
            val outLength = 97 shl (ViewConfiguration.getDoubleTapTimeout() % 50)
            val out = arrayOfNulls<Any>(1)
            decodeString(keys, outLength, out)
            Timber.d((out[0] as String).intern())
        } else {
            val keys = intArrayOf()
            // shr 16 is 0 for any timeout below 65536, which leaves outLength at 27.
            val outLength = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 27
            val out = arrayOfNulls<Any>(1)
            decodeString(keys, outLength, out)
            Timber.d((out[0] as String).intern())
        }
        val next = counterA + 71
        counterB = next % 128
        if (next % 2 == 0) {
            47 / 0
        }
    }

    // Rebuilds a reflective method name from stringKeys.
    private fun decodeName(length: Int, offset: Int, start: Byte): String {
        // Every caller here passes 0 for length and offset, so last is 0 and the loop returns
        // after writing one byte computed from start alone, without reading data.
        val last: Int = 0 - (length * 2)
        val data = stringKeys
        val bytes = ByteArray(last + 1)
        var pos: Int = 3 - offset * 4
        var value: Int = 68 - start
        if (data == null) {
            value += -last
        }
        var index: Int = 0
        while (true) {
            bytes[index] = value.toByte()
            if (index == last) {
                // ISO-8859-1 maps each byte to the char with the same code from 0 to 255, so the
                // result has last + 1 chars.
                return String(bytes, charset("ISO-8859-1"))
            }
            pos++
            index++
            value += -data[pos]
        }
    }

    private fun initKeys() {
        stringKeys = byteArrayOf()
        keyOffset = 224
    }

    /**
     * Primitive int class, so getMethod matches parameters declared as int; being a property
     * initializer placed after the init block, it is assigned only after init finishes, so init
     * must not reach getMethod.
     */
    private val intType: Class<*> = Int::class.javaPrimitiveType!!
}
