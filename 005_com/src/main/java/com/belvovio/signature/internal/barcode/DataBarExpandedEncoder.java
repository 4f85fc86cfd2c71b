/*
 * Turns a codetext into a row of bar and space widths, then into a string of '0' and '1' modules.
 * buildCodewords checks each character, splits the text into elements with AiSplitter, picks a
 * method bit string in hasSupplement, and formatCodeText dispatches to one encode helper that
 * writes the data bits; padToCodewords then fills the string out to whole 12-bit groups. Each
 * 12-bit value becomes eight widths through a table lookup and enumerateCodewords, a check pattern
 * is derived from them, and table patterns are interleaved between pairs of data patterns. The
 * fields codetextParts and encodingState carry state between these steps, so the order
 * buildCodewords follows matters: hasSupplement and the helpers read the parts it stored, and
 * padToCodewords reads flags that encodeAlphaText sets.
 */
package com.belvovio.signature.internal.barcode;

import com.belvovio.signature.internal.arrays.CharClass;
import com.belvovio.signature.internal.barcode.common.arrays.NumberUtils;
import com.belvovio.signature.internal.barcode.common.arrays.ObjectUtils;
import com.belvovio.signature.internal.arrays.Releasable;
import com.belvovio.signature.internal.arrays.StringUtils;
import com.belvovio.signature.internal.barcode.common.generic.Enumerable;
import com.belvovio.signature.internal.barcode.common.generic.ObjectList;
import com.belvovio.signature.internal.barcode.common.gs1.AiSplitter;
import com.belvovio.signature.internal.components.barcode.core.impl.gs1.Gs1Element;
import com.belvovio.signature.internal.barcode.common.lists.IntList;
import com.belvovio.signature.internal.barcode.common.lists.PatternList;
import com.belvovio.signature.internal.barcode.common.rss.BarcodeTables;
import com.belvovio.signature.internal.barcode.common.rss.RssCombinationTable;
import com.belvovio.signature.internal.barcode.common.rss.RssTableEntry;
import com.belvovio.signature.internal.barcode.common.runtime.IntBits;
import com.belvovio.signature.internal.barcode.common.runtime.ObjectBase;

import java.util.Iterator;

/**
 * Both fields are instance state rewritten during each buildCodewords call, so one encoder carries
 * results of one call into the next, and calls on a shared instance affect each other.
 */
public class DataBarExpandedEncoder extends BarcodeGenerator {

    /**
     * Holds the split elements of the current codetext. The
     * constructor and buildCodewords replace it, and the encode helpers read it directly even
     * where an element list is passed.
     */
    private ObjectList<Gs1Element> codetextParts = new ObjectList();
    /**
     * Set by encodeAlphaText and read and cleared by padToCodewords. buildCodewords does not
     * reset it, so padPending can carry over from an earlier call on the same encoder.
     */
    private EncodingState encodingState = new EncodingState();

    /**
     * Spreads columns modules over rows elements and returns their widths, choosing the value-th
     * arrangement in order. For each element it tries width 1, 2, ... and subtracts the number of
     * arrangements the remaining elements can take at that width, counted with clampIntUnits,
     * until value would go negative. Example: columns 5, rows 2, rowWithoutWidthReduction 4,
     * currentRow 1, value 1: width 1 counts 1 and value drops to 0; width 2 counts 1 and value
     * goes negative, so the widths are 2 and 3.
     */
    public static IntList enumerateCodewords(int value, int columns, int rows, int rowWithoutWidthReduction, int currentRow) {
        // Fixed scratch buffer: rows above 100 would index past its end. Unused slots stay 0 and
        // are trimmed at the end.
        int[] widths = new int[100];
        int narrowMask = 0;
        int i = 0;

        while (i < rows - 1) {
            int barTotalWidth = 1;
            // Bit i marks the current element as still width 1 and is cleared once the loop widens
            // it. So narrowMask is 0 only when every element so far, the current one included, is
            // wider than 1.
            narrowMask |= 1 << i;

            while (true) {
                // Counts the ways to split the columns - barTotalWidth modules left over the rows
                // - i - 1 later elements, each at least 1 wide.
                int variantsCount = clampIntUnits(columns - barTotalWidth - 1, rows - i - 2);

                // The subtracted count is the splits in which every later element is at least 2
                // wide. With currentRow 0, patterns that end up with no width-1 element are
                // therefore not counted.
                if (currentRow == 0 && narrowMask == 0 && columns - barTotalWidth - (rows - i - 1) >= rows - i - 1) {
                    variantsCount -= clampIntUnits(columns - barTotalWidth - (rows - i), rows - i - 2);

                }
                // With two or more elements left, the arrangements where some later element is
                // wider than rowWithoutWidthReduction are counted and removed. With one element
                // left, that element takes all remaining modules, so the single arrangement is
                // dropped when it is too wide.
                if ((rows - i - 1) > 1) {
                    int alternateBaseCount = 0;
                    for (int elementLength = columns - barTotalWidth - (rows - i - 2); elementLength > rowWithoutWidthReduction; elementLength--) {
                        alternateBaseCount += clampIntUnits((columns - barTotalWidth - elementLength - 1), ((rows - i - 3)));
                    }
                    variantsCount -= alternateBaseCount * ((rows - 1) - i);
                } else if (columns - barTotalWidth > rowWithoutWidthReduction) {
                    variantsCount--;
                }

                // While value stays non-negative the wanted arrangement lies beyond this width, so
                // the width grows. Once value goes negative the subtraction is undone and this
                // width is kept.
                value -= variantsCount;
                if (value < 0) {
                    value += variantsCount;
                    columns -= barTotalWidth;
                    widths[i] = barTotalWidth;
                    i++;
                    break;
                }
                barTotalWidth++;
                narrowMask &= ~(1 << i);
            }
        }

        // The last element needs no search: it gets whatever modules the earlier widths left.
        widths[i] = columns;
        IntList results = new IntList();

        // Scanning from the end skips the trailing unused zero slots but keeps any zero before the
        // last nonzero width. The reverse then restores element order.
        for (int j = widths.length - 1; j >= 0; j--) {
            if (widths[j] != 0 || results.size() != 0) {
                results.add(widths[j]);
            }
        }
        results.reverse();
        return results;
    }

    public DataBarExpandedEncoder(BarCodeBuilder barcodeBuilder) {
        super(barcodeBuilder);
        codetextParts = new ObjectList<>();
    }

    /**
     * Builds the width patterns and renders them as a module string that starts and ends with
     * "01".
     */
    @Override
    public String encode(String data) {
        return toBitString((Enumerable) buildCodewords(data));
    }


    /**
     * Returns the check pattern first, then each table pattern followed by up to two data
     * patterns. Throws BarcodeException when a character fails isValidChar, when hasSupplement
     * finds no elements, when a helper rejects a value, or when the bit string is not a multiple
     * of 12 long.
     */
    public PatternList buildCodewords(String data) {
        for (char ch : StringUtils.toCharArray(data)) {
            if (!isValidChar(ch))
                throw new BarcodeException("Impossible symbols in code text");
        }

        String separatorMessage = null;
        String[] leftoverMessageArr = new String[]{StringUtils.EMPTY};
        String[] remainingMessageArr = new String[]{separatorMessage};
        ObjectList<Gs1Element>[] numShiftCodewordsArr = new ObjectList[]{codetextParts};
        // split reports through the one-element arrays: the element list comes back in
        // numShiftCodewordsArr, which starts out holding the current codetextParts, and two
        // strings come back in the others.
        boolean flag = AiSplitter.split(data, IntBits.packFlags(10, 9), remainingMessageArr, numShiftCodewordsArr, leftoverMessageArr);

        // After the negation, flag is true when split returned false. In that case the split
        // elements are kept only if computeBarWidthReduction accepts them. Otherwise the whole
        // text becomes one element with an empty code, which hasSupplement maps to "00".
        flag = !flag;
        separatorMessage = leftoverMessageArr[0];
        String leftoverMessage = remainingMessageArr[0];
        codetextParts = numShiftCodewordsArr[0];
        if (flag) {
            if (computeBarWidthReduction()) {
                flag = false;
            } else {
                codetextParts = new ObjectList<>();
                codetextParts.add(new Gs1Element(StringUtils.EMPTY, data));
            }
        }

        // Order matters here. hasSupplement picks the method from codetextParts, formatCodeText
        // writes the bits and may set encodingState through encodeAlphaText, and only then can
        // padToCodewords read those flags.
        String binary = padToCodewords(formatCodeText(hasSupplement()));
        // Paths that padToCodewords does not fill must already end on a 12-bit boundary. Example:
        // method "0100" gives 1 + 4 + 55 = 60 bits, five codewords.
        if (binary.length() % 12 != 0)
            throw new BarcodeException("Databar expanded interanl error: split string problem");

        // Example: 48 bits give four 12-bit strings, each parsed as base 2 into a value from 0 to
        // 4095.
        ObjectList<String> codewords = new ObjectList<>();
        while (binary.length() > 0) {
            codewords.add(StringUtils.substring(binary, 0, 12));
            binary = StringUtils.remove(binary, 0, 12);
        }

        IntList intlist = new IntList();
        for (String codeword : codewords) {
            intlist.add(NumberUtils.parseRadix(codeword, 2));
        }

        PatternList patternlist = new PatternList();
        for (int value : intlist) {
            // Each value becomes eight interleaved widths. getCodewordPair returns null when the
            // table has no entry for the value.
            patternlist.add(getCodewordPair(value));
        }

        // The check pattern is computed from the data patterns before any of them is reversed
        // below. Moving this call after the reversal would change its input.
        IntList intlist2 = encodeAiSequenceChecksum(patternlist);

        PatternList patternList3 = new PatternList();
        // Table patterns are requested for the data pattern count plus one, the extra one standing
        // for the check pattern.
        for (int i : RssCombinationTable.getInstance().getCombinations(patternlist.size() + 1).values) {
            patternList3.add(RssCombinationTable.getInstance().getSet(i).toIntList());
        }

        // Patterns at positions 0, 2, 4 and so on are reversed in place, so the lists held in
        // patternlist change.
        for (int i = 0; i < patternlist.size(); i += 2) {
            IntList sublist = patternlist.get(i);
            sublist.reverse();
        }

        // Example: with table patterns T0 and T1, data patterns D0 to D2 and check pattern C, the
        // order is C, T0, D0, D1, T1, D2. Table patterns left over after the data are added with
        // nothing after them.
        PatternList total = new PatternList();
        total.add(intlist2);
        int x = 0;
        for (int i = 0; i < patternList3.size(); i++) {
            total.add(patternList3.get(i));
            if (x < patternlist.size()) {
                total.add(patternlist.get(x));
                x++;
            }
            if (x < patternlist.size()) {
                total.add(patternlist.get(x));
                x++;
            }
        }

        return total;
    }


    /**
     * Writes the widths as alternating runs starting with '0', drops one final character if it is
     * '0', and wraps the result in "01" on both sides. Example: widths 1 and 2 give "01" + "011";
     * the last character is '1' and is kept, so the result is "0101101".
     */
    public static String toBitString(Enumerable<IntList> rowPatterns) {
        String text = "01";
        text += toAlternatingBits(rowPatterns, '0');
        if (text.charAt(text.length() - 1) == '0')
            text = StringUtils.remove(text, text.length() - 1, 1);
        text += "01";
        return text;
    }

    /**
     * Flattens all pattern lists into one width list and writes each width as that many copies of
     * the current character, switching between '0' and '1' after every width. Example: widths 2,
     * 1, 3 with startValue '0' give "001000".
     */
    public static String toAlternatingBits(Enumerable<IntList> rowPatterns, char startValue) {
        IntList intList = new IntList();
        Iterator iterator = rowPatterns.getEnumerator();
        try {
            while (iterator.hasNext()) {
                for (Integer element : (IntList) iterator.next()) {
                    intList.addItem(Integer.valueOf(element.intValue()));
                }
            }
        } finally {
            // The iterator is disposed in finally when it implements Releasable, so this also
            // happens when reading throws.
            if (IntBits.isInstanceOf(iterator, Releasable.class)) {
                ((Releasable) iterator).dispose();
            }
        }

        int symbolLength = 0;
        for (int i = 0; i < intList.size(); i++) {
            symbolLength += intList.getItem(i).intValue();
        }

        String text = StringUtils.EMPTY;
        char currentChar = startValue;
        for (int element : intList) {
            text = StringUtils.padRight(text, text.length() +
                element, currentChar);

            currentChar = currentChar == '0' ? '1' : '0';
        }

        return text;
    }

    /**
     * Returns true only when the first element has code "01" and exactly 13 characters of data.
     * buildCodewords uses it to keep a split for which split returned false.
     */
    private boolean computeBarWidthReduction() {
        if (codetextParts.size() >= 1 && "01".equals(codetextParts.get(0).getCode())) {
            if (codetextParts.get(0).getData().length() == 13)
                return true;
        }

        return false;
    }

    /**
     * Accepts digits, every character isAlphaSymbol accepts, characters passing isLetterOfCase
     * with true, and the symbols * , - . /. buildCodewords rejects the whole text at the first
     * other character.
     */
    private static boolean isValidChar(char ch) {
        return CharClass.isDigit(ch)
            || isAlphaSymbol(ch) || BarcodeText.isLetterOfCase(ch, true)
            || ch == '*'
            || ch == ','
            || ch == '-'
            || ch == '.'
            || ch == '/';
    }

    /**
     * Chooses the method bit string that formatCodeText dispatches on. Tests run in order and the
     * first match wins; the two- and three-element cases need the first element's data to start
     * with "9". Anything else falls to "1" for a first element with code "01" and numeric data, or
     * to "00". Example: elements (01, 9...) and (3202, 001234) give "0101" if the length test
     * passes.
     */
    private String hasSupplement() {
        if (codetextParts.size() == 0)
            throw new BarcodeException("Codetext is empty");

        // Codes 3202 and 3203 share "0101". encode3202 tells them apart by code and shifts 3203
        // values by 10000.
        if (codetextParts.size() == 2 && StringUtils.startsWith(codetextParts.get(0).getData(), "9")) {
            if ("01".equals(codetextParts.get(0).getCode()))
                if ("3103".equals(codetextParts.get(1).getCode()))
                    if (codetextParts.get(1).isDataLengthInRange(0, 32767))
                        return "0100";

            if ("01".equals(codetextParts.get(0).getCode()))
                if ("3202".equals(codetextParts.get(1).getCode()))
                    if (codetextParts.get(1).isDataLengthInRange(0, 9999))
                        return "0101";

            if ("01".equals(codetextParts.get(0).getCode()))
                if ("3203".equals(codetextParts.get(1).getCode()))
                    if (codetextParts.get(1).isDataLengthInRange(0, 22767))
                        return "0101";

            if ("01".equals(codetextParts.get(0).getCode()))
                if (codetextParts.get(1).isCodeLengthInRange(3920, 3923))
                    return "01100";

            if ("01".equals(codetextParts.get(0).getCode()))
                if (codetextParts.get(1).isCodeLengthInRange(3930, 3933))
                    return "01101";
        }

        // Code prefix 310 or 320 on the second element, combined with code 11, 13, 15 or 17 on a
        // third element matching yyMMdd, selects one of eight 7-bit methods. formatCodeText
        // encodes all eight with encodeGtinWithDate.
        if (codetextParts.size() == 3 && "01".equals(codetextParts.get(0).getCode()) && StringUtils.startsWith(codetextParts.get(0).getData(), "9") && codetextParts.get(1).isDataLengthInRange(0, 99999)) {
            if (StringUtils.startsWith(codetextParts.get(1).getCode(), "310"))
                if ("11".equals(codetextParts.get(2).getCode()))
                    if (codetextParts.get(2).matchesFormat("yyMMdd"))
                        return "0111000";

            if (StringUtils.startsWith(codetextParts.get(1).getCode(), "320"))
                if ("11".equals(codetextParts.get(2).getCode()))
                    if (codetextParts.get(2).matchesFormat("yyMMdd"))
                        return "0111001";

            if (StringUtils.startsWith(codetextParts.get(1).getCode(), "310"))
                if ("13".equals(codetextParts.get(2).getCode()))
                    if (codetextParts.get(2).matchesFormat("yyMMdd"))
                        return "0111010";

            if (StringUtils.startsWith(codetextParts.get(1).getCode(), "320"))
                if ("13".equals(codetextParts.get(2).getCode()))
                    if (codetextParts.get(2).matchesFormat("yyMMdd"))
                        return "0111011";

            if (StringUtils.startsWith(codetextParts.get(1).getCode(), "310"))
                if ("15".equals(codetextParts.get(2).getCode()))
                    if (codetextParts.get(2).matchesFormat("yyMMdd"))
                        return "0111100";

            if (StringUtils.startsWith(codetextParts.get(1).getCode(), "320"))
                if ("15".equals(codetextParts.get(2).getCode()))
                    if (codetextParts.get(2).matchesFormat("yyMMdd"))
                        return "0111101";

            if (StringUtils.startsWith(codetextParts.get(1).getCode(), "310"))
                if ("17".equals(codetextParts.get(2).getCode()))
                    if (codetextParts.get(2).matchesFormat("yyMMdd"))
                        return "0111110";

            if (StringUtils.startsWith(codetextParts.get(1).getCode(), "320"))
                if ("17".equals(codetextParts.get(2).getCode()))
                    if (codetextParts.get(2).matchesFormat("yyMMdd"))
                        return "0111111";
        }

        // A list that fits none of the cases above still gets a method: "1" needs code "01" and
        // numeric data on the first element.
        if ("01".equals(codetextParts.get(0).getCode()))
            if (codetextParts.get(0).isNumeric())
                return "1";

        return "00";
    }

    /**
     * Writes the first element's data as a 4-bit first digit plus 10 bits per three digits,
     * dropping a 14th character first. Example: 13 digits give 4 + 4 × 10 = 44 bits. With only one
     * element nothing here calls encodeAlphaText, so encodingState is left unchanged.
     */
    private String encodeAiSequence(ObjectList<Gs1Element> elements) {
        String gtin = elements.get(0).getData();
        String binary = StringUtils.EMPTY;

        if (gtin.length() == 14) {
            gtin = StringUtils.remove(gtin, 13, 1);
        }

        // The digit is read by subtracting '0', so a non-digit first character gives a value
        // outside 0 to 9.
        int firstDigit = gtin.charAt(0) - '0';
        String firstDigitStr = NumberUtils.toRadixString(firstDigit, 2);

        gtin = StringUtils.remove(gtin, 0, 1);

        binary += StringUtils.padLeft(firstDigitStr, 4, '0');

        // Each group of up to three digits is parsed as decimal; the largest, 999, fits in the 10
        // bits.
        while (gtin.length() > 0) {
            String triple = StringUtils.substring(gtin, 0, 3);
            String tripleInt = NumberUtils.toRadixString(NumberUtils.parseDecimal(triple), 2);

            gtin = StringUtils.remove(gtin, 0, 3);

            binary += StringUtils.padLeft(tripleInt, 10, '0');
        }

        // Code the other AI elements
        if (codetextParts.size() > 1) {
            String other = StringUtils.EMPTY;
            for (int i = 1; i < codetextParts.size(); i++) {
                other += StringUtils.concat(new String[]{codetextParts.get(i).getCode(), codetextParts.get(i).getData()});
            }

            binary += encodeAlphaText(other);
        }
        return binary;
    }

    /**
     * Encodes text in three modes. With neither flag set, two digits go into 7 bits; isNumeric
     * writes 5-bit digits and short codes; isAlpha writes longer codes for the characters listed
     * there. Switches emit "0000" from the start mode into isNumeric, "00100" between isNumeric
     * and isAlpha in either direction, and "01111" back to the start mode. Throws BarcodeException
     * for a character that no mode accepts.
     */
    private String encodeAlphaText(String data) {
        String binary = StringUtils.EMPTY;
        boolean isNumeric = false;
        boolean isAlpha = false;

        // Each pass consumes one or two characters, or only switches mode and leaves the character
        // for the next pass.
        while (data.length() > 0) {
            if (isNumeric || isAlpha) {
                // One of the two character modes is active
                if (isNumeric) {
                    // Leaving isNumeric needs six leading digits, or at least four when the rest
                    // of the text is all digits. A shorter run of digits stays in 5-bit codes.
                    if (data.length() >= 6 && BarcodeText.isNumeric(StringUtils.substring(data, 0, 6))) {
                        // There are 6 or more numerics remaining, so switch back to numeric
                        binary += "01111";
                        isNumeric = false;
                    } else if (data.length() >= 4 && BarcodeText.isNumeric(data)) {
                        // The rest is numeric, so switch back to numeric
                        binary += "01111";
                        isNumeric = false;
                    } else if (CharClass.isDigit(data.charAt(0))) {
                        // Digit codes: '0' is 48 - 43 = 5 and '9' is 14, each padded to 5 bits.
                        int tenDigits = ((char) data.charAt(0)) - 43;
                        binary += StringUtils.padLeft(NumberUtils.toRadixString(tenDigits, 2), 5, '0');
                        data = StringUtils.remove(data, 0, 1);
                    } else if (BarcodeText.isLetterOfCase(data.charAt(0), true)) {
                        // The letter code is ch - 33, written without padding, so its bit count
                        // follows from the value.
                        int alphaValue = ((char) data.charAt(0)) - 33;
                        binary += NumberUtils.toRadixString(alphaValue, 2);
                        data = StringUtils.remove(data, 0, 1);
                    } else if (data.charAt(0) == '*') {
                        // These five symbols take fixed 6-bit codes in this mode. Any other
                        // character switches to isAlpha.
                        binary += "111010";
                        data = StringUtils.remove(data, 0, 1);
                    } else if (data.charAt(0) == ',') {
                        binary += "111011";
                        data = StringUtils.remove(data, 0, 1);
                    } else if (data.charAt(0) == '-') {
                        binary += "111100";
                        data = StringUtils.remove(data, 0, 1);
                    } else if (data.charAt(0) == '.') {
                        binary += "111101";
                        data = StringUtils.remove(data, 0, 1);
                    } else if (data.charAt(0) == '/') {
                        binary += "111110";
                        data = StringUtils.remove(data, 0, 1);
                    } else {
                        // The character needs the second character mode
                        binary += "00100";
                        isNumeric = false;
                        isAlpha = true;
                    }
                } else if (isAlpha) {
                    // Looks ahead at most 10 characters. Because count never exceeds the length,
                    // the data.length() >= count tests below always hold.
                    int count = data.length() >= 10 ? 10 : data.length(); // Do we have 10 or more to do?

                    // Returns to the start mode when the first four characters are digits and none
                    // of the look-ahead characters is an isAlphaSymbol one.
                    if (count >= 4 && data.length() >= count && BarcodeText.isNumeric(StringUtils.substring(data, 0, 4))) {
                        // There is 4 or more numerics remaining
                        boolean containsAlpha = false; // Check the next characters hold no symbol of this mode only
                        foreach:
                        for (char digit : StringUtils.toCharArray(StringUtils.substring(data, 0, count))) {
                            if (isAlphaSymbol(digit)) {
                                containsAlpha = true;
                                break foreach;
                            }
                        }
                        if (!containsAlpha) {
                            binary += "01111";
                            isAlpha = false;
                            continue;
                        }
                    }
                    // Drops to isNumeric when the first five characters are not all digits and
                    // none of the look-ahead characters is an isAlphaSymbol one.
                    if (count >= 5 && data.length() >= count && !BarcodeText.isNumeric(StringUtils.substring(data, 0, 5))) {
                        // The next five characters are not all numeric
                        boolean containsAlpha = false; // Check the next characters hold no symbol of this mode only
                        foreach:
                        for (char digit : StringUtils.toCharArray(StringUtils.substring(data, 0, count))) {
                            if (isAlphaSymbol(digit)) {
                                containsAlpha = true;
                                break foreach;
                            }
                        }
                        if (!containsAlpha) {
                            binary += "00100";
                            isAlpha = false;
                            isNumeric = true;
                            continue;
                        }
                    }
                    // Digits use the same 5-bit codes as in isNumeric.
                    if (CharClass.isDigit(data.charAt(0))) {
                        int tenDigits = ((char) data.charAt(0)) - 43;
                        binary += StringUtils.padLeft(NumberUtils.toRadixString(tenDigits, 2), 5, '0');
                        data = StringUtils.remove(data, 0, 1);
                    } else if (BarcodeText.isLetterOfCase(data.charAt(0), true)) {
                        // Letters are coded as ch - 1 or ch - 7, depending on which isLetterOfCase
                        // test passes, and written unpadded.
                        int alphaValue = ((char) data.charAt(0)) - 1;
                        binary += NumberUtils.toRadixString(alphaValue, 2);
                        data = StringUtils.remove(data, 0, 1);
                    } else if (BarcodeText.isLetterOfCase(data.charAt(0), false)) {
                        int alphaValue = ((char) data.charAt(0)) - 7;
                        binary += NumberUtils.toRadixString(alphaValue, 2);
                        data = StringUtils.remove(data, 0, 1);
                    } else if (data.charAt(0) == '!') {
                        // Symbols take values 232 to 252; each is 8 bits long, since 232 is
                        // 11101000 and 252 is 11111100.
                        binary += NumberUtils.toRadixString(232, 2);
                        data = StringUtils.remove(data, 0, 1);
                    } else if (data.charAt(0) == '"') {
                        binary += NumberUtils.toRadixString(233, 2);
                        data = StringUtils.remove(data, 0, 1);
                    } else if (data.charAt(0) == '%') {
                        binary += NumberUtils.toRadixString(234, 2);
                        data = StringUtils.remove(data, 0, 1);
                    } else if (data.charAt(0) == '&') {
                        binary += NumberUtils.toRadixString(235, 2);
                        data = StringUtils.remove(data, 0, 1);
                    } else if (data.charAt(0) == '\'') {
                        binary += NumberUtils.toRadixString(236, 2);
                        data = StringUtils.remove(data, 0, 1);
                    } else if (data.charAt(0) == '(') {
                        binary += NumberUtils.toRadixString(237, 2);
                        data = StringUtils.remove(data, 0, 1);
                    } else if (data.charAt(0) == ')') {
                        binary += NumberUtils.toRadixString(238, 2);
                        data = StringUtils.remove(data, 0, 1);
                    } else if (data.charAt(0) == '*') {
                        binary += NumberUtils.toRadixString(239, 2);
                        data = StringUtils.remove(data, 0, 1);
                    } else if (data.charAt(0) == '+') {
                        binary += NumberUtils.toRadixString(240, 2);
                        data = StringUtils.remove(data, 0, 1);
                    } else if (data.charAt(0) == ',') {
                        binary += NumberUtils.toRadixString(241, 2);
                        data = StringUtils.remove(data, 0, 1);
                    } else if (data.charAt(0) == '-') {
                        binary += NumberUtils.toRadixString(242, 2);
                        data = StringUtils.remove(data, 0, 1);
                    } else if (data.charAt(0) == '.') {
                        binary += NumberUtils.toRadixString(243, 2);
                        data = StringUtils.remove(data, 0, 1);
                    } else if (data.charAt(0) == '/') {
                        binary += NumberUtils.toRadixString(244, 2);
                        data = StringUtils.remove(data, 0, 1);
                    } else if (data.charAt(0) == ':') {
                        binary += NumberUtils.toRadixString(245, 2);
                        data = StringUtils.remove(data, 0, 1);
                    } else if (data.charAt(0) == ';') {
                        binary += NumberUtils.toRadixString(246, 2);
                        data = StringUtils.remove(data, 0, 1);
                    } else if (data.charAt(0) == '<') {
                        binary += NumberUtils.toRadixString(247, 2);
                        data = StringUtils.remove(data, 0, 1);
                    } else if (data.charAt(0) == '=') {
                        binary += NumberUtils.toRadixString(248, 2);
                        data = StringUtils.remove(data, 0, 1);
                    } else if (data.charAt(0) == '>') {
                        binary += NumberUtils.toRadixString(249, 2);
                        data = StringUtils.remove(data, 0, 1);
                    } else if (data.charAt(0) == '?') {
                        binary += NumberUtils.toRadixString(250, 2);
                        data = StringUtils.remove(data, 0, 1);
                    } else if (data.charAt(0) == '_') {
                        binary += NumberUtils.toRadixString(251, 2);
                        data = StringUtils.remove(data, 0, 1);
                    } else if (data.charAt(0) == ' ') {
                        binary += NumberUtils.toRadixString(252, 2);
                        data = StringUtils.remove(data, 0, 1);
                    } else {
                        throw new BarcodeException("Incorrected char in a codetext");
                    }
                }
            } else {
                // Look to see whether to change to alpha or numeric
                if (!CharClass.isDigit(data.charAt(0)))
                // This char is not a digit so change to alpha
                {
                    // A non-digit in the start mode emits "0000" and moves to isNumeric without
                    // consuming the character, so the next pass codes it there.
                    isNumeric = true;
                    binary += "0000";
                } else if (CharClass.isDigit(data.charAt(0)) && data.length() == 1) {
                    // This is the last number of the chain
                    // So it is encoded now
                    int value = (11 * (data.charAt(0) - '0')) + 10 + 8;
                    binary += StringUtils.padLeft(NumberUtils.toRadixString(value, 2), 7, '0');
                    data = StringUtils.remove(data, 0, 1);
                } else if (CharClass.isDigit(data.charAt(0)) &&
                    !CharClass.isDigit(data.charAt(1))) {
                    // This char is not a digit so change to alpha
                    isNumeric = true;
                    binary += "0000";
                } else if (data.length() >= 2) {
                    char digit1 = data.charAt(0);
                    char digit2 = data.charAt(1);
                    // A digit pair d1 d2 is written as 11 × d1 + d2 + 8 in 7 bits. Example: "12"
                    // gives 11 + 2 + 8 = 21, written 0010101; "99" gives 116.
                    if (CharClass.isDigit(digit1) &&
                        CharClass.isDigit(digit2)) {
                        // There are at least 2 numbers remaining so we can look for pairs
                        binary += StringUtils.padLeft(NumberUtils.toRadixString((11 * (digit1 - '0')) + (digit2 - '0') + 8, 2), 7, '0');
                        data = StringUtils.remove(data, 0, 2);
                    }
                } else {
                    break;
                }
            }
        }

        // Save the state for the next process
        encodingState.padPending = true;
        // The mode the text ends in decides how padToCodewords starts. In the start mode it first
        // writes up to four '0' bits.
        encodingState.numericMode = isNumeric;
        encodingState.alphaMode = isAlpha;

        return binary;
    }

    /**
     * Writes 40 bits for the 12 digits after the first digit of the first element, dropping a 14th
     * character first. It then writes the second element's data as a 15-bit number. Example:
     * "001250" gives 1250, written 000010011100010, for 55 bits in all. It does not call
     * encodeAlphaText, so encodingState keeps its earlier value.
     */
    private static String encode3103(ObjectList<Gs1Element> elements) {
        String binary = "";

        String gtin = elements.get(0).getData();

        if (gtin.length() == 14) {
            gtin = StringUtils.remove(gtin, 13, 1);
        }

        // Unlike encodeAiSequence, the first digit is dropped without being written.
        gtin = StringUtils.remove(gtin, 0, 1);

        while (gtin.length() > 0) {
            String triple = StringUtils.substring(gtin, 0, 3);
            String tripleInt = NumberUtils.toRadixString(NumberUtils.parseDecimal(triple), 2);
            gtin = StringUtils.remove(gtin, 0, 3);
            binary += StringUtils.padLeft(tripleInt, 10, '0');
        }

        // Add weight
        int weight = NumberUtils.parseDecimal(elements.get(1).getData());
        // 15 bits hold at most 32767, so larger values are rejected.
        if (weight > 32767) {
            throw new BarcodeException("Value of the (3103) AI cannot be greater than 032767");
        }
        String weightStr = NumberUtils.toRadixString(weight, 2);
        binary += StringUtils.padLeft(weightStr, 15, '0');

        return binary;
    }

    /**
     * Uses the same 40-bit layout as encode3103, followed by a 15-bit value. Code 3202 allows up
     * to 9999; code 3203 allows up to 22767 and adds 10000, so its values land at 10000 to 32767.
     * Example: 3203 with data 000500 writes 10500.
     */
    private static String encode3202(ObjectList<Gs1Element> elements) {
        String binary = "";

        String gtin = elements.get(0).getData();

        if (gtin.length() == 14) {
            gtin = StringUtils.remove(gtin, 13, 1);
        }

        gtin = StringUtils.remove(gtin, 0, 1);

        while (gtin.length() > 0) {
            String triple = StringUtils.substring(gtin, 0, 3);
            String tripleInt = NumberUtils.toRadixString(NumberUtils.parseDecimal(triple), 2);
            gtin = StringUtils.remove(gtin, 0, 3);

            binary += StringUtils.padLeft(tripleInt, 10, '0');
        }

        // Add weight
        int weight = NumberUtils.parseDecimal(elements.get(1).getData());
        if ("3202".equals(elements.get(1).getCode())) {
            if (weight > 9999) {
                throw new BarcodeException("Value of the (3202) AI cannot be greater than 009999");
            }
        } else if ("3203".equals(elements.get(1).getCode())) {
            if (weight > 22767) {
                throw new BarcodeException("Value of the (3203) AI cannot be greater than 022767");
            }
            weight += 10000;
        }
        String weightStr = NumberUtils.toRadixString(weight, 2);
        binary += StringUtils.padLeft(weightStr, 15, '0');

        return binary;
    }

    /**
     * Writes the 40 bits for the first element, then the last digit of the second element's code
     * in 2 bits, then that element's data through encodeAlphaText, which sets encodingState.
     */
    private String encodeGtinWithWeight(ObjectList<Gs1Element> elements) {
        String binary = "";

        String fixedGtin = elements.get(0).getData();

        if (fixedGtin.length() == 14) {
            fixedGtin = StringUtils.remove(fixedGtin, 13, 1);
        }

        fixedGtin = StringUtils.remove(fixedGtin, 0, 1);

        while (fixedGtin.length() > 0) {
            String triple = StringUtils.substring(fixedGtin, 0, 3);
            String tripleInt = NumberUtils.toRadixString(NumberUtils.parseDecimal(triple), 2);
            fixedGtin = StringUtils.remove(fixedGtin, 0, 3);
            binary += StringUtils.padLeft(tripleInt, 10, '0');
        }

        // Add the last digit of the AI code
        String lastDigitStr = NumberUtils.toRadixString(elements.get(1).getCode().charAt(3) - '0', 2);
        // The digit is read at index 3, so the code needs at least four characters. Example:
        // "3922" gives 2, written 10.
        binary += StringUtils.padLeft(lastDigitStr, 2, '0');

        String remainingElements = elements.get(1).getData();
        binary += encodeAlphaText(remainingElements);

        return binary;
    }

    /**
     * Works like encodeGtinWithWeight, except that the first three data characters are written as
     * a 10-bit number before the rest goes through encodeAlphaText. Example: "978123" writes 978
     * as 1111010010 and passes on "123". Empty data returns after the 2 code bits without calling
     * encodeAlphaText, so encodingState is not set on that path.
     */
    private String encodeGtinWithVariableWeight(ObjectList<Gs1Element> elements) {
        String binary = "";

        String fixedGtin = elements.get(0).getData();

        if (fixedGtin.length() == 14) {
            fixedGtin = StringUtils.remove(fixedGtin, 13, 1);
        }

        // Add the gtin
        fixedGtin = StringUtils.remove(fixedGtin, 0, 1);

        while (fixedGtin.length() > 0) {
            String triple = StringUtils.substring(fixedGtin, 0, 3);
            String tripleInt = NumberUtils.toRadixString(NumberUtils.parseDecimal(triple), 2);
            fixedGtin = StringUtils.remove(fixedGtin, 0, 3);
            binary += StringUtils.padLeft(tripleInt, 10, '0');
        }

        String lastDigitStr = NumberUtils.toRadixString(elements.get(1).getCode().charAt(3) - '0', 2);
        binary += StringUtils.padLeft(lastDigitStr, 2, '0');

        // Add the weight
        String weight = elements.get(1).getData();

        // Data shorter than three characters is taken whole; "45" is read as 45.
        int count = weight.length() > 3 ? 3 : weight.length();

        if (weight.length() == 0)
            return binary;

        int weightInt = NumberUtils.parseDecimal(StringUtils.substring(weight, 0, count));

        weight = StringUtils.remove(weight, 0, count);

        String weightStr = NumberUtils.toRadixString(weightInt, 2);
        binary += StringUtils.padLeft(weightStr, 10, '0');
        binary += encodeAlphaText(weight);

        return binary;
    }

    /**
     * Writes the 40 bits for the first element, 20 bits for the second element and 16 bits for the
     * date in the third. The date data is read at fixed positions as yyMMdd, which hasSupplement
     * checked with matchesFormat before choosing this path.
     */
    private static String encodeGtinWithDate(ObjectList<Gs1Element> elements) {
        String binary = "";

        String fixedGtin = elements.get(0).getData();

        if (fixedGtin.length() == 14) {
            fixedGtin = StringUtils.remove(fixedGtin, 13, 1);
        }

        fixedGtin = StringUtils.remove(fixedGtin, 0, 1);

        while (fixedGtin.length() > 0) {
            String triple = StringUtils.substring(fixedGtin, 0, 3);
            String tripleInt = NumberUtils.toRadixString(NumberUtils.parseDecimal(triple), 2);
            fixedGtin = StringUtils.remove(fixedGtin, 0, 3);
            binary += StringUtils.padLeft(tripleInt, 10, '0');
        }

        String code = elements.get(1).getCode();
        String data = elements.get(1).getData();
        // Joins the last digit of the code with the data from its second character on, left-padded
        // to six digits. Example: code "3103" and data "001250" give "3" + "01250" = 301250,
        // written in 20 bits.
        String lastPartStr = StringUtils.padLeft(NumberUtils.toRadixString(NumberUtils.parseDecimal(StringUtils.padLeft(code.charAt(code.length() - 1) + StringUtils.substring(data, 1, data.length() - 1), 6, '0')), 2), 20, '0');
        binary += lastPartStr;

        String dateData = elements.get(2).getData();

        // The date value is yy × 384 + (MM - 1) × 32 + dd. Example: "240315" gives 9216 + 64 + 15
        // = 9295, written in 16 bits.
        int unsignedInt = NumberUtils.parseDecimal(StringUtils.substring(dateData, 0, 2)) * 384;
        unsignedInt += (NumberUtils.parseDecimal(StringUtils.substring(dateData, 2, 2)) - 1) * 32;
        unsignedInt += NumberUtils.parseDecimal(StringUtils.substring(dateData, 4, 2));

        // A date value of exactly 38400 ends the output with no date bits.
        if (unsignedInt == 38400) {
            return binary;
        }

        String dateStr = StringUtils.padLeft(NumberUtils.toRadixString(unsignedInt, 2), 16, '0');
        binary += dateStr;
        return binary;
    }

    /**
     * Matches lowercase a to z, space and the listed punctuation. isValidChar accepts these
     * characters, and encodeAlphaText uses this test to decide whether it may leave isAlpha.
     */
    private static boolean isAlphaSymbol(char ch) {
        return ch >= 'a' && ch <= 'z'
            || ch == '!'
            || ch == '"'
            || ch == '%'
            || ch == '&'
            || ch == '\''
            || ch == '('
            || ch == ')'
            || ch == '+'
            || ch == ':'
            || ch == ';'
            || ch == '<'
            || ch == '='
            || ch == '>'
            || ch == '?'
            || ch == '_'
            || ch == ' ';
    }

    // Number of combinations of y out of index
    private static int clampIntUnits(int index, int y) {
        int minDenominator;
        int maxDenominator;
        // Stopping at the larger of y and index - y keeps the multiplying loop to the smaller
        // number of factors.
        if (index - y > y) {
            minDenominator = y;
            maxDenominator = index - y;
        } else {
            minDenominator = index - y;
            maxDenominator = y;
        }

        // Multiplies down from index and divides by 1, 2, ... as it goes, so values stay small.
        // After j steps the result is a product of j consecutive integers over j factorial, so
        // each division is exact. Example: index 5, y 2: 5 / 1 = 5, then 5 × 4 / 2 = 10.
        int result = 1;
        int divisor = 1;
        for (int factor = index; factor > maxDenominator; factor--) {
            result *= factor;
            if (divisor <= minDenominator) {
                result /= divisor;
                divisor++;
            }
        }

        while (divisor <= minDenominator) {
            result /= divisor;
            divisor++;
        }

        return result;
    }

    /**
     * Collects RssCombinationTable.findIndex for each data pattern, but only the last collected
     * index enters the sum. That index is taken modulo 211, 211 × (data count - 3) is added, and
     * the total becomes a width pattern like any data value. Example: three patterns and a last
     * index of 500 give 500 % 211 = 78, plus 0.
     */
    private static IntList encodeAiSequenceChecksum(PatternList patternList) {
        IntList intList2 = new IntList();
        for (IntList pattern : patternList) {
            intList2.add(RssCombinationTable.findIndex(pattern, patternList));
        }

        int checksum = 0;
        checksum = intList2.last() % 211;
        checksum += 211 * (patternList.size() + 1 - 4);

        return getCodewordPair(checksum);
    }

    /**
     * Concatenates the linkage flag "0", the method bits, an optional two-bit prefix and the data
     * bits from the helper that type selects. A type that no helper handles throws
     * BarcodeException.
     */
    private String formatCodeText(String type) {
        String codetext = "";
        String linkageFlag = "0";

        if ("1".equals(type)) {
            codetext = encodeAiSequence(codetextParts);
        }

        if ("00".equals(type)) {
            codetext = encodeAlphaText(Gs1Element.concatenate(codetextParts));
        }

        if ("0100".equals(type)) {
            codetext = encode3103(codetextParts);
        }

        if ("0101".equals(type)) {
            codetext = encode3202(codetextParts);
        }

        if ("01100".equals(type)) {
            codetext = encodeGtinWithWeight(codetextParts);
        }

        if ("01101".equals(type)) {
            codetext = encodeGtinWithVariableWeight(codetextParts);
        }

        // All eight date methods share encodeGtinWithDate, which reads the codes from
        // codetextParts, not from type.
        boolean isTouched = false;

        if ("0111000".equals(type)) {
            isTouched = true;
        }
        if ("0111001".equals(type)) {
            isTouched = true;
        }
        if ("0111010".equals(type)) {
            isTouched = true;
        }
        if ("0111011".equals(type)) {
            isTouched = true;
        }
        if ("0111100".equals(type)) {
            isTouched = true;
        }
        if ("0111101".equals(type)) {
            isTouched = true;
        }
        if ("0111110".equals(type)) {
            isTouched = true;
        }
        if ("0111111".equals(type)) {
            isTouched = true;
        }

        if (isTouched) {
            codetext = encodeGtinWithDate(codetextParts);
        }

        if (!isTouched && !"01101".equals(type)) {
            if (!"01100".equals(type)) {
                if (!"0101".equals(type)) {
                    if (!"0100".equals(type)) {
                        if (!"00".equals(type)) {
                            if (!"1".equals(type)) {
                                throw new BarcodeException("Databar Expanded - unsupported mode.");
                            }
                        }
                    }
                }
            }
        }

        String stackPrefix = "";

        // Only methods "1", "00", "01100" and "01101" get the two prefix bits; the other methods
        // write none.
        if ("1".equals(type) ||
            "00".equals(type) ||
            "01100".equals(type) ||
            "01101".equals(type)) {
            // The +2 counts the two prefix bits themselves. Example: 50 bits give 50 / 12 + 1 = 5,
            // plus 1 for the remainder = 6 -> "00"; 36 bits give 4 -> "00".
            int bits = linkageFlag.length() + type.length() + codetext.length() + 2;

            // Example: 48 bits give 48 / 12 + 1 = 5 with no remainder, so the prefix is "10". A
            // 13-digit first element alone under method "1" gives 1 + 1 + 44 + 2 = 48.
            int stackSize = bits / 12 + 1;
            if (bits <= 12 * 3) {
                stackSize = 4;
            } else if (bits % 12 != 0) {
                stackSize++;
            }

            // The first bit is the parity of stackSize; the second is set when stackSize is above
            // 14.
            stackPrefix += stackSize % 2 == 0 ? '0' : '1';

            stackPrefix += stackSize <= 14 ? '0' : '1';
        }

        String result = StringUtils.concat(new String[]{linkageFlag, type, stackPrefix, codetext});

        return result;
    }

    /**
     * Splits val into two symbol values through the table entry that covers it. Each value becomes
     * four widths through enumerateCodewords, the second with currentRow 1, and the two lists are
     * interleaved A, B, A, B into eight widths. Returns null when findEntry has no entry.
     */
    private static IntList getCodewordPair(int val) {
        RssTableEntry t = BarcodeTables.getInstance().findEntry(val);
        if (t == null) {
            return null;
        }

        int symbolA = t.getSymbolA(val);
        int symbolB = t.getSymbolB(val);

        int evenCount = 4;
        IntList widthsA = enumerateCodewords(symbolA, t.widthsA, evenCount, t.elementsA, 0);
        IntList widthsB = enumerateCodewords(symbolB, t.widthsB, evenCount, t.elementsB, 1);

        IntList retval = new IntList();
        for (int j = 0; j < widthsA.size(); j++) {
            retval.add(widthsA.get(j));
            retval.add(widthsB.get(j));
        }

        return retval;
    }

    /**
     * Fills only when padPending is set, and only encodeAlphaText sets it. Strings under 36 bits
     * are filled to 36; others are filled to the next multiple of 12. Text ending in the start
     * mode first gets up to four '0' bits, then repeated "00100" cut to fit. Example: 41 bits in
     * the start mode need 7: "0000" then "001", giving 48.
     */
    private String padToCodewords(String binary) {
        if (!encodingState.padPending)
            return binary;

        String result = binary;

        int resultLength = result.length();
        if (resultLength < 12 * 3 || resultLength % 12 != 0) {
            int paddingReq;
            if (resultLength < 12 * 3)
                paddingReq = (12 * 3) - resultLength;
            else
                paddingReq = (12 - (resultLength % 12));

            if (paddingReq == 0) {
                return result;
            }

            if (!encodingState.numericMode && !encodingState.alphaMode) {
                int count = paddingReq > 4 ? 4 : paddingReq;
                paddingReq -= count;
                result += StringUtils.padLeft("", count, '0');
            }

            while (paddingReq > 0) {
                int count = paddingReq >= 5 ? 5 : paddingReq;
                paddingReq -= count;
                result += StringUtils.substring("00100", 0, count);
            }
            // padPending is cleared only when padding was added, so an aligned string of 36 bits
            // or more leaves it set for the next call.
            encodingState.padPending = false;
        }
        return result;
    }

    /**
     * Mutable flags held in encodingState. copy and both clone methods return an
     * independent copy.
     */
    private static class EncodingState extends ObjectBase {

        /**
         * Set by each encodeAlphaText run; tells padToCodewords to fill.
         */
        public boolean padPending;

        /**
         * Whether encodeAlphaText ended in its isNumeric mode.
         */
        public boolean numericMode;

        /**
         * Whether encodeAlphaText ended in its isAlpha mode. With both flags false, padding starts
         * with '0' bits.
         */
        public boolean alphaMode;

        public EncodingState() {
            super();
        }

        /**
         * Copies all three flags into clone; copy and both clone methods build on it.
         */
        public void copyTo(EncodingState clone) {
            clone.padPending = this.padPending;
            clone.numericMode = this.numericMode;
            clone.alphaMode = this.alphaMode;
        }

        public EncodingState copy() {
            EncodingState clone = new EncodingState();
            copyTo(clone);
            return clone;
        }

        @Override
        public Object clone() {
            return copy();
        }

        /**
         * Compares all three flags; equals calls it only after the type check has passed.
         */
        private boolean matches(EncodingState value) {
            return value.padPending == padPending
                && value.numericMode == numericMode
                && value.alphaMode == alphaMode;
        }

        @Override
        public boolean equals(Object value) {
            // With assertions enabled a null argument fails here; without them, the next check
            // returns false.
            assert value != null;

            if (ObjectUtils.isReferenceEqual(null, value)) {
                return false;
            }
            if (ObjectUtils.isReferenceEqual(this, value)) {
                return true;
            }
            if (!(value instanceof EncodingState)) {
                return false;
            }
            return matches((EncodingState) value);
        }

        @Override
        public Object Clone() {
            return copy();
        }
    }
}
