/*
 * Turns Codabar text into a string of bar and space modules. formatCodeText filters the input
 * against the sixteen-character data alphabet. encode then frames the result with the configured
 * start and stop symbols, optionally inserts a modulus checksum before the stop symbol, and
 * concatenates the encodingTable pattern that getSymbolIndex picks for each character.
 */
package com.belvovio.signature.internal.barcode;

import com.belvovio.signature.internal.barcode.checksum.ChecksumCalculator;
import com.belvovio.signature.internal.barcode.checksum.ModulusChecksum;
import com.belvovio.signature.internal.engine.barcode.generation.support.filtering.CharacterFilter;
import com.belvovio.signature.internal.arrays.CharClass;
import com.belvovio.signature.internal.arrays.StringUtils;
import com.belvovio.signature.internal.engine.barcode.generation.support.text.TextBuilder;

/**
 * Encoder for Codabar.
 */
public class CodabarEncoder
        extends BarcodeGenerator {
    /**
     * Holds data characters only; the start and stop letters A to D are not in it, so the filter
     * in formatCodeText does not accept them as data. getSymbolChar reads from this string by
     * position.
     */
    private static String alphabet = "0123456789-$:/.+";

    private short startSymbol = 'A';

    private short stopSymbol = 'A';

    /**
     * Indexed by getSymbolIndex: entries 0 to 15 follow the order of alphabet and entries 16 to 19
     * hold A to D, so this table and alphabet must stay aligned.
     */
    private static final String[] encodingTable = {
            // 0
            "1010100110",
            // 1
            "1010110010",
            // 2
            "1010010110",
            // 3
            "1100101010",
            // 4
            "1011010010",
            // 5
            "1101010010",
            // 6
            "1001010110",
            // 7
            "1001011010",
            // 8
            "1001101010",
            // 9
            "1101001010",
            // -
            "1010011010",
            // $
            "1011001010",
            // :
            "11010110110",
            // /
            "11011010110",
            // .
            "11011011010",
            // +
            "10110110110",
            // A,B,C,D
            "10110010010", "10010010110", "10100100110", "10100110010"
    };

    /**
     * Initializes a new instance of the CodabarEncoder class.
     *
     * @param settings base image settings
     */
    public CodabarEncoder(BarCodeBuilder settings) {
        super(settings);

        // The settings replace the 'A' defaults; encode turns both symbols into names through
        // CodabarSymbols.
        startSymbol = settings.getCodabarStartSymbol();
        stopSymbol = settings.getCodabarStopSymbol();
    }

    /**
     * @param stringToAdjust string for formatting
     * @return formatted string
     */
    @Override
    public String formatCodeText(final String stringToAdjust) {
        String formatedCodeText = CharacterFilter.filter(stringToAdjust, alphabet);
        // When filtering changed the text, this setting decides between throwing and silently
        // returning the reduced text.
        if (!StringUtils.areEqual(formatedCodeText, stringToAdjust) && getSettings().getThrowExceptionWhenCodeTextIncorrect()) {
            throw new BarcodeException(getInvalidCodeTextMessage());
        }

        return formatedCodeText;
    }

    /**
     * Encodes text.
     *
     * @param codeText Text to encode in the barcode image
     * @return code text converted to barcode lines
     */
    @Override
    public String encode(String codeText) {
        String formatedCodeText = formatCodeText(codeText);
        // The stored encoded text is the filtered data alone, without start, stop or checksum.
        setEncodedText(formatedCodeText);

        String extendedCodeText = CodabarSymbols.getCodabarSymbolName(startSymbol) + formatedCodeText + CodabarSymbols.getCodabarSymbolName(stopSymbol);

        // Only the value 1 enables the checksum. It is computed over start name, data and stop
        // name, then placed between the data and the stop name.
        if (getEnableChecksum() == 1) {
            ChecksumCalculator checksumCalculator = new ModulusChecksum(extendedCodeText,
                    getSettings().getCodabarChecksumMode());
            if (checksumCalculator != null) {
                String calculatedChecksum = checksumCalculator.calculateChecksum();
                if (calculatedChecksum != null) {
                    // A null result leaves the stored checksum as it was.
                    setChecksum(calculatedChecksum);
                }
            }

            extendedCodeText = CodabarSymbols.getCodabarSymbolName(startSymbol) + formatedCodeText + getChecksum() + CodabarSymbols.getCodabarSymbolName(stopSymbol);
        }

        TextBuilder builder = new TextBuilder();
        // Patterns are joined with no separator. Any character getSymbolIndex cannot map makes
        // encode throw, including one that comes from the start or stop names or the checksum.
        for (char symbol : StringUtils.toCharArray(extendedCodeText)) {
            builder.append(encodingTable[getSymbolIndex(symbol)]);
        }

        return builder.toString();
    }

    /**
     * @param index The index
     * @return The symbol of the given index
     */
    public static char getSymbolChar(int index) {
        // Valid only for 0 to 15; charAt throws for larger indices, so A to D cannot be read back
        // through this method.
        return alphabet.charAt(index);
    }

    /**
     * @param val The symbol
     * @return Index of the symbol in the encoding table
     */
    public static int getSymbolIndex(char val) {
        int result = -1;
        if (CharClass.isDigit(val)) {
            // A digit maps to its offset from '0', e.g. '7' gives 7.
            result = ((short) val) - '0';
        } else if (CharClass.isLetter(val)) {
            // Only uppercase A to D match; any other letter, including lowercase a to d, leaves
            // -1.
            switch (val) {
                case 'A':
                    result = 16;
                    break;
                case 'B':
                    result = 17;
                    break;
                case 'C':
                    result = 18;
                    break;
                case 'D':
                    result = 19;
                    break;
            }
        } else {
            switch (val) {
                case '-':
                    result = 10;
                    break;
                case '$':
                    result = 11;
                    break;
                case ':':
                    result = 12;
                    break;
                case '/':
                    result = 13;
                    break;
                case '.':
                    result = 14;
                    break;
                case '+':
                    result = 15;
                    break;
            }
        }

        // -1 marks an unsupported character, which is turned into an exception rather than used as
        // a table index.
        if (result == -1) {
            throw new BarcodeException("encoder error");
        }

        return result;
    }
}
