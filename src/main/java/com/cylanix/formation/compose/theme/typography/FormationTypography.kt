/*
 * Holds one FDTextStyle for each text role, in jumbo, heading, body, button, metadata and label
 * groups, as one immutable value. Body roles come in regular, strong and strikethrough forms, and
 * button roles in regular and strong. All 44 styles are required constructor arguments with no
 * defaults, but only five can be read from outside.
 */
package com.cylanix.formation.compose.theme.typography

/**
 * As a data class, its equals, hashCode, toString and copy use all 44 properties, private ones
 * included. Two instances that differ only in a private style are therefore unequal. Adding,
 * removing or reordering a parameter changes the constructor and copy for every caller, and breaks
 * any caller that passes arguments by position.
 */
data class FormationTypography(

    private val jumboXxLarge: FDTextStyle,

    private val jumboXLarge: FDTextStyle,

    val jumboLarge: FDTextStyle,

    private val jumboMedium: FDTextStyle,

    private val jumboSmall: FDTextStyle,

    private val headingXxLarge: FDTextStyle,

    private val headingXLarge: FDTextStyle,

    private val headingLarge: FDTextStyle,

    private val headingMedium: FDTextStyle,

    private val headingSmall: FDTextStyle,

    private val headingXSmall: FDTextStyle,

    private val bodyXLargeRegular: FDTextStyle,

    private val bodyXLargeStrong: FDTextStyle,

    private val bodyXLargeRegularStrikethrough: FDTextStyle,

    private val bodyXLargeStrongStrikethrough: FDTextStyle,

    val bodyLargeRegular: FDTextStyle,

    private val bodyLargeStrong: FDTextStyle,

    private val bodyLargeRegularStrikethrough: FDTextStyle,

    private val bodyLargeStrongStrikethrough: FDTextStyle,

    private val bodyMediumRegular: FDTextStyle,

    private val bodyMediumStrong: FDTextStyle,

    private val bodyMediumRegularStrikethrough: FDTextStyle,

    private val bodyMediumStrongStrikethrough: FDTextStyle,

    val bodySmallRegular: FDTextStyle,

    private val bodySmallStrong: FDTextStyle,

    private val bodySmallRegularStrikethrough: FDTextStyle,

    private val bodySmallStrongStrikethrough: FDTextStyle,

    private val bodyXSmallRegular: FDTextStyle,

    private val bodyXSmallStrong: FDTextStyle,

    private val bodyXSmallRegularStrikethrough: FDTextStyle,

    private val bodyXSmallStrongStrikethrough: FDTextStyle,

    val buttonLargeRegular: FDTextStyle,

    private val buttonLargeStrong: FDTextStyle,

    private val buttonMediumRegular: FDTextStyle,

    private val buttonMediumStrong: FDTextStyle,

    private val buttonSmallRegular: FDTextStyle,

    private val buttonSmallStrong: FDTextStyle,

    private val buttonXSmallRegular: FDTextStyle,

    private val buttonXSmallStrong: FDTextStyle,

    private val metadataMedium: FDTextStyle,

    private val metadataSmall: FDTextStyle,

    val labelMedium: FDTextStyle,

    private val labelSmall: FDTextStyle,

    private val labelXSmall: FDTextStyle
)
