/*
 * An empty abstract class that declares no fields or methods for subclasses to inherit.
 */
package com.cylanix.sportsbook;

public abstract class SportsbookBase {}
