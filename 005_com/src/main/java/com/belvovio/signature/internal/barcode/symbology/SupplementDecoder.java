/*
 * Decodes 2- or 5-digit supplement symbols from raw digit values. Each value is first reduced
 * modulo 100. A value of 10 or more marks that digit as G parity, otherwise L, and the value
 * modulo 10 is the digit. The parity string is looked up in a fixed table and checked against the
 * value modulo 4 (two digits) or a weighted digit sum (five digits). Both checks are skipped when
 * the depth option is 2.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.engine.core.barcode.recognition.lookup.StringLookup;
import com.belvovio.signature.internal.engine.core.barcode.recognition.system.Int32Text;
import com.belvovio.signature.internal.engine.core.barcode.recognition.system.NumberParser;
import com.belvovio.signature.internal.engine.core.barcode.recognition.text.TextBuilder;
import com.belvovio.signature.internal.barcode2.BarCodeTypeBase;
import com.belvovio.signature.internal.barcode2.CodeConstants;

class SupplementDecoder extends ResolverBase {
    /**
     * Entries 0 to 3 are the two-digit patterns and entries 4 to 13 the five-digit ones. For five
     * digits, the entry index minus 4 is the expected check value.
     */
    private static final StringLookup parityPatterns = new StringLookup("LL", "LG", "GL", "GG", "GGLLL", "GLGLL", "GLLGL", "GLLLG", "LGGLL", "LLGGL", "LLLGG", "LGLGL", "LGLLG", "LLGLG");

    @Override
    public ResolverBase copy() {
        return new SupplementDecoder();
    }

    @Override
    public MatchResult match(Integer[] digits, BarCodeTypeBase type, DecodeOptions options) {
        digits = this.reduceDigits(digits);
        MatchResult result = new MatchResult(CodeConstants.SUPPLEMENT, digits);
        ResolveResult decoded = null;
        switch (digits.length) {
            case 2:
                decoded = this.decodeTwoDigits(digits, options.depth);
                break;
            case 5:
                decoded = this.decodeFiveDigits(digits, options.depth);
                break;
            default:
                return null;
        }

        if (null == decoded) {
            return null;
        } else {
            result.suffix = "";
            result.prefix = decoded.baseName;
            if (2 != options.depth) {
                result.level = 2;
            }

            return result;
        }
    }

    protected ResolveResult decodeTwoDigits(Integer[] digits, int depth) {
        if (digits.length != 2) {
            return null;
        } else {
            ResolveResult result = new ResolveResult();
            TextBuilder digitText = new TextBuilder();
            TextBuilder parityText = new TextBuilder();

            // Example: digits {13, 4} give parity "GL" and text "34".
            for (int i = 0; i < digits.length; ++i) {
                if (digits[i] < 10) {
                    parityText.appendChar('L');
                } else {
                    parityText.appendChar('G');
                }

                digitText.append(Int32Text.format(digits[i] % 10));
            }

            String parity = parityText.toString();
            String text = digitText.toString();
            int start = 0;
            int parityIndex;
            switch (parityPatterns.indexOf(parity)) {
                case 0:
                    parityIndex = 0;
                    break;
                case 1:
                    parityIndex = 1;
                    break;
                case 2:
                    parityIndex = 2;
                    break;
                case 3:
                    parityIndex = 3;
                    break;
                default:
                    return null;
            }

            int offset = 0;

            int value;
            try {
                value = NumberParser.parseInt(text);
            } catch (RuntimeException e) {
                return null;
            }

            // The parity pattern encodes the value modulo 4
            if (2 != depth && value % 4 != parityIndex) {
                return null;
            }

            result.baseName = text;
            result.format = Int32Text.format(parityIndex);
            return result;
        }
    }

    protected ResolveResult decodeFiveDigits(Integer[] digits, int depth) {
        if (digits.length != 5) {
            return null;
        } else {
            ResolveResult result = new ResolveResult();
            TextBuilder digitText = new TextBuilder();
            TextBuilder parityText = new TextBuilder();

            for (int i = 0; i < digits.length; ++i) {
                if (digits[i] < 10) {
                    parityText.appendChar('L');
                } else {
                    parityText.appendChar('G');
                }

                digitText.append(Int32Text.format(digits[i] % 10));
            }

            String parity = parityText.toString();
            String text = digitText.toString();
            int checkValue = 0;
            // When depth is 2, an unknown pattern is tolerated and leaves checkValue at 0.
            switch (parityPatterns.indexOf(parity)) {
                case 4:
                    checkValue = 0;
                    break;
                case 5:
                    checkValue = 1;
                    break;
                case 6:
                    checkValue = 2;
                    break;
                case 7:
                    checkValue = 3;
                    break;
                case 8:
                    checkValue = 4;
                    break;
                case 9:
                    checkValue = 5;
                    break;
                case 10:
                    checkValue = 6;
                    break;
                case 11:
                    checkValue = 7;
                    break;
                case 12:
                    checkValue = 8;
                    break;
                case 13:
                    checkValue = 9;
                    break;
                default:
                    if (2 != depth) {
                        return null;
                    }

                    break;
            }

            if (2 != depth) {
                // Digits are weighted alternately by 3 and 9
                int sum = 0;

                for (int i = 0; i < text.length(); ++i) {
                    // Subtracting 48 (the code of '0') gives the digit, and i % 2 * 6 + 3 is 3 at
                    // even positions and 9 at odd ones. Example: "12345" sums to 3+18+9+36+15 =
                    // 81, so its parity must be table entry 5, "GLGLL".
                    sum += ((short) text.charAt(i) - 48) * (i % 2 * 6 + 3);
                }

                if (sum % 10 != checkValue) {
                    return null;
                }
            }

            result.baseName = text;
            result.format = Int32Text.format(checkValue);
            return result;
        }
    }

    /**
     * Returns a new array. For example, 113 becomes 13, which the decoders read as digit 3 with G
     * parity.
     */
    protected Integer[] reduceDigits(Integer[] digits) {
        Integer[] reduced = new Integer[digits.length];

        for (int i = 0; i < digits.length; ++i) {
            reduced[i] = digits[i] % 100;
        }

        return reduced;
    }
}
