/*
 * Pairs attribute arrays with index fields: each int[] lists attribute resource identifiers, and
 * each field named Array_attr holds the zero-based position of one identifier inside the array
 * with that prefix. An array is what gets passed to the platform's obtainStyledAttributes, and the
 * index fields then pick values out of the returned TypedArray, so an index means something only
 * against its own array. Every array here lists its values in ascending order, and its index
 * fields follow that order. Several arrays hold the same identifier at different positions.
 */
package com.cylanix.formation.views;

public final class R$styleable {
  /**
   * ColorSwatch_color is 0, the only slot of the one-element ColorSwatch array; any other index
   * into it would be out of range.
   */
  public static int ColorSwatch_color = 0x00000000;

  public static int[] ColorSwatch = { 0x7f040140 };

  /**
   * FDAccordion's index fields run from 0 to 22 without gaps, one for each entry of the 23-element
   * array; for example FDAccordion_label is 9, and FDAccordion[9] is 0x7f0403f6.
   */
  public static int FDAccordion_collapsedTrailingIcon = 0x00000000;

  public static int FDAccordion_contentContainerPadding = 0x00000001;

  public static int FDAccordion_expandedTrailingIcon = 0x00000002;

  public static int FDAccordion_headingContainerBackground = 0x00000003;

  public static int FDAccordion_headingContainerPaddingBottom = 0x00000004;

  public static int FDAccordion_headingContainerPaddingEnd = 0x00000005;

  public static int FDAccordion_headingContainerPaddingStart = 0x00000006;

  public static int FDAccordion_headingContainerPaddingTop = 0x00000007;

  /**
   * initiallyExpanded is 8, so FDAccordion[8] is 0x7f0403c8; the four heading padding fields sit
   * just before it, at 4 to 7.
   */
  public static int FDAccordion_initiallyExpanded = 0x00000008;

  public static int FDAccordion_label = 0x00000009;

  public static int FDAccordion_labelTextAppearance = 0x0000000a;

  public static int FDAccordion_labelTextColor = 0x0000000b;

  public static int FDAccordion_leadingIcon = 0x0000000c;

  public static int FDAccordion_leadingIconMarginEnd = 0x0000000d;

  public static int FDAccordion_leadingIconTint = 0x0000000e;

  public static int FDAccordion_parentContainerBackground = 0x0000000f;

  public static int FDAccordion_parentContainerPadding = 0x00000010;

  /**
   * FDAccordion_subtext is 17 and holds 0x7f0406d4; the same identifier sits at 5 in FDCheckbox
   * and at 1 in FDRadioButton, so the subtext index differs for each component even though the
   * attribute is shared.
   */
  public static int FDAccordion_subtext = 0x00000011;

  public static int FDAccordion_subtextTextAppearance = 0x00000012;

  public static int FDAccordion_subtextTextColor = 0x00000013;

  public static int FDAccordion_trailingIconMarginEnd = 0x00000014;

  public static int FDAccordion_trailingIconMarginStart = 0x00000015;

  public static int FDAccordion_trailingIconTint = 0x00000016;

  /**
   * Entries must stay in step with the index fields above. Inserting one value before position 9
   * would move 0x7f0403f6 to 10 while FDAccordion_label still said 9, so reads would return the
   * wrong attribute.
   */
  public static int[] FDAccordion = {
    0x7f04013a, 0x7f040263, 0x7f040321, 0x7f040381, 0x7f040382, 0x7f040383,
    0x7f040384, 0x7f040385, 0x7f0403c8, 0x7f0403f6, 0x7f0403fb, 0x7f0403fc,
    0x7f04044c, 0x7f04044d, 0x7f04044e, 0x7f040599, 0x7f04059a, 0x7f0406d4,
    0x7f0406d5, 0x7f0406d6, 0x7f0407e6, 0x7f0407e7, 0x7f0407e8
  };

  /**
   * FDAvatar_avatar is 0 and FDAvatar_fallbackImage is 2; position 1, which holds 0x7f04005e, has
   * no index field here and can only be read by its number.
   */
  public static int FDAvatar_avatar = 0x00000000;

  public static int FDAvatar_fallbackImage = 0x00000002;

  public static int[] FDAvatar = { 0x7f04005b, 0x7f04005e, 0x7f040336 };

  /**
   * FDBadge_backgroundColor is 0 and points at 0x7f04005e. FDFixedBanner holds that identifier at
   * 2, where index 0 is actionIcon, so using this field against FDFixedBanner results would read
   * the action icon instead.
   */
  public static int FDBadge_backgroundColor = 0x00000000;

  public static int FDBadge_showBadge = 0x00000001;

  public static int FDBadge_text = 0x00000002;

  public static int FDBadge_textColor = 0x00000003;

  public static int[] FDBadge = { 0x7f04005e, 0x7f040682, 0x7f040750, 0x7f04077c };

  /**
   * FDButton's four description fields take positions 0 to 3 and its two icon fields take 4 and 5,
   * matching the six identifiers in order.
   */
  public static int FDButton_description = 0x00000000;

  public static int FDButton_descriptionPaddingBottom = 0x00000001;

  public static int FDButton_descriptionPaddingTop = 0x00000002;

  public static int FDButton_descriptionTextAppearance = 0x00000003;

  public static int FDButton_iconLeft = 0x00000004;

  public static int FDButton_iconRight = 0x00000005;

  public static int[] FDButton = {
    0x7f0402bd, 0x7f0402be, 0x7f0402bf, 0x7f0402c0, 0x7f0403a6, 0x7f0403a8
  };

  public static int FDCard_cardCornerRadius = 0x00000000;

  public static int FDCard_cardElevation = 0x00000001;

  public static int[] FDCard = { 0x7f0400e2, 0x7f0400e3 };

  /**
   * FDCheckbox puts its three background fields at 0 to 2, its two icon fields at 3 and 4, and its
   * subtext fields at 5 to 7. The subtext identifiers, 0x7f0406d4 to 0x7f0406d6, also end
   * FDAccordion at 17 to 19 and FDRadioButton at 1 to 3.
   */
  public static int FDCheckbox_backgroundDisabled = 0x00000000;

  public static int FDCheckbox_backgroundSelected = 0x00000001;

  public static int FDCheckbox_backgroundUnselected = 0x00000002;

  public static int FDCheckbox_checkedIcon = 0x00000003;

  public static int FDCheckbox_indeterminateIcon = 0x00000004;

  public static int FDCheckbox_subtext = 0x00000005;

  public static int FDCheckbox_subtextTextAppearance = 0x00000006;

  public static int FDCheckbox_subtextTextColor = 0x00000007;

  public static int[] FDCheckbox = {
    0x7f040060, 0x7f040068, 0x7f04006e, 0x7f0400fd, 0x7f0403be,
    0x7f0406d4, 0x7f0406d5, 0x7f0406d6
  };

  /**
   * FDDataChunk_labelTextAppearance is 2 and holds 0x7f0403fb, the same identifier
   * FDAccordion_labelTextAppearance finds at 10, so the two components share the attribute but not
   * its index.
   */
  public static int FDDataChunk_alignment = 0x00000000;

  public static int FDDataChunk_labelText = 0x00000001;

  public static int FDDataChunk_labelTextAppearance = 0x00000002;

  public static int FDDataChunk_valueText = 0x00000003;

  public static int FDDataChunk_valueTextAppearance = 0x00000004;

  public static int FDDataChunk_valueTextColor = 0x00000005;

  public static int[] FDDataChunk = {
    0x7f040036, 0x7f0403fa, 0x7f0403fb, 0x7f0407fc, 0x7f0407fd, 0x7f0407fe
  };

  /**
   * FDDateField and FDTextField match through position 12, then differ. FDDateField has iconColor
   * at 13 and iconContentDescription at 14, while FDTextField has isOptional at 15. So
   * FDDateField_label is 17 and FDTextField_label is 16, though both slots hold 0x7f0403f6.
   */
  public static int FDDateField_borderErrorColor = 0x00000000;

  public static int FDDateField_containerStrokeColor = 0x00000001;

  public static int FDDateField_error = 0x00000002;

  public static int FDDateField_errorMessageColor = 0x00000003;

  public static int FDDateField_errorMessageTextAppearance = 0x00000004;

  public static int FDDateField_fieldPaddingBottom = 0x00000005;

  public static int FDDateField_fieldPaddingEnd = 0x00000006;

  public static int FDDateField_fieldPaddingStart = 0x00000007;

  public static int FDDateField_fieldPaddingTop = 0x00000008;

  public static int FDDateField_gap = 0x00000009;

  public static int FDDateField_helperMessage = 0x0000000a;

  public static int FDDateField_helperMessageColor = 0x0000000b;

  public static int FDDateField_helperMessageTextAppearance = 0x0000000c;

  public static int FDDateField_iconColor = 0x0000000d;

  public static int FDDateField_iconContentDescription = 0x0000000e;

  public static int FDDateField_inputTextAppearance = 0x0000000f;

  public static int FDDateField_inputTextColor = 0x00000010;

  public static int FDDateField_label = 0x00000011;

  public static int FDDateField_labelErrorColor = 0x00000012;

  public static int FDDateField_labelTextAppearance = 0x00000013;

  public static int FDDateField_labelTextColor = 0x00000014;

  public static int FDDateField_placeholderTextColor = 0x00000015;

  /**
   * showPlaceholder is 22, the last slot of the 23-element array, holding 0x7f04068d.
   */
  public static int FDDateField_showPlaceholder = 0x00000016;

  public static int[] FDDateField = {
    0x7f0400a3, 0x7f04025e, 0x7f040308, 0x7f040310, 0x7f040311,
    0x7f04033c, 0x7f04033d, 0x7f04033e, 0x7f04033f, 0x7f040378,
    0x7f040387, 0x7f040388, 0x7f040389, 0x7f0403a0, 0x7f0403a3,
    0x7f0403c9, 0x7f0403ca, 0x7f0403f6, 0x7f0403f8, 0x7f0403fb,
    0x7f0403fc, 0x7f0405b4, 0x7f04068d
  };

  /**
   * FDDropdownField indexes 29 entries, 0 to 28. FDDropdownField_error is 6 and holds 0x7f040308,
   * which FDDateField_error and FDTextField_error both find at 2, so each component's index must
   * be used with its own array.
   */
  public static int FDDropdownField_borderErrorColor = 0x00000000;

  public static int FDDropdownField_chevronColor = 0x00000001;

  public static int FDDropdownField_containerStrokeColor = 0x00000002;

  public static int FDDropdownField_containerStrokeColorActive = 0x00000003;

  public static int FDDropdownField_enteredTextAppearance = 0x00000004;

  public static int FDDropdownField_enteredTextColor = 0x00000005;

  public static int FDDropdownField_error = 0x00000006;

  public static int FDDropdownField_errorMessageColor = 0x00000007;

  public static int FDDropdownField_errorMessageTextAppearance = 0x00000008;

  public static int FDDropdownField_fieldPaddingBottom = 0x00000009;

  public static int FDDropdownField_fieldPaddingEnd = 0x0000000a;

  public static int FDDropdownField_fieldPaddingStart = 0x0000000b;

  public static int FDDropdownField_fieldPaddingTop = 0x0000000c;

  public static int FDDropdownField_gap = 0x0000000d;

  public static int FDDropdownField_helperMessage = 0x0000000e;

  public static int FDDropdownField_helperMessageColor = 0x0000000f;

  public static int FDDropdownField_helperMessageTextAppearance = 0x00000010;

  public static int FDDropdownField_label = 0x00000011;

  public static int FDDropdownField_labelErrorColor = 0x00000012;

  public static int FDDropdownField_labelTextAppearance = 0x00000013;

  public static int FDDropdownField_labelTextColor = 0x00000014;

  /**
   * labelTextColorActive at 21 follows labelTextColor at 20, as containerStrokeColorActive at 3
   * follows containerStrokeColor at 2; neither active identifier appears in any other array here.
   */
  public static int FDDropdownField_labelTextColorActive = 0x00000015;

  /**
   * The four menu padding fields take 22 to 25, then placeholderText is 26, placeholderTextColor
   * 27 and showDivider 28, the last slot.
   */
  public static int FDDropdownField_menuPaddingBottom = 0x00000016;

  public static int FDDropdownField_menuPaddingEnd = 0x00000017;

  public static int FDDropdownField_menuPaddingStart = 0x00000018;

  public static int FDDropdownField_menuPaddingTop = 0x00000019;

  public static int FDDropdownField_placeholderText = 0x0000001a;

  public static int FDDropdownField_placeholderTextColor = 0x0000001b;

  public static int FDDropdownField_showDivider = 0x0000001c;

  public static int[] FDDropdownField = {
    0x7f0400a3, 0x7f040106, 0x7f04025e, 0x7f04025f, 0x7f040304, 0x7f040305,
    0x7f040308, 0x7f040310, 0x7f040311, 0x7f04033c, 0x7f04033d, 0x7f04033e,
    0x7f04033f, 0x7f040378, 0x7f040387, 0x7f040388, 0x7f040389, 0x7f0403f6,
    0x7f0403f8, 0x7f0403fb, 0x7f0403fc, 0x7f0403fd, 0x7f0404d2, 0x7f0404d3,
    0x7f0404d4, 0x7f0404d5, 0x7f0405b2, 0x7f0405b4, 0x7f040685
  };

  /**
   * FDFixedBanner's fields run 0 to 13 over 14 entries. FDFixedBanner_backgroundColor is 2 and
   * holds 0x7f04005e, the identifier that FDBadge, FDInlineMessage and FDTabLayout each keep at 0.
   */
  public static int FDFixedBanner_actionIcon = 0x00000000;

  public static int FDFixedBanner_actionText = 0x00000001;

  public static int FDFixedBanner_backgroundColor = 0x00000002;

  public static int FDFixedBanner_contentColor = 0x00000003;

  public static int FDFixedBanner_customIcon = 0x00000004;

  public static int FDFixedBanner_defaultIcon = 0x00000005;

  public static int FDFixedBanner_iconColor = 0x00000006;

  /**
   * The three link fields, linkColor 7, linkText 8 and linkUrl 9, have identifiers found in no
   * other array here.
   */
  public static int FDFixedBanner_linkColor = 0x00000007;

  public static int FDFixedBanner_linkText = 0x00000008;

  public static int FDFixedBanner_linkUrl = 0x00000009;

  public static int FDFixedBanner_message = 0x0000000a;

  public static int FDFixedBanner_showDefaultIcon = 0x0000000b;

  public static int FDFixedBanner_singleLine = 0x0000000c;

  public static int FDFixedBanner_title = 0x0000000d;

  public static int[] FDFixedBanner = {
    0x7f040010, 0x7f040026, 0x7f04005e, 0x7f040261, 0x7f0402a3, 0x7f0402b0,
    0x7f0403a0, 0x7f04045b, 0x7f04045c, 0x7f04045d, 0x7f0404d6, 0x7f040683,
    0x7f04069c, 0x7f0407bc
  };

  public static int FDFloatingBanner_borderColor = 0x00000000;

  public static int[] FDFloatingBanner = { 0x7f0400a2 };

  public static int FDIcon_iconSize = 0x00000000;

  public static int FDIcon_tint = 0x00000001;

  public static int[] FDIcon = { 0x7f0403a9, 0x7f0407b9 };

  public static int FDImage_aspectRatio = 0x00000000;

  public static int[] FDImage = { 0x7f04004a };

  /**
   * Every identifier in FDInlineMessage also appears in FDFixedBanner, but at other positions:
   * FDInlineMessage_message is 5 while FDFixedBanner_message is 10, both holding 0x7f0404d6.
   */
  public static int FDInlineMessage_backgroundColor = 0x00000000;

  public static int FDInlineMessage_contentColor = 0x00000001;

  public static int FDInlineMessage_customIcon = 0x00000002;

  public static int FDInlineMessage_defaultIcon = 0x00000003;

  public static int FDInlineMessage_iconColor = 0x00000004;

  public static int FDInlineMessage_message = 0x00000005;

  public static int FDInlineMessage_showDefaultIcon = 0x00000006;

  public static int FDInlineMessage_title = 0x00000007;

  public static int[] FDInlineMessage = {
    0x7f04005e, 0x7f040261, 0x7f0402a3, 0x7f0402b0, 0x7f0403a0, 0x7f0404d6,
    0x7f040683, 0x7f0407bc
  };

  /**
   * FDLoadingAnimation has two entries, and no index field in this class names either, so its
   * values are read at positions 0 and 1 directly.
   */
  public static int[] FDLoadingAnimation = { 0x7f04011d, 0x7f04011e };

  /**
   * FDPasswordField's first 16 entries match FormationDataInput one for one, followed by seven
   * more; no index field here names any of its positions.
   */
  public static int[] FDPasswordField = {
    0x7f0400a3, 0x7f04025e, 0x7f040308, 0x7f040310, 0x7f040311, 0x7f04033c,
    0x7f04033d, 0x7f04033e, 0x7f04033f, 0x7f040378, 0x7f0403c9, 0x7f0403ca,
    0x7f0403f6, 0x7f0403f8, 0x7f0403fb, 0x7f0403fc, 0x7f04059b, 0x7f04059c,
    0x7f04059d, 0x7f04059e, 0x7f04068b, 0x7f040691, 0x7f040692
  };

  /**
   * FDPill_label is 4, the last slot, and holds 0x7f0403f6, which FDAccordion has at 9 and
   * FDTextField at 16.
   */
  public static int FDPill_backgroundColors = 0x00000000;

  public static int FDPill_badgeText = 0x00000001;

  public static int FDPill_contentColors = 0x00000002;

  public static int FDPill_icon = 0x00000003;

  public static int FDPill_label = 0x00000004;

  public static int[] FDPill = { 0x7f04005f, 0x7f040086, 0x7f040262, 0x7f04039f, 0x7f0403f6 };

  /**
   * FDPillGroup's seven fields cover 0 to 6 in order, with selectionRequired at 5 and
   * singleSelection at 6 as the last two slots.
   */
  public static int FDPillGroup_badgeLeadingPadding = 0x00000000;

  public static int FDPillGroup_horizontalPadding = 0x00000001;

  public static int FDPillGroup_iconTrailingPadding = 0x00000002;

  public static int FDPillGroup_pillColors = 0x00000003;

  public static int FDPillGroup_pillTextAppearance = 0x00000004;

  public static int FDPillGroup_selectionRequired = 0x00000005;

  public static int FDPillGroup_singleSelection = 0x00000006;

  public static int[] FDPillGroup = {
    0x7f040081, 0x7f04039d, 0x7f0403ae, 0x7f0405ac, 0x7f0405ad, 0x7f04065b,
    0x7f04069e
  };

  public static int FDProgressBar_enabled = 0x00000000;

  public static int FDProgressBar_strengthDrawable = 0x00000001;

  public static int[] FDProgressBar = { 0x7f0402f7, 0x7f0406cb };

  /**
   * FDRadioButton_radioButtonAppearance takes slot 0, and the three subtext fields follow at 1 to
   * 3.
   */
  public static int FDRadioButton_radioButtonAppearance = 0x00000000;

  public static int FDRadioButton_subtext = 0x00000001;

  public static int FDRadioButton_subtextTextAppearance = 0x00000002;

  public static int FDRadioButton_subtextTextColor = 0x00000003;

  public static int[] FDRadioButton = { 0x7f0405fb, 0x7f0406d4, 0x7f0406d5, 0x7f0406d6 };

  /**
   * FDRangeSlider has 16 entries but no index field for positions 3 and 5. minValueLabelText is 6,
   * so it reads FDRangeSlider[6], 0x7f0404df, while slot 5, 0x7f0404dc, is reachable only by
   * number.
   */
  public static int FDRangeSlider_filledTrackColor = 0x00000000;

  public static int FDRangeSlider_hideAllText = 0x00000001;

  public static int FDRangeSlider_hideLabelText = 0x00000002;

  public static int FDRangeSlider_maxValueLabelText = 0x00000004;

  public static int FDRangeSlider_minValueLabelText = 0x00000006;

  public static int FDRangeSlider_minimumSeparation = 0x00000007;

  public static int FDRangeSlider_stepSize = 0x00000008;

  public static int FDRangeSlider_textLabelColor = 0x00000009;

  public static int FDRangeSlider_thumbColor = 0x0000000a;

  public static int FDRangeSlider_trackColor = 0x0000000b;

  public static int FDRangeSlider_valueFrom = 0x0000000c;

  public static int FDRangeSlider_valueLabelColor = 0x0000000d;

  public static int FDRangeSlider_valueTo = 0x0000000e;

  /**
   * FDRangeSlider_values is 15, the last slot, holding 0x7f040800; valueFrom at 12 and valueTo at
   * 14 sit on either side of valueLabelColor at 13.
   */
  public static int FDRangeSlider_values = 0x0000000f;

  public static int[] FDRangeSlider = {
    0x7f040340, 0x7f04038e, 0x7f040390, 0x7f0404c8, 0x7f0404cb, 0x7f0404dc,
    0x7f0404df, 0x7f0404e1, 0x7f0406ca, 0x7f04078a, 0x7f0407a1, 0x7f0407d9,
    0x7f0407fa, 0x7f0407fb, 0x7f0407ff, 0x7f040800
  };

  /**
   * FDSplitTag lists five left fields at 0 to 4 and four right fields at 5 to 8. showLeftIcon at
   * 9, showRightIcon at 10 and tagSizeLarge at 11 close the 12-element array.
   */
  public static int FDSplitTag_leftBackgroundColor = 0x00000000;

  public static int FDSplitTag_leftBorderColor = 0x00000001;

  public static int FDSplitTag_leftCustomIcon = 0x00000002;

  public static int FDSplitTag_leftText = 0x00000003;

  public static int FDSplitTag_leftTextColor = 0x00000004;

  public static int FDSplitTag_rightBackgroundColor = 0x00000005;

  public static int FDSplitTag_rightCustomIcon = 0x00000006;

  public static int FDSplitTag_rightText = 0x00000007;

  public static int FDSplitTag_rightTextColor = 0x00000008;

  public static int FDSplitTag_showLeftIcon = 0x00000009;

  public static int FDSplitTag_showRightIcon = 0x0000000a;

  public static int FDSplitTag_tagSizeLarge = 0x0000000b;

  public static int[] FDSplitTag = {
    0x7f04044f, 0x7f040450, 0x7f040451, 0x7f040452, 0x7f040453, 0x7f04060f,
    0x7f040610, 0x7f040611, 0x7f040612, 0x7f040688, 0x7f04068e, 0x7f04074a
  };

  /**
   * FDTabLayout has 17 entries but no index field for positions 4 and 5, which hold 0x7f0403a1 and
   * 0x7f0403a2. FDTabLayout_showBadge is 6 and holds 0x7f040682, which FDBadge_showBadge finds at
   * 1.
   */
  public static int FDTabLayout_backgroundColor = 0x00000000;

  public static int FDTabLayout_defaultIcon = 0x00000001;

  public static int FDTabLayout_dividerColor = 0x00000002;

  public static int FDTabLayout_iconColor = 0x00000003;

  public static int FDTabLayout_showBadge = 0x00000006;

  /**
   * FDTabLayout_showIcon is 7 and holds 0x7f040687, the same identifier FDTag_showIcon reads at 1.
   */
  public static int FDTabLayout_showIcon = 0x00000007;

  public static int FDTabLayout_tabBadgeBackgroundColor = 0x00000008;

  public static int FDTabLayout_tabBadgeTextColor = 0x00000009;

  public static int FDTabLayout_tabDescriptionTextColor = 0x0000000a;

  public static int FDTabLayout_tabIndicatorColorActive = 0x0000000b;

  public static int FDTabLayout_tabIndicatorColorHover = 0x0000000c;

  /**
   * tabMode is 13, after the two tabIndicatorColor fields at 11 and 12 and before the padding
   * fields at 14 and 15.
   */
  public static int FDTabLayout_tabMode = 0x0000000d;

  public static int FDTabLayout_tabPaddingEnd = 0x0000000e;

  public static int FDTabLayout_tabPaddingStart = 0x0000000f;

  public static int FDTabLayout_tabTitleTextColor = 0x00000010;

  public static int[] FDTabLayout = {
    0x7f04005e, 0x7f0402b0, 0x7f0402cf, 0x7f0403a0, 0x7f0403a1, 0x7f0403a2,
    0x7f040682, 0x7f040687, 0x7f040726, 0x7f040727, 0x7f040729, 0x7f040731,
    0x7f040732, 0x7f040739, 0x7f04073c, 0x7f04073d, 0x7f040746
  };

  /**
   * FDTag_customIcon is 0 and holds 0x7f0402a3, as do FDFixedBanner_customIcon at 4,
   * FDInlineMessage_customIcon at 2 and Formation[0]. FDTag_textColor is 4 and shares 0x7f04077c
   * with FDBadge_textColor at 3.
   */
  public static int FDTag_customIcon = 0x00000000;

  public static int FDTag_showIcon = 0x00000001;

  public static int FDTag_tagBackgroundColor = 0x00000002;

  public static int FDTag_tagBorderColor = 0x00000003;

  public static int FDTag_textColor = 0x00000004;

  public static int[] FDTag = {
    0x7f0402a3, 0x7f040687, 0x7f040748, 0x7f040749, 0x7f04077c
  };

  /**
   * FDTextField indexes all 24 entries, 0 to 23. placeholderText is 22 and holds 0x7f0405b2, which
   * FDDropdownField_placeholderText finds at 26.
   */
  public static int FDTextField_borderErrorColor = 0x00000000;

  public static int FDTextField_containerStrokeColor = 0x00000001;

  public static int FDTextField_error = 0x00000002;

  public static int FDTextField_errorMessageColor = 0x00000003;

  public static int FDTextField_errorMessageTextAppearance = 0x00000004;

  public static int FDTextField_fieldPaddingBottom = 0x00000005;

  public static int FDTextField_fieldPaddingEnd = 0x00000006;

  public static int FDTextField_fieldPaddingStart = 0x00000007;

  public static int FDTextField_fieldPaddingTop = 0x00000008;

  public static int FDTextField_gap = 0x00000009;

  public static int FDTextField_helperMessage = 0x0000000a;

  public static int FDTextField_helperMessageColor = 0x0000000b;

  public static int FDTextField_helperMessageTextAppearance = 0x0000000c;

  public static int FDTextField_inputTextAppearance = 0x0000000d;

  public static int FDTextField_inputTextColor = 0x0000000e;

  public static int FDTextField_isOptional = 0x0000000f;

  public static int FDTextField_label = 0x00000010;

  public static int FDTextField_labelErrorColor = 0x00000011;

  public static int FDTextField_labelTextAppearance = 0x00000012;

  public static int FDTextField_labelTextColor = 0x00000013;

  public static int FDTextField_optionalTextAppearance = 0x00000014;

  public static int FDTextField_optionalTextColor = 0x00000015;

  public static int FDTextField_placeholderText = 0x00000016;

  public static int FDTextField_placeholderTextColor = 0x00000017;

  /**
   * Reading this array with an FDDateField index gives the wrong attribute from position 13 on.
   * For example, FDDateField_iconColor is 13, but FDTextField[13] is 0x7f0403c9, the slot of
   * FDTextField_inputTextAppearance.
   */
  public static int[] FDTextField = {
    0x7f0400a3, 0x7f04025e, 0x7f040308, 0x7f040310, 0x7f040311, 0x7f04033c,
    0x7f04033d, 0x7f04033e, 0x7f04033f, 0x7f040378, 0x7f040387, 0x7f040388,
    0x7f040389, 0x7f0403c9, 0x7f0403ca, 0x7f0403d1, 0x7f0403f6, 0x7f0403f8,
    0x7f0403fb, 0x7f0403fc, 0x7f040585, 0x7f040586, 0x7f0405b2, 0x7f0405b4
  };

  /**
   * FDTextView has one entry and no named index, so its single value is at position 0.
   */
  public static int[] FDTextView = { 0x7f04077f };

  /**
   * Formation's seven entries have no index fields here. They hold FDButton's description
   * identifier (0x7f0402bd) at 1 and its descriptionTextAppearance identifier (0x7f0402c0) at 2,
   * the customIcon identifier at 0, and the three subtext identifiers at 4 to 6.
   */
  public static int[] Formation = {
    0x7f0402a3, 0x7f0402bd, 0x7f0402c0, 0x7f0402c1, 0x7f0406d4, 0x7f0406d5,
    0x7f0406d6
  };

  /**
   * FormationDataInput's 16 entries all appear in FDTextField and, as its first 16, in
   * FDPasswordField. Positions still differ: 0x7f0403f6 is at 12 here but at 16 in FDTextField.
   */
  public static int[] FormationDataInput = {
    0x7f0400a3, 0x7f04025e, 0x7f040308, 0x7f040310, 0x7f040311, 0x7f04033c,
    0x7f04033d, 0x7f04033e, 0x7f04033f, 0x7f040378, 0x7f0403c9, 0x7f0403ca,
    0x7f0403f6, 0x7f0403f8, 0x7f0403fb, 0x7f0403fc
  };

  private R$styleable() {
  }
}
