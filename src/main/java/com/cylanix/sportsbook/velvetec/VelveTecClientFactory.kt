/*
 * Calls VelveTecClient.getInstance only on the first get; later calls return that cached client
 * and ignore their context.
 */
package com.cylanix.sportsbook.velvetec

import android.content.Context
import com.velvetec.client.VelveTecClient

class VelveTecClientFactory{
    private lateinit var velveTecClient: VelveTecClient
    fun get(context: Context): VelveTecClient{
        if(!this::velveTecClient.isInitialized){
            velveTecClient = VelveTecClient.getInstance(context)
        }

        return velveTecClient
    }
}
