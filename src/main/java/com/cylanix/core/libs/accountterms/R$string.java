/*
 * Holds the integer resource ids for the account terms strings. Android resource lookups such as
 * getString take these ids to load the localized text. The fields are not final.
 */
package com.cylanix.core.libs.accountterms;

public final class R$string {
    public static int account_terms_accept_terms_cancel_button_text = 2131951674;
    public static int account_terms_privacy_policy_title = 2131951676;
    public static int account_terms_prohibited_person_title = 2131951677;
    public static int account_terms_terms_title = 2131951678;

    private R$string() {
    }
}
