/*
 * Accepts a sequence of exactly six values as a suffixed DataBar Limited match and formats them
 * into a digit string, which must be non-empty. Unless the decode depth is 2, resolveSuffix splits
 * that string, and a failed split rejects the match.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.arrays.StringUtils;
import com.belvovio.signature.internal.barcode2.BarCodeTypeBase;
import com.belvovio.signature.internal.barcode2.CodeConstants;

class DatabarLimitedDecoder extends NumericBarcodeBase {
    @Override
    public ResolverBase copy() {
        return new DatabarLimitedDecoder();
    }

    @Override
    public MatchResult match(Integer[] values, BarCodeTypeBase filter, DecodeOptions options) {
        if (values.length != 6) {
            return null;
        }

        MatchResult result = new MatchResult(CodeConstants.DATABAR_LIMITED_SUFFIXED, values);

        String value = this.formatDigits(values);
        if (StringUtils.isNullOrEmpty(value)) {
            return null;
        }

        // At depth 2 no suffix is resolved, so prefix holds the whole formatted string and level
        // keeps the value the constructor gave it.
        if (options.depth != 2) {
            ResolveResult mod = this.resolveSuffix(value, CodeConstants.DATABAR_LIMITED_SUFFIXED, 1);

            if (null == mod) {
                return null;
            }

            result.level = 3;
            result.suffix = mod.format;
            value = mod.baseName;
        }

        result.prefix = value;
        return result;
    }
}
