package com.cylanix.core.libs.accountsession.store

/**
 * Provide an interface for a session store to get and delete session within a given narrow
 * scope
 *
 */
interface ISessionStore : IReadOnlySessionStore, IDeletableSessionStore
