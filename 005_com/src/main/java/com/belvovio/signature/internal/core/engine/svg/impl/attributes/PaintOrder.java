/*
 * Turns an integer code into a keyword such as none, painted or visibleFill for SVG output, using
 * a switch whose default supplies the keyword for every code without its own case.
 */
package com.belvovio.signature.internal.core.engine.svg.impl.attributes;

import com.belvovio.signature.internal.core.engine.svg.impl.lookup.NameTable;

public class PaintOrder
{
    private static final NameTable values = new NameTable("none", "painted", "fill", "stroke", "visible", "visiblefill", "visiblestroke", "all", "visiblePainted");
    
    public static String nameOf(int value)
    {
        switch (value)
        {
            case 0:
                return "none";
            case 1:
                return "painted";
            case 2:
                return "fill";
            case 3:
                return "stroke";
            case 4:
                return "visible";
            case 6:
                return "visibleFill";
            case 7:
                return "visibleStroke";
            case 8:
                return "all";
            // Every code not listed above, for example 5, 9 or a negative number, ends here and
            // yields visiblePainted.
            default:
                return "visiblePainted";
        }
    }
}
