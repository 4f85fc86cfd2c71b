/*
 * Encodes a 13-digit number as a DataBar Omnidirectional symbol: encode calls buildSymbol for
 * lists of element widths, then toBitPattern to flatten them into a '0'/'1' string. buildSymbol
 * normalises the text, sets the checksum and encoded text through base-class setters, and splits
 * the number into two outside and two inside values. encodeDataCharacter turns each value into
 * eight widths, using a FinderPatternTable row and combinationsToWidths, and buildCheckCharacters
 * derives two check characters from weighted width sums. The nested tables are lazily created
 * singletons; FinderPatternTable.findEntry reads a static list filled only by its constructor, so
 * getInstance must run first.
 */
package com.belvovio.signature.internal.barcode;

import com.belvovio.signature.internal.barcode.checksum.ChecksumCalculator;
import com.belvovio.signature.internal.barcode.checksum.ChecksumFactory;
import com.belvovio.signature.internal.barcode.shared.formatting.CodeTextFormatter;
import com.belvovio.signature.internal.barcode.shared.generic.Enumerable;
import com.belvovio.signature.internal.barcode.shared.generic.ObjectList;
import com.belvovio.signature.internal.barcode.shared.lists.IntList;
import com.belvovio.signature.internal.barcode.shared.lists.IntListCollection;
import com.belvovio.signature.internal.barcode.shared.strings.Conversions;
import com.belvovio.signature.internal.arrays.StringUtils;

/**
 * Not final: a height-limited subclass reuses all of this encoding and overrides only
 * computeYDimension.
 */
public class RssOmnidirectionalEncoder extends BarcodeGenerator {

    /**
     * @param settings The instance encoding settings.
     */
    public RssOmnidirectionalEncoder(BarCodeBuilder settings) {
        super(settings);
    }

    /**
     * Encodes specified text using current symbology.
     *
     * @param codeText The text to encode.
     * @return Barcode as bit pattern.
     */
    @Override
    public String encode(String codeText) {
        // The symbol holds six width lists in print order, and toBitPattern is static, reading
        // none of this instance's state.
        IntListCollection symbol = buildSymbol(codeText);
        return toBitPattern(symbol);
    }

    /**
     * Creates a symbol which corresponds to the input text.
     *
     * @param codeText The text to encode.
     * @return Created symbol.
     */
    public IntListCollection buildSymbol(String codeText) {
        //Formatting
        String trimmed = CodeTextFormatter.fitLength(codeText, CodeTextFormatter.FILLER,
                15);
        // A leading "01" is stripped after the first fitLength, so input with or without it
        // reduces to the same 13-character value; setEncodedText below puts it back as "(01)" in
        // the encoded text only.
        if (StringUtils.startsWith(
                trimmed, "01")) {
            trimmed = StringUtils.remove(trimmed, 0, 2);
        }

        String formatted = CodeTextFormatter.fitLength(trimmed, CodeTextFormatter.FILLER,
                13);

        // This default "0" remains the checksum when checksums are disabled or the calculator
        // returns null, and it is what gets appended to the encoded text.
        this.setChecksum("0");
        //Calculate Checksum
        if (this.getEnableChecksum() == 0 || this.getEnableChecksum() == 1)	{
            // Unlike Code 93, the calculator is chosen from the symbology in the settings.
            ChecksumCalculator checksum =  new ChecksumFactory().createChecksum(this.getSettings().getSymbology(), formatted);
            if (checksum != null) {
                String checksumStr = checksum.calculateChecksum();
                if (checksumStr != null) {
                    this.setChecksum(checksumStr);
                }
            }
        }

        this.setEncodedText(StringUtils.concat(new String[] {"(01)", formatted, this.getChecksum()}));

        // When every character is a digit, the value is at most 9,999,999,999,999, so the quotient
        // dl stays near 2.2 million and fits an int.
        long barcodeData = Conversions.toLong(formatted);

        //divide
        int modulus = 4537077;
        // 4537077 equals 1597 × 2841, so each remainder splits into an outside part from 0 to 2840
        // and an inside part from 0 to 1596, which are exactly the ranges of the two sides of
        // FinderPatternTable. For example, 10,000,000 gives dl = 2 and dr = 925,846, hence dl0 =
        // 0, dl1 = 2, dr0 = 579 and dr1 = 1183.
        int divisor = 1597;

        int dl, dr;

        dl = (int)(barcodeData / modulus);
        dr = (int)(barcodeData % modulus);

        int dl0, dl1, dr0, dr1;

        dl0 = dl / divisor;
        dl1 = dl % divisor;

        dr0 = dr / divisor;
        dr1 = dr % divisor;

        // The quotient parts use the outside rows and the remainders use the inside rows, matching
        // their ranges; each result interleaves left and right widths.
        IntList data0 = encodeDataCharacter(dl0, true);
        IntList data1 = encodeDataCharacter(dl1, false);
        IntList data2 = encodeDataCharacter(dr0, true);
        IntList data3 = encodeDataCharacter(dr1, false);

        //Symbol generation
        if (data0 == null || data1 == null || data2 == null || data3 == null) {
            // A null here means findEntry found no row whose range covers the value.
            throw new BarcodeException("Databar OmniDirectional - unable to encode symbol.");
        }

        // system checksum
        IntListCollection checkCharacters = buildCheckCharacters(data0, data1, data2, data3);

        IntList check0 = checkCharacters.itemAt(0);
        IntList check1 = checkCharacters.itemAt(1);

        // Reversed in place so these characters read mirrored in the output. The check lists are
        // fresh copies built by toWidthList, so reversing check1 does not alter the shared table.
        data1.reverse();
        data2.reverse();
        check1.reverse();

        // The print order is data0, check0, data1, data3, check1, data2, which differs from the
        // order in which the values were computed.
        IntListCollection symbols = new IntListCollection();
        symbols.append(data0);
        symbols.append(check0);
        symbols.append(data1);
        symbols.append(data3);
        symbols.append(check1);
        symbols.append(data2);

        return symbols;
    }

    /// Converts the symbol widths to a bit pattern.
    public static String toBitPattern(Enumerable<IntList> symbol) {
        IntList bits = new IntList();

        // Concatenates the widths of every list into one sequence, keeping the list order.
        for (IntList row : symbol) {
            for (int module : row) {
                bits.append(module);
            }
        }

        // Each width becomes a run of alternating '0' and '1' characters
        String result = "01";

        // Widths alternate between '0' and '1' runs, starting with '0'; for example, widths 3 and
        // 1 give "01" + "000" + "1" + "01".
        char currentPattern = '0';
        for (int module : bits) {
            // Padding to the current length plus the width appends exactly that many copies of the
            // current character.
            result = StringUtils.padRight(result, result.length() + module, currentPattern);
            currentPattern = (currentPattern == '0') ? '1' : '0';
        }
        result = StringUtils.concat(new String[] {result, "01"});
        return result;
    }

    /// Encode data character.
    private static IntList encodeDataCharacter(int n, boolean outside) {
        // Called only for its side effect: findEntry reads the static finderEntries, which the
        // constructor fills, so this first call must precede it.
        FinderPatternTable.getInstance();
        DataCharacterRow finderPatternTableEntry = FinderPatternTable.findEntry(outside, n);
        if (finderPatternTableEntry == null) {
            return null;
        }

        // For example, outside value 579 falls in row 2: 579 − 161 = 418, left 418 / 10 = 41 and
        // right 418 % 10 = 8. Inside value 1183 falls in row 3: 1183 − 1036 = 147, left 147 % 48 =
        // 3 and right 147 / 48 = 3.
        int leftValue = finderPatternTableEntry.getLeftValue(n);
        int rightValue = finderPatternTableEntry.getRightValue(n);

        // By argument order, this 4 reaches the modules parameter of combinationsToWidths, so each
        // half yields four widths, while the table's module value reaches groupOffset, which
        // limits how wide one element may be.
        int groupOffset = 4;

        // The last argument is 0 for the right half of outside values and the left half of inside
        // values; 0 turns on the rule that excludes width sets with no element of width 1.
        IntList leftWidths = combinationsToWidths(
            leftValue,
            finderPatternTableEntry.leftWidth,
            groupOffset,
            finderPatternTableEntry.leftModules,
            outside ? 1 : 0);
        IntList rightWidths = combinationsToWidths(
            rightValue,
            finderPatternTableEntry.rightWidth,
            groupOffset,
            finderPatternTableEntry.rightModules,
            outside ? 0 : 1);

        IntList symbol = new IntList();

        // Left widths take the even positions and right widths the odd ones, and rightWidths is
        // read at every index of leftWidths.
        for (int i = 0; i < leftWidths.size(); i++) {
            symbol.append(leftWidths.itemAt(i));
            symbol.append(rightWidths.itemAt(i));
        }
        return symbol;
    }

    /// Build check characters.
    private static IntListCollection buildCheckCharacters(IntList data0, IntList data1, IntList data2, IntList data3) {
        // Each data character's widths are weighted by row 1 to 4 of the weight table, in the
        // order data0 to data3.
        int checkSum = RssTables.calculateChecksum(data0, 1) +
            RssTables.calculateChecksum(data1, 2) +
            RssTables.calculateChecksum(data2, 3) +
            RssTables.calculateChecksum(data3, 4);

        // Taking mod 79 and then skipping 8 and 72 maps the sum into 0 to 80, so both /9 and %9
        // land in 0 to 8, the values present in symbolTables. For example, a sum of 170 gives 12,
        // then 13, which selects rows 1 and 4; a remainder of 78 becomes 80, which selects rows 8
        // and 8.
        int checkSymbolValue = checkSum % 79;
        if (checkSymbolValue >= 8) {
            checkSymbolValue++;
        }
        if (checkSymbolValue >= 72) {
            checkSymbolValue++;
        }

        int checkSymbol0 = checkSymbolValue / 9;
        int checkSymbol1 = checkSymbolValue % 9;

        IntList check0 = RssTables.getInstance().getSymbolWidths(checkSymbol0);
        IntList check1 = RssTables.getInstance().getSymbolWidths(checkSymbol1);

        IntListCollection checkCharacters = new IntListCollection();
        checkCharacters.add(check0);
        checkCharacters.add(check1);
        return checkCharacters;
    }

    /// Convert combinations to widths.
    public static IntList combinationsToWidths(int combinations, int sumWidth, int modules, int groupOffset, int evenOffset) {
        // Unranks a combination number into widths: for each element but the last it tries width
        // 1, 2 and so on, subtracting the number of width sets that start with that width until
        // the remaining rank is smaller than that count. The last element takes whatever width is
        // left. Only the first modules entries of this array are written, and the loop at the end
        // drops the unused zeros.
        int[] widths = new int[100];

        // Holds a bit for each element placed so far that is still at width 1; a bit is set when
        // its element starts and cleared once that element widens.
        int allowEven = 0;

        int k = 0;
        for (int i = 0; i < modules - 1; i++) {
            int width = 1;

            allowEven |= (1 << i);
            while (true) {

                // The base count is the number of ways the remaining modules − i − 1 elements can
                // share the remaining width, computed as C(sumWidth − width − 1, modules − i − 2).
                int value = clampIntUnits(sumWidth - width - 1, modules - i - 2);
                // With evenOffset 0 and no element of width 1 so far, the sets in which every
                // remaining element is also at least 2 wide are removed, so at least one element
                // stays narrow.
                if (evenOffset == 0 && allowEven == 0 && sumWidth - width - (modules - i - 1) >= modules - i - 1) {
                    value -= clampIntUnits(sumWidth - width - (modules - i), modules - i - 2);
                }

                // Removes sets in which some element would exceed groupOffset: with more than one
                // element left they are counted per position, and with only the last element left
                // there is exactly one such set, the one where that element would be too wide.
                if (modules - i - 1 > 1) {
                    int elementsInTree = 0;
                    for (int j = sumWidth - width - (modules - i - 2); j > groupOffset; j--) {
                        elementsInTree += clampIntUnits(sumWidth - width - j - 1, modules - i - 3);
                    }
                    value -= elementsInTree * (modules - 1 - i);
                } else if (sumWidth - width > groupOffset) {
                    value--;
                }

                // Stops when the remaining rank falls inside the sets that start with the current
                // width, which fixes this element's width.
                if (combinations - value < 0) {
                    break;
                }

                combinations -= value;
                width++;
                allowEven &= ~(1 << i);
            }

            sumWidth -= width;
            widths[k] = width;
            k++;
        }

        // The last element takes whatever width remains, so the widths always add up to the
        // original sumWidth.
        widths[k] = sumWidth;

        IntList list = new IntList();
        // Scans from the end and skips zeros until the first written width, then reverses, so the
        // list keeps only the widths up to the last non-zero one, in order.
        for (int i = widths.length - 1; i >= 0; i--) {
            if (widths[i] != 0 || list.size() != 0) {
                list.append(widths[i]);
            }
        }
        list.reverse();
        return list;
    }

    /// Computes the binomial coefficient of a over b.
    private static int clampIntUnits(int a, int b) {
        // The loop multiplies by the larger of b and a − b in the fewest steps. For example, C(5,
        // 2): min = 2 and max = 3, then x = 5 / 1 = 5, then 5 × 4 / 2 = 10.
        int min, max;

        if (a - b > b) {
            min = b;
            max = a - b;
        } else {
            min = a - b;
            max = b;
        }

        int x = 1;
        int y = 1;

        // Each division is exact because a product of k consecutive integers is divisible by k!,
        // and dividing as it goes keeps x small.
        for (int i = a; i > max; i--) {
            x *= i;

            if (y <= min) {
                x /= y;
                y++;
            }
        }

        // Finishes any divisions left over when there were fewer multiplications than divisors.
        while (y <= min) {
            x /= y;
            y++;
        }
        return x;
    }


    /// The combinations/widths/weights tables.
    private static class RssTables {

        /// Hidden private instance for singleton pattern
        private static RssTables instance;

        /// Return or create new singleton instance for RssTables
        public static RssTables getInstance() {
            // Created on first use and then shared by every caller.
            if (instance == null) {
                instance = new RssTables();
            }
            return instance;
        }

        /// Table of module weight entries.
        private final ObjectList<ModuleWeightEntry> combinations = new ObjectList<ModuleWeightEntry>();

        /// Table of symbol entries.
        private final ObjectList<SymbolTableEntry> symbolTables;

        /// Private constructor for singleton pattern
        private RssTables() {

            // Row is the group 1 to 4 that calculateChecksum receives, column is the width
            // position 1 to 8 within a data character, and the last value is the weight.
            combinations.append(new ModuleWeightEntry(1, 1, 1));
            combinations.append(new ModuleWeightEntry(1, 2, 3));
            combinations.append(new ModuleWeightEntry(1, 3, 9));
            combinations.append(new ModuleWeightEntry(1, 4, 27));
            combinations.append(new ModuleWeightEntry(1, 5, 2));
            combinations.append(new ModuleWeightEntry(1, 6, 6));
            combinations.append(new ModuleWeightEntry(1, 7, 18));
            combinations.append(new ModuleWeightEntry(1, 8, 54));
            combinations.append(new ModuleWeightEntry(2, 1, 4));
            combinations.append(new ModuleWeightEntry(2, 2, 12));
            combinations.append(new ModuleWeightEntry(2, 3, 36));
            combinations.append(new ModuleWeightEntry(2, 4, 29));
            combinations.append(new ModuleWeightEntry(2, 5, 8));
            combinations.append(new ModuleWeightEntry(2, 6, 24));
            combinations.append(new ModuleWeightEntry(2, 7, 72));
            combinations.append(new ModuleWeightEntry(2, 8, 58));
            combinations.append(new ModuleWeightEntry(3, 1, 16));
            combinations.append(new ModuleWeightEntry(3, 2, 48));
            combinations.append(new ModuleWeightEntry(3, 3, 65));
            combinations.append(new ModuleWeightEntry(3, 4, 37));
            combinations.append(new ModuleWeightEntry(3, 5, 32));
            combinations.append(new ModuleWeightEntry(3, 6, 17));
            combinations.append(new ModuleWeightEntry(3, 7, 51));
            combinations.append(new ModuleWeightEntry(3, 8, 74));
            combinations.append(new ModuleWeightEntry(4, 1, 64));
            combinations.append(new ModuleWeightEntry(4, 2, 34));
            combinations.append(new ModuleWeightEntry(4, 3, 23));
            combinations.append(new ModuleWeightEntry(4, 4, 69));
            combinations.append(new ModuleWeightEntry(4, 5, 49));
            combinations.append(new ModuleWeightEntry(4, 6, 68));
            combinations.append(new ModuleWeightEntry(4, 7, 46));
            combinations.append(new ModuleWeightEntry(4, 8, 59));

            symbolTables = new ObjectList<SymbolTableEntry>();

            // Nine check patterns of five widths each, selected by the values 0 to 8 that
            // buildCheckCharacters produces.
            symbolTables.append(new SymbolTableEntry(0, new int[]{3, 8, 2, 1, 1}));
            symbolTables.append(new SymbolTableEntry(1, new int[]{3, 5, 5, 1, 1}));
            symbolTables.append(new SymbolTableEntry(2, new int[]{3, 3, 7, 1, 1}));
            symbolTables.append(new SymbolTableEntry(3, new int[]{3, 1, 9, 1, 1}));
            symbolTables.append(new SymbolTableEntry(4, new int[]{2, 7, 4, 1, 1}));
            symbolTables.append(new SymbolTableEntry(5, new int[]{2, 5, 6, 1, 1}));
            symbolTables.append(new SymbolTableEntry(6, new int[]{2, 3, 8, 1, 1}));
            symbolTables.append(new SymbolTableEntry(7, new int[]{1, 5, 7, 1, 1}));
            symbolTables.append(new SymbolTableEntry(8, new int[]{1, 3, 9, 1, 1}));
        }

        /// Finds weight.
        public int findWeight(int row, int column) {
            for (ModuleWeightEntry combination : combinations) {
                if (combination.row == row && combination.column == column) {
                    return combination.weight;
                }
            }
            // Returns −1 for a missing row and column pair; calculateChecksum turns that into an
            // exception, so a data character with more than eight widths cannot be weighted.
            return -1;
        }

        /// Gets symbol row widths.
        public IntList getSymbolWidths(int row) {
            for (SymbolTableEntry symbol : symbolTables) {
                if (symbol.value == row) {
                    return symbol.toWidthList();
                }
            }
            // Returns null when no entry has that value, which the values 0 to 8 from
            // buildCheckCharacters avoid.
            return null;
        }

        /// Calculates the weighted checksum of a data character.
        public static int calculateChecksum(IntList dataCharacterWidths, int group) {
            RssTables rssTables = RssTables.getInstance();
            int checkChecksum = 0;
            for (int i = 0; i < dataCharacterWidths.size(); i++) {
                int weight = rssTables.findWeight(group, i + 1);
                if (weight == -1) {
                    throw new BarcodeException(String.format("Unable to calculate checksum for %d symbology.", BarcodeTypes2.DATABAR_OMNI_DIRECTIONAL));
                }

                checkChecksum += dataCharacterWidths.itemAt(i) * weight;
            }
            return checkChecksum;
        }

        /// Module weight entry for Combinations table.
        private static class ModuleWeightEntry {

            /// Row index of module weight table.
            public int row;
            /// Column index of module weight table.
            public int column;
            /// Weight value.
            public int weight;

            /// Creates ModuleWeightEntry
            public ModuleWeightEntry(int row, int column, int weight) {
                this.row = row;
                this.column = column;
                this.weight = weight;
            }
        }

        /// Symbol entry for symbols table.
        private static class SymbolTableEntry {

            /// Symbol value.
            public int value;
            /// Module widths.
            public int[] widths;

            /// Creates SymbolTableEntry
            public SymbolTableEntry(int value, int[] widths) {
                this.value = value;
                this.widths = widths;
            }

            /// Converts to width list.
            public IntList toWidthList() {
                IntList widthList = new IntList();
                for (int width : widths) {
                    widthList.append(width);
                }
                return widthList;
            }
        }
    }

    

    /// The finder pattern table.
    private static class FinderPatternTable {

        /// Stores finder pattern entries (one row = one entry)
        private static ObjectList<DataCharacterRow> finderEntries;
        private static FinderPatternTable instance;


        private FinderPatternTable() {
            // Assigns the static list, so creating an instance resets it; getInstance creates only
            // one.
            finderEntries = new ObjectList<DataCharacterRow>();

            // outside entries
            finderEntries.add(new DataCharacterRow(true, 1, 0, 160, 0, 12, 4, 8, 1, 161, 1));
            // The arguments are: outside flag, group, the inclusive value range, the offset, the
            // left and right width sums, the left and right module limits, and the left and right
            // moduli.
            finderEntries.add(new DataCharacterRow(true, 2, 161, 960, 161, 10, 6, 6, 3, 80, 10));
            finderEntries.add(new DataCharacterRow(true, 3, 961, 2014, 961, 8, 8, 4, 5, 31, 34));
            finderEntries.add(new DataCharacterRow(true, 4, 2015, 2714, 2015, 6, 10, 3, 6, 10, 70));
            finderEntries.add(new DataCharacterRow(true, 5, 2715, 2840, 2715, 4, 12, 1, 8, 1, 126));

            // inside entries
            finderEntries.add(new DataCharacterRow(false, 1, 0, 335, 0, 5, 10, 2, 7, 4, 84));
            finderEntries.add(new DataCharacterRow(false, 2, 336, 1035, 336, 7, 8, 4, 5, 20, 35));
            finderEntries.add(new DataCharacterRow(false, 3, 1036, 1515, 1036, 9, 6, 6, 3, 48, 10));
            finderEntries.add(new DataCharacterRow(false, 4, 1516, 1596, 1516, 11, 4, 8, 1, 81, 1));
        }

        /// Get the static singleton instance
        public static FinderPatternTable getInstance() {
            if (instance == null) {
                instance = new FinderPatternTable();
            }
            return instance;
        }

        /// <param name="outside">True - outside,Otherwise inside of finder pattern.</param>
        /// <param name="value">The value of Data Character.</param>
        /// <returns>Matching table entry, or null.</returns>
        public static DataCharacterRow findEntry(boolean outside, int value) {
            for (DataCharacterRow finderPatternTableEntry : finderEntries) {
                // Rows are scanned in insertion order and the first one matching both side and
                // inclusive range wins; ranges on one side do not overlap, so at most one row can
                // match.
                if (finderPatternTableEntry.odd == outside && finderPatternTableEntry.valueMin <= value && finderPatternTableEntry.valueMax >= value) {
                    return finderPatternTableEntry;
                }
            }
            return null;
        }
    }

    /// Table entry with finder pattern layout.
    private static class DataCharacterRow {

        /// <param name="n">value index</param>
        public DataCharacterRow(boolean outside, int n, int valueMin, int valueMax, int value_offset, int leftWidth, int rightWidth, int leftModules, int rightModules, int leftModulus, int rightModulus) {
            this.odd = outside;
            this.group = n;
            this.valueMin = valueMin;
            this.valueMax = valueMax;
            this.valueOffset = value_offset;

            this.leftWidth = leftWidth;
            this.rightWidth = rightWidth;

            this.leftModules = leftModules;
            this.rightModules = rightModules;

            this.leftModulus = leftModulus;
            this.rightModulus = rightModulus;
        }

        ///<param name="group">finder n value</param>
        ///<param name="valueMin">min group value</param>
        ///<param name="valueMax">max group value</param>
        ///<param name="valueOffset">offset</param>
        ///<param name="leftWidth">sum of the left element widths</param>
        ///<param name="rightWidth">sum of the right element widths</param>
        ///<param name="leftModules">maximum left element width</param>
        ///<param name="rightModules">maximum right element width</param>
        ///<param name="leftModulus">modulus used to split values of inside entries</param>
        ///<param name="rightModulus">modulus used to split values of outside entries</param>
        public boolean odd;
        private int group;
        public int valueMin;
        public int valueMax;
        private int valueOffset;

        public int leftWidth;
        public int rightWidth;

        public int leftModules;
        public int rightModules;

        private int leftModulus;
        private int rightModulus;

        public int getLeftValue(int n) {
            // valueOffset equals valueMin in every row, so the value counts from 0 within the
            // row's range. Outside rows split it by rightModulus, with the quotient on the left;
            // inside rows split it by leftModulus, with the remainder on the left.
            int value = n - valueOffset;
            int leftValue;
            if (odd) {
                leftValue = value / rightModulus;
            } else {
                leftValue = value % leftModulus;
            }

            return leftValue;
        }

        public int getRightValue(int n) {
            int value = n - valueOffset;
            int rightValue;
            if (odd) {
                rightValue = value % rightModulus;
            } else {
                rightValue = value / leftModulus;
            }

            return rightValue;
        }
    }



}
