/*
 * Encodes digit text as pairs of 2-of-5 patterns: each of the ten digit patterns has two wide and
 * three narrow elements. encode normalizes the text, pads it so the digits plus check digit form
 * whole pairs, and stores a grouped display text through formatCode. It then interleaves each
 * pair's two patterns, converts them with BarcodeSymbols.toBars and frames the result with start
 * "1010" and stop "201".
 */
package com.belvovio.signature.internal.barcode;

import com.belvovio.signature.internal.barcode.checksum.ChecksumCalculator;
import com.belvovio.signature.internal.barcode.checksum.ChecksumFactory;
import com.belvovio.signature.internal.arrays.StringUtils;
import com.belvovio.signature.internal.components.barcode.generation.core.symbols.BarcodeSymbols;
import com.belvovio.signature.internal.components.barcode.generation.core.text.TextBuilder;

class PatternBarcode extends BarcodeGenerator {

    /**
     * Indexed by digit value, with 'n' for narrow and 'w' for wide elements.
     */
    private static final String[] digitPatterns = new String[] {"nnwwn", "wnnnw", "nwnnw", "wwnnn", "nnwnw", "wnwnn", "nwwnn", "nnnww", "wnnwn", "nwnwn"};

    public PatternBarcode(BarCodeBuilder settings) {
        super(settings);
    }

    @Override
    protected String formatCodeText(String codeText) {
        // ExtendedPatternBarcode expects 13 digits; the base class expects 11.
        int code_len = this instanceof ExtendedPatternBarcode ? 13 : 11;
        String formatted = BarcodeSymbols.normalize(codeText, BarcodeSymbols.DIGITS, code_len);
        if (!StringUtils.areEqual(formatted, codeText) && getSettings().getThrowExceptionWhenCodeTextIncorrect()) {
            throw new BarcodeException(getIncorrectCodeTextMessage());
        }
        return formatted;
    }

    @Override
    public String encode(String codeText) {
        String binaryStr = "";

        codeText = formatCodeText(codeText);

        // digits are encoded in pairs; the checksum digit completes the last pair
        if (codeText.length() % 2 == 0) {
            // An even count gets '0' so that adding the check digit makes it even again; 11 digits
            // stay as they are and become 12 with the checksum.
            codeText += '0';
        }

        // Modes 0 and 1 append the check digit; in any other case, or when no checksum is
        // produced, the count stays odd and is fixed below.
        if (getEnableChecksum() == 0 || getEnableChecksum() == 1) {
            // generate checksum digit
            ChecksumFactory factory = new ChecksumFactory();
            ChecksumCalculator checksumCalculator = factory.createChecksum(getSettings().getSymbology(), codeText);
            if (checksumCalculator != null) {
                String checksum = checksumCalculator.calculateChecksum();
                if (checksum != null) {
                    setChecksum(checksum);
                    codeText += checksum;
                }
            }
        }

        // The display text includes the check digit but not the padding '0' added below.
        setEncodedText(formatCode(codeText));

        // without a checksum digit the last pair is completed with '0'
        if (codeText.length() % 2 != 0) {
            codeText += '0';
        }

        // Each step takes two digits as one value from 0 to 99, e.g. "37" gives 37.
        for (int i = 0; i < codeText.length(); i += 2) {
            binaryStr += BarcodeSymbols.toBars(encodeDigit((codeText.charAt(i) - '0') * 10 + codeText.charAt(i + 1) - '0'));
        }

        // start character
        binaryStr = StringUtils.concat(new String[] {"1010", binaryStr});
        // stop character
        binaryStr = StringUtils.concat(new String[] {binaryStr, "201"});

        return binaryStr;
    }

    protected String formatCode(String codeText) {
        // Only 12 characters (11 digits plus check digit) are grouped, e.g. "123456789012" becomes
        // "12.345 678.901 2"; any other length is returned as is.
        if (codeText.length() != 12) {
            return codeText;
        }

        TextBuilder formatted = new TextBuilder(codeText.length() + 4);
        formatted.append(StringUtils.substring(codeText, 0, 2));
        formatted.appendChar('.');
        formatted.append(StringUtils.substring(codeText, 2, 3));
        formatted.appendChar(' ');
        formatted.append(StringUtils.substring(codeText, 5, 3));
        formatted.appendChar('.');
        formatted.append(StringUtils.substring(codeText, 8, 3));
        formatted.appendChar(' ');
        formatted.appendChar(codeText.charAt(11));
        return formatted.toString();
    }

    // interleaves the wide/narrow patterns of both digits of a pair
    private String encodeDigit(int digit) {
        String result = "";

        // Tens pick the first pattern and units the second; e.g. 37 interleaves "wwnnn" with
        // "nnnww" into "wnwnnnnwnw".
        String firstDigit = digitPatterns[digit / 10];
        String secondDigit = digitPatterns[digit % 10];
        for (int i = 0; i < firstDigit.length(); i++) {
            result = StringUtils.concatValues(new Object[] {result, firstDigit.charAt(i), secondDigit.charAt(i)});
        }

        return result;
    }

}
