package com.telrofen.welcome_sdk.listeners;

import com.telrofen.welcome_sdk.results.SelfieScanResult;

/** Hears the end of a selfie scan. */
public interface SelfieScanListener extends BaseListener {
    void onSelfieScanCompleted(SelfieScanResult selfieScanResult);
}
