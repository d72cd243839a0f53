/*
 * Exposes one public static int that is not final, so callers may reassign it.
 */
package res.ids;

public final class StyleIds {
    private StyleIds() {}

    public static int textStyle = 2132018954;
}
