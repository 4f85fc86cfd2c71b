/*
 * Computes one Codabar check symbol in one of two modes fixed at construction. Mode 0 uses a
 * Luhn-style sum over the inner characters. Any other mode, including the default 1 of the
 * one-argument constructor, uses a mod-16 sum over all characters. CodabarAlphabet maps both sums
 * to a symbol, and null or blank data yields null.
 */
package com.belvovio.signature.internal.barcode.checksum;

import com.belvovio.signature.internal.vendor.lib.barcode.CodabarAlphabet;
import com.belvovio.signature.internal.arrays.CharClass;
import com.belvovio.signature.internal.arrays.StringUtils;

public class ModulusChecksum implements ChecksumCalculator {
    private final String data;
    /**
     * Only the value 0 is tested; every other value selects the mod-16 sum.
     */
    private final int checksumMode;

    public ModulusChecksum(String data) {
        this.data = data;
        this.checksumMode = 1;
    }

    public ModulusChecksum(String data, int checksumMode) {
        this.data = data;
        this.checksumMode = checksumMode;
    }

    @Override
    public String calculateChecksum() {
        int checkValue = 0;
        if (this.data != null && !"".equals(StringUtils.trim(this.data))) {
            if (this.checksumMode == 0) {
                checkValue = this.computeLuhnSum(this.data);
            } else {
                checkValue = this.computeMod16Sum(this.data);
            }

            char symbol = CodabarAlphabet.getSymbolChar(checkValue);
            return CharClass.toString(symbol);
        } else {
            return null;
        }
    }

    private int computeMod16Sum(String value) {
        int sum = 0;
        char[] chars = StringUtils.toCharArray(value);

        for(int index = 0; index < chars.length; ++index) {
            int symbolIndex = CodabarAlphabet.getSymbolIndex(chars[index]);
            sum += symbolIndex;
        }

        int remainder = sum % 16;
        // Turns the remainder into the amount still needed to reach a multiple of 16. Symbol
        // indexes summing to 37 leave 5 and give 11. A sum of 32 leaves 0, becomes 16, and the
        // final % 16 brings it back to 0.
        remainder = 16 - remainder;
        remainder %= 16;
        return remainder;
    }

    private int computeLuhnSum(String value) {
        int sum = 0;
        char[] chars = StringUtils.toCharArray(value);

        // The first and the last character are left out of the sum
        for(int index = 1; index < chars.length - 1; ++index) {
            int symbolIndex = CodabarAlphabet.getSymbolIndex(chars[index]);
            // Values at odd indexes are doubled with 9 taken off results of 10 or more, so an
            // index of 7 doubled to 14 adds 5.
            if (index % 2 != 0) {
                symbolIndex *= 2;
                if (symbolIndex >= 10) {
                    symbolIndex -= 9;
                }
            }

            sum += symbolIndex;
        }

        int remainder = sum % 10;
        remainder = 10 - remainder;
        remainder %= 10;
        return remainder;
    }
}
