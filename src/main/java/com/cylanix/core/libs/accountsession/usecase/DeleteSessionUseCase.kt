package com.cylanix.core.libs.accountsession.usecase

import com.cylanix.core.libs.accountsession.model.RefreshableSession
import com.cylanix.core.libs.accountsession.network.RetrofitFactory
import com.cylanix.core.libs.accountsession.network.deletesession.DeleteSessionApi
import com.cylanix.core.libs.accountsession.store.IDeletableSessionStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import retrofit2.Retrofit

internal class DeleteSessionUseCase(
    private val retrofitFactory: RetrofitFactory,
    private val coroutineScope: CoroutineScope,
    private val logSessionEventUseCase: LogSessionEventUseCase
) : IDeletableSessionStore {

    /**
     * Returns at once; a null session does nothing, and the remote delete runs on coroutineScope
     * with failures only logged.
     */
    // The remote delete keeps nothing on the device, so there is nothing to remove locally.
    override fun deleteFromLocalStorage(session: RefreshableSession?, productKey: String) {}

    override fun delete(session: RefreshableSession?, productKey: String) {
        session ?: return

        coroutineScope.launch {
            kotlin.runCatching {
                // Built per call from the factory's shared client and core API host.
                val api = with(retrofitFactory) {
                    Retrofit.Builder()
                        .client(okHttpClient.get())
                        .baseUrl(coreApiIdentities.host)
                        .build()
                }.create(DeleteSessionApi::class.java)

                // The session's JWT identifies which session the server deletes.
                val jwt = session.authToken.jwt
                api.delete(jwt)
            }.onFailure { t ->
                logSessionEventUseCase.logEvent("error", "Error: $t")
            }.onSuccess {
                logSessionEventUseCase.logEvent(
                    "info",
                    "Deleted session ${session.sessionId} remotely for $productKey"
                )
            }
        }
    }
}
