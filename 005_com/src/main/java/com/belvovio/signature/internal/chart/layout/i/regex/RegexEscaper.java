/*
 * Rewrites a regular-expression pattern in one pass. Each \w escape becomes a character class
 * built from the Unicode letter, mark, decimal-digit, letter-number and connector categories, plus
 * enclosed alphanumeric symbols. All other characters and escapes are copied through unchanged.
 */
package com.belvovio.signature.internal.chart.layout.i.regex;

public class RegexEscaper
{
	// Rewrites the escapes of a pattern: "\w" becomes a Unicode-aware word-character class, other escapes are kept.
	public static final String escape(final String pattern)
    {
        // Sizes the buffer as the pattern length plus 100 per backslash, which leaves room for
        // each \w expansion; for example "a\wb" has four chars and one backslash, so it reserves
        // 104.
        int n = pattern.length();
        for (int i = 0; i < pattern.length(); ++i) {
            if (pattern.charAt(i) == '\\') {
                n += 100;
            }
        }
        final StringBuffer sb = new StringBuffer(n);
        // Set while the previous character was a backslash that has not yet been paired with the
        // character it escapes.
        boolean b = false;
        for (int j = 0; j < pattern.length(); ++j) {
            final int codePointAt = pattern.codePointAt(j);
            // A supplementary code point spans two chars, so the index also skips its low
            // surrogate.
            if (pattern.codePointAt(j) > 65535) {
                ++j;
            }
            if (!b) {
                // 92 is the backslash code point and 119 is 'w'.
                if (codePointAt == 92) {
                    b = true;
                }
                else {
                    sb.append(Character.toChars(codePointAt));
                }
            }
            else if (codePointAt != 92) {
                switch (codePointAt) {
                    case 119: {
                        sb.append("[\\p{L}\\p{M}\\p{Nd}\\p{Nl}\\p{Pc}[\\p{InEnclosedAlphanumerics}&&\\p{So}]]");
                        break;
                    }
                    default: {
                        sb.append('\\');
                        sb.append(Character.toChars(codePointAt));
                        break;
                    }
                }
                b = false;
            }
            else {
                // A doubled backslash is written back as an escaped backslash and ends the escape.
                b = false;
                sb.append("\\\\");
            }
        }
        // A lone backslash at the very end is kept as is.
        if (b) {
            sb.append('\\');
        }
        return sb.toString();
    }
}
