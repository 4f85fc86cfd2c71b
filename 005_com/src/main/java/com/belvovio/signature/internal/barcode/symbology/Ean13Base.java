/*
 * Rebuilds a thirteen-digit string from twelve decoded values, where a value above 9 carries an
 * alternate-parity flag, and derives the leading digit from which of the first six values carry
 * it. match and isValid share that rebuild and then check it with resolveSuffix; subclasses reuse
 * buildCheckString and add their own prefix tests.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.engines.vendor.barcode.recognition.system.IntegerUtils;
import com.belvovio.signature.internal.arrays.StringUtils;
import com.belvovio.signature.internal.engines.vendor.barcode.recognition.text.TextBuilder;
import com.belvovio.signature.internal.barcode2.BarCodeTypeBase;
import com.belvovio.signature.internal.barcode2.CodeConstants;

class Ean13Base extends DigitArrayUtils {

    @Override
    public ResolverBase copy() {
        return new Ean13Base();
    }

    @Override
    public Export match(Integer[] digits, BarCodeTypeBase codeType, DecodeOptions options) {
        Integer[] filteredDigits = expandDigits(digits);
        if (filteredDigits.length != 12) return null;
        Export match = new Export(CodeConstants.EAN13, filteredDigits);
        String code = buildCheckString(filteredDigits);
        if (StringUtils.isNullOrEmpty(code)) return null;
        // buildCheckString gives 13 characters only when every first-six value is below 20; a
        // value of 20 or more still has two digits after subtracting 10, so the longer string is
        // rejected here.
        if (code.length() != 13) return null;
        if (2 != options.depth) {
            ResolveResult suffixResult = resolveSuffix(code, CodeConstants.EAN13, 1);
            if (null == suffixResult) return null;
            match.suffix = suffixResult.format;
            code = suffixResult.baseName;
            match.level = 2;
        }
        match.prefix = code;
        return match;
    }

    /**
     * Takes no options, so suffix resolution always runs, and unlike match it has no length-13
     * test.
     */
    public boolean isValid(Integer[] digits) {
        Integer[] filteredDigits = expandDigits(digits);
        if (filteredDigits.length != 12) return false;
        String code = buildCheckString(filteredDigits);
        if (StringUtils.isNullOrEmpty(code)) return false;
        return null != resolveSuffix(code, CodeConstants.EAN13, 1);
    }

    protected String buildCheckString(Integer[] digits) {
        if (digits.length != 12) return null;
        // Only the first six values may carry the flag; any of the last six above 9 rejects the
        // read.
        for (int i = 6; i < 12; i++) if (9 < digits[i]) return null;
        // Values above 9 mark the alternate parity; the parity pattern of the first six digits gives the leading digit.
        int mask = 0;
        // Position 0 sets bit 5 and position 5 sets bit 0. Example: flags at positions 2, 4 and 5
        // give 8 + 2 + 1 = 11, found at index 1 of checkList, so the leading digit is 1.
        for (int i = 0; i < 6; i++) if (9 < digits[i]) mask = mask | (1 << (5 - i));
        int checkDigit = -1;
        int[] checkList = new int[] { 0, 11, 13, 14, 19, 25, 28, 21, 22, 26 };
        for (int i = 0; i < checkList.length; i++) {
            if (mask == checkList[i]) {
                checkDigit = i;
                break;
            }
        }
        // A flag pattern missing from the list leaves no leading digit, so the read is rejected.
        if (-1 == checkDigit) return null;
        TextBuilder res = new TextBuilder();
        res.append(IntegerUtils.toString(checkDigit));
        for (int i = 0; i < digits.length; i++) {
            int digit = digits[i];
            // Strips the flag, so 13 is written as 3.
            if (9 < digit) digit = digit - 10;
            res.append(IntegerUtils.toString(digit));
        }
        return res.toString();
    }
}
