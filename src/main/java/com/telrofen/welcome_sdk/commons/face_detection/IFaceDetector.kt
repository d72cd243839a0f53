package com.telrofen.welcome_sdk.commons.face_detection

import android.graphics.Bitmap
import com.telrofen.recogkitandroid.Face

/** A face detector of the SDK: the faces in a frame, and whether it can run. */
interface IFaceDetector {
    fun detect(frame: Bitmap?): ArrayList<Face>

    fun isOperational(): Boolean
}
