/*
 * Converts an integer alignment code into the camel-case keyword used in an SVG
 * preserveAspectRatio value.
 */
package com.belvovio.signature.internal.core.engine.svg.impl.datatypes;

import com.belvovio.signature.internal.core.engine.svg.impl.lookup.NameTable;

public class AspectRatioAlign
{
    private static final NameTable values = new NameTable("none", "xminymin", "xmidymin", "xmaxymin", "xminymid", "xmaxymid", "xminymax", "xmidymax", "xmaxymax",
            "xmidymid");
    
    public static String nameOf(int value)
    {
        switch (value)
        {
            // PreserveAspectRatio.toString checks for 0 itself and returns none without calling
            // here.
            case 0:
            	return "none";
            case 1:
            	return "xMinYMin";
            case 2:
            	return "xMidYMin";
            case 3:
            	return "xMaxYMin";
            case 4:
            	return "xMinYMid";
            case 6:
            	return "xMaxYMid";
            case 7:
            	return "xMinYMax";
            case 8:
            	return "xMidYMax";
            case 9:
            	return "xMaxYMax";
            // Code 5 has no case and lands here along with any unknown code, so both give
            // xMidYMid; PreserveAspectRatio uses 5 as its default alignment.
            default:
            	return "xMidYMid";
        }
    }
}
