/*
 * Maps numeric style codes onto the codes NumberStyleFormatter takes, using a custom format string
 * for code 65280, and picks a locale id for the result. formatNumber and formatWithStyle translate
 * the code with toStyleCode and then call the formatter. formatDefault supplies the current
 * culture's locale. parseStyle and getStyleName pass straight through to the formatter.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Culture;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.NumberStyleFormatter;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

final class NumberFormatUtil {
    /**
     * Five custom format strings. An index of 0 to 2 decides the style code in toStyleCode, and an
     * index of 3 or 4 decides the locale in getLocaleId.
     */
    private static final ElementNameTable knownAttributeNames;

    NumberFormatUtil() {
    }

    static {
        knownAttributeNames = new ElementNameTable("001, 002, 003, ...", "0001, 0002, 0003, ...", "00001, 00002, 00003, ...", "A, \u00c7, \u011c, ...", "a, \u00e7, \u011d, ...");
    }

    /**
     * Passes an empty custom string to both toStyleCode and getLocaleId, so the locale comes from
     * that lookup rather than from the caller.
     */
    static String formatNumber(int i, int i2, boolean z) {
        return NumberStyleFormatter.format(i, toStyleCode(i2, ""), z, getLocaleId(""));
    }

    /**
     * The caller's locale i3 is kept unless the style maps to 4 or 5, in which case getLocaleId
     * picks the locale from str. Example: i2 = 3 maps to style 4, so i3 is replaced. A custom
     * string starting with a letter also reaches 4 or 5.
     */
    static String formatWithStyle(int i, int i2, String str, boolean z, int i3) {
        int styleCode = toStyleCode(i2, str);
        if (styleCode == 5 || styleCode == 4) i3 = getLocaleId(str);
        return NumberStyleFormatter.formatLocalized(i, styleCode, z, i3);
    }

    /**
     * Passes the current culture's locale id, which formatWithStyle keeps unless the style maps to
     * 4 or 5.
     */
    static String formatDefault(int i, int i2, boolean z) {
        return formatWithStyle(i, i2, "", z, Culture.getCurrent().getLocaleId());
    }

    static int parseStyle(String str) {
        return NumberStyleFormatter.parseStyle(str);
    }

    static String getStyleName(int valueInt) {
        return NumberStyleFormatter.getStyleName(valueInt);
    }

    /**
     * Codes 0 to 22 map to one more than themselves, codes 23 to 59 map to four more (30 gives
     * 34), 255 maps to 0, and any other code throws. Styles 24 to 26 are reached only through a
     * custom string.
     */
    private static int toStyleCode(int valueInt, String str) {
        switch (valueInt) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
            case 6:
                return 7;
            case 7:
                return 8;
            case 8:
                return 9;
            case 9:
                return 10;
            case 10:
                return 11;
            case 11:
                return 12;
            case 12:
                return 13;
            case 13:
                return 14;
            case 14:
                return 15;
            case 15:
                return 16;
            case 16:
                return 17;
            case 17:
                return 18;
            case 18:
                return 19;
            case 19:
                return 20;
            case 20:
                return 21;
            case 21:
                return 22;
            case 22:
                return 23;
            case 255:
                return 0;
            case 23:
                return 27;
            case 24:
                return 28;
            case 25:
                return 29;
            case 26:
                return 30;
            case 27:
                return 31;
            case 28:
                return 32;
            case 29:
                return 33;
            case 30:
                return 34;
            case 31:
                return 35;
            case 32:
                return 36;
            case 33:
                return 37;
            case 34:
                return 38;
            case 35:
                return 39;
            case 36:
                return 40;
            case 37:
                return 41;
            case 38:
                return 42;
            case 39:
                return 43;
            case 40:
                return 44;
            case 41:
                return 45;
            case 42:
                return 46;
            case 43:
                return 47;
            case 44:
                return 48;
            case 45:
                return 49;
            case 46:
                return 50;
            case 47:
                return 51;
            case 48:
                return 52;
            case 49:
                return 53;
            case 50:
                return 54;
            case 51:
                return 55;
            case 52:
                return 56;
            case 53:
                return 57;
            case 54:
                return 58;
            case 55:
                return 59;
            case 56:
                return 60;
            case 57:
                return 61;
            case 58:
                return 62;
            case 59:
                return 63;
            // A custom string without text gives 0, a leading lowercase letter gives 5, and a
            // leading uppercase letter gives 4. Table entries 3 and 4 begin with a letter, so the
            // case checks catch them before the lookup. Any other string must be one of the first
            // three entries, which give 24, 25 or 26, or an exception is thrown.
            case 65280:
                if (!StringHelper2.hasText(str)) return 0;
                if (Character.isLowerCase(str.charAt(0))) {
                    return 5;
                }
                if (Character.isUpperCase(str.charAt(0))) {
                    return 4;
                }
                switch (knownAttributeNames.indexOf(str)) {
                    case 0:
                        return 24;
                    case 1:
                        return 25;
                    case 2:
                        return 26;
                    default:
                        throw new IllegalArgumentException("Parameter name: " + StringHelper.format("Unexpected custom number format style: '{0}'", str));
                }
        }
        throw new IllegalArgumentException("Parameter name: numberStyle");
    }

    /**
     * Table entries 3 and 4 give 1055; any other string, including one not in the table, gives
     * 1033.
     */
    private static int getLocaleId(String str) {
        switch (knownAttributeNames.indexOf(str)) {
            case 3:
            case 4:
                return 1055;
            default:
                return 1033;
        }
    }
}
