// Stand-in for Apptentive's Android SDK (com.apptentive:apptentive-feedback is not served here): it keeps
// the activity that is registered as the one Apptentive's prompts would be shown over (no prompts are
// shown here; there is no Apptentive backend). Written from the app's callers.
package apptentive.com.android.feedback

import android.app.Activity

object Apptentive {
    private var activityInfo: ApptentiveActivityInfo? = null

    /** The activity prompts would appear over, or null when none is in the foreground. */
    val currentActivity: Activity?
        get() = activityInfo?.getApptentiveActivityInfo()

    @JvmStatic
    fun registerApptentiveActivityInfoCallback(info: ApptentiveActivityInfo) {
        activityInfo = info
    }

    @JvmStatic
    fun unregisterApptentiveActivityInfoCallback() {
        activityInfo = null
    }
}
