package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;
import java.util.HashMap;

/**
 * Maps between numeric format IDs (used internally) and format-name strings
 * such as {@code "alphabetic"}, {@code "roman"}, etc. Also provides mappings
 * between format IDs and numeric format codes.
 */
final class NumberFormatTable {
    /**
     * Maps each ID to its exact-case name; idsByName is keyed by the upper-cased name, so lookups
     * by name ignore case.
     */
    private static HashMap namesById = new HashMap();
    private static HashMap idsByName = new HashMap();
    private static final ElementNameTable knownAttributeNames
            = new ElementNameTable("alphabetic", "roman");

    static {
        // Register the number formats.
        register(1, "AIUEO");
        register(2, "ALPHABETIC");
        register(3, "alphabetic");
        register(4, "Arabic");
        register(5, "ARABICABJAD");
        register(6, "ARABICALPHA");
        register(7, "ArabicDash");
        register(8, "BAHTTEXT");
        register(9, "CardText");
        register(10, "CHINESENUM1");
        register(11, "CHINESENUM2");
        register(12, "CHINESENUM3");
        register(13, "CHOSUNG");
        register(14, "CIRCLENUM");
        register(15, "DBCHAR");
        register(16, "DBNUM1");
        register(17, "DBNUM2");
        register(18, "DBNUM3");
        register(19, "DBNUM4");
        register(20, "DollarText");
        register(21, "GANADA");
        register(22, "GB1");
        register(23, "GB2");
        register(24, "GB3");
        register(25, "GB4");
        register(26, "HEBREW1");
        register(27, "HEBREW2");
        register(28, "Hex");
        register(29, "HINDIARABIC");
        register(30, "HINDICARDTEXT");
        register(31, "HINDILETTER1");
        register(32, "HINDILETTER2");
        register(33, "IROHA");
        register(34, "KANJINUM1");
        register(35, "KANJINUM2");
        register(36, "KANJINUM3");
        register(37, "Ordinal");
        register(38, "OrdText");
        register(39, "Roman");
        register(40, "roman");
        register(41, "SBCHAR");
        register(42, "THAIARABIC");
        register(43, "THAICARDTEXT");
        register(44, "THAILETTER");
        register(45, "VIETCARDTEXT");
        register(46, "ZODIAC1");
        register(47, "ZODIAC2");
        register(48, "ZODIAC3");

        // Register the text case formats.
        register(49, "Caps");
        register(50, "FirstCap");
        register(51, "Lower");
        register(52, "Upper");

        // Register the format-switch names.
        register(53, "CHARFORMAT");
        register(54, "MERGEFORMAT");
        register(55, "MERGEFORMATINET");
    }

    private static void register(int id, String name) {
        // A repeated ID would replace the earlier name here. "ALPHABETIC" and "alphabetic" both
        // upper-case to ALPHABETIC, so idsByName keeps 2 for both, and idOf tells them apart
        // separately.
        namesById.put(id, name);
        // Several IDs can share the same upper-cased name. In this case,
        // the first ID registered is used.
        if (!idsByName.containsKey(name.toUpperCase()))
            idsByName.put(name.toUpperCase(), id);
    }

    static String nameOf(int id) {
        return (String) namesById.get(id);
    }

    /**
     * Returns the ID for a format name, or 0 for an unknown name, since 0 is never registered. The
     * name must be non-null. Only "alphabetic" and "roman" depend on case: a lower-case first
     * letter gives 3 or 40, and any other first letter gives 2 or 39. For example, "Roman" gives
     * 39, "rOMAN" gives 40 and "ALPHABETIC" gives 2.
     */
    static int idOf(String name) {
        Object o;
        switch (NumberFormatTable.knownAttributeNames.indexOf(name.toLowerCase())) {
            case 0: // alphabetic
                if (Character.isLowerCase(name.charAt(0)))
                    return 3;
                return 2;
            case 1: // roman
                if (Character.isLowerCase(name.charAt(0)))
                    return 40;
                return 39;
        }
        // Look the name up ignoring case.
        if ((o = idsByName.get(name.toUpperCase())) != null)
            return (int) (Integer) o;

        // Default value for unknown formats
        return 0;
    }

    /**
     * True for IDs 1 to 48. False for the case IDs (49 to 52), the format-switch IDs (53 to 55)
     * and unknown IDs, all of which map to 0xff.
     */
    static boolean hasCode(int id) {
        if (toCode(id) != 255)
            return true;
        return false;
    }

    /**
     * Maps an ID to its numeric format code, with 0xff meaning there is no code. Codes are not
     * unique: Arabic, BAHTTEXT and DollarText all map to 0, so a code cannot be
     * turned back into one ID.
     */
    static int toCode(int id) {
        switch (id) {
            case 1: // AIUEO
                return 20;
            case 2: // ALPHABETIC
                return 3;
            case 3: // alphabetic
                return 4;
            case 4: // Arabic
                return 0;
            case 5: // ARABICABJAD
                return 48;
            case 6: // ARABICALPHA
                return 46;
            case 7: // ArabicDash
                return 57;
            case 8: // BAHTTEXT
                return 0;
            case 9: // CardText
                return 6;
            case 10: // CHINESENUM1
                return 37;
            case 11: // CHINESENUM2
                return 38;
            case 12: // CHINESENUM3
                return 39;
            case 13: // CHOSUNG
                return 25;
            case 14: // CIRCLENUM
                return 18;
            case 15: // DBCHAR
                return 14;
            case 16: // DBNUM1
                return 10;
            case 17: // DBNUM2
                return 11;
            case 18: // DBNUM3
                return 16;
            case 19: // DBNUM4
                return 17;
            case 20: // DollarText
                return 0;
            case 21: // GANADA
                return 24;
            case 22: // GB1
                return 26;
            case 23: // GB2
                return 27;
            case 24: // GB3
                return 28;
            case 25: // GB4
                return 29;
            case 26: // HEBREW1
                return 45;
            case 27: // HEBREW2
                return 47;
            case 28: // Hex
                return 8;
            case 29: // HINDIARABIC
                return 51;
            case 30: // HINDICARDTEXT
                return 52;
            case 31: // HINDILETTER1
                return 49;
            case 32: // HINDILETTER2
                return 50;
            case 33: // IROHA
                return 21;
            case 34: // KANJINUM1
                return 41;
            case 35: // KANJINUM2
                return 42;
            case 36: // KANJINUM3
                return 43;
            case 37: // Ordinal
                return 5;
            case 38: // OrdText
                return 7;
            case 39: // Roman
                return 1;
            case 40: // roman
                return 2;
            case 41: // SBCHAR
                return 15;
            case 42: // THAIARABIC
                return 54;
            case 43: // THAICARDTEXT
                return 55;
            case 44: // THAILETTER
                return 53;
            case 45: // VIETCARDTEXT
                return 56;
            case 46: // ZODIAC1
                return 30;
            case 47: // ZODIAC2
                return 31;
            case 48: // ZODIAC3
                return 32;

            // Non code format switches
            case 49: // Caps
            case 50: // FirstCap
            case 51: // Lower
            case 52: // Upper
            case 53: // CHARFORMAT
            case 54: // MERGEFORMAT
            case 55: // MERGEFORMATINET
            default:
                return 0xff;
        }
    }

    /**
     * The case IDs 49 to 52 map to styles 3, 4, 2 and 1, DBCHAR (15) maps to 5, and every other ID
     * maps to 0.
     */
    static int toStyle(int id) {
        switch (id) {
            case 49:
                return 3;
            case 50:
                return 4;
            case 51:
                return 2;
            case 52:
                return 1;
            case 15:
                return 5;
            default:
                return 0;
        }
    }
}
