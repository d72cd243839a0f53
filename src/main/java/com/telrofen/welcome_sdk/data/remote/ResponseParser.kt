/*
 * Turns the JSON bodies of OkHttp responses into ResponseInitFaceAuth objects, ResponseFaceLogin
 * objects or a flat string map. The JSON key names are not written as literals. Each one is built
 * at run time by decodeField or decodeText, which writes its text into a one-element array that
 * the caller then interns and uses as the key. Both decoders reach helper methods by reflection
 * through CommonConfigBuilder.lookupClass and cache each Method in CommonConfigBuilder.methodCache
 * under an int id. They also share mutable counters and tables with the parse methods. Those
 * tables are filled once by the init block, which runs initKeys and then initTables before any
 * parse call can run.
 */
package com.telrofen.welcome_sdk.data.remote

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.DecodeLoop
import com.telrofen.welcome_sdk.data.TemplateModel
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLogin
import com.telrofen.welcome_sdk.data.remote.beans.ResponseInitFaceAuth

import java.io.IOException
import java.lang.reflect.Method

import kotlin.jvm.JvmStatic

import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

/**
 * All state lives in plain mutable fields of this singleton, so every parse call reads and updates
 * the same counters and tables.
 */
object ResponseParser {

    /**
     * Table entries and the offsetB and seedB fields are widened to Long, XORed with this
     * constant, then narrowed to Int and then to Byte or Short, so only the low bits of the result
     * count.
     */
    private const val XOR_KEY = 0x8c09094e0b97869L

    /**
     * Set once by initKeys. buildString adds its entries into a running sum, and decodeField uses
     * its size to build one method name.
     */
    private var keyBytes: ByteArray? = null
    private var keyOffset = 0

    /**
     * When this table is non-null, decodeField reads characters from it; otherwise it reads from
     * shortTable.
     */
    private var encoded: ByteArray? = null
    private var shortTable: ShortArray? = null

    /**
     * offsetB and seedB are XORed with XOR_KEY before use, while seedA is passed unchanged to the
     * reflective first-character call in decodeField.
     */
    private var offsetB = 0
    private var seedB = 0
    private var seedA = 0

    /**
     * These counters are rewritten modulo 128 throughout. Some branches and one exception depend
     * on whether a sum of them is even or odd, so the order of calls changes which path runs.
     */
    private var sequenceA = 0
    private var sequenceB = 0
    private var stateA = 0
    private var stateB = 0

    /**
     * decodeText combines this value with one of two constants to get the XOR applied to each
     * character value.
     */
    private var mask = 0L

    /**
     * initKeys must run before anything that calls buildString, and initTables must run before any
     * decode.
     */
    init {
        initKeys()
        sequenceA = 0
        sequenceB = 1
        stateA = 0
        stateB = 1
        initTables()
        // Worked trace: stateA is 0, so value is 107 and stateB becomes 107. Because 107 is odd,
        // the exception below is not thrown.
        val value = stateA + 107
        stateB = value % 128
        if (value % 2 == 0) throw NullPointerException()
    }

    /**
     * Fields are read with optString and optBoolean, so a missing field gives "" or false instead
     * of an error. Only an unreadable body or malformed JSON throws.
     */
    @JvmStatic
    @Throws(IOException::class, JSONException::class)
    fun parseInitFaceAuth(response: ResponseBody): ResponseInitFaceAuth {
        // OkHttp's string() reads the whole body and closes it, so a given ResponseBody can go to
        // only one parse method.
        val string = response.string()
        val json = JSONObject(string)
        val tKey = arrayOfNulls<Any>(1)
        // decodeText leaves the key in tKey[0]. intern() returns the canonical String instance of
        // that key.
        decodeText("", 29662 - Process.getGidForName(""), tKey)
        val t: String = json.optString((tKey[0] as String).intern())
        val gKey = arrayOfNulls<Any>(1)
        decodeText("", TextUtils.indexOf("", "") + 50321, gKey)
        // If the field is missing, optBoolean returns the default false given here.
        val g = json.optBoolean((gKey[0] as String).intern(), false)
        // signOf reduces this value to -1, 0 or 1, so it can shift decodeField's first argument by
        // at most one.
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val tpKey = arrayOfNulls<Any>(1)
        decodeField(
            2123415479 - signOf(degrees),
            ExpandableListView.getPackedPositionType(0L).toByte(),
            ((ViewConfiguration.getFadingEdgeLength() shr 16) + 115).toShort(),
            KeyEvent.keyCodeFromString("") - 22,
            (ViewConfiguration.getWindowTouchSlop() shr 8) + 1208967446,
            tpKey
        )
        val tp: String = json.optString((tpKey[0] as String).intern())
        val iKey = arrayOfNulls<Any>(1)
        decodeText("", 13007 - (ViewConfiguration.getFadingEdgeLength() shr 16), iKey)
        val i = (iKey[0] as String).intern()
        val vKey = arrayOfNulls<Any>(1)
        decodeField(
            signOf(ViewConfiguration.getScrollFriction()) + 2123415484,
            (signOf(AudioTrack.getMaxVolume()) - 1).toByte(),
            ((ViewConfiguration.getScrollDefaultDelay() shr 16) - 105).toShort(),
            -23 - TextUtils.indexOf("", '0'),
            1208967450 - ExpandableListView.getPackedPositionGroup(0L),
            vKey
        )
        // The first TemplateModel argument is the decoded string itself, not a value looked up in
        // the JSON. Only the second argument comes from the response.
        val v = TemplateModel(i, json.optString((vKey[0] as String).intern()))
        val uKey = arrayOfNulls<Any>(1)
        decodeField(
            ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 2123415486,
            (ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 1).toByte(),
            (TextUtils.indexOf("", '0') - 46).toShort(),
            Process.getGidForName("") - 21,
            (Process.myTid() shr 22) + 1208967458,
            uKey
        )
        val u: String = json.optString((uKey[0] as String).intern())
        // The constructor is positional, so t, g, tp, v and u must stay in this order.
        val h = ResponseInitFaceAuth(t, g, tp, v, u)
        stateB = (stateA + 43) % 128
        return h
    }

    /** Decodes an obfuscated string and stores it in out[0]. */
    private fun decodeField(
        key: Int,
        xorMask: Byte,
        charShift: Short,
        lengthKey: Int,
        startKey: Int,
        out: Array<Any?>
    ) {
        // The cursor carries position, currentChar, previousChar and count between this method and
        // the reflective helper it calls.
        val cursor = DecodeCursor()
        val plainBuilder = StringBuilder()
        val seed = seedB
        // The length comes from a reflective two-int method called with lengthKey and seedB. It is
        // cached under id -1293342587, so the lookup runs only once.
        var length = unwrapInvocation {
            cachedMethod(-1293342587) {
                (CommonConfigBuilder.lookupClass(
                    View.resolveSize(0, 0) + 39,
                    (KeyEvent.getModifierMetaStateMask().toByte() + 17521).toChar(),
                    TextUtils.indexOf("", '0', 0) + 1994
                ) as Class<*>).getMethod(buildString(0, 0, 0), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
            }.invoke(null, lengthKey, seed) as Int
        }

        // A length of -1 means the real length must be read from a table. The flag also moves the
        // start position by one further down.
        val typeIsNegativeOne = length == -1
        if (typeIsNegativeOne) {
            // Each byte passes through a reflective Int-to-Byte method into a fresh copy, so the
            // stored encoded array is not changed.
            var table = encoded
            if (table != null) {
                sequenceB = (sequenceA + 65) % 128
                val size = table.size
                val copy = ByteArray(size)
                for (index in 0 until size) {
                    val value = table[index]
                    copy[index] = unwrapInvocation {
                        cachedMethod(-987807742) {
                            (CommonConfigBuilder.lookupClass(
                                79 - KeyEvent.getDeadChar(0, 0),
                                (11005 - View.MeasureSpec.getSize(0)).toChar(),
                                1579 - TextUtils.indexOf("", "")
                            ) as Class<*>).getMethod(buildString(55, 0, 0), Int::class.javaPrimitiveType)
                        }.invoke(null, value.toInt()) as Byte
                    }
                }
                table = copy
            }
            if (table != null) {
                sequenceA = (sequenceB + 55) % 128
                val source = encoded
                val offset = offsetB
                // The table index comes from the same cached two-int method, this time called with
                // startKey and offsetB.
                val position = unwrapInvocation {
                    cachedMethod(-1293342587) {
                        (CommonConfigBuilder.lookupClass(
                            40 - SystemClock.elapsedRealtime().compareTo(0L),
                            (SystemClock.elapsedRealtime().compareTo(0L) + 17519).toChar(),
                            1994 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)
                        ) as Class<*>).getMethod(buildString(0, 0, 0), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    }.invoke(null, startKey, offset) as Int
                }
                // The length is the low byte of the table entry plus the XORed seedB, narrowed
                // again to Byte, so it falls in -128..127.
                length = ((source!![position].toLong() xor XOR_KEY).toInt().toByte() +
                        (seedB.toLong() xor XOR_KEY).toInt()).toByte().toInt()
            } else {
                // This is the Short form of the same sum, so the length falls in -32768..32767.
                length = ((shortTable!![startKey + (offsetB.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY).toInt().toShort() +
                        (seedB.toLong() xor XOR_KEY).toInt()).toShort().toInt()
            }
        }

        // If the length is zero or negative, no characters are produced and out[0] receives an
        // empty builder's text.
        if (length > 0) {
            val branch = sequenceB + 103
            sequenceA = branch % 128
            // The parity of sequenceB + 103 picks the start formula. For example, sequenceB 1
            // gives 104, which is even, so the second formula runs.
            val start = if (branch % 2 != 0) {
                (startKey / length / 5) shr (offsetB.toLong() xor XOR_KEY).toInt()
            } else {
                startKey + length - 2 + (offsetB.toLong() xor XOR_KEY).toInt()
            }
            cursor.position = start + (if (typeIsNegativeOne) 1 else 0)
            val seedValue = seedA
            // The first character comes from a cached four-argument method that gets the cursor,
            // key, seedA and the builder. Its result is treated as the builder, and the cursor's
            // currentChar is appended to it.
            val result = unwrapInvocation {
                cachedMethod(1823500468) {
                    val type = CommonConfigBuilder.lookupClass(
                        32 - KeyEvent.normalizeMetaState(0),
                        (Process.myPid() shr 22).toChar(),
                        2156 - KeyEvent.getModifierMetaStateMask().toByte()
                    ) as Class<*>
                    // This method name depends on the length of keyBytes, so changing that table
                    // changes which method is looked up.
                    val first = keyBytes!!.size.toByte()
                    val second = (first - 4).toByte()
                    type.getMethod(
                        buildString(first.toShort(), second.toShort(), second.toShort()),
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Any::class.java
                    )
                }.invoke(null, cursor, key, seedValue, plainBuilder)
            }
            (result as StringBuilder).append(cursor.currentChar)
            // previousChar starts the running sum that the loop below builds on.
            cursor.previousChar = cursor.currentChar

            var table = encoded
            if (table != null) {
                val size = table.size
                val copy = ByteArray(size)
                for (index in 0 until size) {
                    sequenceA = (sequenceB + 93) % 128
                    copy[index] = (table[index].toLong() xor XOR_KEY).toInt().toByte()
                }
                table = copy
            }
            val fromBytes = table != null
            cursor.count = 1
            // This loop adds length - 1 more characters. Each one is the previous character plus
            // ((table value + charShift), narrowed, XOR xorMask). For example, with previous code
            // 65, a narrowed sum of 3 and xorMask 0, the next code is 68.
            while (cursor.count < length) {
                if (fromBytes) {
                    sequenceA = (sequenceB + 119) % 128
                    // The postfix decrement reads the current entry and then steps backward, so
                    // the table is read from high index to low.
                    val value = (encoded!![cursor.position--].toLong() xor XOR_KEY).toInt().toByte()
                    cursor.currentChar = (cursor.previousChar.code +
                            ((value + charShift).toByte().toInt() xor xorMask.toInt())).toChar()
                } else {
                    val value = (shortTable!![cursor.position--].toLong() xor XOR_KEY).toInt().toShort()
                    cursor.currentChar = (cursor.previousChar.code +
                            ((value + charShift).toShort().toInt() xor xorMask.toInt())).toChar()
                }
                plainBuilder.append(cursor.currentChar)
                cursor.previousChar = cursor.currentChar
                cursor.count++
                sequenceB = (sequenceA + 3) % 128
            }
        }

        // The result goes into out[0] because the caller passes a one-element array.
        out[0] = plainBuilder.toString()
    }

    /** Decodes an obfuscated string and stores it in out[0]. */
    private fun decodeText(text: String, key: Int, out: Array<Any?>) {
        // Each character of text is turned into a Long by a cached reflective call that gets the
        // char code and the DecodeLoop.
        sequenceB = (sequenceA + 49) % 128
        val chars = text.toCharArray()
        val loop = DecodeLoop()
        loop.key = key
        val length = chars.size
        val values = LongArray(length)
        loop.index = 0
        // loop.index is never advanced in this method. Each loop ends only if the method cached
        // under -693219838 changes it.
        while (loop.index < chars.size) {
            val index = loop.index
            val branch = sequenceA + 109
            sequenceB = branch % 128
            val c = chars[index]
            // Parity picks the XOR key: an even sum uses mask times a constant, an odd sum uses
            // mask XOR a constant.
            if (branch % 2 == 0) {
                val value = unwrapInvocation {
                    cachedMethod(-889751658) {
                        (CommonConfigBuilder.lookupClass(
                            70 - TextUtils.lastIndexOf("", '0', 0),
                            signOf(TypedValue.complexToFloat(0)).toChar(),
                            View.combineMeasuredStates(0, 0)
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                    }.invoke(null, c.code, loop, loop) as Long
                }
                // Long multiplication wraps on overflow, so this product is well defined for any
                // mask.
                values[index] = value xor (mask * 8729366141699643986L)
                unwrapInvocation {
                    cachedMethod(-693219838) {
                        (CommonConfigBuilder.lookupClass(
                            TextUtils.lastIndexOf("", '0') + 88,
                            signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)).toChar(),
                            955 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                        ) as Class<*>).getMethod(buildString(38, 0, 0), Any::class.java, Any::class.java)
                    }.invoke(null, loop, loop)
                }
            } else {
                val value = unwrapInvocation {
                    cachedMethod(-889751658) {
                        (CommonConfigBuilder.lookupClass(
                            TextUtils.getCapsMode("", 0, 0) + 71,
                            Color.green(0).toChar(),
                            KeyEvent.normalizeMetaState(0)
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                    }.invoke(null, c.code, loop, loop) as Long
                }
                values[index] = value xor (mask xor 0x7924f04176545a52L)
                unwrapInvocation {
                    cachedMethod(-693219838) {
                        (CommonConfigBuilder.lookupClass(
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 87,
                            signOf(TypedValue.complexToFloat(0)).toChar(),
                            View.resolveSizeAndState(0, 0, 0) + 955
                        ) as Class<*>).getMethod(buildString(38, 0, 0), Any::class.java, Any::class.java)
                    }.invoke(null, loop, loop)
                }
            }
        }

        // The second pass keeps only the low 16 bits of each Long, since it converts to Int and
        // then to Char.
        val result = CharArray(length)
        loop.index = 0
        sequenceB = (sequenceA + 89) % 128
        while (loop.index < chars.size) {
            val index = loop.index
            result[index] = values[index].toInt().toChar()
            unwrapInvocation {
                cachedMethod(-693219838) {
                    (CommonConfigBuilder.lookupClass(
                        87 - (ViewConfiguration.getTapTimeout() shr 16),
                        KeyEvent.keyCodeFromString("").toChar(),
                        955 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                    ) as Class<*>).getMethod(buildString(38, 0, 0), Any::class.java, Any::class.java)
                }.invoke(null, loop, loop)
            }
        }
        out[0] = String(result)
    }

    /**
     * Reads one nested object under a decoded key and copies its entries into a HashMap.
     * getJSONObject throws JSONException if that key is missing or is not an object. An empty
     * object gives an empty map.
     */
    @JvmStatic
    fun parseMap(response: ResponseBody): Map<String, Any> {
        val json = JSONObject(response.string())
        val rKey = arrayOfNulls<Any>(1)
        decodeField(
            2123415468 - (ViewConfiguration.getScrollBarSize() shr 8),
            (ViewConfiguration.getEdgeSlop() shr 16).toByte(),
            ((ViewConfiguration.getKeyRepeatDelay() shr 16) - 12).toShort(),
            ImageFormat.getBitsPerPixel(0) - 21,
            1208967462 + (ViewConfiguration.getMaximumFlingVelocity() shr 16),
            rKey
        )
        val r = json.getJSONObject((rKey[0] as String).intern())
        val h = HashMap<String, Any>()
        val keys: Iterator<String> = r.keys()
        while (keys.hasNext()) {
            // This counter check runs once per key, and an odd n throws NullPointerException
            // before the map is returned. For example, stateB 107 gives n 144, which is even, so
            // no exception is thrown.
            val n = stateB + 37
            stateA = n % 128
            val key: String = keys.next()
            // getString turns non-string values into their string form, so every value in the map
            // is a String.
            val o: String = r.getString(key)
            h[key] = o
            if (n % 2 != 0) throw NullPointerException()
        }
        stateA = (stateB + 87) % 128
        return h
    }

    /**
     * Most fields are read with optString or optBoolean and default to "" or false. The last
     * constructor argument, aa, stays null unless its key is present.
     */
    @JvmStatic
    @Throws(IOException::class, JSONException::class)
    fun parseFaceLogin(response: ResponseBody): ResponseFaceLogin {
        val string = response.string()
        val json = JSONObject(string)
        val hasKey = arrayOfNulls<Any>(1)
        decodeField(
            (ViewConfiguration.getJumpTapTimeout() shr 16) + 2123415473,
            (ViewConfiguration.getPressedStateDuration() shr 16).toByte(),
            (11 - TextUtils.indexOf("", "", 0, 0)).toShort(),
            (ViewConfiguration.getScrollBarSize() shr 8) - 22,
            TextUtils.getOffsetBefore("", 0) + 1208967376,
            hasKey
        )
        // The presence test and the read each decode their own key, from separate decodeField
        // calls.
        val aa: Boolean? = if (json.has((hasKey[0] as String).intern())) {
            stateA = (stateB + 57) % 128
            val aaKey = arrayOfNulls<Any>(1)
            decodeField(
                ExpandableListView.getPackedPositionGroup(0L) + 2123415473,
                (KeyEvent.getMaxKeyCode() shr 16).toByte(),
                (11 - Drawable.resolveOpacity(0, 0)).toShort(),
                -22 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                1208967376 - TextUtils.indexOf("", ""),
                aaKey
            )
            // Once the key is present, getBoolean throws JSONException if the value cannot be read
            // as a boolean.
            val boolean = json.getBoolean((aaKey[0] as String).intern())
            stateA = (stateB + 107) % 128
            boolean
        } else null

        val zKey = arrayOfNulls<Any>(1)
        decodeField(
            2123415468 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
            Color.green(0).toByte(),
            (-79 - KeyEvent.keyCodeFromString("")).toShort(),
            -22 - View.combineMeasuredStates(0, 0),
            1208967387 - TextUtils.getCapsMode("", 0, 0),
            zKey
        )
        val z = json.optString((zKey[0] as String).intern())
        val uKey = arrayOfNulls<Any>(1)
        decodeText("", 29663 - signOf(PointF.length(0f, 0f)), uKey)
        val u: String = json.optString((uKey[0] as String).intern())
        val vKey = arrayOfNulls<Any>(1)
        decodeField(
            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 2123415474,
            TextUtils.indexOf("", "", 0, 0).toByte(),
            (79 - ExpandableListView.getPackedPositionChild(0L)).toShort(),
            SystemClock.currentThreadTimeMillis().compareTo(-1L) - 23,
            1208967396 - ImageFormat.getBitsPerPixel(0),
            vKey
        )
        val v: String = json.optString((vKey[0] as String).intern())
        val objKey = arrayOfNulls<Any>(1)
        decodeField(
            2123415474 - (ViewConfiguration.getFadingEdgeLength() shr 16),
            (ViewConfiguration.getKeyRepeatDelay() shr 16).toByte(),
            ((Process.myPid() shr 22) - 70).toShort(),
            -22 - KeyEvent.keyCodeFromString(""),
            1208967408 - signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)),
            objKey
        )
        val obj: String = json.optString((objKey[0] as String).intern())
        val oKey = arrayOfNulls<Any>(1)
        decodeText("", SystemClock.elapsedRealtime().compareTo(0L) + 39156, oKey)
        val o: String = json.optString((oKey[0] as String).intern())
        val eKey = arrayOfNulls<Any>(1)
        decodeText("", (ViewConfiguration.getDoubleTapTimeout() shr 16) + 62827, eKey)
        val e = json.optBoolean((eKey[0] as String).intern())
        val xKey = arrayOfNulls<Any>(1)
        decodeField(
            ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 2123415485,
            (1 - SystemClock.uptimeMillis().compareTo(0L)).toByte(),
            ((KeyEvent.getMaxKeyCode() shr 16) - 47).toShort(),
            -22 - (ViewConfiguration.getEdgeSlop() shr 16),
            1208967422 - signOf(PointF.length(0f, 0f)),
            xKey
        )
        val x = json.optBoolean((xKey[0] as String).intern())
        val dKey = arrayOfNulls<Any>(1)
        decodeField(
            SystemClock.uptimeMillis().compareTo(0L) + 2123415483,
            signOf(PointF.length(0f, 0f)).toByte(),
            (TextUtils.indexOf("", "") - 25).toShort(),
            ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) - 22,
            ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 1208967433,
            dKey
        )
        val d = json.optBoolean((dKey[0] as String).intern())
        // The constructor is positional, so z, u, v, obj, o, e, x, d and aa must stay in this
        // order.
        return ResponseFaceLogin(z, u, v, obj, o, e, x, d, aa)
    }

    /**
     * Setting encoded to a non-null array makes decodeField take its byte-table branches instead
     * of the shortTable ones.
     */
    private fun initTables() {
        offsetB = 1464461145
        seedB = -524715908
        seedA = 1641429214
        encoded = byteArrayOf()
        mask = -7563697295427915062L
    }

    /**
     * Builds a string of 1 - 2*size characters. The first value is first + 67, and each later
     * value adds the keyBytes entry at a position that starts at 3 - 2*offset and then steps
     * forward.
     */
    private fun buildString(
        first: Short,
        offset: Short,
        size: Short
    ): String {
        var position = 3 - offset * 2
        var sum = first + 67
        val key = keyBytes
        val doubled = size * 2
        // With size 0 the array has one slot and last is 0, so the loop stores one value and
        // returns straight away.
        val s = ByteArray(1 - doubled)
        val last = 0 - doubled
        var idx = 0
        // When keyBytes is null, the starting sum becomes position + last instead of first + 67.
        if (key == null) {
            sum = position + last
        }
        while (true) {
            s[idx] = sum.toByte()
            position++
            if (idx == last) {
                // Same as String(bytes, 0): each byte becomes one char with a zero high byte
                return String(CharArray(s.size) { (s[it].toInt() and 0xFF).toChar() })
            }
            val next = key!![position]
            idx++
            sum += next
        }
    }

    /**
     * Runs first in the init block, because buildString reads keyBytes.
     */
    private fun initKeys() {
        keyBytes = byteArrayOf()
        keyOffset = 237
    }

    /** Returns the cached reflective method for [id], resolving and caching it on first use. */
    private inline fun cachedMethod(id: Int, resolve: () -> Method): Method {
        val cache = CommonConfigBuilder.methodCache
        var method = cache.get(id)
        if (method == null) {
            method = resolve()
            cache.put(id, method)
        }
        return method as Method
    }

    /** Runs [block], rethrowing the cause of any failure when there is one. */
    private inline fun <T> unwrapInvocation(block: () -> T): T =
        try {
            block()
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

    /**
     * NaN fails both comparisons and so maps to -1, the same as a negative value.
     */
    private fun signOf(value: Float): Int = if (value > 0f) 1 else if (value == 0f) 0 else -1

    private fun signOf(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1
}
