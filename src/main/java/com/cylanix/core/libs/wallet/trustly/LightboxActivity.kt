package com.cylanix.core.libs.wallet.trustly

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.cylanix.core.libs.wallet.databinding.ActivityLightBoxRootBinding

/**
 * Hosts the Trustly lightbox and hands its return or cancel data to [TrustlyUseCase].
 */
internal class LightboxActivity : AppCompatActivity() {

    companion object {
        const val ESTABLISH_DATA = "ESTABLISH_DATA"
    }

    private lateinit var binding: ActivityLightBoxRootBinding

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLightBoxRootBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val establishData = intent.getSerializableExtra(ESTABLISH_DATA) as Map<String, String>
        binding.lightBoxWidget.establish(establishData)
            .onReturn { _, data ->
                TrustlyUseCase.notifyInstanceOfCompletion(true, data)
                finish()
            }
            .onCancel { _, data ->
                TrustlyUseCase.notifyInstanceOfCompletion(false, data)
                finish()
            }
    }

    override fun onRestart() {
        super.onRestart()
        binding.lightBoxWidget.proceedToChooseAccount()
    }
}
