/*
 * Maps numeric font ids to font names and back, using a table built once in the static initializer
 * with ids 0 to 0x23. Lookups fall back to "Times New Roman" for an unknown id and to 0 for an
 * unknown name. hasMissingFont scans a sheet's conditional styles and reports whether any of a
 * fixed set of run attributes names a font absent from the table.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.util.FontNameMap;

final class FontNameTable
{
    private static FontNameMap fontNames;
    private static int[] fontIdsToCheck;

    static String fontName(final int id)
    {
        // An unknown id yields the same name as id 0. For example, fontName(999) gives "Times New
        // Roman", and fontId of that name gives back 0.
        return fontNames.getValueOrDefault(id, "Times New Roman");
    }

    static int fontId(final String name)
    {
        return fontNames.getKeyOrDefault(name, 0);
    }

    // True when a conditional style uses a font that is not in the table.
    static boolean hasMissingFont(final SheetData sheet)
    {
        // Stops at the first conditional style that uses a missing font; a sheet with no
        // conditional styles gives false.
        for (final ConditionalFormat c : (Iterable<ConditionalFormat>) sheet.getConditionalStyles())
        {
            final ConditionalFormat cond = c;
            RunProperties2 formatAttrs = cond.getRunAttrs();

            if (formatAttrs != null)
            {
                // Only the four attribute keys in fontIdsToCheck are inspected; other run
                // attributes are ignored.
                for (final int i : fontIdsToCheck)
                {
                    if (formatAttrs.contains(i))
                    {
                        // The value stored under each checked key is cast to NamedObject, and its
                        // name is what gets looked up.
                        final NamedObject n = (NamedObject) formatAttrs.getLocalValue(i);
                        // The code treats Integer.MIN_VALUE from getKey as meaning the name has no
                        // entry in the table.
                        if (fontNames.getKey(n.getName()) == Integer.MIN_VALUE)
                            return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Runs before the first static call, so every lookup sees the full table.
     */
    static
    {
        fontNames = new FontNameMap();
        fontIdsToCheck = new int[] {
            230,
            270,
            235,
            240
        };

        fontNames.add(0, "Times New Roman");
        fontNames.add(1, "Arial");
        fontNames.add(2, "Courier New");
        fontNames.add(3, "Symbol");
        fontNames.add(4, "Helvetica");
        fontNames.add(5, "Courier");
        fontNames.add(6, "Tms Rmn");
        fontNames.add(7, "Helv");
        fontNames.add(8, "New York");
        fontNames.add(9, "System");
        fontNames.add(10, "Wingdings");
        fontNames.add(0x0B, "MS Mincho");
        fontNames.add(0x0C, "Batang");
        fontNames.add(0x0D, "SimSun");
        fontNames.add(0x0E, "PMingLiU");
        fontNames.add(0x0F, "MS Gothic");
        fontNames.add(0x10, "Dotum");
        fontNames.add(0x11, "SimHei");
        fontNames.add(0x12, "MingLiU");
        fontNames.add(0x13, "Mincho");
        fontNames.add(0x14, "Gulim");
        fontNames.add(0x15, "Century");
        fontNames.add(0x16, "Angsana New");
        fontNames.add(0x17, "Cordia New");
        fontNames.add(0x18, "Mangal");
        fontNames.add(0x19, "Latha");
        fontNames.add(0x1A, "Sylfaen");
        fontNames.add(0x1B, "Vrinda");
        fontNames.add(0x1C, "Raavi");
        fontNames.add(0x1D, "Shruti");
        fontNames.add(0x1E, "Sendnya");
        fontNames.add(0x1F, "Gautami");
        fontNames.add(0x20, "Tunga");
        fontNames.add(0x21, "Estrangelo Edessa");
        fontNames.add(0x22, "Arial Unicode MS");
        fontNames.add(0x23, "Tahoma");
    }
}
