/*
 * Maps an integer code to a font-style keyword: 1 gives italic, 2 gives oblique.
 */
package com.belvovio.signature.internal.core.engine.svg.impl.fonts;

import com.belvovio.signature.internal.core.engine.svg.impl.lookup.NameTable;

public class FontStyle
{
    private static final NameTable values = new NameTable("italic", "oblique");
    
    public static String nameOf(int value)
    {
        switch (value)
        {
            case 1:
            	return "italic";
            case 2:
            	return "oblique";
            // Any other code, including 0, gives normal.
            default:
            	return "normal";
        }
    }
}
