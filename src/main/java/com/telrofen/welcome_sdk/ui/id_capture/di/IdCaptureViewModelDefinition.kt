/*
 * Creates IdCaptureViewModel instances for the dependency container. invoke takes the repository
 * and helper services from the scope and six caller-supplied values from the parameter holder,
 * then passes them all to the view model constructor. Before that, invoke calls decodeString to
 * produce the prefix of its missing-parameter error messages. decodeString derives a length and a
 * start index from the key fields and encoded tables, then rebuilds the text one character at a
 * time, each from the previous character plus a masked delta. The helper methods it needs are
 * found by reflection on classes returned by CommonConfigBuilder.resolveClass, named through
 * decodeMethodName, and stored in CommonConfigBuilder.methodCache so that later calls reuse them.
 */
package com.telrofen.welcome_sdk.ui.id_capture.di

import android.graphics.Color
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.camera.IncodeCamera
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.OpenTokBinder
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.commons.utils.TalkBackUtil
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.id_capture.AudioPermissionHandler
import com.telrofen.welcome_sdk.ui.id_capture.AutoCaptureTimeoutHandler
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureFrameLogger
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.IdCaptureViewModel

import java.lang.reflect.Method

import m8.ParametersHolder
import q8.getFullName

import org.koin.core.error.DefinitionParameterException
import org.koin.core.scope.Scope

/**
 * The object itself is the function the container calls with the resolving scope and the request
 * parameters. Its mutable key and table fields are shared by every call.
 */
internal object IdCaptureViewModelDefinition : Function2<Scope, ParametersHolder, IdCaptureViewModel> {
    /**
     * Stored keys and table entries are XORed with this constant before they enter index, length
     * or character arithmetic. lengthKey and offsetKey are also passed to the reflective helper
     * without this step.
     */
    private const val XOR_KEY = 0x8c09094e0b97869L

    /**
     * decodeMethodName reads this table. Its first element also supplies the seeds for each
     * decodeMethodName call inside decodeString.
     */
    private var methodNameKey: ByteArray? = null
    private var methodNameSeed = 0
    private var encodedBytes: ByteArray? = null
    private var charKey = 0
    private var offsetKey = 0
    /**
     * This short table replaces encodedBytes for lengths and characters when the byte table is
     * null. Nothing in this object assigns it.
     */
    private var encodedShorts: ShortArray? = null
    private var lengthKey = 0

    // Control-flow counters.
    private var decodeTick = 0
    private var decodeTock = 1
    private var invokeTick = 0
    private var invokeTock = 1

    /**
     * Runs once, when the object is first accessed, so the keys and tables are set before invoke
     * reaches decodeString.
     */
    init {
        initMethodNameKey()
        initDecodeTables()
        val next = invokeTick + 81
        invokeTock = next % 128
        if (next % 2 == 0) {
            68 / 0
        }
    }

    /**
     * These are fixed keys for decodeString. offsetKey shifts table indices, lengthKey feeds the
     * length computation, and charKey goes to the reflective first-character step.
     */
    private fun initDecodeTables() {
        offsetKey = 1972314641
        lengthKey = -524716014
        charKey = -1668333298
        encodedBytes = byteArrayOf()
    }

    private fun initMethodNameKey() {
        methodNameKey = byteArrayOf()
        methodNameSeed = 143
    }

    /**
     * Decodes a string from the encoded tables; the helper methods it needs are
     * resolved reflectively through [CommonConfigBuilder] and cached there.
     */
    private fun decodeString(seed: Int, mask: Byte, shift: Short, encodedLength: Int, encodedOffset: Int): String {
        // state holds the source index, the current and previous character and the count, carrying
        // them between the reflective first-character step and the loop below.
        val state = DecodeState()
        val builder = StringBuilder()
        // The first length comes from a reflective two-int helper given encodedLength and
        // lengthKey. A result of -1 selects the table-based length path below.
        var length = try {
            // This cache key is reused for the index lookup further down, so whichever call
            // resolves the helper first serves both.
            var method = CommonConfigBuilder.methodCache[-1293342587]
            if (method == null) {
                val owner = CommonConfigBuilder.resolveClass(
                    Color.rgb(0, 0, 0) + 16777255,
                    (17519 - TextUtils.indexOf("", '0')).toChar(),
                    1992 - TextUtils.indexOf("", '0'),
                ) as Class<*>
                val keyByte = methodNameKey!![0]
                val negatedKey = (-keyByte).toByte()
                val name = decodeMethodName((keyByte - 1).toByte(), negatedKey, (negatedKey.toInt() and 0x37).toByte())
                method = owner.getMethod(name, Int::class.java, Int::class.java)
                CommonConfigBuilder.methodCache[-1293342587] = method
            }
            (method as Method).invoke(null, encodedLength, lengthKey) as Int
        } catch (e: Throwable) {
            // Reflective invoke wraps a helper's failure, so the cause is rethrown to give callers
            // the helper's own exception instead of the wrapper.
            throw e.cause ?: e
        }
        val fromBytes: Boolean
        if (length == -1) {
            decodeTick = (decodeTock + 21) % 128
            fromBytes = true
        } else {
            fromBytes = false
        }
        if (fromBytes) {
            decodeTock = (decodeTick + 17) % 128
            var bytes = encodedBytes
            if (bytes != null) {
                val decoded = ByteArray(bytes.size)
                // Each byte passes through a reflective one-int helper that returns a Byte, which
                // fills a new array in the same order.
                for (index in bytes.indices) {
                    val value = bytes[index]
                    val decodedValue = try {
                        var method = CommonConfigBuilder.methodCache[-987807742]
                        if (method == null) {
                            val classSeed = 78 - TextUtils.lastIndexOf("", '0', 0, 0)
                            val classKey = (ExpandableListView.getPackedPositionChild(0L) + 11006).toChar()
                            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                            val owner = CommonConfigBuilder.resolveClass(
                                classSeed,
                                classKey,
                                (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 1578,
                            ) as Class<*>
                            val keyByte = methodNameKey!![0]
                            val negatedKey = (-keyByte).toByte()
                            method = owner.getMethod(
                                decodeMethodName((keyByte - 1).toByte(), negatedKey, (negatedKey + 1).toByte()),
                                Int::class.java,
                            )
                            CommonConfigBuilder.methodCache[-987807742] = method
                        }
                        (method as Method).invoke(null, value.toInt()) as Byte
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[index] = decodedValue
                }
                bytes = decoded
            }
            if (bytes != null) {
                val table = encodedBytes!!
                // The index into the table comes from the same two-int helper used for the first
                // length, now given encodedOffset and offsetKey.
                val tableIndex = try {
                    var method = CommonConfigBuilder.methodCache[-1293342587]
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val classSeed = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 39
                        val classKey = (17519 - android.os.Process.getGidForName("")).toChar()
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        val owner = CommonConfigBuilder.resolveClass(
                            classSeed,
                            classKey,
                            1994 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                        ) as Class<*>
                        val keyByte = methodNameKey!![0]
                        val negatedKey = (-keyByte).toByte()
                        val name = decodeMethodName((keyByte - 1).toByte(), negatedKey, (negatedKey.toInt() and 0x37).toByte())
                        method = owner.getMethod(name, Int::class.java, Int::class.java)
                        CommonConfigBuilder.methodCache[-1293342587] = method
                    }
                    (method as Method).invoke(null, encodedOffset, offsetKey) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The table byte and lengthKey are each XORed with XOR_KEY, summed and truncated
                // to a signed byte, so the length falls between -128 and 127. For example, 5 and 2
                // give 7, while 120 and 10 wrap to -126.
                length = ((table[tableIndex].toLong() xor XOR_KEY).toInt().toByte() +
                        (lengthKey.toLong() xor XOR_KEY).toInt()).toByte().toInt()
            } else {
                // On the short-table path, the index is encodedOffset plus the XORed offsetKey,
                // and the sum is truncated to a short instead of a byte.
                length = ((encodedShorts!![encodedOffset + (offsetKey.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY)
                    .toInt().toShort() + (lengthKey.toLong() xor XOR_KEY).toInt()).toShort().toInt()
            }
        }
        // A length of zero or less skips decoding, so the method returns an empty string.
        if (length > 0) {
            // Characters are read backwards from this start index. For example, with an XORed
            // offset of 10 and length 4, encodedOffset 0 gives a start of 12 on the short path and
            // 13 on the byte path, where the loop reads indices 13, 12 and 11.
            val start = encodedOffset + length - 2 + (offsetKey.toLong() xor XOR_KEY).toInt()
            val adjust: Int
            if (fromBytes) {
                decodeTock = (decodeTick + 49) % 128
                adjust = 1
            } else {
                adjust = 0
            }
            state.sourceIndex = start + adjust
            val currentCharKey = charKey
            // The four-argument helper receives state, seed, charKey and builder. It sets
            // state.currentChar for the first character and returns the builder that the character
            // is appended to.
            val target = try {
                var method = CommonConfigBuilder.methodCache[1823500468]
                if (method == null) {
                    val owner = CommonConfigBuilder.resolveClass(
                        32 - ExpandableListView.getPackedPositionGroup(0L),
                        TextUtils.getCapsMode("", 0, 0).toChar(),
                        2157 - Color.argb(0, 0, 0, 0),
                    ) as Class<*>
                    val keyByte = methodNameKey!![0]
                    val negatedKey = (-keyByte).toByte()
                    val name = decodeMethodName((keyByte - 1).toByte(), negatedKey, (negatedKey.toInt() and 0x33).toByte())
                    method = owner.getMethod(name, Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                    CommonConfigBuilder.methodCache[1823500468] = method
                }
                (method as Method).invoke(null, state, seed, currentCharKey, builder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            (target as StringBuilder).append(state.currentChar)
            state.previousChar = state.currentChar
            var bytes = encodedBytes
            if (bytes != null) {
                val decoded = ByteArray(bytes.size)
                for (index in bytes.indices) {
                    decodeTock = (decodeTick + 73) % 128
                    // This XORed copy only decides, by being non-null, whether the loop reads
                    // encodedBytes or encodedShorts. The loop XORs each entry it reads on its own.
                    decoded[index] = (bytes[index].toLong() xor XOR_KEY).toInt().toByte()
                }
                bytes = decoded
            }
            val useBytes = bytes != null
            state.count = 1
            decodeTock = (decodeTick + 71) % 128
            // Each later character is the previous one plus the XORed entry, with shift added, the
            // sum truncated and then XORed with mask. sourceIndex moves down one per step. For
            // example, a previous 'A' (65), an entry plus shift of 3 and a mask of 0 give 'D'
            // (68).
            while (state.count < length) {
                if (useBytes) {
                    val value = (encodedBytes!![state.sourceIndex--].toLong() xor XOR_KEY).toInt().toByte()
                    state.currentChar = (state.previousChar.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                } else {
                    val value = (encodedShorts!![state.sourceIndex--].toLong() xor XOR_KEY).toInt().toShort()
                    state.currentChar = (state.previousChar.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                }
                builder.append(state.currentChar)
                state.previousChar = state.currentChar
                state.count++
            }
        }
        return builder.toString()
    }

    /**
     * Resolves every dependency and returns a new view model. The six required parameters are
     * checked in a fixed order, so only the first missing one is reported.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): IdCaptureViewModel {
        invokeTick = (invokeTock + 65) % 128
        // The decoded prefix is interned and reused in each missing-parameter message, which is
        // the prefix, then the fully qualified class name, then a closing quote.
        val missingValueMessage = decodeString(
            -2083928345 - TextUtils.getOffsetBefore("", 0),
            ((ViewConfiguration.getMaximumFlingVelocity() shr 16) - 125).toByte(),
            (56 - (ViewConfiguration.getPressedStateDuration() shr 16)).toShort(),
            -98 - Color.red(0),
            1791600007 - TextUtils.lastIndexOf("", '0', 0),
        ).intern()
        // scope.get throws the container's own exception when no definition exists. Only values
        // from the parameter holder get the custom message.
        val repository = scope.get<IdCaptureRepository>()
        // getOrNull looks the value up by type, so each of these types must be supplied as a
        // parameter. A null result goes straight to DefinitionParameterException.
        val scan = parameters.getOrNull<IdScan>(IdScan::class)
            ?: throw DefinitionParameterException(StringBuilder().append(missingValueMessage)
                .append(IdScan::class.getFullName()).append('\'').toString())
        val initializer = parameters.getOrNull<ScreenRecordingInitializer>(ScreenRecordingInitializer::class)
            ?: throw DefinitionParameterException(StringBuilder().append(missingValueMessage)
                .append(ScreenRecordingInitializer::class.getFullName()).append('\'').toString())
        val camera = parameters.getOrNull<IncodeCamera>(IncodeCamera::class)
            ?: throw DefinitionParameterException(StringBuilder().append(missingValueMessage)
                .append(IncodeCamera::class.getFullName()).append('\'').toString())
        val idType = parameters.getOrNull<IdScan.IdType>(IdScan.IdType::class)
            ?: throw DefinitionParameterException(StringBuilder().append(missingValueMessage)
                .append(IdScan.IdType::class.getFullName()).append('\'').toString())
        val actionsHandler = parameters.getOrNull<ActivityActionsHandler>(ActivityActionsHandler::class)
            ?: throw DefinitionParameterException(StringBuilder().append(missingValueMessage)
                .append(ActivityActionsHandler::class.getFullName()).append('\'').toString())
        val audioPermissionHandler = parameters.getOrNull<AudioPermissionHandler>(AudioPermissionHandler::class)
            ?: throw DefinitionParameterException(StringBuilder().append(missingValueMessage)
                .append(AudioPermissionHandler::class.getFullName()).append('\'').toString())
        val analytics = scope.get<IdCaptureAnalytics>()
        val openTokBinder = scope.get<OpenTokBinder>()
        val frameLogger = scope.get<IdCaptureFrameLogger>()
        val talkBackUtil = scope.get<TalkBackUtil>()
        // The same parameter holder is forwarded, so the AutoCaptureTimeoutHandler definition can
        // read the caller's values too.
        val autoCaptureTimeoutHandler = scope.get<AutoCaptureTimeoutHandler>(
            qualifier = null,
            parameters = { parameters },
        )
        // The first eight arguments are positional, so their order must match the
        // IdCaptureViewModel constructor. The last four are named.
        val model = IdCaptureViewModel(
            repository,
            camera,
            initializer,
            idType,
            scan,
            actionsHandler,
            audioPermissionHandler,
            analytics,
            openTokBinder = openTokBinder,
            frameLogger = frameLogger,
            talkBackUtil = talkBackUtil,
            autoCaptureTimeoutHandler = autoCaptureTimeoutHandler,
        )
        val next = invokeTick + 33
        invokeTock = next % 128
        if (next % 2 == 0) {
            29 / 0
        }
        return model
    }

    // Builds a reflective method name from the name key.
    private fun decodeMethodName(lastIndexSeed: Byte, keyIndexSeed: Byte, valueSeed: Byte): String {
        // Produces lastIndexSeed*3+1 bytes. The first is 122 - valueSeed, and each next byte
        // subtracts the following methodNameKey entry, starting at index keyIndexSeed + 5. For
        // example, valueSeed 10 with key entries 1 and 2 gives the bytes 112, 111 and 109.
        var value = 122 - valueSeed
        val lastIndex = lastIndexSeed * 3
        var keyIndex = keyIndexSeed + 4
        val key = methodNameKey
        // A negative lastIndexSeed makes this size -2 or less, and ByteArray then throws.
        val result = ByteArray(lastIndex + 1)
        var index = -1
        if (key == null) {
            value += -lastIndex
        }
        while (true) {
            index++
            result[index] = value.toByte()
            if (index == lastIndex) {
                // ISO_8859_1 maps each byte to exactly one character, so the name has as many
                // characters as there are bytes.
                return String(result, Charsets.ISO_8859_1)
            }
            keyIndex++
            value += -key!![keyIndex]
        }
    }
}
