/*
 * Collects a tax ID from a text field and hands it to the host's Listener when Continue is tapped.
 * onCreateView inflates the binding, then wires a text watcher that keeps Continue enabled only
 * for non-blank input and a click handler that passes the field text to the listener. onResume
 * focuses the field and shows the keyboard, and onStop hides it again.
 */
package com.telrofen.welcome_sdk.ui.tax_id_validation

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telrofen.welcome_sdk.commons.ui.FragmentWithListener
import com.telrofen.welcome_sdk.databinding.OnboardSdkFragmentEnterTaxIdBinding

internal class EnterTaxIdFragment : FragmentWithListener<EnterTaxIdFragment.Listener>() {

    companion object {
        fun newInstance() = EnterTaxIdFragment()
    }

    interface Listener {
        fun onEnterTaxIdContinueClicked(taxId: String)
    }

    /**
     * Set in onCreateView; setupListeners, onResume and onStop all read it, so none of them may
     * run before the view exists.
     */
    private lateinit var binding: OnboardSdkFragmentEnterTaxIdBinding

    private fun setupListeners() {
        binding.taxIdInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = Unit
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Continue is only enabled once a non-blank tax ID has been entered
                binding.continueButton.isEnabled = text != null && text.isNotBlank()
            }
        })

        binding.continueButton.setOnClickListener {
            // The text is passed exactly as typed, without trimming, so " 123 " reaches the
            // listener with its spaces.
            listener.onEnterTaxIdContinueClicked(binding.taxIdInput.text.toString())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = OnboardSdkFragmentEnterTaxIdBinding.inflate(inflater, container)
        setupListeners()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        binding.taxIdInput.requestFocus()
        showKeyboard(binding.taxIdInput)
    }

    override fun onStop() {
        super.onStop()
        hideKeyboard()
    }
}
