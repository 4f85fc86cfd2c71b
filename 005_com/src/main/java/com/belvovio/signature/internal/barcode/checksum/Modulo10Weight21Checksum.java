/*
 * Computes a modulo-10 check digit using weights 2 and 1 alternating from the leftmost digit. Any
 * product of 10 or more contributes the sum of its digits. The check digit is the amount needed to
 * reach the next multiple of 10.
 */
package com.belvovio.signature.internal.barcode.checksum;

import com.belvovio.signature.internal.arrays.CharClass;
import com.belvovio.signature.internal.arrays.CharStringUtils;
import com.belvovio.signature.internal.arrays.StringUtils;

class Modulo10Weight21Checksum implements ChecksumCalculator {

    private final String data;

    public Modulo10Weight21Checksum(String data) {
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
            // These weights are anchored at the left: index 0 gets 2. Adding a leading digit
            // therefore shifts every weight, unlike in Ean13Checksum.
            weights[i] = i % 2 == 0 ? 2 : 1;
        }

        int sum = 0;
        for (int i = 0; i < data.length(); i++) {
            int num = CharStringUtils.parseInt(CharClass.charToString(data.charAt(i))) * weights[i];
            // A product is at most 9·2 = 18, so collapsing it only ever adds 1 plus its last
            // digit. For example, 5·2 = 10 contributes 1.
            if (num >= 10) {
                String s = CharStringUtils.intToString(num);
                for (char c : StringUtils.toCharArray(s)) {
                    sum += c - '0';
                }
            } else {
                sum += num;
            }
        }

        // For "57", the sum is 1 + 7 = 8 and the check digit is "2". A remainder of 0 gives "0".
        int remainder = sum % 10;
        return remainder == 0 ? "0" : CharStringUtils.intToString(10 - remainder);
    }
}
