/*
 * Per-instance Dagger component that reads shared settings from SingletonComponent and fills
 * SalesforceChat's injected fields.
 */
package com.cylanix.libs.salesforcelibrary.di

import com.cylanix.libs.salesforcelibrary.SalesforceChat
import dagger.Component

@InstanceScope
@Component(
    dependencies = [SingletonComponent::class],
    modules = [InstanceModule::class],
)
interface InstanceComponent {
    fun inject(salesforceChat: SalesforceChat)
}
