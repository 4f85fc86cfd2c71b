/*
 * Same flow as Bookland978Barcode but requires the rebuilt thirteen-digit string to start with
 * "979" and tags the match BOOKLAND979. When depth isn't 2, the suffix must resolve or the read is
 * dropped, and the resolved base becomes the prefix.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.arrays.StringUtils;
import com.belvovio.signature.internal.barcode2.BarCodeTypeBase;
import com.belvovio.signature.internal.barcode2.CodeConstants;

class Bookland979Barcode extends Ean13Base {

    @Override
    public ResolverBase copy() {
        return new Bookland979Barcode();
    }

    @Override
    public Export match(Integer[] digits, BarCodeTypeBase codeType, DecodeOptions options) {
        Integer[] filteredDigits = expandDigits(digits);
        if (filteredDigits.length != 12) return null;
        Export match = new Export(CodeConstants.BOOKLAND979, filteredDigits);
        String code = buildCheckString(filteredDigits);
        if (StringUtils.isNullOrEmpty(code)) return null;
        if (code.length() != 13) return null;
        // This runs on the unshortened string, so the first three characters include the leading
        // digit derived from the parity flags.
        if (!StringUtils.startsWith(code, "979")) return null;
        if (2 != options.depth) {
            ResolveResult suffixResult = resolveSuffix(code, CodeConstants.BOOKLAND979, 1);
            if (null == suffixResult) return null;
            match.suffix = suffixResult.format;
            code = suffixResult.baseName;
            // Level 2 is set only on the path that resolved a suffix.
            match.level = 2;
        }
        match.prefix = code;
        return match;
    }
}
