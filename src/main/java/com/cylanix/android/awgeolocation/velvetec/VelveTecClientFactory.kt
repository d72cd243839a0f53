/*
 * Holds one VelveTecClient per factory, initializing the library on first use with the Application
 * object.
 */
package com.cylanix.android.awgeolocation.velvetec

import android.app.Application
import android.content.Context
import android.util.Log
import com.velvetec.client.DependenciesNotFoundException
import com.velvetec.client.VelveTecClient
import com.velvetec.client.PermissionNotGrantedException

/**
 * Creates one VelveTecClient lazily and caches it. Later calls return that instance whatever
 * context they pass.
 */
class VelveTecClientFactory {
    /**
     * Assigned once inside get and never reset.
     */
    private lateinit var velveTecClient: VelveTecClient

    @Throws(PermissionNotGrantedException::class, DependenciesNotFoundException::class)
    operator fun get(context: Context): VelveTecClient {
        if (!::velveTecClient.isInitialized) {
            // If init fails, including when the cast to Application fails, the failure is only
            // logged and getInstance is still called.
            try { VelveTecClient.init(context.applicationContext as Application) } catch (ex: Exception) {
                Log.w("GC_CLIENT_FACTORY", "Could not call VelveTecClient.init", ex)
            }
            velveTecClient = VelveTecClient.getInstance(context)
        }
        return velveTecClient
    }
}
