/*
 * Encodes text as a Code 93 module string of '1' and '0'. Each ASCII character becomes one or two
 * symbols of a 47-symbol alphabet through asciiCodes, and each symbol becomes a nine-module entry
 * of patterns, framed by patterns[47] at both ends plus a final '1'. A parallel text built from
 * extendedCodes, where shift symbols are written as three-character prefixes, is fed to the
 * checksum calculator. The returned checksum, including any prefixes, is then mapped back onto the
 * same patterns.
 */
package com.belvovio.signature.internal.barcode;

import com.belvovio.signature.internal.barcode.checksum.ChecksumCalculator;
import com.belvovio.signature.internal.barcode.checksum.ChecksumFactory;
import com.belvovio.signature.internal.barcode.core.collections.PrefixLookup;
import com.belvovio.signature.internal.arrays.StringUtils;

class Code93Barcode extends BarcodeGenerator
{
    /**
     * Forty-eight nine-module strings. Rows 0..46 follow the order of the alphabet string used in
     * encode, and row 47 serves as both start and stop.
     */
    private static final String[] patterns;
    /**
     * Indexed by char code 0..127. Each entry spells that character in the alphabet, where '@',
     * '#', '^' and '&' are the four shift symbols at rows 43..46.
     */
    private static final String[] asciiCodes;
    private static final String[] extendedCodes;
    /**
     * The order must match the alphabet: prefix index 0..3 selects rows 43..46, which are '@',
     * '#', '^' and '&'.
     */
    private static final PrefixLookup extendedPrefixes;
    
    public Code93Barcode(final BarCodeBuilder barCodeBuilder) {
        super(barCodeBuilder);
    }
    
    @Override
    public String encode(final String encodedText) {
        this.setEncodedText(encodedText);
        String extendedText = "";
        String result = Code93Barcode.patterns[47];
        for (int i = 0; i < encodedText.length(); ++i) {
            final char ch = encodedText.charAt(i);
            // Characters above 127 have no table entry and are skipped silently, in both result
            // and extendedText.
            if (ch <= '\u007f') {
                final String codes = Code93Barcode.asciiCodes[ch];
                extendedText = StringUtils.concat(new String[] { extendedText, Code93Barcode.extendedCodes[ch] });
                for (int j = 0; j < codes.length(); ++j) {
                    final char code = codes.charAt(j);
                    // For example, 'a' (97) maps to "&A", which appends patterns[46] and then
                    // patterns[10], while extendedText gains "(+)A".
                    result = StringUtils.concat(new String[] { result, Code93Barcode.patterns[StringUtils.indexOf(("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+" + "%" + "@#^&"), code)] });
                }
            }
        }
        // This check runs after the data loop, so all symbols are already built when it throws.
        if (this.getEnableChecksum() == 2 && ChecksumFactory.isNoChecksumSymbology(this.getSettings().getSymbology())) {
            throw new BarcodeException(StringUtils.format("Unable to use {0} symbology without checksum.", new Object[] { this.getSettings().getSymbology() }));
        }
        // The checksum is computed only for modes 0 and 1. It always uses CODE93_EXTENDED over
        // extendedText, whatever symbology is configured.
        if (this.getEnableChecksum() == 0 || this.getEnableChecksum() == 1) {
            final ChecksumCalculator createChecksum = new ChecksumFactory().createChecksum(BarcodeTypes2.CODE93_EXTENDED, extendedText);
            if (createChecksum != null) {
                final String calculateChecksum = createChecksum.calculateChecksum();
                if (calculateChecksum != null) {
                    this.setChecksum(calculateChecksum);
                    String checksum = calculateChecksum;
                    // Consumes the checksum from the front: one character for a plain symbol, or
                    // three characters for a shift prefix.
                    while (checksum.length() > 0) {
                        if (checksum.charAt(0) != '(') {
                            result += Code93Barcode.patterns[StringUtils.indexOf(("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+" + "%" + "@#^&"), checksum.charAt(0))];
                            checksum = StringUtils.remove(checksum, 0, 1);
                        }
                        else {
                            // Shift symbols are written as three-character prefixes such as "($)"
                            final String prefix = StringUtils.substring(checksum, 0, 3);
                            // patterns.length is 48, so length - 5 through length - 2 are rows
                            // 43..46. For example, "(%)" has index 1 and writes row 44. An unknown
                            // prefix throws.
                            switch (Code93Barcode.extendedPrefixes.indexOf(prefix)) {
                                case 0: {
                                    result += Code93Barcode.patterns[Code93Barcode.patterns.length - 5];
                                    break;
                                }
                                case 1: {
                                    result += Code93Barcode.patterns[Code93Barcode.patterns.length - 4];
                                    break;
                                }
                                case 2: {
                                    result += Code93Barcode.patterns[Code93Barcode.patterns.length - 3];
                                    break;
                                }
                                case 3: {
                                    result += Code93Barcode.patterns[Code93Barcode.patterns.length - 2];
                                    break;
                                }
                                default: {
                                    throw new BarcodeException("Unexpected Code93 symbol.");
                                }
                            }
                            checksum = StringUtils.remove(checksum, 0, 3);
                        }
                    }
                }
            }
        }
        // Closes with the stop pattern followed by one extra '1' module.
        return result + Code93Barcode.patterns[47] + '1';
    }
    
    static {
        patterns = new String[] { "100010100", "101001000", "101000100", "101000010", "100101000", "100100100", "100100010", "101010000", "100010010", "100001010", "110101000", "110100100", "110100010", "110010100", "110010010", "110001010", "101101000", "101100100", "101100010", "100110100", "100011010", "101011000", "101001100", "101000110", "100101100", "100010110", "110110100", "110110010", "110101100", "110100110", "110010110", "110011010", "101101100", "101100110", "100110110", "100111010", "100101110", "111010100", "111010010", "111001010", "101101110", "101110110", "110101110", "100100110", "111011010", "111010110", "100110010", "101011110" };
        asciiCodes = new String[] { "#U", "@A", "@B", "@C", "@D", "@E", "@F", "@G", "@H", "@I", "@J", "@K", "@L", "@M", "@N", "@O", "@P", "@Q", "@R", "@S", "@T", "@U", "@V", "@W", "@X", "@Y", "@Z", "#A", "#B", "#C", "#D", "#E", " ", "^A", "^B", "^C", "^D", "^E", "^F", "^G", "^H", "^I", "^J", "^K", "^L", "-", ".", "^O", "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "^Z", "#F", "#G", "#H", "#I", "#J", "#V", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#K", "#L", "#M", "#N", "#O", "#W", "&A", "&B", "&C", "&D", "&E", "&F", "&G", "&H", "&I", "&J", "&K", "&L", "&M", "&N", "&O", "&P", "&Q", "&R", "&S", "&T", "&U", "&V", "&W", "&X", "&Y", "&Z", "#P", "#Q", "#R", "#S", "#T" };
        extendedCodes = new String[] { "(%)U", "($)A", "($)B", "($)C", "($)D", "($)E", "($)F", "($)G", "($)H", "($)I", "($)J", "($)K", "($)L", "($)M", "($)N", "($)O", "($)P", "($)Q", "($)R", "($)S", "($)T", "($)U", "($)V", "($)W", "($)X", "($)Y", "($)Z", "(%)A", "(%)B", "(%)C", "(%)D", "(%)E", " ", "(/)A", "(/)B", "(/)C", "(/)D", "(/)E", "(/)F", "(/)G", "(/)H", "(/)I", "(/)J", "(/)K", "(/)L", "-", ".", "(/)O", "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "(/)Z", "(%)F", "(%)G", "(%)H", "(%)I", "(%)J", "(%)V", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "(%)K", "(%)L", "(%)M", "(%)N", "(%)O", "(%)W", "(+)A", "(+)B", "(+)C", "(+)D", "(+)E", "(+)F", "(+)G", "(+)H", "(+)I", "(+)J", "(+)K", "(+)L", "(+)M", "(+)N", "(+)O", "(+)P", "(+)Q", "(+)R", "(+)S", "(+)T", "(+)U", "(+)V", "(+)W", "(+)X", "(+)Y", "(+)Z", "(%)P", "(%)Q", "(%)R", "(%)S", "(%)T" };
        extendedPrefixes = new PrefixLookup("($)", "(%)", "(/)", "(+)");
    }
}
