/*
 * Accepts exactly three values, tags them DIGITS3 and stores their two-digit text as the prefix,
 * with no suffix step. For example, {1, 23, 105} becomes "012305", since formatDigits reduces each
 * value modulo 100 before writing it.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.arrays.StringUtils;
import com.belvovio.signature.internal.barcode2.BarCodeTypeBase;
import com.belvovio.signature.internal.barcode2.CodeConstants;

class Digits3Barcode extends NumericBarcodeBase {

    @Override
    public ResolverBase copy() {
        return new Digits3Barcode();
    }

    @Override
    public Export match(Integer[] digits, BarCodeTypeBase codeType, DecodeOptions options) {
        if (digits.length != 3) return null;
        Export match = new Export(CodeConstants.DIGITS3, digits);
        String code = formatDigits(digits);
        if (StringUtils.isNullOrEmpty(code)) return null;
        match.prefix = code;
        return match;
    }
}
