/*
 * Hosts a stack of modal content fragments in one full-screen activity. Each fragment is keyed by
 * a UUID whose config, content and result deferred live in maps on ModalPresenter. The launching
 * intent's UUID is added without animation. Later UUIDs that arrive through onNewIntent are added
 * on top with a slide-in from the right. A ModalActivityViewModel survives configuration changes
 * and signals when the whole stack should close; the activity then finishes with a slide-out to
 * the bottom.
 */
package com.cylanix.core.libs.modalpresenter

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.cylanix.core.libs.modalpresenter.databinding.ActivityModalBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.math.max

internal class ModalActivity : AppCompatActivity() {
    private lateinit var binding: ActivityModalBinding
    private lateinit var viewModel: ModalActivityViewModel

    private fun applyStatusBar() {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        // Pads left, right and bottom by the system bars, using the larger of the bar and keyboard
        // bottom insets to keep content above the keyboard; for example, a bar of 48 and a
        // keyboard of 300 gives 300.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, windowInsets ->
            val insets = windowInsets.getInsets(
                WindowInsetsCompat.Type.systemBars()
            )

            val imeInsets = windowInsets.getInsets(
                WindowInsetsCompat.Type.ime()
            )

            // No top padding, so the content is drawn under the status bar.
            view.setPadding(
                insets.left,
                0,
                insets.right,
                max((insets.bottom), (imeInsets.bottom))
            )

            // Returning the insets unconsumed lets child views still receive them.
            windowInsets
        }
    }

    /**
     * Reads the launching intent, since onNewIntent does not call setIntent.
     */
    private val uuid: String
        get() = intent.getStringExtra("UUID_KEY") ?: ""

    private fun launchModalFragment(uuid: String, withAnimations: Boolean = false) {
        val args = Bundle()
        args.putString("UUID_KEY", uuid)

        supportFragmentManager.beginTransaction().apply {
            setReorderingAllowed(true)
            if (withAnimations) {
                setCustomAnimations(
                    R.anim.core_modal_presenter_slide_in_right,
                    R.anim.core_modal_presenter_none
                )
            }
            add(
                R.id.fragment_container_view,
                ModalContentFragment::class.java,
                args,
                null
            )
        }.commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[ModalActivityViewModel::class.java]

        // Only on a fresh start; after recreation the fragment manager restores the fragment, and
        // the ViewModel still holds the root UUID.
        if (savedInstanceState == null) {
            launchModalFragment(uuid)
            viewModel.onRootModalCreated(uuid)
        }

        binding = ActivityModalBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        applyStatusBar()

        overridePendingTransition(
            R.anim.core_modal_presenter_slide_in_bottom,
            R.anim.core_modal_presenter_none
        )

        // Collected in lifecycleScope, so collection stops when the activity is destroyed and
        // restarts against the same ViewModel after recreation.
        viewModel.onDismissModalRoot.onEach {
            finish()
            overridePendingTransition(
                R.anim.core_modal_presenter_none,
                R.anim.core_modal_presenter_slide_out_bottom
            )
        }.launchIn(lifecycleScope)
    }

    override fun onDestroy() {
        super.onDestroy()
        // On recreation the entries are kept, because the restored fragments and the ViewModel
        // still need them.
        if (!isChangingConfigurations) {
            with(ModalPresenter.instance) {
                configMap.remove(uuid)
                contentMap.remove(uuid)
                completableDeferredMap.remove(uuid)
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        launchModalFragment(intent?.getStringExtra("UUID_KEY") ?: "", withAnimations = true)
    }
}
