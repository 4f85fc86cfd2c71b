package com.belvovio.signature.internal.font.family;

import com.belvovio.signature.internal.c.a.s.i.codec.FontFamily;
import com.belvovio.signature.internal.c.a.s.i.font.FontHelper;

import java.util.HashMap;

/**
 * Provides methods to determine default generic font family for Windows
 */
public class WindowsGenericFamilies {
    /**
     * Keyed by the raw index, so each distinct index outside 0 and 1 gets its own cached monospace
     * entry.
     */
    private static HashMap<Integer, FontFamily> families = new HashMap<Integer, FontFamily>(3);

    /**
     * Returns generic font family based on provided value
     *
     * @param index 0 (serif), 1 (sans-serif), any other value (monospace)
     * @return {@link FontFamily}
     */
    public static FontFamily getGenericFamily(int index) {
        if (!families.containsKey(index)) {
            // Whatever tryCreateFont returns, null included, is cached and not retried.
            families.put(index, createFamily(index));
        }
        return families.get(index);
    }

    private static FontFamily createFamily(int index) {
        switch (index) {
            case 0:
                return FontHelper.tryCreateFont("Times New Roman");
            case 1:
                return FontHelper.tryCreateFont("Microsoft Sans Serif");
            default:
                return FontHelper.tryCreateFont("Courier New");
        }
    }
}
