package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.arrays.StringUtils;
import com.belvovio.signature.internal.barcode2.BarCodeTypeBase;
import com.belvovio.signature.internal.barcode2.CodeConstants;

/**
 * Class performs matching of twelve-digit data
 */
class TwelveDigitParser extends DigitArrayUtils {

    /**
     * Duplicates the current instance.
     *
     * @return A new resolver.
     */
    @Override
    public ResolverBase copy() {
        return new TwelveDigitParser();
    }

    /**
     * Verifies whether twelve-digit identifiers satisfy the known formats.
     *
     * @param digits     Ordered digits produced by the decoding pipeline.
     * @param type       Barcode type passed by the caller.
     * @param options Recognition options describing the attempt context.
     * @return A match result when the identifier is valid, otherwise <c>null</c>.
     */
    @Override
    public MatchResult match(Integer[] digits, BarCodeTypeBase type, DecodeOptions options) {
        // The length test applies to the expanded array, so the raw input may have a different
        // count.
        digits = expandDigits(digits);
        if (digits.length != 12)
            return null;
        MatchResult result = new MatchResult(CodeConstants.TWELVE_DIGIT_ID, digits);
        // Step 1: reject invalid digits
        if (hasDigitAbove9(digits))
            return null;
        // Step 2: convert to string and check format
        String attempt = digitsToString(digits);
        if (StringUtils.isNullOrEmpty(attempt))
            return null;
        // Step 3: parse as suffix and return
        if (2 != options.depth) {
            // Depth 2 skips check-digit resolution. Suffix and level then keep their defaults, and
            // prefix is the full 12-digit string.
            ResolveResult r = resolveSuffix(attempt, CodeConstants.TWELVE_DIGIT_ID, 1);
            if (null == r)
                return null;
            result.suffix = r.format;
            attempt = r.baseName;
            result.level = 2;
        }
        result.prefix = attempt;
        return result;
    }

    /**
     * Quickly indicates whether a digit sequence conforms to a twelve-digit format.
     *
     * @param digits Ordered digits produced by the decoding pipeline.
     * @return <c>true</c> when the sequence passes validation; otherwise <c>false</c>.
     */
    public boolean isValid(Integer[] digits) {
        // This follows the same steps as match but ignores options.depth. It always requires
        // resolveSuffix to succeed, so it is stricter than match at depth 2.
        digits = expandDigits(digits);
        if (digits.length != 12)
            return false;
        // Step 1: reject invalid digits
        if (hasDigitAbove9(digits))
            return false;
        // Step 2: convert to string and check format
        String attempt = digitsToString(digits);
        if (StringUtils.isNullOrEmpty(attempt))
            return false;
        // Step 3: parse as suffix and return
        return null != resolveSuffix(attempt, CodeConstants.TWELVE_DIGIT_ID, 1);
    }
}
