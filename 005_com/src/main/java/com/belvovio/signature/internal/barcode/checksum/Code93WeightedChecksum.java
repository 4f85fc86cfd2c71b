/*
 * Computes the two Code 93 check characters by the same value table and weights as Code93Checksum,
 * but it works directly on character positions instead of parsing tokens. Each of the first len
 * characters gets a value. A character outside the digit, letter and special tables counts as 0
 * rather than failing. The only token handling is in the second pass: when the first check
 * character was a three-character extended code, it is counted as one value at the last position.
 * calculateChecksum supplies len and the data for both passes.
 */
package com.belvovio.signature.internal.barcode.checksum;

import com.belvovio.signature.internal.common.lib.barcode.core.Numbers.InvalidOperationException2;
import com.belvovio.signature.internal.arrays.CharClass;
import com.belvovio.signature.internal.arrays.StringUtils;

class Code93WeightedChecksum implements ChecksumCalculator {

    private final String data;

    public Code93WeightedChecksum(String data) {
        this.data = data;
    }

    @Override
    public String calculateChecksum() {
        // Null or whitespace-only input yields null instead of throwing.
        if (data == null || "".equals(StringUtils.trim(data))) {
            return null;
        }

        int len = data.length();
        String checksum1 = computeWeightedChecksum(data, len, true);
        // len + 1 counts symbols, not characters. A three-character first check such as "(%)"
        // makes the string len + 3 long but adds only one weighted position.
        String checksum2 = computeWeightedChecksum(data + checksum1, len + 1, false);
        return StringUtils.concat(new String[]{checksum1, checksum2});
    }

    private String computeWeightedChecksum(String data, int len, boolean el) {
        // parts of the chars table
        String regular = "0123456789";
        String letters = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        String special = "-. $/+%";
        // extended codes
        String extDol = "($)";
        String extPer = "(%)";
        String extSla = "(/)";
        String extPlu = "(+)";
        // associated ints
        int ext_val_dol = 43;
        int ext_val_per = 44;
        int ext_val_sla = 45;
        int ext_val_plu = 46;
        // each weight can have values from 1 to maxWeight
        int maxWeight = el ? 20 : 15;

        int[] weights = new int[len];
        for (int i = weights.length - 1; i >= 0; i--) {
            // Weights are 1 at the last position and rise to the left, wrapping past maxWeight.
            // For len 3 they are 3, 2, 1.
            int weight = weights.length - i;
            if (weight == 0) weight = maxWeight;
            while (weight > maxWeight) {
                weight -= maxWeight;
            }
            weights[i] = weight;
        }

        int sum = 0;
        for (int i = 0; i < len; i++) {
            int dataPart = 0;
            char charAt = data.charAt(i);
            // The three tests are independent. A character in none of the tables keeps the value 0
            // and still consumes its weight.
            if (StringUtils.indexOf(regular, Character.valueOf(charAt).toString(), (short) 4) > -1) {
                dataPart = regular.indexOf(charAt);
            }
            if (StringUtils.indexOf(letters, Character.valueOf(charAt).toString(), (short) 4) > -1) {
                dataPart = (charAt - 65) + regular.length();
            }
            if (StringUtils.indexOf(special, Character.valueOf(charAt).toString(), (short) 4) > -1) {
                dataPart = special.indexOf(charAt) + 36;
            }
            // This applies only in the second pass at the final position. There, data.length() ==
            // len + 2 shows that the first check was a three-character token; its value 43–46
            // replaces the 0 given to '('.
            if (!el && i == len - 1) {
                if (data.length() == len + 2) {
                    String temp = StringUtils.substring(data, i, 3);
                    if (temp.equals(extDol)) dataPart = ext_val_dol;
                    if (temp.equals(extPer)) dataPart = ext_val_per;
                    if (temp.equals(extSla)) dataPart = ext_val_sla;
                    if (temp.equals(extPlu)) dataPart = ext_val_plu;
                }
            }
            sum += dataPart * weights[i];
        }

        // For plain input the result matches Code93Checksum. For "AB", 10·2 + 11·1 = 31 gives 'V';
        // then "ABV" with len 3 gives 83 mod 47 = 36, which is '-'.
        int checksum = sum % 47;
        if (checksum < 10) {
            return CharClass.charToString((char) ('0' + checksum));
        }
        if (checksum < 36) {
            return CharClass.charToString((char) ('A' + (checksum - 10)));
        }
        if (checksum < 36 + 7) {
            return CharClass.charToString(special.charAt(checksum - 36));
        }

        switch (checksum) {
            case 43:
                return extDol;
            case 44:
                return extPer;
            case 45:
                return extSla;
            case 46:
                return extPlu;
        }
        throw new InvalidOperationException2("Code93 - incorrect character in checksum calculation.");
    }
}
