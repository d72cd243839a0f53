/*
 * Shows a biometric consent screen: it reads a consent id, title and text from its launch intent,
 * puts the text in a checkbox as HTML with web links, and reports the user's choice to an injected
 * presenter. The companion's start writes those three extras and launches the screen. Both start
 * and safeOnCreate build the extra names at runtime, start through decrypt and safeOnCreate
 * through unscramble. The extras arrive only if each pair of names is equal. The button and back
 * handlers use the id and presenter that safeOnCreate sets, so they depend on it having run;
 * accept sends the checkbox state, while decline and back always send false.
 */
package com.telrofen.welcome_sdk.ui.bio_consent

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.MixCipherState
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.ShiftCipherState
import com.telrofen.welcome_sdk.commons.extensions.preventDoubleClick
import com.telrofen.welcome_sdk.commons.utils.StringUtils
import com.telrofen.welcome_sdk.data.remote.beans.ResponseConsent
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityBiometricConsentBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BaseActivity
import java.lang.reflect.Method
import javax.inject.Inject
import kotlin.math.sign

/**
 * Consent screen that acts as the contract's View: the presenter drives it, and closeScreen is the
 * presenter's way to finish it.
 */
class BiometricConsentActivity : BaseActivity(), BiometricConsentContract.View {

    /**
     * Set in safeOnCreate before anything else touches the views; any earlier use throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: OnboardSdkActivityBiometricConsentBinding

    /**
     * Filled by the Dagger inject call in safeOnCreate; the click and back handlers use it, so it
     * must be set before they run.
     */
    @Inject
    lateinit var presenter: BiometricConsentPresenter

    /**
     * Order matters here: inflate and set the content first, then inject, then read the extras,
     * then wire the listeners that use id and presenter.
     */
    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)

        binding = OnboardSdkActivityBiometricConsentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Builds a component from the SDK's shared repository component and a module bound to this
        // view, then injects the presenter field.
        DaggerBiometricConsentComponent.builder()
            .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent)
            .biometricConsentPresenterModule(BiometricConsentPresenterModule(this))
            .build()
            .inject(this)

        // A one-slot array serves as an out parameter; unscramble writes the restored extra name
        // into slot 0.
        val idKey = arrayOfNulls<Any>(1)
        unscramble(
            true,
            TextUtils.getOffsetAfter("", 0) + 4,
            8 - SystemClock.elapsedRealtime().sign,
            218 - View.combineMeasuredStates(0, 0),
            "",
            idKey
        )
        // The name is interned before the lookup; a missing extra becomes an empty string, so id
        // is never null after this line.
        id = intent.getStringExtra((idKey[0] as String).intern()) ?: ""
        val titleKey = arrayOfNulls<Any>(1)
        unscramble(
            false,
            ExpandableListView.getPackedPositionForChild(0, 0).sign + 7,
            10 - (ViewConfiguration.getTapTimeout() shr 16),
            221 - View.resolveSizeAndState(0, 0, 0),
            "",
            titleKey
        )
        // Each extra name comes from its own unscramble call, with its own reverse flag, rotation,
        // length and offset.
        val providedTitle = intent.getStringExtra((titleKey[0] as String).intern())
        val textKey = arrayOfNulls<Any>(1)
        unscramble(
            true,
            4 - KeyEvent.getModifierMetaStateMask().toByte(),
            MotionEvent.axisFromString("") + 10,
            222 - TextUtils.getTrimmedLength(""),
            "",
            textKey
        )
        val providedText = intent.getStringExtra((textKey[0] as String).intern())

        // A missing or blank title falls back to the default string resource, so title always
        // holds text.
        title =
            if (providedTitle.isNullOrBlank()) getString(R.string.onboard_sdk_bio_consent_default_title) else providedTitle
        binding.titleText.text = title

        // Same fallback rule as the title: null, empty or whitespace-only text uses the default
        // resource.
        consentText =
            if (providedText.isNullOrBlank()) getString(R.string.onboard_sdk_bio_consent_default_text) else providedText
        // The text is parsed as HTML, so markup in a server-provided consent text becomes styled
        // spans.
        val htmlTextMessageConsent = StringUtils.fromHtml(consentText)

        with(binding.consentCheckBox) {
            text = htmlTextMessageConsent
            // Linkify turns plain web addresses into URL spans; without the LinkMovementMethod on
            // the next line those spans would not respond to taps.
            Linkify.addLinks(this, Linkify.WEB_URLS)
            movementMethod = LinkMovementMethod.getInstance()
            // The accept button follows the checkbox on every change, so it is enabled only while
            // the box is checked.
            setOnCheckedChangeListener { _, _ ->
                binding.acceptButton.isEnabled = isChecked
            }
        }


        // preventDoubleClick runs before submitting, so a second fast tap does not send a second
        // consent.
        binding.acceptButton.setOnClickListener {
            binding.acceptButton.preventDoubleClick()
            // Sends the live checkbox state rather than true, so accept can send true only when
            // the box is checked.
            presenter.submitConsent(binding.consentCheckBox.isChecked, id)
        }

        // Decline sends false no matter what the checkbox shows.
        binding.declineButton.setOnClickListener {
            binding.declineButton.preventDoubleClick()
            presenter.submitConsent(false, id)
        }
    }

    /**
     * Public lateinit; reading it before safeOnCreate has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var id: String
    lateinit var title: String
    private lateinit var consentText: String


    /**
     * Called through the contract by the presenter once a submission is handled.
     */
    override fun closeScreen() = finish()
    override fun getScreenName(): ScreenName = ScreenName.MANDATORY_BIOMETRIC_CONSENT
    override fun getModule(): Modules = Modules.BIOMETRIC_CONSENT


    /**
     * Back does not just close the screen: it goes through handleExit, and the callback records a
     * refusal with the stored id.
     */
    @Deprecated("TODO: Figure out how to use the OnBackInvokedDispatcher once it's stable in androidx.activity")
    override fun onBackPressed() {
        handleExit { _, _ -> presenter.submitConsent(false, id) }
    }

    /**
     * Holds the launcher plus the helpers that rebuild the intent extra names and the method names
     * they look up.
     */
    companion object {
        /**
         * Byte table read by buildMethodName; each byte is added to the running value to produce
         * the next name character.
         */
        private val methodNameBytes = byteArrayOf()
        /**
         * Passed as the second argument of the per-character transform in unscramble.
         */
        private const val SHIFT_KEY = -778713813

        /**
         * Byte table read by buildCompanionMethodName in the same running-sum way.
         */
        private val companionNameBytes = byteArrayOf()
        private const val NAME_SEED = 55
        /**
         * These three keys are each XORed with XOR_MASK at the end of decrypt's loop before they
         * touch a character.
         */
        private const val MIX_KEY_LONG = -1837316511046124313L
        private const val MIX_KEY_INT = -555293623
        private const val MIX_KEY_CHAR = '\ue449'
        private val XOR_MASK = 0xa7e7a9e6dee6e449uL.toLong()

        /**
         * Writes consentId, title and text under names built by decrypt, then starts the activity
         * from the given context.
         */
        @JvmStatic
        fun start(context: Context, biometricConsentInfo: ResponseConsent) {
            val intent = Intent(context, BiometricConsentActivity::class.java)
            // One-slot out array, filled by decrypt in the same way as in safeOnCreate.
            val idKey = arrayOfNulls<Any>(1)
            decrypt(
                "",
                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1115801568,
                signOf(TypedValue.complexToFraction(0, 0.0f, 0.0f)).toChar(),
                "",
                "",
                idKey
            )
            intent.putExtra((idKey[0] as String).intern(), biometricConsentInfo.consentId)
            val titleKey = arrayOfNulls<Any>(1)
            decrypt("", View.resolveSizeAndState(0, 0, 0), Color.green(0).toChar(), "", "", titleKey)
            intent.putExtra((titleKey[0] as String).intern(), biometricConsentInfo.title)
            val textKey = arrayOfNulls<Any>(1)
            decrypt(
                "",
                TextUtils.indexOf("", '0', 0, 0) + 1507871669,
                (Color.rgb(0, 0, 0) + 16777216).toChar(),
                "",
                "",
                textKey
            )
            intent.putExtra((textKey[0] as String).intern(), biometricConsentInfo.text)
            context.startActivity(intent)
        }

        /**
         * NaN fails both comparisons and so yields -1; positive and negative zero both yield 0.
         */
        private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        // Restores an obfuscated string by shifting, rotating and optionally reversing it; the result goes to out[0].
        private fun unscramble(
            reverse: Boolean,
            rotation: Int,
            length: Int,
            offset: Int,
            encoded: String,
            out: Array<Any?>
        ) {
            // Characters are read at positions 0 until length, so length must not exceed the
            // encoded string's size.
            val encodedChars = encoded.toCharArray()
            val state = ShiftCipherState()
            var result = CharArray(length)
            state.index = 0
            // Shared cache of looked-up Method objects keyed by fixed ints; each lookup runs once,
            // and later calls reuse the cached method.
            val cache = CommonConfigBuilder.methodCache
            // The loop never increments state.index itself; the reflective advance call below must
            // do so, or the loop would not end.
            while (state.index < length) {
                val index = state.index
                state.current = encodedChars[index]
                // Each character is first shifted by offset, so with offset 3 an 'a' becomes 'd',
                // before the transform call.
                val shifted = (offset + state.current.code).toChar()
                // This store is temporary; the transformed character overwrites it below.
                result[index] = shifted
                val transformed = try {
                    var transform = cache[597457832]
                    if (transform == null) {
                        val owner = CommonConfigBuilder.resolveClass(
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 45,
                            (9461 - SystemClock.elapsedRealtime().sign).toChar(),
                            2397 - Color.green(0)
                        ) as Class<*>
                        val first: Byte = -1
                        val second = (-first).toByte()
                        transform = owner.getMethod(
                            buildMethodName(first.toShort(), second.toInt(), (second - 1).toByte()),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        cache[597457832] = transform
                    }
                    (transform as Method).invoke(null, shifted.code, SHIFT_KEY) as Char
                } catch (e: Throwable) {
                    // Rethrows the cause, which unwraps InvocationTargetException so callers see
                    // the invoked method's own exception.
                    throw e.cause ?: e
                }
                result[index] = transformed
                try {
                    var advance = cache[182075930]
                    if (advance == null) {
                        val owner = CommonConfigBuilder.resolveClass(
                            48 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                            (1 - ViewConfiguration.getZoomControlsTimeout().sign).toChar(),
                            2532 - KeyEvent.normalizeMetaState(0)
                        ) as Class<*>
                        val first: Byte = -1
                        val second = (first + 1).toByte()
                        advance = owner.getMethod(
                            buildMethodName(first.toShort(), second.toInt(), second),
                            Any::class.java,
                            Any::class.java
                        )
                        cache[182075930] = advance
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation: with length 5 and rotation 2, "abcde" becomes "cdeab". A
            // rotation larger than length makes arraycopy throw; zero or negative skips the step.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
            }
            // Reverses the buffer after the rotation, so "cdeab" becomes "baedc"; again only the
            // advance call moves state.index.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1]
                    try {
                        // Uses the same cache key as the first loop, so after that loop this
                        // lookup is normally already cached.
                        var advance = cache[182075930]
                        if (advance == null) {
                            val owner = CommonConfigBuilder.resolveClass(
                                View.resolveSize(0, 0) + 48,
                                (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 2532
                            ) as Class<*>
                            val first: Byte = -1
                            val second = (first + 1).toByte()
                            advance = owner.getMethod(
                                buildMethodName(first.toShort(), second.toInt(), second),
                                Any::class.java,
                                Any::class.java
                            )
                            cache[182075930] = advance
                        }
                        (advance as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = reversed
            }
            // The string is built from the whole buffer, so its length always equals the length
            // argument.
            out[0] = String(result)
        }

        // Restores an obfuscated string with two rolling keys; the result goes to out[0].
        private fun decrypt(
            secondKey: String,
            shift: Int,
            mask: Char,
            firstKey: String,
            encoded: String,
            out: Array<Any?>
        ) {
            // decrypt edits copies of both keys, leaving the arrays made from the caller's strings
            // untouched.
            val encodedChars = encoded.toCharArray()
            val firstKeyChars = firstKey.toCharArray()
            val secondKeyChars = secondKey.toCharArray()
            val state = MixCipherState()
            val firstKeyCopy = firstKeyChars.copyOf()
            val secondKeyCopy = secondKeyChars.copyOf()
            // Only the first key's char 0 is masked and only the second key's char 2 is shifted;
            // shift is cut to its low 16 bits by toChar. Each key must be long enough for these
            // indexes.
            firstKeyCopy[0] = (firstKeyCopy[0].code xor mask.code).toChar()
            secondKeyCopy[2] = secondKeyCopy[2] + shift.toChar().code
            val result = CharArray(encodedChars.size)
            state.index = 0
            val cache = CommonConfigBuilder.methodCache
            // Per character: two reflective lookups pick keyIndex and swapIndex from the state, an
            // update feeds the state a product and a key char, a combine yields a new key char,
            // and both key copies change before the XOR.
            while (state.index < encodedChars.size) {
                val keyIndex: Int
                val swapIndex: Int
                try {
                    var keyLookup = cache[-741942535]
                    if (keyLookup == null) {
                        val owner = CommonConfigBuilder.resolveClass(
                            45 - View.MeasureSpec.getSize(0),
                            (signOf(AudioTrack.getMaxVolume()) + 4877).toChar(),
                            3304 - KeyEvent.getDeadChar(0, 0)
                        ) as Class<*>
                        val first = (NAME_SEED and 1).toByte()
                        val second = (first - 1).toByte()
                        keyLookup = owner.getMethod(
                            buildCompanionMethodName(first.toShort(), second, second),
                            Any::class.java
                        )
                        cache[-741942535] = keyLookup
                    }
                    // keyIndex and swapIndex index the key copies directly, so they must fall
                    // inside those arrays.
                    keyIndex = (keyLookup as Method).invoke(null, state) as Int
                    var swapLookup = cache[-926250207]
                    if (swapLookup == null) {
                        val owner = CommonConfigBuilder.resolveClass(
                            TextUtils.getTrimmedLength("") + 79,
                            (signOf(AudioTrack.getMaxVolume()) + 12795).toChar(),
                            TextUtils.getTrimmedLength("") + 876
                        ) as Class<*>
                        val first: Byte = 0
                        val second = first
                        swapLookup = owner.getMethod(
                            buildCompanionMethodName(first.toShort(), second, second),
                            Any::class.java
                        )
                        cache[-926250207] = swapLookup
                    }
                    swapIndex = (swapLookup as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Uses index % 4, so the first key cycles through its first four chars and needs
                // at least four.
                val product = firstKeyCopy[state.index % 4].code * 32718
                val keyChar = secondKeyCopy[keyIndex]
                try {
                    var update = cache[-1287371856]
                    if (update == null) {
                        val owner = CommonConfigBuilder.resolveClass(
                            TextUtils.getTrimmedLength("") + 77,
                            (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                            3799 - View.MeasureSpec.getSize(0)
                        ) as Class<*>
                        update = owner.getMethod(
                            "",
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        cache[-1287371856] = update
                    }
                    (update as Method).invoke(null, state, product, keyChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val swapProduct = firstKeyCopy[swapIndex].code * 32718
                val swapChar = secondKeyCopy[keyIndex]
                val mixed = try {
                    var combine = cache[-1881309358]
                    if (combine == null) {
                        val owner = CommonConfigBuilder.resolveClass(
                            36 - TextUtils.indexOf("", '0', 0, 0),
                            (Process.getElapsedCpuTime().sign - 1).toChar(),
                            3468 - (Process.myPid() shr 22)
                        ) as Class<*>
                        val first = (NAME_SEED and 0xd).toByte()
                        val second = (first - 5).toByte()
                        combine = owner.getMethod(
                            buildCompanionMethodName(first.toShort(), second, second),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        cache[-1881309358] = combine
                    }
                    (combine as Method).invoke(null, swapProduct, swapChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Both key copies are rewritten at swapIndex, so later positions see keys changed
                // by earlier ones.
                secondKeyCopy[swapIndex] = mixed
                // state.value is the char the state holds after the reflective calls; it becomes
                // the first key's char at swapIndex.
                firstKeyCopy[swapIndex] = state.value
                val key = firstKeyCopy[swapIndex]
                val index = state.index
                // The output char is the key char XOR the input char XOR three fixed keys, each
                // first XORed with XOR_MASK; the closing toInt().toChar() keeps only the low 16
                // bits.
                result[index] = ((key.code xor encodedChars[index].code).toLong()
                        xor (MIX_KEY_LONG xor XOR_MASK)
                        xor (MIX_KEY_INT.toLong() xor XOR_MASK).toInt().toLong()
                        xor (MIX_KEY_CHAR.code.toLong() xor XOR_MASK).toInt().toChar().code.toLong())
                    .toInt().toChar()
                // Unlike unscramble, decrypt moves the index itself, once per character.
                state.index = index + 1
            }
            out[0] = String(result)
        }

        /**
         * Builds 1 - size*4 bytes: size -1 gives 5. Each byte after the first adds the next table
         * entry to the running value. The table read starts at seed + 5, because position is
         * incremented before it is read.
         */
        private fun buildMethodName(seed: Short, step: Int, size: Byte): String {
            val scaled = size * 4
            var value = 101 - step * 3
            var position = seed + 4
            val table = methodNameBytes
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index = 0
            while (true) {
                position++
                bytes[index] = value.toByte()
                val next = index + 1
                // The loop ends once the last slot is written, so it reads exactly one table entry
                // fewer than the bytes it outputs.
                if (index == last) {
                    // ISO-8859-1 maps each byte to exactly one char, so the name has as many chars
                    // as there are bytes.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value += table[position]
                index = next
            }
        }

        /**
         * Builds size*3 + 1 bytes, so size 1 gives 4. The first byte is seed + 112, and each later
         * byte adds the table entry at a position that starts at 4 - step*4.
         */
        private fun buildCompanionMethodName(seed: Short, step: Byte, size: Byte): String {
            var value = seed + 112
            val length = size * 3 + 1
            var position = 4 - step * 4
            val table = companionNameBytes
            val bytes = ByteArray(length)
            var index = 0
            while (true) {
                val next = index + 1
                bytes[index] = value.toByte()
                // The check comes right after each write, so no table entry is read past the final
                // byte.
                if (next == length) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value += table[position]
                position++
                index = next
            }
        }
    }
}
