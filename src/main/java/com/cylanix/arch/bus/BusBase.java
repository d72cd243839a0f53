/*
 * Declares an empty abstract base class with no fields or methods.
 */
package com.cylanix.arch.bus;

public abstract class BusBase {
}
