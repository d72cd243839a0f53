/*
 * Declares an empty abstract base class with no fields or methods.
 */
package com.cylanix.sportsbook.updates;

public abstract class UpdatesStateBase {
}
