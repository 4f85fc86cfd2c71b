package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.arrays.CharClass;
import com.belvovio.signature.internal.arrays.StringUtils;
import com.belvovio.signature.internal.barcode.checksum.ChecksumCalculator;
import com.belvovio.signature.internal.barcode.checksum.ChecksumFactory;
import com.belvovio.signature.internal.barcode2.BarCodeTypeBase;
import com.belvovio.signature.internal.barcode2.CodeConstants;

/**
 * Class performs matching of 17-character IDs that carry a check character
 */
class VinParser extends Gs1CodeReader {
    /**
     * Duplicates the parser instance.
     *
     * @return A new instance.
     */
    @Override
    public ResolverBase copy() {
        return new VinParser();
    }

    /**
     * Evaluates whether 17-character identifiers conform to the anticipated checksum rules.
     *
     * @param digits     Ordered digits derived from the barcode body.
     * @param type       Runtime barcode type passed to the parser.
     * @param options Recognition options describing the active decode pass.
     * @return A populated result when the identifier is accepted, otherwise <c>null</c>.
     */
    @Override
    public MatchResult match(Integer[] digits, BarCodeTypeBase type, DecodeOptions options) {
        MatchResult result = new MatchResult(CodeConstants.VIN, digits);
        // Step 1: take the body without the first and last values
        String attempt = IntegerArrayUtil.toCharString(digits, 1, digits.length - 2);
        // An empty body, left after dropping the first and last values, fails the match.
        if (StringUtils.isNullOrEmpty(attempt))
            return null;
        // Step 2a: drop a leading 'I' from 18-character values
        if (attempt.length() == 18 && attempt.charAt(0) == 'I')
            attempt = StringUtils.remove(attempt, 0, 1);
        // Step 2b: check format
        if (attempt.length() != 17)
            return null;
        // Step 2c: check capital letters I Q O
        if (StringUtils.indexOf(attempt, 'I') <= -1 &&
                StringUtils.indexOf(attempt, 'O') <= -1 &&
                StringUtils.indexOf(attempt, 'Q') <= -1) {
            // Step 3: lookup check digit and return
            if (2 != options.depth) {
                // Depth 2 skips the checksum, so suffix and level keep their defaults.
                ResolveResult r = lookupByCheckDigit(attempt);
                if (null == r)
                    return null;
                result.suffix = r.format;
                result.level = 3;
                attempt = r.baseName;
            }
            result.prefix = attempt;
            return result;
        }
        return null;
    }

    /**
     * Verifies the built-in check character of a 17-character identifier.
     *
     * @param code The 17-character identifier.
     * @return The check character and the code when the checksum is valid; otherwise <c>null</c>.
     */
    protected ResolveResult lookupByCheckDigit(String code) {
        ResolveResult result = new ResolveResult();
        // The check character sits at index 8, the ninth position, not at the end. The code needs
        // at least 9 characters, which match guarantees by passing 17.
        String cd = CharClass.toString(code.charAt(8));
        String chk = null;
        // The full code, including the check position, goes to the calculator.
        String forCheck = code;
        {
            ChecksumCalculator tempVar = new ChecksumFactory().createChecksum(CodeConstants.VIN, forCheck);
            if (tempVar != null) {
                String calculated = tempVar.calculateChecksum();
                if (calculated != null)
                    chk = calculated;
            }
        }
        if (chk != null && StringUtils.equals(chk, cd)) {
            result.format = chk;
            // baseName is the code unchanged, with the check character still included.
            result.baseName = forCheck;
            return result;
        }
        return null;
    }
}
