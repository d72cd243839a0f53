/*
 * Hosts a Compose screen driven by FitForPlayViewModel, sliding it up from the bottom on open and
 * back down on close. onCreate subscribes to the view model's finish flow, triggers one load, and
 * renders FitForPlayScreen from the collected content state. Results go to the view model's
 * onResult, both from the screen and from onDestroy. Onscreen padding is set by hand from window
 * insets.
 */
package com.cylanix.core.libs.accountfitforplay.ui

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.cylanix.core.libs.accountcommon.configuration.BiometricsConfiguration
import com.cylanix.core.libs.accountfitforplay.FitForPlayListener
import com.cylanix.core.libs.accountfitforplay.FitForPlayResult
import com.cylanix.core.libs.accountfitforplay.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.math.max

@Suppress("WeakerAccess", "MissingVisibilityDeclaration")
class FitForPlayActivity : ComponentActivity() {

    private val viewModel by lazy { FitForPlayViewModel() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Collected on lifecycleScope, so it stops when the activity is destroyed. Each emission
        // finishes and then sets the close animation, which has to follow finish() to take effect.
        viewModel.finish.onEach {
            finish()

            animateTransitionClose()
        }.launchIn(lifecycleScope)

        animateTransitionOpen()

        setContentView(ComposeView(this).apply { setContent {
            // Keyed on Unit, so load runs once when this content enters composition, not on every
            // recomposition.
            LaunchedEffect(Unit) {
                viewModel.load()
            }

            val content by viewModel.content.collectAsState()

            // Content must hold Enabled whenever this is composed, since the cast throws
            // otherwise.
            FitForPlayScreen(
                viewModel.getTheme(),
                content as BiometricsConfiguration.FitForPlay.Enabled,
                viewModel::onResult,
            )
        } })

        applyStatusBar()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Skipped on rotation and other configuration changes, so only a real close reports No
        // with the configuration's negative CTA.
        if (!isChangingConfigurations) {
            val configuration = viewModel.content.value as BiometricsConfiguration.FitForPlay.Enabled
            viewModel.onResult(FitForPlayResult.No(configuration.negativeCta))
        }
    }

    private fun animateTransitionOpen() {
        // API 34 and up use overrideActivityTransition, and older versions fall back to
        // overridePendingTransition.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(
                OVERRIDE_TRANSITION_OPEN,
                R.anim.account_ffp_slide_in_bottom,
                R.anim.account_ffp_none
            )
        } else {
            overridePendingTransition(
                R.anim.account_ffp_slide_in_bottom,
                R.anim.account_ffp_none
            )
        }
    }

    private fun animateTransitionClose() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(
                /* overrideType = */ OVERRIDE_TRANSITION_CLOSE,
                /* enterAnim = */ R.anim.account_ffp_none,
                /* exitAnim = */ R.anim.account_ffp_slide_out_bottom
            )
        } else {
            overridePendingTransition(
                R.anim.account_ffp_none,
                R.anim.account_ffp_slide_out_bottom
            )
        }
    }

    private fun applyStatusBar() {
        // Draws edge to edge, so the insets listener below supplies padding instead of the system.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        window.statusBarColor = Color.TRANSPARENT

        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { view, insets ->
            val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())

            val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())

            // Top stays 0 so content sits under the transparent status bar. Bottom takes the
            // larger of nav bar and keyboard, so 48 and 300 give 300.
            view.setPadding(
                /* left = */ systemBarsInsets.left,
                /* top = */ 0,
                /* right = */ systemBarsInsets.right,
                /* bottom = */ max(systemBarsInsets.bottom, imeInsets.bottom)
            )

            // Returned unconsumed so child views still receive the insets.
            insets
        }
    }

    companion object {

        /**
         * Shared by all instances and kept across recreation. Nothing in this class assigns it.
         */
        var listener: FitForPlayListener? = null
    }
}
