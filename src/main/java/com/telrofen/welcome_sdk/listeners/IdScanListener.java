package com.telrofen.welcome_sdk.listeners;

import com.telrofen.welcome_sdk.results.IdScanResult;

/** Hears the front and back sides of an ID scan. */
public interface IdScanListener extends BaseListener {
    void onIdFrontCompleted(IdScanResult frontIdScanResult);

    void onIdBackCompleted(IdScanResult backIdScanResult);
}
