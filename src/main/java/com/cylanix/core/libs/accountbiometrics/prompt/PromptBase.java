/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.cylanix.core.libs.accountbiometrics.prompt;

public abstract class PromptBase {
}
