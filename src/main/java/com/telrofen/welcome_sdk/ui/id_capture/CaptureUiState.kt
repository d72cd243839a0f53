/*
 * Builds the instruction model for the ID capture screen by choosing a fill-the-frame title for
 * the document type and pairing it with a fixed photo hint.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.ResourceIds
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType

private fun generateInfoModel(documentType: DocumentType): InfoModel {
    // FRONT_ID and BACK_ID get their own titles; every other type gets the passport title.
    val title = when (documentType) {
        DocumentType.FRONT_ID -> ResourceIds.string.onboard_sdk_id_capture_fill_the_frame_id
        DocumentType.BACK_ID -> ResourceIds.string.onboard_sdk_id_capture_fill_the_frame_back_id
        else -> ResourceIds.string.onboard_sdk_id_capture_fill_the_frame_passport
    }
    return InfoModel(
        InfoModel.InfoModelType.INSTRUCTION,
        title,
        ResourceIds.string.onboard_sdk_id_capture_hint_photo_will_be_taken
    )
}
