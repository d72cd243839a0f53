/*
 * Read-write holder for the region, kept as a single String property.
 */
package com.cylanix.android.realitycheck.usecase

internal interface IRegionStore {
    var region: String
}
