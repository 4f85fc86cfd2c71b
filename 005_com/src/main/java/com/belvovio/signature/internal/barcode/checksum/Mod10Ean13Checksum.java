/*
 * Computes a mod-10 check digit for a digit string, weighting digits 3 and 1 alternately from the
 * right, and returns it as text. Null or blank data yields null.
 */
package com.belvovio.signature.internal.barcode.checksum;

import com.belvovio.signature.internal.arrays.CharClass;
import com.belvovio.signature.internal.arrays.CharStringUtils;
import com.belvovio.signature.internal.arrays.StringUtils;

class Mod10Ean13Checksum implements ChecksumCalculator {
    private final String data;

    public Mod10Ean13Checksum(String data) {
        this.data = data;
    }

    @Override
    public String calculateChecksum() {
        return this.data != null && !"".equals(StringUtils.trim(this.data)) ? this.computeCheckDigit(this.data) : null;
    }

    private String computeCheckDigit(String value) {
        int evenSum = 0;
        int oddSum = 0;
        char[] chars = StringUtils.toCharArray(value);

        int index;
        // Reverses the array in place so that index 0 holds the rightmost digit, which is the one
        // weighted 3.
        for(index = 0; index < chars.length / 2; ++index) {
            char swap = chars[index];
            chars[index] = chars[chars.length - index - 1];
            chars[chars.length - index - 1] = swap;
        }

        // Rebuilds value from the reversed array, because the sum below reads value and not chars.
        value = "";
        char[] reversedChars = chars;
        int length = chars.length;

        for(int charIndex = 0; charIndex < length; ++charIndex) {
            char current = reversedChars[charIndex];
            value = value + current;
        }

        // Digits are counted from the right: even positions weigh 3, odd positions weigh 1
        for(index = 0; index < value.length(); ++index) {
            if (index % 2 == 0) {
                evenSum += CharStringUtils.parse(CharClass.toString(value.charAt(index)));
            } else {
                oddSum += CharStringUtils.parse(CharClass.toString(value.charAt(index)));
            }
        }

        // The outer % 10 turns a total that is already a multiple of 10 into 0 instead of 10. For
        // "123", reversed to "321", the even sum 3+1 = 4 and the odd sum 2 give 3*4 + 2 = 14, so
        // the digit is (10 - 4) % 10 = 6.
        int checkDigit = (10 - (3 * evenSum + oddSum) % 10) % 10;
        return CharStringUtils.toString(checkDigit);
    }
}
