/*
 * Holds the int identifiers of 41 style resources as static fields: DatePickerDialog, 29 fields
 * prefixed Formation_, and 11 prefixed Theme_. Every value is distinct, so comparing a stored
 * style number with these fields identifies one style. Because the fields are not final, they
 * cannot be switch case labels and must be compared with if tests.
 */
package com.cylanix.formation.views;

public final class R$style {
  public static int DatePickerDialog = 0x7f140225;

  public static int Formation_Accordion = 0x7f140238;

  public static int Formation_Avatar = 0x7f140239;

  public static int Formation_Badge = 0x7f14023a;

  public static int Formation_Button_Regular_Primary = 0x7f140241;

  public static int Formation_Card = 0x7f140256;

  public static int Formation_Checkbox_Medium = 0x7f140259;

  public static int Formation_DataChunk = 0x7f14025c;

  public static int Formation_DateField_Regular = 0x7f140266;

  public static int Formation_DropdownField_Default = 0x7f140269;

  public static int Formation_FixedBanner_Positive = 0x7f14026e;

  public static int Formation_FloatingBanner_Positive = 0x7f140276;

  public static int Formation_Icon_Small = 0x7f14027b;

  public static int Formation_Image = 0x7f14027f;

  public static int Formation_InlineMessage_Positive = 0x7f140285;

  /**
   * Formation_PillGroup_Default is declared before Formation_Pill_Default although its value is
   * larger, so declaration order in this class does not match value order and nothing should
   * depend on it.
   */
  public static int Formation_PillGroup_Default = 0x7f14028f;

  public static int Formation_Pill_Default = 0x7f14028d;

  public static int Formation_ProgressBar_Default_Warning = 0x7f140298;

  public static int Formation_RadioButton_Medium = 0x7f1402a1;

  public static int Formation_RangeSlider = 0x7f1402a3;

  public static int Formation_Switch = 0x7f1402ab;

  public static int Formation_Tag_Condensed_Positive_Fill = 0x7f1402be;

  public static int Formation_TextAppearance_Body_Medium_Strong = 0x7f1402d0;

  public static int Formation_TextAppearance_Body_Small_Regular = 0x7f1402d1;

  public static int Formation_TextAppearance_Heading_Large = 0x7f1402df;

  public static int Formation_TextAppearance_Heading_Medium = 0x7f1402e0;

  public static int Formation_TextAppearance_Heading_Small = 0x7f1402e1;

  public static int Formation_TextAppearance_Heading_XSmall = 0x7f1402e3;

  public static int Formation_TextAppearance_Label_Medium = 0x7f1402eb;

  public static int Formation_TextField_Regular = 0x7f1402f3;

  /**
   * The eleven Theme_ identifiers are separate numbers with uneven gaps between them. For example,
   * the gap from Theme_Markets to Theme_MoheganSun is far wider than the gap from Theme_Base to
   * Theme_Casino. Code must match each theme against its own field rather than compute one from
   * another.
   */
  public static int Theme_Base = 0x7f1404a3;

  public static int Theme_Casino = 0x7f1404a4;

  public static int Theme_Faceoff = 0x7f1404ae;

  public static int Theme_Fantasy = 0x7f1404af;

  public static int Theme_Lottery = 0x7f1404b3;

  public static int Theme_Markets = 0x7f1404b4;

  public static int Theme_MoheganSun = 0x7f140502;

  public static int Theme_Picks = 0x7f140503;

  public static int Theme_Poker = 0x7f140505;

  public static int Theme_Racing = 0x7f140506;

  public static int Theme_Sports = 0x7f14050a;

  private R$style() {
  }
}
