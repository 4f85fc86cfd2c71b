/*
 * Computes a modulo-11 check value in which each digit is weighted by its position plus 2,
 * counting from the left. The result is the remainder itself, from 0 to 10, not its complement.
 */
package com.belvovio.signature.internal.barcode.checksum;

import com.belvovio.signature.internal.arrays.CharClass;
import com.belvovio.signature.internal.arrays.CharStringUtils;
import com.belvovio.signature.internal.arrays.StringUtils;

class Modulo11WeightedChecksum implements ChecksumCalculator {

    private final String data;

    public Modulo11WeightedChecksum(String data) {
        this.data = data;
    }

    @Override
    public String calculateChecksum() {
        // Null or whitespace-only input yields null.
        if (data == null || "".equals(StringUtils.trim(data))) {
            return null;
        }

        return computeChecksum(data);
    }

    private String computeChecksum(String data) {
        int sum = 0;
        for (int i = 0; i < data.length(); i++) {
            // The first digit has weight 2, the second 3, and so on. For "123", the sum is 2 + 6 +
            // 12 = 20, and 20 mod 11 gives "9".
            sum += CharStringUtils.parseInt(CharClass.charToString(data.charAt(i))) * (i + 2);
        }
        return CharStringUtils.intToString(sum % 11);
    }
}
