package com.cylanix.libs.casinogamewindowlauncher.di

import android.content.Context

abstract class DaggerSingletonHolder(creator: (Context) -> DaggerApplication) {
    private var creator: ((Context) -> DaggerApplication)? = creator

    @Volatile
    private var instance: DaggerApplication? = null

    /**
     * Only the first call's context is used; later calls return the existing instance.
     */
    fun init(context: Context): DaggerApplication =
        instance ?: synchronized(this) {
            instance ?: creator!!(context).also {
                instance = it
                // Creator is dropped after use and never called again.
                creator = null
            }
        }

    /* One should know for sure, that the instance was actually initialized in Application */
    val initializedInstance: DaggerApplication?
        get() = instance
}
