/*
 * Encodes digit-only text as a narrow/wide bar string: a fixed start string, one precomputed
 * pattern per digit, then a fixed stop string. formatCodeText filters to digits or throws when the
 * settings demand it. encode records the filtered text, optionally appends a checksum, and maps
 * each digit through BAR_PATTERNS, which the static block fills once at class load.
 */
package com.belvovio.signature.internal.barcode;

import com.belvovio.signature.internal.barcode.internal.charset.CharsetFilter;
import com.belvovio.signature.internal.barcode.checksum.ChecksumCalculator;
import com.belvovio.signature.internal.barcode.checksum.ChecksumFactory;
import com.belvovio.signature.internal.arrays.CharClass;
import com.belvovio.signature.internal.barcode.internal.system.IntegerUtils;
import com.belvovio.signature.internal.arrays.StringUtils;
import com.belvovio.signature.internal.barcode.internal.text.TextBuilder;

public class NarrowWideBarcode extends BarcodeGenerator {
    /**
     * Ten entries indexed by digit value, built in the static initializer.
     */
    private static final String[] BAR_PATTERNS;

    public NarrowWideBarcode(BarCodeBuilder builder) {
        super(builder);
    }

    /**
     * Fixed string placed before the digit patterns in encode.
     */
    protected String computeBarWidthReduction() {
        return "201010";
    }

    /**
     * Fixed string placed after the digit patterns in encode.
     */
    protected String hasSupplement() {
        return "20101";
    }

    @Override
    protected String formatCodeText(String codeText) {
        String correctCodeText = CharsetFilter.filter(codeText, CharsetFilter.NUMERIC);
        // With the throw setting off, a text that filtering changed is not rejected; the filtered
        // text is used instead.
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
        TextBuilder codeTextBuilder = new TextBuilder();
        codeTextBuilder.append(this.computeBarWidthReduction());
        // For the DATA_LOGIC_2OF5 symbology no checksum is appended, even when checksums are
        // enabled.
        boolean isItf14 = this.getSettings().getSymbology().isSameType(BarcodeTypes2.DATA_LOGIC_2OF5);
        String tmpTextToEncode = codeText;
        // A checksum is added only when getEnableChecksum returns exactly 1 and the factory gives
        // a calculator returning non-null. It is then stored with setChecksum and encoded after
        // the data digits.
        if (this.getEnableChecksum() == 1 && !isItf14) {
            ChecksumFactory checksumFactory = new ChecksumFactory();
            ChecksumCalculator checksumCalculator = checksumFactory.createChecksum(this.getSettings().getSymbology(), tmpTextToEncode);
            if (checksumCalculator != null) {
                String checksum = checksumCalculator.calculateChecksum();
                if (checksum != null) {
                    this.setChecksum(checksum);
                    tmpTextToEncode = StringUtils.concat(tmpTextToEncode, checksum);
                }
            }
        }

        char[] chars = StringUtils.toCharArray(tmpTextToEncode);

        for (char ch : chars) {
            // Each character is parsed as a one-character integer; values outside 0..9 are skipped
            // rather than used as a table index.
            int index = IntegerUtils.parse(CharClass.toString(ch));
            if (index >= 0 && index <= 9) {
                codeTextBuilder.append(BAR_PATTERNS[index]);
            }
        }

        codeTextBuilder.append(this.hasSupplement());
        return codeTextBuilder.toString();
    }

    static {
        // Each source pattern has six elements with exactly two 'w', and the last is always 'n'.
        // NarrowWideEncoder.encode converts each one into its final form.
        String[] sourcePatterns = new String[]{"nnwwnn", "wnnnwn", "nwnnwn", "wwnnnn", "nnwnwn", "wnwnnn", "nwwnnn", "nnnwwn", "wnnwnn", "nwnwnn"};
        BAR_PATTERNS = new String[10];

        for (int i = 0; i < sourcePatterns.length; ++i) {
            String sourceElement = sourcePatterns[i];
            BAR_PATTERNS[i] = NarrowWideEncoder.encode(sourceElement);
        }

    }
}
