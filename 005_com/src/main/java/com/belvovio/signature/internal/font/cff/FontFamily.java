/*
 * Groups FontInfo entries under one family name, keyed by each entry's getAscender value, and ORs
 * every added entry's getUnitsPerEm value into combinedFlags. Entries sit in a TreeMap ordered by
 * a bit rank, and find tries an exact key first, then falls back to the first key in that order
 * whose set bits all appear in the requested key.
 */
package com.belvovio.signature.internal.font.cff;

import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

public class FontFamily {
    private int combinedFlags;

    private final String name;

    private final Map<Integer, FontInfo> entries;

    public FontFamily(String name) {
        this.name = name;

        this.entries = new TreeMap<>(new Comparator<Integer>() {
            @Override
            public int compare(Integer left, Integer right) {
                // Sorted by descending rank: keys 3, 1, 2 and 0 have ranks 3, 2, 1 and 0, so they
                // iterate in that order.
                return rank(right).compareTo(rank(left));
            }

            // Swaps the two low bits when only one of them is set, so those keys sort in swapped order
            private Integer rank(Integer input) {
                if (input == 0) {
                    return 0;
                }

                if ((input & 3) == 3) {
                    return input;
                }

                if ((input & 2) == 2) {
                    return (input & ~2) | 1;
                }

                if ((input & 1) == 1) {
                    return (input & ~1) | 2;
                }

                return input;
            }
        });
    }

    public final int size() {
        return this.entries.size();
    }

    public final void add(FontInfo font) {
        // A later font with the same key replaces the earlier one in the map, while combinedFlags
        // keeps the bits the earlier one contributed.
        this.entries.put(font.getAscender(), font);
        this.combinedFlags |= font.getUnitsPerEm();
    }

    public final FontInfo find(int ascender, boolean exactMatch) {
        FontInfo font = this.entries.get(ascender);

        if (font != null) {
            return font;
        }

        if (exactMatch) {
            return null;
        }

        // For example, requesting 3 with only keys 1 and 2 present returns key 1, which comes
        // first in the comparator order. Key 0 matches any request, since ORing 0 changes nothing.
        for (Map.Entry<Integer, FontInfo> entry : this.entries.entrySet()) {
            if ((ascender | entry.getKey()) == ascender) {
                return entry.getValue();
            }
        }

        return null;
    }

    public int getCombinedFlags() {
        return this.combinedFlags;
    }
}
