/*
 * Computes two chained mod-107 check values and returns them joined as "first;second", or null
 * when the data is null or trims to empty. The first pass weights characters from 2 upward. The
 * second weights from 1 upward over the data with the first check appended.
 */
package com.belvovio.signature.internal.barcode.checksum;

import com.belvovio.signature.internal.arrays.CharStringUtils;
import com.belvovio.signature.internal.arrays.StringUtils;

class DoubleMod107Checksum implements ChecksumCalculator {
    private final String data;

    public DoubleMod107Checksum(String data) {
        this.data = data;
    }

    @Override
    public String calculateChecksum() {
        if (this.data != null && !"".equals(StringUtils.trim(this.data))) {
            String firstCheck = this.computeMod107(this.data, true);
            // The first check is parsed back to its number and appended as the character with that
            // code, not as digit text. For "AB" the first sum is 65*2 + 66*3 = 328, remainder 7,
            // so the second pass sums 65*1 + 66*2 + 7*3 = 218 and gets remainder 4.
            String secondCheck = this.computeMod107(StringUtils.concat(new Object[]{this.data, Character.valueOf((char)CharStringUtils.parse(firstCheck))}), false);
            firstCheck = StringUtils.concat(new String[]{firstCheck, ";", secondCheck});
            return firstCheck;
        } else {
            return null;
        }
    }

    private String computeMod107(String value, boolean firstCheck) {
        int startWeight = firstCheck ? 2 : 1;
        int[] weights = new int[value.length()];

        int index;
        for(index = 0; index < weights.length; ++index) {
            weights[index] = startWeight + index;
        }

        int sum = 0;

        for(index = 0; index < weights.length; ++index) {
            sum += value.charAt(index) * weights[index];
        }

        int remainder = sum % 107;
        return CharStringUtils.toString(remainder);
    }
}
