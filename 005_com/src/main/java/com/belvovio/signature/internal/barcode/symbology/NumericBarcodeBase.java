/*
 * Base resolver for the pair-pattern reads: it writes every value as two digits and tags the match
 * EAN2, resolving a suffix only at depth 1. Digits3Barcode and Digits7Barcode reuse formatDigits
 * with their own length and depth rules.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.engines.vendor.barcode.recognition.system.IntegerUtils;
import com.belvovio.signature.internal.arrays.StringUtils;
import com.belvovio.signature.internal.engines.vendor.barcode.recognition.text.TextBuilder;
import com.belvovio.signature.internal.barcode2.BarCodeTypeBase;
import com.belvovio.signature.internal.barcode2.CodeConstants;

class NumericBarcodeBase extends ResolverBase {

    @Override
    public ResolverBase copy() {
        return new NumericBarcodeBase();
    }

    @Override
    public Export match(Integer[] digits, BarCodeTypeBase codeType, DecodeOptions options) {
        Export match = new Export(CodeConstants.EAN2, digits);
        String code = formatDigits(digits);
        // An empty value array formats to an empty string and is rejected here.
        if (StringUtils.isNullOrEmpty(code)) return null;
        // Only depth 1 resolves a suffix, while Digits7Barcode resolves at every depth except 2;
        // any other depth keeps the full text as the prefix.
        if (options.depth == 1) {
            ResolveResult suffixResult = resolveSuffix(code, CodeConstants.EAN2, 1);
            if (null == suffixResult) return null;
            match.level = 3;
            match.suffix = suffixResult.format;
            code = suffixResult.baseName;
        }
        match.prefix = code;
        return match;
    }

    // Each value is written as two digits.
    protected String formatDigits(Integer[] digits) {
        TextBuilder res = new TextBuilder();
        for (int i = 0; i < digits.length; i++)
            res.append(IntegerUtils.formatInt(digits[i] % 100, "D2"));
        return res.toString();
    }
}
