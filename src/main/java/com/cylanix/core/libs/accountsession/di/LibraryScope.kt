/*
 * Scope that makes annotated bindings single instances per LibraryComponent, with runtime
 * retention.
 */
package com.cylanix.core.libs.accountsession.di

import androidx.annotation.Keep
import javax.inject.Scope

@Scope
@Keep
@Retention(AnnotationRetention.RUNTIME)
annotation class LibraryScope
