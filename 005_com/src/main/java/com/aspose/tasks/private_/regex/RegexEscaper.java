/*
 * Rewrites a regular expression so that the Java regex engine gives \w a Unicode meaning. The
 * pattern is scanned one code point at a time, and a flag records whether the previous char was a
 * backslash. When \w is seen, it is expanded into a Unicode character class. An escaped backslash
 * is copied unchanged, and any other escape keeps its backslash and the code point that follows. A
 * backslash at the very end of the pattern is kept as one backslash.
 */
package com.aspose.tasks.private_.regex;

public class RegexEscaper {
    public static final String escape(String pattern) {
        // Handle regexes that are designed to use \w
        int additional = 0;
        for (int i = 0; i < pattern.length(); i++) {
            boolean esc = pattern.charAt(i) == '\\';
            if (esc) {
                // Each backslash adds 100 chars of capacity, enough for one \w expansion, so the
                // buffer rarely needs to grow.
                additional += 100;
            }
        }

        StringBuffer sb = new StringBuffer(pattern.length() + additional);

        boolean esc = false;
        for (int i = 0; i < pattern.length(); i++) {
            int ch = pattern.codePointAt(i);
            // A code point above 0xFFFF spans two chars, so the low surrogate is skipped; the
            // whole code point is then appended or escaped at once.
            if (pattern.codePointAt(i) > 0xFFFF) {
                i++;
            }

            if (esc) {
                switch (ch) {
                    case '\\': {
                        sb.append("\\\\");
                        break;
                    }
                    case 'w': {
                        // Letters, marks, decimal digits, letter numbers and connector
                        // punctuation, plus enclosed alphanumerics that are also "other symbols".
                        sb.append("[\\pL\\pM\\p{Nd}\\p{Nl}\\p{Pc}[\\p{InEnclosedAlphanumerics}&&\\p{So}]]");
                        break;
                    }
                    default: {
                        sb.append('\\');
                        sb.append(Character.toChars(ch));
                        break;
                    }
                }

                esc = false;

                continue;
            }

            if (ch == '\\') {
                // The backslash is held back and written later together with the char it escapes.
                esc = true;
                continue;
            }

            sb.append(Character.toChars(ch));
        }

        // A lone trailing backslash was never written in the loop, so it is added back here.
        if (esc) {
            sb.append('\\');
        }

        return sb.toString();
    }
}
