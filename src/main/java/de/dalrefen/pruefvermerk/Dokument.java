package de.dalrefen.pruefvermerk;

/**
 * Texts of the check note (Prüfvermerk) of a document.
 */
public class Dokument {

    /**
     * Puts a blank into each run of more than maxLength characters without one, so that a long text
     * can wrap.
     *
     * @param value     the text, or null
     * @param maxLength the longest run without a blank
     * @param trim      whether blanks at the start and end are removed first
     * @return the text with the blanks, or null for null
     */
    public static String addWhiteSpaces(String value, int maxLength, boolean trim) {
        if (value == null) {
            return null;
        }
        String text = trim ? value.trim() : value;
        StringBuilder sb = new StringBuilder(text.length() + text.length() / maxLength);
        int run = 0;
        for (char c : text.toCharArray()) {
            if (Character.isWhitespace(c)) {
                run = 0;
            } else if (run == maxLength) {
                sb.append(' ');
                run = 1;
            } else {
                run++;
            }
            sb.append(c);
        }
        return sb.toString();
    }
}
