package com.telrofen.welcome_sdk.commons.utils

import android.content.Context
import android.os.Environment
import java.io.File
import java.io.InputStream

/** The SDK's file helpers. */
object FileUtils {
    @JvmStatic
    fun getFile(directory: File, name: String): File = File(directory, name)

    /** Deletes `directory/name`; true when it is gone. */
    @JvmStatic
    fun deleteFile(directory: File, name: String): Boolean {
        val file = File(directory, name)
        return !file.exists() || file.delete()
    }

    @JvmStatic
    fun deleteDirectory(directory: File): Boolean = !directory.exists() || directory.deleteRecursively()

    /** Empties the app's cache directory. */
    @JvmStatic
    fun deleteCacheFiles(context: Context) {
        context.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
    }

    @JvmStatic
    fun isExternalStorageAvailable(): Boolean = Environment.getExternalStorageState().let {
        it == Environment.MEDIA_MOUNTED || it == Environment.MEDIA_MOUNTED_READ_ONLY
    }

    @JvmStatic
    fun isExternalStorageWritable(): Boolean = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED

    /** The size of a raw resource in megabytes. */
    @JvmStatic
    fun rawSizeMb(context: Context, resId: Int): Double =
        context.resources.openRawResourceFd(resId).use { it.length } / (1024.0 * 1024.0)

    @JvmStatic
    fun readBytes(inputStream: InputStream): ByteArray = inputStream.use { it.readBytes() }
}
