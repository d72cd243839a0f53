/*
 * Connects the Huawei Mobile Services fused location client to the SDK's LocationFetcher
 * interface. A one-shot last-location request is passed into a Task. Continuous updates wrap each
 * SDK LocationCallback in an HMS callback that forwards locations one at a time. The wrappers are
 * kept in a map keyed by the SDK callback, so removal can hand the exact registered HMS object
 * back to the client. Log text is built at run time by decoding routines that resolve helper
 * methods through reflection and keep them in a shared cache, while companion counters are updated
 * as shared mutable state along these paths.
 */
package com.telrofen.welcome_sdk.ui.geolocation.impl

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.location.Location
import android.media.AudioTrack
import android.os.Looper
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.huawei.hms.location.FusedLocationProviderClient
import com.huawei.hms.location.LocationAvailability
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.LocationResult
import com.huawei.hms.location.LocationServices
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeConfig
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.ui.geolocation.LocationFetcher
import com.telrofen.welcome_sdk.ui.geolocation.helpers.LocationCallback
import com.telrofen.welcome_sdk.ui.geolocation.helpers.Task
import timber.log.Timber
import java.lang.reflect.Method

/**
 * Each instance owns one HMS client created from the given context at construction. Callbacks
 * registered through an instance stay in its locationCallbacks map until removeLocationUpdates
 * drops them.
 */
class HuaweiLocationFetcherImpl(context: Context) : LocationFetcher {
    /**
     * Static state shared by every instance: the keys and tables that decryptString reads, plus
     * small counters kept in the range 0 to 127 by their modulo-128 updates.
     */
    companion object {
        @JvmStatic
        private var decodeKeyBytes: ByteArray? = null
        @JvmStatic
        private var decodeKeySeed: Int = 0
        @JvmStatic
        private var keyAlpha: Int = 0
        @JvmStatic
        private var keyBeta: Int = 0
        @JvmStatic
        private var keyGamma: Int = 0
        @JvmStatic
        private var maskBytes: ByteArray? = null
        @JvmStatic
        private var spoofShorts: ShortArray? = null
        @JvmStatic
        private var counterA: Int = 0
        @JvmStatic
        private var counterB: Int = 0
        @JvmStatic
        private var stateCommon: Int = 0
        @JvmStatic
        private var stateValue: Int = 0

        /**
         * Runs once, when the companion is first initialized. initDecodeTables must run before any
         * decodeLookupName call, and initKeys must run before decryptString, because both read
         * these fields without setting them.
         */
        init {
            initDecodeTables()
            counterA = 0
            counterB = 1
            stateCommon = 0
            stateValue = 1
            initKeys()
            stateCommon = (stateValue + 55) % 128
        }

        @JvmStatic
        private fun initKeys() {
            // decryptString combines these three keys with table indices and with the length
            // value, so changing any of them changes what it produces.
            keyGamma = -900620456
            keyAlpha = -524716004
            keyBeta = 1254301317
            maskBytes = ByteArray(0)
        }

        /**
         * Decodes an obfuscated string from the key tables; the result is stored in result[0].
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        private fun decryptString(
            key: Int,
            xorMask: Byte,
            offset: Short,
            lengthSeed: Int,
            position: Int,
            result: Array<Any?>
        ) {
            // state carries the read cursor and the previous and current characters across the
            // reflected helper call and the loop below. builder collects the output.
            val state = DecodeState()
            val builder = StringBuilder()
            val alpha = keyAlpha

            // The length starts as the result of a reflected static method given lengthSeed and
            // keyAlpha. The Method is looked up once under a fixed cache key and reused on later
            // calls.
            var count: Int = try {
                val cache = CommonConfigBuilder.reflectionCache as MutableMap<Any, Any>
                var method = cache[-1293342587]
                if (method == null) {
                    val type = CommonConfigBuilder.loadClassByName(
                        Process.getGidForName("") + 40,
                        (KeyEvent.getModifierMetaStateMask().toByte() + 17521).toChar(),
                        ExpandableListView.getPackedPositionChild(0L) + 1994
                    ) as Class<*>
                    method = type.getMethod(
                        decodeLookupName(0, 0, 0),
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    cache[-1293342587] = method
                }
                (method as Method).invoke(null, lengthSeed, alpha) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions thrown by the target in
                // InvocationTargetException. Rethrowing the cause passes the original exception on
                // to the caller.
                throw e.cause ?: e
            }

            // A returned value of -1 signals that the real length must come from a table instead
            // of from the reflected call.
            val usesTable = if (count == -1) 1 else 0
            if (usesTable != 0) {
                // Each byte of maskBytes goes through a reflected one-argument method to build a
                // transformed copy. The static maskBytes array itself is not replaced.
                var table = maskBytes
                if (table != null) {
                    val size = table.size
                    val decoded = ByteArray(size)
                    for (k in 0 until size) {
                        val value = table[k]
                        decoded[k] = try {
                            val cache = CommonConfigBuilder.reflectionCache as MutableMap<Any, Any>
                            var method = cache[-987807742]
                            if (method == null) {
                                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val type = CommonConfigBuilder.loadClassByName(
                                    79 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                                    ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 11005).toChar(),
                                    1579 - (ViewConfiguration.getPressedStateDuration() shr 16)
                                ) as Class<*>
                                method = type.getMethod(decodeLookupName(55, 0, 0), Int::class.javaPrimitiveType)
                                cache[-987807742] = method
                            }
                            (method as Method).invoke(null, value.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    table = decoded
                }
                // When a table exists, the length is read from maskBytes at an index that a
                // reflected method computes from position and keyGamma, then adjusted with
                // keyAlpha. Narrowing through toByte keeps the result between -128 and 127.
                if (table != null) {
                    val staticTable = maskBytes
                    val gamma = keyGamma
                    val tableIndex: Int = try {
                        val cache = CommonConfigBuilder.reflectionCache as MutableMap<Any, Any>
                        var method = cache[-1293342587]
                        if (method == null) {
                            val type = CommonConfigBuilder.loadClassByName(
                                (ViewConfiguration.getEdgeSlop() shr 16) + 39,
                                (View.MeasureSpec.makeMeasureSpec(0, 0) + 17520).toChar(),
                                1993 - ((Process.getThreadPriority(0) + 20) shr 6)
                            ) as Class<*>
                            method = type.getMethod(
                                decodeLookupName(0, 0, 0),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            cache[-1293342587] = method
                        }
                        (method as Method).invoke(null, position, gamma) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    count = ((staticTable!![tableIndex].toLong() xor 0x8c09094e0b97869L).toInt().toByte() +
                            (keyAlpha.toLong() xor 0x8c09094e0b97869L).toInt()).toByte().toInt()
                } else {
                    // Without a table, the length comes from spoofShorts at position shifted by a
                    // value derived from keyGamma. The result is narrowed through toShort.
                    count = ((spoofShorts!![position + (keyGamma.toLong() xor 0x8c09094e0b97869L).toInt()]
                        .toLong() xor 0x8c09094e0b97869L).toInt().toShort() +
                            (keyAlpha.toLong() xor 0x8c09094e0b97869L).toInt()).toShort().toInt()
                }
            }

            // A length of zero or less skips all decoding, so result[0] receives an empty string.
            if (count > 0) {
                // The loop reads with state.cursor--, so characters are taken from this start
                // position toward lower indices. The extra 1 is added only on the table path.
                val start = position + count - 2 + (keyGamma.toLong() xor 0x8c09094e0b97869L).toInt()
                val extra = if (usesTable != 0) {
                    counterB = (counterA + 107) % 128
                    1
                } else {
                    0
                }
                state.cursor = start + extra
                val beta = keyBeta
                // The first character comes from a reflected four-argument method given state,
                // key, keyBeta and builder. That method sets state.current, and the returned
                // builder then has that character appended.
                val output = try {
                    val cache = CommonConfigBuilder.reflectionCache as MutableMap<Any, Any>
                    var method = cache[1823500468]
                    if (method == null) {
                        val type = CommonConfigBuilder.loadClassByName(
                            Color.blue(0) + 32,
                            (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 2157
                        ) as Class<*>
                        // The name of this method is itself decoded from decodeKeyBytes, using
                        // arguments derived from that table's size.
                        val lengthByte = decodeKeyBytes!!.size.toByte()
                        val offsetByte = (lengthByte - 4).toByte()
                        method = type.getMethod(
                            decodeLookupName(lengthByte.toShort(), offsetByte.toShort(), offsetByte.toInt()),
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        cache[1823500468] = method
                    }
                    (method as Method).invoke(null, state, key, beta, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (output as StringBuilder).append(state.current)
                // Each later character is decoded relative to the one before it, so previous must
                // hold the first character before the loop starts.
                state.previous = state.current

                // Whether maskBytes exists decides which source the loop reads: maskBytes bytes
                // when present, spoofShorts shorts otherwise.
                var table = maskBytes
                if (table != null) {
                    counterB = (counterA + 85) % 128
                    val size = table.size
                    val decoded = ByteArray(size)
                    var k = 0
                    while (k < size) {
                        decoded[k] = (table[k].toLong() xor 0x8c09094e0b97869L).toInt().toByte()
                        k++
                        counterB = (counterA + 85) % 128
                    }
                    table = decoded
                }

                var next = 1
                val fromMask = if (table != null) {
                    counterA = (counterB + 105) % 128
                    1
                } else {
                    0
                }
                // The index runs from 1 to count - 1. Together with the first character this gives
                // count characters; for example, count 3 produces the first character plus indices
                // 1 and 2.
                while (true) {
                    state.index = next
                    if (state.index >= count) {
                        break
                    }
                    val step = counterA + 19
                    counterB = step % 128
                    if (step % 2 == 0) {
                        val unused = 70 / 0
                    }
                    if (fromMask == 0) {
                        // Each step computes current = previous + ((encoded value + offset)
                        // narrowed, xor xorMask). The output is therefore a running sum; for
                        // example, previous 65 with a term of 2 gives 67.
                        val value = (spoofShorts!![state.cursor--].toLong() xor 0x8c09094e0b97869L).toInt().toShort()
                        state.current = (state.previous.code +
                                ((value + offset).toShort().toInt() xor xorMask.toInt())).toChar()
                    } else {
                        val value = (maskBytes!![state.cursor--].toLong() xor 0x8c09094e0b97869L).toInt().toByte()
                        state.current = (state.previous.code +
                                ((value + offset).toByte().toInt() xor xorMask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    next = state.index + 1
                }
            }
            // result works as an out-parameter. Callers cast result[0] to String and intern it
            // before logging.
            result[0] = builder.toString()
        }

        @JvmStatic
        private fun deliverLocation(task: Task<Location>, location: Location?) {
            stateValue = (stateCommon + 103) % 128
            task.onSuccess(location)
            val next = stateCommon + 75
            stateValue = next % 128
            if (next % 2 == 0) {
                val unused = 18 / 0
            }
        }

        @JvmStatic
        private fun initDecodeTables() {
            decodeKeyBytes = ByteArray(0)
            decodeKeySeed = 122
        }

        /**
         * Builds a reflective member name from the decode key table.
         */
        @JvmStatic
        private fun decodeLookupName(first: Short, second: Short, count: Int): String {
            // Writes count * 2 + 1 bytes. The first byte is first + 67, and each following byte
            // subtracts the next table entry, starting at index second * 3 + 4. With count 0 only
            // the starting byte is written and the table is never read.
            var source = second * 3 + 4
            val last = count * 2
            var current = first + 67
            val table = decodeKeyBytes
            val out = ByteArray(last + 1)
            var index: Int
            if (table == null) {
                current = source + -current
                source++
                index = 0
            } else {
                index = 0
            }
            while (true) {
                out[index] = current.toByte()
                val nextIndex = index + 1
                if (index == last) {
                    // ISO-8859-1 maps each byte to exactly one character, so the name has as many
                    // characters as bytes written.
                    return String(out, Charsets.ISO_8859_1)
                }
                current += -table!![source]
                source++
                index = nextIndex
            }
        }
    }

    /**
     * Every request and removal goes through this one client. A removal therefore has to pass the
     * same HMS callback object that was registered.
     */
    private val fusedLocationProviderClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)

    /**
     * Maps each caller-supplied callback to the HMS wrapper registered for it. A second request
     * with the same callback overwrites the stored wrapper.
     */
    private val locationCallbacks: MutableMap<LocationCallback, com.huawei.hms.location.LocationCallback> =
        HashMap()

    @SuppressLint("MissingPermission")
    override fun getLastLocation(): Task<Location> {
        // Returns at once. The task completes later from the listeners, with the location on
        // success and with null on failure, so callers get null in both the failure and the
        // no-location case.
        val locationTask = Task<Location>()
        fusedLocationProviderClient.lastLocation
            .addOnSuccessListener { location -> deliverLocation(locationTask, location) }
            .addOnFailureListener { locationTask.onSuccess(null) }
        stateValue = (stateCommon + 9) % 128
        return locationTask
    }

    override fun removeLocationUpdates(locationCallback: LocationCallback) {
        // A callback that was never registered is ignored: nothing is unregistered and the map is
        // left unchanged.
        val callback = locationCallbacks[locationCallback]
        if (callback != null) {
            // The decryptString arguments are built from framework calls on fixed inputs, and the
            // decoded text is logged verbosely.
            val key = 1434818907 - TextUtils.indexOf("", '0', 0)
            val mask = Color.argb(0, 0, 0, 0).toByte()
            val minVolume = AudioTrack.getMinVolume()
            val offset = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toShort()
            val lengthSeed = -74 - Gravity.getAbsoluteGravity(0, 0)
            val position = (ViewConfiguration.getPressedStateDuration() shr 16) - 719906609
            val result = arrayOfNulls<Any>(1)
            decryptString(key, mask, offset, lengthSeed, position, result)
            Timber.v((result[0] as String).intern())
            // The wrapper is unregistered first, and only then is the map entry dropped.
            fusedLocationProviderClient.removeLocationUpdates(callback)
            locationCallbacks.remove(locationCallback)
            stateValue = (stateCommon + 41) % 128
        }
        val next = stateValue + 27
        stateCommon = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }

    @SuppressLint("MissingPermission")
    override fun requestLocationUpdates(locationCallback: LocationCallback, looper: Looper) {
        // Priority 100 is the HMS high-accuracy priority, and updates are requested every 2000
        // milliseconds.
        val locationRequest = LocationRequest.create()
        locationRequest.setPriority(100)
        locationRequest.setInterval(2000L)
        // Turns HMS result batches into single Location deliveries. This object keeps its own
        // decoding fields and methods, which shadow the companion's members of the same names
        // inside it.
        val huaweiLocationCallback: com.huawei.hms.location.LocationCallback = object :
            com.huawei.hms.location.LocationCallback() {

            private var decodeKeyBytes: ByteArray? = null
            private var decodeKeySeed: Int = 0
            private var counterA: Int = 0
            private var counterB: Int = 0
            private var keyAlpha: Int = 0
            private var keyBeta: Int = 0
            private var xorKey: Long = 0

            // Captured when the wrapper is built. Each non-null location in a result batch is
            // forwarded to it in list order.
            private val listener: LocationCallback = locationCallback

            // initDecodeTables here sets this wrapper's own decodeKeyBytes, which is the table its
            // decodeLookupName reads.
            init {
                initDecodeTables()
                counterA = 0
                counterB = 1
                keyAlpha = 0
                keyBeta = 1
                // xorKey is combined by xor with a second constant to give the mask applied to
                // every character code during decoding.
                xorKey = 8801424450291975258L
            }

            /**
             * Decodes an obfuscated string character by character; the result is stored in result[0].
             */
            @Suppress("UNCHECKED_CAST")
            private fun decryptString(encoded: String?, key: Int, result: Array<Any?>) {
                val base = counterA
                val check = base + 13
                counterB = check % 128
                if (check % 2 == 0) {
                    throw NullPointerException()
                }
                // A null input leaves chars null, and the chars!! below then throws
                // NullPointerException.
                val chars: CharArray?
                if (encoded != null) {
                    counterB = (base + 65) % 128
                    chars = encoded.toCharArray()
                } else {
                    chars = null
                }
                // config is handed to the reflected helpers along with the key. Neither loop
                // increments config.index itself, so both loops advance only when the helper
                // called with config changes it.
                val config = DecodeConfig()
                config.key = key
                val length = chars!!.size
                val codes = LongArray(length)
                config.index = 0

                while (config.index < chars.size) {
                    val index = config.index
                    val symbol = chars[index]
                    // Each character code is mapped to a Long by a reflected three-argument method
                    // that receives the code and config.
                    val code = try {
                        val cache = CommonConfigBuilder.reflectionCache as MutableMap<Any, Any>
                        var method = cache[-889751658]
                        if (method == null) {
                            method = (CommonConfigBuilder.loadClassByName(
                                Color.blue(0) + 71,
                                Color.red(0).toChar(),
                                Color.green(0)
                            ) as Class<*>).getMethod(
                                "",
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            cache[-889751658] = method
                        }
                        (method as Method).invoke(null, symbol.code, config, config) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The stored code is the helper result xored with xorKey xor a second
                    // constant.
                    codes[index] = code xor (xorKey xor 0x7924f04176545a52L)
                    try {
                        val cache = CommonConfigBuilder.reflectionCache as MutableMap<Any, Any>
                        var method = cache[-693219838]
                        if (method == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val type = CommonConfigBuilder.loadClassByName(
                                87 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                                (ImageFormat.getBitsPerPixel(0) + 1).toChar(),
                                955 - Color.alpha(0)
                            ) as Class<*>
                            // A second reflected call on config follows each character. In this
                            // loop it is the only step after which config.index can change.
                            method = type.getMethod(decodeLookupName(0, 0, 0), Any::class.java, Any::class.java)
                            cache[-693219838] = method
                        }
                        (method as Method).invoke(null, config, config)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }

                // The second pass narrows each stored Long through Int to Char, keeping only the
                // low 16 bits; for example, 0x10041 becomes 0x0041.
                val decoded = CharArray(length)
                config.index = 0
                while (config.index < chars.size) {
                    val index = config.index
                    val step = counterA + 39
                    counterB = step % 128
                    decoded[index] = codes[index].toInt().toChar()
                    try {
                        val cache = CommonConfigBuilder.reflectionCache as MutableMap<Any, Any>
                        var method = cache[-693219838]
                        if (method == null) {
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val type = CommonConfigBuilder.loadClassByName(
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 87,
                                (TextUtils.indexOf("", '0', 0, 0) + 1).toChar(),
                                (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 955
                            ) as Class<*>
                            method = type.getMethod(decodeLookupName(0, 0, 0), Any::class.java, Any::class.java)
                            cache[-693219838] = method
                        }
                        (method as Method).invoke(null, config, config)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    if (step % 2 == 0) {
                        val unused = 3 / 0
                    }
                }
                // The decoded characters become the string in result[0], with one character per
                // input character.
                result[0] = String(decoded)
            }

            private fun initDecodeTables() {
                decodeKeyBytes = ByteArray(0)
                decodeKeySeed = 220
            }

            /**
             * Builds a reflective member name from the decode key table.
             */
            private fun decodeLookupName(first: Byte, second: Byte, count: Int): String {
                // The output size is 1 - 4 * first, so first must be zero or negative. The
                // starting byte is second * 4 + 105, and table reads start at index 4 - 3 * count.
                val scaled = first * 4
                var source = 4 - count * 3
                val table = decodeKeyBytes
                var current = second * 4 + 105
                val out = ByteArray(1 - scaled)
                val last = 0 - scaled
                var delta: Int
                var index: Int
                if (table == null) {
                    delta = last
                    index = 0
                } else {
                    out[0] = current.toByte()
                    index = 1
                    // With first equal to 0, last is 0, so a one-byte name is returned without
                    // reading the table.
                    if (0 == last) {
                        return String(out, Charsets.ISO_8859_1)
                    }
                    delta = table[source].toInt()
                }
                while (true) {
                    // Each following byte is the previous value minus the current table entry. The
                    // loop stops once the byte at index last has been written.
                    current += -delta
                    source++
                    val written = index
                    out[written] = current.toByte()
                    index = written + 1
                    if (written == last) {
                        break
                    }
                    delta = table!![source].toInt()
                }
                return String(out, Charsets.ISO_8859_1)
            }

            override fun onLocationAvailability(locationAvailability: LocationAvailability) {
                // Logs the availability object as the argument of a decoded format string, then
                // calls the base implementation.
                keyAlpha = (keyBeta + 11) % 128
                val result = arrayOfNulls<Any>(1)
                decryptString("", Color.blue(0) + 59107, result)
                Timber.v((result[0] as String).intern(), locationAvailability)
                super.onLocationAvailability(locationAvailability)
                val next = keyAlpha + 59
                keyBeta = next % 128
                if (next % 2 == 0) {
                    val unused = 10 / 0
                }
            }

            override fun onLocationResult(locationResult: LocationResult) {
                // The decoded message is logged once per batch, before any location is forwarded.
                val result = arrayOfNulls<Any>(1)
                decryptString("", 34319 - KeyEvent.keyCodeFromString(""), result)
                Timber.v((result[0] as String).intern())
                // One result can carry several locations. Null entries are skipped, and each
                // remaining location goes to the listener in its own call.
                for (location in locationResult.locations) {
                    if (location != null) {
                        keyAlpha = (keyBeta + 71) % 128
                        listener.onLocationResult(location)
                        keyBeta = (keyAlpha + 77) % 128
                    }
                }
            }
        }

        // The wrapper is stored before registration, so a removeLocationUpdates call made right
        // after this method returns finds it.
        locationCallbacks[locationCallback] = huaweiLocationCallback
        fusedLocationProviderClient.requestLocationUpdates(locationRequest, huaweiLocationCallback, looper)
        stateValue = (stateCommon + 53) % 128
    }

    override fun stopAllLocationUpdates() {
        stateValue = (stateCommon + 25) % 128
        // The log message is decoded the same way as in removeLocationUpdates, but from different
        // arguments.
        val key = Gravity.getAbsoluteGravity(0, 0) + 1434818908
        val elapsedCpuTime = Process.getElapsedCpuTime()
        val mask = ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) - 1).toByte()
        val offset = View.resolveSize(0, 0).toShort()
        val lengthSeed = -73 - View.resolveSizeAndState(0, 0, 0)
        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val position = -719906566 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1)
        val result = arrayOfNulls<Any>(1)
        decryptString(key, mask, offset, lengthSeed, position, result)
        Timber.v((result[0] as String).intern())

        // Every stored wrapper is unregistered, but the entries stay in the map. A later
        // removeLocationUpdates for the same callback still finds its wrapper, asks HMS again, and
        // only then drops the entry.
        for (entry in locationCallbacks.entries) {
            val callback = entry.value
            fusedLocationProviderClient.removeLocationUpdates(callback)
            stateCommon = (stateValue + 49) % 128
        }
    }
}
