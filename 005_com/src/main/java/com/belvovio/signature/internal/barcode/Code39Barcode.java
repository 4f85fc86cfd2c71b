/*
 * Encodes text as a Code 39 module string. The input is filtered to the accepted characters and
 * wrapped in '*' start and stop characters, with an optional checksum placed before the stop. Each
 * character is mapped by toIndex to a row of the static ten-bit pattern table. Each pattern is
 * then expanded through the masks array into five bar/space pairs, with bars written as '1' or '2'
 * and spaces as '0' or '*'.
 */
package com.belvovio.signature.internal.barcode;

import com.belvovio.signature.internal.barcode.checksum.ChecksumCalculator;
import com.belvovio.signature.internal.barcode.checksum.ChecksumFactory;
import com.belvovio.signature.internal.barcode.core.filters.CharFilter;
import com.belvovio.signature.internal.arrays.CharClass;
import com.belvovio.signature.internal.barcode.core.lang.NumberParser;
import com.belvovio.signature.internal.arrays.StringUtils;

public class Code39Barcode extends BarcodeGenerator
{
    /**
     * Forty-four ten-bit values indexed by toIndex. Bar i is read from bit 9 - i and space i from
     * bit 4 - i.
     */
    private static final int[] patterns;
    /**
     * Single-bit masks running from bit 9 down to bit 0. In encode, masks[i] selects bar i and
     * masks[i + 5] selects space i of a pattern.
     */
    private final int[] masks;
    
    public Code39Barcode(final BarCodeBuilder barCodeBuilder) {
        super(barCodeBuilder);
        this.masks = new int[] { 512, 256, 128, 64, 32, 16, 8, 4, 2, 1 };
    }
    
    /**
     * Maps a character to its row in patterns. Digits go to 0..9, letters of either case to
     * 10..35, and eight punctuation characters including '*' to 36..43. Any other character gives
     * -1, and patterns[-1] in encode then throws ArrayIndexOutOfBoundsException.
     */
    private static int toIndex(final char c) {
        int index = -1;
        if (CharClass.isDigit(c)) {
            // For '7', 55 - 48 gives row 7.
            index = (short)c - 48;
        }
        else if (CharClass.isLetter(c)) {
            index = (short)c;
            // Lower case is folded onto upper case. 'c' is 99 and becomes 67, and 67 - 65 + 10
            // gives row 12, the same row as 'C'.
            if (CharClass.isLower(c)) {
                index -= 32;
            }
            index = index - 65 + 10;
        }
        else {
            // The cases are the char codes of '-', '.', ' ', '$', '/', '+', '%' and '*', in that
            // order.
            switch (c) {
                case 45: {
                    index = 36;
                    break;
                }
                case 46: {
                    index = 40;
                    break;
                }
                case 32: {
                    index = 42;
                    break;
                }
                case 36: {
                    index = 38;
                    break;
                }
                case 47: {
                    index = 43;
                    break;
                }
                case 43: {
                    index = 41;
                    break;
                }
                case 37: {
                    index = 37;
                    break;
                }
                case 42: {
                    index = 39;
                    break;
                }
            }
        }
        return index;
    }
    
    /**
     * Keeps only characters from the 43-character set that toIndex handles besides '*'. Lower-case
     * letters are not in that set. When the filtered text differs from the input and the settings
     * request it, a BarcodeException is thrown instead of returning the filtered text.
     */
    @Override
    protected String formatCodeText(final String text) {
        final String filtered = CharFilter.filter(text, "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%");
        if (!StringUtils.areEqual(filtered, text) && this.getSettings().getThrowExceptionWhenCodeTextIncorrect()) {
            throw new BarcodeException(this.getInvalidCodeTextMessage());
        }
        return filtered;
    }
    
    /**
     * The raw input is stored as the encoded text before filtering. A checksum is added only when
     * getEnableChecksum() is 1 and the symbology is neither VIN nor CODE32. A null calculator or a
     * null result leaves out the checksum and leaves the stored checksum as it was.
     */
    @Override
    public String encode(final String encodedText) {
        this.setEncodedText(encodedText);
        String result = "";
        final String formatted = this.formatCodeText(encodedText);
        // Only the start character goes on here. The stop '*' is added in the loop header after
        // the checksum, so the checksum ends up inside the start/stop frame.
        String codeText = StringUtils.concat(new String[] { "*", formatted });
        if (this.getEnableChecksum() == 1 && !this.getSettings().getSymbology().isSameType(BarcodeTypes2.VIN) && !this.getSettings().getSymbology().isSameType(BarcodeTypes2.CODE32)) {
            final ChecksumCalculator createChecksum = new ChecksumFactory().createChecksum(this.getSettings().getSymbology(), formatted);
            if (createChecksum != null) {
                final String calculateChecksum = createChecksum.calculateChecksum();
                if (calculateChecksum != null) {
                    this.setChecksum(calculateChecksum);
                    // Checksum characters skip formatCodeText, so each one must be a character
                    // that toIndex maps.
                    codeText = StringUtils.concat(codeText, calculateChecksum);
                }
            }
        }
        for (final char c : StringUtils.toCharArray(codeText + "*")) {
            final int pattern = Code39Barcode.patterns[toIndex(c)];
            // The first five bits describe bars, the last five the spaces between them
            for (int i = 0; i < 5; ++i) {
                // Masking and then shifting by 9 - i leaves just 0 or 1. A set bar bit writes '2'
                // and a clear one writes '1'. For example, a pattern whose top five bits are 10010
                // writes bars 2, 1, 1, 2, 1.
                switch ((this.masks[i] & pattern) >> 9 - i) {
                    case 1:
                    case 3: {
                        result += '2';
                        break;
                    }
                    case 2:
                    case 0: {
                        result += '1';
                        break;
                    }
                }
                // The shift by 4 - i isolates space bit i the same way, writing '*' for a set bit
                // and '0' for a clear one. Bars and spaces alternate, so every character adds
                // exactly ten symbols.
                switch ((this.masks[i + 5] & pattern) >> 4 - i) {
                    case 1:
                    case 3: {
                        result += '*';
                        break;
                    }
                    case 2:
                    case 0: {
                        result += '0';
                        break;
                    }
                }
            }
        }
        return result;
    }
    
    static {
        patterns = new int[] { NumberParser.parseInt("0011001000", 2), NumberParser.parseInt("1000101000", 2), NumberParser.parseInt("0100101000", 2), NumberParser.parseInt("1100001000", 2), NumberParser.parseInt("0010101000", 2), NumberParser.parseInt("1010001000", 2), NumberParser.parseInt("0110001000", 2), NumberParser.parseInt("0001101000", 2), NumberParser.parseInt("1001001000", 2), NumberParser.parseInt("0101001000", 2), NumberParser.parseInt("1000100100", 2), NumberParser.parseInt("0100100100", 2), NumberParser.parseInt("1100000100", 2), NumberParser.parseInt("0010100100", 2), NumberParser.parseInt("1010000100", 2), NumberParser.parseInt("0110000100", 2), NumberParser.parseInt("0001100100", 2), NumberParser.parseInt("1001000100", 2), NumberParser.parseInt("0101000100", 2), NumberParser.parseInt("0011000100", 2), NumberParser.parseInt("1000100010", 2), NumberParser.parseInt("0100100010", 2), NumberParser.parseInt("1100000010", 2), NumberParser.parseInt("0010100010", 2), NumberParser.parseInt("1010000010", 2), NumberParser.parseInt("0110000010", 2), NumberParser.parseInt("0001100010", 2), NumberParser.parseInt("1001000010", 2), NumberParser.parseInt("0101000010", 2), NumberParser.parseInt("0011000010", 2), NumberParser.parseInt("1000110000", 2), NumberParser.parseInt("0100110000", 2), NumberParser.parseInt("1100010000", 2), NumberParser.parseInt("0010110000", 2), NumberParser.parseInt("1010010000", 2), NumberParser.parseInt("0110010000", 2), NumberParser.parseInt("0001110000", 2), NumberParser.parseInt("0000001110", 2), NumberParser.parseInt("0000011100", 2), NumberParser.parseInt("0011010000", 2), NumberParser.parseInt("1001010000", 2), NumberParser.parseInt("0000010110", 2), NumberParser.parseInt("0101010000", 2), NumberParser.parseInt("0000011010", 2) };
    }
}
