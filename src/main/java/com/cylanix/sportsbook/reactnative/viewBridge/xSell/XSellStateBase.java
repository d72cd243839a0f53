/*
 * Declares an empty abstract base class with no fields or methods.
 */
package com.cylanix.sportsbook.reactnative.viewBridge.xSell;

public abstract class XSellStateBase {
}
