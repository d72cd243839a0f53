package com.telrofen.welcome_sdk.modules

import com.telrofen.welcome_sdk.modules.exceptions.ModuleConfigurationException
import org.junit.Assert.assertThrows
import org.junit.Test

/** The order rules a flow's modules are checked against before an onboarding starts. */
class ModuleOrderTest {

    @Test
    fun governmentValidationNeedsSelfieAndAnIdBeforeIt() {
        val validation = GovernmentValidation.Builder().setSkipAnimation(true).build()
        validation.verifyConfiguration(listOf(Modules.ID, Modules.SELFIE, Modules.INE_VALIDATION))
        validation.verifyConfiguration(listOf(Modules.QR_SCAN, Modules.SELFIE, Modules.INE_VALIDATION))

        assertThrows(ModuleConfigurationException::class.java) {
            validation.verifyConfiguration(listOf(Modules.ID, Modules.INE_VALIDATION, Modules.SELFIE))
        }
        assertThrows(ModuleConfigurationException::class.java) {
            validation.verifyConfiguration(listOf(Modules.SELFIE, Modules.INE_VALIDATION))
        }
        assertThrows(ModuleConfigurationException::class.java) {
            validation.verifyConfiguration(listOf(Modules.ID, Modules.SELFIE, Modules.USER_APPROVAL, Modules.INE_VALIDATION))
        }
    }

    @Test
    fun approvalChecksFaceMatchOrIneValidationByItsFlags() {
        Approval().verifyConfiguration(listOf(Modules.ID, Modules.SELFIE, Modules.FACE_MATCH, Modules.USER_APPROVAL))
        assertThrows(ModuleConfigurationException::class.java) {
            Approval().verifyConfiguration(listOf(Modules.ID, Modules.SELFIE, Modules.USER_APPROVAL))
        }
        // flagTwo: face match must not be in the flow at all
        assertThrows(ModuleConfigurationException::class.java) {
            Approval(false, true, false).verifyConfiguration(
                listOf(Modules.ID, Modules.SELFIE, Modules.FACE_MATCH, Modules.USER_APPROVAL)
            )
        }
    }

    @Test
    fun acceptVideoSelfieCannotFollowVideoOnboarding() {
        assertThrows(ModuleConfigurationException::class.java) {
            AcceptVideoSelfie().verifyConfiguration(listOf(Modules.VIDEO_ONBOARDING, Modules.ACCEPT_VIDEO_SELFIE))
        }
    }
}
