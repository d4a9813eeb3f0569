package code.utils;

/**
 * Text handed to the game's script inside a quoted JS string literal.
 */
public class StringUtils {
    /**
     * Escapes the text so that it reads back unchanged inside a JS string literal: backslashes,
     * line breaks and the literal's own quote (single when singleQuoted, else double).
     */
    public static String stringToJson(String str, boolean singleQuoted) {
        if (str == null) {
            // null gives empty text, so null and "" read back the same.
            return "";
        }
        char quote = singleQuoted ? '\'' : '"';
        StringBuilder sb = new StringBuilder();
        for (char c : str.toCharArray()) {
            // The other kind of quote is left as it is, since it does not end this literal.
            if (c == '\\' || c == quote) {
                sb.append('\\').append(c);
            } else if (c == '\n') {
                sb.append("\\n");
            } else if (c == '\r') {
                sb.append("\\r");
            } else if (c == '\u2028' || c == '\u2029') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
