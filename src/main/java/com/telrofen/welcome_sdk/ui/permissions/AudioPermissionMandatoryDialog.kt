/*
 * Shows a full-screen dialog with one button. Tapping it reports to the assigned listener that the
 * user chose to open settings, then closes the dialog. The listener must be set before that tap,
 * because reading an unassigned lateinit property throws.
 */
package com.telrofen.welcome_sdk.ui.permissions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.telrofen.welcome_sdk.ResourceIds
import com.telrofen.welcome_sdk.databinding.OnboardSdkAudioPermissionsMandatoryBinding

class AudioPermissionMandatoryDialog : DialogFragment() {
    private var binding: OnboardSdkAudioPermissionsMandatoryBinding? = null

    override fun getTheme(): Int {
        return ResourceIds.style.onboard_sdk_FullScreenDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is inflated from the fragment's own layoutInflater, not the passed inflater,
        // and without a parent.
        val binding = OnboardSdkAudioPermissionsMandatoryBinding.inflate(layoutInflater)
        this.binding = binding

        binding.openSettingsButton.setOnClickListener {
            listener.onBtnOpenSettingsClicked()
            dismiss()
        }

        return binding.root
    }

    /**
     * The caller must assign this after newInstance and before the button is tapped, or the click
     * handler throws UninitializedPropertyAccessException.
     */
    lateinit var listener: PermissionsMandatoryContract.View

    companion object {
        fun newInstance(): AudioPermissionMandatoryDialog {
            return AudioPermissionMandatoryDialog()
        }
    }
}
