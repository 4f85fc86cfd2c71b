/*
 * Maps style identifiers to a compact standard index and answers simple checks on identifiers. A
 * static table maps 0 to 9 to themselves and 65, 105 and 107 to 10, 11 and 12; any identifier
 * missing from the table yields 4095. applyBaseStyle uses that lookup to choose a base identifier.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.IntegerMap;

/**
 * Class that provides methods to identify style based on various parameters.
 */
final class StyleIdMap {
    /**
     * Filled once by the static initializer and only read afterwards.
     */
    private static IntegerMap styleIdMap;

    static {
        styleIdMap = new IntegerMap();
        styleIdMap.add(0, 0);
        styleIdMap.add(1, 1);
        styleIdMap.add(2, 2);
        styleIdMap.add(3, 3);
        styleIdMap.add(4, 4);
        styleIdMap.add(5, 5);
        styleIdMap.add(6, 6);
        styleIdMap.add(7, 7);
        styleIdMap.add(8, 8);
        styleIdMap.add(9, 9);
        styleIdMap.add(65, 10);
        styleIdMap.add(105, 11);
        styleIdMap.add(107, 12);
    }

    static int styleIdFromName(String name) {
        return EnumParser.parseCode(EnumParser.parseName(name));
    }

    static boolean applyBaseStyle(ElementAttributes style, int id, ElementAttributes baseStyle, boolean flag) {
        boolean applied = false;
        style.setIdentifier(id, flag);
        int mapped;
        // A mapped id wins over baseStyle, so id 65 applies 10. An unmapped id such as 50 uses the
        // Istd of baseStyle, and with no baseStyle it returns false.
        if ((mapped = mapToStandardId(id)) != 4095) {
            style.applyBaseIdentifier(mapped, flag);
            applied = true;
        }
        else if (baseStyle != null) {
            style.applyBaseIdentifier(baseStyle.getIstd(), flag);
            applied = true;
        }
        return applied;
    }

    static int mapToStandardId(int id) {
        int mapped;
        // 4095 is the largest 12-bit value, so 8 gives 8 and 10 gives 4095.
        if (IntegerMap.isMissing(mapped = styleIdMap.get(id)))
            mapped = 4095;

        return mapped;
    }

    static boolean hasStandardId(int id) {
        return styleIdMap.containsKey(id);
    }

    /**
     * Accepts 1 through 9 only; 0 is excluded.
     */
    static boolean isHeadingLevel(int id) {
        if (id > 0 && id <= 9)
            return true;
        return false;
    }

    static boolean isListStyle(ElementAttributes style) {
        if (style.getStyleIdentifier() == 65 || style.getStyleIdentifier() == 105)
            return true;
        return false;
    }
}
