/*
 * Turns a workflow node from the remote response into the matching SDK module object, or null when
 * the node names no known module. toModule reads the module name from the node's wrapper, compares
 * it with the names of the Modules enum, and hands the node to one private build function per
 * module type. Each build function creates a fresh Builder and copies settings from node.values()
 * only when that call returns non-null, so a node without configuration gets a module with none of
 * those setters called. The object keeps no state between calls.
 */
package com.telrofen.welcome_sdk.modules.mappers

import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.data.remote.beans.IdRank
import com.telrofen.welcome_sdk.data.remote.beans.ResponseWorkflowNode
import com.telrofen.welcome_sdk.data.remote.beans.WorkflowModuleConfiguration
import com.telrofen.welcome_sdk.data.remote.beans.WorkflowModuleWrapper
import com.telrofen.welcome_sdk.modules.AES
import com.telrofen.welcome_sdk.modules.Antifraud
import com.telrofen.welcome_sdk.modules.BaseModule
import com.telrofen.welcome_sdk.modules.CombinedConsent
import com.telrofen.welcome_sdk.modules.Conference
import com.telrofen.welcome_sdk.modules.CurpValidation
import com.telrofen.welcome_sdk.modules.CustomWatchlist
import com.telrofen.welcome_sdk.modules.DocumentScan
import com.telrofen.welcome_sdk.modules.DynamicForms
import com.telrofen.welcome_sdk.modules.EKYB
import com.telrofen.welcome_sdk.modules.EKYC
import com.telrofen.welcome_sdk.modules.Email
import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.modules.Geolocation
import com.telrofen.welcome_sdk.modules.GlobalWatchlist
import com.telrofen.welcome_sdk.modules.GovernmentValidation
import com.telrofen.welcome_sdk.modules.IdInfo
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.MachineLearningConsent
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.modules.Name
import com.telrofen.welcome_sdk.modules.NfcScan
import com.telrofen.welcome_sdk.modules.Phone
import com.telrofen.welcome_sdk.modules.ProcessId
import com.telrofen.welcome_sdk.modules.SelfieScan
import com.telrofen.welcome_sdk.modules.Signature
import com.telrofen.welcome_sdk.modules.UserConsent
import com.telrofen.welcome_sdk.modules.VideoSelfie
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType

import kotlin.jvm.JvmStatic

object WorkflowMapper {
    /**
     * Lets Java callers invoke toModule as a static method on WorkflowMapper, without going
     * through the object's INSTANCE field.
     */
    @JvmStatic
    fun toModule(workflowModule: ResponseWorkflowNode): BaseModule? {
        // Module name is read from the node's wrapper
        val wrapper = workflowModule.CameraFacing()
        // Passes the wrapper in a one-element array with two integer arguments and its identity
        // hash; the result is cast to String?, so null passes through but a non-String result
        // throws ClassCastException out of toModule.
        val moduleName: String? = WorkflowModuleWrapper.CameraFacing(
            arrayOf<Any?>(wrapper), -523610505, 523610505, System.identityHashCode(wrapper)
        ) as String?
        return when (moduleName) {
            // Each branch compares the name with an enum constant's name string, so matching is
            // exact and case-sensitive; a null name or one matching no constant reaches else, and
            // the node maps to null.
            Modules.COMBINED_CONSENT.name -> buildCombinedConsent(workflowModule)
            Modules.USER_CONSENT.name -> buildUserConsent(workflowModule)
            Modules.ML_CONSENT.name -> buildMlConsent(workflowModule)
            // Name, Geolocation, both watchlists, Antifraud, Signature, CurpValidation and
            // Conference are built without reading the node, so any configuration sent for them is
            // ignored.
            Modules.NAME_CAPTURE.name -> Name()
            Modules.PHONE.name -> buildPhone(workflowModule)
            Modules.EMAIL.name -> buildEmail(workflowModule)
            Modules.ID_CAPTURE.name -> buildIdScan(workflowModule)
            Modules.ID.name -> buildProcessId(workflowModule)
            Modules.NFC_SCAN.name -> buildNfcScan(workflowModule)
            Modules.SELFIE.name -> buildSelfieScan(workflowModule)
            Modules.FACE_MATCH.name -> buildFaceMatch(workflowModule)
            Modules.GEOLOCATION.name -> Geolocation()
            Modules.INCODE_WATCHLIST.name -> CustomWatchlist()
            Modules.WATCHLIST.name -> GlobalWatchlist()
            // DOCUMENT_CAPTURE and ADDRESS both yield a DocumentScan and differ only in the fixed
            // document type set by their build functions.
            Modules.DOCUMENT_CAPTURE.name -> buildOtherDocumentScan()
            Modules.ADDRESS.name -> buildAddressScan()
            Modules.AE_SIGNATURE.name -> buildAes(workflowModule)
            Modules.SIGNATURE.name -> Signature.Builder().build()
            Modules.CURP_VALIDATION.name -> CurpValidation.Builder().build()
            Modules.ID_OCR.name -> buildIdInfo(workflowModule)
            // Both government validation names share one build function, so they produce
            // identically configured modules.
            Modules.GOVT_VALIDATION.name, Modules.GOVT_VALIDATION_PROVISIONING.name -> buildGovtValidation(
                workflowModule
            )

            Modules.ANTIFRAUD.name -> Antifraud()
            Modules.EKYB.name -> buildEkyb(workflowModule)
            // EXTERNAL_VERIFICATION is the name that produces an EKYC module.
            Modules.EXTERNAL_VERIFICATION.name -> buildEkyc(workflowModule)
            Modules.CONFERENCE.name -> Conference.Builder().build()
            Modules.VIDEO_ONBOARDING.name -> buildVideoSelfie(workflowModule)
            Modules.DYNAMIC_FORMS.name -> buildDynamicForms(workflowModule)
            else -> null
        }
    }

    /**
     * Sets only the id category: when getIdBlurThreshold() equals IdRank.BuildConfig it becomes
     * SECOND, otherwise setIdCategory is never called.
     */
    private fun buildProcessId(node: ResponseWorkflowNode): ProcessId =
        ProcessId.Builder().apply {
            // When values() returns null the let block is skipped and the builder is built
            // untouched; every build function below follows this rule.
            node.values()?.let {
                if (it.getIdBlurThreshold() == IdRank.BuildConfig)
                    setIdCategory(IdCategory.SECOND)
            }
        }.build()

    private fun buildAes(node: ResponseWorkflowNode): AES =
        AES.Builder().apply {
            node.values()?.let {
                // Both flags are read through accessors named setSpoofThreshold() and
                // setShowCloseButton() and passed on unchanged.
                setDownloadDocument(it.setSpoofThreshold())
                setUploadDocument(it.setShowCloseButton())
            }
        }.build()


    private fun buildMlConsent(node: ResponseWorkflowNode): MachineLearningConsent {
        return MachineLearningConsent.Builder().apply {
            node.values()?.let {
                // Uses the same indirect lookup as the module name, with the config object as the
                // array element; the cast to ConsentType? lets null through, while a value of
                // another type throws ClassCastException.
                setConsentType(
                    WorkflowModuleConfiguration.getCameraFacing(
                        arrayOf<Any?>(it), 2008404918, -2008404913, System.identityHashCode(it)
                    ) as MachineLearningConsent.ConsentType?
                )
            }
        }.build()
    }

    private fun buildUserConsent(node: ResponseWorkflowNode): UserConsent {
        return UserConsent.Builder().apply {
            node.values()?.let {
                // Title comes from getCameraFacing() and content from values() on the config
                // object, both passed through unchanged.
                setTitle(it.getCameraFacing())
                setContent(it.values())
            }
        }.build()
    }

    private fun buildCombinedConsent(node: ResponseWorkflowNode): CombinedConsent {
        return CombinedConsent.Builder().apply {
            node.values()?.let {
                // Only the combined consents id is copied; nothing else on the node is read.
                setCombinedConsentsId(it.ApiManager())
            }
        }.build()
    }


    private fun buildPhone(node: ResponseWorkflowNode): Phone {
        return Phone.Builder().apply {
            node.values()?.let {
                // Phone and Email read the same CameraFacing() accessor, so one config value
                // drives OTP verification for whichever module the node names.
                setOtpVerificationEnabled(it.CameraFacing())
            }
        }.build()
    }

    private fun buildEmail(node: ResponseWorkflowNode): Email {
        return Email.Builder().apply {
            node.values()?.let {
                setOtpVerificationEnabled(it.CameraFacing())
            }
        }.build()
    }

    private fun buildVideoSelfie(node: ResponseWorkflowNode): VideoSelfie {
        return VideoSelfie.Builder().apply {
            node.values()?.let {
                setShowTutorials(it.accessgetThemeConfigurationp())
                setLivenessEnabled(it.CommonConfigBuilder())
                setIdScanEnabled(it.getRecognitionThresholdonboard_recogKitFullRelease())
                setDocumentScanEnabled(it.accessgetShowDelayedOnboardingIntroScreenp())
                setVoiceConsentEnabled(it.accessgetThemeConfigp())
                setFrontIdComparisonEnabled(it.getIdGlareThresholdonboard_recogKitFullRelease())
                // The cast is to non-null Boolean, so a null or non-Boolean result throws and
                // aborts mapping of the whole node; toModule then propagates the exception instead
                // of returning null.
                setFrontIdOcrComparisonEnabled(
                    WorkflowModuleConfiguration.getCameraFacing(
                        arrayOf<Any?>(it), 1437958170, -1437958166, System.identityHashCode(it)
                    ) as Boolean
                )
                setBackIdComparisonEnabled(
                    WorkflowModuleConfiguration.getCameraFacing(
                        arrayOf<Any?>(it), 142984214, -142984211, System.identityHashCode(it)
                    ) as Boolean
                )
                setBackIdOcrComparisonEnabled(it.setSpoofThresholdonboard_recogKitFullRelease())
                // Random questions are switched on only for a positive count: a value of 3 enables
                // them and sets the count to 3, while 0 or a negative value calls neither setter.
                if (it.getSpoofThresholdonboard_recogKitFullRelease() > 0) {
                    setRandomQuestionsEnabled(true)
                    setRandomQuestionsCount(it.getSpoofThresholdonboard_recogKitFullRelease())
                }
                // Selfie mode is set to FACE_MATCH only when the flag is true; when it is false
                // setSelfieMode is never called.
                if (it.accessgetLocalizationLanguagep())
                    setSelfieMode(VideoSelfie.SelfieMode.FACE_MATCH)
            }
        }.build()
    }

    private fun buildIdScan(
        node: ResponseWorkflowNode
    ): IdScan {
        return IdScan.Builder().apply {
            node.values()?.let {
                setStreamFramesEnabled(it.isShowExitConfirmation())
                setShowIdTutorials(it.getSpoofThreshold())
                setShowIdTypeChooser(it.isShowCloseButton())
                // The front flag comes from getRecognitionThreshold() and the back flag from the
                // indirect lookup; a null or non-Boolean lookup result throws before resolveIdType
                // runs.
                setIdType(
                    resolveIdType(
                        it.getRecognitionThreshold(),
                        WorkflowModuleConfiguration.getCameraFacing(
                            arrayOf<Any?>(it), 1979183900, -1979183890, System.identityHashCode(it)
                        ) as Boolean
                    )
                )
                // The two timeouts and the attempt count are passed through without conversion or
                // range checks.
                setAutoCaptureTimeout(it.getMaskThreshold())
                setAutoCaptureNoIdTimeout(it.valueOf())
                setCaptureAttempts(it.getLocalizationLanguage())
                // Same category rule as ProcessId: SECOND only on an exact match with
                // IdRank.BuildConfig.
                if (it.getIdBlurThreshold() == IdRank.BuildConfig)
                    setIdCategory(IdCategory.SECOND)
            }
        }.build()
    }

    private fun buildSelfieScan(node: ResponseWorkflowNode): SelfieScan {
        return SelfieScan.Builder().apply {
            node.values()?.let {
                setShowTutorials(it.getThemeConfig())
                setLensesCheckEnabled(it.accessgetShowExitConfirmationp())
                setMaskCheckEnabled(it.accessgetShowCloseButtonp())
                setStreamFramesEnabled(it.accessgetSpoofThresholdp())
                setAutoCaptureTimeout(it.isShowDelayedOnboardingIntroScreen())
                // Cast to non-null Int, so a null or non-Int result throws and the selfie module
                // is not built.
                setCaptureAttempts(
                    WorkflowModuleConfiguration.getCameraFacing(
                        arrayOf<Any?>(it), -230326696, 230326696, System.identityHashCode(it)
                    ) as Int
                )
                // setAssistedOnboardingEnabled takes no argument, so it is called only when the
                // flag is true, and a false flag leaves the builder unchanged.
                if (it.getThemeConfiguration())
                    setAssistedOnboardingEnabled()
            }
        }.build()
    }

    private fun buildNfcScan(node: ResponseWorkflowNode): NfcScan {
        return NfcScan.Builder().apply {
            node.values()?.let {
                // All three NFC flags come straight from config accessors with no derived logic.
                setProcessNfcData(it.setThemeConfigonboard_recogKitFullRelease())
                setShowNfcSymbolConfirmationScreen(it.getShowDelayedOnboardingIntroScreenonboard_recogKitFullRelease())
                setShowInitialDataConfirmationScreen(it.setMaskThreshold())
            }
        }.build()
    }

    private fun buildFaceMatch(node: ResponseWorkflowNode): FaceMatch {
        return FaceMatch.Builder().apply {
            node.values()?.let {
                // Match type is cast to a nullable enum, so null is forwarded to setMatchType,
                // whereas the animation flag below must be a non-null Boolean or the cast throws.
                setMatchType(
                    WorkflowModuleConfiguration.getCameraFacing(
                        arrayOf<Any?>(it), 1715158327, -1715158319, System.identityHashCode(it)
                    ) as FaceMatch.MatchType?
                )
                setFaceMatchAnimationEnabled(
                    WorkflowModuleConfiguration.getCameraFacing(
                        arrayOf<Any?>(it), -193913964, 193913965, System.identityHashCode(it)
                    ) as Boolean
                )
                // Same SECOND category rule as ProcessId and IdScan.
                if (it.getIdBlurThreshold() == IdRank.BuildConfig)
                    setIdCategory(IdCategory.SECOND)
            }
        }.build()
    }

    private fun buildIdInfo(node: ResponseWorkflowNode): IdInfo {
        return IdInfo.Builder().apply {
            node.values()?.let {
                // Editability of OCR fields comes from getIdGlareThreshold(), and the category
                // follows the same IdRank.BuildConfig comparison as the other id modules.
                setEditableOcr(it.getIdGlareThreshold())
                if (it.getIdBlurThreshold() == IdRank.BuildConfig)
                    setIdCategory(IdCategory.SECOND)
            }
        }.build()
    }

    private fun buildGovtValidation(node: ResponseWorkflowNode): GovernmentValidation {
        return GovernmentValidation.Builder().apply {
            node.values()?.let {
                // Only the skip-animation flag is copied, read from setIdBlurThreshold() on the
                // config object.
                setSkipAnimation(it.setIdBlurThreshold())
            }
        }.build()
    }

    private fun buildEkyb(node: ResponseWorkflowNode): EKYB {
        return EKYB.Builder().apply {
            node.values()?.let {
                // The address flag comes from the indirect lookup and must be a non-null Boolean;
                // the business name and tax id flags are plain accessors.
                setShowAddress(
                    WorkflowModuleConfiguration.getCameraFacing(
                        arrayOf<Any?>(it), -1463340366, 1463340373, System.identityHashCode(it)
                    ) as Boolean
                )
                setShowBusinessName(it.getIdBlurThresholdonboard_recogKitFullRelease())
                setShowTaxId(it.setShowCloseButtononboard_recogKitFullRelease())
            }
        }.build()
    }

    private fun buildDynamicForms(node: ResponseWorkflowNode): DynamicForms {
        return DynamicForms.Builder().apply {
            node.values()?.let {
                // At runtime only the List type is checked by this cast, not its elements, so each
                // screen is handed to addScreens exactly as the lookup returned it.
                addScreens(
                    WorkflowModuleConfiguration.getCameraFacing(
                        arrayOf<Any?>(it), -924867486, 924867488, System.identityHashCode(it)
                    ) as List<Nothing>
                )
            }
        }.build()
    }


    private fun buildEkyc(node: ResponseWorkflowNode): EKYC {
        return EKYC.Builder().apply {
            node.values()?.let {
                // Each verify flag is set on its own, with the name, address and date of birth
                // sources copied alongside their flags, so a source is set even when its verify
                // flag is false.
                setVerifyName(it.getShowCloseButtononboard_recogKitFullRelease())
                setNameSource(it.getShowExitConfirmationonboard_recogKitFullRelease())
                setVerifyEmail(it.setShowExitConfirmationonboard_recogKitFullRelease())
                setVerifyAddress(it.getLocalizationLanguageonboard_recogKitFullRelease())
                setAddressSource(it.setThemeConfigurationonboard_recogKitFullRelease())
                setVerifyPhone(it.setLocalizationLanguageonboard_recogKitFullRelease())
                // Tax id and date of birth flags use the indirect lookup and throw on a null or
                // non-Boolean result, like the other non-null casts.
                setVerifyTaxId(
                    WorkflowModuleConfiguration.getCameraFacing(
                        arrayOf<Any?>(it), 384261713, -384261707, System.identityHashCode(it)
                    ) as Boolean
                )
                setVerifyDateOfBirth(
                    WorkflowModuleConfiguration.getCameraFacing(
                        arrayOf<Any?>(it), 2114005190, -2114005181, System.identityHashCode(it)
                    ) as Boolean
                )
                setDateOfBirthSource(it.setRecognitionThreshold())
                setVerifyNationality(it.setShowDelayedOnboardingIntroScreenonboard_recogKitFullRelease())
            }
        }.build()
    }

    /**
     * Takes no node, so every DOCUMENT_CAPTURE node yields the same DocumentScan with type
     * OTHER_DOCUMENT_1.
     */
    private fun buildOtherDocumentScan(): DocumentScan {
        return DocumentScan.Builder().apply {
            setDocumentType(DocumentType.OTHER_DOCUMENT_1)
        }.build()
    }

    /**
     * Same as buildOtherDocumentScan but fixes the type to ADDRESS_STATEMENT.
     */
    private fun buildAddressScan(): DocumentScan {
        return DocumentScan.Builder().apply {
            setDocumentType(DocumentType.ADDRESS_STATEMENT)
        }.build()
    }

    /**
     * Picks an id type only when exactly one flag is true: front only gives ID, back only gives
     * PASSPORT, while both true or both false give null, which is what setIdType then receives.
     */
    private fun resolveIdType(idFront: Boolean, idBack: Boolean): IdScan.IdType? = when {
        idFront && idBack -> null
        idFront -> IdScan.IdType.ID
        idBack -> IdScan.IdType.PASSPORT
        else -> null
    }
}
