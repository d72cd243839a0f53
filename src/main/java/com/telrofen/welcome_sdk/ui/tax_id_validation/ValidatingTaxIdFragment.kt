/*
 * Shows a spinning status icon while a tax ID is being checked, then swaps it for a success or
 * failure icon and message. onCreateView inflates the binding and starts the rotation at once, and
 * updateUiState, called from outside, stops it and shows the result. Its listener type is Unit, so
 * it sends no callbacks.
 */
package com.telrofen.welcome_sdk.ui.tax_id_validation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import com.telrofen.welcome_sdk.R_2
import com.telrofen.welcome_sdk.commons.ui.FragmentWithListener
import com.telrofen.welcome_sdk.databinding.OnboardSdkFragmentValidatingTaxIdBinding

internal class ValidatingTaxIdFragment : FragmentWithListener<Unit>() {

    companion object {
        fun newInstance() = ValidatingTaxIdFragment()
    }

    private lateinit var binding: OnboardSdkFragmentValidatingTaxIdBinding

    private fun startRotation() {
        val rotation = AnimationUtils.loadAnimation(context, R_2.anim.onboard_sdk_rotate)
        // fillAfter keeps the icon at the animation's final angle instead of snapping back, and
        // the linear interpolator gives the spin an even speed with no easing.
        rotation.fillAfter = true
        rotation.interpolator = LinearInterpolator()
        binding.statusIcon.startAnimation(rotation)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = OnboardSdkFragmentValidatingTaxIdBinding.inflate(inflater, container)
        startRotation()

        return binding.root
    }

    /**
     * Only valid after onCreateView has set the binding; the spin is cleared first so the result
     * icon is shown still.
     */
    fun updateUiState(success: Boolean) {
        binding.statusIcon.clearAnimation()
        binding.statusIcon.setImageResource(
            if (success) R_2.drawable.onboard_sdk_ic_success else R_2.drawable.onboard_sdk_ic_failure
        )
        binding.statusText.setText(
            if (success) R_2.string.onboard_sdk_tax_id_verified else R_2.string.onboard_sdk_tax_id_not_verified
        )
    }
}
