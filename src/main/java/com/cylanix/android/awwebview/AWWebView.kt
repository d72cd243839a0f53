/*
 * A FrameLayout that hosts a ConfigurableWebView with a back/forward button bar and wires it up
 * fully during construction. Construction gets the process-wide library component, builds a
 * per-view instance component on it, injects the collaborators, inflates the layout, configures
 * WebSettings, registers the JavaScript bridges and installs the clients. The property setters
 * push source, file, config and page into the injected use case. The IAWWebView methods act on the
 * inner web view or hand requests to navigationCallback. Injection has to finish before any setter
 * runs, because the setters read lateinit injected fields.
 */
package com.cylanix.android.awwebview

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.webkit.WebSettings
import android.widget.Button
import android.widget.FrameLayout
import androidx.preference.PreferenceManager
import com.cylanix.android.awencryption.di.EncryptionLibraryModule
import com.cylanix.android.awwebview.bridges.AWFromJavascriptBridge
import com.cylanix.android.awwebview.bridges.BiometricFromJavascriptBridge
import com.cylanix.android.awwebview.bridges.ProveJavascriptBridge
import com.cylanix.android.awwebview.di.DaggerInstanceComponent
import com.cylanix.android.awwebview.di.DaggerLibraryComponent
import com.cylanix.android.awwebview.di.InstanceModule
import com.cylanix.android.awwebview.di.LibraryComponent
import com.cylanix.android.awwebview.di.LibraryModule
import com.cylanix.coremodules.webview.usecases.IFileDownloadUseCase
import com.cylanix.android.awwebview.filePicker.IFilePickerUseCase
import com.cylanix.android.awwebview.plugins.AWWebViewPlugins
import com.cylanix.android.awwebview.plugins.WebViewJSBridge
import com.cylanix.android.awwebview.types.AWPage
import com.cylanix.android.awwebview.types.AWWebViewConfig
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

@SuppressLint("SetJavaScriptEnabled")
open class AWWebView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IAWWebView {

    override var callback: IAWWebViewCallback? = null
    override var navigationCallback: IAWWebVewNavigationCallback? = null
    var source: String? = null
        set(value) {
            field = value
            awWebViewUseCase.setSource(value)
        }
    var file: String? = null
        set(value) {
            field = value
            awWebViewUseCase.setFile(value)
        }
    /**
     * Sends the same value to both the use case and the config provider, so the two never diverge
     * after an assignment.
     */
    var config: AWWebViewConfig? = null
        set(value) {
            field = value
            awWebViewUseCase.setConfig(value)
            configProvider.config = value
        }
    var page: AWPage? = null
        set(value) {
            field = value
            awWebViewUseCase.setPage(value)
        }
    lateinit var buttonBar: View
    lateinit var backButton: Button
    lateinit var fwdButton: Button
    private lateinit var webView: ConfigurableWebView
    /**
     * The false initializer does not run this setter, so the button keeps its layout-defined
     * enabled state until the first assignment.
     */
    override var backButtonEnabled: Boolean = false
        set(value) {
            backButton.isEnabled = value
            field = value
        }
    override var forwardButtonEnabled: Boolean = false
        set(value) {
            fwdButton.isEnabled = value
            field = value
        }

    @Inject
    internal lateinit var configProvider: IConfigProvider

    @Inject
    internal lateinit var awWebViewUseCase: IAWWebViewUseCase

    @Inject
    internal lateinit var webViewClient: AWWebViewClient

    @Inject
    internal lateinit var webViewChromeClient: AWWebViewChromeClient

    @Inject
    internal lateinit var biometricFromJavascriptBridge: BiometricFromJavascriptBridge

    @Inject
    internal lateinit var awFromJavascriptBridge: AWFromJavascriptBridge

    @Inject
    internal lateinit var proveJavascriptBridge: ProveJavascriptBridge

    @Inject
    internal lateinit var filePickerUseCase: IFilePickerUseCase

    @Inject
    internal lateinit var iwaUseCase: IIWAUseCase

    @Inject
    internal lateinit var fileDownloadUseCase: IFileDownloadUseCase

    init {
        initWebView()
    }

    @SuppressLint("JavascriptInterface")
    private fun initWebView() {
        // Only the application context reaches the shared component, so the process-wide singleton
        // does not keep an activity context alive.
        val lc = createLibraryComponent(context.applicationContext)
        // InstanceModule gets the view through a WeakReference, so injected objects do not hold a
        // strong reference to this view.
        DaggerInstanceComponent.builder()
                .libraryComponent(lc)
                .instanceModule(InstanceModule(WeakReference(this), context))
                .build()
                .inject(this)

        // Inflating with this as the root attaches the layout children here, and the findViewById
        // calls below depend on that.
        inflate(context, R.layout.awwebview, this)

        webView = findViewById(R.id.webview)
        buttonBar = findViewById(R.id.button_bar)
        backButton = findViewById(R.id.back_button)
        fwdButton = findViewById(R.id.fwd_button)

        fwdButton.setOnClickListener { webView.goForward() }
        backButton.setOnClickListener { webView.goBack() }

        webView.settings.allowContentAccess = true
        webView.settings.allowFileAccess = true
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.databaseEnabled = true
        webView.settings.loadsImagesAutomatically = true
        webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
        isFocusableInTouchMode = true

        // These names become the global objects that page scripts call. Registering them before
        // any URL loads lets the first page see them.
        webView.addJavascriptInterface(awFromJavascriptBridge, "FD_AW_Wrapper")
        webView.addJavascriptInterface(biometricFromJavascriptBridge, "FD_AW_NativeBiometrics")
        webView.addJavascriptInterface(proveJavascriptBridge, "FD_AW_Prove")
        // Plugin bridges are added after the three fixed bridges, each under the name its plugin
        // supplies.
        AWWebViewPlugins.getInstance()
                .resolvePlugins(WebViewJSBridge(this))
                .forEach { webView.addJavascriptInterface(it.bridge, it.name) }

        webView.setOnUserInteracted {
            callback?.userInteracted()
        }
        // Download events go straight to the use case through a method reference.
        webView.setDownloadListener(fileDownloadUseCase::onDownloadStart)
        webView.setWebViewClient(webViewClient)
        webView.setWebChromeClient(webViewChromeClient)
    }

    override fun enableScroll(enabled: Boolean) {
        webView.scrollingEnabled = enabled
    }

    override fun enableTouchInterception(enabled: Boolean) {
        webView.touchInterceptorEnabled = enabled
    }

    /**
     * MainScope dispatches to the main thread, where WebView calls must run. That lets callers
     * such as JavaScript bridge threads use this method directly.
     */
    override fun executeJavascript(script: String) {
        MainScope().launch { webView.evaluateJavascript(script, null) }
    }

    override fun goBack() {
        MainScope().launch { webView.goBack() }
    }

    override fun navigateToUrl(url: String, additionalHeaders: Map<String, String>) {
        MainScope().launch { webView.loadUrl(url, additionalHeaders) }
    }

    /**
     * Detaching asks the navigation callback to dismiss anything it opened for this view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        navigationCallback?.dismissChildren()
    }

    override fun requestReadPermission() {
        // The grant result goes back to the file picker use case, which decides what happens next.
        navigationCallback?.requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE) {
            filePickerUseCase.permissionGrantedByUser(it)
        }
    }

    override fun requestStartActivity(intent: Intent) {
        navigationCallback?.requestStartActivity(intent)
    }

    override fun setUserAgent(userAgent: String) {
        webView.settings.userAgentString = userAgent
    }

    override fun showButtonBar(visible: Boolean) {
        buttonBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun showFileChooser() {
        // The intent from the current params is used if there is one. Otherwise a generic openable
        // GET_CONTENT intent is built.
        val currentParams = filePickerUseCase.currentParams
        val intent = currentParams?.createIntent()
                ?: Intent(Intent.ACTION_GET_CONTENT).apply { addCategory(Intent.CATEGORY_OPENABLE) }

        currentParams
                ?.acceptTypes
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    intent.type = if (it.size == 1) it.first() else "*/*"
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, it)
                }

        if (intent.type.isNullOrEmpty()) {
            intent.type = "*/*"
        }

        // The intent is wrapped in a system chooser. The picked Uri, or null when the result has
        // no data, is passed to filePickerSelected.
        Intent(Intent.ACTION_CHOOSER).apply {
            putExtra(Intent.EXTRA_INTENT, intent)
        }.let { chooserIntent ->
            navigationCallback?.requestStartActivityForResult(chooserIntent) {
                filePickerUseCase.filePickerSelected(it.data?.data)
            }
        }
    }

    companion object {
        // Built once per process and shared by all instances.
        @Volatile
        private var libraryComponent: LibraryComponent? = null

        // Get a single instance of our library component singleton
        private fun createLibraryComponent(applicationContext: Context): LibraryComponent {
            // Double-checked locking with the @Volatile field builds the component once. The first
            // caller's application context is used, and later calls ignore their argument.
            if (libraryComponent == null) {
                synchronized(this) {
                    if (libraryComponent == null) {
                        libraryComponent = DaggerLibraryComponent.builder()
                                .libraryModule(LibraryModule(applicationContext))
                                .encryptionLibraryModule(
                                        EncryptionLibraryModule(
                                                applicationContext,
                                                PreferenceManager.getDefaultSharedPreferences(applicationContext)
                                        )
                                ).build()
                    }
                }
            }
            // The field is non-null here because the block above assigns it whenever it is
            // missing.
            return libraryComponent!!
        }
    }
}
