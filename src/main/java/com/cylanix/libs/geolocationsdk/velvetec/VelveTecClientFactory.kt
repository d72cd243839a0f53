/*
 * Obtains the VelveTec client from the library's getInstance for a context; VelveTecAPI calls it
 * on every request, and it may throw the permission or dependency exceptions declared here.
 */
package com.cylanix.libs.geolocationsdk.velvetec

import android.content.Context
import com.velvetec.client.DependenciesNotFoundException
import com.velvetec.client.VelveTecClient
import com.velvetec.client.PermissionNotGrantedException

/**
 * Generates a VelveTecClient on demand
 */
class VelveTecClientFactory {
    @Throws(PermissionNotGrantedException::class, DependenciesNotFoundException::class)
    fun get(context: Context): VelveTecClient {
        return VelveTecClient.getInstance(context)
    }
}
