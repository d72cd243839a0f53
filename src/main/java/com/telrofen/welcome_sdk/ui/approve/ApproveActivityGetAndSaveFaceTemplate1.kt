/*
 * Handles a successful face-template response by wrapping its image and template, together with
 * the template name given at construction, into a FaceInfo and adding it through
 * activity.repo.addFace. The companion counters are shared by all instances and stepped modulo
 * 128.
 */
package com.telrofen.welcome_sdk.ui.approve

import com.telrofen.welcome_sdk.data.local.FaceInfo
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceTemplate

internal
class ApproveActivityGetAndSaveFaceTemplate1(private val templateName: String?
                                             , private val activity: ApproveActivity
                                             ) : (ResponseFaceTemplate) -> Unit {

    override fun invoke(faceTemplateResponse: ResponseFaceTemplate
                        ) {
        // Starting from stateSeed 1, step is 44, so parity is 0. i is then 65 and next is 103,
        // both odd, so this call raises no exception.
        val step = stateSeed + 43
        stateCounter = step % 128
        val parity = step % 2
        val faceInfo = FaceInfo(faceImage = faceTemplateResponse.faceImage, faceTemplate = faceTemplateResponse.faceTemplate,
            templateName = templateName)
        activity.repo.addFace(faceInfo)
        val i = stateCounter + 21
        stateSeed = i % 128
        if (i % 2 == 0) { throw NullPointerException()

}
        if (parity != 0) {
            throw ArithmeticException("/ by zero")
        }
        val next = stateCounter + 59
        stateSeed = next % 128
        if (next % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
    }
    companion object {
        private var stateCounter = 0
        private var stateSeed = 1
    }
    
}
