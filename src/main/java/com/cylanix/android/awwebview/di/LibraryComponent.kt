/*
 * Dagger component for the library scope, built from LibraryModule and EncryptionLibraryModule,
 * that exposes the device wrapper, secure storage, a qualified encryption manager and the log
 * wrapper to callers outside the graph.
 */
package com.cylanix.android.awwebview.di

import com.cylanix.android.awencryption.IEncryptionManager
import com.cylanix.android.awencryption.di.EncryptionLibraryModule
import com.cylanix.android.awwebview.securestorage.IAWSecureStorage
import com.cylanix.android.awwebview.tools.IDeviceWrapper
import com.cylanix.android.awwebview.tools.ILogWrapper
import dagger.Component
import javax.inject.Named

@LibraryScope
@Component(modules = [LibraryModule::class, EncryptionLibraryModule::class])
interface LibraryComponent {

    fun provideDeviceWrapper(): IDeviceWrapper

    fun provideSecureStorage(): IAWSecureStorage

    /**
     * The qualifier means the graph resolves only an IEncryptionManager binding carrying this
     * exact name, so one of the two modules must supply it.
     */
    @Named("bio-key-generator")
    fun provideEncryptionManager(): IEncryptionManager

    fun provideLogWrapper(): ILogWrapper
}
