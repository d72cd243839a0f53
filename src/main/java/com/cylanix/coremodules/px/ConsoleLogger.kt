package com.cylanix.coremodules.px

/**
 * Every message is dropped, so using this as the ILog turns logging off.
 */
class ConsoleLogger : ILog {
    override fun send(msg: String) {
        // No-op: messages are discarded.
    }
}
