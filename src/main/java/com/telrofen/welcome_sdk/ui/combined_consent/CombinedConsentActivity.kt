/*
 * Shows a combined-consent screen for a CombinedConsent carried in the launching intent. start
 * puts the consent into an extra, and creation reads it back, gets a view model from Koin and sets
 * Compose content around CombinedConsentScreen. The config swaps in an empty back-press handler.
 */
package com.telrofen.welcome_sdk.ui.combined_consent

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.ScreenNameHolder
import com.telrofen.welcome_sdk.modules.CombinedConsent
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BaseActivity

import org.koin.compose.KoinContext
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

import timber.log.Timber

class CombinedConsentActivity : BaseActivity() {

    /**
     * Lazy, so the extra is read on first use once the intent is attached.
     */
    private val combinedConsent: CombinedConsent? by lazy {
        intent.getParcelableExtra(EXTRA_COMBINED_CONSENT)
    }
    private val screenNameHolder: ScreenNameHolder by inject()
    /**
     * Assigned only when a consent is present, so reading it after the early return throws.
     */
    lateinit var viewModel: CombinedConsentViewModel

    override fun getModule(): Modules = Modules.COMBINED_CONSENT

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        // Without the consent passed in the intent there is nothing to show
        if (combinedConsent == null) {
            Timber.e("".intern())
            return
        }

        // parametersOf matches values by position, so this order must match the view model's
        // definition.
        viewModel = getKoin().get {
            parametersOf(combinedConsent, screenNameHolder, this@CombinedConsentActivity)
        }

        super.setContent(null) {
            KoinContext(context = getKoin()) {
                CombinedConsentScreen(viewModel = viewModel)
            }
        }
    }

    /**
     * Reads the holder on every access, so it follows later changes.
     */
    override val screenName: ScreenName
        get() = screenNameHolder.getScreenName().value

    override fun getConfig(): Config = super.getConfig().copy(
        onBackPressed = {},
    )

    companion object {
        private const val EXTRA_COMBINED_CONSENT = ""

        // Lets Java callers call start on the class directly.
        @JvmStatic
        fun start(context: Context, combinedConsent: CombinedConsent) {
            context.startActivity(Intent(context, CombinedConsentActivity::class.java).apply {
                putExtra(EXTRA_COMBINED_CONSENT, combinedConsent)
            })
        }
    }
}
