/*
 * Feeds camera preview frames that some other code supplies into an OpenTok publisher as NV21
 * byte-array frames, with rotation and mirroring taken from the display and the optional camera
 * info. getCaptureSettings picks a fixed capture size from the preferred camera size through
 * buildCaptureSize and records the width, height and expected buffer length; onPreviewFrame checks
 * every frame against these. startCapture and stopCapture only flip flags, so frames arriving
 * while capture is off are dropped. onPause and onResume remember whether capture was running so
 * it can be restarted. The companion helpers rebuild log message text through reflectively
 * looked-up, cached methods.
 */
package com.telrofen.welcome_sdk.ui.camera

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.hardware.Camera
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Display
import android.view.KeyEvent
import android.view.Surface
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.KeyedDecodeCursor
import com.opentok.android.BaseVideoCapturer
import com.opentok.android.Publisher
import com.opentok.android.VideoUtils

import java.lang.reflect.Method

import timber.log.Timber

/**
 * currentDisplay is read on every frame, so rotating the screen changes frame orientation without
 * reconfiguring. A null cameraInfo is treated as a back camera with sensor orientation 0, so its
 * frames are never mirrored.
 */
class MirrorVideoCapturer(
    private val currentDisplay: Display,
    private val preferredResolution: Camera.Size,
    val preferredFrameRate: Publisher.CameraCaptureFrameRate,
    private val cameraInfo: Camera.CameraInfo?
) : BaseVideoCapturer() {

    /**
     * Width and height stay 0 until getCaptureSettings runs, and onPreviewFrame reads them only
     * after its buffer-length check.
     */
    private var captureHeight: Int = 0
    private var captureWidth: Int = 0
    /**
     * Once non-null, buildCaptureSize stops classifying the preferred size and maps this value
     * straight to a width and height.
     */
    private var captureResolution: Publisher.CameraCaptureResolution? = null
    /**
     * Setting this before getCaptureSettings forces the capture size. Setting it back to null
     * makes the next buildCaptureSize call derive it again from preferredResolution.
     */
    var actualResolution: Publisher.CameraCaptureResolution?
        get() = captureResolution
        set(value) {
            captureResolution = value
        }
    /**
     * True only between an onPause that stopped a running capture and the next onResume.
     */
    private var resumePending: Boolean = false
    /**
     * startCapture and stopCapture always set isCapturing and previewEnabled together; isCapturing
     * drives the start guard and pause logic, and previewEnabled gates frames.
     */
    private var isCapturing: Boolean = false
    /**
     * Expected byte length of one frame. It is 0 until getCaptureSettings runs, so frames of any
     * other length are rejected before then.
     */
    private var frameBufferSize: Int = 0
    private var previewEnabled: Boolean = false

    /**
     * The returned size is discarded; the call matters only because it fixes captureResolution
     * when that is still null.
     */
    override fun init() {
        buildCaptureSize()
    }

    /**
     * stopCapture is also synchronized on the same object, and the monitor is re-entrant, so
     * calling it from here does not block.
     */
    @Synchronized
    override fun onPause() {
        if (isCapturing) {
            resumePending = true
            stopCapture()
        }
    }

    override fun onResume() {
        // The pending flag is cleared even if startCapture returns -1 because capture was already
        // running again.
        if (resumePending) {
            startCapture()
            resumePending = false
        }
    }

    /**
     * Nothing to release, since this class holds no camera or buffers of its own.
     */
    override fun destroy() {
    }

    /**
     * Recomputes the size and overwrites width, height and frameBufferSize on every call. Example:
     * HIGH gives 1280x720, and NV21 uses 12 bits per pixel, so the buffer is 1280*720*12/8 =
     * 1,382,400 bytes.
     */
    override fun getCaptureSettings(): CaptureSettings {
        val resolution = buildCaptureSize()
        val fps = frameRateValue()
        val settings = CaptureSettings()

        captureWidth = resolution.width
        captureHeight = resolution.height
        // The multiplication comes before the division by 8, so odd pixel counts still round down
        // only once at the end.
        frameBufferSize = captureWidth * captureHeight * ImageFormat.getBitsPerPixel(17) / 8

        settings.fps = fps
        settings.width = captureWidth
        settings.height = captureHeight
        // Uses the same format code 1 that onPreviewFrame passes with each frame, so settings and
        // frames agree.
        settings.format = 1
        settings.expectedDelay = 0
        return settings
    }

    override fun isCaptureStarted(): Boolean = isCapturing

    @Synchronized
    override fun startCapture(): Int {
        // A second start has no effect on state and reports -1; only the first start returns 0.
        if (isCapturing) {
            return -1
        }
        isCapturing = true
        previewEnabled = true
        return 0
    }

    @Synchronized
    override fun stopCapture(): Int {
        // Stopping always succeeds and can be repeated; it does not touch resumePending.
        isCapturing = false
        previewEnabled = false
        return 0
    }

    /**
     * Called by whoever owns the camera, once per preview frame; nothing here pulls frames itself.
     */
    fun onPreviewFrame(data: ByteArray?) {
        if (!previewEnabled) {
            return
        }
        val length = data?.size
        // A null buffer or one whose length differs from the configured size is logged and
        // dropped. Example: a 1920x1080 preview frame has 3,110,400 bytes, against 1,382,400
        // expected for 1280x720, so it never reaches the publisher.
        if (length == null || length != frameBufferSize) {
            // The message carries the expected length, the actual length and the capture width and
            // height.
            Timber.i(
                StringBuilder(152)
                    .append(
                        decodeTableString(
                            ExpandableListView.getPackedPositionType(0L).toChar(),
                            -1 - KeyEvent.getModifierMetaStateMask().toByte(),
                            57 - View.MeasureSpec.makeMeasureSpec(0, 0)
                        ).intern()
                    )
                    .append(frameBufferSize)
                    .append(decodeKeyedString("", Drawable.resolveOpacity(0, 0) + 1).intern())
                    .append(length)
                    .append(
                        decodeTableString(
                            (3370 - SystemClock.elapsedRealtime().compareTo(0L)).toChar(),
                            105 - AndroidCharacter.getMirror('0').code,
                            15 - KeyEvent.normalizeMetaState(0)
                        ).intern()
                    )
                    .append(captureWidth)
                    .append(
                        decodeTableString(
                            Color.blue(0).toChar(),
                            73 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                            16 - TextUtils.indexOf("", "", 0, 0)
                        ).intern()
                    )
                    .append(captureHeight)
                    .toString()
            )
            return
        }
        // Rotation is worked out per frame, so it follows the current display rotation.
        val orientation = rotationFor(currentDisplay.rotation)
        // The final flag asks for horizontal mirroring, set only for a front-facing camera.
        provideByteArrayFrame(
            data,
            1,
            captureWidth,
            captureHeight,
            orientation,
            isFrontCamera()
        )
    }

    /**
     * Maps the preferred camera size into bands: from 1600x900 up to 1920x1080 gives HIGH_1080P,
     * from 960x600 below that gives HIGH, and from 497x385 to below 960x600 gives MEDIUM. Example:
     * 1280x720 lands in the HIGH band and 640x480 in MEDIUM, while 320x240 fails the 352x288
     * minimum and becomes LOW.
     */
    private fun buildCaptureSize(): VideoUtils.Size {
        val size = VideoUtils.Size()
        // The classification runs only while no resolution is set, so the first result sticks for
        // later calls.
        if (captureResolution == null) {
            val isLowSupported = preferredResolution.let { it.width >= 352 }.and(preferredResolution.height >= 288)
            val isMediumSupported = isLowSupported && preferredResolution.width in 497 until 960 && preferredResolution.height in 385 until 600
            val isHighSupported = preferredResolution.width in 960 until 1600 && preferredResolution.height in 600 until 900
            val isHigh1080Supported = preferredResolution.width in 1600 until 1921 && preferredResolution.height in 900 until 1081

            // Bands are tested from largest to smallest, and each range is half-open at its top.
            if (isHigh1080Supported) {
                captureResolution = Publisher.CameraCaptureResolution.HIGH_1080P
            } else if (isHighSupported) {
                captureResolution = Publisher.CameraCaptureResolution.HIGH
            } else if (isMediumSupported) {
                captureResolution = Publisher.CameraCaptureResolution.MEDIUM

            } else if (isLowSupported) {
                // A size that passes the minimum but fits no band becomes HIGH_1080P only when it
                // exceeds 1920x1080 in both dimensions, for example 2560x1440; all other such
                // sizes become HIGH.
                if (preferredResolution.width > 1920 && preferredResolution.height > 1080) {
                    // Warns with the preferred width and height before falling back.
                    Timber.w(
                        StringBuilder(192)
                            .append(decodeKeyedString("", Process.getElapsedCpuTime().compareTo(0L)).intern())
                            .append(preferredResolution.width)
                            .append(
                                decodeTableString(
                                    (Color.argb(0, 0, 0, 0) + 47792).toChar(),
                                    Color.red(0) + 250,
                                    3 - (Process.myTid() shr 22)
                                ).intern()
                            )
                            .append(preferredResolution.height)
                            .append(
                                decodeTableString(
                                    (ExpandableListView.getPackedPositionChild(0L) + 1).toChar(),
                                    TextUtils.getCapsMode("", 0, 0) + 253,
                                    2 - KeyEvent.keyCodeFromString("")
                                ).intern()
                            )
                            .toString()
                    )
                    captureResolution = Publisher.CameraCaptureResolution.HIGH_1080P
                } else {
                    Timber.w(
                        StringBuilder(166)
                            .append(decodeKeyedString("", KeyEvent.keyCodeFromString("") + 1).intern())
                            .append(preferredResolution.width)
                            .append(
                                decodeTableString(
                                    (47792 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar(),
                                    250 - PointF.length(0.0f, 0.0f).compareTo(0.0f),
                                    4 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)
                                ).intern()
                            )
                            .append(preferredResolution.height)
                            .append(decodeKeyedString("", View.getDefaultSize(0, 0) + 1).intern())
                            .toString()
                    )
                    captureResolution = Publisher.CameraCaptureResolution.HIGH
                }
            } else {
                // Reached when either dimension is below 352x288; the warning reports the
                // preferred size before choosing LOW.
                Timber.w(
                    StringBuilder(189)
                        .append(
                            decodeTableString(
                                (8341 - TextUtils.indexOf("", "", 0)).toChar(),
                                88 - Color.green(0),
                                Color.green(0) + 162
                            ).intern()
                        )
                        .append(preferredResolution.width)
                        .append(
                            decodeTableString(
                                (47792 - TextUtils.getTrimmedLength("")).toChar(),
                                251 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 3
                            ).intern()
                        )
                        .append(preferredResolution.height)
                        .append(
                            decodeTableString(
                                (-1 - TextUtils.indexOf("", '0', 0)).toChar(),
                                253 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                2 - (Process.myTid() shr 22)
                            ).intern()
                        )
                        .toString()
                )
                captureResolution = Publisher.CameraCaptureResolution.LOW
            }
        }
        // The else branch covers HIGH and any other resolution value, giving 1280x720.
        when (captureResolution) {
            Publisher.CameraCaptureResolution.LOW -> {
                size.width = 352
                size.height = 288
            }
            Publisher.CameraCaptureResolution.MEDIUM -> {
                size.width = 640
                size.height = 480
            }
            Publisher.CameraCaptureResolution.HIGH_1080P -> {
                size.width = 1920
                size.height = 1080
            }
            else -> {
                size.width = 1280
                size.height = 720
            }
        }
        return size
    }

    /**
     * Turns display rotation into counter-clockwise degrees and combines it with the sensor
     * orientation; front cameras subtract instead of add. Example: ROTATION_90 gives 270, so a
     * back sensor at 90 yields (90+270)%360 = 0, and a front sensor at 270 yields (270+90)%360 =
     * 0.
     */
    private fun rotationFor(rotation: Int): Int {
        val degrees = when (rotation) {
            Surface.ROTATION_90 -> 270
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 90
            else -> 0
        }
        val sensor = sensorOrientation()
        if (isFrontCamera()) {
            // The inner % 360 keeps 360-0 from adding a full turn when the display is unrotated.
            return (sensor + (360 - degrees) % 360) % 360
        }
        return (sensor + degrees) % 360
    }

    /**
     * The when covers every frame-rate constant used here, so it needs no else branch.
     */
    private fun frameRateValue(): Int = when (preferredFrameRate) {
        Publisher.CameraCaptureFrameRate.FPS_30 -> 30
        Publisher.CameraCaptureFrameRate.FPS_15 -> 15
        Publisher.CameraCaptureFrameRate.FPS_7 -> 7
        Publisher.CameraCaptureFrameRate.FPS_1 -> 1
    }

    private fun sensorOrientation(): Int {
        // Without camera info the sensor is assumed to sit at 0 degrees.
        return cameraInfo?.orientation ?: 0
    }

    private fun isFrontCamera(): Boolean {
        // No camera info means no mirroring.
        val info = cameraInfo ?: return false
        return info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
    }

    /**
     * Holds the tables and keys that the decoding helpers below read; they are shared by every
     * instance.
     */
    companion object {
        private val methodNameBytes = byteArrayOf()
        /**
         * Only the low four bits of this seed feed the method name built for the mixing call.
         */
        private val methodNameSeed = 210
        private val charTable = charArrayOf()
        private val charKey = -5380496065682194932L
        private val stringKey = -1485584580805722150L

        /** Rebuilds a string from [charTable] through helpers that are looked up by reflection and cached. */
        private fun decodeTableString(key: Char, start: Int, count: Int): String {
            // The cursor index serves as the loop counter, but it is advanced by a reflectively
            // called method rather than incremented here.
            val cursor = DecodeCursor()
            val values = LongArray(count)
            cursor.index = 0
            // First pass: each table char is widened to a long, then mixed with its position,
            // charKey and the key argument, and the result is stored per position.
            while (cursor.index < count) {
                val position = cursor.index
                val current = charTable[start + position]
                // Reflected methods are cached by integer id in a shared map, so each is looked up
                // only on first use.
                val methodCache = CommonConfigBuilder.methodCache
                val widened = try {
                    var widen = methodCache[276083759]
                    if (widen == null) {
                        val type = CommonConfigBuilder.resolveClass(
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 48,
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                            2532 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                        ) as Class<*>
                        widen = type.getMethod(methodName(0, 0, 0), Int::class.javaPrimitiveType)
                        methodCache[276083759] = widen
                    }
                    (widen as Method).invoke(null, current.code) as Long
                } catch (e: Throwable) {
                    // Rethrows the cause so the exception raised inside the reflected method, not
                    // the reflection wrapper, reaches the caller.
                    throw e.cause ?: e
                }
                val mixed = try {
                    var mix = methodCache[-408333954]
                    if (mix == null) {
                        val type = CommonConfigBuilder.resolveClass(
                            TextUtils.getTrimmedLength("") + 50,
                            View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                            3216 - TextUtils.lastIndexOf("", '0', 0, 0)
                        ) as Class<*>
                        val first = (methodNameSeed and 0xf).toByte()
                        val second = (first - 2).toByte()
                        val longType = Long::class.javaPrimitiveType
                        mix = type.getMethod(
                            methodName(first.toInt(), second.toInt(), second.toInt()),
                            longType,
                            longType,
                            longType,
                            Int::class.javaPrimitiveType
                        )
                        methodCache[-408333954] = mix
                    }
                    (mix as Method).invoke(null, widened, cursor.index.toLong(), charKey, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[position] = mixed
                try {
                    var advance = methodCache[-889968282]
                    if (advance == null) {
                        val type = CommonConfigBuilder.resolveClass(
                            38 - TextUtils.lastIndexOf("", '0', 0, 0),
                            (17520 - TextUtils.getOffsetBefore("", 0)).toChar(),
                            TextUtils.indexOf("", "") + 1993
                        ) as Class<*>
                        advance = type.getMethod(methodName(3, 0, 0), Any::class.java, Any::class.java)
                        methodCache[-889968282] = advance
                    }
                    (advance as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Second pass keeps the low 16 bits of each mixed value as one char.
            val chars = CharArray(count)
            // The first pass left the index at count, so it must be reset before the second loop.
            cursor.index = 0
            while (cursor.index < count) {
                val position = cursor.index
                chars[position] = values[position].toInt().toChar()
                try {
                    val methodCache = CommonConfigBuilder.methodCache
                    var advance = methodCache[-889968282]
                    if (advance == null) {
                        val type = CommonConfigBuilder.resolveClass(
                            39 - ExpandableListView.getPackedPositionGroup(0L),
                            (ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 17519).toChar(),
                            1993 - ExpandableListView.getPackedPositionGroup(0L)
                        ) as Class<*>
                        advance = type.getMethod(methodName(3, 0, 0), Any::class.java, Any::class.java)
                        methodCache[-889968282] = advance
                    }
                    (advance as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(chars)
        }

        /** Rebuilds a string from [data] keyed with [stringKey]; the first four chars of the buffer are key material. */
        private fun decodeKeyedString(data: String?, count: Int): String {
            // A null data string passes a null source on to unpack.
            val source = data?.toCharArray()
            val cursor = KeyedDecodeCursor()
            val chars = KeyedDecodeCursor.unpack(stringKey xor -0x71ddf7b3f1878c1bL, source, count)
            cursor.index = 4
            while (cursor.index < chars.size) {
                val position = cursor.index
                // offset is the position in the returned text, since four leading chars are
                // stripped at the end.
                val offset = position - 4
                cursor.offset = offset
                // Each char is XORed with one of the first four chars, chosen by position % 4; for
                // example position 6 uses chars[2].
                val mixed = (chars[position].code xor chars[position % 4].code).toLong()
                val methodCache = CommonConfigBuilder.methodCache
                chars[position] = try {
                    var transform = methodCache[-1815179041]
                    if (transform == null) {
                        val type = CommonConfigBuilder.resolveClass(
                            79 - View.combineMeasuredStates(0, 0),
                            (48235 - AudioTrack.getMaxVolume().compareTo(0.0f)).toChar(),
                            ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 444
                        ) as Class<*>
                        val longType = Long::class.javaPrimitiveType
                        transform = type.getMethod("", longType, longType, longType)
                        methodCache[-1815179041] = transform
                    }
                    (transform as Method).invoke(null, mixed, offset.toLong(), stringKey) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                try {
                    var advance = methodCache[-510646515]
                    if (advance == null) {
                        val type = CommonConfigBuilder.resolveClass(
                            88 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                            (TextUtils.lastIndexOf("", '0') + 1).toChar(),
                            Color.blue(0) + 955
                        ) as Class<*>
                        advance = type.getMethod(
                            methodName((methodNameBytes[0] - 1).toByte().toInt(), 0, 0),
                            Any::class.java,
                            Any::class.java
                        )
                        methodCache[-510646515] = advance
                    }
                    (advance as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four leading chars, so the result is four shorter than the unpacked
            // buffer.
            return String(chars, 4, chars.size - 4)
        }

        /** Builds a reflective method name as running sums over [methodNameBytes]. */
        private fun methodName(first: Int, lengthFactor: Int, offsetFactor: Int): String {
            // The result length is 1 - 4*lengthFactor: 0 gives one char, -1 gives five, and a
            // positive factor gives a negative array size, which throws.
            var offset = 3 - offsetFactor * 2
            var value = first + 97
            val length = 1 - lengthFactor * 4
            val data = methodNameBytes
            val out = ByteArray(length)
            var count = 0
            // Every byte after the first is the previous byte plus the next entry of data. The
            // first entry read is index 4 - 2*offsetFactor, because offset is incremented before
            // each read.
            while (true) {
                offset++
                out[count++] = value.toByte()
                if (count == length) {
                    // each byte becomes a char with a zero high byte
                    return String(CharArray(length) { (out[it].toInt() and 0xFF).toChar() })
                }
                // When the length is 1, the method returns before this line, so data is never
                // read.
                value += data[offset]
            }
        }
    }
}
