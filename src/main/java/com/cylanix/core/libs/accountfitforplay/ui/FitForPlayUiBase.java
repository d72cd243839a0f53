/*
 * Declares an empty abstract class with no members of its own.
 */
package com.cylanix.core.libs.accountfitforplay.ui;

public abstract class FitForPlayUiBase {
}
