/*
 * Shows the user the list of checks a video-selfie session will run, built from five boolean flags
 * carried in the launching intent, then reports the user's choice on a shared permission bus and
 * closes. The static start helper decodes each extra's key with decodeRotatedString and puts the
 * flags into the intent. The instance side decodes its own keys with decodeString before reading
 * the flags back. Both decoders look up helper methods by reflection through CommonConfigBuilder
 * and store each Method in its shared methodCache under a fixed integer key, so each lookup runs
 * once per process. Most calls also advance the counters in State or the companion as steps kept
 * in 0..127.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_selfie_checks

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Bundle
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.recyclerview.widget.LinearLayoutManager

import com.telrofen.welcome_sdk.CharCipherState
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.RotationCipherState
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.databinding.OnboardSdkVideoSelfieChecksBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BaseActivity

import java.lang.reflect.Method

/**
 * safeOnCreate is the creation hook this class overrides from BaseActivity. It calls super before
 * inflating the binding, so the base class runs its own setup first. The outcome leaves the screen
 * only through sendPermission, which publishes true or false and then finishes.
 */
class VideoSelfieChecksActivity : BaseActivity() {

    // Counters and keys shared by the string decoding and the flow checks below
    private object State {
        /**
         * Sets the three values that decodeString folds into every output char. Only init calls
         * it, before any counter step runs.
         */
        fun initStatics() {
            keyLong = -6347918340708178871L
            cameraFacing = -555293623
            recognitionThreshold = '\u1f5c'
        }

        /**
         * decodeTextA reads this table by position, adding each byte to a running seed.
         */
        var decodeBytes: ByteArray? = ByteArray(0)
        var decodeSeed: Int = 251
        var dispatchStateA: Int = 0
        var dispatchStateB: Int = 1
        var maskThreshold: Int = 0
        var commonConfig: Int = 1
        var cameraFacing: Int = 0
        var recognitionThreshold: Char = '\u0000'
        var keyLong: Long = 0L
        /**
         * Runs on first access to State, such as the first counter write in decodeString. So
         * keyLong, cameraFacing and recognitionThreshold are set before the decode loop reads
         * them.
         */
        init {
            initStatics()
            // The % 128 keeps commonConfig in 0..127, like every other counter step in this class.
            val step = maskThreshold + 119
            commonConfig = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    /**
     * Builds a string of length*4+1 chars. The first byte is start+112 truncated to a byte. Each
     * later byte is the running seed plus the next table byte, read from index 4-bytes*4. Every
     * call here passes length 0, so the loop returns after writing one byte and never reads the
     * table.
     */
    private fun decodeTextA(length: Byte, start: Int, bytes: Short): String {
        var position = 4 - bytes * 4
        val totalLength = length * 4
        var textSeed = start + 112
        val bytesArray = State.decodeBytes
        val resultArray = ByteArray(totalLength + 1)
        // With no table, the seed is shifted by the start position and the position moves one
        // ahead before the loop.
        if (bytesArray == null) {
            textSeed = position + textSeed
            position++
        }
        var resultIndex = 0
        while (true) {
            resultArray[resultIndex] = textSeed.toByte()
            val produced = resultIndex + 1
            // The exit test comes after the write, so index totalLength is filled and the result
            // holds totalLength+1 bytes.
            if (resultIndex == totalLength) {
                // Each byte becomes one char in the range 0..255
                return String(CharArray(resultArray.size) { (resultArray[it].toInt() and 0xff).toChar() })
            }
            textSeed += bytesArray!![position]
            position++
            resultIndex = produced
        }
    }

    /**
     * Rebuilds one string from dataText, one char per loop pass, and stores it in out[0]. keyText,
     * seedText and dataText must not be null, because of the !! below. The key needs at least 4
     * chars, since it is read at index % 4, and the seed needs at least 3. Each pass uses four
     * reflected helpers that share cipherState. The first two pick the indices to read and write.
     * The third is passed the state with a key product and a seed char. The fourth mixes a value
     * that goes back into seedChars. State counters are advanced along the way.
     */
    private fun decodeString(seedText: String?, offset: Int, mask: Char, keyText: String?, dataText: String?, out: Array<Any?>) {
        val dataChars: CharArray?
        if (dataText != null) {
            State.dispatchStateA = (State.dispatchStateB + 103) % 128
            dataChars = dataText.toCharArray()
            State.dispatchStateA = (State.dispatchStateB + 117) % 128
        } else {
            dataChars = null
        }
        val keySource = keyText?.toCharArray()
        val seedSource = seedText?.toCharArray()
        val cipherState = CharCipherState()
        val keyLength = keySource!!.size
        val keyChars = CharArray(keyLength)
        val seedLength = seedSource!!.size
        val seedChars = CharArray(seedLength)
        // The key and seed are changed in place below, so the loop works on these local copies.
        System.arraycopy(keySource, 0, keyChars, 0, keyLength)
        System.arraycopy(seedSource, 0, seedChars, 0, seedLength)
        // The mask changes only the first key char and the offset only the third seed char. So the
        // same key and seed give different output for different mask and offset arguments.
        keyChars[0] = (keyChars[0].code xor mask.code).toChar()
        seedChars[2] = (seedChars[2].code + offset.toChar().code).toChar()
        val dataLength = dataChars!!.size
        val result = CharArray(dataLength)
        // Each State key is xored with this constant before it is applied.
        val keyMask = 0xa7e7a9e6dee6e449uL.toLong()
        cipherState.index = 0
        // cipherState.index is both the loop counter and an input to the helpers. The loop
        // advances it itself at the end of each pass.
        while (cipherState.index < dataLength) {
            State.dispatchStateA = (State.dispatchStateB + 7) % 128
            val methodCache = CommonConfigBuilder.methodCache
            // The resolveClass arguments come from platform calls on empty or zero inputs. The
            // resolved Method is cached, so later passes skip resolution.
            val firstIndex = try {
                var method = methodCache[-741942535]
                if (method == null) {
                    val type = CommonConfigBuilder.resolveClass(TextUtils.indexOf("", "") + 45,
                        (4878 - Color.argb(0, 0, 0, 0)).toChar(), TextUtils.lastIndexOf("", '0', 0) + 3305) as Class<*>
                    method = type.getMethod(decodeTextA(0, 1, 0), Any::class.java)
                    methodCache[-741942535] = method
                }
                (method as Method).invoke(null, cipherState) as Int
            } catch (e: Throwable) {
                // Reflection wraps the helper's exception in an InvocationTargetException. This
                // rethrows the inner cause so callers see the helper's own exception, or the
                // original if there is no cause.
                throw e.cause ?: e
            }
            val secondIndex = try {
                var method = methodCache[-926250207]
                if (method == null) {
                    val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val type = CommonConfigBuilder.resolveClass(
                        (if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1) + 78,
                        (12796 - KeyEvent.keyCodeFromString("")).toChar(),
                        876 - KeyEvent.normalizeMetaState(0)) as Class<*>
                    method = type.getMethod(decodeTextA(0, 0, 0), Any::class.java)
                    methodCache[-926250207] = method
                }
                (method as Method).invoke(null, cipherState) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Uses index % 4, so only the first four key chars feed this product.
            val scrambled = keyChars[cipherState.index % 4].code * 32718
            val seedChar = seedChars[firstIndex]
            try {
                var method = methodCache[-1287371856]
                if (method == null) {
                    val type = CommonConfigBuilder.resolveClass(77 - (ViewConfiguration.getScrollBarSize() shr 8),
                        (-1 - ImageFormat.getBitsPerPixel(0)).toChar(), Color.alpha(0) + 3799) as Class<*>
                    method = type.getMethod("", Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    methodCache[-1287371856] = method
                }
                (method as Method).invoke(null, cipherState, scrambled, seedChar.code)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val nextScrambled = keyChars[secondIndex].code * 32718
            val nextSeedChar = seedChars[firstIndex]
            val mixed = try {
                var method = methodCache[-1881309358]
                if (method == null) {
                    val type = CommonConfigBuilder.resolveClass(37 - (ViewConfiguration.getScrollBarSize() shr 8),
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                        3468 - (ViewConfiguration.getDoubleTapTimeout() shr 16)) as Class<*>
                    method = type.getMethod(decodeTextA(0, 5, 0), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    methodCache[-1881309358] = method
                }
                (method as Method).invoke(null, nextScrambled, nextSeedChar.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // mixed was computed from the previous seed and key values before they are overwritten
            // here. The next pass reads the updated arrays, so each char depends on all earlier
            // ones.
            seedChars[secondIndex] = mixed
            val output = cipherState.output
            // The helper's output char replaces the key char at secondIndex and is also the first
            // xor term of this pass's result.
            keyChars[secondIndex] = output
            val index = cipherState.index
            // The xor combines a Long from the data char with the three masked State keys.
            // Truncating to Int and then Char at the next step keeps only the low 16 bits.
            val decodedChar = (output.code xor dataChars[index].code).toLong() xor
                (State.keyLong xor keyMask) xor
                (State.cameraFacing.toLong() xor keyMask).toInt().toLong() xor
                (State.recognitionThreshold.code.toLong() xor keyMask).toInt().toChar().code.toLong()
            result[index] = decodedChar.toInt().toChar()
            cipherState.index = index + 1
        }
        out[0] = String(result)
    }

    /**
     * The continue-button handler. It reports true on the permission bus and finishes the
     * activity.
     */
    private fun onContinue(activity: VideoSelfieChecksActivity, it: View) {
        State.maskThreshold = (State.commonConfig + 69) % 128
        activity.sendPermission(true)
        State.maskThreshold = (State.commonConfig + 53) % 128
    }

    /**
     * The callback given to handleExit. Whatever the dialog and button, it reports false and
     * finishes the activity.
     */
    private fun onExitCancel(activity: VideoSelfieChecksActivity, dialog: DialogInterface, which: Int) {
        State.maskThreshold = (State.commonConfig + 73) % 128
        activity.sendPermission(false)
        val step = State.maskThreshold + 99
        State.commonConfig = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Counters and a key separate from State, used only by the static decoders and start.
     */
    companion object {
        private var decodeBytes: ByteArray? = ByteArray(0)
        private var decodeSeed: Int = 222
        private var dispatchStateA: Int = 0
        private var dispatchStateB: Int = 1
        private var seedA: Int = 0
        private var keySeed: Int = 1
        private var buildSeed: Int = -778713799

        /**
         * Builds a string of exactly length chars from the first length chars of encoded and puts
         * it in out[0]. Each char is shifted by offset and then mixed with buildSeed by a
         * reflected helper. A second helper receives cipherState twice. The first loop only ends
         * if that helper advances cipherState.index, because nothing else here changes it. After
         * that, the chars are optionally rotated left by rotation and then optionally reversed.
         */
        private fun decodeRotatedString(reverse: Boolean, rotation: Int, length: Int, offset: Int, encoded: String?, out: Array<Any?>) {
            dispatchStateA = (dispatchStateB + 99) % 128
            val encodedChars = encoded?.toCharArray()
            val cipherState = RotationCipherState()
            var decoded = CharArray(length)
            cipherState.index = 0
            while (true) {
                val index = cipherState.index
                if (index >= length) break
                val source = encodedChars!![index]
                cipherState.current = source
                // Char arithmetic wraps modulo 65536. For example, offset 3 added to code 97 gives
                // 100.
                val shifted = (offset + source.code).toChar()
                decoded[index] = shifted
                // The same buildSeed value mixes every char, so identical shifted chars give
                // identical mixed chars.
                val mixKey = buildSeed
                val methodCache = CommonConfigBuilder.methodCache
                // The helper is resolved once through methodCache, and its name comes from
                // decodeTextC. The other lookups under this key in this method use different
                // platform expressions, all on zero or empty inputs, for the same class arguments.
                val mixed = try {
                    var method = methodCache[597457832]
                    if (method == null) {
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val type = CommonConfigBuilder.resolveClass(
                            (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 45,
                            (View.MeasureSpec.makeMeasureSpec(0, 0) + 9460).toChar(),
                            View.resolveSizeAndState(0, 0, 0) + 2397) as Class<*>
                        method = type.getMethod(decodeTextC(0, 0, 0), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        methodCache[597457832] = method
                    }
                    (method as Method).invoke(null, shifted.code, mixKey) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[index] = mixed
                try {
                    var method = methodCache[182075930]
                    if (method == null) {
                        val classId = TextUtils.getOffsetAfter("", 0) + 48
                        val classKey = TextUtils.getOffsetAfter("", 0).toChar()
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val type = CommonConfigBuilder.resolveClass(classId, classKey,
                            2532 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)) as Class<*>
                        method = type.getMethod(decodeTextC(0, 0, 1), Any::class.java, Any::class.java)
                        methodCache[182075930] = method
                    }
                    (method as Method).invoke(null, cipherState, cipherState)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // This is a left rotation, and rotation must not exceed length. Example: length 5,
            // rotation 2. The copy "abcde" has "ab" placed at 3..4 and "cde" at 0..2, giving
            // "cdeab".
            if (rotation > 0) {
                dispatchStateA = (dispatchStateB + 113) % 128
                cipherState.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(decoded, 0, copy, 0, length)
                System.arraycopy(copy, 0, decoded, length - cipherState.rotation, cipherState.rotation)
                System.arraycopy(copy, cipherState.rotation, decoded, 0, length - cipherState.rotation)
            }
            // Reversal runs after rotation, so with both enabled "abcde" with rotation 2 ends as
            // "baedc".
            if (reverse) {
                val step = dispatchStateB + 15
                dispatchStateA = step % 128
                val reversed = CharArray(length)
                cipherState.index = 0
                while (true) {
                    val index = cipherState.index
                    if (index >= length) {
                        decoded = reversed
                        break
                    }
                    // dispatchStateA is not changed inside this loop, so every pass takes the same
                    // branch.
                    val branch = dispatchStateA + 9
                    dispatchStateB = branch % 128
                    if (branch % 2 == 0) {
                        reversed[index] = decoded[(length % index) shr 1]
                        try {
                            val methodCache = CommonConfigBuilder.methodCache
                            var method = methodCache[182075930]
                            if (method == null) {
                                val classId = 48 - View.resolveSize(0, 0)
                                val classKey = TextUtils.getCapsMode("", 0, 0).toChar()
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val type = CommonConfigBuilder.resolveClass(classId, classKey,
                                    2532 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)) as Class<*>
                                method = type.getMethod(decodeTextC(0, 0, 1), Any::class.java, Any::class.java)
                                methodCache[182075930] = method
                            }
                            (method as Method).invoke(null, cipherState, cipherState)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        // A plain reversal: "abc" becomes "cba". As in the first loop, the helper
                        // call must advance cipherState.index for the loop to end.
                        reversed[index] = decoded[length - index - 1]
                        try {
                            val methodCache = CommonConfigBuilder.methodCache
                            var method = methodCache[182075930]
                            if (method == null) {
                                val type = CommonConfigBuilder.resolveClass(TextUtils.indexOf("", "") + 48,
                                    (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                                    2532 - KeyEvent.keyCodeFromString("")) as Class<*>
                                method = type.getMethod(decodeTextC(0, 0, 1), Any::class.java, Any::class.java)
                                methodCache[182075930] = method
                            }
                            (method as Method).invoke(null, cipherState, cipherState)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
            }
            out[0] = String(decoded)
        }

        /**
         * Builds a string of start*3+1 chars. The seed starts from bytes and each later char adds
         * a byte of decodeBytes, read from index length*4+4. Every call here passes start 0, so
         * one char is written and the method returns before any table byte is read.
         */
        private fun decodeTextC(length: Int, start: Byte, bytes: Int): String {
            val bytesArray = decodeBytes
            val totalLength = start * 3 + 1
            var textSeed = bytes * 3 + 98
            var position = length * 4 + 4
            val resultArray = ByteArray(totalLength)
            if (bytesArray == null) {
                val previous = position
                position++
                textSeed = previous + totalLength
            }
            var resultIndex = 0
            while (true) {
                val produced = resultIndex + 1
                resultArray[resultIndex] = textSeed.toByte()
                // Unlike decodeTextA, the exit test uses the count after the write, so exactly
                // totalLength bytes are produced.
                if (produced == totalLength) {
                    // Each byte becomes one char in the range 0..255
                    return String(CharArray(resultArray.size) { (resultArray[it].toInt() and 0xff).toChar() })
                }
                val next = bytesArray!![position]
                position++
                textSeed += next
                resultIndex = produced
            }
        }

        /**
         * Builds the intent for this activity with five boolean extras and starts it. Each extra's
         * key is decoded with its own reverse flag, rotation, length and offset, computed from
         * platform calls on fixed inputs. Each key is interned before use. All five extras are put
         * before startActivity, so the new activity sees every flag.
         */
        @JvmStatic
        fun start(context: Context, isIdScanEnabled: Boolean, isSelfieScanEnabled: Boolean, randomQuestionsEnabled: Boolean, isVoiceConsentEnabled: Boolean, isAudioDisabled: Boolean) {
            val intent = Intent(context, VideoSelfieChecksActivity::class.java)

            val minVolume = AudioTrack.getMinVolume()
            val idRotation = 12 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
            val idLength = MotionEvent.axisFromString("") + 19
            val idOffset = 195 - TextUtils.lastIndexOf("", '0', 0)
            val idKey = arrayOfNulls<Any>(1)
            // out arrays of size one carry the decoded key back, because the decoder returns
            // nothing.
            decodeRotatedString(true, idRotation, idLength, idOffset, "", idKey)
            intent.putExtra((idKey[0] as String).intern(), isIdScanEnabled)

            val selfieRotation = TextUtils.getCapsMode("", 0, 0) + 4
            val selfieLength = TextUtils.lastIndexOf("", '0') + 23
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val selfieOffset = 197 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
            val selfieKey = arrayOfNulls<Any>(1)
            decodeRotatedString(false, selfieRotation, selfieLength, selfieOffset, "", selfieKey)
            intent.putExtra((selfieKey[0] as String).intern(), isSelfieScanEnabled)

            val questionsRotation = TextUtils.lastIndexOf("", '0') + 21
            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            val questionsLength = 26 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
            val questionsOffset = TextUtils.getTrimmedLength("") + 201
            val questionsKey = arrayOfNulls<Any>(1)
            decodeRotatedString(false, questionsRotation, questionsLength, questionsOffset, "", questionsKey)
            intent.putExtra((questionsKey[0] as String).intern(), randomQuestionsEnabled)

            val voiceRotation = (ViewConfiguration.getTouchSlop() shr 8) + 7
            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
            val voiceLength = (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) + 23
            val voiceOffset = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 199
            val voiceKey = arrayOfNulls<Any>(1)
            decodeRotatedString(true, voiceRotation, voiceLength, voiceOffset, "", voiceKey)
            intent.putExtra((voiceKey[0] as String).intern(), isVoiceConsentEnabled)

            val scrollFriction = ViewConfiguration.getScrollFriction()
            val audioRotation = 5 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
            val audioLength = 20 - (ViewConfiguration.getLongPressTimeout() shr 16)
            val audioOffset = 198 - Color.green(0)
            val audioKey = arrayOfNulls<Any>(1)
            decodeRotatedString(true, audioRotation, audioLength, audioOffset, "", audioKey)
            intent.putExtra((audioKey[0] as String).intern(), isAudioDisabled)

            // The keySeed step runs after the launch and has no effect on the intent.
            context.startActivity(intent)
            keySeed = (seedA + 9) % 128
        }
    }

    /**
     * Reports VIDEO_SELFIE to BaseActivity. Each read also steps maskThreshold.
     */
    override val screenName: ScreenName
        get() {
            val step = State.commonConfig + 13
            State.maskThreshold = step % 128
            if (step % 2 != 0) {
                ScreenName.AES_PRESIGN
                throw NullPointerException()
            }
            val name = ScreenName.VIDEO_SELFIE
            val nextStep = State.commonConfig + 93
            State.maskThreshold = nextStep % 128
            if (nextStep % 2 != 0) {
                throw NullPointerException()
            }
            return name
        }
    /**
     * Reports VIDEO_ONBOARDING to BaseActivity. Each read steps commonConfig and maskThreshold.
     */
    override val module: Modules
        get() {
            State.commonConfig = (State.maskThreshold + 31) % 128
            val modules = Modules.VIDEO_ONBOARDING
            val step = State.commonConfig + 85
            State.maskThreshold = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return modules
        }

    /**
     * Null until safeOnCreate inflates it. The !! uses later assume creation has run.
     */
    private var binding: OnboardSdkVideoSelfieChecksBinding? = null

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        State.maskThreshold = (State.commonConfig + 3) % 128
        super.safeOnCreate(savedInstanceState)

        // The binding is inflated after super.safeOnCreate, so the content view is set only once
        // the base class has run its own setup.
        binding = OnboardSdkVideoSelfieChecksBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        val adapter = VideoSelfieChecksAdapter()
        this.binding!!.checksRecyclerView.setLayoutManager(LinearLayoutManager(this))
        this.binding!!.checksRecyclerView.setAdapter(adapter)
        // The adapter is filled once at creation. The list is not rebuilt if the intent changes
        // later.
        adapter.addItems(buildChecks())

        this.binding!!.continueButton.setOnClickListener{ onContinue(this, it) }
    }

    /**
     * Reads the five flags using keys decoded by decodeString. A missing extra counts as false.
     * Returns the check items in display order. The recording-permission item always comes first.
     * ID scan adds both a front and a back item. Random questions and voice consent appear only
     * when audio is not disabled. Example: ID on, selfie off, questions on, voice on, audio
     * disabled gives three items: permission, front ID, back ID.
     */
    private fun buildChecks(): List<VideoSelfieIntroCheck> {
        val selfieKey = arrayOfNulls<Any>(1)
        decodeString("", android.os.Process.myTid() shr 22, (android.os.Process.myTid() shr 22).toChar(), "", "", selfieKey)
        val selfieScanEnabled: Boolean = intent.getBooleanExtra((selfieKey[0] as String).intern(), false)

        val idKey = arrayOfNulls<Any>(1)
        decodeString("", KeyEvent.normalizeMetaState(0), (android.os.Process.getGidForName("") + 60426).toChar(), "", "", idKey)
        val idScanEnabled: Boolean = intent.getBooleanExtra((idKey[0] as String).intern(), false)

        val maxVolume = AudioTrack.getMaxVolume()
        val questionsKey = arrayOfNulls<Any>(1)
        decodeString("", (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 691263617,
            (TextUtils.getCapsMode("", 0, 0) + 54138).toChar(), "", "", questionsKey)
        val randomQuestionsEnabled: Boolean = intent.getBooleanExtra((questionsKey[0] as String).intern(), false)

        val voiceKey = arrayOfNulls<Any>(1)
        decodeString("", ViewConfiguration.getEdgeSlop() shr 16, TextUtils.indexOf("", "", 0).toChar(), "", "", voiceKey)
        val voiceConsentEnabled: Boolean = intent.getBooleanExtra((voiceKey[0] as String).intern(), false)

        val audioKey = arrayOfNulls<Any>(1)
        decodeString("", -1 - TextUtils.indexOf("", '0', 0, 0), (48 - AndroidCharacter.getMirror('0').code).toChar(), "", "", audioKey)
        val audioDisabled: Boolean = intent.getBooleanExtra((audioKey[0] as String).intern(), false)

        val checksList: MutableList<VideoSelfieIntroCheck> = mutableListOf()
        checksList.add(
            VideoSelfieIntroCheck(
                R.drawable.onboard_sdk_ic_user_permission_checkmark,
                R.string.onboard_sdk_video_selfie_check_recording_permission
            )
        )

        // Front is added before back, so the list shows them in that order.
        if (idScanEnabled) {
            val frontScanCheck = VideoSelfieIntroCheck(
                R.drawable.onboard_sdk_ic_front_id,
                R.string.onboard_sdk_video_selfie_check_front_id_scan
            )
            val backScanCheck = VideoSelfieIntroCheck(
                R.drawable.onboard_sdk_ic_back_id,
                R.string.onboard_sdk_video_selfie_check_back_id_scan
            )
            checksList.add(frontScanCheck)
            checksList.add(backScanCheck)
        }

        if (selfieScanEnabled) {
            checksList.add(
                VideoSelfieIntroCheck(
                    R.drawable.onboard_sdk_ic_selfie_scan,
                    R.string.onboard_sdk_video_selfie_check_selfie_scan
                )
            )
        }

        // Random questions need audio, so this item is dropped when audioDisabled is true, even if
        // the feature is on.
        if (randomQuestionsEnabled && !audioDisabled) {
            checksList.add(
                VideoSelfieIntroCheck(
                    R.drawable.onboard_sdk_ic_questions,
                    R.string.onboard_sdk_video_selfie_check_random_questions
                )
            )
        }

        // Voice consent also needs audio. The counter step runs whenever the feature is on, even
        // if the item is then skipped.
        if (voiceConsentEnabled) {
            State.maskThreshold = (State.commonConfig + 11) % 128
            if (!audioDisabled) {
                checksList.add(
                    VideoSelfieIntroCheck(
                        R.drawable.onboard_sdk_ic_message,
                        R.string.onboard_sdk_video_selfie_check_voice_consent
                    )
                )
            }
        }

        State.commonConfig = (State.maskThreshold + 45) % 128

        return checksList
    }

    /**
     * Publishes the user's choice on videoSelfiePermissionChecksBus and then finishes. Subscribers
     * receive the value before the activity is torn down.
     */
    private fun sendPermission(hasPermission: Boolean) {
        val step = State.maskThreshold + 27
        State.commonConfig = step % 128

        if (step % 2 == 0) {
            IncodeWelcome.instance.videoSelfiePermissionChecksBus.onNext(hasPermission)
            finish()
            throw NullPointerException()
        }
        IncodeWelcome.instance.videoSelfiePermissionChecksBus.onNext(hasPermission)
        finish()
        State.commonConfig = (State.maskThreshold + 81) % 128
    }

    /**
     * The default back behavior is not invoked. The callback passed to handleExit reports false on
     * the permission bus and finishes the activity.
     */
    override fun onBackPressed() {
        State.maskThreshold = (State.commonConfig + 71) % 128
        handleExit { dialog, which ->
            onExitCancel(this, dialog, which)
        }
        State.commonConfig = (State.maskThreshold + 9) % 128
    }
}
