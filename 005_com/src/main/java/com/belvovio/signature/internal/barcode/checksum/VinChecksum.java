/*
 * Computes the check character of a 17-character VIN-style string. Each character except the one
 * at index 8 is turned into a number, multiplied by a fixed positional weight and added to a sum.
 * The sum modulo 11 gives a digit or "X". Digits stand for themselves, and letters take values
 * from a static table built once when the class loads. Data that is null, blank or not exactly 17
 * characters long yields null.
 */
package com.belvovio.signature.internal.barcode.checksum;

import com.belvovio.signature.internal.vendor.lib.barcode.core.collections.ObjectList;
import com.belvovio.signature.internal.arrays.CharClass;
import com.belvovio.signature.internal.arrays.CharStringUtils;
import com.belvovio.signature.internal.arrays.StringUtils;

import java.util.Iterator;

class VinChecksum implements ChecksumCalculator {
    /**
     * Shared by every instance and filled only by the static initializer. Each symbol appears
     * once, so the first entry that matches is the only one.
     */
    private static ObjectList<CharValue> charValues;
    private final String data;

    public VinChecksum(String data) {
        this.data = data;
    }

    @Override
    public String calculateChecksum() {
        return this.data != null && !"".equals(StringUtils.trim(this.data)) ? this.computeCheckChar(this.data) : null;
    }

    private String computeCheckChar(String value) {
        // The length is checked on the untrimmed string, so surrounding spaces make a 17-character
        // code return null.
        if (value.length() != 17) {
            return null;
        } else {
            // Position 8 holds the check character itself and is not weighted
            int checkPosition = 8;
            // Holds one weight per index; the 0 at index 8 matches the skipped position.
            int[] weights = new int[]{8, 7, 6, 5, 4, 3, 2, 10, 0, 9, 8, 7, 6, 5, 4, 3, 2};
            int sum = 0;

            for(int index = 0; index < value.length(); ++index) {
                if (index != checkPosition) {
                    int charValue = 0;
                    // A non-digit missing from the table, such as a lowercase letter, keeps
                    // charValue at 0 and adds nothing to the sum.
                    if (!CharClass.isDigit(value.charAt(index))) {
                        Iterator iterator = charValues.iterator();

                        while(iterator.hasNext()) {
                            CharValue entry = (CharValue)iterator.next();
                            if (entry.symbol == value.charAt(index)) {
                                charValue = entry.value;
                                break;
                            }
                        }
                    } else {
                        charValue = value.charAt(index) - 48;
                    }

                    // For seventeen '1' characters, the weights other than index 8 add up to 89,
                    // and 89 % 11 = 1 gives "1".
                    sum += charValue * weights[index];
                }
            }

            int remainder = sum % 11;
            // A remainder of 10 does not fit in one digit, so it becomes "X".
            if (remainder == 10) {
                return "X";
            } else {
                return CharStringUtils.toString(remainder);
            }
        }
    }

    static {
        if (charValues == null) {
            charValues = new ObjectList<>();
            charValues.add(new CharValue('A', 1));
            charValues.add(new CharValue('B', 2));
            charValues.add(new CharValue('C', 3));
            charValues.add(new CharValue('D', 4));
            charValues.add(new CharValue('E', 5));
            charValues.add(new CharValue('F', 6));
            charValues.add(new CharValue('G', 7));
            charValues.add(new CharValue('H', 8));
            charValues.add(new CharValue('I', 0));
            charValues.add(new CharValue('J', 1));
            charValues.add(new CharValue('K', 2));
            charValues.add(new CharValue('L', 3));
            charValues.add(new CharValue('M', 4));
            charValues.add(new CharValue('N', 5));
            charValues.add(new CharValue('O', 0));
            charValues.add(new CharValue('P', 7));
            charValues.add(new CharValue('Q', 0));
            charValues.add(new CharValue('R', 9));
            charValues.add(new CharValue('S', 2));
            charValues.add(new CharValue('T', 3));
            charValues.add(new CharValue('U', 4));
            charValues.add(new CharValue('V', 5));
            charValues.add(new CharValue('W', 6));
            charValues.add(new CharValue('X', 7));
            charValues.add(new CharValue('Y', 8));
            charValues.add(new CharValue('Z', 9));
        }

    }

    /**
     * Pairs one letter with its numeric value for the lookup in computeCheckChar.
     */
    private static class CharValue {
        public char symbol;
        public int value;

        public CharValue(char symbol, int value) {
            this.symbol = symbol;
            this.value = value;
        }
    }
}
