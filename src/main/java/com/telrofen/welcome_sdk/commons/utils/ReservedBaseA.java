/*
 * Declares an empty abstract class; subclasses inherit no members from it.
 */
package com.telrofen.welcome_sdk.commons.utils;

public abstract class ReservedBaseA {
}
