/*
 * Exposes one public static int that is not final, so callers may reassign it.
 */
package res.ids;

public final class ThemeIds {
    private ThemeIds() {}

    public static int themeStyle = 2130969219;
}
