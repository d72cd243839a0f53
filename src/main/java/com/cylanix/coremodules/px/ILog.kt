package com.cylanix.coremodules.px

/**
 * Sink for the px module's log lines.
 */
interface ILog {
    fun send(msg: String)
}
