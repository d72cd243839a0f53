package salesforce.chat.support

import com.cylanix.libs.salesforcelibrary.data.SalesforceChatManager

/**
 * Defers opening the survey at url until the action is invoked.
 */
class LaunchCsatSurveyAction(private val manager: SalesforceChatManager, private val url: String) : () -> Unit {

    override fun invoke() {
        manager.launchCoreWebViewWithCsatSurvey(url)
    }
}
