/*
 * Converts layout keywords for horizontal alignment, height rules, page numbering and vertical
 * alignment into small integer codes and back. Every parse method looks the name up in one shared
 * table and switches on its index. Each method reacts only to its own slice of indexes and maps
 * anything else to a default. The format methods do the reverse and return an empty string for
 * codes they do not know.
 */
package com.belvovio.signature.internal.fields;

final class LayoutValueMapper {
    /**
     * The switches below depend on each name's position in this table, so adding or reordering
     * names changes which code a name maps to.
     */
    private static final com.belvovio.signature.internal.pdf.ElementNameTable alignmentNames = new com.belvovio.signature.internal.pdf.ElementNameTable("left", "start", "center", "right", "end", "auto", "exact", "atLeast", "at-least", "continue", "restart", "top", "bottom");

    /**
     * "left" and "start" give 0, "center" gives 1, and "right" and "end" give 2. Any name whose
     * index is not listed also gives 0.
     */
    static int parseHorizontalAlignment(String name, CompatibilityOptions options) {
        switch (alignmentNames.indexOf(name)) {
            case 0: {
                return 0;
            }
            case 1: {
                // The logical names "start" and "end" also raise the compatibility options to at
                // least level one before returning, so callers must pass non-null options when
                // parsing them.
                options.ensureLevelAtLeastOne();
                return 0;
            }
            case 2: {
                return 1;
            }
            case 3: {
                return 2;
            }
            case 4: {
                options.ensureLevelAtLeastOne();
                return 2;
            }
            default: {
                return 0;
            }
        }
    }

    static String formatHorizontalAlignment(int alignment, boolean flag, int kind) {
        // The logical names are used only when the flag is set and kind is 2. For example,
        // alignment 2 with flag true and kind 1 still gives "right".
        boolean useStart = flag && kind == 2 ? true : false;
        switch (alignment) {
            case 0: {
                return useStart ? "start" : "left";
            }
            case 1: {
                return "center";
            }
            case 2: {
                return useStart ? "end" : "right";
            }
            default: {
                return "";
            }
        }
    }

    /**
     * "auto" gives 2, "exact" gives 1, and both spellings "atLeast" and "at-least" give 0. Unknown
     * names fall back to 2, the same as "auto".
     */
    static int parseHeightRule(String name) {
        switch (alignmentNames.indexOf(name)) {
            case 5: {
                return 2;
            }
            case 6: {
                return 1;
            }
            case 7:
            case 8: {
                return 0;
            }
            default: {
                return 2;
            }
        }
    }

    static String formatHeightRule(int rule, boolean atLeast) {
        switch (rule) {
            case 0: {
                // The flag picks the camel-case spelling; otherwise the hyphenated form is
                // written, and both parse back to 0.
                return atLeast ? "atLeast" : "at-least";
            }
            case 1: {
                return "exact";
            }
            case 2: {
                return "auto";
            }
            default: {
                return "";
            }
        }
    }

    /**
     * "continue" gives 2, "restart" gives 1, and anything else gives 0. Code 0 formats back to an
     * empty string.
     */
    static int parsePageNumberType(String name) {
        switch (alignmentNames.indexOf(name)) {
            case 9: {
                return 2;
            }
            case 10: {
                return 1;
            }
            default: {
                return 0;
            }
        }
    }

    static String formatPageNumberType(int type) {
        switch (type) {
            case 1: {
                return "restart";
            }
            case 2: {
                return "continue";
            }
            default: {
                return "";
            }
        }
    }

    /**
     * Index 2 ("center") is shared with horizontal alignment and gives 1 here; "top" gives 0,
     * "bottom" gives 2, and unknown names give 0.
     */
    static int parseVerticalAlignment(String name) {
        switch (alignmentNames.indexOf(name)) {
            case 2: {
                return 1;
            }
            case 11: {
                return 0;
            }
            case 12: {
                return 2;
            }
            default: {
                return 0;
            }
        }
    }

    static String formatVerticalAlignment(int alignment) {
        switch (alignment) {
            case 0: {
                return "top";
            }
            case 1: {
                return "center";
            }
            case 2: {
                return "bottom";
            }
            default: {
                return "";
            }
        }
    }
}
