package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.listeners.BaseListener
import com.telrofen.welcome_sdk.listeners.BiConsumer
import com.telrofen.welcome_sdk.results.DocumentValidationResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import timber.log.Timber

/**
 * Handles document validation module results.
 *
 * **Result Routing:**
 * - SUCCESS → Call consumer.accept()
 * - ERROR, EMULATOR_DETECTED → Call consumer.accept()
 * - USER_CANCELLED → Notify listener (don't advance)
 * - Any other result → Ignored
 *
 * **Composite Disposable:**
 * Clears the module composite disposable before routing the result.
 *
 * @param consumer BiConsumer that receives the document type and the result
 * @param type Document type passed to the consumer
 * @param listener Listener for user cancellation
 */
internal class DocumentValidationCallback(
    private val welcome: IncodeWelcome,
    private val consumer: BiConsumer<DocumentType, DocumentValidationResult>,
    private val type: DocumentType,
    private val listener: BaseListener
) : Function1<DocumentValidationResult, Unit> {

    override fun invoke(result: DocumentValidationResult) {
        handleResult(result)
    }

    /**
     * Processes document validation result and routes to appropriate handler.
     *
     * @param result Document validation result from module
     */
    private fun handleResult(result: DocumentValidationResult) {
        welcome.moduleCompositeDisposable.clear()
        Timber.d("", result)
        when (result.resultCode) {
            ResultCode.SUCCESS,
            ResultCode.ERROR,
            ResultCode.EMULATOR_DETECTED -> {
                consumer.accept(type, result)
            }

            ResultCode.USER_CANCELLED -> {
                listener.onUserCancelled()
            }

            else -> {}
        }
    }
}
