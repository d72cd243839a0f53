/*
 * Holds the attribute arrays for three themed view types, each followed by the int indexes that
 * pick one attribute out of that array.
 */
package com.cylanix.libs.sportsbookcomponents;

public final class R$styleable {
  /**
   * Each index names a position in the array above it. ThemedIconView_themedTintColor is 1, so it
   * selects the second of the two values.
   */
  public static int[] ThemedIconView = {0x7f04079e, 0x7f04079f};

  public static int ThemedIconView_themedTintAttr = 0;

  public static int ThemedIconView_themedTintColor = 1;

  public static int[] ThemedTextView = {0x7f04079c, 0x7f04079d};

  public static int ThemedTextView_themedTextColor = 0;

  public static int ThemedTextView_themedTextColorAttr = 1;

  /**
   * ThemedView_themedBackgroundTintAttr is 4, so it selects the fifth of these six values.
   * Reordering the array would need every index below renumbered.
   */
  public static int[] ThemedView = {0x7f040796, 0x7f040797, 0x7f040798, 0x7f040799, 0x7f04079a, 0x7f04079b};

  public static int ThemedView_themedBackgroundColor = 0;

  public static int ThemedView_themedBackgroundColorAttr = 1;

  public static int ThemedView_themedBackgroundDrawable = 2;

  public static int ThemedView_themedBackgroundDrawableAttr = 3;

  public static int ThemedView_themedBackgroundTintAttr = 4;

  public static int ThemedView_themedBackgroundTintColor = 5;

  private R$styleable() {
  }
}
