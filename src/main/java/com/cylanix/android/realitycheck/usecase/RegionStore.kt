/*
 * In-memory IRegionStore whose region stays an empty string until it is set.
 */
package com.cylanix.android.realitycheck.usecase

internal class RegionStore : IRegionStore {
    override var region = ""
}
