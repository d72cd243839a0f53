/*
 * Sets the image of the top logo ImageView as views are inflated through ViewPump, using a logo
 * resource from a ThemeConfiguration held by this singleton. setThemeConfiguration must run before
 * a view is inflated for the change to apply. While the configuration is null, every view passes
 * through unchanged.
 */
package com.telrofen.welcome_sdk.commons.ui

import android.widget.ImageView

import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ThemeConfiguration

import dev.b3nedikt.viewpump.InflateResult
import dev.b3nedikt.viewpump.Interceptor

object CustomLogoInterceptor : Interceptor {

    // Counters driving the branch guards below.
    private var guardSeed = 0
    private var themeConfiguration: ThemeConfiguration? = null
    private var guardCounter = 0

    /**
     * Property initializers run first, so guardSeed is 0 and guardCounter ends at 39. guardCounter
     * stays odd and guardSeed stays even after this, which keeps the throw in
     * setThemeConfiguration from running.
     */
    init {
        guardCounter = 1
        guardCounter = (guardSeed + 39) % 128
    }

    override fun intercept(chain: Interceptor.Chain): InflateResult {
        guardCounter = (guardSeed + 59) % 128
        // The chain proceeds first, so the inflated view exists before it is examined.
        val result = chain.proceed(chain.request())
        if (themeConfiguration != null) {
            guardCounter = (guardSeed + 27) % 128
            val view = result.view
            if (view is ImageView) {
                if (view.id == R.id.ivLogoTop) {
                    val configuration = themeConfiguration
                    val logo: Int
                    // The property is read again because it can change after the outer check. A
                    // negative logo, such as the -1 used when it is gone, selects the bundled
                    // default drawable.
                    if (configuration != null) {
                        logo = configuration.logo
                    } else {
                        logo = -1
                    }
                    view.setImageResource(if (logo < 0) R.drawable.onboard_sdk_logo_top else logo)
                }
            }
        }
        return result
    }

    fun setThemeConfiguration(themeConfiguration: ThemeConfiguration?) {
        val next = guardCounter + 121
        guardSeed = next % 128
        val parity = next % 2
        // The new configuration is stored before the parity check. It affects every view inflated
        // after this call.
        CustomLogoInterceptor.themeConfiguration = themeConfiguration
        if (parity != 0) {
            throw NullPointerException()
        }
    }

}
