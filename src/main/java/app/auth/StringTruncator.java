/*
 * Cuts text longer than maxLength to maxLength-2 characters plus "..": 40 characters at 32 give 30
 * plus "..", while null or shorter text comes back unchanged.
 */
package app.auth;

public class StringTruncator {
    public static String truncate(String text, int maxLength) {
        if (text != null && text.length() > maxLength) {
            if (text.length() > maxLength - 2) {
                text = text.substring(0, maxLength - 2) + "..";
            } else {
                text = text.substring(0, maxLength);
            }
        }

        return text;
    }
}
