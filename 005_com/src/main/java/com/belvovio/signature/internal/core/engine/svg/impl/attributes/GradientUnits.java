/*
 * Maps an integer code to an SVG gradient-units keyword: 0 gives userSpaceOnUse, and any other
 * value gives objectBoundingBox.
 */
package com.belvovio.signature.internal.core.engine.svg.impl.attributes;

public class GradientUnits
{
    public static String nameOf(int value)
    {
        switch (value)
        {
            case 0:
                return "userSpaceOnUse";
            default:
                return "objectBoundingBox";
        }
    }
}
