package salesforce.chat.support

import com.cylanix.core.libs.modalpresenter.contract.ActionItem
import com.cylanix.core.libs.modalpresenter.contract.IModal
import com.cylanix.core.libs.modalpresenter.contract.IModalPresenter
import com.cylanix.core.libs.modalpresenter.contract.ModalPresenterConfig
import com.cylanix.coremodules.webview.AuthMode
import com.cylanix.coremodules.webview.CoreWebView
import com.cylanix.coremodules.webview.config.CoreWebViewConfig
import com.cylanix.libs.salesforcelibrary.R
import com.cylanix.libs.salesforcelibrary.data.SalesforceChatManager
import kotlin.jvm.internal.Ref

class ShowCsatSurveyCoroutine(private val modalRef: Ref.ObjectRef<IModal?>, private val presenter: IModalPresenter?, private val manager: SalesforceChatManager, private val url: String) {

    suspend fun show() {
        // The dismiss action reads modalRef when tapped, not when built. A null presenter shows
        // nothing and sets modalRef to null.
        modalRef.element = presenter?.presentModal(
            config = ModalPresenterConfig(
                title = manager.coreConfigContext.getString(R.string.csat_survey_modal_title),
                dismissAction = ActionItem.Text(manager.coreConfigContext.getString(R.string.csat_survey_modal_action),
                    { modalRef.element?.dismiss() }),
            ),
            factory = { context ->
                val coreWebView = CoreWebView(context)
                coreWebView.config = CoreWebViewConfig(authMode = AuthMode.Current)
                coreWebView.source = url
                coreWebView
            }
        )?.await()
    }
}
