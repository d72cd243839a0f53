/*
 * Holds integer identifiers for string resources, one static non-final field per name; the private
 * constructor prevents instantiation.
 */
package com.cylanix.libs.responsiblegaming;

public final class R$string {
    public static int responsible_gaming_global_deposit_limits_modal_title = 2131953532;

    public static int responsible_gaming_modal_cta_done = 2131953533;

    public static int responsible_gaming_reality_check_modal_title = 2131953534;

    public static int responsible_gaming_responsible_play_modal_title = 2131953535;

    private R$string() {
    }
}
