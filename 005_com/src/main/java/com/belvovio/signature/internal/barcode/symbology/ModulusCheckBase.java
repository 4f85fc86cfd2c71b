/*
 * Base for resolvers that read a symbol as decimal digits, one digit per value, and can check them
 * with resolveSuffix.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.arrays.CharStringUtils;
import com.belvovio.signature.internal.arrays.StringUtils;
import com.belvovio.signature.internal.barcode2.BarCodeType;
import com.belvovio.signature.internal.text.TextBuilder;

abstract class ModulusCheckBase extends ResolverBase {
	protected MatchResult buildResult(Integer[] pairs, DecodeOptions opts, BarCodeType symbology, boolean expectCheck) {
        MatchResult output = new MatchResult(symbology, pairs);

        String raw = digitsToString(pairs);
        if (StringUtils.isNullOrEmpty(raw)) return null;

        // && binds tighter than ||, so resolution always runs at depth 1, never at depth 2, and at
        // any other depth only when expectCheck is true.
        if (opts.depth != 2 && expectCheck || opts.depth == 1) {
        	ResolveResult outcome = resolveSuffix(raw, symbology, 1);
            if (null == outcome) return null;
            output.suffix = outcome.format;
            output.level = 3;
            raw = outcome.baseName;
        }

        output.prefix = raw;
        return output;
    }

    protected String digitsToString(Integer[] pairs) {
    	TextBuilder result = new TextBuilder();
        for(int i = 0; i < pairs.length; ++i) {
            // Only the last decimal digit of each value is kept: 47 becomes "7". Unlike
            // toCharString, this includes the first and last values.
            result.append(CharStringUtils.digitToString(pairs[i] % 10));
        }
        return result.toString();
    }

}
