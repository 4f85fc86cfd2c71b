/*
 * Computes a mod-103 check over the character codes of the data and returns the remainder (0..102)
 * as one character with that code, not as digit text. Null or blank data yields null.
 */
package com.belvovio.signature.internal.barcode.checksum;

import com.belvovio.signature.internal.arrays.CharClass;
import com.belvovio.signature.internal.arrays.StringUtils;

class Mod103Checksum implements ChecksumCalculator {
    private final String data;

    public Mod103Checksum(String data) {
        this.data = data;
    }

    @Override
    public String calculateChecksum() {
        return this.data != null && !"".equals(StringUtils.trim(this.data)) ? this.computeMod103(this.data) : null;
    }

    private String computeMod103(String value) {
        int[] weights = new int[value.length()];

        // The first character weighs 1, every other character weighs its position
        int index;
        for(index = 0; index < weights.length; ++index) {
            // Index 0 and index 1 both get weight 1, so "AB" sums 65*1 + 66*1 = 131, and 131 % 103
            // = 28 becomes the character with code 28.
            weights[index] = index == 0 ? index + 1 : index;
        }

        int sum = 0;

        for(index = 0; index < weights.length; ++index) {
            sum += value.charAt(index) * weights[index];
        }

        int remainder = sum % 103;
        char checkChar = (char)remainder;
        return CharClass.toString(checkChar);
    }
}
