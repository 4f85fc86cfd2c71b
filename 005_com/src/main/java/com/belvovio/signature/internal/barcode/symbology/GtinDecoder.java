/*
 * Checks parsed input against the application identifier table and accepts a 16-character 01
 * element string only when the requested style matches GTIN.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.barcode2.BarCodeTypeBase;
import com.belvovio.signature.internal.barcode2.CodeConstants;
import com.belvovio.signature.internal.arrays.StringUtils;
import com.belvovio.signature.internal.components.barcode.core.impl.gs1.ApplicationIdentifierTable;
import com.belvovio.signature.internal.util.tuple.Pair;

/**
 * Accepts a 16-character "01" element string when the requested style allows it.
 */
class GtinDecoder extends TextNormalizer {
    @Override
    public ResolverBase copy() {
        return new GtinDecoder();
    }

    @Override
    public ResolverBase.MatchResult match(Integer[] byteArrayToExplain, BarCodeTypeBase style, DecodeOptions context) {
        ResolverBase.MatchResult result = new ResolverBase.MatchResult(CodeConstants.GTIN, byteArrayToExplain);
        ResolverBase.ResolveResult extracted = parseEntry(byteArrayToExplain, context);
        if (null == extracted) return null;
        // Suffix and level come from parseEntry before the lookup, but the result is returned only
        // if every later check passes.
        result.suffix = extracted.format;
        result.level = extracted.offset;
        Pair resolution = ApplicationIdentifierTable.lookup(extracted.baseName);
        if (!(Boolean) resolution.getSecond()) return null;
        String field = (String) resolution.getFirst();
        String fieldString = StringUtils.replace(StringUtils.replace(field, "(", ""), ")", "");
        // All three conditions must hold: "(01)12345678901234" strips to 16 characters starting
        // with 01, yet a non-GTIN style still returns null.
        if (fieldString.length() == 16 && StringUtils.startsWith(fieldString, "01") && style.matchesAny(new BarCodeTypeBase[]{CodeConstants.GTIN})) {
            result.prefix = formatDiacritics(true, field);
            return result;
        }
        return null;
    }
}
