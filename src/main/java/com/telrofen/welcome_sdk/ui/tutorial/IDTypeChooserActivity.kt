/*
 * Shows a two-button chooser for an ID card or a passport, records the pick through the injected
 * presenter, forwards the user and closes. safeOnCreate copies the launch intent's scan settings
 * into fields, and createFlowIntent writes the same fields back under the same keys, so the read
 * and write calls must stay paired. The module field picks the route: the ID module opens the
 * tutorial or validation flow, while NFC scan stores the NFC type and starts whichever activity
 * class can be loaded. The companion object builds the intent keys and reflective method names at
 * runtime, caching each looked-up Method in a shared map.
 */
package com.telrofen.welcome_sdk.ui.tutorial

import android.content.Intent
import android.os.Bundle
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.KeyedDecodeState
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.TableDecodeState
import com.telrofen.welcome_sdk.commons.Constants
import com.telrofen.welcome_sdk.commons.extensions.preventDoubleClick
import com.telrofen.welcome_sdk.commons.utils.LayoutUtils
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityIdtypeChooserBinding
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BaseActivity
import com.telrofen.welcome_sdk.ui.camera.id_validation.ValidationActivity
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationActivity
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationPhase
import java.lang.reflect.Method
import javax.inject.Inject
import timber.log.Timber

/**
 * Chooser of ID type to scan. Two options: ID/Passport. User picks what kind of document to scan and
 * [IDTypeChooserActivity] passes this info further to the tutorial or validation screen.
 */
class IDTypeChooserActivity : BaseActivity(), IDTypeChooserContract.View {

    override val screenName: ScreenName = ScreenName.ID_TYPE_CHOOSER
    /**
     * Starts as ID but is replaced by the launch intent's module extra in safeOnCreate, and its
     * value picks the branch in both click handlers.
     */
    override var module: Modules = Modules.ID

    /**
     * Filled by the Dagger inject call in safeOnCreate, which runs before either button listener
     * is set, so clicks never see it uninitialised.
     */
    @Inject lateinit var mPresenter: IDTypeChooserPresenter
    private lateinit var binding: OnboardSdkActivityIdtypeChooserBinding
    /**
     * When true, createFlowIntent opens the tutorial class passed to it and hands validationClass
     * along as an extra; when false, the tutorial class is ignored and validationClass is opened
     * directly.
     */
    private var cameraFacing: Boolean = false
    private lateinit var idCategory: IdCategory
    /**
     * Stays ValidationActivity unless the launch intent names another subclass of
     * BaseValidationActivity.
     */
    private var validationClass: Class<out BaseValidationActivity> = ValidationActivity::class.java
    private var commonConfig: Boolean = false
    private var recognitionThreshold: Boolean = false
    /**
     * Declared lateinit, but safeOnCreate always assigns it, falling back to
     * Constants.DEFAULT_AUTOCAPTURE_UX_MODE when the extra is missing.
     */
    private lateinit var spoofThreshold: IdScan.AutocaptureUXMode
    private var scanStep: IdScan.ScanStep? = null
    private var maskThreshold: Boolean = false
    /**
     * This field and the next two hold the int extras, which default to 25, 60 and 3 when the
     * launch intent lacks them.
     */
    private var idGlareThreshold: Int = 0
    private var localizationLanguage: Int = 0
    private var idBlurThreshold: Int = 0
    private var exitConfirmation: Boolean = false
    private var themeConfig: Boolean = false

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)

        // The binding must exist before setContentView and before the listeners below reference
        // its buttons.
        binding = OnboardSdkActivityIdtypeChooserBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Passing this activity to the presenter module lets the presenter talk back to this view.
        DaggerIDTypeChooserComponent.builder()
            .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent)
            .iDTypeChooserPresenterModule(IDTypeChooserPresenterModule(this))
            .build()
            .inject(this)

        // Posting defers the call until after layout, when both buttons have measured widths to
        // equalise.
        binding.idButton.post {
            LayoutUtils.equalizeWidths(binding.idButton, binding.passportButton)
        }

        // The safe nullable cast plus the elvis means a missing extra falls back to
        // ValidationActivity rather than failing.
        validationClass = intent.getSerializableExtra(decodeString("", 0)) as Class<out BaseValidationActivity>?
            ?: ValidationActivity::class.java

        // The launcher must supply this extra, because casting null to the non-null IdCategory
        // throws.
        idCategory = intent.getSerializableExtra(decodeString("", 0)) as IdCategory

        cameraFacing = intent.getBooleanExtra(decodeString("", 0), false)
        // Also a required extra, for the same reason as idCategory, and it decides which branch
        // the buttons take.
        module = intent.getSerializableExtra(decodeTableString(11, 0.toChar(), 0)) as Modules
        commonConfig = intent.getBooleanExtra(decodeTableString(32, 0.toChar(), 11), false)
        recognitionThreshold = intent.getBooleanExtra(decodeTableString(32, 0.toChar(), 43), false)
        spoofThreshold = intent.getParcelableExtra<IdScan.AutocaptureUXMode>(decodeString("", 0))
            ?: Constants.DEFAULT_AUTOCAPTURE_UX_MODE
        // The as? cast leaves scanStep null when the extra is absent or holds some other type, and
        // the null is forwarded unchanged.
        scanStep = intent.getSerializableExtra(decodeString("", 0)) as? IdScan.ScanStep
        maskThreshold = intent.getBooleanExtra(decodeTableString(13, 30937.toChar(), 75), false)
        idGlareThreshold = intent.getIntExtra(decodeTableString(23, 0.toChar(), 88), 25)
        localizationLanguage = intent.getIntExtra(decodeTableString(27, 0.toChar(), 111),
            60
        )
        idBlurThreshold = intent.getIntExtra(decodeTableString(20, 0.toChar(), 138),
            3
        )
        exitConfirmation = intent.getBooleanExtra(decodeTableString(23, 0.toChar(), 158), false)
        themeConfig = intent.getBooleanExtra(decodeTableString(26, 0.toChar(), 181), false)


        // preventDoubleClick runs before the routing so that a quick second tap does not start the
        // next screen twice.
        binding.idButton.setOnClickListener { binding.idButton.preventDoubleClick(); proceedWithPrimary() }
        binding.passportButton.setOnClickListener { binding.passportButton.preventDoubleClick(); proceedWithSecondary() }
    }

    /**
     * Returning true marks this screen as supporting delayed onboarding in BaseActivity.
     */
    override fun isDelayedOnboardingSupported(): Boolean =
        true

    override fun goBack() {
        finish()
    }

    @Suppress("DuplicatedCode")
    private fun proceedWithPrimary() {
        // ID stores the type together with idCategory and continues the scan flow, while NFC_SCAN
        // stores only the NFC type and hands off to launchFallback.
        when (module) {
            Modules.ID -> {
                mPresenter.persistIdType(IdScan.IdType.ID, idCategory)
                startActivity(createFlowIntent(TutorialFrontActivity::class.java))
            }
            Modules.NFC_SCAN -> {
                mPresenter.persistNfcIdType(IdScan.IdType.ID)
                launchFallback()
            }
            else -> RuntimeException(decodeTableString(50, 0.toChar(), 207))
        }
        // Finishing after the launch removes the chooser from the back stack, whichever branch
        // ran.
        finish()
    }

    @Suppress("DuplicatedCode")
    private fun proceedWithSecondary() {
        when (module) {
            Modules.ID -> {
                mPresenter.persistIdType(IdScan.IdType.PASSPORT, idCategory)
                // Same extras as the front-side path plus a phase extra set to SCAN_PASSPORT, so
                // the next screen knows the document is a passport.
                startActivity(createFlowIntent(TutorialPassportActivity::class.java)
                    .putExtra(decodeTableString(22, 64654.toChar(), 257), ValidationPhase.SCAN_PASSPORT))
            }
            Modules.NFC_SCAN -> {
                mPresenter.persistNfcIdType(IdScan.IdType.PASSPORT)
                launchFallback()
            }
            else -> RuntimeException(decodeTableString(50, 0.toChar(), 207))
        }
        finish()
    }

    /** Starts the activity whose class is available, trying the primary name first. */
    private fun launchFallback() {
        // Class.forName only checks that a class can be loaded; the name that loads is then
        // started. If the first fails, the second is tried, and if both fail the error is logged
        // and nothing is started, though the caller still finishes this activity.
        val activityName = try {
            Class.forName(decodeTableString(59, 16471.toChar(), 279))
            decodeTableString(59, 16471.toChar(), 279)
        } catch (e: Exception) {
            try {
                Class.forName(decodeString("", 0))
                decodeString("", 0)
            } catch (e1: Exception) {
                Timber.e(e1)
                return
            }
        }
        // setClassName resolves the name inside this app's package through the activity context.
        startActivity(Intent().setClassName(this, activityName))
    }

    /**
     * For example, with cameraFacing false and c set to TutorialFrontActivity, the intent targets
     * validationClass and c is unused; with it true, the intent targets TutorialFrontActivity and
     * carries validationClass for the tutorial to open later.
     */
    private fun createFlowIntent(c: Class<*>): Intent =
        (if (cameraFacing)
            Intent(this, c)
                .putExtra(decodeString("", 0), validationClass)
        else
            Intent(this, validationClass))
            .putExtra(decodeString("", 0), idCategory)
            .putExtra(decodeTableString(32, 0.toChar(), 11), commonConfig)
            .putExtra(decodeTableString(32, 0.toChar(), 43), recognitionThreshold)
            .putExtra(decodeString("", 0), spoofThreshold)
            .putExtra(decodeString("", 0), scanStep)
            .putExtra(decodeTableString(13, 30937.toChar(), 75), maskThreshold)
            .putExtra(decodeTableString(23, 0.toChar(), 88), idGlareThreshold)
            .putExtra(decodeTableString(27, 0.toChar(), 111), localizationLanguage)
            .putExtra(decodeTableString(20, 0.toChar(), 138), idBlurThreshold)
            .putExtra(decodeTableString(23, 0.toChar(), 158), exitConfirmation)
            .putExtra(decodeTableString(26, 0.toChar(), 181), themeConfig)

    /**
     * Back press goes through handleExit, and its callback reports a cancelled result through the
     * presenter.
     */
    override fun onBackPressed() {
        handleExit { _, _ -> mPresenter.submitCancelledResult() }
    }

    companion object {
        private val methodNameBytes: ByteArray? = byteArrayOf()
        /**
         * Combined with a fixed constant by xor before seeding decodeChars, and also passed raw to
         * the per-char reflective call.
         */
        private val charKeySeed = 1858534758935623995L
        private val encodedChars = charArrayOf()
        /**
         * Passed unchanged to the per-char reflective call in decodeTableString.
         */
        private val longKeySeed = 7563028118314114717L

        /** Decodes a string from the keyed char cipher; the first four chars are the key block. */
        private fun decodeString(encoded: String?, key: Int): String {
            val source = encoded?.toCharArray()
            val state = KeyedDecodeState()
            // The first four decoded chars form a key block, and each later char is xored with key
            // char index % 4 before the reflective step turns it into the output char.
            val chars = KeyedDecodeState.decodeChars(charKeySeed xor 0x8e22084c0e7873e5uL.toLong(), source, key)
            // The loop index is advanced only by the second reflective call, which receives the
            // state object, so the step size lives in that method.
            state.index = 4
            while (state.index < chars.size) {
                val index = state.index
                state.position = index - 4
                val mixed = (chars[index].code xor chars[index % 4].code).toLong()
                val position = state.position.toLong()
                @Suppress("UNCHECKED_CAST")
                val methodCache = CommonConfigBuilder.methodCache as MutableMap<Any, Any>
                val decoded: Char
                try {
                    // Each reflective lookup is cached under a fixed int key in
                    // CommonConfigBuilder.methodCache, so resolution happens once and later calls
                    // reuse the Method.
                    var method = methodCache[-1815179041]
                    if (method == null) {
                        val owner = CommonConfigBuilder.resolveClass(79, 48234.toChar(), 445) as Class<*>
                        val longType = Long::class.javaPrimitiveType
                        method = owner.getMethod("", longType, longType, longType)
                        methodCache[-1815179041] = method
                    }
                    decoded = (method as Method).invoke(null, mixed, position, charKeySeed) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps thrown exceptions, and rethrowing the cause gives
                    // callers the original exception.
                    throw e.cause ?: e
                }
                chars[index] = decoded
                try {
                    var method = methodCache[-510646515]
                    if (method == null) {
                        val owner = CommonConfigBuilder.resolveClass(87, 0.toChar(), 955) as Class<*>
                        method = owner.getMethod(decodeMethodName(0, 0x13, -1), Any::class.java, Any::class.java)
                        methodCache[-510646515] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four-char key block, so only chars from index 4 onward form the result.
            return String(chars, 4, chars.size - 4)
        }

        /** Decodes [length] chars of the shared char table starting at [offset]. */
        private fun decodeTableString(length: Int, key: Char, offset: Int): String {
            // Runs two passes: the first maps each table char through two reflective calls into a
            // long, the second narrows each long to a char.
            val state = TableDecodeState()
            val values = LongArray(length)
            @Suppress("UNCHECKED_CAST")
            val methodCache = CommonConfigBuilder.methodCache as MutableMap<Any, Any>
            state.index = 0
            while (state.index < length) {
                val index = state.index
                // Reads encodedChars from offset to offset + length - 1; for example, length 32 at
                // offset 11 reads indices 11 to 42, and the read in safeOnCreate and the write in
                // createFlowIntent use the same triple, so they yield the same key.
                val encoded = encodedChars[offset + index]
                val mixed: Long
                try {
                    var method = methodCache[276083759]
                    if (method == null) {
                        val owner = CommonConfigBuilder.resolveClass(48, 0.toChar(), 2532) as Class<*>
                        method = owner.getMethod(decodeMethodName(0, 0, -1), Int::class.javaPrimitiveType)
                        methodCache[276083759] = method
                    }
                    mixed = (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val decoded: Long
                try {
                    var method = methodCache[-408333954]
                    if (method == null) {
                        val owner = CommonConfigBuilder.resolveClass(50, 0.toChar(), 3217) as Class<*>
                        val longType = Long::class.javaPrimitiveType
                        method = owner.getMethod(decodeMethodName(0, 2, -1), longType, longType, longType,
                            Int::class.javaPrimitiveType)
                        methodCache[-408333954] = method
                    }
                    // The mixed value, the current index, longKeySeed and the key char's code
                    // together give each output value.
                    decoded = (method as Method).invoke(null, mixed, state.index.toLong(), longKeySeed, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[index] = decoded
                try {
                    var method = methodCache[-889968282]
                    if (method == null) {
                        val owner = CommonConfigBuilder.resolveClass(39, 17520.toChar(), 1993) as Class<*>
                        method = owner.getMethod(decodeMethodName(0, 3, -1), Any::class.java, Any::class.java)
                        methodCache[-889968282] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val chars = CharArray(length)
            // The index is reset because the first pass left it at length.
            state.index = 0
            while (state.index < length) {
                val index = state.index
                // The long is narrowed to Int and then to Char, which keeps only the low 16 bits
                // as the char code.
                chars[index] = values[index].toInt().toChar()
                try {
                    var method = methodCache[-889968282]
                    if (method == null) {
                        val owner = CommonConfigBuilder.resolveClass(39, 17520.toChar(), 1993) as Class<*>
                        method = owner.getMethod(decodeMethodName(0, 3, -1), Any::class.java, Any::class.java)
                        methodCache[-889968282] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(chars)
        }

        /** Builds a reflective method name from the name byte table. */
        private fun decodeMethodName(lengthFactor: Byte, start: Int, offset: Byte): String {
            val table = methodNameBytes
            // The first byte is start + 97, and each later byte subtracts the next entry of
            // methodNameBytes from the running value.
            var value = start + 97
            var position = offset + 4
            val scaled = lengthFactor * 4
            // The name is 1 - 4 * lengthFactor bytes long. With lengthFactor 0, as in every call
            // here, it is one byte, index equals last at once, and the table is never read.
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index = 0
            // Only when the table is null is value shifted by -(offset + 4); for example, an
            // offset of -1 subtracts 3.
            if (table == null) {
                value += -position
            }
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    // Masking with 0xff maps each byte to a char code from 0 to 255.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                index++
                position++
                value += -table!![position]
            }
        }
    }
}
