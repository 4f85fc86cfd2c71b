/*
 * Maps an integer code to an SVG line-cap keyword: 1 gives round, 2 gives square.
 */
package com.belvovio.signature.internal.core.engine.svg.impl.datatypes;

import com.belvovio.signature.internal.core.engine.svg.impl.lookup.NameTable;

public class LineCap
{
    private static final NameTable values = new NameTable("round", "square");
    
    public static String nameOf(int value)
    {
        switch (value)
        {
            case 1:
            	return "round";
            case 2:
            	return "square";
            // Any other code, including 0, gives butt.
            default:
            	return "butt";
        }
    }
}
