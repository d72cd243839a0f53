/*
 * Supplies an input stream for a named file, or null.
 */
package com.cylanix.core.libs.accountcommon.configuration

import java.io.IOException
import java.io.InputStream

fun interface IFileReader {
    @Throws(IOException::class)
    fun readFile(fileName: String): InputStream?
}
