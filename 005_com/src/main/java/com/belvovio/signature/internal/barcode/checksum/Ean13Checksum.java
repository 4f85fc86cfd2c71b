/*
 * Computes one modulo-10 check digit for a digit string. The weights alternate 3 and 1, anchored
 * so that the rightmost digit always gets 3, whatever the length. The weighted digits are summed,
 * and the check digit is the amount needed to reach the next multiple of 10. Because of this
 * anchoring, the same class serves inputs of any length, as its subclasses do.
 */
package com.belvovio.signature.internal.barcode.checksum;

import com.belvovio.signature.internal.arrays.CharClass;
import com.belvovio.signature.internal.arrays.CharStringUtils;
import com.belvovio.signature.internal.arrays.StringUtils;

class Ean13Checksum implements ChecksumCalculator {

    private final String data;

    public Ean13Checksum(String data) {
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

        // The weights are filled right to left so that the last digit gets 3. For 7 digits the
        // weights are 3,1,3,1,3,1,3.
        for (int i = weights.length - 1; i >= 0; i--) {
            if (i == weights.length - 1) {
                weights[i] = 3;
            } else {
                weights[i] = weights[i + 1] == 3 ? 1 : 3;
            }
        }

        int sum = 0;
        for (int i = 0; i < data.length(); i++) {
            sum += CharStringUtils.parseInt(CharClass.charToString(data.charAt(i))) * weights[i];
        }

        // A remainder of 0 gives "0" rather than "10". For "9638507", the sum is 27+6+9+8+15+0+21
        // = 86, the remainder is 6, and the check digit is "4".
        int remainder = sum % 10;
        return remainder == 0 ? "0" : CharStringUtils.intToString(10 - remainder);
    }
}
