package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.arrays.CharStringUtils;
import com.belvovio.signature.internal.arrays.StringUtils;
import com.belvovio.signature.internal.components.barcode.engine.impl.runtime.StringSwitchMap;
import com.belvovio.signature.internal.components.barcode.engine.impl.text.TextBuilder;
import com.belvovio.signature.internal.barcode2.BarCodeTypeBase;
import com.belvovio.signature.internal.barcode2.CodeConstants;

/**
 * Class performs matching of 4-state data
 */
class MailCodeParser extends ResolverBase {
    // Allowed track patterns
    private static final StringSwitchMap PATTERNS = new StringSwitchMap("BBBAAA", "AAABBB", "BBABAA", "AABABB", "BBAABA", "AABBAB", "BBAAAB", "AABBBA", "BABBAA", "ABAABB", "BAABBA", "ABBAAB", "BAAABB", "ABBBAA", "BABABA", "ABABAB", "BABAAB", "ABABBA", "BAABAB", "ABBABA");

    /**
     * Creates a new parser instance.
     *
     * @return A new parser instance.
     */
    @Override
    public ResolverBase copy() {
        return new MailCodeParser();
    }

    /**
     * Evaluates digit sequences against the expected four-state identifier format.
     *
     * @param digits     Ordered digits extracted from the barcode body.
     * @param type       Symbology type supplied by the caller.
     * @param options Recognition options that describe the current pass configuration.
     * @return A populated MatchResult when the value is accepted, otherwise <c>null</c>.
     */
    @Override
    public MatchResult match(Integer[] digits, BarCodeTypeBase type, DecodeOptions options) {
        // Step 0: normalise to 2 digits
        digits = mod100All(digits);
        // Exactly six block values are required; mod100All does not change the count.
        if (digits.length != 6)
            return null;
        MatchResult result = new MatchResult(CodeConstants.FOUR_STATE, digits);
        // Step 1: get patterns and bytes
        String tracks = buildPattern(digits);
        // buildPattern returns null for a track pattern that is not listed, and this test rejects
        // that case too.
        if (StringUtils.isNullOrEmpty(tracks))
            return null;
        // Step 2: restore number, resolve check digit and return
        String attempt = expandCode(tracks);
        // Depth 2 skips check-digit resolution, so suffix and level keep their defaults.
        if (2 != options.depth) {
            ResolveResult r = resolveSuffix(attempt, CodeConstants.FOUR_STATE, 1);
            if (null == r)
                return null;
            result.suffix = r.format;
            attempt = r.baseName;
            result.level = 3;
        }
        // Set prefix
        if (StringUtils.isNullOrEmpty(result.suffix))
            result.prefix = StringUtils.substring(tracks, 0, tracks.length());
        else
            result.prefix = StringUtils.substring(tracks, 0, tracks.length() - 1);
        // The prefix comes from the compact 8-character string, not from the expanded code. It
        // holds all 8 characters when there is no suffix and the first 7 when there is one.
        return result;
    }

    /**
     * Quickly verifies the layout of a four-state identifier by testing patterns and checksum codes.
     *
     * @param digits Ordered digits extracted from the barcode body.
     * @return <c>true</c> when the digit sequence conforms to the expected structure; otherwise <c>false</c>.
     */
    public boolean isValid(Integer[] digits) {
        // Step 0: normalise to 2 digits
        digits = mod100All(digits);
        // This follows the same steps as match but always requires the check digit, whatever
        // options.depth is.
        if (digits.length != 6)
            return false;
        // Step 1: get patterns and bytes
        String tracks = buildPattern(digits);
        if (StringUtils.isNullOrEmpty(tracks))
            return false;
        // Step 2: restore number, resolve check digit and return
        String attempt = expandCode(tracks);
        return null != resolveSuffix(attempt, CodeConstants.FOUR_STATE, 1);
    }

    /**
     * Expands the eight-character compact code into its full form.
     *
     * @param pattern Eight-character code built from the tracks.
     * @return The expanded code, or an empty string when the code cannot be expanded.
     */
    protected String expandCode(String pattern) {
        // The input must be the 8 characters from buildPattern: a leading digit, six block digits
        // and a trailing digit.
        if (8 != pattern.length())
            return "";
        char appendix;
        char crc;
        String BYTE;
        TextBuilder parts = new TextBuilder();
        crc = pattern.charAt(7);
        // BYTE holds the six block digits at positions 1 to 6, and crc is the trailing digit
        // chosen by the track pattern.
        BYTE = StringUtils.substring(pattern, 1, 6);
        appendix = pattern.charAt(0);
        parts.appendChar(appendix);
        // The last block digit decides where the zeros go. Every branch adds 10 characters, so a
        // result is always 12 long. For example, "01234531" ends its block digits with 3 and gives
        // "0" + "123" + "00000" + "45" + "1" = "012300000451".
        switch (BYTE.charAt(5))

        {
            // For 0 to 2, that last block digit moves to third place and four zeros follow it.
            case '0':
            case '1':
            case '2':
                parts.appendChar(BYTE.charAt(0));
                parts.appendChar(BYTE.charAt(1));
                parts.appendChar(BYTE.charAt(5));
                parts.append("0000");
                parts.appendChar(BYTE.charAt(2));
                parts.appendChar(BYTE.charAt(3));
                parts.appendChar(BYTE.charAt(4));
                break;
            case '3':
                parts.appendChar(BYTE.charAt(0));
                parts.appendChar(BYTE.charAt(1));
                parts.appendChar(BYTE.charAt(2));
                parts.append("00000");
                parts.appendChar(BYTE.charAt(3));
                parts.appendChar(BYTE.charAt(4));
                break;
            case '4':
                parts.appendChar(BYTE.charAt(0));
                parts.appendChar(BYTE.charAt(1));
                parts.appendChar(BYTE.charAt(2));
                parts.appendChar(BYTE.charAt(3));
                parts.append("00000");
                parts.appendChar(BYTE.charAt(4));
                break;
            case '5':
            case '6':
            case '7':
            case '8':
            case '9':
                parts.append(StringUtils.substring(BYTE, 0, 5));
                parts.append("0000");
                parts.appendChar(BYTE.charAt(5));
                break;
            default:
                return "";
        }
        parts.appendChar(crc);
        return parts.toString();
    }

    /**
     * Builds the digit string from the track pattern and the last digit of each value.
     *
     * @param pattern Values of the decoded blocks.
     * @return The digit string, or <c>null</c> when the track pattern is unknown.
     */
    protected String buildPattern(Integer[] pattern) {
        TextBuilder patterns = new TextBuilder();
        TextBuilder sum5 = new TextBuilder();
        int min;
        // Values are expected in 0 to 99. A value below 10 is track 'A', 10 or more is 'B', and
        // only the last digit is kept. For example, [3, 12, 5, 17, 0, 19] gives tracks "ABABAB"
        // and digits "325709".
        for (int i = 0; i < pattern.length; i++) {
            min = pattern[i];
            // Tracks
            if (min < 10)
                patterns.appendChar('A');
            else
                patterns.appendChar('B');
            // Keep the last digit
            int st = min % 10;
            sum5.append(CharStringUtils.format(st, "D1"));
        }
        String track = patterns.toString();
        String numbers = sum5.toString();
        String result = "";
        // Each listed pattern has three A tracks and three B tracks, and each odd index is the A/B
        // mirror of the even index before it. Index parity sets the leading digit and index / 2
        // sets the trailing one. "ABABAB" is index 15, so the example gives "1" + "325709" + "7" =
        // "13257097".
        switch (PATTERNS.indexOf(track)) {
            case 0:
                result = StringUtils.concatAll(new String[] {"0", numbers, "0"});
                break;
            case 1:
                result = StringUtils.concatAll(new String[] {"1", numbers, "0"});
                break;
            case 2:
                result = StringUtils.concatAll(new String[] {"0", numbers, "1"});
                break;
            case 3:
                result = StringUtils.concatAll(new String[] {"1", numbers, "1"});
                break;
            case 4:
                result = StringUtils.concatAll(new String[] {"0", numbers, "2"});
                break;
            case 5:
                result = StringUtils.concatAll(new String[] {"1", numbers, "2"});
                break;
            case 6:
                result = StringUtils.concatAll(new String[] {"0", numbers, "3"});
                break;
            case 7:
                result = StringUtils.concatAll(new String[] {"1", numbers, "3"});
                break;
            case 8:
                result = StringUtils.concatAll(new String[] {"0", numbers, "4"});
                break;
            case 9:
                result = StringUtils.concatAll(new String[] {"1", numbers, "4"});
                break;
            case 10:
                result = StringUtils.concatAll(new String[] {"0", numbers, "5"});
                break;
            case 11:
                result = StringUtils.concatAll(new String[] {"1", numbers, "5"});
                break;
            case 12:
                result = StringUtils.concatAll(new String[] {"0", numbers, "6"});
                break;
            case 13:
                result = StringUtils.concatAll(new String[] {"1", numbers, "6"});
                break;
            case 14:
                result = StringUtils.concatAll(new String[] {"0", numbers, "7"});
                break;
            case 15:
                result = StringUtils.concatAll(new String[] {"1", numbers, "7"});
                break;
            case 16:
                result = StringUtils.concatAll(new String[] {"0", numbers, "8"});
                break;
            case 17:
                result = StringUtils.concatAll(new String[] {"1", numbers, "8"});
                break;
            case 18:
                result = StringUtils.concatAll(new String[] {"0", numbers, "9"});
                break;
            case 19:
                result = StringUtils.concatAll(new String[] {"1", numbers, "9"});
                break;
            default:
                return null;
        }
        return result;
    }

    /**
     * Reduces each value to its modulo-100 equivalent.
     *
     * @param chx Raw digits.
     * @return An array where each element is reduced modulo 100.
     */
    protected Integer[] mod100All(Integer[] chx) {
        // This returns a new array and leaves the caller's array unchanged. 113 becomes 13, but
        // Java's % keeps the sign, so -7 stays -7.
        Integer[] res = new Integer[chx.length];
        for (int i = 0; i < chx.length; i++)
            res[i] = chx[i] % 100;
        return res;
    }
}
