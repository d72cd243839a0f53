/*
 * Shows the QR scan tips screen, and its continue button opens the scanner.
 */
package com.telrofen.welcome_sdk.ui.camera.qr_code

import android.content.Intent
import android.os.Bundle
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityQrTipBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BaseActivity

internal class QRCodeScanTipsActivity : BaseActivity() {
    override val screenName: ScreenName = ScreenName.QR_TUTORIAL
    override val module: Modules = Modules.QR_SCAN

    private lateinit var binding: OnboardSdkActivityQrTipBinding

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        binding = OnboardSdkActivityQrTipBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.continueButton.setOnClickListener { openScanner() }
    }

    private fun openScanner() {
        // Disabling the button stops a second tap from starting another scanner before this
        // activity finishes.
        binding.continueButton.isEnabled = false
        startActivity(Intent(this, QRCodeScanActivity::class.java))
        // Finishing takes the tips screen off the back stack, so going back from the scanner does
        // not return here.
        finish()
    }
}
