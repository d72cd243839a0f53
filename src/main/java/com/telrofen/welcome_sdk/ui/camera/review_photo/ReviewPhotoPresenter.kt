/*
 * Implements the review-photo presenter on top of an injected repository, whose images directory
 * is the base for both file operations. The class keeps no state of its own, so its methods can be
 * called in any order.
 */
package com.telrofen.welcome_sdk.ui.camera.review_photo

import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.commons.utils.FileUtils
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.data.EventValues
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import java.io.File
import java.util.HashMap
import javax.inject.Inject

class ReviewPhotoPresenter @Inject constructor(private val mIncodeWelcomeRepository: IncodeWelcomeRepository)
    : ReviewPhotoContract.Presenter {

    override fun getImageFile(documentType: DocumentType): File {
        // The lookup uses the roundedImageFilename, while deleteTempFiles passes on the plain
        // imageFilename.
        return FileUtils.getCameraFacing(
                mIncodeWelcomeRepository.imagesDirectory, documentType.roundedImageFilename)
    }

    override fun deleteTempFiles(documentType: DocumentType) {
        // Only the five listed document types pass their imageFilename to FileUtils.values; every
        // other type falls into the empty else branch and nothing happens.
        when (documentType) {
            DocumentType.ADDRESS_STATEMENT,
            DocumentType.MEDICAL_DOC,
            DocumentType.OTHER_DOCUMENT_1,
            DocumentType.OTHER_DOCUMENT_2,
            DocumentType.OTHER_DOCUMENT_3 ->
                FileUtils.values(mIncodeWelcomeRepository.imagesDirectory, documentType.imageFilename)
            else -> {}
        }
    }

    override fun sendEvent(event: Event, module: Modules, screenName: ScreenName) {
        val valuesMap = HashMap<String, Any>()
        // The map holds a single entry, the enum constant's name under the screen-name key, so a
        // constant FOO is sent as "FOO".
        valuesMap[EventValues.SCREEN_NAME.value] = screenName.name
        EventUtils.sendEvent(mIncodeWelcomeRepository, event, module, valuesMap)
    }
}
