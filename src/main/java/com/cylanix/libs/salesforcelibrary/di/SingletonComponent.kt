/*
 * Root Dagger component exposing SalesforceConfig to dependent InstanceComponent graphs.
 */
package com.cylanix.libs.salesforcelibrary.di

import com.cylanix.libs.salesforcelibrary.domain.SalesforceConfig
import dagger.Component
import javax.inject.Singleton

@Component(modules = [SingletonModule::class])
@Singleton
interface SingletonComponent {
    fun provideSalesforceConfig(): SalesforceConfig
}
