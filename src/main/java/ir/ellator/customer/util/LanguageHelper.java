package ir.ellator.customer.util;

/**
 * Converts ASCII digits (0-9) to Extended Arabic-Indic ones (U+06F0-U+06F9). Other characters
 * are kept.
 */
public class LanguageHelper {

    public static String toPersianNumber(String text) {
        StringBuilder builder = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            builder.append(c >= '0' && c <= '9' ? (char) ('\u06F0' + (c - '0')) : c);
        }
        return builder.toString();
    }
}
