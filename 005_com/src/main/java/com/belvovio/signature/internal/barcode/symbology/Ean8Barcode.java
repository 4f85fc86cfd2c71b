/*
 * Matches eight plain digits tagged EAN8: values above 9 are rejected before the digits become
 * text, and unless depth is 2 that text must pass resolveSuffix. isValid repeats the same checks
 * without any depth and returns only whether the suffix resolved.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.arrays.StringUtils;
import com.belvovio.signature.internal.barcode2.BarCodeTypeBase;
import com.belvovio.signature.internal.barcode2.CodeConstants;

class Ean8Barcode extends DigitArrayUtils {

    @Override
    public ResolverBase copy() {
        return new Ean8Barcode();
    }

    @Override
    public Export match(Integer[] digits, BarCodeTypeBase codeType, DecodeOptions options) {
        // The expanded array replaces the parameter, so the Export below stores the expanded
        // values, not the caller's.
        digits = expandDigits(digits);
        if (digits.length != 8) return null;
        Export match = new Export(CodeConstants.EAN8, digits);
        // Unlike Ean13Base, no value here may carry the alternate-parity flag.
        if (hasDigitAbove9(digits)) return null;
        String code = digitsToString(digits);
        if (StringUtils.isNullOrEmpty(code)) return null;
        if (2 != options.depth) {
            ResolveResult suffixResult = resolveSuffix(code, CodeConstants.EAN8, 1);
            if (null == suffixResult) return null;
            match.suffix = suffixResult.format;
            code = suffixResult.baseName;
            // Level 2 is set only when a suffix was resolved; at depth 2 the full text becomes the
            // prefix.
            match.level = 2;
        }
        match.prefix = code;
        return match;
    }

    public boolean isValid(Integer[] digits) {
        digits = expandDigits(digits);
        if (digits.length != 8) return false;
        if (hasDigitAbove9(digits)) return false;
        String code = digitsToString(digits);
        if (StringUtils.isNullOrEmpty(code)) return false;
        return null != resolveSuffix(code, CodeConstants.EAN8, 1);
    }
}
