/*
 * Maps characters that an encoder cannot represent to short ASCII replacement text, for use as an
 * encoder fallback. Each createFallbackBuffer call hands out a new AsciiFallbackBuffer. On each
 * fallback the buffer looks the character up in toAsciiText, substitutes "?" when the lookup gives
 * null, and then yields the replacement one char at a time through getNextChar. Each buffer keeps
 * its own replacement and read position, so buffers share no state with one another.
 */
package com.aspose.email;

import com.aspose.email.internal.ae.EncoderFallback;
import com.aspose.email.internal.ae.EncoderFallbackBuffer;

class AsciiFallbackEncoder extends EncoderFallback {
    @Override
    public EncoderFallbackBuffer createFallbackBuffer() {
        return new AsciiFallbackBuffer();
    }

    /**
     * Returns the ASCII text for one char, or null when the char has no mapping; the buffer turns
     * null into "?". Several keys share one result: the quotes U+2018 and U+2019 both give "'",
     * and superscript two gives "^2". Cases that return the literal "" drop the char from the
     * output instead of replacing it.
     */
    public static String toAsciiText(char unicodeChar) {
        switch (unicodeChar) {
            case '\u0082':
            case '\u0091':
            case '\u0092':
                return "'";
            case '\u0083':
                return "";
            case '\u0084':
            case '\u0093':
            case '\u0094':
                return "\"";
            case '\u0085':
                return StringDecoder.decode(new byte[]{});
            case '\u0086':
            case '\u0087':
            case '\u0088':
            case '\u0089':
            case '\u008a':
            case '\u008d':
            case '\u008e':
            case '\u008f':
            case '\u0090':
            case '\u009a':
            case '\u009d':
            case '\u009e':
            case '\u009f':
            case '\u00a1':
            case '\u00a3':
            case '\u00a8':
            case '\u00aa':
            case '\u00ac':
            case '\u00af':
            case '\u00b0':
            case '\u00b1':
            case '\u00b4':
            case '\u00b5':
            case '\u00b6':
            case '\u00ba':
            case '\u00bf':
            case '\u00c0':
            case '\u00c1':
            case '\u00c2':
            case '\u00c3':
            case '\u00c4':
            case '\u00c5':
                // These chars are listed one by one but get the same null as the default branch,
                // so each of them ends up as "?".
                return null;
            case '\u008b':
                return "<";
            case '\u008c':
                return "";
            case '\u0095':
                return "*";
            case '\u0096':
                return "-";
            case '\u0097':
                return "-";
            case '\u0098':
                return "~";
            case '\u0099':
                return StringDecoder.decode(new byte[]{});
            case '\u009b':
                return ">";
            case '\u009c':
                return "";
            case '\u00a0':
                return " ";
            case '\u00a2':
                return "";
            case '\u00a4':
                return "$";
            case '\u00a5':
                return "";
            case '\u00a6':
                return "|";
            case '\u00a7':
            case '\u00b7':
                return "*";
            case '\u00a9':
                return StringDecoder.decode(new byte[]{});
            case '\u00ab':
                return "<";
            case '\u00ad':
                return "";
            case '\u00ae':
                return StringDecoder.decode(new byte[]{});
            case '\u00b2':
                return "^2";
            case '\u00b3':
                return "^3";
            case '\u00b8':
                return ",";
            case '\u00b9':
                return "^1";
            case '\u00bb':
                return ">";
            case '\u00bc':
                return StringDecoder.decode(new byte[]{});
            case '\u00bd':
                return StringDecoder.decode(new byte[]{});
            case '\u00be':
                return StringDecoder.decode(new byte[]{});
            case '\u00c6':
                return "";
            case '\u00e6':
                return "";
            case '\u0132':
                return "";
            case '\u0133':
                return "";
            case '\u0152':
                return "";
            case '\u0153':
                return "";
            case '\u2002':
            case '\u2003':
                return " ";
            case '\u2011':
                return "-";
            case '\u2012':
            case '\u2015':
            case '\u2016':
            case '\u2017':
            case '\u201b':
            case '\u201f':
            case '\u2020':
            case '\u2021':
                return null;
            case '\u2013':
            case '\u2014':
                return "-";
            case '\u2018':
            case '\u2019':
            case '\u201a':
                return "'";
            case '\u201c':
            case '\u201d':
            case '\u201e':
                return "\"";
            case '\u2022':
                return "*";
            case '\u2026':
                return StringDecoder.decode(new byte[]{});
            case '\u2039':
                return "<";
            case '\u203a':
                return ">";
            case '\u20ac':
                return StringDecoder.decode(new byte[]{});
            case '\u2122':
                return StringDecoder.decode(new byte[]{});
            case '\u2639':
                return ":(";
            case '\u263a':
                return ":)";
            // Any char not listed above, for example a letter from a non-Latin script, has no
            // mapping.
            default:
                return null;
        }
    }

    /**
     * Reports 5 as the most characters a single fallback may produce, taken from the buffer's
     * static limit.
     */
    @Override
    public int getMaxCharCount() {
        return AsciiFallbackEncoder.AsciiFallbackBuffer.maxReplacementLength();
    }

    /**
     * Holds state for one fallback: replacement is the text being emitted and position counts how
     * many of its chars have been handed out, so getRemaining is their difference.
     */
    private static class AsciiFallbackBuffer extends EncoderFallbackBuffer {
        private String replacement;
        private int position;

        @Override
        public boolean fallback(char unknownUnicodeChar, int index) {
            this.position = 0;
            this.replacement = AsciiFallbackEncoder.toAsciiText(unknownUnicodeChar);
            if (this.replacement == null) {
                this.replacement = "?";
            }

            return true;
        }

        @Override
        public boolean fallback(char unknownHighSurrogate, char unknownLowSurrogate, int index) {
            this.position = 0;
            this.replacement = "?";
            return true;
        }

        @Override
        public char getNextChar() {
            if (this.replacement != null && this.position != this.replacement.length()) {
                return this.replacement.charAt(this.position++);
            } else {
                return '\0';
            }
        }

        @Override
        public boolean movePrevious() {
            if (this.position > 0) {
                --this.position;
                return true;
            } else {
                return false;
            }
        }

        @Override
        public void reset() {
            this.replacement = "?";
            this.position = 0;
        }

        public static int maxReplacementLength() {
            return 5;
        }

        @Override
        public int getRemaining() {
            if (this.replacement != null) {
                return this.replacement.length() - this.position;
            } else {
                return 0;
            }
        }
    }
}
