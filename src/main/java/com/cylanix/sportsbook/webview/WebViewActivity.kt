/*
 * Hosts a swipe-to-refresh WebView screen and acts as the view for the web, permission and
 * autofill presenters, which drive it through the overridden view methods. onCreate builds the
 * progress dialog, binds the views, configures the web view, turns pull-to-refresh and the retry
 * button into bus events, then hands the launching intent's data to the presenters. Later
 * lifecycle callbacks are forwarded to the presenters. Permission and activity results are turned
 * into booleans or bus events. The web view and refresh layout are null until onCreate runs, so
 * most view methods do nothing if called earlier.
 */
package com.cylanix.sportsbook.webview

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.util.Log
import android.view.View
import android.widget.Toast
import android.webkit.WebBackForwardList
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.cylanix.android.core.Subscribe
import com.cylanix.android.core.ThreadType
import com.cylanix.arch.behaviours.AutoBusRegister
import com.cylanix.arch.behaviours.UsesDebugDrawer
import com.cylanix.sportsbook.AppExperienceActivity
import com.cylanix.sportsbook.BaseApptentiveActivity
import com.cylanix.sportsbook.R
import com.cylanix.sportsbook.activityresult.ActivityResultEvent
import com.cylanix.sportsbook.analytics.AppMonitor
import com.cylanix.sportsbook.analytics.HandlingHint
import com.cylanix.sportsbook.autofill.AutoFillPromoteDialog
import com.cylanix.sportsbook.behaviours.HandlesAppDeprecation
import com.cylanix.sportsbook.behaviours.HandlesAppExperience
import com.cylanix.sportsbook.behaviours.HandlesAppUpdates
import com.cylanix.sportsbook.behaviours.HandlesGameLaunch
import com.cylanix.sportsbook.core.AutoFillPresenter
import com.cylanix.sportsbook.core.AutoFillPresenterView
import com.cylanix.sportsbook.core.PermissionsPresenter
import com.cylanix.sportsbook.core.PermissionsPresenterView
import com.cylanix.sportsbook.core.WebViewPresenter
import com.cylanix.sportsbook.core.WebViewPresenterView
import com.cylanix.sportsbook.core.api.tools.RetryConnectEvent
import com.cylanix.sportsbook.core.biometric.BiometricPresenter
import com.cylanix.sportsbook.core.config.ConfigProvider
import com.cylanix.sportsbook.core.location.LocationPresenter
import com.cylanix.sportsbook.databinding.ActivityWebviewBinding
import com.cylanix.sportsbook.debug.ToastAndLogEvent
import com.cylanix.sportsbook.events.OnRefreshContent
import com.cylanix.sportsbook.permissions.PermissionsDialog
import com.cylanix.sportsbook.webview.policies.ShowAccessDeniedDialog

import javax.inject.Inject

import kotlin.math.min

@UsesDebugDrawer(value = R.layout.debug_drawer, isEnabled = false)
@AutoBusRegister
@HandlesAppDeprecation
@HandlesAppUpdates
@HandlesAppExperience
@HandlesGameLaunch
@SuppressLint("NonConstantResourceId")
class WebViewActivity : BaseApptentiveActivity(), WebViewPresenterView, PermissionsPresenterView, AutoFillPresenterView {

	@Inject
	lateinit var configProvider: ConfigProvider

	@Inject
	lateinit var presenter: WebViewPresenter

	@Inject
	lateinit var permissionPresenter: PermissionsPresenter

	@Inject
	lateinit var autoFillPresenter: AutoFillPresenter

	@Inject
	lateinit var locationHandler: LocationPresenter

	@Inject
	lateinit var biometricPresenter: BiometricPresenter

	/**
	 * Created once in onCreate and dismissed in onStop, so a spinner is not left showing while the
	 * activity is stopped.
	 */
	private var progressDialog: Dialog? = null
	/**
	 * Holds only the most recently shown dialog; dismissPermissionsDialog acts on this reference.
	 */
	private var permissionsDialog: PermissionsDialog? = null
	/**
	 * Set from the binding in onCreate; every web operation below goes through this field with a
	 * null-safe call.
	 */
	private var web_view: WebView? = null
	private var refresh_layout: SwipeRefreshLayout? = null

	override fun viewBinder(inflater: LayoutInflater) = ActivityWebviewBinding.inflate(inflater)

	@Subscribe(thread = ThreadType.Main)
	fun on(e: ToastAndLogEvent) {
		// Debug output only appears when the config allows it; logMessage is used if present,
		// otherwise the user-facing message is logged.
		if (configProvider.showsDebugLogging()) {
			Log.d("WebViewActivity", e.logMessage ?: e.message)
			if (e.showToast) Toast.makeText(this, e.message, Toast.LENGTH_LONG).show()
		}
	}

	@Subscribe(thread = ThreadType.Main)
	fun on(event: ShowAccessDeniedDialog) {
		// Clears the sticky copy of the event before showing the dialog, so the same stored event
		// is not handled again.
		bus.removeStickyEvent(ShowAccessDeniedDialog::class.java)
		// Not cancelable, so the user cannot dismiss the access-denied notice with back or an
		// outside tap.
		AlertDialog.Builder(this)
			.setTitle(R.string.no_internet_full_screen_title)
			.setIcon(R.drawable.ic_warning)
			.setMessage(R.string.access_denied_explanation)
			.setCancelable(false)
			.show()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		progressDialog = Dialog(this, R.style.AppTheme_Dialog)
		progressDialog?.setContentView(R.layout.progress_view)

		// The cast holds because viewBinder returns an ActivityWebviewBinding, which the base
		// class stores in inflatedViewBinder.
		val binding = inflatedViewBinder as ActivityWebviewBinding
		web_view = binding.webView
		refresh_layout = binding.refreshLayout
		(web_view as WebView).setupParameters()

		// Refresh and retry are posted to the bus rather than handled here, so whatever subscribes
		// decides how to reload.
		binding.refreshLayout.setOnRefreshListener {
			bus.post(OnRefreshContent)
		}

		binding.root.findViewById<View>(R.id.no_connectivity_cta).setOnClickListener {
			bus.post(RetryConnectEvent)
		}

		// Presenters start only after the views exist, because they may call back into view
		// methods such as setWebViewClient straight away.
		presenter.onCreate(this, intent?.data)
		permissionPresenter.onCreate(this, intent?.data)
		locationHandler.onCreate(this)
		biometricPresenter.onCreate(this)
	}

	@RequiresApi
	override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
		// The two arrays line up by index with permissions: granted[i] is true when
		// grantResults[i] equals PERMISSION_GRANTED, and rationale[i] tells whether the system
		// would show a rationale for permissions[i].
		permissionPresenter.onRequestPermissionsResult(requestCode, permissions, grantResults.map { it == PackageManager.PERMISSION_GRANTED }.toTypedArray(), permissions.map { shouldShowRequestPermissionRationale(it) }.toTypedArray())
	}

	override fun onDestroy() {
		super.onDestroy()
		permissionPresenter.onDestroy()
	}

	override fun onBackPressed() {
		// The debug drawer gets first claim on back; then the presenter, which returns true when
		// it handled the press itself, for example with web history. Only when both decline does
		// the default behaviour close the activity.
		if (onBackPressedDrawer())
			return
		if (!presenter.onBackPressed())
			super.onBackPressed()
	}

	override fun onRestoreInstanceState(savedInstanceState: Bundle) {
		super.onRestoreInstanceState(savedInstanceState)
		presenter.onRestoreInstanceState(savedInstanceState)
	}

	override fun onResume() {
		super.onResume()
		presenter.becomeFullyVisible(this)
		permissionPresenter.becomeFullyVisible(this)
	}

	override fun onPause() {
		super.onPause()
		presenter.noLongerVisible(this)
		permissionPresenter.noLongerVisible(this)
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		presenter.onSaveInstanceState(outState)
	}

	override fun onStart() {
		super.onStart()
		// The autofill presenter gets this view again on every start, not just on creation.
		autoFillPresenter.setView(this)
	}

	override fun onStop() {
		super.onStop()
		// Dismissing only a showing dialog avoids work when it was never opened.
		if (progressDialog != null && progressDialog?.isShowing == true)
			progressDialog?.dismiss()
	}

	@SuppressLint("JavascriptInterface")
	override fun addJSInterface(key: String, interfaceObject: Any) {
		web_view?.addJavascriptInterface(interfaceObject, key)
	}

	override fun splashLoading(visible: Boolean) {
		inflatedViewBinder?.let { it.root.findViewById<View>(R.id.splash).visibility = if (visible) View.VISIBLE else View.GONE }
	}

	override fun setWebViewClient(client: WebViewClient) {web_view?.webViewClient = client}
	override fun setWebChromeClient(chromeClient: WebChromeClient) {web_view?.webChromeClient = chromeClient}

	/**
	 * Guards against calling show on a dialog that is already visible.
	 */
	override fun showProgress() {if (!(progressDialog?.isShowing == true)) progressDialog?.show()}
	/**
	 * The elvis to Unit keeps the expression typed Unit when the dialog is null.
	 */
	override fun stopProgress() = progressDialog?.dismiss() ?: Unit
	override fun reLaunchAppFlow() {
		// Restarts the app's entry flow and finishes this activity so it is not left on the back
		// stack.
		startActivity(Intent(this, AppExperienceActivity::class.java))
		finish()
	}

	/**
	 * ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
	 */
	override fun makeCall(phoneString: String) {startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneString")))}
	override fun launchFileChooser(intent: Intent, requestCode: Int) {startActivityForResult(intent, requestCode)}
	override fun openLink(urlString: String) {
		try {
			val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(urlString))
			// All activities able to view the URL are listed so the app's own handlers can be
			// excluded. Otherwise the link could open back inside this app.
			val list = packageManager.queryIntentActivities(browserIntent, 0)
			// Skip handlers that belong to this app
			val nonCylaNixLinks = list.filter { it.activityInfo.packageName != "com.cylanix.sportsbook" }
			// The first handler from another package is used; when none exist the intent is pinned
			// to a fixed browser package, which may not be installed.
			val bestPackage = if (nonCylaNixLinks.isNotEmpty()) nonCylaNixLinks[0].activityInfo.packageName else "com.android.chrome"
			browserIntent.setPackage(bestPackage)
			browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
			startActivity(browserIntent)
		} catch (e: Exception) {
			AppMonitor.instance.logEvent("Open link error:", mapOf("message" to "Error on handling $urlString"), HandlingHint.DIAGNOSTIC)
		}
	}

	@RequiresApi
	override fun launchAutoFill(requestCode: Int) {
		//open settings
		val intent = Intent()
		intent.action = (Settings.ACTION_REQUEST_SET_AUTOFILL_SERVICE)
		intent.data = (Uri.fromParts("package", packageName, null))
		// The intent is only started when some activity resolves it, which avoids an
		// ActivityNotFoundException on devices without this settings screen.
		if (intent.resolveActivity(packageManager) != null) {
			startActivityForResult(intent, requestCode)
		}
	}

	override fun launchLocationServiceSettings(requestCode: Int) {
		//open settings
		val intent = Intent()
		intent.action = (Settings.ACTION_LOCATION_SOURCE_SETTINGS)
		if (intent.resolveActivity(packageManager) != null) {
			startActivityForResult(intent, requestCode)
		}
	}

	override fun launchAppSettings(requestCode: Int) {
		//open settings
		val intent = Intent()
		intent.action = (Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
		// The package URI points the settings screen at this app's own detail page.
		intent.data = (Uri.fromParts("package", packageName, null))
		if (intent.resolveActivity(packageManager) != null) {
			startActivityForResult(intent, requestCode)
		}
	}

	override fun refreshContent() {web_view?.reload()}
	override fun stopRefreshing() {refresh_layout?.isRefreshing = false}
	override fun restoreInstanceState(savedInstanceState: Bundle) {web_view?.restoreState(savedInstanceState)}
	override fun saveState(outState: Bundle) {web_view?.saveState(outState)}
	/**
	 * The script's result string is passed to the callback; with a null callback the result is
	 * dropped.
	 */
	override fun executeJavascript(script: String, function: ((String) -> Unit)?) {web_view?.evaluateJavascript(script) { value -> function?.invoke(value) }}
	/**
	 * min(steps, -steps) always gives a value of zero or less, so either sign goes back: steps 2
	 * gives min(2, -2) = -2, and steps -3 gives min(-3, 3) = -3.
	 */
	override fun goBack(steps: Int) {web_view?.goBackOrForward(min(steps, -steps))}
	override fun allowRefresh(enabled: Boolean) {refresh_layout?.isEnabled = enabled}
	override fun requestWithExtraHeader(url: String, extraHeaders: Map<String, String>) {web_view?.loadUrl(url, extraHeaders)}

	override fun showPermissionsDialog(modeView: Int) {
		// Each call builds a new dialog with modeView in its arguments, replacing the earlier
		// reference.
		permissionsDialog = PermissionsDialog()
		val arguments = Bundle()
		arguments.putInt("modeView", modeView)
		permissionsDialog?.arguments = arguments
		permissionsDialog?.show(supportFragmentManager.beginTransaction(), "PermissionsDialog")
	}

	override fun dismissPermissionsDialog() {permissionsDialog?.dismiss()}

	/**
	 * Must only be called after onCreate, because the non-null assertion throws while web_view is
	 * still null.
	 */
	override fun copyBackForwardList(): WebBackForwardList = web_view!!.copyBackForwardList()

	override fun latestUrl() = web_view?.url

	override fun hideFullScreenErrorView() {
		inflatedViewBinder?.let { it.root.findViewById<View>(R.id.no_connection_full_screen_view).visibility = View.GONE }
	}

	override fun hideNoConnectionBanner() {
		inflatedViewBinder?.let { it.root.findViewById<View>(R.id.no_connection).visibility = View.GONE }
	}

	override fun showFullScreenErrorView() {
		inflatedViewBinder?.let { it.root.findViewById<View>(R.id.no_connection_full_screen_view).visibility = View.VISIBLE }
	}

	override fun showNoConnectionBanner() {
		inflatedViewBinder?.let { it.root.findViewById<View>(R.id.no_connection).visibility = View.VISIBLE }
	}

	override fun requestPermissionsFor(permissions: Array<String>, requestCode: Int) {
		ActivityCompat.requestPermissions(this, permissions, requestCode)
	}

    /**
     * Every result is rebroadcast on the bus with a success flag (resultCode equals RESULT_OK), so
     * the presenters that started file choosers or settings screens can match on requestCode.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        bus.post(ActivityResultEvent(resultCode == RESULT_OK, requestCode, data))
    }

	/**
	 * Shown through a fresh fragment transaction under a fixed tag each time it is requested.
	 */
	override fun presentAutoFillPromoteDialog() {
		val newFragment = AutoFillPromoteDialog()
		val ft = supportFragmentManager.beginTransaction()
		newFragment.show(ft, "AutoFillPromoteDialog")
	}
}
