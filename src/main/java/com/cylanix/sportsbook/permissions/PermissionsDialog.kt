/*
 * Shows a full-screen dialog that primes the user for a location permission or settings request,
 * with text picked by an integer mode taken from the "modeView" argument. The same mode is echoed
 * back in every event it posts, so the listener knows which prompt the user answered. The positive
 * button posts PermissionsCTAEvent, while the negative button and a cancel both close the dialog
 * and post PermissionsDismissEvent.
 */
package com.cylanix.sportsbook.permissions

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.cylanix.arch.base.BaseDialogFragment
import com.cylanix.sportsbook.R
import com.cylanix.sportsbook.databinding.StyledFullScreenDialogBinding
import com.cylanix.sportsbook.events.PermissionsCTAEvent
import com.cylanix.sportsbook.events.PermissionsDismissEvent

/**
 * Used to prime a user for a Permission requests.
 */
class PermissionsDialog(): BaseDialogFragment() {
    companion object {}
    private var modeViewPermission: Int = 0
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bus.register(this)
        // Without arguments or without the key, the mode falls back to 0, the first-request text.
        modeViewPermission = arguments?.getInt("modeView") ?: 0
    }
    
    override fun onCancel(dialog: DialogInterface) {
        // Cancelling by back press or an outside tap reports the same dismiss event as the
        // negative button, so listeners cannot tell the two apart.
        dismiss()
        bus.post(PermissionsDismissEvent(modeViewPermission))
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = inflatedViewBinder as StyledFullScreenDialogBinding
        // The positive button does not call dismiss here; it only posts the event with the current
        // mode.
        binding.cta.setOnClickListener { bus.post(PermissionsCTAEvent(modeViewPermission)) }
        binding.dismiss.setOnClickListener {
            dismiss()
            bus.post(PermissionsDismissEvent(modeViewPermission))
        }
        
        // Modes outside 0 to 3 match no branch and keep whatever text the layout itself supplies.
        when (modeViewPermission) {
            0 -> {
                binding.title.text = getString(R.string.dialog_permission_share_location_title)
                binding.subtitle.text =
                    getString(R.string.dialog_permission_share_location_sub_title)
                binding.cta.text = getString(R.string.dialog_permission_share_location_positive)
                binding.dismiss.text = getString(R.string.dialog_permission_share_location_negative)
            }
            // Mode 1 swaps every string for its second-request variant.
            1 -> {
                binding.title.text =
                    getString(R.string.dialog_permission_share_location_second_request_title)
                binding.subtitle.text =
                    getString(R.string.dialog_permission_share_location_second_request_sub_title)
                binding.cta.text =
                    getString(R.string.dialog_permission_share_location_second_request_positive)
                binding.dismiss.text =
                    getString(R.string.dialog_permission_share_location_second_request_negative)
            }
            // Modes 2 and 3 share the title and button labels and differ only in which subtitle
            // resource is shown.
            2 -> {
                binding.title.text = getString(R.string.dialog_permission_share_location_title)
                binding.subtitle.text =
                    getString(R.string.dialog_permission_setting_subtitle)
                binding.cta.text = getString(R.string.dialog_permission_setting_positive)
                binding.dismiss.text = getString(R.string.dialog_permission_setting_negative)
            }
            3 -> {
                binding.title.text = getString(R.string.dialog_permission_share_location_title)
                binding.subtitle.text =
                    getString(R.string.dialog_permission_device_setting_subtitle)
                binding.cta.text = getString(R.string.dialog_permission_setting_positive)
                binding.dismiss.text = getString(R.string.dialog_permission_setting_negative)
            }
        }
    }
    
    /**
     * The cast in onViewCreated depends on this returning the same binding type.
     */
    override fun viewBinder(inflater: LayoutInflater): StyledFullScreenDialogBinding {
        return StyledFullScreenDialogBinding.inflate(inflater)
    }
}
