/*
 * Declares an empty abstract base class with no fields or methods.
 */
package com.cylanix.sportsbook.reactnative.viewBridge.slider;

public abstract class SliderStateBase {
}
