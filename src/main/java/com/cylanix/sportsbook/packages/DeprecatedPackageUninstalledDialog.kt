package com.cylanix.sportsbook.packages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import com.cylanix.arch.base.BaseDialogFragment
import com.cylanix.sportsbook.R
import com.cylanix.sportsbook.databinding.StyledFullScreenDialogBinding

/**
 * Tells the user that the deprecated package was removed; its only button closes it.
 */
class DeprecatedPackageUninstalledDialog : BaseDialogFragment() {
    override fun viewBinder(inflater: LayoutInflater): StyledFullScreenDialogBinding =
        StyledFullScreenDialogBinding.inflate(inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(inflatedViewBinder as StyledFullScreenDialogBinding) {
            cta.setOnClickListener { dismiss() }
            title.setText(R.string.dialog_deprecated_package_uninstalled_title)
            subtitle.setText(R.string.dialog_deprecated_package_uninstalled_message)
            cta.setText(R.string.dialog_deprecated_package_uninstalled_cta)
            dismiss.isVisible = false
        }
    }
}
