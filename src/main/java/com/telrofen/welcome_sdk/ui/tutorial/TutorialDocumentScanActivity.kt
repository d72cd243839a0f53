/*
 * Shows a document-capture tutorial screen and hands off to a document validation activity when
 * the user taps continue. start puts the document type and the validation activity class into the
 * launching intent under keys that decodeSeededString produces at runtime, and safeOnCreate reads
 * the class back with a key from decodePairCipher. The activity subscribes to ModuleResultsBus and
 * finishes as soon as a DocumentValidationResult arrives or the stream errors, so the validation
 * flow's outcome also closes the tutorial. The continue button is revealed on each onStart, two
 * seconds late when the SDK config asks to wait for tutorials. Both string decoders look up helper
 * methods reflectively through CommonConfigBuilder and cache them in its methodCache under fixed
 * integer keys.
 */
package com.telrofen.welcome_sdk.ui.tutorial

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Bundle
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ModuleResultsBus
import com.telrofen.welcome_sdk.PairCipherState
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.SeededCipherState
import com.telrofen.welcome_sdk.commons.extensions.addDisposable
import com.telrofen.welcome_sdk.commons.extensions.startActivityChained
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.commons.utils.IntentUtils
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityTutorialDocumentScanBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.DocumentValidationResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseActivity
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationActivity
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.lang.reflect.Method
import java.util.concurrent.TimeUnit

class TutorialDocumentScanActivity : BaseActivity() {

    override val screenName: ScreenName = ScreenName.DOCUMENT_CAPTURE_TUTORIAL

    private lateinit var binding: OnboardSdkActivityTutorialDocumentScanBinding
    private lateinit var documentType: DocumentType

    /**
     * Becomes true only after startValidation has launched validation, and onResume uses it to
     * re-enable the continue button when the user comes back.
     */
    private var validationStarted = false
    private lateinit var slideUpAnimation: Animation

    /**
     * Copied from the SDK config in safeOnCreate. It decides whether scheduleShowButton delays the
     * button or shows it at once.
     */
    private var waitForTutorials: Boolean = false
    /**
     * Stays null if the intent carried no class under the decoded key. It is passed unchanged to
     * BaseValidationActivity.startDocumentValidation.
     */
    private var validationActivityClass: Class<out BaseValidationActivity>? = null

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        binding = OnboardSdkActivityTutorialDocumentScanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        documentType = IntentUtils.getDocumentTypeExtra(intent)

        // Both values come from framework calls, and they become the length and per-character
        // shift that decodePairCipher uses to build the intent extra key.
        val classKeyLength = 20 - KeyEvent.keyCodeFromString("")
        val classKeyShift = (TextUtils.indexOf("", '0', 0, 0) + 124).toByte()
        val classKey = arrayOfNulls<Any>(1)
        // The decoder writes its result into classKey[0]. The String cast on the next line depends
        // on that slot being filled.
        decodePairCipher(classKeyLength, "", classKeyShift, classKey)
        // The cast checks only that the extra is a Class. Its generic bound is not verified at
        // runtime, so a class of the wrong kind would surface only when validation tries to start
        // it.
        validationActivityClass = intent.getSerializableExtra((classKey[0] as String).intern()) as Class<out BaseValidationActivity>?

        EventUtils.sendTutorialShownEvent(repo, this)

        waitForTutorials = IncodeWelcome.instance.internalConfig.isWaitForDocumentScanTutorials

        slideUpAnimation = AnimationUtils.loadAnimation(applicationContext, R.anim.onboard_sdk_slide_up)

        // Both the success and the error callbacks call finish(). Any DocumentValidationResult on
        // the bus closes this screen, including the cancellation that publishResult posts.
        disposeOnDestroy.addDisposable(
                ModuleResultsBus.listen().ofType(DocumentValidationResult::class.java)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    { finish() }
                                  , { finish() }
                            )
        )

        binding.continueButton.setOnClickListener { startValidation() }
    }

    /**
     * Publishing to ModuleResultsBus also reaches this activity's own subscription. For
     * ADDRESS_STATEMENT documents, ocrDataBus subscribers additionally receive an empty OCRData
     * record.
     */
    private fun publishResult(result: DocumentValidationResult) {
        ModuleResultsBus.publish(result)
        if (documentType == DocumentType.ADDRESS_STATEMENT) {
            IncodeWelcome.instance.ocrDataBus.onNext(IncodeWelcome.OCRData.createEmpty())
        }
    }

    override val module: Modules
        get() = Modules.DOCUMENT_CAPTURE

    /**
     * A chained activity only finishes and publishes nothing. Otherwise the handleExit callback
     * posts a USER_CANCELLED result before finishing.
     */
    override fun onBackPressed() {
        if (isChained) {
            finish()
        } else {
            handleExit {
                _, _ ->
                publishResult(DocumentValidationResult(ResultCode.USER_CANCELLED))
                finish()
            }
        }
    }

    /**
     * The button is re-enabled only if validation was already launched, since startValidation
     * disabled it before starting the next activity.
     */
    override fun onResume() {
        super.onResume()
        if (validationStarted) {
            binding.continueButton.isEnabled = true
        }
    }

    /**
     * Runs on every start, including returns from validation. showNextButton's visibility check
     * keeps the slide-up animation from replaying.
     */
    override fun onStart() {
        super.onStart()
        scheduleShowButton()
    }

    /**
     * The button is disabled before the validation activity is launched, so a second tap cannot
     * start validation twice. The flag is set afterwards so that onResume can undo the disable.
     */
    private fun startValidation() {
        binding.continueButton.isEnabled = false
        EventUtils.sendContinueEvent(repo, this)
        BaseValidationActivity.startDocumentValidation(this, validationActivityClass, documentType, null)
        validationStarted = true
    }

    private fun scheduleShowButton() {
        if (waitForTutorials) {
            // The timer runs on the io scheduler, but the callback is moved to the main thread
            // because showNextButton changes view state.
            Completable.timer(2000L, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        showNextButton()
                    }
        } else {
            showNextButton()
        }
    }

    private fun showNextButton() {
        val continueButton = binding.continueButton
        // Animating only while the button is hidden makes repeated calls harmless. The animation
        // runs once, and later calls do nothing.
        if (continueButton.visibility != View.VISIBLE) {
            continueButton.startAnimation(slideUpAnimation)
            continueButton.visibility = View.VISIBLE
        }
    }

    companion object {
        /**
         * These are inputs to the decoders below. methodNameBytes and seededMethodNameBytes feed
         * the method-name builders, cipherTable is the substitution grid, cipherKey is mapped to
         * that grid's row width, and cipherSeed seeds decodeSeededString.
         */
        private val methodNameBytes: ByteArray? = byteArrayOf()
        private val methodNameSeed = 139
        private val cipherTable: CharArray? = charArrayOf()
        private val cipherKey = '\u599f'
        private val seededMethodNameBytes: ByteArray? = byteArrayOf()
        private val cipherSeed = -1615690963614016380L

        /**
         * Builds the intent whose extras safeOnCreate reads back. Each extra key is produced by
         * decodeSeededString, and startActivityChained launches the result.
         */
        @JvmStatic
        fun start(context: Context,
                  documentValidationActivityClass: Class<out BaseValidationActivity>?,
                  documentType: DocumentType) {
            val intent = Intent(context, TutorialDocumentScanActivity::class.java)
            // Both key lengths come from framework calls and are passed to decodeSeededString as
            // the number of characters to decode.
            val typeKeyLength = KeyEvent.getDeadChar(0, 0) + 1
            val typeKey = arrayOfNulls<Any>(1)
            decodeSeededString("", typeKeyLength, typeKey)
            intent.putExtra((typeKey[0] as String).intern(), documentType)
            val classKeyLength = TextUtils.indexOf("", "", 0, 0) + 1
            val classKey = arrayOfNulls<Any>(1)
            decodeSeededString("", classKeyLength, classKey)
            intent.putExtra((classKey[0] as String).intern(), documentValidationActivityClass)
            context.startActivityChained(intent)
        }

        // Decodes an encoded string with a pair cipher; the table mapping and position lookups are resolved reflectively.
        private fun decodePairCipher(length: Int, encoded: String?, shift: Byte, out: Array<Any?>) {
            // A null encoded value leaves input null. Any later input!! access then throws a
            // NullPointerException, which happens when length is odd or greater than one.
            val input = encoded?.toCharArray()
            val state = PairCipherState()
            var table = cipherTable
            // Each table entry goes through the same reflective char mapping as the key. The
            // mapped copy replaces table locally, and cipherTable itself is not changed.
            if (table != null) {
                val mappedTable = CharArray(table.size)
                for (index in table.indices) {
                    val entry = table[index]
                    mappedTable[index] = try {
                        val arguments = arrayOf<Any?>(entry.code)
                        val cache = CommonConfigBuilder.methodCache
                        // This cache slot is shared with the key lookup below. Whichever call runs
                        // first stores the Method, and the other then reuses it.
                        var method = cache.get(136519697)
                        if (method == null) {
                            val classId = 47 - View.resolveSizeAndState(0, 0, 0)
                            val classMarker = (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val owner = CommonConfigBuilder.resolveClass(classId, classMarker,
                                    2718 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)) as Class<*>
                            // nameSpan is one below nameStart, and the offset is one below
                            // nameSpan. Together these set decodeMethodName's output length and
                            // where it starts reading methodNameBytes.
                            val nameStart = (methodNameSeed and 5).toByte()
                            val nameSpan = (nameStart - 1).toByte()
                            method = owner.getMethod(decodeMethodName(nameStart, nameSpan, (nameSpan - 1).toByte().toInt()),
                                    Int::class.javaPrimitiveType)
                            cache.put(136519697, method)
                        }
                        (method as Method).invoke(null, *arguments) as Char
                    } catch (e: Throwable) {
                        // A reflective call wraps failures in InvocationTargetException.
                        // Rethrowing the cause surfaces the helper's own exception, and other
                        // throwables are rethrown unchanged.
                        throw e.cause ?: e
                    }
                }
                table = mappedTable
            }

            val key = try {
                val arguments = arrayOf<Any?>(cipherKey.code)
                val cache = CommonConfigBuilder.methodCache
                var method = cache.get(136519697)
                if (method == null) {
                    val owner = CommonConfigBuilder.resolveClass((ViewConfiguration.getWindowTouchSlop() shr 8) + 47,
                            View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                            2718 - (ViewConfiguration.getJumpTapTimeout() shr 16)) as Class<*>
                    val nameStart = (methodNameSeed and 5).toByte()
                    val nameSpan = (nameStart - 1).toByte()
                    method = owner.getMethod(decodeMethodName(nameStart, nameSpan, (nameSpan - 1).toByte().toInt()),
                            Int::class.javaPrimitiveType)
                    cache.put(136519697, method)
                }
                (method as Method).invoke(null, *arguments) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // keyCode serves as the grid's row width. Every table index below is computed as row *
            // keyCode + column.
            val keyCode = key.code

            val output = CharArray(length)
            val limit: Int
            // An odd length decodes its last character alone by subtracting shift and leaves an
            // even prefix for the pair loop. For example, length 5 gives limit 4, the pairs (0,1)
            // and (2,3), and character 4 decoded by shift.
            if (length % 2 != 0) {
                limit = length - 1
                output[limit] = (input!![limit].code - shift).toChar()
            } else {
                limit = length
            }

            if (limit > 1) {
                state.index = 0
                while (state.index < limit) {
                    val index = state.index
                    val first = input!![index]
                    state.firstChar = first
                    val second = input[index + 1]
                    state.secondChar = second
                    // A pair of identical characters skips the grid entirely. Each character
                    // simply has shift subtracted.
                    if (first == second) {
                        output[index] = (first.code - shift).toChar()
                        output[index + 1] = (second.code - shift).toChar()
                    } else {
                        val cache = CommonConfigBuilder.methodCache
                        // The helper receives state, and the code afterwards reads firstRow,
                        // secondRow, firstColumn and secondColumn from it. Its integer result
                        // picks which pair rule applies.
                        val position = try {
                            val arguments = arrayOf<Any?>(state, state, keyCode, state, state, keyCode, state, state,
                                    keyCode, state, state, keyCode, state)
                            var method = cache.get(-249127856)
                            if (method == null) {
                                val volume = AudioTrack.getMaxVolume()
                                val owner = CommonConfigBuilder.resolveClass(
                                        51 - (if (volume > 0.0f) 1 else if (volume == 0.0f) 0 else -1),
                                        (-1 - ImageFormat.getBitsPerPixel(0)).toChar(),
                                        View.resolveSize(0, 0) + 3217) as Class<*>
                                // A start and span of 0 make decodeMethodName return a
                                // one-character name without reading methodNameBytes.
                                val nameStart: Byte = 0
                                val nameSpan = nameStart
                                val name = decodeMethodName(nameStart, nameSpan, (nameSpan - 1).toByte().toInt())
                                val objectType = Any::class.java
                                val intType = Int::class.javaPrimitiveType
                                method = owner.getMethod(name, objectType, objectType, intType, objectType, objectType,
                                        intType, objectType, objectType, intType, objectType, objectType, intType, objectType)
                                cache.put(-249127856, method)
                            }
                            (method as Method).invoke(null, *arguments) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }

                        val secondColumn = state.secondColumn
                        // When the helper's result equals the second column, another reflective
                        // call gives the first output's table index. The second output uses
                        // secondRow * keyCode + secondColumn directly.
                        if (position == secondColumn) {
                            val firstPosition = try {
                                val arguments = arrayOf<Any?>(state, state, keyCode, keyCode, state, state, keyCode,
                                        keyCode, state, keyCode, state)
                                var method = cache.get(348145677)
                                if (method == null) {
                                    val owner = CommonConfigBuilder.resolveClass(KeyEvent.getDeadChar(0, 0) + 74,
                                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                                            Color.rgb(0, 0, 0) + 16777361) as Class<*>
                                    val objectType = Any::class.java
                                    val intType = Int::class.javaPrimitiveType
                                    method = owner.getMethod("", objectType, objectType, intType, intType, objectType,
                                            objectType, intType, intType, objectType, intType, objectType)
                                    cache.put(348145677, method)
                                }
                                (method as Method).invoke(null, *arguments) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondPosition = state.secondRow * keyCode + state.secondColumn
                            val current = state.index
                            output[current] = table!![firstPosition]
                            output[current + 1] = table[secondPosition]
                        } else {
                            val firstRow = state.firstRow
                            val secondRow = state.secondRow
                            // For a pair in the same row, each column moves one step left with
                            // wrap-around. Adding keyCode before subtracting keeps the value
                            // non-negative, so with keyCode 5, column 0 becomes 4 and column 3
                            // becomes 2.
                            if (firstRow == secondRow) {
                                state.firstColumn = (state.firstColumn + keyCode - 1) % keyCode
                                val firstColumn = state.firstColumn
                                state.secondColumn = (secondColumn + keyCode - 1) % keyCode
                                val shiftedSecondColumn = state.secondColumn
                                val current = state.index
                                output[current] = table!![firstRow * keyCode + firstColumn]
                                output[current + 1] = table[secondRow * keyCode + shiftedSecondColumn]
                            } else {
                                val secondPosition = secondRow * keyCode + state.firstColumn
                                val current = state.index
                                output[current] = table!![firstRow * keyCode + secondColumn]
                                output[current + 1] = table[secondPosition]
                            }
                        }
                    }
                    // The index moves by two because each iteration consumes one pair. limit is
                    // even, so input[index + 1] stays in range.
                    state.index += 2
                }
            }

            // The XOR is the last step. It applies to every output character, including an odd
            // tail decoded by shift.
            for (index in 0 until length) {
                output[index] = (output[index].code xor 0x359a).toChar()
            }
            out[0] = String(output)
        }

        // Decodes an encoded string with a seeded stream cipher; each step is resolved reflectively.
        private fun decodeSeededString(encoded: String?, length: Int, out: Array<Any?>) {
            val input = encoded?.toCharArray()
            val state = SeededCipherState()
            // prepare returns the working array. Its first four characters act as a rolling key,
            // and the decoded text starts at index 4.
            val chars = SeededCipherState.prepare(cipherSeed xor -0x71DDF7B3F1878C1BL, input, length)
            state.index = 4
            while (true) {
                val current = state.index
                if (current >= chars.size) {
                    break
                }
                state.offset = current - 4
                val offset = state.offset
                // Each character is XORed with one of the four prefix characters, chosen by
                // current % 4. For example, index 6 pairs with chars[2] and gets offset 2. The
                // loop starts at 4, so the prefix is never overwritten.
                val mixed = (chars[current].code xor chars[current % 4].code).toLong()
                val seed = cipherSeed
                val cache = CommonConfigBuilder.methodCache
                // The reflective helper receives the XOR result, the output offset and cipherSeed,
                // and its returned char replaces the working character in place.
                chars[current] = try {
                    val arguments = arrayOf<Any?>(mixed, offset.toLong(), seed)
                    var method = cache.get(-1815179041)
                    if (method == null) {
                        val owner = CommonConfigBuilder.resolveClass(78 - TextUtils.indexOf("", '0', 0),
                                (AndroidCharacter.getMirror('0').code + 48186).toChar(),
                                TextUtils.indexOf("", "", 0, 0) + 445) as Class<*>
                        val longType = Long::class.javaPrimitiveType
                        method = owner.getMethod("", longType, longType, longType)
                        cache.put(-1815179041, method)
                    }
                    (method as Method).invoke(null, *arguments) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The loop body never changes state.index itself. Termination therefore depends on
                // this call, which receives state, moving the index toward chars.size.
                try {
                    val arguments = arrayOf<Any?>(state, state)
                    var method = cache.get(-510646515)
                    if (method == null) {
                        val owner = CommonConfigBuilder.resolveClass(87 - Color.red(0),
                                (ImageFormat.getBitsPerPixel(0) + 1).toChar(),
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 955) as Class<*>
                        // A start of 0 makes decodeSeededMethodName return a single byte, so
                        // seededMethodNameBytes is not read for this name.
                        val nameStart: Byte = 0
                        val nameSpan = (nameStart - 1).toByte()
                        method = owner.getMethod(
                                decodeSeededMethodName(nameStart, nameSpan.toInt(), (nameSpan + 1).toByte().toInt()),
                                Any::class.java, Any::class.java)
                        cache.put(-510646515, method)
                    }
                    (method as Method).invoke(null, *arguments)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Cuts off the four-character key prefix, so the decoded string has chars.size - 4
            // characters.
            out[0] = String(chars, 4, chars.size - 4)
        }

        // Builds a reflective method name from methodNameBytes.
        private fun decodeMethodName(start: Byte, span: Byte, offset: Int): String {
            // The output has 1 - 2*span bytes, so span must be zero or negative. For span -2,
            // doubledSpan is -4, the array holds 5 bytes and the loop stops after index 4.
            val doubledSpan = span * 2
            val source = methodNameBytes
            var value = start * 2 + 102
            var position = offset + 4
            val result = ByteArray(1 - doubledSpan)
            val last = 0 - doubledSpan
            var index = -1
            // With a null source, only the first byte is usable, because source!! on the next step
            // throws. A span of 0 avoids this: it returns one byte and never reads source.
            if (source == null) {
                value += position
            }
            while (true) {
                index++
                result[index] = value.toByte()
                if (index == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                // Each byte after the first is the running sum of the previous value and the next
                // source byte. toByte wraps the sum, and ISO_8859_1 maps each byte to exactly one
                // char.
                position++
                value = source!![position] + value
            }
        }

        // Builds a reflective method name from seededMethodNameBytes.
        private fun decodeSeededMethodName(start: Byte, offset: Int, seed: Int): String {
            // The result has start*2 + 1 bytes, and the first byte is derived from seed. The
            // position is incremented before each read, so source is first read at offset + 5.
            var value = seed * 4 + 116
            var position = offset + 4
            val source = seededMethodNameBytes
            val last = start * 2
            val result = ByteArray(last + 1)
            var index = 0
            if (source == null) {
                value = position + value
            }
            while (true) {
                position++
                result[index] = value.toByte()
                if (index == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                // Like decodeMethodName, each further byte is the previous value plus the next
                // source byte, truncated to a byte. With start 0, the method returns before source
                // is touched.
                val next = source!![position]
                index++
                value = next + value
            }
        }
    }
}
