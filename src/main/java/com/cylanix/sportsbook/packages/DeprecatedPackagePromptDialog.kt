/*
 * Shows a full-screen dialog that the user can't cancel. Its one visible button closes the dialog
 * and posts StartDeprecatedPackageUninstall on the bus, so a subscriber there carries out the
 * uninstall. The shared layout's dismiss button is hidden.
 */
package com.cylanix.sportsbook.packages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import com.cylanix.arch.base.BaseDialogFragment
import com.cylanix.sportsbook.R
import com.cylanix.sportsbook.databinding.StyledFullScreenDialogBinding
import com.cylanix.sportsbook.updates.StartDeprecatedPackageUninstall

/**
 * Prompts the user about a deprecated package
 *
 * The only offered action is to start uninstalling the deprecated package
 */
class DeprecatedPackagePromptDialog : BaseDialogFragment() {
    override fun viewBinder(inflater: LayoutInflater): StyledFullScreenDialogBinding =
        StyledFullScreenDialogBinding.inflate(inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCanceledOnTouchOutside(false)
        with(inflatedViewBinder as StyledFullScreenDialogBinding) {
            cta.setOnClickListener {
                dismiss()
                bus.post(StartDeprecatedPackageUninstall)
            }
            // Setting isCancelable to false blocks the back button. The setCanceledOnTouchOutside
            // call above only covers taps outside the dialog.
            isCancelable = false
            title.setText(R.string.dialog_prompt_deprecated_package_title)
            subtitle.setText(R.string.dialog_prompt_deprecated_package_message)
            cta.setText(R.string.dialog_prompt_deprecated_package_cta)
            // With dismiss hidden, cta is the only way out of the dialog.
            dismiss.isVisible = false
        }
    }

    companion object
}
