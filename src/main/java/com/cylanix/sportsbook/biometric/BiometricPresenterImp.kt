package com.cylanix.sportsbook.biometric

import android.os.Build
import android.os.Bundle
import androidx.biometric.BiometricManager
import androidx.fragment.app.FragmentActivity
import com.cylanix.android.core.FutureEventBus
import com.cylanix.android.core.Subscribe
import com.cylanix.android.core.ThreadType
import com.cylanix.security.EncryptionManager
import com.cylanix.sportsbook.R
import com.cylanix.sportsbook.core.biometric.BiometricPresenter
import com.cylanix.sportsbook.core.biometric.SportsbookSecureStorage
import com.cylanix.sportsbook.core.config.AppStateProvider
import com.google.gson.JsonObject
import javax.crypto.Cipher

/**
 * Answers the page's biometric requests on the bus. Credentials are encrypted with a cipher that
 * the biometric prompt unlocks and kept in the secure storage under their namespace; the results go
 * back as the events that the web and React Native bridges turn into `FD_AW_Biometrics` calls.
 */
class BiometricPresenterImp(
    private val bus: FutureEventBus,
    private val secureStorage: SportsbookSecureStorage,
    private val encryptionManager: EncryptionManager,
    private val biometricManager: SportsbookBiometricManager,
    private val appStateProvider: AppStateProvider
) : BiometricPresenter {

    private var activity: FragmentActivity? = null

    /** The step that uses the cipher once the prompt has unlocked it; one prompt at a time. */
    private var pending: (() -> Unit)? = null

    init {
        bus.register(this)
    }

    override fun onCreate(activity: FragmentActivity) {
        this.activity = activity
    }

    @Subscribe(thread = ThreadType.Main)
    fun on(event: BiometricAuthAvailabilityRequest) {
        val context = activity ?: return
        val availability = JsonObject()
        val biometrics = when (biometricManager.biometricAvailable(context)) {
            BiometricManager.BIOMETRIC_SUCCESS -> if (secureStorage.hasCredentials(event.nameSpace)) "DATA" else "NO_DATA"
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE, BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> "NOT_ENROLLED"
            else -> "NOT_SUPPORTED"
        }
        availability.addProperty("biometrics", biometrics)
        if (biometrics != "NOT_SUPPORTED") availability.addProperty("manufacturer", Build.MANUFACTURER)
        bus.post(BiometricAuthAvailable(availability))
    }

    @Subscribe(thread = ThreadType.Main)
    fun on(event: BiometricAuthWriteDataRequest) = write(event.credentials, event.nameSpace, event.promptTitle)

    @Subscribe(thread = ThreadType.Main)
    fun on(event: BiometricAuthReadDataRequest) {
        val encrypted = secureStorage.getCredentials(event.nameSpace)
            ?: return bus.post(BiometricAuthenticationFailed)
        authenticate(event.promptTitle, { encryptionManager.decryptionCipher(keyName(event.nameSpace)) }, {
            bus.post(BiometricAuthenticationFailed)
        }) { cipher ->
            encryptionManager.decrypt(cipher, encrypted)?.let { bus.post(BiometricDataAvailable(String(it))) }
                ?: bus.post(BiometricAuthenticationFailed)
        }
    }

    @Subscribe(thread = ThreadType.Main)
    fun on(event: BiometricAuthClearDataRequest) {
        bus.post(BiometricDataCleared(if (secureStorage.removeCredentials(event.nameSpace)) SUCCESS else FAILURE))
    }

    /** Offers the biometric login in [BiometricPromoteDialog]; its answer comes back as [BiometricAuthPromoteWriteDataResult]. */
    @Subscribe(thread = ThreadType.Main)
    fun on(event: BiometricAuthPromoteWriteDataRequest) {
        val host = activity ?: return bus.post(BiometricAuthPromoteWriteDataResult(PromoteBiometricResult.DECLINED))
        val arguments = Bundle()
        event.alertData?.let {
            arguments.putString("titleDialog", it.title)
            arguments.putString("messageDialog", it.message)
            arguments.putString("okButtonDialog", it.okButtonText)
            arguments.putString("cancelButtonDialog", it.cancelButtonText)
        }
        arguments.putString("credentials", event.credentials)
        arguments.putString("nameSpace", event.nameSpace)
        BiometricPromoteDialog().apply { this.arguments = arguments }
            .show(host.supportFragmentManager.beginTransaction(), "BiometricPromoteDialog")
    }

    @Subscribe(thread = ThreadType.Main)
    fun on(event: BiometricAuthPromoteWriteDataResult) {
        if (event.result == PromoteBiometricResult.SUCCESS && event.credentials != null && event.nameSpace != null) {
            write(event.credentials, event.nameSpace, "")
        }
    }

    /** The prompt unlocked the cipher that was handed to it. */
    @Subscribe(thread = ThreadType.Main)
    fun on(ignore: BiometricAuthenticationSucceeded) {
        val next = pending
        pending = null
        next?.invoke()
    }

    /** The prompt was closed (cancelled or with an error); a single failed attempt leaves it open for another. */
    @Subscribe(thread = ThreadType.Main)
    fun on(ignore: BiometricAuthenticationRejected) {
        pending = null
    }

    private fun write(credentials: String, nameSpace: String, promptTitle: String) {
        authenticate(promptTitle, { encryptionManager.encryptionCipher(keyName(nameSpace)) }, {
            bus.post(BiometricDataWriteResult(FAILURE))
        }) { cipher ->
            val encrypted = encryptionManager.encrypt(cipher, credentials.toByteArray())
            encryptionManager.storeCipher(keyName(nameSpace), cipher)
            val stored = encrypted != null && secureStorage.storeCredentials(encrypted, nameSpace)
            bus.post(BiometricDataWriteResult(if (stored) SUCCESS else FAILURE))
        }
    }

    /**
     * Builds the cipher and shows the prompt that unlocks it. A key that can't be used (none yet, or
     * invalidated by a new enrolment) ends in [failed], as does a missing host screen.
     */
    private fun authenticate(promptTitle: String, cipher: () -> Cipher, failed: () -> Unit, then: (Cipher) -> Unit) {
        val host = activity ?: return failed()
        val locked = try {
            cipher()
        } catch (e: Exception) {
            return failed()
        }
        pending = { then(locked) }
        biometricManager.setPromptInfo(
            promptTitle.ifEmpty { host.getString(R.string.dialog_biometric_promote_title) },
            host.getString(R.string.app_name),
            host.getString(android.R.string.cancel)
        )
        biometricManager.authenticate(host, locked)
    }

    private fun keyName(nameSpace: String) = "biometric_$nameSpace"

    private companion object {
        const val SUCCESS = "SUCCESS"
        const val FAILURE = "FAILURE"
    }
}
