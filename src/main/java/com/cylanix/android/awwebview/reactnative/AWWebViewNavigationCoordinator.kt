/*
 * Carries out the web view's navigation requests on the current React Native activity: starting
 * activities, asking for permissions, and showing dialogs and biometric prompts. Permission
 * requests and both kinds of activity start draw from one increasing request code,
 * latestRequestCode. Result callbacks are stored under that code until onActivityResult delivers
 * the matching result.
 */
package com.cylanix.android.awwebview.reactnative

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResult
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.facebook.react.bridge.BaseActivityEventListener
import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.modules.core.PermissionAwareActivity
import com.facebook.react.modules.core.PermissionListener
import com.facebook.react.uimanager.ThemedReactContext
import com.cylanix.android.awwebview.IAWWebVewNavigationCallback
import java.security.InvalidKeyException
import java.util.concurrent.Executor
import javax.crypto.Cipher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Coordinates navigation logic using the React Native classes to perform the requests
 */
class AWWebViewNavigationCoordinator(private val reactContext: ThemedReactContext) :
    BaseActivityEventListener(),
    IAWWebVewNavigationCallback,
    PermissionListener {

    /**
     * Holds only the most recent permission callback; a second request before the first result
     * replaces it, and any result goes to whichever callback is stored then.
     */
    private var permissionCallback: ((Boolean) -> Unit)? = null;
    /**
     * Shared by permission requests and both activity starts; each call pre-increments it, so the
     * first code issued is 1.
     */
    private var latestRequestCode: Int = 0;
    /**
     * Pending result callbacks keyed by request code; an entry is removed when its result arrives.
     */
    private val requestCodeCallbackMap = mutableMapOf<Int, ((ActivityResult) -> Unit)?>()

    override fun dismissChildren() {
        // Calls finishActivity for every code from 1 to latestRequestCode; after three requests it
        // calls it with 1, 2 and 3, and with none the range is empty.
        for (i in 1..latestRequestCode) {
            reactContext.currentActivity?.finishActivity(i)
        }
    }

    override fun loginFlowCompleted() {

    }

    override fun onActivityResult(
        activity: Activity?,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(activity, requestCode, resultCode, data)
        val activityResult = ActivityResult(resultCode, data)
        // remove makes each callback fire at most once; a code with no entry, such as one from
        // requestStartActivity, invokes nothing.
        requestCodeCallbackMap.remove(requestCode)?.invoke(activityResult)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ): Boolean {
        // An interrupted request delivers empty results, which counts as not granted
        permissionCallback?.invoke(grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)

        return true
    }

    override fun presentBiometricPrompt(
        executor: Executor,
        promptInfo: BiometricPrompt.PromptInfo,
        cipher: Cipher,
        callback: BiometricPrompt.AuthenticationCallback
    ) {
        // The current activity must be a FragmentActivity because BiometricPrompt is built on it;
        // otherwise the cast throws.
        val reactFragmentActivity = reactContext.currentActivity as FragmentActivity
        val biometricPrompt: BiometricPrompt =
            BiometricPrompt(reactFragmentActivity, executor, callback)
        try {
            // The prompt object is created on the calling thread, while authenticate runs on the
            // main thread through a new MainScope.
            MainScope().launch(Dispatchers.Main) {
                biometricPrompt.authenticate(
                    promptInfo,
                    BiometricPrompt.CryptoObject(cipher)
                )
            }
        } catch (e: InvalidKeyException) { /* Ignored */
        }
    }

    override fun presentDialogFragment(dialog: DialogFragment, tag: String) {
        val reactFragmentActivity = reactContext.currentActivity as FragmentActivity
        // Fragment transactions are performed on the main thread
        UiThreadUtil.runOnUiThread {
            val fManager = reactFragmentActivity.supportFragmentManager

            // Execute pending dismiss calls immediately in order to process existing fragments before creating the next one
            fManager.executePendingTransactions()
            // Showing is skipped if a fragment with this tag is already added, so two calls in a
            // row with tag "x" show only one dialog.
            if (fManager.findFragmentByTag(tag)?.isAdded != true) {
                dialog.let {
                    it.show(fManager, tag)
                }
            }
        }
    }

    override fun requestPermission(permission: String, callback: ((Boolean) -> Unit)?) {
        permissionCallback = callback;
        val permissionArray = arrayOf(permission)
        // With no current activity the request is skipped, and the stored callback is not invoked.
        val permissionAwareActivity = reactContext.currentActivity as PermissionAwareActivity?
        permissionAwareActivity?.requestPermissions(permissionArray, ++latestRequestCode, this)
    }

    override fun requestStartActivity(intent: Intent) {
        // No callback is registered for this code, so its result reaches onActivityResult and is
        // dropped there.
        reactContext.currentActivity?.startActivityIfNeeded(intent, ++latestRequestCode)
    }


    override fun requestStartActivityForResult(
        intent: Intent,
        callback: ((ActivityResult) -> Unit)?
    ) {
        // The callback is stored before the launch so that a result for this code can find it.
        requestCodeCallbackMap[++latestRequestCode] = callback
        reactContext.startActivityForResult(intent, latestRequestCode, null)
    }
}
