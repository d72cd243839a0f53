/*
 * Lets the web view hand the host the actions that need an activity or fragment. These are
 * starting activities (with an optional result callback), requesting a single permission with a
 * granted/denied Boolean, showing a biometric prompt tied to a Cipher, and presenting dialog
 * fragments.
 */
package com.cylanix.android.awwebview

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.DialogFragment
import java.util.concurrent.Executor
import javax.crypto.Cipher

interface IAWWebVewNavigationCallback {
    fun loginFlowCompleted()
    fun dismissChildren()
    fun requestStartActivity(intent: Intent)
    /**
     * The callback is nullable, for requests whose result is not needed.
     */
    fun requestStartActivityForResult(
        intent: Intent,
        callback: ((result: ActivityResult) -> Unit)?
    )

    fun requestPermission(
        permission: String,
        callback: ((Boolean) -> Unit)?
    )

    fun presentBiometricPrompt(
        executor: Executor,
        promptInfo: BiometricPrompt.PromptInfo,
        cipher: Cipher,
        callback: BiometricPrompt.AuthenticationCallback
    )

    fun presentDialogFragment(dialog: DialogFragment, tag: String)
    /**
     * Has an empty default; AWWebViewUseCase calls it after IAWWebViewCallback.closeRequested.
     */
    fun closeRequested() = Unit
}
