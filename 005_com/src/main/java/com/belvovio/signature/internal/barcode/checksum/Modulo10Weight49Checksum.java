/*
 * Computes a modulo-10 check digit using weights 4 and 9 alternating from the leftmost digit. The
 * weighted products are summed without collapsing their digits. The check digit is the amount
 * needed to reach the next multiple of 10.
 */
package com.belvovio.signature.internal.barcode.checksum;

import com.belvovio.signature.internal.arrays.CharClass;
import com.belvovio.signature.internal.arrays.CharStringUtils;
import com.belvovio.signature.internal.arrays.StringUtils;

class Modulo10Weight49Checksum implements ChecksumCalculator {

    private final String data;

    public Modulo10Weight49Checksum(String data) {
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
        int[] weights = new int[data.length()];
        for (int i = 0; i < weights.length; i++) {
            weights[i] = i % 2 == 0 ? 4 : 9;
        }

        int sum = 0;
        for (int i = 0; i < data.length(); i++) {
            sum += CharStringUtils.parseInt(CharClass.charToString(data.charAt(i))) * weights[i];
        }

        // For "12", the sum is 1·4 + 2·9 = 22, the remainder is 2, and the check digit is "8". A
        // remainder of 0 gives "0".
        int remainder = sum % 10;
        return remainder == 0 ? "0" : CharStringUtils.intToString(10 - remainder);
    }
}
