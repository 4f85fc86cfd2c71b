/*
 * Builds five static lookup tables that map integer keys to CodeEntry records, and defines
 * CodeEntry itself. Each CodeEntry always holds one int code plus, depending on which constructor
 * built it, a list of extra int ids that containsPresetId searches, a text label returned by
 * getLabel, or neither. The static initialize method fills all five tables in one straight pass.
 * It decides whether to do any work by checking only whether primaryEntries already has entries,
 * so a second call changes nothing. The tables are static, so every GraphicsState instance shares
 * the same contents, and nothing adds to them except initialize.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.drawing.collections.Generic.OrderedDictionary;
import com.belvovio.signature.internal.chart.layout.drawing.ms.System.StringUtils;

/**
 * The five tables below are static and private. All instances share them, and only code inside
 * GraphicsState, including the nested CodeEntry, can reach them; the int field is the only
 * per-instance state here.
 */
class GraphicsState extends ObservableBase {
    /**
     * After initialize this holds 53 entries. Their codes lie between 0 and 58 but skip some
     * values, so no key yields 32, 33, 36, 44, 46 or 57. Its size is the only thing initialize
     * tests, which is why it is written first.
     */
    private static OrderedDictionary<Integer, CodeEntry> primaryEntries = new OrderedDictionary<>();
    /**
     * Holds 31 entries after initialize. No key here also appears in primaryEntries, and the two
     * tables together cover every key from 0 to 54 and from 123 to 151, each exactly once.
     */
    private static OrderedDictionary<Integer, CodeEntry> secondaryEntries = new OrderedDictionary<>();
    /**
     * Holds 66 entries, for keys 58 through 122 with no gap plus key 127. Every one is built with
     * the label constructor, so getLabel never returns null for them and containsPresetId always
     * returns false.
     */
    private static OrderedDictionary<Integer, CodeEntry> pathEffects = new OrderedDictionary<>();
    /**
     * Holds three entries, for keys 55, 56 and 57. These keys sit between the 0 to 54 range of
     * primaryEntries and secondaryEntries and the start of pathEffects at 58.
     */
    private static OrderedDictionary<Integer, CodeEntry> arrowShapes = new OrderedDictionary<>();
    /**
     * Holds 42 entries for keys between 0 and 49, with some keys absent. Several keys share one
     * code, so a code found here does not point back to a single key.
     */
    private static OrderedDictionary<Integer, CodeEntry> indexedEntries = new OrderedDictionary<>();
    private int value;

    /**
     * The constructor that ran decides which optional field is set. codes and label are never both
     * non-null, and code is always assigned.
     */
    static class CodeEntry {
        /**
         * The value each table yields for its key. Within one table codes may repeat, as in
         * indexedEntries, and one table also uses -1.
         */
        private int code;
        /**
         * Extra ids searched by containsPresetId. It is null unless the varargs constructor ran
         * with at least one id after the code.
         */
        private int[] codes;
        /**
         * Text set only by the String constructor, which pathEffects uses for every entry. In all
         * other tables it stays null.
         */
        private String label;

        /**
         * Java prefers this fixed-arity constructor over the varargs one when only one int is
         * passed. So a call such as new CodeEntry(9), used for primary key 36, leaves codes null
         * rather than an empty array, and containsPresetId then answers false for every id.
         */
        public CodeEntry(int code) {
            this.code = code;
            this.codes = null;
            this.label = null;
        }

        /**
         * Chosen only when at least one int follows the code. It keeps the array reference exactly
         * as given. Since initialize passes comma-separated literals, Java builds a new array for
         * each call, so keys 10, 21 and 35 each hold their own array even though the lists match.
         */
        public CodeEntry(int code, int... codes) {
            this.code = code;
            this.codes = codes;
            this.label = null;
        }

        /**
         * Used by every pathEffects entry. The label is stored as passed, with no check or
         * parsing, and codes stays null, so these entries never match any preset id.
         */
        public CodeEntry(int code, String label) {
            this.code = code;
            this.codes = null;
            this.label = label;
        }

        public final int getCode() {
            return this.code;
        }

        /**
         * Returns null for every entry built by the first two constructors. In the tables filled
         * here, that means each entry outside pathEffects.
         */
        public final String getLabel() {
            return this.label;
        }

        /**
         * Scans codes in stored order and returns true at the first equal element, so order and
         * repeats do not change the answer. For primary key 47 (ids 0x22, 0x1C, 0x24, 0x02, 0x25,
         * 0x26, 0x03, 0x04), asking for 0x25 returns true on the fifth comparison, while asking
         * for 0x05 compares all eight and returns false.
         */
        public final boolean containsPresetId(int presetId) {
            // A null list means the entry was built without ids. The method answers false for it
            // instead of failing on the loop.
            if (this.codes != null) {
                for (int id : this.codes) {
                    if (id == presetId)
                        return true;
                }
            }
            // Reached either when codes is null or when no element equals presetId.
            return false;
        }
    }

    // Fills the lookup tables only once; later calls return at once.
    public static void initialize() {
        // Only primaryEntries is checked. The method writes primaryEntries before any other table,
        // and a call that finishes leaves all five filled, so any later call skips every write
        // below.
        if (primaryEntries.size() != 0)
            return;

        // Insertion order here is not key order: key 31 comes first and gets code 0, then key 0
        // gets code 1. Codes 0 through 31 follow these lines one by one, so a code alone does not
        // reveal its key.
        primaryEntries.addItem(31, new CodeEntry(0));
        primaryEntries.addItem(0, new CodeEntry(1));
        // One of two eight-id lists in this table; key 151 holds the other. Its first four ids
        // match those of keys 29 and 123 exactly, and key 135 adds 0x01 after the same four.
        primaryEntries.addItem(47, new CodeEntry(2, 0x22, 0x1C, 0x24, 0x02, 0x25, 0x26, 0x03, 0x04));
        // Keys 4, 126 and 139 share the list 0x14, 0x2A, and key 20 holds 0x2A, 0x01. Because
        // matching goes through containsPresetId, all four entries answer true for 0x2A.
        primaryEntries.addItem(4, new CodeEntry(3, 0x14, 0x2A));
        // Keys 10, 21, 35 and 125 hold 0x17, 0x1E, and key 151's list starts with the same two
        // ids. So containsPresetId(0x1E) is true for all five, while 0x19 matches only key 151.
        primaryEntries.addItem(10, new CodeEntry(4, 0x17, 0x1E));
        primaryEntries.addItem(20, new CodeEntry(5, 0x2A, 0x01));
        primaryEntries.addItem(21, new CodeEntry(6, 0x17, 0x1E));
        primaryEntries.addItem(29, new CodeEntry(7, 0x22, 0x1C, 0x24, 0x02));
        primaryEntries.addItem(35, new CodeEntry(8, 0x17, 0x1E));
        primaryEntries.addItem(36, new CodeEntry(9));
        primaryEntries.addItem(39, new CodeEntry(10));
        primaryEntries.addItem(43, new CodeEntry(11));
        primaryEntries.addItem(123, new CodeEntry(12, 0x22, 0x1C, 0x24, 0x02));
        primaryEntries.addItem(125, new CodeEntry(13, 0x17, 0x1E));
        primaryEntries.addItem(126, new CodeEntry(14, 0x14, 0x2A));
        primaryEntries.addItem(133, new CodeEntry(15));
        // Key 134's four ids, like key 136's and key 147's, appear in no other primary entry. So a
        // match on any of them identifies a single key in this table.
        primaryEntries.addItem(134, new CodeEntry(16, 0x15, 0x16, 0x2B, 0x2C));
        primaryEntries.addItem(135, new CodeEntry(17, 0x22, 0x1C, 0x24, 0x02, 0x01));
        primaryEntries.addItem(136, new CodeEntry(18, 0x28, 0x29, 0x0C, 0x0B));
        primaryEntries.addItem(139, new CodeEntry(19, 0x14, 0x2A));
        primaryEntries.addItem(146, new CodeEntry(20));
        primaryEntries.addItem(147, new CodeEntry(21, 0x2D, 0x2E, 0x2F, 0x30, 0x31));
        // Same four ids as keys 29 and 123 but in a different order. containsPresetId ignores
        // order, so these entries give identical answers for every id and differ only in their
        // codes: 22, 7 and 12.
        primaryEntries.addItem(149, new CodeEntry(22, 0x24, 0x22, 0x02, 0x1C));
        primaryEntries.addItem(151, new CodeEntry(23, 0x17, 0x1E, 0x19, 0x1F, 0x21, 0x1A, 0x20, 0x18));
        // Every primary entry from here to the end is code-only, so its containsPresetId is always
        // false. Codes keep rising by one per line up to 31.
        primaryEntries.addItem(127, new CodeEntry(24));
        primaryEntries.addItem(8, new CodeEntry(25));
        primaryEntries.addItem(9, new CodeEntry(26));
        primaryEntries.addItem(23, new CodeEntry(27));
        primaryEntries.addItem(30, new CodeEntry(28));
        primaryEntries.addItem(37, new CodeEntry(29));
        primaryEntries.addItem(46, new CodeEntry(30));
        primaryEntries.addItem(50, new CodeEntry(31));
        // Codes jump from 31 to 34 here. From this point they rise with gaps, and 32, 33, 36, 44,
        // 46 and 57 are never produced by this table.
        primaryEntries.addItem(54, new CodeEntry(34));
        primaryEntries.addItem(124, new CodeEntry(35));
        primaryEntries.addItem(128, new CodeEntry(37));
        primaryEntries.addItem(138, new CodeEntry(38));
        primaryEntries.addItem(141, new CodeEntry(39));
        primaryEntries.addItem(143, new CodeEntry(40));
        primaryEntries.addItem(148, new CodeEntry(41));
        primaryEntries.addItem(2, new CodeEntry(42));
        primaryEntries.addItem(13, new CodeEntry(43));
        primaryEntries.addItem(40, new CodeEntry(45));
        primaryEntries.addItem(34, new CodeEntry(47));
        primaryEntries.addItem(130, new CodeEntry(48));
        primaryEntries.addItem(132, new CodeEntry(49));
        primaryEntries.addItem(27, new CodeEntry(50));
        primaryEntries.addItem(150, new CodeEntry(51));
        primaryEntries.addItem(1, new CodeEntry(52));
        primaryEntries.addItem(41, new CodeEntry(53));
        primaryEntries.addItem(49, new CodeEntry(54));
        primaryEntries.addItem(38, new CodeEntry(55));
        primaryEntries.addItem(45, new CodeEntry(56));
        // Last primary write, carrying the highest code, 58. The table now holds 53 entries, and
        // that non-zero size is what the guard at the top tests.
        primaryEntries.addItem(48, new CodeEntry(58));

        // Codes in this table do not follow line order: keys 15, 19, 16 and 14 give 2, 7, 3 and 1.
        // Only the next five entries carry id lists.
        secondaryEntries.addItem(15, new CodeEntry(2));
        // Keys 19, 16 and 14 share the list 0x1B, 0x13, 0x08, 0x09, and key 17 keeps just its
        // first two. So containsPresetId(0x13) is true for all four, but containsPresetId(0x08) is
        // true only for 19, 16 and 14.
        secondaryEntries.addItem(19, new CodeEntry(7, 0x1B, 0x13, 0x08, 0x09));
        secondaryEntries.addItem(16, new CodeEntry(3, 0x1B, 0x13, 0x08, 0x09));
        secondaryEntries.addItem(14, new CodeEntry(1, 0x1B, 0x13, 0x08, 0x09));
        secondaryEntries.addItem(17, new CodeEntry(4, 0x1B, 0x13));
        // Key 18's ids 0x0E, 0x0F and 0x12 appear in no other entry of either secondaryEntries or
        // primaryEntries.
        secondaryEntries.addItem(18, new CodeEntry(5, 0x0E, 0x0F, 0x12));
        // From here every secondary entry is code-only. The codes used across this table are 1 to
        // 36 except 11, 12, 13, 17 and 29.
        secondaryEntries.addItem(51, new CodeEntry(6));
        secondaryEntries.addItem(131, new CodeEntry(8));
        secondaryEntries.addItem(142, new CodeEntry(9));
        secondaryEntries.addItem(6, new CodeEntry(10));
        secondaryEntries.addItem(3, new CodeEntry(14));
        secondaryEntries.addItem(7, new CodeEntry(15));
        secondaryEntries.addItem(11, new CodeEntry(16));
        secondaryEntries.addItem(12, new CodeEntry(18));
        secondaryEntries.addItem(22, new CodeEntry(19));
        secondaryEntries.addItem(24, new CodeEntry(20));
        secondaryEntries.addItem(25, new CodeEntry(21));
        secondaryEntries.addItem(26, new CodeEntry(22));
        secondaryEntries.addItem(28, new CodeEntry(23));
        secondaryEntries.addItem(32, new CodeEntry(24));
        secondaryEntries.addItem(33, new CodeEntry(25));
        secondaryEntries.addItem(42, new CodeEntry(26));
        secondaryEntries.addItem(44, new CodeEntry(27));
        secondaryEntries.addItem(52, new CodeEntry(28));
        secondaryEntries.addItem(53, new CodeEntry(30));
        secondaryEntries.addItem(137, new CodeEntry(31));
        secondaryEntries.addItem(140, new CodeEntry(32));
        secondaryEntries.addItem(144, new CodeEntry(33));
        secondaryEntries.addItem(145, new CodeEntry(34));
        // Key 5 is inserted after much larger keys. Anything that walks this table in stored order
        // meets 5 near the end, not near the start.
        secondaryEntries.addItem(5, new CodeEntry(35));
        // Last secondary write. The table ends with 31 entries.
        secondaryEntries.addItem(129, new CodeEntry(36));

        // Codes 0 and -1 come first, each with a label that holds no text. -1 is the only negative
        // code in any of the five tables. Key 127 is also a primaryEntries key (code 24), but the
        // tables are separate maps, so the two entries never meet.
        pathEffects.addItem(119, new CodeEntry(0, ""));
        pathEffects.addItem(127, new CodeEntry(-1, ""));
        // From here codes rise by exactly one per entry, from 1 to 64, while keys jump around: key
        // 70 gives 1 and key 102 gives 2. Every label begins with M 0 0. Labels for codes 1 to 34
        // end in Z, and those for 35 to 64 end in E.
        pathEffects.addItem(70, new CodeEntry(1, "M 0 0 C 0.069 0 0.125 0.0746 0.125 0.16651 C 0.125 0.25843 0.069 0.33302 0 0.33302 C -0.069 0.33302 -0.125 0.25843 -0.125 0.16651 C -0.125 0.0746 "
                + "-0.069 0 0 0 Z"));
        // Many coordinates recur across these labels: 0.25 and 0.33302, plus their halves 0.125
        // and 0.16651. Code 7's label, for example, reaches exactly 0.25 in its first coordinate
        // and 0.33302 in its second.
        pathEffects.addItem(102, new CodeEntry(2, "M 0 0 L 0 -0.19582 L 0.25 0 L 0 0 Z"));
        pathEffects.addItem(80, new CodeEntry(3, "M 0 0 L 0.125 -0.1119 L 0.25 0 L 0.125 0.1119 L 0 0 Z"));
        pathEffects.addItem(88, new CodeEntry(4, "M 0 0 L 0.125 0 L 0.188 0.1452 L 0.125 0.28907 L 0 0.28907 L -0.063 0.1452 L 0 0 Z"));
        // Labels split across source lines are joined with +, and the joined text is what the
        // entry stores. Each piece must keep its space at the break, or two numbers would run
        // together into one token.
        pathEffects.addItem(59, new CodeEntry(
                5,
                "M 0 0 L 0.029 0.12122 L 0.125 0.12122 L 0.048 0.19582 L 0.077 0.31704 L 0 0.24244 L -0.077 0.31704 L -0.048 0.19582 L "
                        + "-0.125 0.12122 L -0.029 0.12122 L 0 0 Z"));
        pathEffects.addItem(71, new CodeEntry(6, "M 0 0 C -0.014 -0.00666 -0.029 -0.01199 -0.044 -0.01199 C -0.114 -0.01199 -0.169 0.06394 -0.169 0.15586 C -0.169 0.24644 -0.114 0.32104 -0.044 0.32104 C -0.029 0.32104 "
                + "-0.014 0.31704 0 0.31038 C -0.047 0.2864 -0.08 0.22646 -0.08 0.15586 C -0.08 0.08392 -0.047 0.02398 0 0 Z"));
        pathEffects.addItem(109, new CodeEntry(7, "M 0 0 L 0.25 0 L 0.25 0.33302 L 0 0.33302 L 0 0 Z"));
        pathEffects.addItem(113, new CodeEntry(8, "M 0 0 L 0.167 0 L 0.21 0.22246 L -0.04 0.22246 L 0 0 Z"));
        pathEffects.addItem(86, new CodeEntry(9, "M 0 0 C 0.012 -0.02398 0.033 -0.05861 0.058 -0.05861 C 0.095 -0.05861 0.125 -0.02265 0.125 0.02265 C 0.125 0.0373 0.122 0.05062 0.116 0.06261 C "
                + "0.117 0.06261 0 0.24244 0 0.24377 C 0 0.24244 -0.117 0.06261 -0.116 0.06261 C -0.122 0.05062 -0.125 0.0373 -0.125 0.02265 C -0.125 -0.02265 -0.095 -0.05861 -0.057 -0.05861 C -0.033 -0.05861 "
                + "-0.012 -0.02398 0 0 Z"));
        pathEffects.addItem(95, new CodeEntry(10, "M 0 0 L 0.073 -0.09724 L 0.177 -0.09724 L 0.25 0 L 0.25 0.13854 L 0.177 0.23578 L 0.073 0.23578 L 0 0.13854 L 0 0 Z"));
        pathEffects.addItem(60, new CodeEntry(
                11,
                "M 0 0 L 0.036 0.08259 L 0.108 0.08259 L 0.072 0.16651 L 0.108 0.2491 L 0.036 0.2491 L 0 0.33302 L -0.036 0.2491 L -0.108 "
                        + "0.2491 L -0.072 0.16651 L -0.108 0.08259 L -0.036 0.08259 L 0 0 Z"));
        pathEffects.addItem(84, new CodeEntry(12, "M 0 0 C 0.03 -0.05062 0.075 -0.08259 0.125 -0.08259 C 0.175 -0.08259 0.22 -0.05062 0.25 0 C 0.22 0.05062 0.175 0.08259 0.125 0.08259 C 0.075 0.08259 0.03 "
                + "0.05062 0 0 Z"));
        pathEffects.addItem(82, new CodeEntry(13, "M 0 0 L 0.125 0.28773 L -0.125 0.28773 L 0 0 Z"));
        pathEffects.addItem(96, new CodeEntry(14, "M 0 0 L 0.178 0 L 0.25 0.16118 L 0.072 0.16118 L 0 0 Z"));
        pathEffects.addItem(98, new CodeEntry(15, "M 0 0 L 0.125 0.12122 L 0.077 0.31704 L -0.077 0.31704 L -0.125 0.12122 L 0 0 Z"));
        // Code 16's label is the only one here ending in 0.249 instead of 0.25 at a turning point.
        // The stored text keeps that value exactly as written.
        pathEffects.addItem(58, new CodeEntry(16, "M 0 0 L 0.091 -0.04529 L 0.125 -0.16651 L 0.158 -0.04529 L 0.249 0 L 0.158 0.04529 L 0.125 0.16651 L 0.091 0.04529 "
                + "L 0 0 Z"));
        pathEffects.addItem(61, new CodeEntry(
                17,
                "M 0 0 L 0.052 0 L 0.089 -0.04929 L 0.125 0 L 0.177 0 L 0.177 0.06927 L 0.213 0.11856 L 0.177 0.16651 L 0.177 0.23578 "
                        + "L 0.125 0.23578 L 0.089 0.28374 L 0.052 0.23578 L 0 0.23578 L 0 0.16651 L -0.037 0.11856 L 0 0.06927 L 0 0 Z"));
        pathEffects.addItem(112, new CodeEntry(
                18,
                "M 0 0 C 0.001 0.04529 0.011 0.08659 0.028 0.11323 C 0.028 0.11456 0.055 0.15053 0.055 0.1492 C 0.07 0.16918 0.079 0.19715 "
                        + "0.079 0.22646 C 0.079 0.28507 0.044 0.33169 0 0.33302 C -0.044 0.33169 -0.079 0.28507 -0.079 0.22646 C -0.079 0.19715 -0.07 "
                        + "0.16918 -0.055 0.1492 C -0.055 0.15053 -0.028 0.11456 -0.028 0.11323 C -0.011 0.08659 -0.001 0.04529 0 0 Z"));
        pathEffects.addItem(100, new CodeEntry(
                19,
                "M 0 0 C 0.069 0 0.124 -0.0746 0.124 -0.16651 C 0.124 -0.0746 0.179 -0.00133 0.248 -0.00133 C 0.179 -0.00133 0.125 0.0746 0.125 "
                        + "0.16651 C 0.125 0.0746 0.069 0 0 0 Z"));
        pathEffects.addItem(72, new CodeEntry(20, "M 0 0 C 0 -0.04263 0.026 -0.07726 0.058 -0.07726 L 0.192 -0.07726 C 0.224 -0.07726 0.25 -0.04263 0.25 0 L 0.25 0.17584 C 0.25 0.21846 0.224 0.25443 "
                + "0.192 0.25443 L 0.058 0.25443 C 0.026 0.25443 0 0.21846 0 0.17584 Z"));
        // One of the longest single-expression labels. Its last segment returns to 0 0 before Z,
        // as every closed label from code 1 to 34 does.
        pathEffects.addItem(73, new CodeEntry(
                21,
                "M 0 0 C 0.006 0.00799 0.011 0.01465 0.015 0.02265 C 0.02 0.01465 0.024 0.00799 0.03 0 C 0.065 -0.04662 0.107 -0.0666 "
                        + "0.124 -0.04529 C 0.14 -0.02265 0.125 0.0333 0.09 0.07993 C 0.084 0.08659 0.079 0.09325 0.073 0.09991 C 0.079 0.10524 0.084 "
                        + "0.1119 0.09 0.11989 C 0.125 0.16651 0.14 0.22246 0.124 0.24377 C 0.107 0.26642 0.065 0.24644 0.03 0.19981 C 0.024 "
                        + "0.19182 0.02 0.18516 0.015 0.17717 C 0.011 0.18516 0.006 0.19182 0 0.19981 C -0.035 0.24644 -0.077 0.26642 -0.094 "
                        + "0.24377 C -0.11 0.22246 -0.095 0.16651 -0.06 0.11989 C -0.054 0.1119 -0.049 0.10524 -0.043 0.09991 C -0.049 0.09325 "
                        + "-0.054 0.08659 -0.06 0.07993 C -0.095 0.0333 -0.11 -0.02265 -0.094 -0.04529 C -0.077 -0.0666 -0.035 -0.04662 0 0 Z"));
        pathEffects.addItem(
                120,
                new CodeEntry(
                        22,
                        "M 0 0 C 0.033 0 0.06 0.03597 0.06 0.07993 C 0.06 0.13188 0.03 0.15053 0.012 0.15852 L -0.012 0.16651 C -0.03 0.17451 "
                                + "-0.06 0.19449 -0.06 0.2531 C -0.06 0.2904 -0.033 0.33302 0 0.33302 C 0.033 0.33302 0.06 0.2904 0.06 0.2531 C 0.06 "
                                + "0.19449 0.03 0.17451 0.012 0.16651 L -0.012 0.15852 C -0.03 0.15053 -0.06 0.13188 -0.06 0.07993 C -0.06 0.03597 -0.033 "
                                + "0 0 0 Z"));
        pathEffects
                .addItem(
                        76,
                        new CodeEntry(
                                23,
                                "M 0 0 C 0.072 0.07726 0.1 0.20248 0.077 0.31704 C -0.015 0.31038 -0.093 0.23045 -0.125 0.12122 C -0.047 0.05328 0.051 "
                                        + "0.05728 0.125 0.12122 C 0.092 0.23711 0.011 0.31038 -0.077 0.31704 C -0.101 0.19715 -0.068 0.0746 0 0 Z"));
        pathEffects.addItem(
                93,
                new CodeEntry(
                        24,
                        "M 0 0 C 0.023 0.00133 0.042 0.01199 0.052 0.02797 L 0.075 0.06527 C 0.08 0.07327 0.088 0.07726 0.098 0.07726 C 0.112 0.07726 "
                                + "0.124 0.0666 0.125 0.05062 C 0.124 0.0373 0.112 0.02531 0.098 0.02531 C 0.088 0.02531 0.08 0.03064 0.075 0.0373 L 0.052 "
                                + "0.0746 C 0.042 0.09058 0.023 0.10124 0 0.10257 C -0.023 0.10124 -0.042 0.09058 -0.052 0.0746 L -0.075 0.0373 C -0.08 "
                                + "0.03064 -0.088 0.02531 -0.098 0.02531 C -0.112 0.02531 -0.124 0.0373 -0.125 0.05062 C -0.124 0.0666 -0.112 0.07726 "
                                + "-0.098 0.07726 C -0.088 0.07726 -0.08 0.07327 -0.075 0.06527 L -0.052 0.02797 C -0.042 0.01199 -0.023 0.00133 0 0 Z"));
        pathEffects.addItem(
                69,
                new CodeEntry(
                        25,
                        "M 0 0 C -0.022 -0.02265 -0.033 -0.06128 -0.027 -0.09991 C -0.024 -0.11323 -0.02 -0.12655 -0.014 -0.13721 C -0.01 -0.10657 "
                                + "0.004 -0.07859 0.025 -0.06128 C 0.025 -0.09858 0.041 -0.13454 0.068 -0.15053 C 0.077 -0.15719 0.087 -0.15985 0.097 "
                                + "-0.16118 C 0.082 -0.13854 0.074 -0.10657 0.077 -0.07327 C 0.099 -0.09724 0.13 -0.10257 0.157 -0.08525 C 0.166 -0.07993 "
                                + "0.175 -0.0706 0.181 -0.06128 C 0.158 -0.06394 0.134 -0.05195 0.117 -0.02797 C 0.144 -0.01998 0.167 0.00799 0.174 "
                                + "0.04662 C 0.176 0.05994 0.176 0.07327 0.174 0.08659 C 0.161 0.06128 0.139 0.04396 0.115 0.0413 C 0.127 0.0746 0.124 0.11589 "
                                + "0.106 0.14653 C 0.099 0.15719 0.091 0.16651 0.082 0.17184 C 0.089 0.14253 0.085 0.10923 0.072 0.08259 C 0.06 0.11589 "
                                + "0.034 0.13854 0.004 0.13854 C -0.007 0.13854 -0.017 0.13587 -0.026 0.13055 C -0.004 0.11989 0.013 0.09458 0.021 0.06394 "
                                + "C -0.007 0.07193 -0.036 0.05994 -0.055 0.02931 C -0.062 0.01732 -0.066 0.00533 -0.069 -0.00799 C -0.049 0.00932 -0.023 "
                                + "0.01199 0 0 Z"));
        pathEffects.addItem(
                89,
                new CodeEntry(
                        26,
                        "M 0 0 C 0 0.04396 0.027 0.07993 0.06 0.07993 C 0.099 0.07993 0.113 0.03996 0.119 0.01599 L 0.125 -0.01599 C 0.131 -0.03996 0.146 "
                                + "-0.07993 0.19 -0.07993 C 0.218 -0.07993 0.25 -0.04396 0.25 0 C 0.25 0.04396 0.218 0.07993 0.19 0.07993 C 0.146 0.07993 "
                                + "0.131 0.03996 0.125 0.01599 L 0.119 -0.01599 C 0.113 -0.03996 0.099 -0.07993 0.06 -0.07993 C 0.027 -0.07993 0 -0.04396 "
                                + "0 0 Z"));
        pathEffects.addItem(97, new CodeEntry(27, "M 0 0 C 0.038 0 0.069 0.0413 0.069 0.09191 C 0.069 0.12522 0.056 0.15452 0.037 0.17184 C 0.037 0.17184 0.036 0.17184 0.036 0.17184 C 0.029 0.1785 0.025 0.18916 0.025 "
                + "0.20115 C 0.025 0.2118 0.029 0.22113 0.034 0.22779 C 0.042 0.23845 0.047 0.25443 0.047 0.27042 C 0.047 0.30505 0.026 0.33302 0 0.33302 C -0.026 0.33302 -0.047 0.30505 -0.047 0.27042 C -0.047 0.25443 "
                + "-0.042 0.23845 -0.034 0.22779 C -0.029 0.22113 -0.026 0.2118 -0.026 0.20115 C -0.026 0.18916 -0.03 0.1785 -0.036 0.17184 C -0.036 0.17184 -0.037 0.17184 -0.037 0.17184 C -0.057 0.15452 -0.07 "
                + "0.12522 -0.07 0.09191 C -0.07 0.0413 -0.039 0 0 0 C 0 0 0 0 0 0 Z"));
        pathEffects.addItem(83, new CodeEntry(28, "M 0 0 C 0.017 0 0.031 0.01865 0.031 0.0413 C 0.031 0.06527 0.017 0.08392 0 0.08392 C -0.017 0.08392 -0.031 0.10257 -0.031 0.12522 C -0.031 0.14786 -0.017 0.16651 "
                + "0 0.16651 C 0.017 0.16651 0.031 0.18516 0.031 0.20781 C 0.031 0.23045 0.017 0.2491 0 0.2491 C -0.017 0.2491 -0.031 0.26775 -0.031 0.29173 C -0.031 0.31438 -0.017 0.33302 0 0.33302 C 0.017 "
                + "0.33302 0.031 0.31438 0.031 0.29173 C 0.031 0.26775 0.017 0.2491 0 0.2491 C -0.017 0.2491 -0.031 0.23045 -0.031 0.20781 C -0.031 0.18516 -0.017 0.16651 0 0.16651 C 0.017 0.16651 0.031 "
                + "0.14786 0.031 0.12522 C 0.031 0.10257 0.017 0.08392 0 0.08392 C -0.017 0.08392 -0.031 0.06527 -0.031 0.0413 C -0.031 0.01865 -0.017 0 0 0 Z"));
        pathEffects.addItem(
                94,
                new CodeEntry(
                        29,
                        "M 0 0 C 0.007 -0.01332 0.014 -0.02797 0.021 -0.04662 C 0.04 -0.09991 0.045 -0.15186 0.031 -0.15985 C 0.017 -0.16918 -0.01 "
                                + "-0.13188 -0.029 -0.07859 C -0.039 -0.05062 -0.045 -0.02398 -0.047 -0.004 C -0.05 0.01199 -0.051 0.02797 -0.051 0.04662 "
                                + "C -0.051 0.10657 -0.038 0.15586 -0.023 0.15586 C -0.008 0.15586 0.005 0.10657 0.005 0.04662 C 0.005 0.01865 0.002 "
                                + "-0.00799 -0.003 -0.02664 C -0.005 -0.04263 -0.01 -0.05994 -0.016 -0.07726 C -0.036 -0.13188 -0.063 -0.16918 -0.077 "
                                + "-0.15985 C -0.091 -0.15053 -0.086 -0.09991 -0.066 -0.04529 C -0.058 -0.01998 -0.047 0.00133 -0.036 0.01599 C -0.028 "
                                + "0.02931 -0.019 0.0413 -0.007 0.05328 C 0.029 0.09191 0.065 0.10923 0.075 0.09325 C 0.084 0.07726 0.064 0.0333 0.028 "
                                + "-0.004 C 0.013 -0.01998 -0.003 -0.03197 -0.016 -0.03996 C -0.028 -0.04796 -0.043 -0.05462 -0.059 -0.05861 C -0.103 "
                                + "-0.07193 -0.141 -0.06794 -0.144 -0.04662 C -0.148 -0.02664 -0.115 0 -0.071 0.01332 C -0.051 0.01865 -0.032 0.02131 "
                                + "-0.017 0.01998 C -0.004 0.01998 0.01 0.01732 0.025 0.01332 C 0.069 0 0.102 -0.02797 0.098 -0.04796 C 0.095 -0.06794 "
                                + "0.057 -0.07327 0.013 -0.05994 C -0.008 -0.05328 -0.027 -0.04396 -0.04 -0.0333 C -0.051 -0.02531 -0.062 -0.01599 -0.074 "
                                + "-0.004 C -0.109 0.03463 -0.13 0.07726 -0.12 0.09325 C -0.111 0.10923 -0.074 0.09191 -0.039 0.05462 C -0.022 0.03597 "
                                + "-0.008 0.01732 0 0 Z"));
        pathEffects.addItem(
                111,
                new CodeEntry(
                        30,
                        "M 0 0 C 0 0 0.017 -0.08659 0.017 -0.08659 C 0.034 -0.15719 0.061 -0.18516 0.1 -0.18516 C 0.12 -0.18516 0.138 -0.17451 0.152 "
                                + "-0.15719 C 0.162 -0.1452 0.174 -0.13854 0.187 -0.13854 C 0.212 -0.13854 0.233 -0.16252 0.241 -0.19715 C 0.241 -0.19715 0.25 "
                                + "-0.23845 0.25 -0.23845 C 0.25 -0.23845 0.232 -0.15053 0.232 -0.15053 C 0.215 -0.08126 0.188 -0.05328 0.15 -0.05328 C 0.13 "
                                + "-0.05328 0.111 -0.06394 0.096 -0.08259 C 0.087 -0.09325 0.075 -0.09991 0.063 -0.09991 C 0.038 -0.09991 0.017 -0.07593 "
                                + "0.009 -0.0413 C 0.009 -0.0413 0 0 0 0 Z"));
        pathEffects.addItem(66, new CodeEntry(
                31,
                "M 0 0 C 0.002 -0.004 0.012 -0.04529 0.037 -0.04263 C 0.075 -0.03863 0.09 -0.00932 0.125 -0.03863 C 0.147 -0.05595 0.173 -0.09991 0.192 -0.09858 C "
                        + "0.235 -0.09724 0.244 -0.05195 0.244 -0.01066 C 0.245 0.04796 0.189 0.09724 0.121 0.10257 C 0.052 0.10657 -0.005 0.04396 0 0 Z"));
        pathEffects.addItem(99, new CodeEntry(32, "M 0 0 C -0.118 -0.15719 0.132 -0.15719 0.011 0 C 0.132 -0.15719 0.132 0.17584 0.011 0.01465 C 0.132 0.17584 -0.118 0.17584 0 0.01465 C -0.118 0.17584 "
                + "-0.118 -0.15719 0 0 Z"));
        pathEffects.addItem(
                91,
                new CodeEntry(
                        33,
                        "M 0 0 C 0.015 0.03197 0.037 0.06527 0.055 0.07859 C 0.082 0.09991 0.108 0.1079 0.113 0.09724 C 0.117 0.08659 0.099 0.05994 "
                                + "0.072 0.03863 C 0.054 0.02531 0.021 0.01599 -0.008 0.01465 C -0.036 0.01599 -0.07 0.02531 -0.088 0.03863 C -0.115 0.05994 "
                                + "-0.133 0.08659 -0.128 0.09724 C -0.123 0.1079 -0.097 0.09991 -0.071 0.07859 C -0.053 0.06527 -0.03 0.03197 -0.016 0 C -0.001 "
                                + "-0.0333 0.009 -0.07726 0.009 -0.10524 C 0.009 -0.14786 0.002 -0.18117 -0.008 -0.18117 C -0.017 -0.18117 -0.025 -0.14786 "
                                + "-0.025 -0.10524 C -0.025 -0.07726 -0.014 -0.0333 0 0 Z"));
        pathEffects.addItem(
                90,
                new CodeEntry(
                        34,
                        "M 0 0 C 0.004 -0.00533 0.01 -0.008 0.015 -0.008 C 0.022 -0.008 0.029 -0.004 0.033 0.00267 C 0.05 0.02933 0.063 0.088 "
                                + "0.063 0.15733 C 0.063 0.15733 0.063 0.15867 0.063 0.15867 C 0.063 0.15867 0.063 0.16 0.063 0.16 C 0.063 0.22933 0.05 "
                                + "0.28933 0.033 0.316 C 0.029 0.32133 0.022 0.32533 0.015 0.32533 C 0.01 0.32533 0.004 0.32267 0 0.31733 C -0.004 0.312 "
                                + "-0.006 0.30533 -0.006 0.29733 C -0.006 0.288 -0.003 0.28 0.002 0.27467 C 0.022 0.25067 0.066 0.23333 0.118 0.23333 C "
                                + "0.118 0.23333 0.119 0.23333 0.119 0.23333 C 0.119 0.23333 0.12 0.23333 0.12 0.23333 C 0.172 0.23333 0.217 0.25067 "
                                + "0.237 0.27467 C 0.241 0.28 0.244 0.288 0.244 0.29733 C 0.244 0.30533 0.242 0.312 0.238 0.31733 C 0.234 0.32267 0.229 "
                                + "0.32533 0.223 0.32533 C 0.216 0.32533 0.21 0.32133 0.206 0.316 C 0.188 0.28933 0.175 0.22933 0.175 0.16 C 0.175 0.16 "
                                + "0.175 0.15867 0.175 0.15867 C 0.175 0.15867 0.175 0.15733 0.175 0.15733 C 0.175 0.088 0.188 0.02933 0.206 0.00133 C "
                                + "0.21 -0.004 0.216 -0.008 0.223 -0.008 C 0.229 -0.008 0.234 -0.00533 0.238 0 C 0.242 0.00533 0.244 0.01333 0.244 0.02 "
                                + "C 0.244 0.02933 0.241 0.03733 0.237 0.044 C 0.217 0.06667 0.172 0.084 0.12 0.084 C 0.12 0.084 0.12 0.084 0.119 0.084 "
                                + "C 0.119 0.084 0.118 0.084 0.118 0.084 C 0.066 0.084 0.022 0.06667 0.002 0.044 C -0.003 0.03733 -0.006 0.02933 -0.006 "
                                + "0.02 C -0.006 0.01333 -0.004 0.00533 0 0 Z"));
        pathEffects.addItem(92, new CodeEntry(35, "M 0 0 L -0.25 0 E"));
        pathEffects.addItem(115, new CodeEntry(36, "M 0 0 L 0 0.16651 C 0 0.24111 0.069 0.33302 0.125 0.33302 L 0.25 0.33302 E"));
        pathEffects.addItem(
                62,
                new CodeEntry(
                        37,
                        "M 0 0 L 0.067 0.05328 C 0.081 0.06527 0.102 0.07193 0.124 0.07193 C 0.149 0.07193 0.169 0.06527 0.183 0.05328 L 0.25 "
                                + "0 E"));
        // The second coordinates alternate between 0 and 0.13188 sixteen times. The first
        // coordinates climb in steps near 0.0156 to reach 0.25.
        pathEffects.addItem(
                122,
                new CodeEntry(
                        38,
                        "M 0 0 L 0.016 0.13188 L 0.031 0 L 0.047 0.13188 L 0.063 0 L 0.078 0.13188 L 0.094 0 L 0.109 0.13188 L 0.125 0 L 0.141 "
                                + "0.13188 L 0.156 0 L 0.172 0.13188 L 0.187 0 L 0.203 0.13188 L 0.219 0 L 0.234 0.13188 L 0.25 0 E"));
        pathEffects.addItem(104, new CodeEntry(
                39,
                "M 0 0 C 0 0.04662 0.028 0.08259 0.062 0.08259 C 0.097 0.08259 0.125 0.04662 0.125 0 C 0.125 -0.04662 0.153 -0.08259 0.188 -0.08259 C 0.222 -0.08259 "
                        + "0.25 -0.04662 0.25 0 E"));
        pathEffects.addItem(105, new CodeEntry(
                40,
                "M 0 0 C 0.003 -0.02531 0.007 -0.04929 0.015 -0.04929 C 0.024 -0.04929 0.027 -0.02531 0.03 0 C 0.034 0.02797 0.037 0.05595 0.047 0.05595 C 0.056 "
                        + "0.05595 0.059 0.02797 0.063 0 C 0.065 -0.02531 0.069 -0.04929 0.078 -0.04929 C 0.086 -0.04929 0.09 -0.02531 0.093 0 C 0.096 0.02797 0.1 0.05595 0.109 "
                        + "0.05595 C 0.118 0.05595 0.125 0 0.125 0 C 0.128 -0.02531 0.131 -0.04929 0.14 -0.04929 C 0.149 -0.04929 0.152 -0.02531 0.155 0 C 0.159 0.02797 0.162 "
                        + "0.05595 0.172 0.05595 C 0.181 0.05595 0.184 0.02797 0.187 0 C 0.191 -0.02531 0.194 -0.04929 0.203 -0.04929 C 0.211 -0.04929 0.215 -0.02531 0.218 "
                        + "0 C 0.221 0.02797 0.225 0.05595 0.234 0.05595 C 0.243 0.05595 0.246 0.02797 0.25 0 E"));
        pathEffects.addItem(
                67,
                new CodeEntry(
                        41,
                        "M 0 0 c -0.004 -0.01066 -0.018 -0.02131 -0.023 -0.02131 c -0.031 0 -0.063 0.16651 -0.063 0.33302 c 0 -0.08392 -0.016 "
                                + "-0.16651 -0.031 -0.16651 c -0.016 0 -0.031 0.08392 -0.031 0.16651 c 0 -0.0413 -0.008 -0.08392 -0.016 -0.08392 c -0.008 "
                                + "0 -0.016 0.0413 -0.016 0.08392 c 0 -0.02131 -0.004 -0.0413 -0.008 -0.0413 c -0.004 0 -0.008 0.02131 -0.008 0.0413 "
                                + "c 0 -0.01066 -0.002 -0.02131 -0.004 -0.02131 c -0.001 0 -0.004 0.01066 -0.004 0.02131 c 0 -0.00533 -0.001 -0.01066 "
                                + "-0.002 -0.01066 c 0 -0.00133 -0.002 0.00533 -0.002 0.01066 c 0 -0.00266 0 -0.00533 -0.001 -0.00533 c 0 0.00133 "
                                + "-0.001 0.00266 -0.001 0.00533 c 0 -0.00133 0 -0.00266 0 -0.004 c -0.001 0 -0.001 0.00133 -0.001 0.00266 c -0.001 "
                                + "0 -0.001 -0.00133 -0.001 -0.00266 c -0.001 0 -0.001 0.00133 -0.001 0.00266 E"));
        pathEffects.addItem(81, new CodeEntry(42, "M 0 0 L 0 0.33302 E"));
        pathEffects.addItem(116, new CodeEntry(43, "M 0 0 L 0.125 0 C 0.181 0 0.25 -0.09191 0.25 -0.16651 L 0.25 -0.33302 E"));
        pathEffects.addItem(
                65,
                new CodeEntry(
                        44,
                        "M 0 0 L 0.067 -0.05328 C 0.081 -0.06527 0.102 -0.07193 0.124 -0.07193 C 0.149 -0.07193 0.169 -0.06527 0.183 -0.05328 L 0.25 "
                                + "0 E"));
        pathEffects.addItem(
                87,
                new CodeEntry(
                        45,
                        "M 0 0 L 0.017 0 C 0.025 0 0.034 -0.01865 0.042 -0.02131 C 0.048 -0.02131 0.059 -0.004 0.064 -0.004 C 0.071 -0.004 0.078 "
                                + "-0.00932 0.091 -0.00932 L 0.1 -0.2158 L 0.11 0.0333 L 0.122 0 L 0.132 -0.00932 L 0.156 -0.00133 C 0.167 -0.00533 "
                                + "0.176 -0.02265 0.187 -0.02931 C 0.191 -0.03064 0.2 -0.03197 0.206 -0.02931 C 0.212 -0.02664 0.217 -0.00799 0.219 "
                                + "-0.00666 C 0.222 -0.00133 0.229 -0.00666 0.233 -0.004 L 0.239 0 L 0.25 0 E"));
        pathEffects.addItem(
                107,
                new CodeEntry(
                        46,
                        "M 0 0 C -0.004 -0.08925 0.046 -0.16651 0.113 -0.17184 C 0.177 -0.1785 0.237 -0.11856 0.241 -0.03197 C 0.246 0.04796 0.204 "
                                + "0.12255 0.144 0.12788 C 0.089 0.13188 0.037 0.08259 0.033 0.00799 C 0.029 -0.05994 0.064 -0.12389 0.115 -0.12921 C 0.162 "
                                + "-0.13321 0.206 -0.09191 0.209 -0.02931 C 0.212 0.02664 0.184 0.08126 0.142 0.08392 C 0.104 0.08792 0.068 0.05595 0.065 "
                                + "0.00533 C 0.063 -0.03996 0.084 -0.08392 0.117 -0.08659 C 0.146 -0.08925 0.175 -0.06527 0.177 -0.02664 C 0.179 0.00666 "
                                + "0.164 0.03863 0.14 0.0413 C 0.12 0.04396 0.099 0.02931 0.098 0.00266 C 0.096 -0.01865 0.104 -0.0413 0.119 -0.04396 "
                                + "C 0.131 -0.04396 0.143 -0.03863 0.145 -0.02398 C 0.146 -0.01465 0.144 -0.00533 0.138 -0.00133 C 0.135 0 0.133 0 0.13 "
                                + "-0.00133 E"));
        pathEffects.addItem(121, new CodeEntry(
                47,
                "M 0 0 C 0.002 0.08392 0.009 0.14387 0.016 0.14387 C 0.023 0.14387 0.029 0.08392 0.031 0 C 0.034 0.08392 0.04 0.14387 0.047 "
                        + "0.14387 C 0.054 0.14387 0.06 0.08392 0.062 0 C 0.065 0.08392 0.071 0.14387 0.078 0.14387 C 0.085 0.14387 0.092 0.08392 "
                        + "0.094 0 C 0.096 0.08392 0.102 0.14387 0.11 0.14387 C 0.116 0.14387 0.123 0.08392 0.125 0 C 0.127 0.08392 0.134 0.14387 "
                        + "0.141 0.14387 C 0.148 0.14387 0.154 0.08392 0.156 0 C 0.159 0.08392 0.165 0.14387 0.172 0.14387 C 0.179 0.14387 0.185 "
                        + "0.08392 0.188 0 C 0.19 0.08392 0.196 0.14387 0.203 0.14387 C 0.21 0.14387 0.217 0.08392 0.219 0 C 0.221 0.08392 0.227 "
                        + "0.14387 0.235 0.14387 C 0.242 0.14387 0.248 0.08392 0.25 0 E"));
        pathEffects.addItem(
                74,
                new CodeEntry(
                        48,
                        "M 0 0 C 0.008 0.01066 0.017 0.02131 0.021 0.03463 C 0.025 0.04929 0.027 0.0666 0.029 0.08392 C 0.031 0.10124 0.029 "
                                + "0.11589 0.027 0.13188 C 0.025 0.14653 0.022 0.16252 0.015 0.17584 C 0.009 0.18916 -0.001 0.19981 -0.012 0.20781 C -0.022 "
                                + "0.2158 -0.034 0.22113 -0.046 0.22379 C -0.058 0.22646 -0.07 0.22646 -0.081 0.22379 C -0.093 0.22113 -0.104 0.21447 "
                                + "-0.113 0.20381 C -0.122 0.19449 -0.13 0.1825 -0.134 0.16784 C -0.139 0.15452 -0.141 0.13587 -0.141 0.12122 C -0.142 "
                                + "0.10657 -0.141 0.08925 -0.136 0.0746 C -0.131 0.06128 -0.122 0.05062 -0.11 0.04529 C -0.098 0.0413 -0.086 0.04662 "
                                + "-0.078 0.05595 C -0.071 0.06527 -0.066 0.07993 -0.065 0.09724 C -0.065 0.11456 -0.066 0.13055 -0.071 0.14387 C -0.076 "
                                + "0.15719 -0.075 0.15985 -0.095 0.17717 C -0.113 0.19582 -0.131 0.19049 -0.142 0.19182 C -0.153 0.19182 -0.162 0.18649 "
                                + "-0.173 0.18117 C -0.185 0.17451 -0.195 0.16252 -0.202 0.15186 C -0.209 0.1412 -0.212 0.12788 -0.216 0.10657 C -0.219 "
                                + "0.08525 -0.219 0.0746 -0.219 0.05861 C -0.219 0.04263 -0.219 0.02664 -0.219 0.01066 E"));
        pathEffects.addItem(78, new CodeEntry(49, "M 0 0 L 0.25 0.33302 E"));
        pathEffects.addItem(114, new CodeEntry(50, "M 0 0 L 0.125 0 C 0.181 0 0.25 0.09191 0.25 0.16651 L 0.25 0.33302 E"));
        pathEffects.addItem(
                63,
                new CodeEntry(
                        51,
                        "M 0 0 L -0.04 0.08925 C -0.049 0.1079 -0.054 0.13587 -0.054 0.16518 C -0.054 0.19848 -0.049 0.22512 -0.04 0.24377 L 0 "
                                + "0.33302 E"));
        // The only label passed as two pieces to StringUtils.concat instead of a single +
        // expression. The first piece ends with a space, so the break falls between two numbers
        // rather than inside one.
        pathEffects.addItem(
                85,
                new CodeEntry(
                        52,
                        StringUtils.concat("M 0 0 C -0.001 0.0333 0.06 0.06261 0.137 0.06394 C 0.198 0.0666 0.248 0.05062 0.249 0.03064 C 0.249 0.01066 0.2 -0.00799 "
                                + "0.138 -0.00932 C 0.107 -0.00932 0.079 -0.00666 0.059 0 C 0.03 0.00932 0.013 0.02398 0.013 0.0413 C 0.013 0.05062 0.018 "
                                + "0.05994 0.027 0.06794 C 0.048 0.08525 0.089 0.09724 0.136 0.09858 C 0.191 0.10124 0.236 0.08659 0.236 0.06927 C 0.237 "
                                + "0.05062 0.192 0.03463 0.137 0.03197 C 0.109 0.03197 0.084 0.03463 0.065 0.03996 C 0.04 0.04929 0.024 0.06394 0.024 "
                                + "0.07859 C 0.024 0.08659 0.029 0.09458 0.037 0.10257 C 0.056 0.11722 0.092 0.12921 0.135 0.13055 C 0.185 0.13188 0.225 "
                                + "0.11856 0.225 0.10257 C 0.226 0.08659 0.186 0.07193 0.136 0.0706 C 0.111 0.06927 0.088 0.07193 0.071 0.07726 C 0.048 "
                                + "0.08525 0.035 0.09724 0.035 0.1119 C 0.035 0.11856 0.039 0.12655 0.046 0.13321 C 0.063 0.14653 0.096 0.15719 0.134 "
                                + "0.15852 C 0.179 0.15852 0.215 0.14786 0.215 0.13321 C 0.215 0.11856 0.18 0.10524 0.135 0.1039 C 0.113 0.1039 0.092 "
                                + "0.10657 0.077 0.11056 C 0.056 0.11722 0.044 0.12921 0.043 0.1412 C 0.043 0.14786 0.048 0.15452 0.054 0.15985 C 0.069 "
                                + "0.17317 0.099 0.1825 0.133 0.1825 C 0.173 0.18383 0.206 0.17451 0.206 0.16118 C 0.207 0.14786 0.174 0.13587 0.134 "
                                + "0.13454 C 0.114 0.13454 0.095 0.13587 0.082 0.1412 C 0.063 0.14653 0.052 0.15719 0.052 0.16784 C 0.052 0.17451 0.055 "
                                + "0.17983 0.061 0.18516 C 0.075 0.19715 0.101 0.20514 0.132 0.20648 C 0.169 0.20648 0.198 0.19848 0.198 0.18649 C 0.199 "
                                + "0.17451 0.17 0.16385 0.133 0.16252 C 0.115 0.16252 0.099 0.16385 0.087 0.16784 C 0.07 0.17317 0.06 0.1825 0.06 "
                                + "0.19315 C 0.06 0.19848 0.063 0.20248 0.068 0.20781 C 0.08 0.21846 0.104 0.22512 0.132 0.22646 C 0.165 0.22779 0.191 "
                                + "0.2198 0.191 0.20781 C 0.191 0.19848 0.166 0.18783 0.133 0.18783 C 0.116 0.18649 0.101 0.18916 0.09 0.19182 C 0.075 "
                                + "0.19715 0.066 0.20514 0.066 0.21447 C 0.066 0.2198 0.069 0.22379 0.074 0.22779 C 0.085 0.23711 0.107 0.24377 0.131 "
                                + "0.24511 C 0.161 0.24644 0.185 0.23845 0.185 0.22912 C 0.185 0.21846 0.161 0.21047 0.132 0.20914 C 0.118 0.20914 0.104 "
                                + "0.21047 ",
                                "0.094 0.21447 C 0.08 0.21846 0.072 0.22512 0.072 0.23445 C 0.072 0.23845 0.075 0.24244 0.079 0.24644 C 0.089 "
                                + "0.25443 0.108 0.26109 0.131 0.26109 C 0.157 0.26242 0.179 0.25576 0.179 0.24644 C 0.179 0.23845 0.158 0.23045 0.131 "
                                + "0.23045 C 0.119 0.22912 0.106 0.23045 0.097 0.23312 C 0.085 0.23845 0.078 0.24511 0.078 0.25177 C 0.078 0.25576 0.08 "
                                + "0.25976 0.084 0.26242 C 0.093 0.27042 0.11 0.27574 0.131 0.27708 C 0.155 0.27708 0.174 0.27042 0.174 0.26376 C 0.174 "
                                + "0.25576 0.155 0.24777 0.131 0.24777 C 0.119 0.24777 0.108 0.2491 0.101 0.25177 C 0.089 0.25443 0.083 0.26109 0.083 "
                                + "0.26775 C 0.083 0.27042 0.085 0.27441 0.088 0.27708 C 0.096 0.28507 0.112 0.28907 0.13 0.2904 C 0.152 0.2904 0.169 "
                                + "0.28507 0.169 0.27841 C 0.169 0.27042 0.152 0.26509 0.131 0.26376 C 0.12 0.26376 0.11 0.26509 0.103 0.26775 C 0.093 "
                                + "0.27042 0.087 0.27574 0.087 0.28241 C 0.087 0.28507 0.089 0.28773 0.092 0.2904 E")));
        // Repeats a near-identical curve block several times, with second coordinates rising from
        // 0 to 0.33302 by the end.
        pathEffects.addItem(
                108,
                new CodeEntry(
                        53,
                        "M 0 0 C -0.066 0.00799 -0.115 0.02797 -0.115 0.04396 C -0.115 0.05861 -0.067 0.06927 -0.003 0.06927 C 0.061 0.06927 0.115 "
                                + "0.05861 0.115 0.04396 C 0.115 0.02797 0.059 0.02398 -0.005 0.03463 C -0.068 0.04662 -0.115 0.0666 -0.115 0.08126 C -0.115 "
                                + "0.09591 -0.066 0.1079 -0.003 0.1079 C 0.061 0.1079 0.115 0.09591 0.115 0.08126 C 0.115 0.0666 0.059 0.06261 -0.004 "
                                + "0.07327 C -0.068 0.08392 -0.115 0.1039 -0.115 0.11856 C -0.115 0.13454 -0.066 0.14653 -0.002 0.14653 C 0.061 0.14653 "
                                + "0.115 0.13454 0.115 0.11856 C 0.115 0.10524 0.059 0.10124 -0.004 0.11056 C -0.067 0.12122 -0.115 0.14253 -0.115 "
                                + "0.15719 C -0.115 0.17184 -0.065 0.18383 -0.002 0.18383 C 0.063 0.18383 0.115 0.17184 0.115 0.15719 C 0.115 0.14253 "
                                + "0.06 0.13854 -0.003 0.1492 C -0.066 0.15985 -0.115 0.17983 -0.115 0.19449 C -0.115 0.21047 -0.065 0.22113 -0.001 "
                                + "0.22113 C 0.063 0.22113 0.115 0.20914 0.115 0.19449 C 0.115 0.17983 0.06 0.17584 -0.003 0.18649 C -0.066 0.19715 "
                                + "-0.115 0.21846 -0.115 0.23179 C -0.115 0.24644 -0.064 0.25843 -0.001 0.25843 C 0.063 0.25843 0.115 0.24644 0.115 "
                                + "0.23179 C 0.115 0.21846 0.061 0.21447 -0.003 0.22379 C -0.066 0.23445 -0.115 0.25576 -0.115 0.27042 C -0.115 0.28374 "
                                + "-0.064 0.29706 0 0.29706 C 0.064 0.29706 0.115 0.28507 0.115 0.27042 C 0.115 0.25576 0.061 0.25177 -0.002 0.26242 C "
                                + "-0.065 0.27308 -0.116 0.29306 -0.115 0.30772 C -0.114 0.32237 -0.064 0.33302 0 0.33302 C 0.064 0.33302 0.115 0.32104 "
                                + "0.115 0.30638 C 0.115 0.29306 0.063 0.28907 0 0.30105 E"));
        // The first-coordinate mirror of code 41. Its sign pattern must match that label term for
        // term for the pairing to hold.
        pathEffects.addItem(
                68,
                new CodeEntry(
                        54,
                        "M 0 0 c 0.004 -0.01066 0.018 -0.02131 0.023 -0.02131 c 0.031 0 0.063 0.16651 0.063 0.33302 c 0 -0.08392 0.016 -0.16651 0.031 "
                                + "-0.16651 c 0.016 0 0.031 0.08392 0.031 0.16651 c 0 -0.0413 0.008 -0.08392 0.016 -0.08392 c 0.008 0 0.016 0.0413 0.016 "
                                + "0.08392 c 0 -0.02131 0.004 -0.0413 0.008 -0.0413 c 0.004 0 0.008 0.02131 0.008 0.0413 c 0 -0.01066 0.002 -0.02131 "
                                + "0.004 -0.02131 c 0.001 0 0.004 0.01066 0.004 0.02131 c 0 -0.00533 0.001 -0.01066 0.002 -0.01066 c 0 0.00133 0.002 "
                                + "0.00533 0.002 0.01066 c 0 -0.00266 0 -0.00533 0.001 -0.00533 c 0 0.00133 0.001 0.00266 0.001 0.00533 c 0 -0.00133 "
                                + "0 -0.00266 0 -0.004 c 0.001 0 0.001 0.00133 0.001 0.00266 c 0.001 0 0.001 -0.00133 0.001 -0.00266 c 0.001 0 0.001 "
                                + "0.00133 0.001 0.00266 E"));
        // Mirror of code 46 with every first coordinate negated.
        pathEffects.addItem(106, new CodeEntry(
                55,
                "M 0 0 C 0.004 -0.08925 -0.046 -0.16651 -0.113 -0.17184 C -0.177 -0.1785 -0.237 -0.11856 -0.241 -0.03197 C -0.246 0.04796 -0.204 0.12255 -0.144 "
                        + "0.12788 C -0.089 0.13188 -0.037 0.08259 -0.033 0.00799 C -0.029 -0.05994 -0.064 -0.12389 -0.115 -0.12921 C -0.162 -0.13321 -0.206 -0.09191 "
                        + "-0.209 -0.02931 C -0.212 0.02664 -0.184 0.08126 -0.142 0.08392 C -0.104 0.08792 -0.068 0.05595 -0.065 0.00533 C -0.063 -0.03996 -0.084 -0.08392 "
                        + "-0.117 -0.08659 C -0.146 -0.08925 -0.175 -0.06527 -0.177 -0.02664 C -0.179 0.00666 -0.164 0.03863 -0.14 0.0413 C -0.12 0.04396 -0.099 0.02931 "
                        + "-0.098 0.00266 C -0.096 -0.01865 -0.104 -0.0413 -0.119 -0.04396 C -0.131 -0.04396 -0.143 -0.03863 -0.145 -0.02398 C -0.146 -0.01465 -0.144 "
                        + "-0.00533 -0.138 -0.00133 C -0.135 0 -0.133 0 -0.13 -0.00133 E"));
        // Mirror of code 49; only the sign of -0.33302 differs.
        pathEffects.addItem(79, new CodeEntry(56, "M 0 0 L 0.25 -0.33302 E"));
        pathEffects.addItem(117, new CodeEntry(57, "M 0 0 L 0 -0.16651 C 0 -0.24111 0.069 -0.33302 0.125 -0.33302 L 0.25 -0.33302 E"));
        // Mirror of code 51 in the first coordinate.
        pathEffects.addItem(64, new CodeEntry(
                58,
                "M 0 0 L 0.04 0.08925 C 0.049 0.1079 0.054 0.13587 0.054 0.16518 C 0.054 0.19848 0.049 0.22512 0.04 0.24377 L 0 0.33302 E"));
        // Mirror of code 39 in the second coordinate.
        pathEffects.addItem(103, new CodeEntry(59, "M 0 0 C 0 -0.04662 0.028 -0.08259 0.062 -0.08259 C 0.097 -0.08259 0.125 -0.04662 0.125 0 C 0.125 0.04662 0.153 0.08259 0.188 0.08259 C 0.222 0.08259 "
                + "0.25 0.04662 0.25 0 E"));
        pathEffects.addItem(
                77,
                new CodeEntry(
                        60,
                        "M 0 0 C 0.002 0.0706 0.007 0.16918 0.025 0.16784 C 0.051 0.16784 0.053 -0.16252 0.084 -0.16385 C 0.112 -0.16385 "
                                + "0.097 0.12522 0.124 0.12389 C 0.152 0.12389 0.137 -0.08525 0.167 -0.08525 C 0.194 -0.08525 0.179 0.05595 0.203 "
                                + "0.05595 C 0.226 0.05595 0.214 -0.05195 0.235 -0.05195 C 0.247 -0.05195 0.248 -0.02265 0.249 0 E"));
        // Mirror of code 48 with every first coordinate negated.
        pathEffects.addItem(75, new CodeEntry(
                61,
                "M 0 0 C -0.008 0.01066 -0.017 0.02131 -0.021 0.03463 C -0.025 0.04929 -0.027 0.0666 -0.029 0.08392 C -0.031 0.10124 -0.029 0.11589 -0.027 "
                        + "0.13188 C -0.025 0.14653 -0.022 0.16252 -0.015 0.17584 C -0.009 0.18916 0.001 0.19981 0.012 0.20781 C 0.022 0.2158 0.034 0.22113 0.046 0.22379 C "
                        + "0.058 0.22646 0.07 0.22646 0.081 0.22379 C 0.093 0.22113 0.104 0.21447 0.113 0.20381 C 0.122 0.19449 0.13 0.1825 0.134 0.16784 C 0.139 0.15452 0.141 "
                        + "0.13587 0.141 0.12122 C 0.142 0.10657 0.141 0.08925 0.136 0.0746 C 0.131 0.06128 0.122 0.05062 0.11 0.04529 C 0.098 0.0413 0.086 0.04662 0.078 "
                        + "0.05595 C 0.071 0.06527 0.066 0.07993 0.065 0.09724 C 0.065 0.11456 0.066 0.13055 0.071 0.14387 C 0.076 0.15719 0.075 0.15985 0.095 0.17717 C "
                        + "0.113 0.19582 0.131 0.19049 0.142 0.19182 C 0.153 0.19182 0.162 0.18649 0.173 0.18117 C 0.185 0.17451 0.195 0.16252 0.202 0.15186 C 0.209 0.1412 "
                        + "0.212 0.12788 0.216 0.10657 C 0.219 0.08525 0.219 0.0746 0.219 0.05861 C 0.219 0.04263 0.219 0.02664 0.219 0.01066 E"));
        // Uses lowercase l and repeats the same pair of pairs seven times. The first numbers,
        // 0.036 each, total 0.252 over the seven pairs, and the second numbers, 0.04796 each,
        // total 0.33572.
        pathEffects.addItem(
                110,
                new CodeEntry(
                        62,
                        "M 0 0 l 0.036 0 l 0 0.04796 l 0.036 0 l 0 0.04796 l 0.036 0 l 0 0.04796 l 0.036 0 l 0 0.04796 l 0.036 0 l 0 0.04796 l 0.036 "
                                + "0 l 0 0.04796 l 0.036 0 l 0 0.04796 E"));
        // Partner of code 35: the same label with 0.25 where that one has -0.25.
        pathEffects.addItem(101, new CodeEntry(63, "M 0 0 L 0.25 0 E"));
        // Last pathEffects write. The table ends with 66 entries, keys 58 to 122 plus 127.
        pathEffects.addItem(118, new CodeEntry(64, "M 0 0 L 0 -0.33302 E"));

        // Codes here are 1 to 3 but are assigned 56 to 1, 55 to 2 and 57 to 3. Neither key order
        // nor insertion order matches code order.
        arrowShapes.addItem(56, new CodeEntry(1));
        arrowShapes.addItem(55, new CodeEntry(2));
        arrowShapes.addItem(57, new CodeEntry(3));

        // Keys 5, 6, 7, 13, 16, 17, 29 and 35 are never added, leaving 42 keys. Codes repeat
        // freely: 1 comes from keys 14, 27, 36 and 45, and 6 from keys 4, 8 and 12.
        indexedEntries.addItem(0, new CodeEntry(0));
        // Keys 1 to 4 and keys 9 to 12 give the same four codes in the same order, 10, 4, 12 and
        // 6.
        indexedEntries.addItem(1, new CodeEntry(10));
        indexedEntries.addItem(2, new CodeEntry(4));
        indexedEntries.addItem(3, new CodeEntry(12));
        indexedEntries.addItem(4, new CodeEntry(6));
        indexedEntries.addItem(8, new CodeEntry(6));
        indexedEntries.addItem(9, new CodeEntry(10));
        indexedEntries.addItem(10, new CodeEntry(4));
        indexedEntries.addItem(11, new CodeEntry(12));
        indexedEntries.addItem(12, new CodeEntry(6));
        // Keys 14, 15, 18 and 19 give 1, 2, 4 and 2. Key 19 matches key 15, which shows again that
        // a code cannot be traced back to one key.
        indexedEntries.addItem(14, new CodeEntry(1));
        indexedEntries.addItem(15, new CodeEntry(2));
        indexedEntries.addItem(18, new CodeEntry(4));
        indexedEntries.addItem(19, new CodeEntry(2));
        indexedEntries.addItem(20, new CodeEntry(10));
        indexedEntries.addItem(21, new CodeEntry(26));
        indexedEntries.addItem(22, new CodeEntry(42));
        indexedEntries.addItem(23, new CodeEntry(16));
        indexedEntries.addItem(24, new CodeEntry(20));
        indexedEntries.addItem(25, new CodeEntry(528));
        indexedEntries.addItem(26, new CodeEntry(272));
        indexedEntries.addItem(27, new CodeEntry(1));
        indexedEntries.addItem(28, new CodeEntry(8));
        indexedEntries.addItem(30, new CodeEntry(32));
        indexedEntries.addItem(31, new CodeEntry(36));
        indexedEntries.addItem(32, new CodeEntry(544));
        indexedEntries.addItem(33, new CodeEntry(288));
        indexedEntries.addItem(34, new CodeEntry(2));
        indexedEntries.addItem(36, new CodeEntry(1));
        // Keys 37 to 41 give only the codes 9 and 3: 9, 3, 3, 9, 3.
        indexedEntries.addItem(37, new CodeEntry(9));
        indexedEntries.addItem(38, new CodeEntry(3));
        indexedEntries.addItem(39, new CodeEntry(3));
        indexedEntries.addItem(40, new CodeEntry(9));
        indexedEntries.addItem(41, new CodeEntry(3));
        indexedEntries.addItem(42, new CodeEntry(5));
        indexedEntries.addItem(43, new CodeEntry(21));
        indexedEntries.addItem(44, new CodeEntry(37));
        // Keys 45 to 48 give 1, 2, 3 and 4, so each code equals its key minus 44. Key 49 breaks
        // that run with 8.
        indexedEntries.addItem(45, new CodeEntry(1));
        indexedEntries.addItem(46, new CodeEntry(2));
        indexedEntries.addItem(47, new CodeEntry(3));
        indexedEntries.addItem(48, new CodeEntry(4));
        // Final write of initialize. Only after this line are all five tables complete, which the
        // guard assumes whenever primaryEntries is non-empty.
        indexedEntries.addItem(49, new CodeEntry(8));
    }
}
