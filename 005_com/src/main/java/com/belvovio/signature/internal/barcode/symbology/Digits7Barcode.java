/*
 * Accepts exactly seven values, writes them as two-digit text through formatDigits and, unless
 * depth is 2, splits a suffix off with resolveSuffix.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.arrays.StringUtils;
import com.belvovio.signature.internal.barcode2.BarCodeTypeBase;
import com.belvovio.signature.internal.barcode2.CodeConstants;

class Digits7Barcode extends NumericBarcodeBase {

    @Override
    public ResolverBase copy() {
        return new Digits7Barcode();
    }

    @Override
    public Export match(Integer[] digits, BarCodeTypeBase codeType, DecodeOptions options) {
        if (digits.length != 7) return null;
        Export match = new Export(CodeConstants.DIGITS7, digits);
        String code = formatDigits(digits);
        if (StringUtils.isNullOrEmpty(code)) return null;
        // Every depth except 2 requires the suffix to resolve; a failed resolution drops the match
        // instead of keeping the unresolved text.
        if (options.depth != 2) {
            ResolveResult suffixResult = resolveSuffix(code, CodeConstants.DIGITS7, 1);
            if (null == suffixResult) return null;
            // This format records level 3 for a resolved suffix, where the EAN-style matchers use
            // 2.
            match.level = 3;
            match.suffix = suffixResult.format;
            code = suffixResult.baseName;
        }
        match.prefix = code;
        return match;
    }
}
