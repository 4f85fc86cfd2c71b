/*
 * Parses the values through parseEntry, copies its format and offset into the result's suffix and
 * level, then runs the base name through ApplicationIdentifierTable.parse. Only a parse flagged
 * successful yields a match, and its prefix is the parsed text passed through formatDiacritics.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.components.barcode.core.impl.gs1.ApplicationIdentifierTable;
import com.belvovio.signature.internal.util.tuple.Pair;
import com.belvovio.signature.internal.barcode2.BarCodeTypeBase;
import com.belvovio.signature.internal.barcode2.CodeConstants;

class Ean13Barcode extends TextNormalizer {

    @Override
    public ResolverBase copy() {
        return new Ean13Barcode();
    }

    @Override
    public Export match(Integer[] digits, BarCodeTypeBase codeType, DecodeOptions options) {
        Export match = new Export(CodeConstants.EAN13_PLAIN, digits);
        ResolveResult codeResult = parseEntry(digits, options);
        if (null == codeResult) return null;
        match.suffix = codeResult.format;
        match.level = codeResult.offset;
        Pair<String, Boolean> parse = ApplicationIdentifierTable.parse(codeResult.baseName);
        // The pair's second element is the success flag; false rejects the whole read even though
        // parseEntry succeeded.
        if (!parse.getSecond()) return null;
        match.prefix = formatDiacritics(true, parse.getFirst());
        return match;
    }
}
