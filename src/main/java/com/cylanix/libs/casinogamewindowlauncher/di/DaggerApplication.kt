/*
 * Process-wide holder of a lazily built MainComponent; DaggerSingletonHolder keeps only the
 * context passed to the first init call.
 */
package com.cylanix.libs.casinogamewindowlauncher.di

import android.content.Context

class DaggerApplication private constructor(context: Context){

    val component: MainComponent by lazy {
        DaggerMainComponent
            .builder()
            .gameModule(GameModule(context))
            .build()
    }

    companion object : DaggerSingletonHolder(::DaggerApplication)
}
