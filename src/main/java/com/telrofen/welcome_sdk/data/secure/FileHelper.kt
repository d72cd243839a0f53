/*
 * Turns a text asset into an array of strings. loadStrings gets the asset's InputStream from a
 * method that reflection finds on a class that AssetStreamProvider resolves. readText then reads
 * every byte and decodes them with a charset whose name decodeString builds at run time.
 * decodeString shifts each source char, maps it with charKey through one reflected method, and
 * moves a shared DecoderState forward through a second reflected method; methodName builds both
 * method names from methodNameData. The init block must set methodNameData and charKey before any
 * decoding, because methodName and decodeString read them.
 */
package com.telrofen.welcome_sdk.data.secure

import android.content.Context
import android.content.res.AssetManager
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.AssetStreamProvider
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecoderState
import com.telrofen.welcome_sdk.commons.utils.FileUtils

import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Method
import java.nio.charset.Charset

object FileHelper {

    /**
     * Byte table that methodName reads; initTable assigns it.
     */
    private var methodNameData: ByteArray? = null
    private var methodNameDataLength = 0
    /**
     * Second argument that decodeString passes to the reflected per-character method; initKey sets
     * it.
     */
    private var charKey = 0
    /**
     * Counters are always reassigned as (other + constant) % 128, so they stay in 0..127 once
     * updated.
     */
    private var stateA: Int = 0
    private var stateB: Int = 1
    private var stateC = 0
    private var stateD: Int = 1

    /**
     * An object's init runs before any of its methods, so the table and key are in place before
     * readText or methodName can use them.
     */
    init {
        initTable()
        initKey()
        stateC = (stateD + 107) % 128
    }

    /**
     * Reads the whole stream into memory. Charset.forName throws if the decoded name is not a
     * supported charset.
     */
    private fun readText(inputStream: InputStream): String {
        // Read the bytes from inputStream
        val buffer = FileUtils.readBytes(inputStream)

        // Convert bytes to string using the decoded charset
        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        // decodeString hands back its result through this one-slot array; it writes out[0] only at
        // the very end.
        val decoded = arrayOfNulls<Any>(1)
        decodeString(
            true,
            Drawable.resolveOpacity(0, 0) + 2,
            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 5,
            145 - packedPositionForGroup.compareTo(0L),
            "",
            decoded
        )
        // The cast fails if out[0] is null or is not a String; intern returns the canonical
        // instance of the name.
        val charset = Charset.forName((decoded[0] as String).intern())
        val text = String(buffer, charset)
        stateC = (stateD + 7) % 128
        return text
    }

    // Decodes an obfuscated string: each char is shifted by offset and mapped through a
    // reflected method; the result is then optionally rotated and reversed.
    // The reflected (Object, Object) method advances state.index.
    private fun decodeString(
        reverse: Boolean,
        rotation: Int,
        length: Int,
        offset: Int,
        source: String,
        out: Array<Any?>
    ) {
        // The loop is bounded by length, not by source.length, so source needs at least length
        // chars or sourceChars[index] throws.
        val sourceChars = source.toCharArray()
        val state = DecoderState()
        var result = CharArray(length)
        state.index = 0
        while (state.index < length) {
            stateA = (stateB + 41) % 128
            val index = state.index
            state.current = sourceChars[index]
            // Example: offset 3 and source char code 97 give char code 100; toChar keeps only the
            // low 16 bits, so large sums wrap around.
            val shifted = (offset + state.current.code).toChar()
            result[index] = shifted
            val key = charKey
            val cache = CommonConfigBuilder.reflectionCache
            val mapped = try {
                // Each Method is looked up once and then kept in the shared reflectionCache under
                // a fixed integer key, so later calls skip resolveClass and getMethod.
                var method = cache[597457832]
                if (method == null) {
                    // The three-way compare on complexToFloat(0) gives -1, 0 or 1, so the char
                    // passed to resolveClass is one of three neighbouring values.
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val owner = CommonConfigBuilder.resolveClass(
                        View.resolveSizeAndState(0, 0, 0) + 45,
                        (9460 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)).toChar(),
                        (ViewConfiguration.getLongPressTimeout() shr 16) + 2397
                    ) as Class<*>
                    method = owner.getMethod(
                        methodName(0, 0, 0),
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    cache[597457832] = method
                }
                (method as Method).invoke(null, shifted.code, key) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            result[index] = mapped
            // Nothing in this loop body increments state.index, so the loop moves forward only
            // because of this call.
            try {
                var method = cache[182075930]
                if (method == null) {
                    val elapsedCpuTime = Process.getElapsedCpuTime()
                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val uptimeMillis = SystemClock.uptimeMillis()
                    val owner = CommonConfigBuilder.resolveClass(
                        49 - elapsedCpuTime.compareTo(0L),
                        (1 - globalActionKeyTimeout.compareTo(0L)).toChar(),
                        2533 - uptimeMillis.compareTo(0L)
                    ) as Class<*>
                    method = owner.getMethod(methodName(0, 0, 1), Any::class.java, Any::class.java)
                    cache[182075930] = method
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Rotates left by rotation places. Example: with length 5 and rotation 2, abcde becomes
        // cdeab, as copy[0..1] moves to the end and copy[2..4] to the front. rotation must not
        // exceed length.
        if (rotation > 0) {
            state.rotation = rotation
            val copy = CharArray(length)
            System.arraycopy(result, 0, copy, 0, length)
            System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
            System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
            stateA = (stateB + 47) % 128
        }
        // Copies result back to front into a new array. The index again moves only through the
        // reflected call, which shares cache key 182075930 with the first loop, so whichever
        // lookup runs first is reused.
        if (reverse) {
            val reversed = CharArray(length)
            state.index = 0
            stateA = (stateB + 15) % 128
            while (state.index < length) {
                reversed[state.index] = result[length - state.index - 1]
                try {
                    val cache = CommonConfigBuilder.reflectionCache
                    var method = cache[182075930]
                    if (method == null) {
                        val owner = CommonConfigBuilder.resolveClass(
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 48,
                            (-1 - MotionEvent.axisFromString("")).toChar(),
                            2532 - ((Process.getThreadPriority(0) + 20) shr 6)
                        ) as Class<*>
                        method = owner.getMethod(methodName(0, 0, 1), Any::class.java, Any::class.java)
                        cache[182075930] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            result = reversed
        }
        out[0] = String(result)
    }

    /**
     * Opens the named asset through a reflected method that takes (AssetManager, String), then
     * splits its decoded text into an array. An exception thrown inside the invoked method is
     * unwrapped as in decodeString.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun loadStrings(context: Context, filename: String): Array<String> {
        stateD = (stateC + 73) % 128
        val assets = context.assets
        val stream = try {
            val cache = AssetStreamProvider.methodCache
            var method = cache[1552635358]
            if (method == null) {
                val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                method = (AssetStreamProvider.loadClass(
                    KeyEvent.normalizeMetaState(0) + 79,
                    MotionEvent.axisFromString("") + 1,
                    (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1).toChar()
                ) as Class<*>).getMethod("", AssetManager::class.java, String::class.java)
                cache[1552635358] = method
            }
            (method as Method).invoke(null, assets, filename) as InputStream
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val strings = readText(stream).split(*charArrayOf()).toTypedArray()
        val next = stateC + 45
        stateD = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return strings
    }

    /**
     * Called from init, after initTable.
     */
    private fun initKey() {
        charKey = -778713835
    }

    // Builds a reflective method name from methodNameData.
    private fun methodName(seed: Short, count: Int, shift: Int): String {
        var value = shift * 3 + 98
        val data = methodNameData
        val last = count * 2
        var position = seed * 2 + 4
        val bytes = ByteArray(last + 1)
        var written = -1
        // When there is no table, the starting value becomes count*2 minus the first position.
        if (data == null) {
            val previous = position
            position++
            value = last + -previous
        }
        while (true) {
            written++
            bytes[written] = value.toByte()
            // Returns as soon as byte number last has been written.
            if (written == last) {
                return String(bytes, Charsets.ISO_8859_1)
            }
            val b = data!![position]
            position++
            value += -b
        }
    }

    private fun initTable() {
        methodNameData = byteArrayOf()
        methodNameDataLength = 16
    }
}
