/*
 * Fetches the user for a session on a background coroutine and returns a Deferred that completes
 * with the user or null. Each call builds its own Retrofit client from the factory's OkHttp client
 * and host, and stores its Deferred so cancel() targets the latest request. A non-success response
 * gives null, and a 401 also clears the session locally.
 */
package com.cylanix.core.libs.accountsession.usecase

import com.cylanix.core.libs.account.contract.User
import com.cylanix.core.libs.accountsession.SessionManager
import com.cylanix.core.libs.accountsession.model.RefreshableSession
import com.cylanix.core.libs.accountsession.network.RetrofitFactory
import com.cylanix.core.libs.accountsession.network.getuser.GetUserApi
import com.cylanix.core.libs.accountsession.network.getuser.GetUserResponse
import com.cylanix.coremodules.ioc.ICoreIoC
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch
import retrofit2.Retrofit

class GetUserUseCase(
	private val coroutineScope: CoroutineScope,
	private val retrofitFactory: RetrofitFactory,
	private val logSessionEventUseCase: LogSessionEventUseCase,
	private val coreIoC: ICoreIoC,
) : IGetUserUseCase {

	/**
	 * Holds only the latest request's Deferred, because each getAsync call replaces it.
	 */
	private var deferred: CompletableDeferred<User?>? = null

	/**
	 * Resolved on each use. Only the 401 path reads it, so a missing registration throws inside
	 * runCatching and ends as a logged null.
	 */
	private val sessionManager
		get() = coreIoC.resolve(SessionManager::class.java)
			?: throw IllegalArgumentException("Please make sure to register SessionManager on CoreIoC")

	override fun getAsync(session: RefreshableSession): Deferred<User?> {
		val completableDeferred: CompletableDeferred<User?> = CompletableDeferred()
		deferred = completableDeferred

		coroutineScope.launch {
			runCatching {
				val getUserApi = Retrofit.Builder()
					.client(retrofitFactory.okHttpClient.get())
					.baseUrl(retrofitFactory.coreApiIdentities.host)
					.build()
					.create(GetUserApi::class.java)

				val response = getUserApi.getUser(session.authToken.jwt)
				if (response.isSuccessful) {
					GetUserResponse.parse(response.body()?.string())
				} else {
					if (response.code() == 401)
						sessionManager.clearSessionLocalOnly()

					null
				}
			}.onSuccess {
				completableDeferred.complete(it)
			}.onFailure {
				logSessionEventUseCase.logEvent(level = "error", message = "Error: $it")
				completableDeferred.complete(null)
			}
		}

		return completableDeferred
	}

	override fun cancel() {
		// Cancels the Deferred only. The launched coroutine keeps running, and its later complete
		// call has no effect.
		deferred?.cancel()
	}
}
