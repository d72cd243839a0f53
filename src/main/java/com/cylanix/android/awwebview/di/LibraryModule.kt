/*
 * Dagger module that holds the Context passed at construction and builds the library's shared
 * helpers from it. Every binding is LibraryScope, so each LibraryComponent hands out a single
 * instance of each.
 */
package com.cylanix.android.awwebview.di

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.cylanix.android.awencryption.ISecureStorageProvider
import com.cylanix.android.awwebview.securestorage.AWSecureStorage
import com.cylanix.android.awwebview.securestorage.IAWSecureStorage
import com.cylanix.android.awwebview.tools.DeviceWrapper
import com.cylanix.android.awwebview.tools.IDeviceWrapper
import com.cylanix.android.awwebview.tools.ILogWrapper
import com.cylanix.android.awwebview.tools.LogWrapper
import dagger.Module
import dagger.Provides

@Module
internal class LibraryModule(private val applicationContext: Context) {

    @Provides
    @LibraryScope
    fun providesLogWrapper(): ILogWrapper = LogWrapper()

    @Provides
    @LibraryScope
    fun providesApplicationContext(): Context = applicationContext

    /**
     * The Context comes from providesApplicationContext, so the default preferences are read
     * through the context this module was built with.
     */
    @Provides
    @LibraryScope
    fun provideSharedPreferences(context: Context): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    @Provides
    @LibraryScope
    fun providesDeviceWrapper(): IDeviceWrapper = DeviceWrapper()

    /**
     * ISecureStorageProvider is not bound here, so another module in the component, such as
     * EncryptionLibraryModule, must provide it or the graph fails to compile.
     */
    @Provides
    @LibraryScope
    fun providesAWSecureStorage(storageProvider: ISecureStorageProvider): IAWSecureStorage =
        AWSecureStorage(storageProvider)
}
