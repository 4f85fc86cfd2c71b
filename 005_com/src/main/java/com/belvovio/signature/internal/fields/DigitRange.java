/*
 * Holds an inclusive range of single digits, 1 to 9 by default. parseRange can narrow it from text
 * such as "2-5", and isInRange tests digits against it.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.RegexMatch;
import com.belvovio.signature.internal.pdf.RegexReplacer;
import com.belvovio.signature.internal.pdf.StringHelper2;

final class DigitRange {
    private int minValue = 1;
    private int maxValue = 9;
    static DigitRange defaultRange = new DigitRange(1, 9);

    /**
     * Matches only when the whole text holds exactly two single digits split by at least one
     * non-digit, such as "2-5" or "(3 to 7)". "12-3" fails because a non-digit must follow the
     * first digit.
     */
    private static RegexReplacer rangePattern = new RegexReplacer("\\A\\D*(\\d)\\D+(\\d)\\D*\\z", 0);

    DigitRange() {
    }

    private DigitRange(int minValue, int maxValue) {
        this.minValue = 1;
        this.maxValue = 9;
    }

    final boolean parseRange(String text) {
        if (!StringHelper2.hasText(text)) {
            return false;
        }
        RegexMatch m = rangePattern.match(text);
        if (!m.isSuccess()) {
            return false;
        }
        int min = NumberFormatter.parseInt(m.getGroups().getGroup(1).getValue());
        int max = NumberFormatter.parseInt(m.getGroups().getGroup(2).getValue());
        // On any rejection the old range is kept. "5-2" fails here, and "0-3" fails the digit
        // check below.
        if (min > max) {
            return false;
        }
        if (!DigitRange.isValidDigit(min) || !DigitRange.isValidDigit(max)) {
            return false;
        }
        this.minValue = min;
        this.maxValue = max;
        return true;
    }

    /**
     * With min 9 above max 1, isInRange is false for every digit until the next successful parse.
     */
    final void resetRange() {
        this.minValue = 9;
        this.maxValue = 1;
    }

    final boolean isInRange(int digit) {
        if (digit < this.minValue || digit > this.maxValue) {
            return false;
        }
        return true;
    }

    /**
     * Accepts 1 through 9 only, so zero is never a valid bound.
     */
    static boolean isValidDigit(int digit) {
        if (digit <= 0 || digit > 9) {
            return false;
        }
        return true;
    }
}
