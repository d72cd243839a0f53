/*
 * Holds a prefixed log tag and the suffixes of the journal, shared-memory and write-ahead-log
 * files SQLite keeps beside a database.
 */
package androidx.work.impl

import androidx.work.Logger

abstract class B_2 {
    companion object {
        private val a: String = Logger.tagWithPrefix("WrkDbPathHelper")

        private val b: Array<String> = arrayOf("-journal", "-shm", "-wal")

        @JvmStatic
        fun a(): Array<String> = b

        @JvmStatic
        fun b(): String = a
    }
}
