/*
 * Full-screen dialog that promotes autofill and turns each of its three buttons into a bus event
 * followed by dismissal. It is registered on the bus from onCreate until onDestroy. The
 * call-to-action button posts AutoFillLaunch, which AutoFillUseCase handles by starting autofill.
 * The two dismiss buttons post AutoFillDialogClosed or AutoFillDontAskAgain, and both clear the
 * presenter's displayed flag. AutoFillDontAskAgain also persists the denial.
 */
package com.cylanix.sportsbook.autofill

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.cylanix.arch.base.BaseDialogFragment
import com.cylanix.sportsbook.R
import com.cylanix.sportsbook.databinding.StyledFullScreenDialogWithTwoDismissOptionsBinding

class AutoFillPromoteDialog : BaseDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bus.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        bus.unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast holds only because viewBinder inflates this binding type; any other binding
        // would throw ClassCastException here.
        val viewBinding = inflatedViewBinder as StyledFullScreenDialogWithTwoDismissOptionsBinding

        with(viewBinding) {
            // The posted event is the only record of the user's choice, because dismiss() itself
            // posts nothing.
            cta.setOnClickListener {
                bus.post(AutoFillLaunch)
                dismiss()
            }

            dismiss.setOnClickListener {
                bus.post(AutoFillDialogClosed)
                dismiss()
            }

            dismissAndDontAskAgain.setOnClickListener {
                bus.post(AutoFillDontAskAgain)
                dismiss()
            }

            // All five texts come from string resources and are set here rather than in the shared
            // layout.
            title.setText(R.string.dialog_autofill_title)
            subtitle.text = getString(R.string.dialog_autofill_message)
            cta.text = getString(R.string.dialog_autofill_cta)
            dismiss.text = getString(R.string.dialog_autofill_negative)
            dismissAndDontAskAgain.text = getString(R.string.dialog_autofill_negative_do_not_ask_again)
        }
    }

    /**
     * Its return value becomes inflatedViewBinder, whose type onViewCreated casts to.
     */
    override fun viewBinder(inflater: LayoutInflater): ViewBinding =
        StyledFullScreenDialogWithTwoDismissOptionsBinding.inflate(layoutInflater)

    companion object {}
}
