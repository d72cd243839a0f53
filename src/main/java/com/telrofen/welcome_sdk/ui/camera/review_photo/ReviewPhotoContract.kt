package com.telrofen.welcome_sdk.ui.camera.review_photo

import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import java.io.File

class ReviewPhotoContract {
    interface View

    interface Presenter {
        /** @returns the file of the rounded image for the given document type in the images directory. */
        fun getImageFile(documentType: DocumentType) : File
        /** Deletes temporary files used for the review by this presenter. */
        fun deleteTempFiles(documentType: DocumentType)
        /**
         * Records an event tagged with the module and screen it came from.
         */
        fun sendEvent(event: Event, module: Modules, screenName: ScreenName)
    }
}
