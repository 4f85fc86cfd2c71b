/*
 * Resolves a five-id sequence into a prefix and, unless the options' depth is 2, a suffix. The ids
 * are turned into a digit string by formatDigits, resolveSuffix splits that string, and its base
 * name becomes the prefix. Null is returned for any other length, an empty string or a failed
 * split.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.barcode2.BarCodeTypeBase;
import com.belvovio.signature.internal.barcode2.CodeConstants;
import com.belvovio.signature.internal.arrays.StringUtils;

class ParamParser extends NumericBarcodeBase {
    @Override
    public ResolverBase copy() {
        return new ParamParser();
    }

    @Override
    public ResolverBase.MatchResult match(Integer[] ids, BarCodeTypeBase style, DecodeOptions spec) {
        if (ids.length != 5) {
            return null;
        }
        ResolverBase.MatchResult result = new ResolverBase.MatchResult(CodeConstants.codeSet, ids);

        String value = this.formatDigits(ids);
        if (StringUtils.isNullOrEmpty(value)) {
            return null;
        }

        if (spec.depth != 2) {
            ResolverBase.ResolveResult temp = this.resolveSuffix(value, CodeConstants.codeSet, 1);
            if (null == temp) {
                return null;
            }

            result.level = 3;
            result.suffix = temp.format;
            value = temp.baseName;
        }

        result.prefix = value;
        return result;
    }
}
