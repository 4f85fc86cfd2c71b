/*
 * Checks parsed input against the application identifier table and accepts only a 16-character
 * element string starting with 01, whatever style is requested.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.barcode2.BarCodeTypeBase;
import com.belvovio.signature.internal.barcode2.CodeConstants;
import com.belvovio.signature.internal.arrays.StringUtils;
import com.belvovio.signature.internal.components.barcode.core.impl.gs1.ApplicationIdentifierTable;
import com.belvovio.signature.internal.util.tuple.Pair;

/**
 * Accepts a 16-character "01" element string.
 */
class GtinBasicDecoder extends TextNormalizer {
    @Override
    public ResolverBase copy() {
        return new GtinBasicDecoder();
    }

    @Override
    public ResolverBase.MatchResult match(Integer[] byteArrayToExplain, BarCodeTypeBase style, DecodeOptions context) {
        ResolverBase.MatchResult result = new ResolverBase.MatchResult(CodeConstants.GTIN_BASIC, byteArrayToExplain);
        ResolverBase.ResolveResult resolveResult = parseEntry(byteArrayToExplain, context);
        if (null == resolveResult) return null;
        result.suffix = resolveResult.format;
        result.level = resolveResult.offset;
        Pair searchResult = ApplicationIdentifierTable.lookup(resolveResult.baseName);
        // The Pair's second item flags a successful lookup, and its first holds the element
        // string, which may contain parentheses.
        if (!(Boolean) searchResult.getSecond()) return null;
        String matchedData = (String) searchResult.getFirst();
        // Parentheses are stripped only for the checks: "(01)12345678901234" becomes
        // "0112345678901234", 16 characters starting with 01. The prefix is still formatted from
        // the unstripped string.
        String formattedApplicationIdentifier = StringUtils.replace(StringUtils.replace(matchedData, "(", ""), ")", "");
        if (formattedApplicationIdentifier.length() == 16 && StringUtils.startsWith(formattedApplicationIdentifier, "01")) {
            result.prefix = formatDiacritics(true, matchedData);
            return result;
        }
        return null;
    }
}
