package com.telrofen.welcome_sdk.listeners;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.data.local.Region;

import java.util.List;

/**
 * Listener for retrieving the fetched regions.
 * 
 * This interface is deprecated as the region is no longer necessary
 * in the onboarding flow.
 */
@kotlin.Deprecated(message = "This interface is deprecated as the region is no longer necessary in the onboarding flow.")
@Keep
public interface FetchRegionsListener {

    /**
     * Triggered when the regions have been fetched.
     * @param regions The list of available regions.
     */
    void onRegionsFetched(List<Region> regions);

    /**
     * Triggered in case of errors.
     * @param t The throwable.
     */
    void onError(Throwable t);
}
