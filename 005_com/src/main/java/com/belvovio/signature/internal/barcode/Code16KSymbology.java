/*
 * Turns a text into a Code 16K bar pattern and draws the horizontal lines that go with it.
 * buildCodewords first rewrites the text into a codeword string with mode-switch markers, digit
 * pairs and padding, and works out the row count. encode then maps each codeword to a symbol from
 * the static symbol table and splits the symbols into rows of at most five, each framed by row
 * patterns. It then appends the checksum symbols and the final end pattern. Both lookup tables are
 * static and filled once during class initialization, and each lookup depends on them being
 * complete before encode runs. drawBorder counts the newline characters in the pattern, the same
 * character encode places between rows, to decide how many lines to draw.
 */
package com.belvovio.signature.internal.barcode;

import com.belvovio.signature.internal.barcode.checksum.ChecksumCalculator;
import com.belvovio.signature.internal.barcode.checksum.ChecksumFactory;
import com.belvovio.signature.internal.barcode.system.collections.CharCodeMap;
import com.belvovio.signature.internal.barcode.system.collections.ObjectList;
import com.belvovio.signature.internal.barcode.system.collections.PointKey;
import com.belvovio.signature.internal.barcode.system.drawing.Point2;
import com.belvovio.signature.internal.barcode.system.lang.Chars;
import com.belvovio.signature.internal.barcode.system.lang.Ints;
import com.belvovio.signature.internal.barcode.system.lang.Strings;
import com.belvovio.signature.internal.barcode.system.primitives.IntList;
import com.belvovio.signature.internal.barcode.system.switching.StringIndexer;
import com.belvovio.signature.internal.barcode.system.text.TextBuilder;
import com.belvovio.signature.internal.util.tuple.Pair;

import java.util.Iterator;

/**
 * Generates Code 16K symbology
 */
class Code16KSymbology extends BarcodeGenerator {

    /**
     * One row's start pattern and end pattern, keyed by a 1-based row number; the widths are bar
     * and space module counts that bitsToString turns into bits.
     */
    private static class RowEntry {

        /**
         * Row number that findRow matches on; the table holds rows 1 to 16.
         */
        public int row = 0;
        /**
         * Five widths, rendered with a leading bar (bitsToString with false) and placed before the
         * row's symbols.
         */
        public IntList pattern;
        /**
         * Four widths, rendered with a leading space (bitsToString with true) and placed after the
         * row's symbols; for the last row it is appended only after the checksum symbols.
         */
        public IntList endPattern;

        public RowEntry(int row, int[] pattern, int[] endPattern) {
            this.row = row;
            this.pattern = new IntList(pattern);
            this.endPattern = new IntList(endPattern);
        }

    }

    private static class RowTable extends ObjectList<RowEntry> {

        /**
         * Linear search by row number that returns null when no entry matches, so callers must
         * pass a row from 1 to 16.
         */
        public RowEntry findRow(int row) {
            for (RowEntry item : this) {
                if (item.row == row) {
                    return item;
                }
            }
            return null;
        }

    }

    /**
     * One symbol character: its numeric value, its six element widths and the string it stands for
     * in each of the modes 0, 1 and 2.
     */
    private static class Symbol {

        public int value;
        public IntList pattern;
        /**
         * Maps a mode number to the string this symbol encodes in that mode; findModes, findSymbol
         * and nextMode all scan it.
         */
        public CharCodeMap<Integer, String> encodings;

        /**
         * Single-mapping form. Mode 1 reuses the mode 0 string and mode 2 gets the value as two
         * digits, so symbol 7 encodes "'" in modes 0 and 1 and "07" in mode 2.
         */
        public Symbol(int value, int[] pattern, Pair<Integer, String> e1) {

            this(
                value, 
                pattern, 
                e1,
                new Pair<Integer, String>(1, e1.getSecond()),
                new Pair<Integer, String>(2, Strings.padLeft(Ints.asString(value), 2, '0'))
            );
            
        }

        /**
         * Two-mapping form, where only the mode 2 entry is derived as the two-digit value; for
         * example, symbol 65 gets "65".
         */
        public Symbol(int value, int[] pattern, Pair<Integer, String> e1, Pair<Integer, String> e2) {
            
            this(
                value, 
                pattern, 
                e1,
                e2,
                new Pair<Integer, String>(2, Strings.padLeft(Ints.asString(value), 2, '0'))
            );
            
        }

        /**
         * Full form used by values 100 to 106, whose mode 2 entry is a marker character rather
         * than digits.
         */
        public Symbol(int value, int[] pattern, Pair<Integer, String> e1, Pair<Integer, String> e2, Pair<Integer, String> e3) {

            this.value = value;
            this.pattern = new IntList(pattern);
            this.encodings = new CharCodeMap<Integer, String>();
            this.encodings.addEntry(e1.getFirst(), e1.getSecond());
            this.encodings.addEntry(e2.getFirst(), e2.getSecond());
            this.encodings.addEntry(e3.getFirst(), e3.getSecond());
            
        }

    }

    /**
     * Keeps symbols in insertion order; encode reads start symbols by position, so position must
     * equal value.
     */
    private static class SymbolTable extends ObjectList<Symbol> {

        /**
         * Collects every mode in which some symbol encodes exactly the character c, so a character
         * shared by modes 0 and 1 yields both. An empty list means no symbol encodes it at all.
         */
        public ObjectList<Integer> findModes(char c) {
            
            ObjectList modes = new ObjectList<>();
            for (Symbol item : this) {
                for (PointKey kvp : (Iterable<PointKey>) item.encodings) {
                    if (Strings.areEqual((String) kvp.getValue(), Chars.asString(c))) {
                        modes.addItem(kvp.getKey());
                    }
                }
            }
            return modes;
            
        }

        /**
         * Returns the first symbol whose encoding for the given mode equals code, or null if there
         * is none; the scan runs in value order, so if two symbols shared a string in one mode the
         * lower value would win.
         */
        public Symbol findSymbol(int mode, String code) {
            
            for (Symbol item : this) {
                for (PointKey kvp : (Iterable<PointKey>) item.encodings) {
                    if (Strings.areEqual((String) kvp.getValue(), code) && ((Integer) kvp.getKey()).intValue() == mode) {
                        return item;
                    }
                }
            }
            return null;
            
        }

    }

    /**
     * Filled by initRowTable during class initialization; it has no initializer of its own, so
     * nothing overwrites the assignment made by initialize.
     */
    private static RowTable rowTable;
    /**
     * Filled by initSymbolTable in the same way as rowTable and for the same reason has no
     * initializer.
     */
    private static SymbolTable symbolTable;
    /**
     * Static fields initialize in textual order. Calling initialize here builds both tables when
     * the class is first initialized. rowTable and symbolTable must stay declared above this line
     * without initializers, or an initializer running afterwards would reset them.
     */
    private static String initStatus = Code16KSymbology.initialize();
    /**
     * Lists the checksum parts "100" to "106" by position; encode turns index 0 to 6 into the
     * marker character that encodes the symbol of the same value in mode 2.
     */
    private static final StringIndexer functionCodes = new StringIndexer("100", "101", "102", "103", "104", "105", "106");

    /**
     * Builds the row table, then the symbol table, and returns a fixed status string.
     */
    private static String initialize() {
        
        Code16KSymbology.initRowTable();
        Code16KSymbology.initSymbolTable();
        return "ok";
        
    }

    static void initRowTable() {
        
        rowTable = new RowTable();
        // Rows 1 to 8 and 9 to 16 share the same start patterns, and only the end patterns tell
        // them apart. For example, rows 1 and 9 both start with 3,2,1,1,1 but end with 3,2,1,1 and
        // 1,1,3,2.
        rowTable.add(new RowEntry(1, new int[]{3, 2, 1, 1, 1}, new int[]{3, 2, 1, 1}));
        rowTable.add(new RowEntry(2, new int[]{2, 2, 2, 1, 1}, new int[]{2, 2, 2, 1}));
        rowTable.add(new RowEntry(3, new int[]{2, 1, 2, 2, 1}, new int[]{2, 1, 2, 2}));
        rowTable.add(new RowEntry(4, new int[]{1, 4, 1, 1, 1}, new int[]{1, 4, 1, 1}));
        rowTable.add(new RowEntry(5, new int[]{1, 1, 3, 2, 1}, new int[]{1, 1, 3, 2}));
        rowTable.add(new RowEntry(6, new int[]{1, 2, 3, 1, 1}, new int[]{1, 2, 3, 1}));
        rowTable.add(new RowEntry(7, new int[]{1, 1, 1, 4, 1}, new int[]{1, 1, 1, 4}));
        rowTable.add(new RowEntry(8, new int[]{3, 1, 1, 2, 1}, new int[]{3, 1, 1, 2}));
        rowTable.add(new RowEntry(9, new int[]{3, 2, 1, 1, 1}, new int[]{1, 1, 3, 2}));
        rowTable.add(new RowEntry(10, new int[]{2, 2, 2, 1, 1}, new int[]{1, 2, 3, 1}));
        rowTable.add(new RowEntry(11, new int[]{2, 1, 2, 2, 1}, new int[]{1, 1, 1, 4}));
        rowTable.add(new RowEntry(12, new int[]{1, 4, 1, 1, 1}, new int[]{3, 1, 1, 2}));
        rowTable.add(new RowEntry(13, new int[]{1, 1, 3, 2, 1}, new int[]{3, 2, 1, 1}));
        rowTable.add(new RowEntry(14, new int[]{1, 2, 3, 1, 1}, new int[]{2, 2, 2, 1}));
        rowTable.add(new RowEntry(15, new int[]{1, 1, 1, 4, 1}, new int[]{2, 1, 2, 2}));
        rowTable.add(new RowEntry(16, new int[]{3, 1, 1, 2, 1}, new int[]{1, 4, 1, 1}));
        
    }

    /**
     * Adds symbols in value order 0 to 106, so itemAt(v) returns the symbol with value v.
     */
    static void initSymbolTable() {
        symbolTable = new SymbolTable();
        // The widths here sum to eleven modules (2+1+2+2+2+2), and bitsToString starts the pattern
        // with a space because it is drawn inside a row.
        symbolTable.add(new Symbol(0, new int[]{2, 1, 2, 2, 2, 2}, new Pair<Integer, String>(0, " ")));
        symbolTable.add(new Symbol(1, new int[]{2, 2, 2, 1, 2, 2}, new Pair<Integer, String>(0, "!")));
        symbolTable.add(new Symbol(2, new int[]{2, 2, 2, 2, 2, 1}, new Pair<Integer, String>(0, "\"")));
        symbolTable.add(new Symbol(3, new int[]{1, 2, 1, 2, 2, 3}, new Pair<Integer, String>(0, "#")));
        symbolTable.add(new Symbol(4, new int[]{1, 2, 1, 3, 2, 2}, new Pair<Integer, String>(0, "$")));
        symbolTable.add(new Symbol(5, new int[]{1, 3, 1, 2, 2, 2}, new Pair<Integer, String>(0, "%")));
        symbolTable.add(new Symbol(6, new int[]{1, 2, 2, 2, 1, 3}, new Pair<Integer, String>(0, "&")));
        symbolTable.add(new Symbol(7, new int[]{1, 2, 2, 3, 1, 2}, new Pair<Integer, String>(0, "'")));
        symbolTable.add(new Symbol(8, new int[]{1, 3, 2, 2, 1, 2}, new Pair<Integer, String>(0, "(")));
        symbolTable.add(new Symbol(9, new int[]{2, 2, 1, 2, 1, 3}, new Pair<Integer, String>(0, ")")));
        symbolTable.add(new Symbol(10, new int[]{2, 2, 1, 3, 1, 2}, new Pair<Integer, String>(0, "*")));
        symbolTable.add(new Symbol(11, new int[]{2, 3, 1, 2, 1, 2}, new Pair<Integer, String>(0, "+")));
        symbolTable.add(new Symbol(12, new int[]{1, 1, 2, 2, 3, 2}, new Pair<Integer, String>(0, ",")));
        symbolTable.add(new Symbol(13, new int[]{1, 2, 2, 1, 3, 2}, new Pair<Integer, String>(0, "-")));
        symbolTable.add(new Symbol(14, new int[]{1, 2, 2, 2, 3, 1}, new Pair<Integer, String>(0, ".")));
        symbolTable.add(new Symbol(15, new int[]{1, 1, 3, 2, 2, 2}, new Pair<Integer, String>(0, "/")));
        symbolTable.add(new Symbol(16, new int[]{1, 2, 3, 1, 2, 2}, new Pair<Integer, String>(0, "0")));
        symbolTable.add(new Symbol(17, new int[]{1, 2, 3, 2, 2, 1}, new Pair<Integer, String>(0, "1")));
        symbolTable.add(new Symbol(18, new int[]{2, 2, 3, 2, 1, 1}, new Pair<Integer, String>(0, "2")));
        symbolTable.add(new Symbol(19, new int[]{2, 2, 1, 1, 3, 2}, new Pair<Integer, String>(0, "3")));
        symbolTable.add(new Symbol(20, new int[]{2, 2, 1, 2, 3, 1}, new Pair<Integer, String>(0, "4")));
        symbolTable.add(new Symbol(21, new int[]{2, 1, 3, 2, 1, 2}, new Pair<Integer, String>(0, "5")));
        symbolTable.add(new Symbol(22, new int[]{2, 2, 3, 1, 1, 2}, new Pair<Integer, String>(0, "6")));
        symbolTable.add(new Symbol(23, new int[]{3, 1, 2, 1, 3, 1}, new Pair<Integer, String>(0, "7")));
        symbolTable.add(new Symbol(24, new int[]{3, 1, 1, 2, 2, 2}, new Pair<Integer, String>(0, "8")));
        symbolTable.add(new Symbol(25, new int[]{3, 2, 1, 1, 2, 2}, new Pair<Integer, String>(0, "9")));
        symbolTable.add(new Symbol(26, new int[]{3, 2, 1, 2, 2, 1}, new Pair<Integer, String>(0, ":")));
        symbolTable.add(new Symbol(27, new int[]{3, 1, 2, 2, 1, 2}, new Pair<Integer, String>(0, ";")));
        symbolTable.add(new Symbol(28, new int[]{3, 2, 2, 1, 1, 2}, new Pair<Integer, String>(0, "<")));
        symbolTable.add(new Symbol(29, new int[]{3, 2, 2, 2, 1, 1}, new Pair<Integer, String>(0, "=")));
        symbolTable.add(new Symbol(30, new int[]{2, 1, 2, 1, 2, 3}, new Pair<Integer, String>(0, ">")));
        symbolTable.add(new Symbol(31, new int[]{2, 1, 2, 3, 2, 1}, new Pair<Integer, String>(0, "?")));
        symbolTable.add(new Symbol(32, new int[]{2, 3, 2, 1, 2, 1}, new Pair<Integer, String>(0, "@")));
        symbolTable.add(new Symbol(33, new int[]{1, 1, 1, 3, 2, 3}, new Pair<Integer, String>(0, "A")));
        symbolTable.add(new Symbol(34, new int[]{1, 3, 1, 1, 2, 3}, new Pair<Integer, String>(0, "B")));
        symbolTable.add(new Symbol(35, new int[]{1, 3, 1, 3, 2, 1}, new Pair<Integer, String>(0, "C")));
        symbolTable.add(new Symbol(36, new int[]{1, 1, 2, 3, 1, 3}, new Pair<Integer, String>(0, "D")));
        symbolTable.add(new Symbol(37, new int[]{1, 3, 2, 1, 1, 3}, new Pair<Integer, String>(0, "E")));
        symbolTable.add(new Symbol(38, new int[]{1, 3, 2, 3, 1, 1}, new Pair<Integer, String>(0, "F")));
        symbolTable.add(new Symbol(39, new int[]{2, 1, 1, 3, 1, 3}, new Pair<Integer, String>(0, "G")));
        symbolTable.add(new Symbol(40, new int[]{2, 3, 1, 1, 1, 3}, new Pair<Integer, String>(0, "H")));
        symbolTable.add(new Symbol(41, new int[]{2, 3, 1, 3, 1, 1}, new Pair<Integer, String>(0, "I")));
        symbolTable.add(new Symbol(42, new int[]{1, 1, 2, 1, 3, 3}, new Pair<Integer, String>(0, "J")));
        symbolTable.add(new Symbol(43, new int[]{1, 1, 2, 3, 3, 1}, new Pair<Integer, String>(0, "K")));
        symbolTable.add(new Symbol(44, new int[]{1, 3, 2, 1, 3, 1}, new Pair<Integer, String>(0, "L")));
        symbolTable.add(new Symbol(45, new int[]{1, 1, 3, 1, 2, 3}, new Pair<Integer, String>(0, "M")));
        symbolTable.add(new Symbol(46, new int[]{1, 1, 3, 3, 2, 1}, new Pair<Integer, String>(0, "N")));
        symbolTable.add(new Symbol(47, new int[]{1, 3, 3, 1, 2, 1}, new Pair<Integer, String>(0, "O")));
        symbolTable.add(new Symbol(48, new int[]{3, 1, 3, 1, 2, 1}, new Pair<Integer, String>(0, "P")));
        symbolTable.add(new Symbol(49, new int[]{2, 1, 1, 3, 3, 1}, new Pair<Integer, String>(0, "Q")));
        symbolTable.add(new Symbol(50, new int[]{2, 3, 1, 1, 3, 1}, new Pair<Integer, String>(0, "R")));
        symbolTable.add(new Symbol(51, new int[]{2, 1, 3, 1, 1, 3}, new Pair<Integer, String>(0, "S")));
        symbolTable.add(new Symbol(52, new int[]{2, 1, 3, 3, 1, 1}, new Pair<Integer, String>(0, "T")));
        symbolTable.add(new Symbol(53, new int[]{2, 1, 3, 1, 3, 1}, new Pair<Integer, String>(0, "U")));
        symbolTable.add(new Symbol(54, new int[]{3, 1, 1, 1, 2, 3}, new Pair<Integer, String>(0, "V")));
        symbolTable.add(new Symbol(55, new int[]{3, 1, 1, 3, 2, 1}, new Pair<Integer, String>(0, "W")));
        symbolTable.add(new Symbol(56, new int[]{3, 3, 1, 1, 2, 1}, new Pair<Integer, String>(0, "X")));
        symbolTable.add(new Symbol(57, new int[]{3, 1, 2, 1, 1, 3}, new Pair<Integer, String>(0, "Y")));
        symbolTable.add(new Symbol(58, new int[]{3, 1, 2, 3, 1, 1}, new Pair<Integer, String>(0, "Z")));
        symbolTable.add(new Symbol(59, new int[]{3, 3, 2, 1, 1, 1}, new Pair<Integer, String>(0, "[")));
        symbolTable.add(new Symbol(60, new int[]{3, 1, 4, 1, 1, 1}, new Pair<Integer, String>(0, "\\")));
        symbolTable.add(new Symbol(61, new int[]{2, 2, 1, 4, 1, 1}, new Pair<Integer, String>(0, "]")));
        symbolTable.add(new Symbol(62, new int[]{4, 3, 1, 1, 1, 1}, new Pair<Integer, String>(0, "^")));
        symbolTable.add(new Symbol(63, new int[]{1, 1, 1, 2, 2, 4}, new Pair<Integer, String>(0, "_")));
        // From value 64 on, the mode 0 character differs from the mode 1 character, so the
        // two-mapping constructor is used; mode 2 still gets the two-digit value.
        symbolTable.add(new Symbol(64, new int[]{1, 1, 1, 4, 2, 2}, new Pair<Integer, String>(0, Chars.asString((char)0)), new Pair<Integer, String>(1, "`")));
        symbolTable.add(new Symbol(65, new int[]{1, 2, 1, 1, 2, 4}, new Pair<Integer, String>(0, Chars.asString((char)1)), new Pair<Integer, String>(1, "a")));
        symbolTable.add(new Symbol(66, new int[]{1, 2, 1, 4, 2, 1}, new Pair<Integer, String>(0, Chars.asString((char)2)), new Pair<Integer, String>(1, "b")));
        symbolTable.add(new Symbol(67, new int[]{1, 4, 1, 1, 2, 2}, new Pair<Integer, String>(0, Chars.asString((char)3)), new Pair<Integer, String>(1, "c")));
        symbolTable.add(new Symbol(68, new int[]{1, 4, 1, 2, 2, 1}, new Pair<Integer, String>(0, Chars.asString((char)4)), new Pair<Integer, String>(1, "d")));
        symbolTable.add(new Symbol(69, new int[]{1, 1, 2, 2, 1, 4}, new Pair<Integer, String>(0, Chars.asString((char)5)), new Pair<Integer, String>(1, "e")));
        symbolTable.add(new Symbol(70, new int[]{1, 1, 2, 4, 1, 2}, new Pair<Integer, String>(0, Chars.asString((char)6)), new Pair<Integer, String>(1, "f")));
        symbolTable.add(new Symbol(71, new int[]{1, 2, 2, 1, 1, 4}, new Pair<Integer, String>(0, Chars.asString((char)7)), new Pair<Integer, String>(1, "g")));
        symbolTable.add(new Symbol(72, new int[]{1, 2, 2, 4, 1, 1}, new Pair<Integer, String>(0, Chars.asString((char)8)), new Pair<Integer, String>(1, "h")));
        symbolTable.add(new Symbol(73, new int[]{1, 4, 2, 1, 1, 2}, new Pair<Integer, String>(0, Chars.asString((char)9)), new Pair<Integer, String>(1, "i")));
        symbolTable.add(new Symbol(74, new int[]{1, 4, 2, 2, 1, 1}, new Pair<Integer, String>(0, Chars.asString((char)10)), new Pair<Integer, String>(1, "j")));
        symbolTable.add(new Symbol(75, new int[]{2, 4, 1, 2, 1, 1}, new Pair<Integer, String>(0, Chars.asString((char)11)), new Pair<Integer, String>(1, "k")));
        symbolTable.add(new Symbol(76, new int[]{2, 2, 1, 1, 1, 4}, new Pair<Integer, String>(0, Chars.asString((char)12)), new Pair<Integer, String>(1, "l")));
        symbolTable.add(new Symbol(77, new int[]{4, 1, 3, 1, 1, 1}, new Pair<Integer, String>(0, Chars.asString((char)13)), new Pair<Integer, String>(1, "m")));
        symbolTable.add(new Symbol(78, new int[]{2, 4, 1, 1, 1, 2}, new Pair<Integer, String>(0, Chars.asString((char)14)), new Pair<Integer, String>(1, "n")));
        symbolTable.add(new Symbol(79, new int[]{1, 3, 4, 1, 1, 1}, new Pair<Integer, String>(0, Chars.asString((char)15)), new Pair<Integer, String>(1, "o")));
        symbolTable.add(new Symbol(80, new int[]{1, 1, 1, 2, 4, 2}, new Pair<Integer, String>(0, Chars.asString((char)16)), new Pair<Integer, String>(1, "p")));
        symbolTable.add(new Symbol(81, new int[]{1, 2, 1, 1, 4, 2}, new Pair<Integer, String>(0, Chars.asString((char)17)), new Pair<Integer, String>(1, "q")));
        symbolTable.add(new Symbol(82, new int[]{1, 2, 1, 2, 4, 1}, new Pair<Integer, String>(0, Chars.asString((char)18)), new Pair<Integer, String>(1, "r")));
        symbolTable.add(new Symbol(83, new int[]{1, 1, 4, 2, 1, 2}, new Pair<Integer, String>(0, Chars.asString((char)19)), new Pair<Integer, String>(1, "s")));
        symbolTable.add(new Symbol(84, new int[]{1, 2, 4, 1, 1, 2}, new Pair<Integer, String>(0, Chars.asString((char)20)), new Pair<Integer, String>(1, "t")));
        symbolTable.add(new Symbol(85, new int[]{1, 2, 4, 2, 1, 1}, new Pair<Integer, String>(0, Chars.asString((char)21)), new Pair<Integer, String>(1, "u")));
        symbolTable.add(new Symbol(86, new int[]{4, 1, 1, 2, 1, 2}, new Pair<Integer, String>(0, Chars.asString((char)22)), new Pair<Integer, String>(1, "v")));
        symbolTable.add(new Symbol(87, new int[]{4, 2, 1, 1, 1, 2}, new Pair<Integer, String>(0, Chars.asString((char)23)), new Pair<Integer, String>(1, "w")));
        symbolTable.add(new Symbol(88, new int[]{4, 2, 1, 2, 1, 1}, new Pair<Integer, String>(0, Chars.asString((char)24)), new Pair<Integer, String>(1, "x")));
        symbolTable.add(new Symbol(89, new int[]{2, 1, 2, 1, 4, 1}, new Pair<Integer, String>(0, Chars.asString((char)25)), new Pair<Integer, String>(1, "y")));
        symbolTable.add(new Symbol(90, new int[]{2, 1, 4, 1, 2, 1}, new Pair<Integer, String>(0, Chars.asString((char)26)), new Pair<Integer, String>(1, "z")));
        symbolTable.add(new Symbol(91, new int[]{4, 1, 2, 1, 2, 1}, new Pair<Integer, String>(0, Chars.asString((char)27)), new Pair<Integer, String>(1, "{")));
        symbolTable.add(new Symbol(92, new int[]{1, 1, 1, 1, 4, 3}, new Pair<Integer, String>(0, Chars.asString((char)28)), new Pair<Integer, String>(1, "|")));
        symbolTable.add(new Symbol(93, new int[]{1, 1, 1, 3, 4, 1}, new Pair<Integer, String>(0, Chars.asString((char)29)), new Pair<Integer, String>(1, "}")));
        symbolTable.add(new Symbol(94, new int[]{1, 3, 1, 1, 4, 1}, new Pair<Integer, String>(0, Chars.asString((char)30)), new Pair<Integer, String>(1, "~")));
        symbolTable.add(new Symbol(95, new int[]{1, 1, 4, 1, 1, 3}, new Pair<Integer, String>(0, Chars.asString((char)31)), new Pair<Integer, String>(1, Chars.asString((char)127))));
        // Values 96, 97 and 99 use the single-mapping form, so their character also applies in
        // mode 1. Value 99 carries character 209, which nextMode reads as a switch to mode 2 from
        // either mode.
        symbolTable.add(new Symbol(96, new int[]{1, 1, 4, 3, 1, 1}, new Pair<Integer, String>(0, Chars.asString((char)204))));
        symbolTable.add(new Symbol(97, new int[]{4, 1, 1, 1, 1, 3}, new Pair<Integer, String>(0, Chars.asString((char)203))));
        symbolTable.add(new Symbol(98, new int[]{4, 1, 1, 3, 1, 1}, new Pair<Integer, String>(0, Chars.asString((char)213)), new Pair<Integer, String>(1, Chars.asString((char)210))));
        symbolTable.add(new Symbol(99, new int[]{1, 1, 3, 1, 4, 1}, new Pair<Integer, String>(0, Chars.asString((char)209))));
        // Values 100 to 106 carry marker characters in all three modes. The padding character 206
        // that buildCodewords emits is value 103 in every mode. Character 207 resolves to 101 in
        // modes 1 and 2, and 208 resolves to 100 in modes 0 and 2.
        symbolTable.add(
            new Symbol(
                100, 
                new int[]{1, 1, 4, 1, 3, 1}, 
                new Pair<Integer, String>(0, Chars.asString((char)208)),
                new Pair<Integer, String>(1, Chars.asString((char)205)),
                new Pair<Integer, String>(2, Chars.asString((char)208))
            )
        );
        symbolTable.add(
            new Symbol(
                101, 
                new int[]{3, 1, 1, 1, 4, 1}, 
                new Pair<Integer, String>(0, Chars.asString((char)205)),
                new Pair<Integer, String>(1, Chars.asString((char)207)),
                new Pair<Integer, String>(2, Chars.asString((char)207))
            )
        );
        symbolTable.add(
            new Symbol(
                102, 
                new int[]{4, 1, 1, 1, 3, 1}, 
                new Pair<Integer, String>(0, Chars.asString((char)202)),
                new Pair<Integer, String>(1, Chars.asString((char)202)),
                new Pair<Integer, String>(2, Chars.asString((char)202))
            )
        );
        symbolTable.add(
            new Symbol(
                103, 
                new int[]{2, 1, 1, 4, 1, 2}, 
                new Pair<Integer, String>(0, Chars.asString((char)206)),
                new Pair<Integer, String>(1, Chars.asString((char)206)),
                new Pair<Integer, String>(2, Chars.asString((char)206))
            )
        );
        symbolTable.add(
            new Symbol(
                104, 
                new int[]{2, 1, 1, 2, 1, 4}, 
                new Pair<Integer, String>(0, Chars.asString((char)214)),
                new Pair<Integer, String>(1, Chars.asString((char)211)),
                new Pair<Integer, String>(2, Chars.asString((char)210))
            )
        );
        symbolTable.add(
            new Symbol(
                105, 
                new int[]{2, 1, 1, 2, 3, 2}, 
                new Pair<Integer, String>(0, Chars.asString((char)217)),
                new Pair<Integer, String>(1, Chars.asString((char)217)),
                new Pair<Integer, String>(2, Chars.asString((char)214))
            )
        );
        symbolTable.add(
            new Symbol(
                106, 
                new int[]{2, 1, 1, 1, 3, 3}, 
                new Pair<Integer, String>(0, Chars.asString((char)218)),
                new Pair<Integer, String>(1, Chars.asString((char)218)),
                new Pair<Integer, String>(2, Chars.asString((char)215))
            )
        );
        
    }

    /**
     * Initializes a new instance of the {@link Code16KSymbology} class.
     */
    public Code16KSymbology(BarCodeBuilder settings) {
        super(settings);
    }

    /**
     * Encodes provided text.
     *
     * @param text The text
     * @return EncodedText
     */
    @Override
    public String encode(String text) {
        
        // Blank or whitespace-only text produces an empty pattern rather than an exception.
        if (Strings.isNullOrEmpty(Strings.trim(text))) {
            return Strings.EMPTY;
        }
        // Stores the raw text as the encoded text before any codeword rewriting.
        setEncodedText(text);
        // Gets the codeword string, already opened by a mode marker and padded, together with the
        // row count.
        Pair<String, Integer> data = this.buildCodewords(text);
        if (data == null) {
            return Strings.EMPTY;
        }
        String codeWords = data.getFirst();
        if (Strings.isNullOrEmpty(Strings.trim(codeWords))) {
            return Strings.EMPTY;
        }
        // Rows are the padded position count divided by five, so ten positions give two rows; the
        // 2 to 16 range also matches the row table.
        int rows = data.getSecond();
        if (rows < 2) {
            throw new BarcodeException("Code 16K - too short string. Please make codetext longer.");
        }
        if (rows > 16) {
            throw new BarcodeException("Code 16K - too long string. Please make codetext shorter.");
        }
        // values collects the numeric symbol values for the checksum, and symbols collects their
        // bit strings for layout, both in the same order.
        IntList values = new IntList();
        // currentRow indexes rowTable and starts at 1; currentMode stays 1 if the first character
        // matches no case below.
        int currentRow = 1;
        int currentMode = 1;
        ObjectList symbols = new ObjectList<>();
        // The leading marker picks the start mode and becomes a start symbol with value 7 × (rows
        // − 2) + mode, read by position from symbolTable. With 3 rows starting in mode 2 that is 7
        // + 2 = 9. With 16 rows the largest value is 7 × 14 + 2 = 100.
        switch (codeWords.charAt(0)) {
            case '\u00CF':
                currentMode = 0;
                symbols.addItem(Code16KSymbology.bitsToString(((Symbol) symbolTable.itemAt((7 * (rows - 2)) + 0)).pattern, true));
                codeWords = Strings.remove(codeWords, 0, 1);
                values.addItem(Integer.valueOf((7 * (rows - 2)) + 0));
                break;
                
            case '\u00D0':
                currentMode = 1;
                symbols.addItem(Code16KSymbology.bitsToString(((Symbol) symbolTable.itemAt((7 * (rows - 2)) + 1)).pattern, true));
                codeWords = Strings.remove(codeWords, 0, 1);
                values.addItem(Integer.valueOf((7 * (rows - 2)) + 1));
                break;
                
            case '\u00D1':
                currentMode = 2;
                symbols.addItem(Code16KSymbology.bitsToString(((Symbol) symbolTable.itemAt((7 * (rows - 2)) + 2)).pattern, true));
                codeWords = Strings.remove(codeWords, 0, 1);
                values.addItem(Integer.valueOf((7 * (rows - 2)) + 2));
                break;
                
        }
        // Each pass consumes one symbol's worth of codewords, updates the mode from any switch
        // marker, and records both the bit string and the value.
        while (codeWords.length() > 0) {
            Symbol symbol;
            // In mode 2 one symbol stands for two digits, so two characters are consumed when both
            // are digits. Otherwise one character, such as a marker or padding, is looked up
            // alone.
            if (currentMode == 2) {
                String currentDigits;
                if (codeWords.length() < 2) {
                    currentDigits = Strings.substring(codeWords, 0, 1);
                } else {
                    currentDigits = Strings.substring(codeWords, 0, 2);
                    if (!BarcodeText.isNumeric(currentDigits)) {
                        currentDigits = Strings.substring(codeWords, 0, 1);
                    }
                }

                // A failed lookup aborts the whole encode and puts the offending text in the
                // message.
                if ((symbol = symbolTable.findSymbol(currentMode, currentDigits)) == null) {
                    throw new BarcodeException(Strings.format("Code 16K - unable to find symbol for char - {0}.", new Object[]{currentDigits}));
                } else {
                    // The switch takes effect from the next codeword; the current symbol is
                    // already resolved in the old mode.
                    currentMode = this.nextMode(currentMode, symbol);
                    symbols.addItem(Code16KSymbology.bitsToString(symbol.pattern, true));
                    values.addItem(Integer.valueOf(symbol.value));
                    codeWords = Strings.remove(codeWords, 0, currentDigits.length());
                }
                continue;
            }
            // Modes 0 and 1 map one character to one symbol; characters that buildCodewords could
            // not place in any mode reach this lookup and fail.
            if ((symbol = symbolTable.findSymbol(currentMode, Chars.asString(codeWords.charAt(0)))) == null) {
                throw new BarcodeException(Strings.format("Code 16K - unable to find symbol for char - {0}.", new Object[]{Chars.asString(codeWords.charAt(0))}));
            } else {
                currentMode = this.nextMode(currentMode, symbol);
                symbols.addItem(Code16KSymbology.bitsToString(symbol.pattern, true));
                values.addItem(Integer.valueOf(symbol.value));
                codeWords = Strings.remove(codeWords, 0, 1);
            }
        }

        // c counts the symbols placed in the current row and is reset for each row.
        int c = 0;
        int offset = 5;
        TextBuilder barCodeBuilder = new TextBuilder();
        // Each outer pass builds one row: the start pattern, up to five symbols and, if more
        // symbols follow, the end pattern and a newline. The last row is left open so the checksum
        // symbols can follow on it.
        for (int i = 0; i < symbols.size(); i++) {
            int iBefore = i;
            RowEntry rowEntry = rowTable.findRow(currentRow);
            barCodeBuilder.append(Code16KSymbology.bitsToString(rowEntry.pattern, false));
            // each row carries at most five symbol characters
            for (; c < 5 && i < symbols.size(); i++, c++) {
                barCodeBuilder.append((String) symbols.itemAt(i));
            }
            c = 0;
            // No end pattern or newline goes after the last row's symbols; the closing end pattern
            // is appended after the checksum.
            if (i < symbols.size()) {
                barCodeBuilder.append(Code16KSymbology.bitsToString(rowEntry.endPattern, true));
                barCodeBuilder.appendChar('\n');
            }
            // The inner loop has already moved i past the symbols it used, and stepping back one
            // cancels the outer increment. For eight symbols, the first row leaves i at 5, it
            // becomes 4, and the outer increment brings it back to 5.
            if (i > iBefore + 1) {
                i--;
            }
            currentRow++;
        }
        // Each value becomes one char code; for example, values 1, 33 and 34 give characters with
        // codes 1, 33 and 34. This string is what the checksum calculator receives.
        String cs = Strings.EMPTY;
        Iterator iterator = values.iterator();
        while (iterator.hasNext()) {
            int value = (Integer) iterator.next();
            cs += (char)value;
        }
        // Checksum setting 2 is rejected when the factory reports that this symbology requires a
        // checksum.
        if (this.getEnableChecksum() == 2
                && ChecksumFactory.isChecksumMandatory(this.getSettings().getSymbology())) {
            throw new BarcodeException(Strings.format("Unable to use {0} symbology without checksum.", new Object[]{this.getSettings().getSymbology()}));
        }

        // Settings 0 and 1 both compute and append the checksum; any other value skips it, leaving
        // only the closing end pattern.
        if (this.getEnableChecksum() == 0
                || this.getEnableChecksum() == 1) {
            
            ChecksumCalculator calc = new ChecksumFactory().createChecksum(this.getSettings().getSymbology(), cs);
            if (calc != null) {
                String checksum = calc.calculateChecksum();
                if (checksum != null) {
                    setChecksum(checksum);
                    // The checksum arrives as ';'-separated parts, and each part becomes one
                    // symbol appended in order after the last row's symbols.
                    String[] ss = Strings.split(checksum, ';');
                    for (String s : ss) {
                        // Parts "100" to "106" are replaced by the marker character that belongs
                        // to the same value in mode 2; for example, "104" becomes character 210,
                        // which is symbol 104. Other parts pass through unchanged.
                        switch (functionCodes.indexOf(s)) {
                            case 0:
                                s = Chars.asString((char)208);
                                break;
                            case 1:
                                s = Chars.asString((char)207);
                                break;
                            case 2:
                                s = Chars.asString((char)202);
                                break;
                            case 3:
                                s = Chars.asString((char)206);
                                break;
                            case 4:
                                s = Chars.asString((char)210);
                                break;
                            case 5:
                                s = Chars.asString((char)214);
                                break;
                            case 6:
                                s = Chars.asString((char)215);
                                break;
                        }
                        Symbol symbol;
                        // Numeric parts are left-padded to two digits and resolved in mode 2, so
                        // "7" becomes "07" and selects symbol 7; marker characters are looked up
                        // as they are.
                        String key = BarcodeText.isNumeric(s) ? Strings.padLeft(s, 2, '0') : s;
                        if ((symbol = symbolTable.findSymbol(2, key)) == null) {
                            throw new BarcodeException("Code 16K - unable to find symbol for char.");
                        }
                        barCodeBuilder.append(Code16KSymbology.bitsToString(symbol.pattern, true));
                    }
                }
            }
        }
        // Closes the symbol with the end pattern of row number rows, the row in which the checksum
        // symbols were placed.
        barCodeBuilder.append(Code16KSymbology.bitsToString(rowTable.findRow(rows).endPattern, true));
        return barCodeBuilder.toString();
        
    }

    @Override
    public void computeYDimension() {

        // Converts the configured bar height through the graphics unit and vertical resolution
        // into the inch value checked below.
        float heightInches = UnitConverter.fromPoints(getSettings().getGraphicsUnit(), getSettings().getResolution().getDpiY(), getSettings().getBarHeight());
        // Heights outside 0.3 to 0.4 inch fall back to 0.35 inch. Either way the result is
        // converted back at the vertical resolution and truncated to an int.
        if (heightInches < 0.3f || heightInches > 0.4f) {
            getMeasures().setYDimension((int)UnitConverter.toPoints(MeasureUnits.Inch, getSettings().getResolution().getDpiY(), 0.35f));
        } else {
            getMeasures().setYDimension((int)UnitConverter.toPoints(MeasureUnits.Inch, getSettings().getResolution().getDpiY(), heightInches));
        }

    }

    /**
     * Draws the horizontal separator bars above, between and below the rows.
     * @param g The {@link Renderer} to use.
     */
    @Override
    protected void drawBorder(Renderer g) {
        
        // n starts as the number of row breaks. With rows − 1 breaks, adding 2 gives one line
        // above each row plus one below the last row.
        int n = 0;
        char[] pattern = Strings.toCharArray(this.getPattern());
        for (char c : pattern) {
            if (c == '\n') {
                n++;
            }
        }
        n += 2;
        float ypos = getMeasures().getTop();
        // With code location 0 the lines start lower, at the top plus the barcode height minus n −
        // 1 row heights, so the last line lands on the bottom edge.
        if (getSettings().getCodeLocation() == 0) {
            ypos += getMeasures().getBarcodeSize().getHeight() - getMeasures().getYDimension() * (n - 1);
        }
        PathElement pathElement = g.createPen(getSettings().getBorder().getColor(), 1f);
        // Lines are spaced one Y dimension apart; inner lines span the barcode width, starting one
        // unit right of the left edge.
        for (int i = 0; i < n; i++) {
            float y = ypos + i * getMeasures().getYDimension();
            float x1 = getMeasures().getLeft() + 1f;
            float x2 = getMeasures().getBarcodeSize().getWidth() + x1 - 1f;
            // The top and bottom lines reach into the margin. x1 starts at half the horizontal
            // margin and moves to two thirds of the width if that leaves more than a third of the
            // width between it and the bars. It is set 10 units left of the bars if it would start
            // past them, and it is not allowed below 0.
            if (i == 0 || i == (n - 1)) {
                x1 = getMeasures().getHorizontalMargin() / 2;
                if ((getMeasures().getLeft() - x1) > (getMeasures().getBarcodeSize().getWidth() / 3.0f)) {
                    x1 = 2.0f * getMeasures().getBarcodeSize().getWidth() / 3.0f;
                }
                if (x1 > getMeasures().getLeft()) {
                    x1 = getMeasures().getLeft() - 10.0f;
                }
                if (x1 < 0) {
                    x1 = 0.0f;
                }
                // The right end of the top and bottom lines extends half the horizontal margin
                // past the bars.
                x2 += (float) (getMeasures().getHorizontalMargin() / 2);
            }
            // Truncates the coordinates to ints for the Point2 endpoints.
            g.drawLine(pathElement, new Point2((int)x1, (int)y), new Point2((int)x2, (int)y));
        }
        
    }

    /**
     * Expands widths into runs of '1' and '0' that alternate from the first element; b false
     * starts with '1' and b true starts with '0'. For example, widths 3,2,1,1 give "0001101" with
     * true and "1110010" with false.
     */
    private static String bitsToString(IntList pattern, boolean b) {
        
        String bitString = "";
        for (int i = 0; i < pattern.size(); i++) {
            // Even positions are bars and odd positions are spaces before the optional inversion.
            int currBit = i % 2 == 0 ? 1 : 0;
            if (b) {
                currBit = currBit == 0 ? 1 : 0;
            }

            // Each width becomes one run of the current bit character.
            bitString += Strings.padRight("", pattern.itemAt(i).intValue(), currBit != 0 ? '1' : '0');
        }
        return bitString;
        
    }

    /**
     * Scans the text left to right, builds the codeword string, and returns it with the row count.
     * Digit pairs go to mode 2. Other characters stay in the current mode when it encodes them,
     * and otherwise get a switch marker first. digits counts digit pairs, since each pair takes
     * two characters here but only one symbol.
     */
    private Pair<String, Integer> buildCodewords(String text) {
        
        TextBuilder codeWords = new TextBuilder();
        // Starts in mode 1, the same mode as the default start marker inserted after the loop.
        int currentMode = 1;
        int digits = 0;
        String data = text;
        ObjectList modes;
        while (data.length() > 0) {
            // Two leading digits take priority even when the current mode could encode them one at
            // a time. For example, "12" in mode 1 gives character 209 then "12" and switches to
            // mode 2, while a following "34" is appended without a marker.
            if (data.length() >= 2) {
                String currentDigits = Strings.substring(data, 0, 2);
                if (BarcodeText.isNumeric(currentDigits)) {
                    codeWords.append((currentMode == 2 ? currentDigits : Strings.concat(new String[]{Chars.asString((char)209), currentDigits})));
                    currentMode = 2;
                    data = Strings.remove(data, 0, 2);
                    ++digits;
                    continue;
                }
            }
            // A character is kept as-is when the current mode has it, and also kept unchanged when
            // no mode has it, in which case encode fails on the lookup. Otherwise it gets a switch
            // marker first.
            modes = symbolTable.findModes(data.charAt(0));
            if (modes.containsItem(Integer.valueOf(currentMode))) {
                codeWords.appendChar(data.charAt(0));
            } else if (modes.size() == 0) {
                codeWords.appendChar(data.charAt(0));
            } else {
                // Mode 1 is preferred when available, otherwise the first mode found is used; the
                // marker is 207 for mode 0 and 208 for any other mode. A lone digit in mode 2 is
                // found in modes 0 and 1, so it gets marker 208 and mode 1.
                int newMode = modes.containsItem(Integer.valueOf(1)) ? 1 : ((Integer) modes.itemAt(0)).intValue();
                char switchSymbol = newMode == 0 ? '\u00CF' : '\u00D0';
                codeWords.append(Strings.concatObjects(new Object[]{Chars.asString(switchSymbol), Character.valueOf(data.charAt(0))}));
                currentMode = newMode;
            }
            data = Strings.remove(data, 0, 1);
        }
        // encode reads the first character as the start mode, so a string that does not open with
        // a marker gets 208 and starts in mode 1.
        if (codeWords.length() > 0 && (codeWords.charAt(0) != '\u00CF' && codeWords.charAt(0) != '\u00D0' && codeWords.charAt(0) != '\u00D1')) {
            codeWords = codeWords.insert(0, Chars.asString((char)208));
        }
        // The symbols needed are the characters minus the digit pairs plus two more positions,
        // rounded up to a multiple of five with a minimum of ten. For example, "AB" gives a marker
        // plus two letters, 3 + 2 = 5, which is raised to 10.
        int requiredCodewords = codeWords.length() + 2 - digits;
        int rowRest = requiredCodewords % 5;
        if (rowRest > 0) {
            requiredCodewords += 5 - rowRest;
        }
        if (requiredCodewords < 10) {
            requiredCodewords = 10;
        }
        // Pads with character 206 up to that count; for "AB" five pads are added, giving 8 symbols
        // and 2 rows.
        while (codeWords.length() - digits + 2 < requiredCodewords) {
            codeWords.appendChar('\u00CE');
        }
        // The row count is exact because the required count is a multiple of five.
        return new Pair<String, Integer>(codeWords.toString(), requiredCodewords / 5);
        
    }

    /**
     * Looks only at the symbol's encoding in the current mode: 207, 208 and 209 switch to modes 0,
     * 1 and 2, and any other string keeps the mode.
     */
    private int nextMode(int currentMode, Symbol symbol) {
        
        for (PointKey kvp : (Iterable<PointKey>) symbol.encodings) {
            if (((Integer) kvp.getKey()).intValue() != currentMode) {
                continue;
            }
            if (Strings.areEqual((String) kvp.getValue(), Chars.asString((char)207))) {
                return 0;
            }
            if (Strings.areEqual((String) kvp.getValue(), Chars.asString((char)208))) {
                return 1;
            }
            if (Strings.areEqual((String) kvp.getValue(), Chars.asString((char)209))) {
                return 2;
            }
        }
        return currentMode;
        
    }

}
