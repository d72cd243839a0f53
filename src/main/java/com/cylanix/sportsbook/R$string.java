/*
 * String resource ids for the notification channel, the deprecated-package prompts, the
 * location-permission and settings dialogs, the game popup time formats, and host, environment and
 * base URL values, so code can fetch each text by a named constant.
 */
package com.cylanix.sportsbook;

public final class R$string {
  /**
   * The ids keep the resource names exactly, underscores included, so renaming a resource also
   * renames the field that callers use.
   */
  public static int aw_base_url = 0x7f130055;

  public static int channel_id = 0x7f130097;

  public static int channel_name = 0x7f130098;

  public static int dialog_deprecated_package_uninstalled_cta = 0x7f130140;

  public static int dialog_deprecated_package_uninstalled_message = 0x7f130141;

  public static int dialog_deprecated_package_uninstalled_title = 0x7f130142;

  public static int dialog_permission_device_setting_subtitle = 0x7f130150;

  public static int dialog_permission_setting_negative = 0x7f130151;

  public static int dialog_permission_setting_positive = 0x7f130152;

  public static int dialog_permission_setting_subtitle = 0x7f130153;

  public static int dialog_permission_share_location_negative = 0x7f130154;

  public static int dialog_permission_share_location_positive = 0x7f130155;

  public static int dialog_permission_share_location_second_request_negative = 0x7f130156;

  public static int dialog_permission_share_location_second_request_positive = 0x7f130157;

  public static int dialog_permission_share_location_second_request_sub_title = 0x7f130158;

  public static int dialog_permission_share_location_second_request_title = 0x7f130159;

  public static int dialog_permission_share_location_sub_title = 0x7f13015a;

  public static int dialog_permission_share_location_title = 0x7f13015b;

  public static int dialog_prompt_deprecated_package_cta = 0x7f13015c;

  public static int dialog_prompt_deprecated_package_message = 0x7f13015d;

  public static int dialog_prompt_deprecated_package_title = 0x7f13015e;

  public static int download_in_progress_notification_title = 0x7f130169;

  public static int fd_environment = 0x7f13017d;

  public static int fd_host = 0x7f13017e;

  public static int game_popup_current_time_format = 0x7f13018f;

  public static int game_popup_game_time_format = 0x7f130190;

  public static int game_popup_session_time_format = 0x7f130191;

  public static int game_popup_time_format = 0x7f130192;

  public static int gcm_defaultSenderId = 0x7f130193;

  public static int updates_host = 0x7f1307d4;

  /**
   * The private constructor keeps this holder from being instantiated. Each field is a non-final
   * static, not a compile-time constant, so callers read its value at run time instead of having
   * it copied in.
   */
  private R$string() {
  }
}
