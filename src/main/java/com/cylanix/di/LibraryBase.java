/*
 * Empty abstract base type with no members or behavior.
 */
package com.cylanix.di;

public abstract class LibraryBase {
}
