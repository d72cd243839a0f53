/*
 * Clears several RxJava CompositeDisposable containers in one call and skips a null array or null
 * entries. clear disposes the contents but leaves each container usable.
 */
package com.telrofen.welcome_sdk.commons.utils;

import androidx.annotation.Nullable;

import io.reactivex.disposables.CompositeDisposable;

public class CompositeDisposableUtils {
    public static void clearAll(@Nullable CompositeDisposable... compositeDisposables) {
        if (compositeDisposables == null) return;
        for (CompositeDisposable compositeDisposable : compositeDisposables) {
            if (compositeDisposable != null) {
                compositeDisposable.clear();
            }
        }
    }
}
