package callbacks

/**
 * Receives one value, such as the bus's register or unregister taking a resolved field value.
 */
fun interface EventConsumer {
    fun accept(value: Any)
}
