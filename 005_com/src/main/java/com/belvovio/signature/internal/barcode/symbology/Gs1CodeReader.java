/*
 * Reads the values between the first and last ones as CODE39 text. At depth 1 it also requires
 * resolveSuffix to succeed, and it then stores the returned format as suffix, level 3, and the
 * returned base text as prefix.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.arrays.StringUtils;
import com.belvovio.signature.internal.barcode2.BarCodeTypeBase;
import com.belvovio.signature.internal.barcode2.CodeConstants;

class Gs1CodeReader extends ResolverBase {
	@Override
    public ResolverBase copy() {
        return new Gs1CodeReader();
    }

	@Override
    public MatchResult match(Integer[] pairs, BarCodeTypeBase codeType, DecodeOptions opts) {
        MatchResult resultData = new MatchResult(CodeConstants.CODE39, pairs);

        String raw = IntegerArrayUtil.toCharString(pairs, 1, pairs.length - 2);
        if (StringUtils.isNullOrEmpty(raw)) return null;

        // At any other depth the raw text is returned without a check, and suffix and level keep
        // the values MatchResult gave them.
        if (1 == opts.depth) {
            ResolveResult outcome = resolveSuffix(raw, CodeConstants.CODE39, 1);
            if (null == outcome) return null;
            resultData.suffix = outcome.format;
            resultData.level = 3;
            raw = outcome.baseName;
        }

        resultData.prefix = raw;
        return resultData;
    }
}
