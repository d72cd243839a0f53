package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationPhase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DocumentTypeExtensionsTest {

    @Test
    fun idCaptureScansTheBackAndPassportInTheirOwnStepAndEveryOtherDocumentAsTheFront() {
        assertEquals(ValidationPhase.SCAN_ID_BACK, DocumentType.BACK_ID.toValidationPhase())
        assertEquals(ValidationPhase.SCAN_PASSPORT, DocumentType.PASSPORT.toValidationPhase())
        assertEquals(ValidationPhase.SCAN_ID_FRONT, DocumentType.FRONT_ID.toValidationPhase())
        assertEquals(ValidationPhase.SCAN_ID_FRONT, DocumentType.ADDRESS_STATEMENT.toValidationPhase())
    }
}
