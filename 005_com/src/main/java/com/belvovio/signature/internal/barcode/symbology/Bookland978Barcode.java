/*
 * Recognizes a twelve-value EAN-13 style read whose rebuilt thirteen-digit string starts with
 * "978", and tags it BOOKLAND978. It reuses the Ean13Base steps: expand the values, rebuild the
 * string with its derived leading digit, then, unless depth is 2, resolve a suffix and keep the
 * resolved base as the prefix.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.arrays.StringUtils;
import com.belvovio.signature.internal.barcode2.BarCodeTypeBase;
import com.belvovio.signature.internal.barcode2.CodeConstants;

class Bookland978Barcode extends Ean13Base {

    @Override
    public ResolverBase copy() {
        return new Bookland978Barcode();
    }

    @Override
    public Export match(Integer[] digits, BarCodeTypeBase codeType, DecodeOptions options) {
        Integer[] filteredDigits = expandDigits(digits);
        if (filteredDigits.length != 12) return null;
        Export match = new Export(CodeConstants.BOOKLAND978, filteredDigits);
        String code = buildCheckString(filteredDigits);
        if (StringUtils.isNullOrEmpty(code)) return null;
        if (code.length() != 13) return null;
        // The prefix is tested on the full rebuilt string, before suffix resolution can shorten
        // it, so the derived leading digit must already be 9.
        if (!StringUtils.startsWith(code, "978")) return null;
        if (2 != options.depth) {
            ResolveResult suffixResult = resolveSuffix(code, CodeConstants.BOOKLAND978, 1);
            if (null == suffixResult) return null;
            match.suffix = suffixResult.format;
            code = suffixResult.baseName;
            // Level 2 marks a resolved suffix; at depth 2 the level stays as Export set it.
            match.level = 2;
        }
        match.prefix = code;
        return match;
    }
}
