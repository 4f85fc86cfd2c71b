/*
 * Supplies an encoder fallback that swaps a character the encoding can't represent for a
 * replacement string chosen by the character's code. Each createFallbackBuffer call hands out a
 * fresh FallbackBuffer. Its fallback method looks the text up with replacementFor, and the encoder
 * then drains that text through getNextChar and getRemaining. A character with no entry still gets
 * the default string from StringDecryptor.decrypt, so fallback never reports failure.
 */
package com.aspose.email;

import com.aspose.email.internal.operators.Operators;
import com.aspose.email.internal.text.EncoderFallback;
import com.aspose.email.internal.text.EncoderFallbackBuffer;

class Cp1252FallbackEncoder extends EncoderFallback {

    @Override
    public EncoderFallbackBuffer createFallbackBuffer() {
        return new FallbackBuffer();
    }

    /**
     * Reports 5, the value of FallbackBuffer.getMaxChars, so both places change together through
     * that one method.
     */
    @Override
    public int getMaxCharCount() {
        return FallbackBuffer.getMaxChars();
    }

    /**
     * Holds one substitution at a time: replacement is the text being handed out and index counts
     * the chars already returned. Both stay unset (null and 0) until the first fallback call.
     */
    private static class FallbackBuffer extends EncoderFallbackBuffer {
        private String replacement;
        private int index;

        /**
         * Always returns true. index goes back to 0 before the lookup, so a new substitution
         * starts at its first char even if the previous one wasn't fully read.
         */
        @Override
        public boolean fallback(char mappedChar, int codePoint) {
            index = 0;
            replacement = replacementFor(mappedChar);
            if (replacement == null)
                replacement = StringDecryptor.decrypt(new byte[]{});
            return true;
        }

        /**
         * Hands out chars in order, advancing index. Past the end, or before any fallback, it
         * returns char 0, so only getRemaining tells the end apart from a real zero char.
         */
        @Override
        public char getNextChar() {
            if (replacement != null && index != replacement.length())
                return replacement.charAt(index++);
            else
                return 0;
        }

        /**
         * Counts the chars still to hand out: for a 3-char replacement after two getNextChar calls
         * this is 3 - 2 = 1. It is 0 while replacement is null.
         */
        @Override
        public int getRemaining() {
            return replacement != null
                    ? replacement.length() - index
                    : 0;
        }

        /**
         * Unlike the initial state, replacement is set to the default string rather than null, so
         * getRemaining afterwards reports that string's length.
         */
        @Override
        public void reset() {
            replacement = StringDecryptor.decrypt(new byte[]{});
            index = 0;
        }

        public static int getMaxChars() {
            return 5;
        }
    }

    // Replacement text for a character, or null when there is none
    public static String replacementFor(char mappedChar) {
        // The char is switched on as an int code. Labels stacked above one return share that
        // string; for example codes 130, 145 and 146 all get the same text. The labels cover 130
        // to 198, plus 230, 306, 307, 338, 339, scattered codes from 8194 to 8250, and 8364, 8482,
        // 9785 and 9786.
        switch (Operators.castToInt32(mappedChar, 4)) {
            case 130:
            case 145:
            case 146:
                return StringDecryptor.decrypt(new byte[]{});
            case 131:
                return StringDecryptor.decrypt(new byte[]{});
            case 132:
            case 147:
            case 148:
                return StringDecryptor.decrypt(new byte[]{});
            case 133:
                return StringDecryptor.decrypt(new byte[]{});
            case 134:
            case 135:
            case 136:
            case 137:
            case 138:
            case 141:
            case 142:
            case 143:
            case 144:
            case 154:
            case 157:
            case 158:
            case 159:
            case 161:
            case 163:
            case 168:
            case 170:
            // These codes have no replacement. Returning null makes fallback use its default
            // string, the same as for codes not listed at all.
            case 172:
            case 175:
            case 176:
            case 177:
            case 180:
            case 181:
            case 182:
            case 186:
            case 191:
            case 192:
            case 193:
            case 194:
            case 195:
            case 196:
            case 197:
                return null;
            case 139:
                return StringDecryptor.decrypt(new byte[]{});
            case 140:
                return StringDecryptor.decrypt(new byte[]{});
            case 149:
                return StringDecryptor.decrypt(new byte[]{});
            case 150:
                return StringDecryptor.decrypt(new byte[]{});
            case 151:
                return StringDecryptor.decrypt(new byte[]{});
            case 152:
                return StringDecryptor.decrypt(new byte[]{});
            case 153:
                return StringDecryptor.decrypt(new byte[]{});
            case 155:
                return StringDecryptor.decrypt(new byte[]{});
            case 156:
                return StringDecryptor.decrypt(new byte[]{});
            case 160:
                return StringDecryptor.decrypt(new byte[]{});
            case 162:
                return StringDecryptor.decrypt(new byte[]{});
            case 164:
                return StringDecryptor.decrypt(new byte[]{});
            case 165:
                return StringDecryptor.decrypt(new byte[]{});
            case 166:
                return StringDecryptor.decrypt(new byte[]{});
            case 167:
            case 183:
                return StringDecryptor.decrypt(new byte[]{});
            case 169:
                return StringDecryptor.decrypt(new byte[]{});
            case 171:
                return StringDecryptor.decrypt(new byte[]{});
            case 173:
                return StringDecryptor.decrypt(new byte[0]);
            case 174:
                return StringDecryptor.decrypt(new byte[]{});
            case 178:
                return StringDecryptor.decrypt(new byte[]{});
            case 179:
                return StringDecryptor.decrypt(new byte[]{});
            case 184:
                return StringDecryptor.decrypt(new byte[]{});
            case 185:
                return StringDecryptor.decrypt(new byte[]{});
            case 187:
                return StringDecryptor.decrypt(new byte[]{});
            case 188:
                return StringDecryptor.decrypt(new byte[]{});
            case 189:
                return StringDecryptor.decrypt(new byte[]{});
            case 190:
                return StringDecryptor.decrypt(new byte[]{});
            case 198:
                return StringDecryptor.decrypt(new byte[]{});
            case 230:
                return StringDecryptor.decrypt(new byte[]{});
            case 306:
                return StringDecryptor.decrypt(new byte[]{});
            case 307:
                return StringDecryptor.decrypt(new byte[]{});
            case 338:
                return StringDecryptor.decrypt(new byte[]{});
            case 339:
                return StringDecryptor.decrypt(new byte[]{});
            case 8194:
            case 8195:
                return StringDecryptor.decrypt(new byte[]{});
            case 8209:
                return StringDecryptor.decrypt(new byte[]{});
            // Like the earlier null group, these codes fall back to the default string.
            case 8210:
            case 8213:
            case 8214:
            case 8215:
            case 8219:
            case 8223:
            case 8224:
            case 8225:
                return null;
            case 8211:
            case 8212:
                return StringDecryptor.decrypt(new byte[]{});
            case 8216:
            case 8217:
            case 8218:
                return StringDecryptor.decrypt(new byte[]{});
            case 8220:
            case 8221:
            case 8222:
                return StringDecryptor.decrypt(new byte[]{});
            case 8226:
                return StringDecryptor.decrypt(new byte[]{});
            case 8230:
                return StringDecryptor.decrypt(new byte[]{});
            case 8249:
                return StringDecryptor.decrypt(new byte[]{});
            case 8250:
                return StringDecryptor.decrypt(new byte[]{});
            case 8364:
                return StringDecryptor.decrypt(new byte[]{});
            case 8482:
                return StringDecryptor.decrypt(new byte[]{});
            case 9785:
                return StringDecryptor.decrypt(new byte[]{});
            case 9786:
                return StringDecryptor.decrypt(new byte[]{});
            // Every code outside the listed labels ends here, including all codes below 130.
            default:
                return null;
        }
    }

}
