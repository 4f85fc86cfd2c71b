/*
 * Builds an EAN8 MatchResult from formatted digits; copy returns a new instance.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.barcode2.BarCodeTypeBase;
import com.belvovio.signature.internal.barcode2.CodeConstants;
import com.belvovio.signature.internal.arrays.StringUtils;

/**
 * Decodes seven-symbol inputs, resolving the check suffix unless the depth is 2.
 */
class Ean8Decoder extends NumericBarcodeBase {
    @Override
    public ResolverBase copy() {
        return new Ean8Decoder();
    }

    @Override
    public ResolverBase.MatchResult match(Integer[] byteArrayToExplain, BarCodeTypeBase style, DecodeOptions context) {
        if(byteArrayToExplain.length != 7)
        {
            return  null;
        }
        ResolverBase.MatchResult result = new ResolverBase.MatchResult(CodeConstants.EAN8, byteArrayToExplain);
        String text = formatDigits(byteArrayToExplain);
        if (StringUtils.isEmpty(text)) return null;
        ResolverBase.ResolveResult extracted = null;
        // At depth 2 the whole formatted text becomes the prefix, and level and suffix keep their
        // defaults. Otherwise resolveSuffix must succeed or the match is dropped; its baseName and
        // format then fill prefix and suffix, with level 3.
        if (context.depth != 2) {
            extracted = resolveSuffix(text, CodeConstants.EAN8, 1);
            if (null == extracted) return null;
            result.level = 3;
            result.suffix = extracted.format;
            text = extracted.baseName;
        }
        result.prefix = text;
        return result;
    }
}
