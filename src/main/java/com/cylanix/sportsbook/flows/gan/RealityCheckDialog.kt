/*
 * Reality-check dialog that reads its interval, session minutes, wager amount and optional current
 * time from fragment arguments. It shows a message with or without the time and posts
 * RealityDialogDismissed with the interval when its single button is tapped.
 */
package com.cylanix.sportsbook.flows.gan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import com.cylanix.arch.base.BaseDialogFragment
import com.cylanix.sportsbook.R
import com.cylanix.sportsbook.databinding.StyledFullScreenDialogBinding
import com.cylanix.sportsbook.flows.RealityDialogDismissed

class RealityCheckDialog : BaseDialogFragment() {
    private var sessionTimeMinutes: Int? = null
    private var amountWagered: String? = null
    private var currentTime: String? = null
    private var realityCheckInterval: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        bus.register(this)

        // Bundle.getInt returns 0 for a missing key, so the Int fields are null only when
        // arguments itself is null.
        realityCheckInterval = arguments?.getInt("realityCheckInterval")
        sessionTimeMinutes = arguments?.getInt("sessionTimeMinutes")
        amountWagered = arguments?.getString("amountWagered")
        currentTime = arguments?.getString("currentTime")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Outside touches don't cancel the dialog, leaving the button as its action.
        dialog?.setCanceledOnTouchOutside(false)

        (inflatedViewBinder as StyledFullScreenDialogBinding).apply {
            dismiss.isVisible = false

            cta.setOnClickListener {
                // Posts the interval but does not call dismiss() here.
                bus.post(RealityDialogDismissed(realityCheckInterval))
            }

            // With currentTime set, the three-argument string is used; a null time falls back to
            // the message with only minutes and amount.
            val message = currentTime?.let {
                getString(R.string.dialog_reality_check_message_with_time, sessionTimeMinutes, amountWagered, it)
            } ?: run {
                getString(R.string.dialog_reality_check_message, sessionTimeMinutes, amountWagered)
            }

            title.setText(R.string.dialog_reality_check_title)
            subtitle.text = message
            cta.text = getString(R.string.dialog_reality_check_positive)
        }
    }

    override fun viewBinder(inflater: LayoutInflater): StyledFullScreenDialogBinding {
        return StyledFullScreenDialogBinding.inflate(inflater)
    }

    companion object
}
