package com.cylanix.sportsbook.navigator

import android.content.Intent
import com.cylanix.arch.base.BaseActivity
import com.cylanix.sportsbook.MainActivity
import com.cylanix.sportsbook.appexperience.constants.tryExtractAmplitudeIdentifiers
import com.cylanix.sportsbook.reactnative.analytics.wrappers.SBAmplitude
import com.cylanix.sportsbook.reactnative.analytics.wrappers.SBDatadogRum
import com.cylanix.sportsbook.reactnative.appstarttime.TimestampModule

/**
 * Launches the react native app in [MainActivity]
 *
 * [launchRN] should quickly provide control to the RN thread
 */
class Navigator : INavigator {

    private fun launchMainActivity(
        activity: BaseActivity,
        launchUrl: String,
        newDeviceId: String?
    ) {
        // NEW_TASK with CLEAR_TASK makes MainActivity the root of a fresh task, so Back cannot
        // return to the launching activity.
        val intent = Intent(activity, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
            Intent.FLAG_ACTIVITY_CLEAR_TASK

        // Forward the extras of the launching activity
        activity.intent?.extras?.let { intent.putExtras(it) }

        // These keys are set after the forwarded extras, so they override any extras of the same
        // name.
        intent.putExtra("region", "FD")
        intent.putExtra("launchUrl", launchUrl)
        // The id from the launch URL wins; when it is null, the id SBAmplitude already holds is
        // sent.
        intent.putExtra("amplitudeDeviceId", newDeviceId ?: SBAmplitude.getDeviceId())
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        activity.startActivity(intent)
        // Finished after startActivity so the launching screen is removed once the handoff is
        // issued.
        activity.finish()
    }

    /**
     * Launches the react native app
     *
     * @param launchUrl - the url that the RN app should initiate with
     */
    override fun launchRN(activity: BaseActivity, launchUrl: String) {
        TimestampModule.instance.startChildSpan("AppStartTime", "LaunchV2")
        SBDatadogRum.monitor().startView("launch-react-native", "Launch React Native")

        // May be null when the URL carries no identifiers; launchMainActivity then falls back.
        val amplitudeDeviceId = launchUrl.tryExtractAmplitudeIdentifiers()

        SBAmplitude.optimisticallyFetchExperiments(null)
        launchMainActivity(
            activity = activity,
            launchUrl = launchUrl,
            newDeviceId = amplitudeDeviceId
        )
    }
}
