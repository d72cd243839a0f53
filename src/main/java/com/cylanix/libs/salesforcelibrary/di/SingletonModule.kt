/*
 * Feeds the SalesforceConfig supplied at construction into the singleton graph.
 */
package com.cylanix.libs.salesforcelibrary.di

import com.cylanix.libs.salesforcelibrary.domain.SalesforceConfig
import dagger.Module
import dagger.Provides

@Module
class SingletonModule(private val salesforceConfig: SalesforceConfig) {

    /**
     * Returns the same constructor-supplied object on every call.
     */
    @Provides
    fun provideSalesforceConfig(): SalesforceConfig = salesforceConfig
}
