/*
 * Exposes a single key-value store for callers to read and persist values.
 */
package com.cylanix.libs.geolocationsdk.store

import com.cylanix.android.awsdkutils.arch.prefstore.KeyValueStore

interface IKeyValueStoreManager {
    val keyValueStore: KeyValueStore
}
