// Stand-in for Apptentive's Android SDK (com.apptentive:apptentive-feedback is not served here): what an
// activity hands Apptentive so that its prompts can be shown over it. Written from the app's callers.
package apptentive.com.android.feedback

import android.app.Activity

interface ApptentiveActivityInfo {
    fun getApptentiveActivityInfo(): Activity
}
