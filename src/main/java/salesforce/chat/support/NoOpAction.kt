package salesforce.chat.support

/**
 * Shared do-nothing action for places that require a callback.
 */
object NoOpAction : () -> Unit {

    override fun invoke() {
        // No-op
    }
}
