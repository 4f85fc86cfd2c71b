/*
 * Computes a one- or two-character mod-11 check. The first character comes from weights 1 to 10
 * counted from the right. When the data has 10 or more characters, a second character is computed
 * with weights 1 to 9 over the data followed by the first check. Null or blank data yields null.
 */
package com.belvovio.signature.internal.barcode.checksum;

import com.belvovio.signature.internal.arrays.CharClass;
import com.belvovio.signature.internal.arrays.CharStringUtils;
import com.belvovio.signature.internal.arrays.StringUtils;

class WeightedMod11Checksum implements ChecksumCalculator {
    private final String data;

    public WeightedMod11Checksum(String data) {
        this.data = data;
    }

    @Override
    public String calculateChecksum() {
        if (this.data != null && !"".equals(StringUtils.trim(this.data))) {
            String firstCheck = this.computeWeightedMod11(this.data, true);
            // The length is measured on the untrimmed data.
            if (this.data.length() < 10) {
                return firstCheck;
            } else {
                // The first check is appended as text, so a first result of "-" is weighted as 10
                // in the second pass.
                String secondCheck = this.computeWeightedMod11(StringUtils.concat(new String[]{this.data, firstCheck}), false);
                firstCheck = StringUtils.concat(new String[]{firstCheck, secondCheck});
                return firstCheck;
            }
        } else {
            return null;
        }
    }

    private String computeWeightedMod11(String value, boolean firstCheck) {
        int maxWeight = firstCheck ? 10 : 9;
        int[] weights = new int[value.length()];

        // Weights run 1..maxWeight from the right and then wrap around
        int index;
        for(index = weights.length - 1; index >= 0; --index) {
            int weight = weights.length - index;
            if (weight == 0) {
                weight = maxWeight;
            }

            // Weights above maxWeight wrap around: with maxWeight 10, the twelfth character from
            // the right gets 12 - 10 = 2.
            while(weight > maxWeight) {
                weight -= maxWeight;
            }

            weights[index] = weight;
        }

        int sum = 0;

        // For "123" the weights are 3, 2, 1, so the sum is 1*3 + 2*2 + 3*1 = 10, which yields "-".
        for(int charIndex = 0; charIndex < weights.length; ++charIndex) {
            char current = value.charAt(charIndex);
            // '-' counts as 10, so a "-" check from the first pass can be read back during the
            // second.
            int charValue = current == '-' ? 10 : CharStringUtils.parse(CharClass.toString(current));
            sum += charValue * weights[charIndex];
        }

        // Both passes take the remainder modulo 11, so either check can come out as
        // "-".
        int remainder = sum % 11;
        return remainder == 10 ? "-" : CharStringUtils.toString(remainder);
    }
}
