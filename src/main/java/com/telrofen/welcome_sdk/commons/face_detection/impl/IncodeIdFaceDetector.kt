package com.telrofen.welcome_sdk.commons.face_detection.impl

import android.graphics.Bitmap
import androidx.annotation.Keep
import com.telrofen.recogkitandroid.Face
import com.telrofen.recogkitandroid.IdFaceDetectorKit
import com.telrofen.recogkitandroid.RecogKitInvalidInputException
import com.telrofen.recogkitandroid.RecogKitProcessException
import com.telrofen.welcome_sdk.commons.RecogManager
import com.telrofen.welcome_sdk.commons.face_detection.IFaceDetector
import javax.inject.Inject
import timber.log.Timber

/**
 * The face detector for ID photos, beside [IncodeSelfieFaceDetector]: it runs the
 * ID face kit that the [RecogManager] holds; a frame the kit can't take gives no faces.
 */
@Keep
class IncodeIdFaceDetector @Inject constructor(recogManager: RecogManager) : IFaceDetector {
    private val idFaceDetectorKit: IdFaceDetectorKit? = recogManager.idFaceDetectorKit

    override fun detect(frame: Bitmap?): ArrayList<Face> {
        val kit = idFaceDetectorKit ?: return ArrayList()
        return try {
            kit.detect(frame, IncodeSelfieFaceDetector.INCODE_FACE_DETECTOR_THRESHOLD)
        } catch (e: RecogKitInvalidInputException) {
            Timber.e(e)
            ArrayList()
        } catch (e: RecogKitProcessException) {
            Timber.e(e)
            ArrayList()
        }
    }

    override fun isOperational(): Boolean = idFaceDetectorKit != null
}
