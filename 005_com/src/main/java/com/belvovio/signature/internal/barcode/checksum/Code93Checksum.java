/*
 * Produces the two Code 93 check characters. The input is first parsed into values from 0 to 46:
 * digits are 0–9, letters 10–35, "-. $/+%" 36–42, and the four bracketed tokens 43–46. Each value
 * is then multiplied by a weight that counts up from 1 at the right end and wraps after a cap. The
 * sum modulo 47 is mapped back to a character or token. calculateChecksum runs this twice: first
 * with cap 20, then over the data plus the first result with cap 15. Any character the parser does
 * not recognise raises InvalidOperationException2.
 */
package com.belvovio.signature.internal.barcode.checksum;

import com.belvovio.signature.internal.common.lib.barcode.core.Numbers.InvalidOperationException2;
import com.belvovio.signature.internal.common.lib.barcode.core.collections.IntList;
import com.belvovio.signature.internal.common.lib.barcode.core.util.Assignment;
import com.belvovio.signature.internal.arrays.CharClass;
import com.belvovio.signature.internal.arrays.StringUtils;

class Code93Checksum implements ChecksumCalculator {

    private final String data;

    /**
     * The switch in computeChecksum turns positions 0–3 of this list into the values 43–46, so the
     * argument order must match the case order.
     */
    private static final Assignment EXTENDED_CODES = new Assignment("($)", "(%)", "(/)", "(+)");

    public Code93Checksum(String data) {
        this.data = data;
    }

    @Override
    public String calculateChecksum() {
        // Null or whitespace-only input yields null. Any other input is used untrimmed, so
        // surrounding spaces are parsed as the special value 38.
        if (data == null || "".equals(StringUtils.trim(data))) {
            return null;
        }

        String checksum1 = computeChecksum(data, true);
        // When the first check is a three-character token such as "($)", the parser reads it back
        // as a single value 43–46, so the second pass sees one extra value.
        String checksum2 = computeChecksum(StringUtils.concat(new String[]{data, checksum1}), false);
        return StringUtils.concat(new String[]{checksum1, checksum2});
    }

    /**
     * el selects the weight cap: true gives 20 for the first check character, false gives 15 for
     * the second.
     */
    private String computeChecksum(String data, boolean el) {
        // parts of the chars table
        String regular = "0123456789";
        String letters = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        String special = "-. $/+%";

        // extended codes
        String extDol = "($)";
        String extPer = "(%)";
        String extSla = "(/)";
        String extPlu = "(+)";

        // values of the extended codes
        int ext_val_dol = 43;
        int ext_val_per = 44;
        int ext_val_sla = 45;
        int ext_val_plu = 46;
        
        // each weight can have values from 1 to maxWeight
        int maxWeight = el ? 20 : 15;

        IntList intData = new IntList();
        String currentData = data;
        // Each iteration consumes one character, or three for a bracketed token, until the string
        // is empty. This keeps intData in step with the symbol positions.
        while (currentData.length() > 0) {
            char dataPart = currentData.charAt(0);
            if (StringUtils.indexOf(regular, CharClass.charToString(dataPart), (short) 4) > -1) {
                intData.add(StringUtils.indexOfChar(regular, dataPart));
                currentData = StringUtils.remove(currentData, 0, 1);
                continue;
            }
            if (StringUtils.indexOf(letters, CharClass.charToString(dataPart), (short) 4) > -1) {
                // 'A' is 65, so A maps to 10 and Z maps to 35.
                intData.add((dataPart - 65) + regular.length());
                currentData = StringUtils.remove(currentData, 0, 1);
                continue;
            }
            if (StringUtils.indexOf(special, CharClass.charToString(dataPart), (short) 4) > -1) {
                // Values follow the order of the special string, so '-' is 36, ' ' is 38 and '%'
                // is 42.
                intData.add(StringUtils.indexOfChar(special, dataPart) + 36);
                currentData = StringUtils.remove(currentData, 0, 1);
                continue;
            }
            // Only "(" can start a multi-character token. Any other unlisted character falls to
            // the else branch and throws.
            if (dataPart == '(') {
                String temp = StringUtils.substring(currentData, 0, 3);
                int intCode;
                switch (EXTENDED_CODES.indexOf(temp)) {
                    case 0:
                        intCode = ext_val_dol;
                        break;
                    case 1:
                        intCode = ext_val_per;
                        break;
                    case 2:
                        intCode = ext_val_sla;
                        break;
                    case 3:
                        intCode = ext_val_plu;
                        break;
                    default:
                        // incorrect character in checksum calculation
                        throw new InvalidOperationException2("Code93 - incorrect character in checksum calculation.");
                }
                intData.add(intCode);
                currentData = StringUtils.remove(currentData, 0, 3);
            } else {
                // incorrect character in checksum calculation
                throw new InvalidOperationException2("Code93 - incorrect character in checksum calculation.");
            }
        }

        // Weights grow from 1 at the rightmost value and wrap past the cap. With 21 values and cap
        // 20, the leftmost value gets 21 − 20 = 1.
        int[] weights = new int[intData.size()];
        for (int i = weights.length - 1; i >= 0; i--) {
            int weight = weights.length - i;
            if (weight == 0) weight = maxWeight;
            while (weight > maxWeight) {
                weight -= maxWeight;
            }
            weights[i] = weight;
        }

        int sum = 0;
        for (int i = 0; i < weights.length; i++) {
            sum += intData.get(i) * weights[i];
        }

        // A non-negative sum mod 47 lies in 0–46 and is mapped back through the same table. For
        // "AB", the first pass gives 10·2 + 11·1 = 31, which is 'V'. The second pass over "ABV"
        // gives 10·3 + 11·2 + 31·1 = 83, and 83 mod 47 = 36, which is '-'. The result is "V-".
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
