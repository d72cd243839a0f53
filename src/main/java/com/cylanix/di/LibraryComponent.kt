/*
 * Dagger component built from LibraryModule plus the Android injection modules. It exposes the
 * event bus under three interfaces and injects the base activity, dialog fragment and fragment
 * types.
 */
package com.cylanix.di

import com.cylanix.android.core.EventBus
import com.cylanix.android.core.FutureEventBus
import com.cylanix.android.core.StickyEventBus
import com.cylanix.arch.base.BaseActivity
import com.cylanix.arch.base.BaseDialogFragment
import com.cylanix.arch.base.BaseFragment

import dagger.Component
import dagger.android.AndroidInjectionModule
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication
import dagger.android.support.AndroidSupportInjectionModule

@Component(modules = [LibraryModule::class, AndroidSupportInjectionModule::class, AndroidInjectionModule::class])
interface LibraryComponent : AndroidInjector<DaggerApplication> {

    // THREADING
    fun provideEventBus(): EventBus
    /**
     * With LibraryModule, all three getters resolve to the same bus instance, typed differently.
     */
    fun provideFutureEventBus(): FutureEventBus
    fun providesStickyEventBus(): StickyEventBus

    /**
     * These give member injection for the base classes. Because the component extends
     * AndroidInjector<DaggerApplication>, it can also inject the application.
     */
    fun inject(subject: BaseActivity)
    fun inject(subject: BaseDialogFragment)
    fun inject(subject: BaseFragment)
}
