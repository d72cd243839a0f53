/*
 * Six named launch, update and deprecation action constants.
 */
package com.cylanix.sportsbook.deeplinks.types

enum class VersionType {
    LaunchRN,
    LaunchWalletUM,
    LaunchAppSettings,
    LaunchLocationSettings,
    StartUpdate,
    AGREE_DEPRECATION
}
