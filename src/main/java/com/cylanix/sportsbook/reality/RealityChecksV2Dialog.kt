package com.cylanix.sportsbook.reality

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import com.cylanix.arch.base.BaseDialogFragment
import com.cylanix.sportsbook.databinding.StyledFullScreenDialogBinding

/**
 * The reality check of the realitycheck SDK (V2): the title, message and dismiss text that
 * RealityCheckV2Presenter hands in as arguments; the one button closes it.
 */
class RealityChecksV2Dialog : BaseDialogFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCanceledOnTouchOutside(false)
        (inflatedViewBinder as StyledFullScreenDialogBinding).apply {
            dismiss.isVisible = false
            title.text = arguments?.getString("realityCheckTitle")
            subtitle.text = arguments?.getString("realityCheckMessage")
            cta.text = arguments?.getString("realityCheckDismissText")
            cta.setOnClickListener { dismiss() }
        }
    }

    override fun viewBinder(inflater: LayoutInflater): StyledFullScreenDialogBinding =
        StyledFullScreenDialogBinding.inflate(inflater)
}
