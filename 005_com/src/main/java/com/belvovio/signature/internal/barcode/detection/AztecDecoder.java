/*
 * Decodes an Aztec text-mode bit string, given as a String of '0' and '1' characters, into text.
 * decodeText repeatedly cuts a codeword off the front: 5 bits, or 4 in the digit group. Each
 * codeword is one of four things: a flag introducer, a binary-shift code, a latch or shift handled
 * by tryLatch, or a character looked up in the current group's table. Four fields carry the mode
 * between codewords: currentGroup picks the table, and previousGroup, shiftLength and shiftTable
 * let a one-codeword shift fall back to the earlier group. That state lives in instance fields, so
 * decode builds a new decoder for every call.
 */
package com.belvovio.signature.internal.barcode.detection;

import com.belvovio.signature.internal.barcode.collections.ObjectList;
import com.belvovio.signature.internal.barcode.text.TextBuilder;

public class AztecDecoder {
    /**
     * Saved value of shiftLength, put back when a one-codeword shift ends.
     */
    private int shiftTable = 1;
    /**
     * 1 while the current group is latched; 0 after a shift code, meaning the group is left again
     * after the next codeword.
     */
    private int shiftLength = 1;
    /**
     * Group to return to when a shift ends; tryLatch sets it to the group that was in force before
     * every latch or shift.
     */
    private int previousGroup = 0;
    /**
     * Group numbers map to tables as in decodeCharacter: 0 upper, 1 lower, 2 mixed, 3 punctuation,
     * 4 digit; decoding starts in group 0.
     */
    private int currentGroup = 0;

    private final UpperTable upperTable;
    private final LowerTable lowerTable;
    private final MixedTable mixedTable;
    private final PunctTable punctTable;
    private final DigitTable digitTable;

    /**
     * Private so callers go through decode, which gives each input its own group and shift state.
     */
    private AztecDecoder() {
        upperTable = new UpperTable();
        lowerTable = new LowerTable();
        mixedTable = new MixedTable();
        punctTable = new PunctTable();
        digitTable = new DigitTable();
    }

    /**
     * Null input gives null; any other input is decoded by a fresh instance.
     */
    public static String decode(String s) {
        if (s == null) return null;
        AztecDecoder decoder = new AztecDecoder();
        return decoder.decodeText(s);
    }

    private String decodeText(String s) {
        // Fewer than five bits cannot hold one 5-bit codeword, so such input gives null rather
        // than an empty string.
        if ((s == null) || (s.length() < 5)) return null;
        TextBuilder builder = new TextBuilder();
        int groupWidth;
        // The width is read again on each pass because a latch into or out of the digit group
        // changes it. The loop ends when fewer bits remain than the current group needs, and those
        // leftover bits are dropped.
        while (s.length() >= (groupWidth = bitCountForGroup(currentGroup))) {
            // splitBits returns the codeword and writes the shortened remainder back into the
            // one-element array, so s must be reloaded from it after every call.
            String[] container = {s};
            String bits = splitBits(groupWidth, container);
            s = container[0];
            // Tested first so that code 0 in group 3 never reaches the character lookup, where the
            // punctuation table has no entry for 0.
            if (isBinaryShiftStart(currentGroup, bits)) {
                // The flag code is followed by a 3-bit count.
                if (s.length() < 3) break;
                container[0] = s;
                // Java evaluates arguments left to right, so the 3-bit count is split off before
                // decodeFlagField reads the rest of container for its digits.
                builder.append(decodeFlagField(splitBits(3, container), container));
                s = container[0];
                // If the punctuation group was entered by a shift (shiftLength 0), the flag counts
                // as its one codeword and the earlier group comes back.
                if (shiftLength == 0) {
                    currentGroup = previousGroup;
                    shiftLength = shiftTable;
                }
            } else {
                // Code 31 in groups 0 to 2 starts a run of raw bytes; the group state is left as
                // it was once the run is read.
                if (isBinaryShiftCode(currentGroup, bits)) {
                    container[0] = s;
                    builder.append(decodeBinaryShift(container));
                    s = container[0];
                } else {
                    // tryLatch is static and reports its four outputs through one-element arrays.
                    // They are copied back in both branches, and on a false result they still hold
                    // the values passed in.
                    int[] pGroup = {previousGroup};
                    int[] pCurrent = {currentGroup};
                    int[] pShiftTable = {shiftTable};
                    int[] pShiftLength = {shiftLength};
                    // Example: in group 0 with shiftLength 1, bits 11100 (28) latch to group 1, so
                    // previousGroup becomes 0, shiftTable 1, and shiftLength stays 1. A later
                    // 00010 (2) then decodes as a from the lower table.
                    if (!tryLatch(pGroup, pCurrent, pShiftTable, pShiftLength, bits)) {
                        previousGroup = pGroup[0];
                        currentGroup = pCurrent[0];
                        shiftTable = pShiftTable[0];
                        shiftLength = pShiftLength[0];
                        // A null lookup means the table has no character for that code, and
                        // nothing is appended.
                        String ch = decodeCharacter(currentGroup, bits);
                        if (ch != null)
                            builder.append(ch);
                        // End of a one-codeword shift. Example: in group 1, 11100 (28) shifts to
                        // group 0 with shiftTable 1 and shiftLength 0; the next 00011 (3) gives B,
                        // then group 1 and shiftLength 1 are restored.
                        if (shiftLength == 0) {
                            currentGroup = previousGroup;
                            shiftLength = shiftTable;
                        }
                    }
                    else {
                        previousGroup = pGroup[0];
                        currentGroup = pCurrent[0];
                        shiftTable = pShiftTable[0];
                        shiftLength = pShiftLength[0];
                    }
                }
            }
        }
        return builder.toString();
    }

    /**
     * Maps a codeword to text in the table of the given group. Returns null when that table has no
     * entry for the code, and throws BarCodeException for a group outside 0 to 4.
     */
    private String decodeCharacter(int group, String bits) {
        int index = com.belvovio.signature.internal.barcode.arrays.Convert.toInt(bits, 2);

        switch (group) {
            case 0:
                return upperTable.lookup(index);
            case 1:
                return lowerTable.lookup(index);
            case 2:
                return mixedTable.lookup(index);
            case 3:
                return punctTable.lookup(index);
            case 4:
                return digitTable.lookup(index);
            default:
                throw new com.belvovio.signature.internal.barcode2.BarCodeException("" +
                        "Aztec - Unexpected group");
        }
    }

    /**
     * On a mode-change code it records the group being left in group[0], saves the old shift
     * length in shiftTable[0] and moves current[0] to the new group. It sets shiftLength[0] to 1
     * for a latch that stays or 0 for a shift that lasts one codeword, then returns true so
     * nothing is emitted. Any other code returns false with all four arrays untouched; a current
     * group outside 0 to 4 throws BarCodeException.
     */
    private static boolean tryLatch(int[] group, int[] current, int[] shiftTable, int[] shiftLength, String bits) {
        int index = com.belvovio.signature.internal.barcode.arrays.Convert.toInt(bits, 2);
        switch (current[0]) {
            // Upper group: 0 is a one-codeword shift to punctuation; 28, 29 and 30 latch to lower,
            // mixed and digit.
            case 0: switch (index) {
                case 0:
                    group[0] = current[0];
                    current[0] = 3;
                    shiftTable[0] = shiftLength[0];
                    shiftLength[0] = 0;
                    return true;
                case 28:
                    group[0] = current[0];
                    current[0] = 1;
                    shiftTable[0] = shiftLength[0];
                    shiftLength[0] = 1;
                    return true;
                case 29:
                    group[0] = current[0];
                    current[0] = 2;
                    shiftTable[0] = shiftLength[0];
                    shiftLength[0] = 1;
                    return true;
                case 30:
                    group[0] = current[0];
                    current[0] = 4;
                    shiftTable[0] = shiftLength[0];
                    shiftLength[0] = 1;
                    return true;
                default:
                    return false;
            }

            // Lower group: 0 shifts to punctuation and 28 shifts to upper, each for one codeword;
            // 29 and 30 latch to mixed and digit.
            case 1: switch (index) {
                case 0:
                    group[0] = current[0];
                    current[0] = 3;
                    shiftTable[0] = shiftLength[0];
                    shiftLength[0] = 0;
                    return true;
                case 28:
                    group[0] = current[0];
                    current[0] = 0;
                    shiftTable[0] = shiftLength[0];
                    shiftLength[0] = 0;
                    return true;
                case 29:
                    group[0] = current[0];
                    current[0] = 2;
                    shiftTable[0] = shiftLength[0];
                    shiftLength[0] = 1;
                    return true;
                case 30:
                    group[0] = current[0];
                    current[0] = 4;
                    shiftTable[0] = shiftLength[0];
                    shiftLength[0] = 1;
                    return true;
                default:
                    return false;
            }

            // Mixed group: 0 shifts to punctuation for one codeword; 28, 29 and 30 latch to groups
            // 1, 0 and 3.
            case 2: switch (index) {
                case 0:
                    group[0] = current[0];
                    current[0] = 3;
                    shiftTable[0] = shiftLength[0];
                    shiftLength[0] = 0;
                    return true;
                case 28:
                    group[0] = current[0];
                    current[0] = 1;
                    shiftTable[0] = shiftLength[0];
                    shiftLength[0] = 1;
                    return true;
                case 29:
                    group[0] = current[0];
                    current[0] = 0;
                    shiftTable[0] = shiftLength[0];
                    shiftLength[0] = 1;
                    return true;
                case 30:
                    group[0] = current[0];
                    current[0] = 3;
                    shiftTable[0] = shiftLength[0];
                    shiftLength[0] = 1;
                    return true;
                default:
                    return false;
            }

            // Punctuation group: only 31 is a mode change, a latch to upper; code 0 never arrives
            // here because decodeText handles it as a flag first.
            case 3: switch (index) {
                case 31:
                    group[0] = current[0];
                    current[0] = 0;
                    shiftTable[0] = shiftLength[0];
                    shiftLength[0] = 1;
                    return true;
                default:
                    return false;
            }

            // Digit group, 4-bit codes: 0 shifts to punctuation for one codeword, 14 latches to
            // upper, and 15 shifts to upper for one codeword.
            case 4: switch (index) {
                case 0:
                    group[0] = current[0];
                    current[0] = 3;
                    shiftTable[0] = shiftLength[0];
                    shiftLength[0] = 0;
                    return true;
                case 14:
                    group[0] = current[0];
                    current[0] = 0;
                    shiftTable[0] = shiftLength[0];
                    shiftLength[0] = 1;
                    return true;
                case 15:
                    group[0] = current[0];
                    current[0] = 0;
                    shiftTable[0] = shiftLength[0];
                    shiftLength[0] = 0;
                    return true;
                default:
                    return false;
            }
            default:
                throw new com.belvovio.signature.internal.barcode2.BarCodeException(
                        "Unexpected Group value");
        }
    }

    /**
     * True only for code 0 while the punctuation group is current.
     */
    private static boolean isBinaryShiftStart(int group, String bits) {
        int index = com.belvovio.signature.internal.barcode.arrays.Convert.toInt(bits, 2);
        if (group == 3 && index == 0) return true;
        else return false;
    }

    /**
     * A count of 0 gives the single character 0x1D. Counts 1 to 6 read that many 4-bit digits from
     * digits[0], which is shortened as they are read, and larger counts throw BarCodeException.
     */
    private static String decodeFlagField(String bits, String[] digits) {
        int flag = com.belvovio.signature.internal.barcode.arrays.Convert.toInt(bits, 2);
        if (flag > 6) {
            throw new com.belvovio.signature.internal.barcode2.BarCodeException("Unexpected FLG value");
        }
        if (flag == 0) {
            return com.belvovio.signature.internal.arrays.CharClass.toString('\u001D');
        }

        // An ECI number of flag digits follows, each a 4-bit digit code (2 to 11 for 0 to 9).
        if (digits[0].length() < flag * 4) return "";
        // When the check above returns an empty string, the count bits are already gone from the
        // stream.
        String s = "";
        // Example: count 2 with digit codes 0011 and 0100 gives 3-2 and 4-2, the text 12, which
        // padLeft widens to 000012.
        for (int i = 1; i <= flag; i++) {
            s += com.belvovio.signature.internal.arrays.CharStringUtils.toString(com.belvovio.signature.internal.barcode.arrays.Convert.toInt(splitBits(4, digits), 2) - 2);
        }
        return com.belvovio.signature.internal.arrays.StringUtils.padLeft(s, 6, '0');
    }

    /**
     * True for code 31 in groups 0, 1 and 2; groups 3 and 4 never treat a code as binary shift.
     */
    private static boolean isBinaryShiftCode(int group, String bits) {
        if ((group == 0) || (group == 1) || (group == 2)) {
            int index = com.belvovio.signature.internal.barcode.arrays.Convert.toInt(bits, 2);
            return index == 31;
        }
        return false;
    }

    /**
     * Reads a binary-shift run from bits[0], shortening it as it goes. A 5-bit length of 1 to 31
     * is the byte count itself. A length of 0 is followed by an 11-bit value plus 31, so 00000
     * then 00000000100 means 35 bytes. Each byte is 8 bits turned into one char of value 0 to 255.
     */
    private static String decodeBinaryShift(String[] bits) {
        int byteLength = 0;
        if (bits[0].length() < 5) return "";
        int length = com.belvovio.signature.internal.barcode.arrays.Convert.toInt(splitBits(5, bits), 2);
        if (length > 0) {
            byteLength = length;
        } else {
            if (bits[0].length() < 11) return "";
            length = com.belvovio.signature.internal.barcode.arrays.Convert.toInt(splitBits(11, bits), 2);
            byteLength = length + 31;
        }

        String s = "";
        // Too few bits for all the bytes gives an empty string, with the length fields already
        // removed from bits[0].
        if (bits[0].length() < (byteLength * 8)) return "";
        for (int k = 0; k < byteLength; k++) {
            int i = com.belvovio.signature.internal.barcode.arrays.Convert.toInt(splitBits(8, bits), 2);
            s += com.belvovio.signature.internal.arrays.CharClass.toString((char)i);
        }
        return s;
    }

    // Takes the first bitsCount characters off input[0] and returns them
    private static String splitBits(int bitsCount, String[] input) {
        String result = com.belvovio.signature.internal.arrays.StringUtils.substring(input[0], 0, bitsCount);
        // Writing the remainder back through the array is what lets callers consume bits; each
        // caller must reload its own string from input[0] afterwards.
        input[0] = com.belvovio.signature.internal.arrays.StringUtils.remove(input[0], 0, bitsCount);
        return result;
    }

    /**
     * Codewords are 5 bits in groups 0 to 3 and 4 bits in the digit group; any other group throws
     * BarCodeException.
     */
    private static int bitCountForGroup(int group) {
        switch (group) {
            case 0:
            case 1:
            case 2:
            case 3:
                return 5;
            case 4:
                return 4;
            default:
                throw new com.belvovio.signature.internal.barcode2.BarCodeException("" +
                        "Unexpected CurrentGroup");
        }
    }

    /**
     * One code-to-text pair of a character table.
     */
    private static class Entry {
        public final int value;
        public final String text;

        public Entry(int value, String text) {
            this.value = value;
            this.text = text;
        }
    }

    /**
     * Upper group table: codes 1 to 27 give space and A to Z; other codes have no entry.
     */
    static private class UpperTable {
        private final ObjectList<Entry> entries;
        public UpperTable() {
            entries = new ObjectList<Entry>();
            entries.add(new Entry(1, " "));
            entries.add(new Entry(2, "A"));
            entries.add(new Entry(3, "B"));
            entries.add(new Entry(4, "C"));
            entries.add(new Entry(5, "D"));
            entries.add(new Entry(6, "E"));
            entries.add(new Entry(7, "F"));
            entries.add(new Entry(8, "G"));
            entries.add(new Entry(9, "H"));
            entries.add(new Entry(10, "I"));
            entries.add(new Entry(11, "J"));
            entries.add(new Entry(12, "K"));
            entries.add(new Entry(13, "L"));
            entries.add(new Entry(14, "M"));
            entries.add(new Entry(15, "N"));
            entries.add(new Entry(16, "O"));
            entries.add(new Entry(17, "P"));
            entries.add(new Entry(18, "Q"));
            entries.add(new Entry(19, "R"));
            entries.add(new Entry(20, "S"));
            entries.add(new Entry(21, "T"));
            entries.add(new Entry(22, "U"));
            entries.add(new Entry(23, "V"));
            entries.add(new Entry(24, "W"));
            entries.add(new Entry(25, "X"));
            entries.add(new Entry(26, "Y"));
            entries.add(new Entry(27, "Z"));
        }

        /**
         * Linear search over the entries; returns null for a code with no entry, such as 0 or 28
         * to 31.
         */
        public String lookup(int value) {
            for (Entry entry: entries) {
                if (entry.value == value) return entry.text;
            }
            return null;
        }
    }

    /**
     * Lower group table: codes 1 to 27 give space and a to z.
     */
    static private class LowerTable {
        private final ObjectList<Entry> entries;
        public LowerTable() {
            entries = new ObjectList<Entry>();
            entries.add(new Entry(1, " "));
            entries.add(new Entry(2, "a"));
            entries.add(new Entry(3, "b"));
            entries.add(new Entry(4, "c"));
            entries.add(new Entry(5, "d"));
            entries.add(new Entry(6, "e"));
            entries.add(new Entry(7, "f"));
            entries.add(new Entry(8, "g"));
            entries.add(new Entry(9, "h"));
            entries.add(new Entry(10, "i"));
            entries.add(new Entry(11, "j"));
            entries.add(new Entry(12, "k"));
            entries.add(new Entry(13, "l"));
            entries.add(new Entry(14, "m"));
            entries.add(new Entry(15, "n"));
            entries.add(new Entry(16, "o"));
            entries.add(new Entry(17, "p"));
            entries.add(new Entry(18, "q"));
            entries.add(new Entry(19, "r"));
            entries.add(new Entry(20, "s"));
            entries.add(new Entry(21, "t"));
            entries.add(new Entry(22, "u"));
            entries.add(new Entry(23, "v"));
            entries.add(new Entry(24, "w"));
            entries.add(new Entry(25, "x"));
            entries.add(new Entry(26, "y"));
            entries.add(new Entry(27, "z"));
        }

        public String lookup(int value) {
            for (Entry entry : entries) {
                if (entry.value == value) return entry.text;
            }
            return null;
        }
    }

    /**
     * Mixed group table. Code 1 is a space, and codes 2 to 19 and 27 are control characters built
     * from their char codes. Codes 20 to 26 are symbols.
     */
    static private class MixedTable {
        private final ObjectList<Entry> entries;
        public MixedTable() {
            entries = new ObjectList<Entry>();
            entries.add(new Entry(1, " "));
            entries.add(new Entry(2, com.belvovio.signature.internal.arrays.CharClass.toString((char)1)));
            entries.add(new Entry(3, com.belvovio.signature.internal.arrays.CharClass.toString((char)2)));
            entries.add(new Entry(4, com.belvovio.signature.internal.arrays.CharClass.toString((char)3)));
            entries.add(new Entry(5, com.belvovio.signature.internal.arrays.CharClass.toString((char)4)));
            entries.add(new Entry(6, com.belvovio.signature.internal.arrays.CharClass.toString((char)5)));
            entries.add(new Entry(7, com.belvovio.signature.internal.arrays.CharClass.toString((char)6)));
            entries.add(new Entry(8, com.belvovio.signature.internal.arrays.CharClass.toString((char)7)));
            entries.add(new Entry(9, com.belvovio.signature.internal.arrays.CharClass.toString((char)8)));
            entries.add(new Entry(10, com.belvovio.signature.internal.arrays.CharClass.toString((char)9)));
            entries.add(new Entry(11, com.belvovio.signature.internal.arrays.CharClass.toString((char)10)));
            entries.add(new Entry(12, com.belvovio.signature.internal.arrays.CharClass.toString((char)11)));
            entries.add(new Entry(13, com.belvovio.signature.internal.arrays.CharClass.toString((char)12)));
            entries.add(new Entry(14, com.belvovio.signature.internal.arrays.CharClass.toString((char)13)));
            entries.add(new Entry(15, com.belvovio.signature.internal.arrays.CharClass.toString((char)27)));
            entries.add(new Entry(16, com.belvovio.signature.internal.arrays.CharClass.toString((char)28)));
            entries.add(new Entry(17, com.belvovio.signature.internal.arrays.CharClass.toString((char)29)));
            entries.add(new Entry(18, com.belvovio.signature.internal.arrays.CharClass.toString((char)30)));
            entries.add(new Entry(19, com.belvovio.signature.internal.arrays.CharClass.toString((char)31)));
            entries.add(new Entry(20, "@"));
            entries.add(new Entry(21, "\\"));
            entries.add(new Entry(22, "^"));
            entries.add(new Entry(23, "_"));
            entries.add(new Entry(24, "`"));
            entries.add(new Entry(25, "|"));
            entries.add(new Entry(26, "~"));
            entries.add(new Entry(27, com.belvovio.signature.internal.arrays.CharClass.toString((char)127)));
        }

        public String lookup(int value) {
            for (Entry entry : entries) {
                if (entry.value == value) return entry.text;
            }
            return null;
        }
    }

    /**
     * Punctuation table for codes 1 to 30; codes 2 to 5 give two-character strings.
     */
    static private class PunctTable {
        private final ObjectList<Entry> entries;
        public PunctTable() {
            entries = new ObjectList<Entry>();
            entries.add(new Entry(1, "\r"));
            entries.add(new Entry(2, "\r\n"));
            entries.add(new Entry(3, ". "));
            entries.add(new Entry(4, ", "));
            entries.add(new Entry(5, ": "));
            entries.add(new Entry(6, "!"));
            entries.add(new Entry(7, "\""));
            entries.add(new Entry(8, "#"));
            entries.add(new Entry(9, "$"));
            entries.add(new Entry(10, "%"));
            entries.add(new Entry(11, "&"));
            entries.add(new Entry(12, "'"));
            entries.add(new Entry(13, "("));
            entries.add(new Entry(14, ")"));
            entries.add(new Entry(15, "*"));
            entries.add(new Entry(16, "+"));
            entries.add(new Entry(17, ","));
            entries.add(new Entry(18, "-"));
            entries.add(new Entry(19, "."));
            entries.add(new Entry(20, "/"));
            entries.add(new Entry(21, ":"));
            entries.add(new Entry(22, ";"));
            entries.add(new Entry(23, "<"));
            entries.add(new Entry(24, "="));
            entries.add(new Entry(25, ">"));
            entries.add(new Entry(26, "?"));
            entries.add(new Entry(27, "["));
            entries.add(new Entry(28, "]"));
            entries.add(new Entry(29, "{"));
            entries.add(new Entry(30, "}"));
        }

        public String lookup(int value) {
            for (Entry entry : entries) {
                if (entry.value == value) return entry.text;
            }
            return null;
        }
    }

    /**
     * Digit table for 4-bit codes 1 to 13: space, 0 to 9, comma and period.
     */
    static private class DigitTable {
        private final ObjectList<Entry> entries;
        public DigitTable() {
            entries = new ObjectList<Entry>();
            entries.add(new Entry(1, " "));
            entries.add(new Entry(2, "0"));
            entries.add(new Entry(3, "1"));
            entries.add(new Entry(4, "2"));
            entries.add(new Entry(5, "3"));
            entries.add(new Entry(6, "4"));
            entries.add(new Entry(7, "5"));
            entries.add(new Entry(8, "6"));
            entries.add(new Entry(9, "7"));
            entries.add(new Entry(10, "8"));
            entries.add(new Entry(11, "9"));
            entries.add(new Entry(12, ","));
            entries.add(new Entry(13, "."));
        }

        public String lookup(int value) {
            for (Entry entry : entries) {
                if (entry.value == value) return entry.text;
            }
            return null;
        }
    }
}
