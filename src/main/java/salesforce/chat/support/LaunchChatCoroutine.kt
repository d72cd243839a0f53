package salesforce.chat.support

import com.cylanix.core.libs.account.contract.AuthenticationStatus
import com.cylanix.core.libs.account.contract.IAccount
import com.cylanix.core.libs.account.contract.User
import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.libs.salesforcelibrary.data.ChatConfig
import com.cylanix.libs.salesforcelibrary.data.SalesforceChatManager
import com.cylanix.libs.salesforcelibrary.domain.toUser

class LaunchChatCoroutine(private val account: IAccount, private val domain: AppDomain, private val manager: SalesforceChatManager) {

    suspend fun launch() {
        // An unauthenticated account gets no user, and only an authenticated one waits for the
        // user lookup.
        val accountUser: User? = when (account.getAuthenticationStatus(domain).await()) {
            AuthenticationStatus.UNAUTHENTICATED -> null

            AuthenticationStatus.AUTHENTICATED -> account.getUserAsync(domain = domain).await()
        }

        // A null user is passed through, so chat is configured and launched in both cases.
        val chatConfig = ChatConfig(
            manager.config,
            accountUser?.toUser(),
            manager.productNameUseCase(domain)
        )

        manager.launchSalesforce(chatConfig)
    }
}
