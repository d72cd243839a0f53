/*
 * Checks whether there is enough free storage for the on-device model files a flow needs, and
 * throws InsufficientDiskSpaceException when there isn't. checkAvailableSpace packs its arguments
 * into an array and hands them to dispatch. dispatch adds up a base amount plus the raw-resource
 * sizes chosen by the flow's modules and options. It compares that total with the free space of
 * the files directory's filesystem and logs the figures. The log text is built by decrypt, which
 * looks up helper methods reflectively through CommonConfigBuilder and caches them in its shared
 * methodCache.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.content.Context
import android.graphics.Color
import android.media.AudioTrack
import android.os.Environment
import android.os.Process
import android.os.StatFs
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.core_light.R_2
import com.telrofen.model_liveness_detection.R
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.FlowConfig
import com.telrofen.welcome_sdk.IndexHolder
import com.telrofen.welcome_sdk.commons.exceptions.InsufficientDiskSpaceException
import com.telrofen.welcome_sdk.modules.Modules
import timber.log.Timber
import java.io.File
import java.lang.reflect.Method

/**
 * Stateless singleton; its only fields are read by decrypt and memberName and are never written.
 */
internal object StorageUtils {

    /**
     * Byte source that memberName reads from; when memberName builds a one-character name it
     * returns before reading this array.
     */
    private val nameBytes: ByteArray? = byteArrayOf()

    /**
     * decrypt reads its encoded characters from here at offset + position.
     */
    private val cipherChars = charArrayOf()

    /**
     * Passed unchanged to the mixing helper for every character decrypt decodes.
     */
    private const val CIPHER_KEY = 731769398268609196L

    /**
     * The call throws only what dispatch throws, so the exception comes from the free-space
     * comparison or from a failing resource or reflection lookup.
     */
    @JvmStatic
    @Throws(InsufficientDiskSpaceException::class)
    fun checkAvailableSpace(
        context: Context,
        config: FlowConfig,
        usePadDeep: Boolean,
        useFaceDeep: Boolean
    ) {
        // The array order (context, config, usePadDeep, useFaceDeep) must match the casts at the
        // start of dispatch.
        dispatch(
            arrayOf(
                context,
                config,
                usePadDeep,
                useFaceDeep
            ), 1547753329, -1547753329, System.currentTimeMillis().toInt()
        )
    }

    /**
     * Only args is read here; the result is always null, so callers learn the outcome only from
     * whether it throws.
     */
    @JvmStatic
    fun dispatch(args: Array<Any?>, token: Int, negatedToken: Int, time: Int): Any? {
        val context = args[0] as Context
        val config = args[1] as FlowConfig
        val usePadDeep = args[2] as Boolean
        val useFaceDeep = args[3] as Boolean
        // VIDEO_ONBOARDING satisfies both hasIdFlow and hasSelfieFlow, so that module adds the ID
        // model and the selfie models.
        val isIdFlow = hasIdFlow(config)
        // Baseline in MB before the model files are added
        var required = 10.0
        if (isIdFlow) {
            required += FileUtils.rawSizeMb(context, R_2.raw.id_segmentation_v3_1_0_f16)
        }
        if (hasSelfieFlow(config)) {
            // Both selfie models are always counted for a selfie flow; the two flags below add
            // optional models on top.
            required = required + FileUtils.rawSizeMb(context, R_2.raw.bf_attrib_31b8f9d92fb345c2b4bbdd222792562c_0) +
                    FileUtils.rawSizeMb(context, R_2.raw.selfie_facedetector_bf_3x3_angles)
            if (usePadDeep) {
                required += FileUtils.rawSizeMb(context, R.raw.pad_model_fused_070521_optimized)
            }
            if (useFaceDeep) {
                required += FileUtils.rawSizeMb(context, com.telrofen.model_face_recognition.R.raw.incode_resnet15_elu_v2)
            }
        }
        // Despite the helper's name, this is free space on the files directory's filesystem, not
        // how much the directory uses.
        val currentFreeMb = filesDirSizeMb(context).toDouble()
        // This is the total capacity of the data partition; it only goes into the log and the
        // exception.
        val currentTotalMb = dataDirSizeMb().toDouble()
        // Each of the three log fragments takes its key, offset and length from platform calls
        // evaluated at runtime.
        val firstText = decrypt(
            (KeyEvent.keyCodeFromString("") + 18251).toChar(),
            Color.argb(0, 0, 0, 0) + 24,
            (Process.myTid() shr 22) + 29
        )
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val secondText = decrypt(
            ((if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 12217).toChar(),
            53 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
            22 - TextUtils.lastIndexOf("", '0', 0, 0)
        )
        val maxVolume = AudioTrack.getMaxVolume()
        val thirdText = decrypt(
            (2259 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
            (ViewConfiguration.getTapTimeout() shr 16) + 76,
            (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 26
        )
        Timber.d(
            firstText + currentFreeMb + secondText + required + thirdText + currentTotalMb
        )
        // The comparison is strict, so free space equal to the requirement passes. For example, 10
        // + 25 MB of models needs 35 MB, so 30 MB free throws and 35 MB free does not.
        if (required > currentFreeMb) {
            throw InsufficientDiskSpaceException(currentFreeMb, required, currentTotalMb)
        }
        return null
    }


    private fun hasIdFlow(config: FlowConfig): Boolean {
        // Any one of these three modules is enough to require the ID segmentation model.
        if (config.contains(Modules.ID) ||
            config.contains(Modules.DOCUMENT_CAPTURE) ||
            config.contains(Modules.VIDEO_ONBOARDING)
        ) return true
        return false
    }

    private fun hasSelfieFlow(config: FlowConfig): Boolean {
        return config.contains(Modules.SELFIE) || config.contains(Modules.VIDEO_ONBOARDING)
    }


    private fun filesDirSizeMb(context: Context): Long {
        // A missing files directory yields 0 MB, and because the requirement is at least 10 MB,
        // dispatch then always throws.
        val filesDir = context.filesDir ?: return 0L
        val available = availableMb(filesDir)
        val text = decrypt(
            (41530 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar(),
            -16777216 - Color.rgb(0, 0, 0),
            24 - KeyEvent.keyCodeFromString("")
        )
        Timber.d(text + available)
        return available
    }

    private fun availableMb(file: File): Long {
        val statFs = StatFs(file.path)
        // Integer division truncates to whole MB. For example, 4096-byte blocks × 300000 free
        // blocks = 1228800000 bytes, which gives 1171 rather than 1171.875.
        return statFs.blockSizeLong * statFs.availableBlocksLong / 1048576L
    }

    private fun dataDirSizeMb(): Long {
        val dataDirectory = Environment.getDataDirectory()
        val statFs = StatFs(dataDirectory.path)
        // This uses blockCount rather than availableBlocks, so it measures capacity, not free
        // space.
        return statFs.blockCountLong * statFs.blockSizeLong / 1048576L
    }

    /**
     * Decodes [length] characters of [cipherChars] starting at [offset], using helper methods
     * that are looked up reflectively and cached in [CommonConfigBuilder.methodCache].
     */
    private fun decrypt(key: Char, offset: Int, length: Int): String {
        // holder.index drives both loops. Within a loop only the reflective advance call can
        // change it, so each loop ends only when that call moves the index to length.
        val holder = IndexHolder()
        val decoded = LongArray(length)
        holder.index = 0
        try {
            while (holder.index < length) {
                // The position is captured before advance runs, so the decoded value is stored at
                // the index it was computed for.
                val position = holder.index
                val encrypted = cipherChars[offset + position]
                val methodCache = CommonConfigBuilder.methodCache
                // Each helper is resolved once and stored under a fixed key in the shared cache;
                // later calls, including calls from other decrypt invocations, reuse it.
                var toCode = methodCache[276083759]
                if (toCode == null) {
                    val minVolume = AudioTrack.getMinVolume()
                    val owner = CommonConfigBuilder.loadClass(
                        (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 48,
                        ((Process.getThreadPriority(0) + 20) shr 6).toChar(),
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 2532
                    ) as Class<*>
                    toCode = owner.getMethod(memberName(0, 3, -1), Int::class.javaPrimitiveType)
                    methodCache[276083759] = toCode
                }
                val code = (toCode as Method).invoke(null, encrypted.code) as Long
                var mixer = methodCache[-408333954]
                if (mixer == null) {
                    val owner = CommonConfigBuilder.loadClass(
                        ExpandableListView.getPackedPositionType(0L) + 50,
                        View.MeasureSpec.getMode(0).toChar(),
                        Color.rgb(0, 0, 0) + 16780433
                    ) as Class<*>
                    mixer = owner.getMethod(
                        memberName(0, 1, -1),
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    methodCache[-408333954] = mixer
                }
                // The mixer receives the character's code, its index, CIPHER_KEY and the
                // per-string key, so the same encoded char decodes differently at different
                // positions.
                decoded[position] =
                    (mixer as Method).invoke(null, code, holder.index.toLong(), CIPHER_KEY, key.code) as Long
                var advance = methodCache[-889968282]
                if (advance == null) {
                    val owner = CommonConfigBuilder.loadClass(
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 39,
                        (17520 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(),
                        1993 - TextUtils.getOffsetBefore("", 0)
                    ) as Class<*>
                    advance = owner.getMethod(memberName(0, 0, -1), Any::class.java, Any::class.java)
                    // The second loop uses the same cache key, so it normally reuses this method
                    // instead of loading it again.
                    methodCache[-889968282] = advance
                }
                (advance as Method).invoke(null, holder, holder)
            }
            val chars = CharArray(length)
            // The index must be reset because the first loop left it at length.
            holder.index = 0
            while (holder.index < length) {
                val position = holder.index
                // Narrowing Long to Int and then to Char keeps only the low 16 bits of each
                // decoded value.
                chars[position] = decoded[position].toInt().toChar()
                val methodCache = CommonConfigBuilder.methodCache
                var advance = methodCache[-889968282]
                if (advance == null) {
                    val uptimeMillis = SystemClock.uptimeMillis()
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    val owner = CommonConfigBuilder.loadClass(
                        39 - ExpandableListView.getPackedPositionType(0L),
                        ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 17519).toChar(),
                        (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 1992
                    ) as Class<*>
                    advance = owner.getMethod(memberName(0, 0, -1), Any::class.java, Any::class.java)
                    methodCache[-889968282] = advance
                }
                (advance as Method).invoke(null, holder, holder)
            }
            return String(chars)
        } catch (e: Throwable) {
            // Method.invoke wraps a helper's exception in InvocationTargetException; rethrowing
            // the cause gives callers the underlying error.
            throw e.cause ?: e
        }
    }

    /** Builds a reflective member name from [nameBytes]. */
    private fun memberName(lengthKey: Short, valueKey: Short, offsetKey: Short): String {
        // The first output byte is 100 - valueKey, and each later byte subtracts the next source
        // byte from the running value.
        var value = 100 - valueKey
        // offset is incremented before each read, so the first byte read from the source is at
        // offsetKey + 5.
        var offset = offsetKey + 4
        // With lengthKey 0 the name is one character long, so the loop returns on its first pass.
        val length = 1 - lengthKey * 3
        val source = nameBytes
        val result = ByteArray(length)
        var position = 0
        if (source == null) {
            // With no source array the starting value is offset - length instead.
            value = offset + -length
        }
        while (true) {
            val next = position + 1
            result[position] = value.toByte()
            offset++
            if (next == length) {
                // Each byte becomes one char with a zero high byte
                return String(CharArray(length) { (result[it].toInt() and 0xff).toChar() })
            }
            // This read happens only when more characters remain, so a one-character name never
            // touches the source array.
            val step = source!![offset]
            position = next
            value += -step
        }
    }

}
