package com.cylanix.libs.salesforcelibrary.di

import dagger.Module

/**
 * Included by InstanceModule and declares no bindings of its own.
 */
@Module
interface InstanceModuleInterface
