/*
 * Holds integer drawable resource IDs for two chevron arrows and a cross icon.
 */
package com.cylanix.formation.icons;

public final class R$drawable {
    private R$drawable() {
    }

    public static int ic_arrows_chevron_down = 2131231117;
    public static int ic_arrows_chevron_up = 2131231123;
    public static int ic_general_cross = 2131231242;
}
