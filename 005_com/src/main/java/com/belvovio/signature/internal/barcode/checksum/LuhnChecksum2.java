/*
 * Computes a Luhn-style check digit. The characters are reversed so that index 0 is the rightmost.
 * Digits at even indexes are doubled, with 9 taken off any result above 9, and the result is the
 * total modulo 10 as text. Null or blank data yields null.
 */
package com.belvovio.signature.internal.barcode.checksum;

import com.belvovio.signature.internal.arrays.CharStringUtils;
import com.belvovio.signature.internal.arrays.StringUtils;

class LuhnChecksum2 implements ChecksumCalculator {
    private final String data;

    public LuhnChecksum2(String data) {
        this.data = data;
    }

    @Override
    public String calculateChecksum() {
        return this.data != null && !"".equals(StringUtils.trim(this.data)) ? this.computeLuhn(this.data) : null;
    }

    private String computeLuhn(String value) {
        int doubledSum = 0;
        int plainSum = 0;
        char[] chars = StringUtils.toCharArray(value);

        int index;
        for(index = 0; index < chars.length / 2; ++index) {
            char swap = chars[index];
            chars[index] = chars[chars.length - index - 1];
            chars[chars.length - index - 1] = swap;
        }

        // Counted from the right, even positions are doubled
        for(index = 0; index < chars.length; ++index) {
            if (index % 2 == 0) {
                // Subtracting 48 turns '0'..'9' into 0..9; any other character gives a value
                // outside that range. For "12", reversed to "21", the 2 doubles to 4 and the 1
                // adds 1, so the result is "5".
                int doubled = 2 * (chars[index] - 48);
                doubledSum += doubled > 9 ? doubled - 9 : doubled;
            } else {
                plainSum += chars[index] - 48;
            }
        }

        int checkDigit = (doubledSum + plainSum) % 10;
        return CharStringUtils.toString(checkDigit);
    }
}
