/*
 * Sorts a run's properties by code into three key-value lists and a few scalar fields for font
 * handling. The constructor walks every property once. Codes 60, 70, 250 and 260 first have their
 * boolean expression resolved against the same properties, so the lists hold resolved values.
 * Codes 230, 235, 240 and 270 also yield font names through the theme, and getFontName hands those
 * names to the name selector. Codes not listed in the second switch are dropped.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

import java.util.ArrayList;

/**
 * Font names and font-related properties taken from run properties.
 */
final class FontInfo {

    /**
     * Collects the font names and font-related properties.
     */
    FontInfo(final RunProperties2 properties, final ThemeOverride theme) {
        // Properties are visited in index order, so when a code repeats, the later value
        // overwrites scalar fields such as the names and the character set.
        for (int i = 0; i < properties.getCount(); i++) {
            int key = properties.getPropertyCode(i);
            Object value = properties.getPropertyValue(i);
            switch (key) {
                case 60:
                case 70:
                case 250:
                case 260:
                    // Replaces the raw expression with its resolved value before the sort below,
                    // which then files these four codes as bold or alt entries.
                    value = ((BoolExpr) value).resolveAgainst(properties, key);
                    break;
            }
            switch (key) {
                case 10:
                case 12:
                case 13:
                case 14:
                case 15:
                case 20:
                case 30:
                case 40:
                case 45:
                case 50:
                case 80:
                case 90:
                case 100:
                case 110:
                case 120:
                case 130:
                case 132:
                case 140:
                case 150:
                case 160:
                case 170:
                case 180:
                case 200:
                case 210:
                case 220:
                case 290:
                case 300:
                case 310:
                case 360:
                case 370:
                case 450:
                case 770:
                case 780:
                case 880:
                    Adapters.addItem(regularEntries, new KeyValuePair(key, value));
                    break;
                case 60:
                case 70:
                case 190:
                case 380:
                case 390:
                    Adapters.addItem(boldEntries, new KeyValuePair(key, value));
                    break;
                case 230:
                    Adapters.addItem(boldEntries, new KeyValuePair(key, value));
                    // Code 230 is kept as a bold entry as well as supplying the ASCII name, unlike
                    // 235 and 240, which only set a name.
                    nameAscii = NamedObject.resolveName(value, theme);
                    break;
                case 235:
                    nameFarEast = NamedObject.resolveName(value, theme);
                    break;
                case 240:
                    nameOther = NamedObject.resolveName(value, theme);
                    break;
                case 250:
                case 260:
                case 340:
                case 350:
                    Adapters.addItem(altEntries, new KeyValuePair(key, value));
                    break;
                case 265:
                    // Three states: 0 when the code never appears, 1 when its value is false and 2
                    // when it is true; code 268 sets flagB the same way.
                    flagA = ((BoolExpr) value).toBool() ? 2 : 1;
                    break;
                case 268:
                    flagB = ((BoolExpr) value).toBool() ? 2 : 1;
                    break;
                case 270:
                    Adapters.addItem(altEntries, new KeyValuePair(key, value));
                    nameHAnsi = NamedObject.resolveName(value, theme);
                    break;
                case 400:
                    // The cast requires an Integer value; any other type makes the constructor
                    // throw ClassCastException.
                    characterSet = (Integer) value;
                    break;
                case 440:
                    Adapters.addItem(regularEntries, new KeyValuePair(key, value));
                    // Code 440 is both listed with the regular entries and recorded as the
                    // embedded flag.
                    embedded = true;
                    break;
            }
        }
    }

    /**
     * Returns the font name selected by the given value.
     */
    final String getFontName(final int codePage) {
        // The four stored names go to FontNameSelector, which picks one for the given code page;
        // names that were never set stay null.
        return FontNameSelector.selectName(codePage, nameAscii, nameHAnsi, nameFarEast, nameOther);
    }

    final String getNameAscii() {
        return nameAscii;
    }

    final String getNameFarEast() {
        return nameFarEast;
    }

    final String getNameOther() {
        return nameOther;
    }

    final int getCharacterSet() {
        return characterSet;
    }

    final boolean isEmbedded() {
        return embedded;
    }

    final int getFlagA() {
        return flagA;
    }

    final int getFlagB() {
        return flagB;
    }

    final ArrayList getRegularEntries() {
        return regularEntries;
    }

    final ArrayList getBoldEntries() {
        return boldEntries;
    }

    final ArrayList getAltEntries() {
        return altEntries;
    }

    final boolean hasTrueTypeFlag() {
        // True when either flag came from a true value; for example, code 265 true and code 268
        // false give flagA 2 and flagB 1, so the result is true.
        if (flagA != 2 && flagB != 2) {
            return false;
        }
        return true;
    }

    private String nameHAnsi;
    private String nameAscii;
    private String nameFarEast;
    private String nameOther;
    private boolean embedded;
    private int characterSet;
    private int flagA = 0;
    private int flagB = 0;
    private ArrayList<KeyValuePair> regularEntries = new ArrayList<KeyValuePair>(29);
    /**
     * The bold and alt capacities equal the number of codes routed to each list, six and five;
     * capacity only sizes the backing array, so more entries still fit.
     */
    private ArrayList<KeyValuePair> boldEntries = new ArrayList<KeyValuePair>(6);
    private ArrayList<KeyValuePair> altEntries = new ArrayList<KeyValuePair>(5);

}
