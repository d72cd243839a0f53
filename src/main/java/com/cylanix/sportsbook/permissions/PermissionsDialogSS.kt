/*
 * Shows a full-screen dialog whose texts are picked by an integer modeView argument, and sends its
 * two buttons and cancellation to the ctaEvent and dismissEvent callbacks. onCreate reads the mode
 * from arguments first. onViewCreated then wires the listeners and fills the title, subtitle and
 * button labels for modes 0 to 3. Each button closes the dialog before running its callback, and
 * onCancel follows the same path as the dismiss button.
 */
package com.cylanix.sportsbook.permissions

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.cylanix.arch.base.BaseDialogFragment
import com.cylanix.sportsbook.R
import com.cylanix.sportsbook.databinding.StyledFullScreenDialogBinding

class PermissionsDialogSS : BaseDialogFragment() {

    override fun viewBinder(inflater: LayoutInflater): StyledFullScreenDialogBinding =
        StyledFullScreenDialogBinding.inflate(inflater)

    /**
     * Both callbacks default to doing nothing until they are assigned.
     */
    private var ctaEvent: () -> Unit = {}
    private var dismissEvent: () -> Unit = {}

    /**
     * Picks the text set in onViewCreated. It stays 0, the first-request texts, unless the
     * modeView argument says otherwise.
     */
    private var modeViewPermission: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing arguments bundle and a missing key both give 0.
        modeViewPermission = arguments?.getInt("modeView") ?: 0
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(inflatedViewBinder as StyledFullScreenDialogBinding) {
            cta.setOnClickListener {
                dismiss()
                ctaEvent()
            }
            dismiss.setOnClickListener {
                dismiss()
                dismissEvent()
            }

            // A mode outside 0 to 3 matches no branch, so the layout's own texts stay in place.
            when (modeViewPermission) {
                // Request Permissions
                0 -> {
                    title.text = getString(R.string.dialog_permission_share_location_title)
                    subtitle.text = getString(R.string.dialog_permission_share_location_sub_title)
                    cta.text = getString(R.string.dialog_permission_share_location_positive)
                    dismiss.text = getString(R.string.dialog_permission_share_location_negative)
                }
                // Request Permissions again
                1 -> {
                    title.text = getString(R.string.dialog_permission_share_location_second_request_title)
                    subtitle.text = getString(R.string.dialog_permission_share_location_second_request_sub_title)
                    cta.text = getString(R.string.dialog_permission_share_location_second_request_positive)
                    dismiss.text = getString(R.string.dialog_permission_share_location_second_request_negative)
                }
                // Ask to go to Settings, location permissions denied
                2 -> {
                    // Modes 2 and 3 share the title and button labels and differ only in the
                    // subtitle string.
                    title.text = getString(R.string.dialog_permission_share_location_title)
                    subtitle.text = getString(R.string.dialog_permission_setting_subtitle)
                    cta.text = getString(R.string.dialog_permission_setting_positive)
                    dismiss.text = getString(R.string.dialog_permission_setting_negative)
                }
                // Ask to go to device Settings, location services off
                3 -> {
                    title.text = getString(R.string.dialog_permission_share_location_title)
                    subtitle.text = getString(R.string.dialog_permission_device_setting_subtitle)
                    cta.text = getString(R.string.dialog_permission_setting_positive)
                    dismiss.text = getString(R.string.dialog_permission_setting_negative)
                }
            }
        }
    }

    /**
     * When the dialog is cancelled, it is dismissed and [dismissEvent] is invoked
     *
     */
    override fun onCancel(dialog: DialogInterface) {
        // Sending cancellation to dismissEvent makes a back press act like the dismiss button.
        dismiss()
        dismissEvent()
    }

    companion object
}
