package com.telrofen.welcome_sdk.listeners;

import com.telrofen.welcome_sdk.results.SelfieScanResult;

/** Gap (missing from the first commit): hears the end of a selfie scan. */
public interface SelfieScanListener extends BaseListener {
    void onSelfieScanCompleted(SelfieScanResult selfieScanResult);
}
