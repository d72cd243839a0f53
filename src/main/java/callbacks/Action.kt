package callbacks

/**
 * A deferred call with no input, such as a bus register or unregister kept for a lifecycle event.
 */
fun interface Action {
    fun perform()
}
