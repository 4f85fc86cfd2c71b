/*
 * Computes a Luhn-style modulo-10 check digit. The digits are reversed and split into alternate
 * positions starting from the rightmost. The first group is doubled and its digits summed; the
 * second group's digits are summed as they are. The check digit brings the total up to a multiple
 * of 10.
 */
package com.belvovio.signature.internal.barcode.checksum;

import com.belvovio.signature.internal.arrays.CharStringUtils;
import com.belvovio.signature.internal.arrays.StringUtils;

class LuhnChecksum implements ChecksumCalculator {

    private final String data;

    public LuhnChecksum(String data) {
        this.data = data;
    }

    @Override
    public String calculateChecksum() {
        // Null or whitespace-only input yields null.
        if (this.data == null || "".equals(StringUtils.trim(this.data))) {
            return null;
        }
        return computeChecksum(data);
    }

    private String computeChecksum(String data) {
        char[] copy = StringUtils.toCharArray(data);
        // Reversing makes position 0 the rightmost digit, which is the one that gets doubled.
        for (int i = 0; i < copy.length / 2; i++) {
            char temp = copy[i];
            copy[i] = copy[copy.length - i - 1];
            copy[copy.length - i - 1] = temp;
        }

        String reverted = "";
        for (char c : copy) {
            reverted += c;
        }

        String s1 = "";
        String s2 = "";
        // s1 holds the digits to be doubled (even positions after reversal); s2 holds the rest.
        for (int i = 0; i < reverted.length(); i++) {
            if (i % 2 == 0) {
                s1 += reverted.charAt(i);
            } else {
                s2 += reverted.charAt(i);
            }
        }

        // Doubling the number formed by s1 gives the same digit sum as doubling each digit
        // separately. A digit carries exactly when it is 5 or more, and that costs the same 9
        // either way.
        String multi = CharStringUtils.intToString(CharStringUtils.parseInt(s1) * 2);
        int multiSum = 0;
        for (char c : StringUtils.toCharArray(multi)) {
            multiSum += c - '0';
        }

        int restSum = 0;
        for (char c : StringUtils.toCharArray(s2)) {
            restSum += c - '0';
        }
        int sum = restSum + multiSum;
        // For "7992739871", s1 is "18329" and doubling gives 36658, whose digits sum to 28. s2
        // "79797" sums to 39. The total is 67, so the check digit is "3".
        int remainder = sum % 10;
        return remainder == 0 ? "0" : CharStringUtils.intToString(10 - remainder);
    }
}
