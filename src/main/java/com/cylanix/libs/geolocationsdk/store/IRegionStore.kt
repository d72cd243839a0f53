/*
 * Holds the current region as a mutable string that may be null.
 */
package com.cylanix.libs.geolocationsdk.store

interface IRegionStore {
    var region: String?
}
