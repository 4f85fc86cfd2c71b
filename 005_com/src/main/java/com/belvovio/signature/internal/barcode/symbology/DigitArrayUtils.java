/*
 * Helpers that turn recognized symbol ids into digits. Each id is split by 10000 into a group and
 * a remainder. expandDigits flattens the ids into a digit array, hasDigitAbove9 flags any entry
 * still larger than one digit, and digitsToString prints the last decimal digit of each entry.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.arrays.CharStringUtils;
import com.belvovio.signature.internal.collections.ObjectList;
import com.belvovio.signature.internal.text.TextBuilder;

abstract class DigitArrayUtils
        extends ResolverBase {
    // Marker entries (value / 10000 == 3) carry two digits, all others one.
    protected Integer[] expandDigits(Integer[] code) {
        ObjectList<Integer> parts = new ObjectList<Integer>();
        for (int i = 0; i < code.length; i++) {
            int value = code[i];
            // The group is value / 10000 and the rest is value % 10000; for 31234 the group is 3
            // and the remainder 1234, which yields the entries 12 and 34.
            int j = value / 10000;
            int k = value % 10000;
            switch (j) {
                case 3:
                    parts.addItem(k / 100);
                    parts.addItem(k % 100);
                    break;
                default:
                    // Other groups keep only the low two digits, so 10105 gives 5 and 20042 gives
                    // 42; entries above 9 like these are what hasDigitAbove9 detects.
                    parts.addItem(k % 100);
                    break;
            }

        }

        Integer[] result = new Integer[parts.size()];
        for (int i = 0; i < result.length; i++) {
            int value = parts.getItem(i);
            result[i] = value;
        }

        return result;
    }

    protected boolean hasDigitAbove9(Integer[] digits) {
        boolean result = false;
        for (int i = 0; i < digits.length; i++) {
            int digit = digits[i];
            if (9 < digit) {
                result = true;
                break;
            }
        }

        return result;
    }

    protected String digitsToString(Integer[] code) {
        TextBuilder builder = new TextBuilder();
        for (int i = 0; i < code.length; i++) {
            int digit = code[i];
            // Only the ones digit is printed, so an entry of 12 becomes "2" and the tens digit is
            // lost.
            String text = CharStringUtils.format(digit % 10, "D1");
            builder.append(text);
        }

        String result = builder.toString();
        return result;
    }
}
