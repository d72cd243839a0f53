/*
 * Turns a list of server-supplied modules into a FlowConfig by running a fixed chain of step
 * methods against one FlowConfig.Builder. configure reads the liveness mode and brightness
 * threshold from the passed config and then calls each step in a set order. Each step looks for a
 * typed configuration with findConfiguration, or for a module name with hasModule, in the modules
 * list. When one is found, the step hands the matching step object to the builder; otherwise the
 * builder is left as it was. build should follow configure and may throw
 * ModuleConfigurationException. A companion turns stored character and byte data into strings
 * through reflectively resolved, cached helper methods.
 */
package com.telrofen.welcome_sdk.data.flowconfiguration

import com.telrofen.welcome_sdk.CameraFacing
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecryptionCursor
import com.telrofen.welcome_sdk.FlowConfig
import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.remote.beans.Module
import com.telrofen.welcome_sdk.data.remote.beans.ModuleConfiguration
import com.telrofen.welcome_sdk.modules.AES
import com.telrofen.welcome_sdk.modules.CombinedConsent
import com.telrofen.welcome_sdk.modules.DocumentScan
import com.telrofen.welcome_sdk.modules.DynamicForms
import com.telrofen.welcome_sdk.modules.EKYB
import com.telrofen.welcome_sdk.modules.EKYC
import com.telrofen.welcome_sdk.modules.Email
import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.modules.GovernmentValidation
import com.telrofen.welcome_sdk.modules.IdInfo
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.MachineLearningConsent
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.modules.NfcScan
import com.telrofen.welcome_sdk.modules.Phone
import com.telrofen.welcome_sdk.modules.ProcessId
import com.telrofen.welcome_sdk.modules.SelfieScan
import com.telrofen.welcome_sdk.modules.Signature
import com.telrofen.welcome_sdk.modules.UserConsent
import com.telrofen.welcome_sdk.modules.VideoSelfie
import com.telrofen.welcome_sdk.modules.exceptions.ModuleConfigurationException
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import java.lang.reflect.Method

class FlowConfigurator @JvmOverloads constructor(
    private val modules: List<Module>,
    private val builder: FlowConfig.Builder = FlowConfig.Builder()
) {
    /**
     * Delegates straight to the builder, so any ModuleConfigurationException comes from the
     * builder's own checks on what configure added; this class validates nothing itself.
     */
    @Throws(ModuleConfigurationException::class)
    fun build(): FlowConfig = builder.build()

    /**
     * Returns this for chaining. A second call appends every step again to the same builder,
     * because this class keeps no guard against repeated configuration.
     */
    fun configure(config: IncodeWelcome.InternalConfig): FlowConfigurator {
        val livenessDetectionMode = config.livenessDetectionMode
        val brightnessThreshold = config.brightnessThreshold
        // The chain order is the order in which steps reach the builder. First ID steps come
        // before second ID steps, ID capture comes before face match, and addAntifraud runs before
        // addIncodeWatchlist so its contains check can stop a duplicate antifraud step.
        return this
            .addCombinedConsent()
            .configureScreenRecording()
            .addMachineLearningConsent()
            .addPhone()
            .addEmail()
            .addName()
            .addFirstIdScan()
            .addFirstIdInfo()
            .addSecondIdScan()
            .addSecondIdInfo()
            .addNfcScan()
            .addQrScan()
            .addCurpValidation()
            .addAddressDocumentScan()
            .addDocumentCapture()
            .addGeolocation()
            .addSelfieScan(livenessDetectionMode, brightnessThreshold)
            .addFaceMatch()
            .addIdSelfieFaceMatch()
            .addGovernmentValidation()
            .addUserConsent()
            .addEkyb()
            .addEkyc()
            .addSignature()
            .addVideoSelfie()
            .addCaptcha()
            .addAes()
            .addConference()
            .addDynamicForms()
            .passThrough()
            .addAntifraud()
            .addIncodeWatchlist()
            .addGlobalWatchlist()
            .addResults()
    }

    /**
     * Only the consent set id is copied from the server configuration; the step is skipped when no
     * CombinedConsentConfiguration is present.
     */
    private fun addCombinedConsent() = apply {
        findConfiguration(ModuleConfiguration.CombinedConsentConfiguration::class.java)?.let {
            builder.addCombinedConsent(
                CombinedConsent.Builder()
                    .setCombinedConsentsId(it.combinedConsentsId)
                    .build()
            )
        }
    }

    private fun configureScreenRecording() = apply {
        // Runs unconditionally with both flags false, whatever modules the server sent.
        builder.configureScreenRecording(false, false)
    }

    private fun addMachineLearningConsent() = apply {
        findConfiguration(
            ModuleConfiguration.MachineLearningConsentConfiguration::class.java
        )?.let {
            builder.addMachineLearningConsent(
                MachineLearningConsent.Builder()
                    .setConsentType(it.consentType)
                    .build()
            )
        }
    }

    private fun addPhone() = apply {
        findConfiguration(ModuleConfiguration.PhoneConfiguration::class.java)?.let {
            // Only the OTP flag comes from the server configuration; the region prefix is always
            // set to -1 here.
            builder.addPhone(
                Phone.Builder()
                    .setOtpVerificationEnabled(it.isOtpVerificationEnabled)
                    .setDefaultRegionPrefix(-1)
                    .build()
            )
        }
    }

    private fun addEmail() = apply {
        findConfiguration(ModuleConfiguration.EmailConfiguration::class.java)?.let {
            builder.addEmail(Email.Builder().setOtpVerificationEnabled(it.isOtpVerificationEnabled).build())
        }
    }

    private fun addName() = apply {
        // Some steps carry no configuration, so presence is checked by module name rather than by
        // configuration type.
        if (hasModule(Modules.NAME_CAPTURE)) {
            builder.addName()
        }
    }

    private fun addFirstIdScan() = apply {
        // Each ID scan is paired with a ProcessId step of the same category, here FIRST, so the
        // captured ID gets processed right after capture.
        findConfiguration(ModuleConfiguration.IdCaptureConfiguration::class.java)?.let { idCapture ->
            builder.addID(
                IdScan.Builder()
                    .setStreamFramesEnabled(idCapture.isStreamFramesEnabled)
                    .setShowIdTutorials(idCapture.showTutorials)
                    .setShowIdTypeChooser(idCapture.showIdTypeChooser)
                    .setIdType(idCapture.idType)
                    .setIdCategory(IdCategory.FIRST)
                    .setAutoCaptureTimeout(idCapture.autoCaptureTimeout)
                    .setAutoCaptureNoIdTimeout(idCapture.autoCaptureNoIdTimeout)
                    .setCaptureAttempts(idCapture.captureAttempts)
                    .build()
            ).addProcessId(
                ProcessId.Builder()
                    .setIdCategory(IdCategory.FIRST)
                    .build()
            )
        }
    }

    private fun addFirstIdInfo() = apply {
        findConfiguration(ModuleConfiguration.IdInfoConfiguration::class.java)?.let { idInfo ->
            builder.addIdInfo(
                IdInfo.Builder()
                    .setEditableOcr(idInfo.isEditableOcr)
                    .setIdCategory(IdCategory.FIRST)
                    .build()
            )
        }
    }

    /**
     * Reuses the same IdCaptureConfiguration as the first ID, with every setting copied except the
     * category, which becomes SECOND. Nothing is added unless isSecondIdEnabled is true.
     */
    private fun addSecondIdScan() = apply {
        findConfiguration(ModuleConfiguration.IdCaptureConfiguration::class.java)?.let { idCapture ->
            if (idCapture.isSecondIdEnabled) {
                builder.addID(
                    IdScan.Builder()
                        .setStreamFramesEnabled(idCapture.isStreamFramesEnabled)
                        .setShowIdTutorials(idCapture.showTutorials)
                        .setShowIdTypeChooser(idCapture.showIdTypeChooser)
                        .setIdType(idCapture.idType)
                        .setIdCategory(IdCategory.SECOND)
                        .setAutoCaptureTimeout(idCapture.autoCaptureTimeout)
                        .setAutoCaptureNoIdTimeout(idCapture.autoCaptureNoIdTimeout)
                        .setCaptureAttempts(idCapture.captureAttempts)
                        .build()
                ).addProcessId(
                    ProcessId.Builder()
                        .setIdCategory(IdCategory.SECOND)
                        .build()
                )
            }
        }
    }

    /**
     * Needs both configurations. If id info is present but ID capture is absent, or the second ID
     * is disabled, only the FIRST IdInfo step exists.
     */
    private fun addSecondIdInfo() = apply {
        findConfiguration(ModuleConfiguration.IdInfoConfiguration::class.java)?.let { idInfo ->
            findConfiguration(ModuleConfiguration.IdCaptureConfiguration::class.java)?.let { idCapture ->
                if (idCapture.isSecondIdEnabled) {
                    builder.addIdInfo(
                        IdInfo.Builder()
                            .setEditableOcr(idInfo.isEditableOcr)
                            .setIdCategory(IdCategory.SECOND)
                            .build()
                    )
                }
            }
        }
    }

    /**
     * All three NFC flags come straight from the server configuration; the step is skipped when no
     * NfcConfiguration is found.
     */
    private fun addNfcScan() = apply {
        findConfiguration(ModuleConfiguration.NfcConfiguration::class.java)?.let {
            builder.addNfcScan(
                NfcScan.Builder()
                    .setShowNfcSymbolConfirmationScreen(it.showNfcSymbolConfirmationScreen)
                    .setProcessNfcData(it.processNfcData)
                    .setShowInitialDataConfirmationScreen(it.showInitialDataConfirmationScreen)
                    .build()
            )
        }
    }

    private fun addQrScan() = apply {
        if (hasModule(Modules.QR_SCAN)) {
            builder.addQRScan()
        }
    }

    private fun addCurpValidation() = apply {
        if (hasModule(Modules.CURP_VALIDATION)) {
            builder.addCurpValidation()
        }
    }

    /**
     * The address configuration's contents are not read; finding it is enough to add a document
     * scan fixed to ADDRESS_STATEMENT with tutorials on.
     */
    private fun addAddressDocumentScan() = apply {
        findConfiguration(ModuleConfiguration.AddressConfiguration::class.java)?.let {
            val documentScan = DocumentScan.Builder().setShowTutorials(true).setDocumentType(
                DocumentType.ADDRESS_STATEMENT
            ).build()
            builder.addDocumentScan(documentScan)
        }
    }

    private fun addDocumentCapture() = apply {
        findConfiguration(ModuleConfiguration.DocumentCaptureConfiguration::class.java)?.let { documentCapture ->
            val documentType = if (documentCapture.documentType == decryptString('\u0000', 0, 13)) {
                DocumentType.ADDRESS_STATEMENT
            } else DocumentType.OTHER_DOCUMENT_1
            val documentScan =
                DocumentScan.Builder().setShowTutorials(true).setDocumentType(documentType).build()
            builder.addDocumentScan(documentScan)
        }
    }

    private fun addGeolocation() = apply {
        if (hasModule(Modules.GEOLOCATION)) {
            builder.addGeolocation()
        }
    }

    /**
     * Liveness mode and brightness threshold come from the app-side config passed to configure,
     * not from the server module. The mode is always ENROLL and tutorials are always waited for.
     */
    private fun addSelfieScan(livenessDetectionMode: SelfieScan.LivenessDetectionMode, brightnessThreshold: Float) =
        apply {
            findConfiguration(ModuleConfiguration.SelfieConfiguration::class.java)?.let {
                builder.addSelfieScan(
                    SelfieScan.Builder()
                        .setCameraFacing(if (it.isAssistedOnboarding) CameraFacing.BACK else CameraFacing.FRONT)
                        .setShowTutorials(it.showTutorials)
                        .setWaitForTutorials(true)
                        .setMode(SelfieScan.Mode.ENROLL)
                        .setLivenessDetectionMode(livenessDetectionMode)
                        .setBrightnessThreshold(brightnessThreshold)
                        .setEyesClosedCheckEnabled(it.isEyesClosedCheckEnabled)
                        .setHeadCoverCheckEnabled(it.isHeadCoverCheckEnabled)
                        .setLensesCheckEnabled(it.isLensesCheckEnabled)
                        .setMaskCheckEnabled(it.isMaskCheckEnabled)
                        .setBrightnessCheckEnabled(it.isBrightnessCheckEnabled)
                        .setStreamFramesEnabled(it.isStreamFramesEnabled)
                        .setAutoCaptureTimeout(it.autoCaptureTimeout)
                        .setCaptureAttempts(it.captureAttempts)
                        .build()
                )
            }
        }

    /**
     * A single face match step starts with the FIRST ID category; the server configuration
     * supplies the match type and animation flag.
     */
    private fun addFaceMatch() = apply {
        findConfiguration(ModuleConfiguration.FaceMatchConfiguration::class.java)?.let { faceMatch ->
            val faceMatchBuilder = FaceMatch.Builder()
                .setShowUserExists(true)
                .setMatchType(faceMatch.matchType)
                .setFaceMatchAnimationEnabled(faceMatch.isAnimationEnabled)
                .setIdCategory(IdCategory.FIRST)

            // When a second ID is enabled, the same face match step also covers the SECOND
            // category.
            findConfiguration(ModuleConfiguration.IdCaptureConfiguration::class.java)?.let { idCapture ->
                if (idCapture.isSecondIdEnabled) {
                    faceMatchBuilder.addIdCategory(IdCategory.SECOND)
                }
            }

            builder.addFaceMatch(faceMatchBuilder.build())
        }
    }

    /**
     * With a second ID enabled, this adds a separate ID_SELFIE face match for the SECOND category.
     * That gives two face match steps in total: the combined one from addFaceMatch and this one.
     */
    private fun addIdSelfieFaceMatch() = apply {
        findConfiguration(ModuleConfiguration.FaceMatchConfiguration::class.java)?.let { faceMatch ->
            findConfiguration(ModuleConfiguration.IdCaptureConfiguration::class.java)?.let { idCapture ->
                if (idCapture.isSecondIdEnabled) {
                    builder.addFaceMatch(
                        createSecondIdFaceMatch(true, FaceMatch.MatchType.ID_SELFIE, faceMatch.isAnimationEnabled)
                    )
                }
            }
        }
    }

    private fun addGovernmentValidation() = apply {
        findConfiguration(ModuleConfiguration.GovtValidationConfiguration::class.java)?.let {
            builder.addGovernmentValidation(
                GovernmentValidation.Builder()
                    .setSkipAnimation(it.skipAnimation)
                    .build()
            )
        }
    }

    private fun addUserConsent() = apply {
        findConfiguration(ModuleConfiguration.UserConsentConfiguration::class.java)?.let {
            builder.addUserConsent(
                UserConsent.Builder()
                    .setTitle(it.title)
                    .setContent(it.content)
                    .build()
            )
        }
    }

    private fun addEkyb() = apply {
        findConfiguration(ModuleConfiguration.EKYBConfiguration::class.java)?.let { ekyb ->
            builder.addEKYB(
                EKYB.Builder()
                    .setShowBusinessName(ekyb.showBusinessName)
                    .setShowAddress(ekyb.showAddress)
                    .setShowTaxId(ekyb.showTaxId)
                    .build()
            )
        }
    }

    private fun addEkyc() = apply {
        findConfiguration(ModuleConfiguration.EKYCConfiguration::class.java)?.let { ekyc ->
            builder.addEKYC(
                EKYC.Builder()
                    .setVerifyName(ekyc.verifyName)
                    .setNameSource(ekyc.nameSource)
                    .setVerifyEmail(ekyc.verifyEmail)
                    .setVerifyAddress(ekyc.verifyAddress)
                    .setAddressSource(ekyc.addressSource)
                    .setVerifyPhone(ekyc.verifyPhone)
                    .setVerifyTaxId(ekyc.verifyTaxId)
                    .setVerifyDateOfBirth(ekyc.verifyDateOfBirth)
                    .setDateOfBirthSource(ekyc.dateOfBirthSource)
                    .setVerifyNationality(ekyc.verifyNationality)
                    .build()
            )
        }
    }

    private fun addSignature() = apply {
        if (hasModule(Modules.SIGNATURE)) {
            builder.addSignature(
                Signature.Builder()
                    .build()
            )
        }
    }

    /**
     * Most video selfie settings are copied one to one from the video onboarding configuration;
     * the selfie mode is chosen from isFaceMatchMode.
     */
    private fun addVideoSelfie() = apply {
        findConfiguration(ModuleConfiguration.VideoOnboardingConfiguration::class.java)?.let { config ->
            val videoSelfie = VideoSelfie.Builder()
                .setIdScanEnabled(config.isIdScanEnabled)
                .setFrontIdComparisonEnabled(config.isFrontIdComparisonEnabled)
                .setFrontIdOcrComparisonEnabled(config.isFrontIdOcrComparisonEnabled)
                .setBackIdComparisonEnabled(config.isBackIdComparisonEnabled)
                .setBackIdOcrComparisonEnabled(config.isBackIdOcrComparisonEnabled)
                .setShowTutorials(config.showTutorials)
                .setSelfieMode(
                    if (config.isFaceMatchMode) VideoSelfie.SelfieMode.FACE_MATCH
                    else VideoSelfie.SelfieMode.SELFIE_MATCH
                )
                .setLivenessEnabled(config.isLivenessEnabled)
                .setDocumentScanEnabled(config.isDocumentScanEnabled)
                .setRandomQuestionsEnabled(config.isVoiceConsentEnabled && config.voiceConsentQuestionsCount > 0)
                .setRandomQuestionsCount(config.voiceConsentQuestionsCount)
                .setVoiceConsentEnabled(config.isVoiceConsentEnabled)
                .setMaxVideoLength(config.maxVideoLength)
            // The face quality checks come from the selfie configuration when one exists; without
            // it they keep whatever defaults VideoSelfie.Builder has.
            findConfiguration(ModuleConfiguration.SelfieConfiguration::class.java)?.let { selfieConfig ->
                videoSelfie.setEyesClosedCheckEnabled(selfieConfig.isEyesClosedCheckEnabled)
                    .setHeadCoverCheckEnabled(selfieConfig.isHeadCoverCheckEnabled)
                    .setLensesCheckEnabled(selfieConfig.isLensesCheckEnabled)
                    .setMaskCheckEnabled(selfieConfig.isMaskCheckEnabled)
                    .setBrightnessCheckEnabled(selfieConfig.isBrightnessCheckEnabled)

                // The assisted onboarding flag is read from the selfie configuration, not the
                // video configuration, so it only takes effect when a SelfieConfiguration is
                // present.
                if (selfieConfig.isAssistedOnboarding) {
                    videoSelfie.setAssistedOnboardingEnabled()
                }
            }

            builder.addVideoSelfie(videoSelfie.build())
        }
    }

    /**
     * The captcha step is keyed to the OTP module name, not to a dedicated captcha module.
     */
    private fun addCaptcha() = apply {
        if (hasModule(Modules.OTP)) {
            builder.addCaptcha()
        }
    }

    private fun addAes() = apply {
        findConfiguration(ModuleConfiguration.AESConfiguration::class.java)?.let {
            builder.addAES(
                AES.Builder()
                    .setUploadDocument(it.uploadDocument)
                    .setDownloadDocument(it.downloadDocument)
                    .build()
            )
        }
    }

    /**
     * The conference step is added whenever the module name is present, even without a
     * VideoConferenceConfiguration.
     */
    private fun addConference() = apply {
        if (hasModule(Modules.CONFERENCE)) {
            findConfiguration(ModuleConfiguration.VideoConferenceConfiguration::class.java)?.let {
                if (it.isCaptchaEnabled) {
                    // When the OTP module exists, addCaptcha has already added a captcha earlier
                    // in the chain, so adding one here would duplicate it.
                    if (!hasModule(Modules.OTP)) {
                        builder.addCaptcha()
                    }
                }
            }
            builder.addConference()
        }
    }

    private fun addDynamicForms() = apply {
        findConfiguration(ModuleConfiguration.DynamicFormsConfiguration::class.java)?.let {
            builder.addDynamicForms(
                DynamicForms.Builder()
                    .addScreens(it.screens)
                    .build()
            )
        }
    }

    /**
     * Does nothing and returns this; it only keeps a slot in the configure chain.
     */
    private fun passThrough() = apply {}

    private fun addAntifraud() = apply {
        // The contains check stops a second antifraud step, because addIncodeWatchlist calls this
        // method again later in the chain.
        if (hasModule(Modules.ANTIFRAUD) && !builder.contains(Modules.ANTIFRAUD)) {
            builder.addAntifraud()
        }
    }

    /**
     * The custom watchlist needs antifraud, so antifraud is added first if it is not already in
     * the builder, even when no ANTIFRAUD module was sent.
     */
    private fun addIncodeWatchlist() = apply {
        if (hasModule(Modules.INCODE_WATCHLIST)) {
            addAntifraud()
            builder.addCustomWatchlist()
        }
    }

    private fun addGlobalWatchlist() = apply {
        if (hasModule(Modules.WATCHLIST)) {
            builder.addGlobalWatchlist()
        }
    }

    private fun addResults() = apply {
        if (hasModule(Modules.SHOW_RESULTS)) {
            builder.addResults()
        }
    }

    /**
     * Builds a face match fixed to the SECOND category, with the caller's match type and animation
     * flag and the user-exists screen on.
     */
    private fun createSecondIdFaceMatch(
        @Suppress("UNUSED_PARAMETER") secondIdEnabled: Boolean,
        matchType: FaceMatch.MatchType,
        showAnimation: Boolean
    ): FaceMatch {
        return FaceMatch.Builder()
            .setShowUserExists(true)
            .setMatchType(matchType)
            .setIdCategory(IdCategory.SECOND)
            .setFaceMatchAnimationEnabled(showAnimation)
            .build()
    }

    /**
     * Returns the configuration of the first module whose configuration is of the requested type;
     * later modules with the same type are ignored. It returns null when none match.
     */
    private fun <T : ModuleConfiguration> findConfiguration(clazz: Class<T>): T? {
        val module = modules.firstOrNull { clazz.isInstance(it.configuration) }
        val configuration = module?.configuration
        // The repeated isInstance check also returns null when no module was found, because
        // isInstance is false for a null configuration.
        return if (clazz.isInstance(configuration)) clazz.cast(configuration) else null
    }

    /**
     * Matches by comparing each module's name string with the enum constant's name, so any number
     * of duplicates still gives true.
     */
    private fun hasModule(module: Modules) = modules.any { it.name == module.name }

    companion object {
        /**
         * Source characters that decryptString reads, starting at its offset argument.
         */
        private val encryptedChars = charArrayOf()
        /**
         * Passed unchanged to the mixing helper for every character.
         */
        private const val DECRYPTION_KEY = -3078914769163079680L
        /**
         * Step table that methodName reads to build helper method names.
         */
        private val methodNameData = byteArrayOf()

        // Decodes a string stored in encryptedChars through helper methods resolved at runtime
        private fun decryptString(key: Char, offset: Int, length: Int): String {
            // Works in two passes over a DecryptionCursor. The first computes a long for each
            // position by calling two reflective helpers, one with the source char code and one
            // with that result, the position, DECRYPTION_KEY and the key char. The second narrows
            // each long to a char. The loops rely on advance moving the cursor position forward.
            return try {
                val cursor = DecryptionCursor()
                val decoded = LongArray(length)
                // Position starts at 0 because index and offset + index are both derived from the
                // cursor position.
                cursor.position = 0
                while (cursor.position < length) {
                    val index = cursor.position
                    val charMethod = cachedMethod(
                        276083759, 48, '\u0000', 2532, methodName(0, 3, 0),
                        Int::class.java
                    )
                    val charValue = charMethod.invoke(null, encryptedChars[offset + index].code) as Long
                    val mixMethod = cachedMethod(
                        -408333954, 50, '\u0000', 3217, methodName(0, 1, 0),
                        Long::class.java, Long::class.java, Long::class.java, Int::class.java
                    )
                    decoded[index] =
                        mixMethod.invoke(null, charValue, cursor.position.toLong(), DECRYPTION_KEY, key.code) as Long
                    advance(cursor)
                }
                val chars = CharArray(length)
                // The first loop leaves the position at length, so it must be reset before the
                // second pass reads decoded from the start.
                cursor.position = 0
                while (cursor.position < length) {
                    val index = cursor.position
                    // toInt().toChar() keeps only the low 16 bits of each computed long.
                    chars[index] = decoded[index].toInt().toChar()
                    advance(cursor)
                }
                String(chars)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * Advances the cursor through a reflective helper that receives the same cursor as both
         * arguments, instead of incrementing position directly.
         */
        private fun advance(cursor: DecryptionCursor) {
            cachedMethod(
                -889968282, 39, 17520.toChar(), 1993, methodName(0, 0, 0),
                Any::class.java, Any::class.java
            ).invoke(null, cursor, cursor)
        }

        /**
         * Resolves a public static method once and stores it in the shared
         * CommonConfigBuilder.methodCache under cacheKey. Later calls with the same key return the
         * cached Method without checking the other arguments, so each key must always describe the
         * same method.
         */
        private fun cachedMethod(
            cacheKey: Int,
            classSize: Int,
            classKey: Char,
            classOffset: Int,
            name: String,
            vararg parameterTypes: Class<*>
        ): Method {
            val methodCache = CommonConfigBuilder.methodCache
            var method = methodCache[cacheKey]
            if (method == null) {
                // The helper class is looked up from the three numeric and char arguments by
                // CommonConfigBuilder.resolveClass, and getMethod then finds the method by name
                // and parameter types.
                val helperClass = CommonConfigBuilder.resolveClass(classSize, classKey, classOffset) as Class<*>
                method = helperClass.getMethod(name, *parameterTypes)
                methodCache[cacheKey] = method
            }
            return method as Method
        }

        // Builds a helper method name from methodNameData
        private fun methodName(length: Int, shift: Int, start: Byte): String {
            // Produces length * 3 + 1 bytes. The first byte is derived from shift, and each later
            // byte adds the next entry of data to the previous value. Reading starts at data[4 -
            // start * 2]; for example, length 1 with start 0 writes 4 bytes and reads data[4]
            // through data[6].
            val data = methodNameData
            var value = 100 - shift
            var index = 3 - start * 2
            val last = length * 3
            val bytes = ByteArray(last + 1)
            var position = 0
            while (true) {
                bytes[position] = value.toByte()
                index++
                if (position == last) {
                    break
                }
                val step = data[index]
                position++
                value += step
            }
            // Each byte is taken as an unsigned value from 0 to 255 before becoming a char, so
            // bytes above 127 map to chars 128 to 255 rather than to negative codes.
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
        }
    }
}
