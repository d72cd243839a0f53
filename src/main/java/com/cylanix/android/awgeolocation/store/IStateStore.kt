/*
 * Contract for a store that holds the current state string, which may be null.
 */
package com.cylanix.android.awgeolocation.store

interface IStateStore {
    var state: String?
}
