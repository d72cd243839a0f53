/*
 * Dagger scope marker: within one component, a binding carrying this annotation yields a single
 * shared instance.
 */
package com.cylanix.android.awwebview.di

import androidx.annotation.Keep
import javax.inject.Scope

@Scope
@Retention
@Keep
annotation class LibraryScope
