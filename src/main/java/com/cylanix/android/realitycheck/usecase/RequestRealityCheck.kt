/*
 * Data-free singleton that stands for a request for a reality check.
 */
package com.cylanix.android.realitycheck.usecase

internal object RequestRealityCheck
