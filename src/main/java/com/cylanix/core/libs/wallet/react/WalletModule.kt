/*
 * Exposes a wallet and its owner to JavaScript, settling one Promise per call. The owner calls run
 * synchronously inside runCatching, and each resolves with null or rejects. The wallet calls are
 * launched on the injected coroutine scope and awaited there, so the bridge method returns before
 * the Promise is settled. Results are either null or are converted into React Native arrays
 * through argumentsWrapper.
 */
package com.cylanix.core.libs.wallet.react

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.cylanix.core.libs.wallet.IWalletOwner
import com.cylanix.core.libs.wallet.contract.Balance
import com.cylanix.core.libs.wallet.contract.FreeBet
import com.cylanix.core.libs.wallet.contract.IWallet
import com.cylanix.coremodules.config.react.toAppDomain
import com.cylanix.core.libs.wallet.react.utils.toReadableArray
import com.cylanix.core.libs.wallet.react.utils.toReadableMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Exposes wallet functionality as React Native methods.
 */
class WalletModule(
    reactContext: ReactApplicationContext,
    private val argumentsWrapper: IArgumentsWrapper,
    private val walletOwner: IWalletOwner,
    private val wallet: IWallet,

    private val coroutineScope: CoroutineScope
) : ReactContextBaseJavaModule(reactContext) {

    /**
     * React Native registers the module under this string, so JavaScript code must use exactly
     * this name to reach it.
     */
    override fun getName(): String {
        return "WalletModule"
    }

    @ReactMethod
    fun initialize(promise: Promise) {
        with(walletOwner) {
            // runCatching turns any exception thrown by initialize into a rejection with code
            // "Wallet" and the exception's message, which may be null.
            runCatching {
                initialize()
            }.onSuccess {
                promise.resolve(null)
            }.onFailure {
                promise.reject("Wallet", it.message)
            }
        }
    }

    @ReactMethod
    fun registerDeepLinks(promise: Promise) {
        with(walletOwner) {
            runCatching {
                registerDeepLinks()
            }.onSuccess {
                promise.resolve(null)
            }.onFailure {
                // Unlike initialize, this passes the throwable and uses an empty string when the
                // message is null.
                promise.reject("E_REGISTER_DEEPLINKS", it.message.orEmpty(), it)
            }
        }
    }

    @ReactMethod
    fun getBalancesAsync(promise: Promise) {
        // launch returns at once, and the Promise is settled later, after the awaited call
        // finishes inside the coroutine.
        coroutineScope.launch {
            val balances = wallet.getBalancesAsync().await()
            // A null result skips the conversion and resolves to JavaScript null; otherwise each
            // Balance is mapped with toReadableMap into one array.
            promise.resolve(balances?.toReadableArray(argumentsWrapper, Balance::toReadableMap))
        }
    }

    @ReactMethod
    fun getFreeBetsAsync(promise: Promise) {
        coroutineScope.launch {
            val freeBets = wallet.getFreeBetsAsync().await()
            // Follows the same null and conversion rule as the balances call, applied to FreeBet
            // items.
            promise.resolve(freeBets?.toReadableArray(argumentsWrapper, FreeBet::toReadableMap))
        }
    }

    @ReactMethod
    fun showAccountHomeAsync(appDomain: ReadableMap?, promise: Promise) {
        coroutineScope.launch {
            // A missing appDomain map yields a null domain rather than an error; the Promise
            // resolves only after the awaited call completes.
            wallet.showAccountHomeAsync(appDomain?.toAppDomain()).await()
            promise.resolve(null)
        }
    }

    @ReactMethod
    fun showActivityAsync(appDomain: ReadableMap?, promise: Promise) {
        coroutineScope.launch {
            wallet.showActivityAsync(appDomain?.toAppDomain()).await()
            promise.resolve(null)
        }
    }

    @ReactMethod
    fun showTaxAsync(appDomain: ReadableMap?, promise: Promise) {
        coroutineScope.launch {
            wallet.showTaxAsync(appDomain?.toAppDomain()).await()
            promise.resolve(null)
        }
    }

    @ReactMethod
    fun depositFundsAsync(appDomain: ReadableMap?, promise: Promise) {
        coroutineScope.launch {
            wallet.depositFundsAsync(appDomain?.toAppDomain()).await()
            promise.resolve(null)
        }
    }

    @ReactMethod
    fun showTransactionsAsync(appDomain: ReadableMap?, promise: Promise) {
        coroutineScope.launch {
            wallet.showTransactionsAsync(appDomain?.toAppDomain()).await()
            promise.resolve(null)
        }
    }

    @ReactMethod
    fun withdrawFundsAsync(appDomain: ReadableMap?, promise: Promise) {
        coroutineScope.launch {
            wallet.withdrawFundsAsync(appDomain?.toAppDomain()).await()
            promise.resolve(null)
        }
    }

    @ReactMethod
    fun topUpFundsAsync(topUpAmount: Double, balanceRequired: Double, appDomain: ReadableMap?, promise: Promise) {
        coroutineScope.launch {
            // JavaScript numbers arrive as Double and are narrowed to Float here, so values are
            // rounded to Float precision.
            val topUpResult = wallet.topUpFundsAsync(
                topUpAmount = topUpAmount.toFloat(),
                balanceRequired = balanceRequired.toFloat(),
                appDomain = appDomain?.toAppDomain()
            ).await()
            // The top-up result is passed to the bridge unconverted.
            promise.resolve(topUpResult)
        }
    }
}
