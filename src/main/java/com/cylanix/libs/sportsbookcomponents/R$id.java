/*
 * Holds the view ids declared in this library's layouts, so code can find headers, prices, runner
 * images, score containers and selection parts by name instead of by number.
 */
package com.cylanix.libs.sportsbookcomponents;

/**
 * View ids for this library's layouts. handicapTextView, priceTextView and selectionOddsChangeIcon
 * hold the same values as in com.cylanix.sportsbook.R$id, so a lookup with either constant finds
 * the same view.
 */
public final class R$id {
  public static int handicapTextView = 0x7f0a0344;

  public static int headerRow = 0x7f0a034c;

  public static int headerTextView = 0x7f0a034e;

  public static int jersey_text_view = 0x7f0a03d5;

  public static int loadingIndicator = 0x7f0a0413;

  /**
   * main_text and sub_text are separate ids from headerTextView and subTextView.
   */
  public static int main_text = 0x7f0a0421;

  public static int market_blurb_info = 0x7f0a0424;

  public static int market_blurb_text = 0x7f0a0425;

  public static int possession = 0x7f0a0521;

  public static int priceTextView = 0x7f0a0539;

  public static int primary_image = 0x7f0a053c;

  public static int primary_image_border_container = 0x7f0a053d;

  public static int ranking = 0x7f0a0556;

  public static int recyclerView = 0x7f0a0561;

  public static int runner_image = 0x7f0a0593;

  public static int score_container = 0x7f0a05cc;

  public static int secondary_image = 0x7f0a05e2;

  public static int secondary_image_background = 0x7f0a05e3;

  public static int secondary_image_container = 0x7f0a05e4;

  public static int selectionBackground = 0x7f0a05e9;

  public static int selectionLock = 0x7f0a05eb;

  public static int selectionOddsChangeIcon = 0x7f0a05ec;

  /**
   * subTextView and sub_text have different values, so a lookup with the wrong one of the pair
   * finds a different view, or none.
   */
  public static int subTextView = 0x7f0a0632;

  public static int sub_row = 0x7f0a0633;

  public static int sub_text = 0x7f0a0634;

  public static int texts_container = 0x7f0a06a9;

  /**
   * The private constructor means the class is only a holder of static ints. Each field is
   * non-final, so callers read its current value at run time.
   */
  private R$id() {
  }
}
