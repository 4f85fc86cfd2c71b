/*
 * Accepts an SSCC element string after checking its last digit. match parses the input and looks
 * it up in the application identifier table. It strips parentheses and requires 20 characters
 * starting with 00, then runs lookupCheckDigit on the stripped string. The computed check value
 * replaces the suffix that parseEntry supplied.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.barcode2.BarCodeTypeBase;
import com.belvovio.signature.internal.barcode2.CodeConstants;
import com.belvovio.signature.internal.arrays.CharClass;
import com.belvovio.signature.internal.arrays.StringUtils;
import com.belvovio.signature.internal.barcode.checksum.ChecksumCalculator;
import com.belvovio.signature.internal.barcode.checksum.ChecksumFactory;
import com.belvovio.signature.internal.components.barcode.core.impl.gs1.ApplicationIdentifierTable;
import com.belvovio.signature.internal.util.tuple.Pair;

/**
 * Accepts a 20-character "00" element string whose last digit matches the computed check digit.
 */
class SscDecoder extends TextNormalizer {
    /**
     * Splits off the final character and asks ChecksumFactory for a CHECK_DIGIT calculator over
     * the preceding characters. It succeeds when the calculated string ends with that character
     * and returns that string as format; for a 20-character value, characters 0 to 18 are checked
     * against character 19.
     */
    private static ResolverBase.ResolveResult lookupCheckDigit(String value) {
        ResolverBase.ResolveResult result = new ResolverBase.ResolveResult();
        int lastDigitIndex = value.length() - 1;
        char lastDigit = value.charAt(lastDigitIndex);
        String encodationMethodName = StringUtils.substring(value, 0, lastDigitIndex);
        ChecksumCalculator encodationScheme = new ChecksumFactory().createChecksum(CodeConstants.CHECK_DIGIT, encodationMethodName);
        String encodedDigit = null;
        if (encodationScheme != null) {
            String encodationResult = encodationScheme.calculateChecksum();
            if (encodationResult != null) encodedDigit = encodationResult;
        }
        // Only the calculated string's last character must match, so a longer calculated string
        // still passes when it ends in the scanned digit.
        if (StringUtils.endsWith(encodedDigit, CharClass.charToString(lastDigit))) {
            result.format = encodedDigit;
            return result;
        }
        return null;
    }

    @Override
    public ResolverBase copy() {
        return new SscDecoder();
    }

    @Override
    public ResolverBase.MatchResult match(Integer[] byteArrayToExplain, BarCodeTypeBase style, DecodeOptions context) {
        ResolverBase.MatchResult result = new ResolverBase.MatchResult(CodeConstants.SSCC, byteArrayToExplain);
        ResolverBase.ResolveResult extracted = parseEntry(byteArrayToExplain, context);
        if (null == extracted) return null;
        result.suffix = extracted.format;
        result.level = extracted.offset;
        Pair resolution = ApplicationIdentifierTable.lookup(extracted.baseName);
        if (!(Boolean) resolution.getSecond()) return null;
        String field = (String) resolution.getFirst();
        String fieldString = StringUtils.replace(StringUtils.replace(field, "(", ""), ")", "");
        // "(00)123456789012345678" strips to 20 characters starting with 00 and goes on to the
        // check-digit test; any other shape returns null.
        if (fieldString.length() == 20 && StringUtils.startsWith(fieldString, "00")) {
            ResolverBase.ResolveResult checkResult = lookupCheckDigit(fieldString);
            if (null == checkResult) return null;
            result.suffix = checkResult.format;
            result.prefix = formatDiacritics(true, field);
            return result;
        }
        return null;
    }
}
