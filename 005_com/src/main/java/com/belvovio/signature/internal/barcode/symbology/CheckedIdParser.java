package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.arrays.CharClass;
import com.belvovio.signature.internal.arrays.Releasable;
import com.belvovio.signature.internal.arrays.StringUtils;
import com.belvovio.signature.internal.barcode.checksum.ChecksumCalculator;
import com.belvovio.signature.internal.barcode.checksum.ChecksumFactory;
import com.belvovio.signature.internal.components.barcode.engine.impl.collections.ObjectList;
import com.belvovio.signature.internal.components.barcode.engine.impl.runtime.TypeCheck;
import com.belvovio.signature.internal.barcode2.BarCodeTypeBase;
import com.belvovio.signature.internal.barcode2.CodeConstants;
import java.util.Iterator;

/**
 * Class performs matching of checked IDs
 */
class CheckedIdParser extends TextNormalizer {
    /**
     * Creates a duplicate of an existing resolver instance.
     *
     * @return A new resolver instance.
     */
    @Override
    public ResolverBase copy() {
        // This class holds no fields of its own, so a new instance is an equivalent copy.
        return new CheckedIdParser();
    }

    /**
     * Determines whether a digit sequence follows the structural rules of a checked identifier.
     *
     * @param digits     Normalized digit values extracted from the barcode.
     * @param type       Symbology type passed by the decoder.
     * @param options Decoding options describing the current recognition pass.
     * @return A match result when the format is accepted, otherwise <c>null</c>.
     */
    @Override
    public MatchResult match(Integer[] digits, BarCodeTypeBase type, DecodeOptions options) {
        // The result is built before parseEntry runs and is dropped when parseEntry returns null.
        // parseEntry must supply a non-null baseName, because its length is read below.
        MatchResult result = new MatchResult(CodeConstants.CHECKED_ID, digits);
        ResolveResult attempt = parseEntry(digits, options);
        if (null == attempt)
            return null;
        result.suffix = attempt.format;
        result.level = attempt.offset;
        result.prefix = attempt.baseName;
        // Check for specific subtypes
        boolean routed = result.prefix.length() == 4 && isDigits(result.prefix) && hasKnownPrefix(result.prefix);
        boolean hasSevenBC = result.prefix.length() == 18 && isDigits(result.prefix) && StringUtils.startsWith(result.prefix, "98");
        // This holds for any 18-digit value, but it is used only when neither subtype above
        // matched.
        boolean mod11oci = result.prefix.length() == 18 && isDigits(result.prefix);
        // A value that is neither subtype must pass one of the two tests below or the match fails.
        // isDigits accepts an empty string, but every length test here excludes it.
        if (!routed && !hasSevenBC) {
            // A 13-character value such as "R1234567895CH" is accepted only if its check digit is
            // valid. On success, suffix and prefix are replaced and level keeps the value from
            // parseEntry.
            if (result.prefix.length() == 13 && StringUtils.startsWith(result.prefix, "R") && StringUtils.endsWith(result.prefix, "CH")) {
                ResolveResult r = lookupByCheckDigit(result.prefix);
                if (null != r) {
                    result.suffix = r.format;
                    result.prefix = r.baseName;
                    return result;
                }
            }
            // A plain 18-digit value is accepted only when the requested type does not include
            // EIGHTEEN_DIGIT_ID. A 13-character value that failed its check digit ends up at the
            // return null below.
            if (mod11oci && !type.matchesAny(new BarCodeTypeBase[]{CodeConstants.EIGHTEEN_DIGIT_ID}))
                return result;
            return null;
        }
        return result;
    }

    /**
     * Evaluates the trailing checksum digit to confirm the identifier integrity.
     *
     * @param code Code text whose digits are checked.
     * @return The check digit and the code when the checksum matches, otherwise <c>null</c>.
     */
    protected ResolveResult lookupByCheckDigit(String code) {
        ResolveResult result = new ResolveResult();
        // Letters such as the leading "R" and trailing "CH" are dropped, so only digits enter the
        // checksum. Digits "1234567895" give trailing "5" and forCheck "123456789".
        String sequence = digitsOnly(code);
        String trailing = StringUtils.substring(sequence, sequence.length() - 1, 1);
        String chk = null;
        String forCheck = StringUtils.substring(sequence, 0, sequence.length() - 1);
        {
            // A null calculator or a null checksum leaves chk null, and the code is then rejected.
            ChecksumCalculator tempVar = new ChecksumFactory().createChecksum(CodeConstants.CHECKED_ID, forCheck);
            if (tempVar != null) {
                String calculated = tempVar.calculateChecksum();
                if (calculated != null)
                    chk = calculated;
            }
        }
        if (chk != null && StringUtils.equals(chk, trailing)) {
            result.format = chk;
            // baseName keeps the original code with its letters, not the digit-only form.
            result.baseName = code;
            return result;
        }
        return null;
    }

    /**
     * Checks whether the supplied string contains only numeric characters.
     *
     * @param str Arbitrary text value.
     * @return <c>true</c> if all characters are digits.
     */
    protected boolean isDigits(String str) {
        // An empty string yields true, so callers pair this with a length test.
        for (char c : StringUtils.toCharArray(str))
            if (!CharClass.isDigit(c))
                return false;
        return true;
    }

    /**
     * Removes all non-numeric characters and returns the remaining digits.
     *
     * @param str Source character data.
     * @return A string containing only digits.
     */
    protected String digitsOnly(String str) {
        // Non-digits are skipped, so an input with no digits yields an empty string.
        String buf = "";
        for (char c2 : StringUtils.toCharArray(str)) {
            if (CharClass.isDigit(c2))
                buf = StringUtils.concat(buf, CharClass.toString(c2));
        }
        return buf;
    }

    /**
     * Checks whether the four-digit value is one of the known prefixes.
     * @param str Four-digit numeric string.
     * @return <c>true</c> when the prefix is known to the parser.
     */
    protected boolean hasKnownPrefix(String str) {
        // The list is rebuilt on every call. Matching is exact string equality, so "327" does not
        // match "0327".
        ObjectList<String> prefixes = new ObjectList<String>();
        prefixes.addItem("0327");
        prefixes.addItem("0322");
        prefixes.addItem("0340");
        prefixes.addItem("0341");
        prefixes.addItem("0610");
        prefixes.addItem("1007");
        prefixes.addItem("2512");

        Iterator iterator = prefixes.createIterator();
        try {
            while (iterator.hasNext()) {
                if (StringUtils.equals((String) iterator.next(), str))
                    return true;
            }
            return false;
        } finally {
            // This runs on every exit, including the early return true, so an iterator that
            // supports release is always released.
            if (TypeCheck.isInstance(iterator, Releasable.class))
                ((Releasable) iterator).release();
        }
    }
}
