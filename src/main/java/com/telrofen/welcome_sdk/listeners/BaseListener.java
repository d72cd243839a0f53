package com.telrofen.welcome_sdk.listeners;

/**
 * The base of the SDK's module listeners, the error and cancel callbacks every
 * listener shares.
 */
public interface BaseListener {

    /** Triggered in case of errors. */
    void onError(Throwable error);

    /** Triggered when the user cancels the module. */
    void onUserCancelled();
}
