package ir.ellator.customer.util;

/**
 * Converts digits between ASCII (0-9) and Extended Arabic-Indic (U+06F0-U+06F9). Other characters
 * are kept.
 */
public class LanguageHelper {

    public static String toEnglishNumber(String text) {
        StringBuilder builder = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            builder.append(c >= '\u06F0' && c <= '\u06F9' ? (char) ('0' + (c - '\u06F0')) : c);
        }
        return builder.toString();
    }

    public static String toPersianNumber(String text) {
        StringBuilder builder = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            builder.append(c >= '0' && c <= '9' ? (char) ('\u06F0' + (c - '0')) : c);
        }
        return builder.toString();
    }
}
