/*
 * Holds integer identifiers for this library's string resources as static, non-final fields, one
 * per resource name; the private constructor prevents instantiation, so the values are only read
 * statically.
 */
package com.cylanix.libs.salesforcelibrary;

public final class R$string {
    public static int csat_alert_action_negative = 2131951879;

    public static int csat_alert_action_positive = 2131951880;

    public static int csat_alert_message = 2131951881;

    public static int csat_alert_title = 2131951882;

    public static int csat_survey_modal_action = 2131951883;

    public static int csat_survey_modal_title = 2131951884;

    public static int salesforce_chat_survey_url = 2131953538;

    private R$string() {
    }
}
