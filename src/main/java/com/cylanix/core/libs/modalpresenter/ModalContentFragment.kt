/*
 * Renders one modal screen. On creation it registers the UUID argument with its view model,
 * applies the view model's theme and sends system back presses to the view model. When the view is
 * built it inserts the view from the view model's content factory, or asks the activity-wide view
 * model to dismiss when there is none. Title and action item flows drive the toolbar. Dismiss and
 * back events either close the whole modal or remove just this fragment when others share its
 * fragment manager. The binding exists only between onCreateView and onDestroyView, so each view
 * access is null-safe.
 */
package com.cylanix.core.libs.modalpresenter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.cylanix.core.libs.modalpresenter.contract.ActionItem
import com.cylanix.core.libs.modalpresenter.databinding.FragmentModalContentBinding
import com.cylanix.formation.icons.R as IconsR
import com.cylanix.formation.views.R as ViewsR
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * A Fragment that is responsible for rendering modal content.
 */
internal class ModalContentFragment : Fragment() {
    /**
     * Scoped to this fragment, so each stacked modal screen has its own state, while
     * activityViewModel is shared by every fragment in the host activity.
     */
    private val viewModel by viewModels<ModalContentViewModel>()

    private val activityViewModel by activityViewModels<ModalActivityViewModel>()

    /**
     * requireArguments throws if no arguments bundle was set; a bundle without the key yields an
     * empty string.
     */
    private val uuid
        get() = requireArguments().getString("UUID_KEY").orEmpty()

    private var binding: FragmentModalContentBinding? = null

    /**
     * Needs the binding, so it only does anything after inflation in onCreateView.
     */
    private fun applyStatusBar() {
        val viewBinding = binding ?: return
        viewBinding.toolbar?.let { toolbar ->
            ViewCompat.setOnApplyWindowInsetsListener(toolbar) { view, windowInsetsCompat ->
                val insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.statusBars())
                view.updatePadding(top = insets.top)
                // Consuming the insets stops them from reaching the toolbar's children, so the
                // status bar padding is applied only once.
                WindowInsetsCompat.CONSUMED
            }
            // Draw a back button if the modal is nested and is not the only fragment.
            if (viewModel.isNested() && parentFragmentManager.fragments.size > 1) {
                toolbar.apply {
                    navigationContentDescription =
                        getString(R.string.modal_presenter_back_button)
                    navigationIcon = AppCompatResources.getDrawable(
                        requireContext(),
                        IconsR.drawable.ic_general_back,
                    )
                    setNavigationIconTint(
                        AppCompatResources.getColorStateList(
                            requireContext(),
                            ViewsR.color.core_white,
                        ).defaultColor,
                    )
                    // Uses the same navigateBack path as the system back press, so both end in the
                    // onNavigateBack handler below.
                    setNavigationOnClickListener { viewModel.navigateBack() }
                }
            }
        }
    }

    private fun renderLeadingActionItem(actionItem: ActionItem?) {
        // Example: CloseIcon on a non-nested modal shows the container and cross icon and hides
        // the text button; on a nested modal the whole leading container is hidden, whatever the
        // item.
        binding?.leadingActionButtonContainer?.visibility = when {
            !viewModel.isNested() && actionItem != null && actionItem !is ActionItem.None -> View.VISIBLE
            else -> View.GONE
        }
        binding?.leadingActionIcon?.visibility = when (actionItem) {
            is ActionItem.CloseIcon -> View.VISIBLE
            else -> View.GONE
        }
        binding?.leadingActionButton?.visibility = when (actionItem) {
            is ActionItem.Text -> View.VISIBLE
            else -> View.GONE
        }
        // Custom leading items are never shown here; the container is also emptied at the end of
        // this method.
        binding?.leadingCustomActionItemContainer?.visibility = View.GONE

        binding?.leadingActionButton?.text = when (actionItem) {
            is ActionItem.Text -> actionItem.text
            else -> ""
        }

        // Items other than CloseIcon get resource 0 and no description, replacing any cross and
        // label set by an earlier emission.
        val (iconDrawable, contentDescription) = when (actionItem) {
            is ActionItem.CloseIcon -> Pair(
                IconsR.drawable.ic_general_cross,
                context?.getString(R.string.close),
            )
            else -> Pair(0, null)
        }

        binding?.leadingActionIcon?.setImageResource(iconDrawable)
        binding?.leadingActionIcon?.contentDescription = contentDescription

        binding?.leadingCustomActionItemContainer?.removeAllViews()
    }

    /**
     * Unlike the leading side, this ignores nesting, and it hides the container and icon with
     * INVISIBLE, so they keep their layout space.
     */
    private fun renderTrailingActionItem(actionItem: ActionItem?) {
        binding?.trailingActionButtonContainer?.visibility = when {
            actionItem != null && actionItem !is ActionItem.None -> View.VISIBLE
            else -> View.INVISIBLE
        }
        binding?.trailingActionIcon?.visibility = when (actionItem) {
            is ActionItem.CloseIcon -> View.VISIBLE
            else -> View.INVISIBLE
        }
        binding?.trailingActionButton?.visibility = when (actionItem) {
            is ActionItem.Text -> View.VISIBLE
            else -> View.GONE
        }
        binding?.trailingCustomActionItemContainer?.visibility = View.GONE
        binding?.trailingActionButton?.text = when (actionItem) {
            is ActionItem.Text -> actionItem.text
            else -> ""
        }

        val (iconDrawable, contentDescription) = when (actionItem) {
            is ActionItem.CloseIcon -> Pair(
                IconsR.drawable.ic_general_cross,
                context?.getString(R.string.close),
            )
            else -> Pair(0, null)
        }

        binding?.trailingActionIcon?.setImageResource(iconDrawable)
        binding?.trailingActionIcon?.contentDescription = contentDescription

        binding?.trailingCustomActionItemContainer?.removeAllViews()
    }

    private fun setActionItemOnClickListeners() {
        binding?.leadingActionButtonContainer?.setOnClickListener {
            // The item is read from the view model at click time, so a click reports the latest
            // item and not the one present when the listener was set.
            viewModel.onActionItemClicked(viewModel.leadingActionItem)
        }
        binding?.leadingActionButton?.setOnClickListener {
            viewModel.onActionItemClicked(viewModel.leadingActionItem)
        }
        binding?.leadingActionIcon?.setOnClickListener {
            viewModel.onActionItemClicked(viewModel.leadingActionItem)
        }
        binding?.trailingActionButtonContainer?.setOnClickListener {
            viewModel.onActionItemClicked(viewModel.trailingActionItem)
        }
        binding?.trailingActionButton?.setOnClickListener {
            viewModel.onActionItemClicked(viewModel.trailingActionItem)
        }
        binding?.trailingActionIcon?.setOnClickListener {
            viewModel.onActionItemClicked(viewModel.trailingActionItem)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.onModalCreated(uuid)

        // Set fragment theme.
        context?.theme?.applyStyle(viewModel.theme, true)

        // Tied to this fragment's lifecycle, so the callback is removed on destroy. The dispatcher
        // gives priority to the most recently added enabled callback, so the newest modal screen
        // handles back first.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.navigateBack()
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflate the layout for this fragment.
        binding = FragmentModalContentBinding.inflate(layoutInflater)

        // Attach the content to the fragment.
        val parent = binding?.content
        // With no factory the modal is dismissed, but an empty view is still returned.
        val contentFactory = viewModel.contentFactory
        if (contentFactory == null) {
            activityViewModel.dismiss()
        } else {
            parent?.addView(contentFactory.invoke(requireContext()))
        }

        // Must follow inflation because it reads the binding.
        applyStatusBar()

        // Handle When the content's title update
        viewModel.titleTextFlow
            .onEach { title -> binding?.title?.text = title }
            .launchIn(lifecycleScope)

        // Handle modal dismiss
        viewModel.onDismissModal
            .onEach {
                activityViewModel.dismiss()
            }
            .launchIn(lifecycleScope)

        // Handle back navigation
        viewModel.onNavigateBack
            .onEach {
                // Dismiss if we are the root fragment.
                if (parentFragmentManager.fragments.size <= 1) {
                    activityViewModel.dismiss()
                } else {
                    parentFragmentManager.beginTransaction().apply {
                        remove(this@ModalContentFragment)
                        // commit schedules the removal asynchronously, and isRemoving in onDestroy
                        // then triggers onDismiss.
                        commit()
                    }
                }
            }
            .launchIn(lifecycleScope)

        // Handle When the content's leading action item update
        viewModel.leadingActionItemFlow
            .onEach { actionItem -> renderLeadingActionItem(actionItem) }
            .launchIn(lifecycleScope)

        // Handle When the content's trailing action item update
        viewModel.trailingActionItemFlow
            .onEach { actionItem -> renderTrailingActionItem(actionItem) }
            .launchIn(lifecycleScope)

        setActionItemOnClickListeners()

        return binding?.root
    }

    /**
     * Neither branch matches a configuration change, so onDismiss is not invoked when the fragment
     * is only recreated. The when runs at most one branch, so onDismiss fires once even if both
     * conditions hold.
     */
    override fun onDestroy() {
        when {
            // Fragment is removed from stack.
            isRemoving -> {
                viewModel.onDismiss.invoke()
            }
            // Activity has been requested to be finished.
            activity?.isFinishing == true -> {
                viewModel.onDismiss.invoke()
            }
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Releases the view hierarchy so the fragment keeps no views after its view is destroyed.
        binding = null
        super.onDestroyView()
    }
}
