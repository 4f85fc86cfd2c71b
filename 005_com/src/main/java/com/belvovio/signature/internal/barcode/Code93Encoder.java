/*
 * Turns text into a Code 93 module string of '1' and '0' characters for the BarcodeGenerator base
 * class. encode first runs formatCodeText, which drops characters outside the 43-character set, or
 * throws when the settings ask for that. It then appends one 9-module pattern per character
 * between start and stop patterns, both taken from entry 47. When checksums are enabled, the
 * filtered characters go to the standard Code 93 checksum calculator. Its result, in which some
 * symbols arrive as three-character tokens in parentheses, is appended as further patterns before
 * the stop pattern, and the encoded text and checksum are recorded through base-class setters.
 */
package com.belvovio.signature.internal.barcode;

import com.belvovio.signature.internal.barcode.checksum.ChecksumCalculator;
import com.belvovio.signature.internal.barcode.checksum.ChecksumFactory;
import com.belvovio.signature.internal.barcode.shared.formatting.CodeTextFormatter;
import com.belvovio.signature.internal.arrays.StringUtils;
import com.belvovio.signature.internal.barcode.shared.switches.StringSwitchMap;

/**
 * Encodes barcodes of Code93Standard and Code93Extended symbologies.
 */
class Code93Encoder extends BarcodeGenerator {
    //region "Fields"

    // 9-module patterns, indexed by character position in the alphabet
    private final static String[] patterns = new String[]{
            "100010100", //0
            "101001000", //1
            "101000100", //2
            "101000010", //3
            "100101000", //4
            "100100100", //5
            "100100010", //6
            "101010000", //7
            "100010010", //8
            "100001010", //9
            "110101000", //10 (=A)
            "110100100", //11
            "110100010", //12
            "110010100", //13
            "110010010", //14
            "110001010", //15
            "101101000", //16
            "101100100", //17
            "101100010", //18
            "100110100", //19
            "100011010", //20
            "101011000", //21
            "101001100", //22
            "101000110", //23
            "100101100", //24
            "100010110", //25
            "110110100", //26
            "110110010", //27
            "110101100", //28
            "110100110", //29
            "110010110", //30
            "110011010", //31
            "101101100", //32 (=W)
            "101100110", //33
            "100110110", //34
            "100111010", //35
            "100101110", //36
            "111010100", //37
            "111010010", //38
            "111001010", //39
            "101101110", //40
            "101110110", //41
            "110101110", //42
            "100100110", //43
            "111011010", //44
            "111010110", //45
            "100110010", //46
            "101011110" //47
    };

    /**
     * The position of each token here is the index the switch in encode uses: "($)" is 0 and "(+)"
     * is 3, and each maps to one of patterns 43 to 46.
     */
    private static final StringSwitchMap checkSymbols = new StringSwitchMap(
            "($)", "(%)", "(/)", "(+)");
    //endregion

    //region "Constructor"

    /**
     * Creates instance of Code93Encoder with specified settings.
     *
     * @param settings The settings.
     */
    public Code93Encoder(BarCodeBuilder settings) {
        super(settings);
    }
    //endregion

    /**
     * Formats the code text, removing unsupported characters.
     *
     * @param code The code text.
     * @return Formatted code.
     */
    @Override
    protected String formatCodeText(String code) {
        // These 43 characters are also the first 43 of the alphabet that encode looks indices up
        // in, so every character that survives the filter has a pattern.
        String formatted = CodeTextFormatter.filterChars(code,
                "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%");

        // When characters were dropped and the setting is off, the shortened text is returned
        // without any signal, so input made only of unsupported characters encodes as an empty
        // payload.
        if (!StringUtils.areEqual(formatted, code)) {
            if (getSettings().getThrowExceptionWhenCodeTextIncorrect()) {
                throw new BarcodeException(getInvalidCodeTextMessage());
            }
        }

        return formatted;
    }

    /**
     * Encodes specified text using current symbology.
     *
     * @param codeText The text to encode.
     * @return Barcode as bit pattern.
     */
    @Override
    public String encode(String codeText) {
        
            // The raw input, not the filtered text, is recorded as the encoded text.
            setEncodedText(codeText);
            String checksumText = "";

            // Pattern 47 serves as both the start and the stop pattern, and every entry is nine
            // modules wide.
            String alpattern = patterns[47]; //launch pattern

            String code = formatCodeText(codeText);
            for (int i = 0; i < code.length(); i++) {
                char symbol = code.charAt(i);
                if (symbol <= 127)
                {
                    checksumText = StringUtils.concat(new Object[]{checksumText, symbol});
                    // The alphabet index selects the pattern; for example, 'A' sits at index 10
                    // and adds "110101000". checksumText collects the same filtered characters for
                    // the checksum calculator.
                    alpattern = StringUtils.concat(new String[]{alpattern, patterns[StringUtils.indexOf("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%@#^&", symbol)]});
                }
            }

            // A setting of 2 with a symbology that needs a checksum aborts encoding, and only the
            // values 0 and 1 actually compute one.
            if (getEnableChecksum() == 2 && ChecksumFactory.isNoChecksumSymbology(getSettings().getSymbology())) {
                throw new BarcodeException(StringUtils.format("Unable to use {0} symbology without checksum.",
                        new Object[]{getSettings().getSymbology()}));
            }

            if (getEnableChecksum() == 0 || getEnableChecksum() == 1) {
                // The standard Code 93 calculator is used whatever symbology the settings hold.
                ChecksumCalculator checksum = new ChecksumFactory().createChecksum(BarcodeTypes2.CODE93_STANDARD, checksumText);
                if (checksum != null) {
                    String checksumStr = checksum.calculateChecksum();
                    if (checksumStr != null) {
                        setChecksum(checksumStr);

                        // Consumes the checksum string from left to right: a plain character takes
                        // one position, and a '(' starts a three-character token that the switch
                        // resolves.
                        while (checksumStr.length() > 0) {
                            if (checksumStr.charAt(0) != '(') {
                                alpattern += patterns[StringUtils.indexOf("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%@#^&", checksumStr.charAt(0))];
                                checksumStr = StringUtils.remove(checksumStr,  0,  1);
                            } else {
                                String ascii = StringUtils.substring(checksumStr, 0, 3);

                                switch (checkSymbols.indexOf(ascii)) {
                                    case 0:
                                        alpattern += patterns[patterns.length - 5]; //Dollar
                                        break;
                                    case 1:
                                        alpattern += patterns[patterns.length - 4]; //Percent
                                        break;
                                    case 2:
                                        alpattern += patterns[patterns.length - 3]; //Slash
                                        break;
                                    case 3:
                                        alpattern += patterns[patterns.length - 2]; //Plus
                                        break;
                                    default:
                                        // Any other parenthesised token aborts encoding.
                                        throw new BarcodeException("Unexpected Code93 symbol.");
                                }
                                checksumStr = StringUtils.remove(checksumStr, 0, 3);
                            }
                        }
                    }
                }
            }

            alpattern += patterns[47]; //termination pattern

            // The length is nine per pattern plus one; for example, one data character with no
            // checksum gives 9 × 3 + 1 = 28 characters.
            return alpattern + '1'; // '1' represents the final black bar
        
    }
}
