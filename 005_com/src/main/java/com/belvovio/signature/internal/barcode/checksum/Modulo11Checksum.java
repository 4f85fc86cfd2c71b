/*
 * Computes a single modulo-11 check digit from the first eight characters, using the fixed weights
 * 8,6,4,2,3,5,9,7. The raw result 11 − (sum mod 11) is folded into one digit.
 */
package com.belvovio.signature.internal.barcode.checksum;

import com.belvovio.signature.internal.arrays.CharStringUtils;
import com.belvovio.signature.internal.arrays.StringUtils;

class Modulo11Checksum implements ChecksumCalculator {

    private final String data;

    public Modulo11Checksum(String data) {
        this.data = data;
    }

    @Override
    public String calculateChecksum() {
        // Null or whitespace-only input yields null. Any other input needs at least eight
        // characters, or charAt throws StringIndexOutOfBoundsException.
        if (data == null || "".equals(StringUtils.trim(data))) {
            return null;
        }

        return computeChecksum(data);
    }

    private String computeChecksum(String data) {
        String number = data;
        int[] weights = {8,6,4,2,3,5,9,7};
        
        int sum = 0;
        // Only the first eight characters are weighted, and any later characters are ignored. Each
        // character is turned into its value by subtracting '0'.
        for (int i = 0; i < weights.length; i++) {
            sum += (number.charAt(i) - '0') * weights[i];
        }
        // sum − sum/11·11 is sum mod 11 for a non-negative sum, so the raw value ranges from 1 to
        // 11.
        int remainder = 11 - (sum - sum / 11 * 11);
        if (remainder == 10) remainder = 0;
        // Folding maps 10 to 0 and 11 to 5, so the result is always a single digit. For
        // "12345678", the sum is 204, 204 mod 11 = 6, and the result is 11 − 6 = 5.
        if (remainder == 11) remainder = 5;
        
        return CharStringUtils.intToString(remainder);
    }
}
