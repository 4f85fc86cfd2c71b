/*
 * Turns an integer code into an SVG gradient spread keyword: 1 gives reflect, 2 gives repeat.
 */
package com.belvovio.signature.internal.core.engine.svg.impl.attributes;

import com.belvovio.signature.internal.core.engine.svg.impl.lookup.NameTable;

public class SpreadMethod
{
    private static final NameTable values = new NameTable("reflect", "repeat", "pad");
    
    public static String nameOf(int value)
    {
        switch (value)
        {
            case 1:
                return "reflect";
            case 2:
                return "repeat";
            // Any other code, including 0 and negative values, gives pad.
            default:
                return "pad";
        }
    }
}
