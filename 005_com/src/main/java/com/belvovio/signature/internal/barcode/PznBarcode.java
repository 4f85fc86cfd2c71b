/*
 * Encodes up to six digits plus a checksum as a string of bar widths ('1', '2') and space widths
 * ('0', '*'). encode frames "-", the digits and the checksum between '*' characters. charToValue
 * maps each of those characters to an index into barPatterns, whose 10-bit values are expanded to
 * five bars interleaved with five spaces.
 */
package com.belvovio.signature.internal.barcode;

import com.belvovio.signature.internal.barcode.checksum.ChecksumCalculator;
import com.belvovio.signature.internal.barcode.checksum.ChecksumFactory;
import com.belvovio.signature.internal.lib.barcode.generation.system.filters.TextFilter;
import com.belvovio.signature.internal.arrays.CharClass;
import com.belvovio.signature.internal.lib.barcode.generation.system.primitives.RadixParser;
import com.belvovio.signature.internal.arrays.StringUtils;

class PznBarcode extends BarcodeGenerator
{
    /**
     * The weights run from 2^9 down to 2^0. The first five select bar bits and the last five
     * select space bits.
     */
    private final int[] bitWeights;
    private static final int[] barPatterns;
    
    public PznBarcode(final BarCodeBuilder barCodeBuilder) {
        super(barCodeBuilder);
        this.bitWeights = new int[] { 512, 256, 128, 64, 32, 16, 8, 4, 2, 1 };
    }
    
    /**
     * Digits map to 0..9 and letters to 10..35. The listed symbols map to 36..43: '-' 36, '%' 37,
     * '$' 38, '*' 39, '.' 40, '+' 41, ' ' 42, '/' 43. Any other character gives -1.
     */
    private static int charToValue(final char c) {
        int n = -1;
        if (CharClass.isDigit(c)) {
            n = c - '0';
        }
        else if (CharClass.isLetter(c)) {
            // Subtracting 32 upper-cases the letter first, so 'a' gives 65 and then 10.
            n = (CharClass.isLowerCase(c) ? (c - ' ') : c);
            n += -65 + 10;
        }
        else {
            switch (c) {
                case 32: {
                    n = 42;
                    break;
                }
                case 36: {
                    n = 38;
                    break;
                }
                case 37: {
                    n = 37;
                    break;
                }
                case 45: {
                    n = 36;
                    break;
                }
                case 43: {
                    n = 41;
                    break;
                }
                case 46: {
                    n = 40;
                    break;
                }
                case 42: {
                    n = 39;
                    break;
                }
                case 47: {
                    n = 43;
                    break;
                }
            }
        }
        return n;
    }
    
    @Override
    protected String formatCodeText(final String anotherString) {
        // Keeps only the characters 0 to 9, with a further argument of 6 passed to the filter.
        final String filter = TextFilter.filter(anotherString, "0123456789", 6);
        if (!StringUtils.isEqual(filter, anotherString) && this.getSettings().getThrowExceptionWhenCodeTextIncorrect()) {
            throw new BarcodeException(this.getInvalidCodeTextMessage());
        }
        return filter;
    }
    
    @Override
    public String encode(final String s) {
        final String formatCodeText = this.formatCodeText(s);
        // The checksum is replaced only when getEnableChecksum returns 0 or 1 and both the
        // calculator and its result are non-null.
        if (this.getEnableChecksum() == 0 || this.getEnableChecksum() == 1) {
            final ChecksumCalculator checksum = new ChecksumFactory().createChecksum(this.getSettings().getSymbology(), formatCodeText);
            if (checksum != null) {
                final String calculateChecksum = checksum.calculateChecksum();
                if (calculateChecksum != null) {
                    this.setChecksum(calculateChecksum);
                }
            }
        }
        // The display text carries a "PZN-" prefix, while the bar text below starts from "*-".
        this.setEncodedText(StringUtils.concat(new String[] { "PZN-", formatCodeText, this.getChecksum() }));
        final String concat = StringUtils.concat(new String[] { "-", formatCodeText });
        String s2 = "";
        final String framed = StringUtils.concat(new String[] { "*", concat });
        final String withChecksum = framed + this.getChecksum();
        // Each character yields 10 symbols, with each bar followed by its space. For example, '*'
        // maps to index 39, whose bar bits 00110 and space bits 10000 give "1*10202010".
        for (final char pattern : StringUtils.toCharArray(withChecksum + "*")) {
            final int n = PznBarcode.barPatterns[charToValue(pattern)];
            for (int i = 0; i < 5; ++i) {
                // Shifting by 9−i leaves just the selected bit: 0 emits '1' and 1 emits '2'.
                switch ((n & this.bitWeights[i]) >> 9 - i) {
                    case 0:
                    case 2: {
                        s2 += '1';
                        break;
                    }
                    case 1:
                    case 3: {
                        s2 += '2';
                        break;
                    }
                }
                // For spaces, shifting by 4−i isolates weight 2^(4−i): 0 emits '0' and 1 emits
                // '*'.
                switch ((n & this.bitWeights[i + 5]) >> 4 - i) {
                    case 0:
                    case 2: {
                        s2 += '0';
                        break;
                    }
                    case 1:
                    case 3: {
                        s2 += '*';
                        break;
                    }
                }
            }
        }
        return s2;
    }
    
    static {
        // There are 44 entries, one per charToValue result from 0 to 43, each parsed from a
        // ten-digit binary string.
        barPatterns = new int[] { RadixParser.parse("0011001000", 2), RadixParser.parse("1000101000", 2), RadixParser.parse("0100101000", 2), RadixParser.parse("1100001000", 2), RadixParser.parse("0010101000", 2), RadixParser.parse("1010001000", 2), RadixParser.parse("0110001000", 2), RadixParser.parse("0001101000", 2), RadixParser.parse("1001001000", 2), RadixParser.parse("0101001000", 2), RadixParser.parse("1000100100", 2), RadixParser.parse("0100100100", 2), RadixParser.parse("1100000100", 2), RadixParser.parse("0010100100", 2), RadixParser.parse("1010000100", 2), RadixParser.parse("0110000100", 2), RadixParser.parse("0001100100", 2), RadixParser.parse("1001000100", 2), RadixParser.parse("0101000100", 2), RadixParser.parse("0011000100", 2), RadixParser.parse("1000100010", 2), RadixParser.parse("0100100010", 2), RadixParser.parse("1100000010", 2), RadixParser.parse("0010100010", 2), RadixParser.parse("1010000010", 2), RadixParser.parse("0110000010", 2), RadixParser.parse("0001100010", 2), RadixParser.parse("1001000010", 2), RadixParser.parse("0101000010", 2), RadixParser.parse("0011000010", 2), RadixParser.parse("1000110000", 2), RadixParser.parse("0100110000", 2), RadixParser.parse("1100010000", 2), RadixParser.parse("0010110000", 2), RadixParser.parse("1010010000", 2), RadixParser.parse("0110010000", 2), RadixParser.parse("0001110000", 2), RadixParser.parse("0000001110", 2), RadixParser.parse("0000011100", 2), RadixParser.parse("0011010000", 2), RadixParser.parse("1001010000", 2), RadixParser.parse("0000010110", 2), RadixParser.parse("0101010000", 2), RadixParser.parse("0000011010", 2) };
    }
}
