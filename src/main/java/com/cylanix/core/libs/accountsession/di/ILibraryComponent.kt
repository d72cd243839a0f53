/*
 * Exposes member injection, so SessionManager's fields are filled from the library graph.
 */
package com.cylanix.core.libs.accountsession.di

import com.cylanix.core.libs.accountsession.SessionManager

interface ILibraryComponent {
    fun inject(sessionManager: SessionManager)
}
