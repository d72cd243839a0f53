/*
 * Creates a new, empty AccessibilityEvent through a static factory method.
 */
package com.telrofen.welcome_sdk.commons.utils;

import android.view.accessibility.AccessibilityEvent;

public abstract class AccessibilityEventUtils {

    public static AccessibilityEvent createEvent() {
        return new AccessibilityEvent();
    }

}
