/*
 * Encodes digit-only text as a string of 1s and 0s: "110", then a twelve-character pattern per
 * digit, then "1001". The text is filtered to digits or rejected when the settings ask, and stored
 * as the encoded text. An optional checksum from ChecksumFactory is appended before the digits are
 * mapped.
 */
package com.belvovio.signature.internal.barcode;

import com.belvovio.signature.internal.barcode.internal.charset.CharsetFilter;
import com.belvovio.signature.internal.barcode.checksum.ChecksumCalculator;
import com.belvovio.signature.internal.barcode.checksum.ChecksumFactory;
import com.belvovio.signature.internal.arrays.StringUtils;

class NumericPatternBarcode extends BarcodeGenerator {
    /**
     * Indexed by digit value 0..9; each entry is twelve characters made of the groups "100" and
     * "110".
     */
    private static final String[] PATTERNS = new String[]{"100100100100", "100100100110", "100100110100", "100100110110", "100110100100", "100110100110", "100110110100", "100110110110", "110100100100", "110100100110"};

    public NumericPatternBarcode(BarCodeBuilder builder) {
        super(builder);
    }

    @Override
    protected String formatCodeText(String codeText) {
        String correctCodeText = CharsetFilter.filter(codeText, CharsetFilter.NUMERIC);
        if (!StringUtils.equals(correctCodeText, codeText) && this.getSettings().getThrowExceptionWhenCodeTextIncorrect()) {
            throw new BarcodeException(this.getInvalidCodeTextMessage());
        } else {
            return correctCodeText;
        }
    }

    @Override
    public String encode(String originalText) {
        String codeText = this.formatCodeText(originalText);
        this.setEncodedText(codeText);
        String tmpTextToEncode = codeText;
        // endPattern starts as the leading "110" and accumulates every digit pattern; "1001" is
        // added only at the very end.
        String endPattern = "110";
        // The checksum is mapped exactly like data digits, so the loop below relies on it
        // containing only '0'..'9' as well.
        if (this.getEnableChecksum() == 1) {
            ChecksumFactory checksumFactory = new ChecksumFactory();
            ChecksumCalculator checksumCalculator = checksumFactory.createChecksum(this.getSettings().getSymbology(), tmpTextToEncode);
            if (checksumCalculator != null) {
                String checksum = checksumCalculator.calculateChecksum();
                if (checksum != null) {
                    this.setChecksum(checksum);
                    tmpTextToEncode = tmpTextToEncode + checksum;
                }
            }
        }

        // Each digit maps to its bar pattern by its offset from '0'.
        for (int i = 0; i < tmpTextToEncode.length(); ++i) {
            char c = tmpTextToEncode.charAt(i);
            endPattern = endPattern + PATTERNS[c - 48];
        }

        // Output length is 3 + 12 per digit + 4, so text "12" gives "110" + PATTERNS[1] +
        // PATTERNS[2] + "1001", 31 characters.
        return StringUtils.concat(new String[]{endPattern, "1001"});
    }
}
