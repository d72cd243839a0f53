// Stand-in for the ixsafen capture SDK (com.ixsafen.android.sdk.capture), which no registry serves:
// only the members the app calls. The client starts the capture screen (ui.IxsafenActivity) for a
// config and reads its result back: completed with the captured document, exited with an ExitCode,
// or an error. The screen checks the SDK token (a JWT; an "exp" in the past is "token expired") and
// the camera permission, then walks the flow's steps, one capture per step (there is no camera here:
// a capture takes the step as shown).
package com.ixsafen.android.sdk.capture

import android.app.Activity
import android.content.Intent
import com.ixsafen.android.sdk.capture.errors.IxsafenException
import com.ixsafen.android.sdk.capture.ui.IxsafenActivity
import com.ixsafen.android.sdk.capture.upload.Captures
import com.ixsafen.android.sdk.capture.upload.Document

interface Ixsafen {
    fun startActivityForResult(activity: Activity, requestCode: Int, config: IxsafenConfig)

    fun handleActivityResult(resultCode: Int, intent: Intent?, listener: IxsafenResultListener)

    interface IxsafenResultListener {
        fun userCompleted(captures: Captures)
        fun userExited(exitCode: ExitCode)
        fun onError(exception: IxsafenException)
    }
}

internal object CaptureClient : Ixsafen {
    override fun startActivityForResult(activity: Activity, requestCode: Int, config: IxsafenConfig) {
        activity.startActivityForResult(IxsafenActivity.intent(activity, config), requestCode)
    }

    override fun handleActivityResult(resultCode: Int, intent: Intent?, listener: Ixsafen.IxsafenResultListener) {
        val error = intent?.getStringExtra(IxsafenActivity.EXTRA_ERROR)
        val document = intent?.getSerializableExtra(IxsafenActivity.EXTRA_DOCUMENT) as DocumentType?
        val exit = intent?.getSerializableExtra(IxsafenActivity.EXTRA_EXIT) as ExitCode?
        when {
            error != null -> listener.onError(IxsafenException(error))
            resultCode == Activity.RESULT_OK -> listener.userCompleted(Captures(document?.let { Document(it) }))
            else -> listener.userExited(exit ?: ExitCode.USER_LEFT_ACTIVITY)
        }
    }
}
