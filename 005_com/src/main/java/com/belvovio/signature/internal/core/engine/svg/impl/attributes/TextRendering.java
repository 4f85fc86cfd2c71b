/*
 * Maps an integer code to a text-rendering keyword; codes 1 to 3 name the three hints explicitly.
 */
package com.belvovio.signature.internal.core.engine.svg.impl.attributes;

import com.belvovio.signature.internal.core.engine.svg.impl.lookup.NameTable;

public class TextRendering
{
    private static final NameTable values = new NameTable("optimizeSpeed", "optimizeLegibility", "geometricPrecision", "auto");
    
    public static String nameOf(int value)
    {
        switch (value)
        {
            case 1:
                return "optimizeSpeed";
            case 2:
                return "optimizeLegibility";
            case 3:
                return "geometricPrecision";
            // Any code other than 1, 2 or 3, including 0, yields auto.
            default:
                return "auto";
        }
    }
}
