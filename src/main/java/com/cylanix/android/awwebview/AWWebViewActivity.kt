package com.cylanix.android.awwebview

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.Toolbar
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.DialogFragment
import com.cylanix.android.awwebview.types.AWPage
import com.cylanix.android.awwebview.types.AWWebViewConfig
import com.cylanix.android.awwebview.types.ToolbarConfig
import com.cylanix.android.awwebview.databinding.ActivityAwwebviewBinding
import java.lang.ref.WeakReference
import java.security.InvalidKeyException
import java.util.concurrent.Executor
import javax.crypto.Cipher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * An activity that hosts an [AWWebView]. This activity exists to provide a necessary layer for
 * interacting with system APIs for WebViews like [ActivityResultLauncher]s.
 */
internal open class AWWebViewActivity : AppCompatActivity(), IAWWebVewNavigationCallback {

    private lateinit var binding: ActivityAwwebviewBinding
    private lateinit var webView: AWWebView

    private var autoCloseOnLogin = false

    /**
     * [getResultCallback] receives the result of the activity most recently launched through
     * [getResult].
     */
    private var getResultCallback: ((ActivityResult) -> Unit)? = null
    /**
     * Activity Result launchers must be registered before the activity reaches STARTED, which is
     * why this is a property initializer and not a call made on demand.
     */
    private val getResult =
        registerForActivityResult(StartActivityForResult(), ActivityResultCallback {
            getResultCallback?.invoke(it)
        })

    /**
     * [getPermissionCallback] receives the result of the permission most recently requested
     * through [getPermission].
     */
    private var getPermissionCallback: ((Boolean) -> Unit)? = null
    /**
     * The callback gets true when the permission was granted. Like getResult, only the most
     * recently set callback is called.
     */
    private val getPermission =
        registerForActivityResult(RequestPermission(), ActivityResultCallback {
            getPermissionCallback?.invoke(it)
        })

    /** enums that represent allowed content passed into the incoming intent */
    enum class IntentExtras(val id: String) {
        CallbackId("callbackId"),
        Source("source"),
        File("file"),
        Config("config"),
        ToolbarConfig("toolbarConfig"),
        Page("page"),
        AutoCloseOnLogin("autoCloseOnLogin")
    }

    /**
     * Request codes handed out by requestStartActivity count up from 1. dismissChildren relies on
     * every code from 1 to this value having been issued.
     */
    private var latestRequestCode: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getContentView() inflates the binding. It must run before getWebview() and getToolbar(),
        // which read it.
        setContentView(getContentView())

        webView = getWebview()

        val callbackId = intent.getStringExtra(IntentExtras.CallbackId.id)
        val source = intent.getStringExtra(IntentExtras.Source.id)
        val file = intent.getStringExtra(IntentExtras.File.id)
        val config = intent.getParcelableExtra<AWWebViewConfig>(IntentExtras.Config.id)
        // A missing page extra is read as 0 and passed to AWPage.fromInt.
        val page = AWPage.fromInt(intent.getIntExtra(IntentExtras.Page.id, 0))
        autoCloseOnLogin = intent.getBooleanExtra(IntentExtras.AutoCloseOnLogin.id, false)

        if (callbackId != null) {
            // webView.callback is only set when the intent carries a callback id.
            webView.callback = CallbackRegistry.popCallback(callbackId)
        }

        webView.navigationCallback = this
        webView.source = source
        webView.config = config
        webView.file = file
        webView.page = page

        val toolbarConfig = intent.getParcelableExtra<ToolbarConfig>(IntentExtras.ToolbarConfig.id)
        // Only show the AWWebViewActivity's toolbar when there is a ToolbarConfig that was passed
        // in the calling intent, otherwise a seemingly redundant toolbar is added.
        if (toolbarConfig != null) {
            // Fall back to the default toolbar style when none is set.
            var finalStyle = toolbarConfig.style.takeIf { it != 0 }
                ?: com.cylanix.android.awwebview.R.style.AWTheme_Toolbar

            val themedWrapper = ContextThemeWrapper(this, finalStyle)

            val toolbar = Toolbar(themedWrapper, null, finalStyle).apply {
                title = toolbarConfig.title
            }

            // This reads android:height from the chosen toolbar style. It is -1 when the style
            // does not set it, and then the toolbar keeps the container's default layout params.
            val attrs = arrayOf(android.R.attr.height).toIntArray()
            val styledAttributes = baseContext.obtainStyledAttributes(finalStyle, attrs)
            val explicitHeight = styledAttributes.getDimensionPixelSize(0, -1)
            styledAttributes.recycle()
            if (explicitHeight != -1) {
                getToolbar().addView(
                    toolbar, flp(ViewGroup.LayoutParams.MATCH_PARENT, explicitHeight)
                )
            } else {
                getToolbar().addView(toolbar)
            }

            // supportActionBar is non-null only after this call, which the !! below depends on.
            setSupportActionBar(toolbar)

            val callback = webView.callback

            if (callback != null) {
                // The callback gets only a weak reference, so holding it does not keep the action
                // bar reachable.
                callback.webViewActionbar(WeakReference(supportActionBar!!))
                toolbar.setNavigationOnClickListener {
                    // if the client does not consume this event, default to back press behavior
                    if (!callback.onNavigationIconClick()) {
                        onBackPressed()
                    }
                }
            }
        }
    }

    override fun requestStartActivity(intent: Intent) {
        // The pre-incremented code makes the first request 1 and keeps every code positive, so
        // finishActivity(code) can close it later. The code is used up even if
        // startActivityIfNeeded launches nothing.
        startActivityIfNeeded(
            intent,
            ++latestRequestCode
        )
    }

    override fun requestStartActivityForResult(
        intent: Intent,
        callback: ((ActivityResult) -> Unit)?
    ) {
        // A second launch before the first result arrives replaces the callback, so both results
        // go to the newer one.
        getResultCallback = callback
        getResult.launch(intent)
    }

    override fun requestPermission(
        permission: String,
        callback: ((Boolean) -> Unit)?
    ) {
        getPermissionCallback = callback
        getPermission.launch(permission)
    }

    override fun presentBiometricPrompt(
        executor: Executor,
        promptInfo: BiometricPrompt.PromptInfo,
        cipher: Cipher,
        callback: BiometricPrompt.AuthenticationCallback
    ) {
        val biometricPrompt = BiometricPrompt(this, executor, callback)
        try {
            // The prompt is always shown from the main thread, whatever thread this is called on.
            MainScope().launch(Dispatchers.Main) {
                biometricPrompt.authenticate(promptInfo, BiometricPrompt.CryptoObject(cipher))
            }
        } catch (e: InvalidKeyException) {
            // Key invalidation is ignored.
        }
    }

    override fun presentDialogFragment(
        dialog: DialogFragment,
        tag: String
    ) {
        // Fragment manager lookups and transactions here run on the UI thread.
        runOnUiThread {

            // Only present the dialog if it has not already been presented,
            // this ensures only one of the given DialogFragment is shown at any
            // given time. Pending dismissals run first, so a dialog being dismissed does not
            // count as presented.
            supportFragmentManager.executePendingTransactions()
            val fragment = supportFragmentManager.findFragmentByTag(tag)

            if (fragment == null || !fragment.isAdded) {
                dialog.show(supportFragmentManager, tag)
            }
        }
    }

    /**
     * Subclasses that override getContentView without inflating the binding must also override
     * this and getToolbar. Otherwise reading the lateinit binding throws.
     */
    protected open fun getWebview(): AWWebView {
        return binding.awWebview
    }

    protected open fun getContentView(): View {
        // Lazily initialize the binding.
        if (!this::binding.isInitialized) {
            // Inflating only once means repeated calls return the same root view.
            binding = ActivityAwwebviewBinding.inflate(layoutInflater)
        }
        return binding.root
    }

    protected open fun getToolbar(): ViewGroup {
        return binding.toolbarContainer
    }

    override fun dismissChildren() {
        // With no launched activities the range 1..0 is empty and nothing is finished. This covers
        // only activities started through requestStartActivity.
        for (i in 1..latestRequestCode) {
            finishActivity(i)
        }
    }

    override fun finish() {
        // Children are finished first so that closing this host also closes what it launched.
        dismissChildren()
        super.finish()
    }

    override fun closeRequested() {
        finish()
    }

    override fun loginFlowCompleted() {
        // By default, finishing the login flow leaves the activity open.
        if (autoCloseOnLogin) {
            finish()
        }
    }
}
