/*
 * Holds integer font resource IDs, one public static field per font, in a class whose private
 * constructor prevents instantiation.
 */
package com.cylanix.formation.compose;

public final class R$font {
    private R$font() {
    }

    public static int inter_bold = 2131296263;
    public static int inter_regular = 2131296264;
    public static int proxima_nova_bold = 2131296297;
    public static int proxima_nova_condensed_regular = 2131296298;
    public static int proxima_nova_regular = 2131296299;
    public static int roboto_condensed_regular = 2131296301;
}
