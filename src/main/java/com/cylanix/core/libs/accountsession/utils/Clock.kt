/*
 * Supplies the current time as a fresh Calendar on each read, exposed through the companion's
 * shared IClock instance.
 */
package com.cylanix.core.libs.accountsession.utils

import java.util.Calendar

internal class Clock: IClock{
    override val now: Calendar
        get() = Calendar.getInstance()

    companion object {
        val instance: IClock
            get() = currentInstance

        private var currentInstance: IClock = Clock()
    }
}
