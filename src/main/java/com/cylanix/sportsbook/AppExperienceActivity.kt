/*
 * Empty-layout activity that, on each resume, asks ConfigProvider which experience to open,
 * launches it through AppExperienceSwitcher, then calls onBackPressed.
 */
package com.cylanix.sportsbook

import android.view.LayoutInflater

import com.cylanix.sportsbook.appexperience.AppExperienceSwitcher
import com.cylanix.sportsbook.core.config.ConfigProvider
import com.cylanix.sportsbook.databinding.EmptyBinding

import javax.inject.Inject

/**
 * An activity that launches the V1 or V2 app experience, depending on config, and then backs out.
 *
 */
class AppExperienceActivity : BaseApptentiveActivity() {

    @Inject
    lateinit var appExperienceSwitcher: AppExperienceSwitcher

    @Inject
    lateinit var config: ConfigProvider

    override fun viewBinder(inflater: LayoutInflater): EmptyBinding = EmptyBinding.inflate(inflater)

    override fun onResume() {
        super.onResume()
        if (config.launchStraightToV2()) {
            appExperienceSwitcher.launchV2(
                activity = this,
                region = if (config.inInternalStateMode()) "FD" else "",
                launchUrl = ""
            )
        }
        else {
            appExperienceSwitcher.launchV1(this)
        }

        // Runs after either launch on every resume, not just the first.
        onBackPressed()
    }
}
