/*
 * Writes border and padding declarations into a CssStyleBuilder from BorderAttribute objects, one
 * side at a time. applyBorder and applyBorderSides route each border to a fixed side index.
 * applyBorderSide handles the null, hidden, mirrored and padding cases, and writeBorderSide maps
 * the line style to a CSS keyword and writes the style, color and width. The four static name
 * tables are indexed by that side number, so their order must stay aligned.
 */
package com.belvovio.signature.internal.fields;

final class BorderSideHelper
{
    // Side index used by all tables: 0 bottom, 1 left, 2 right, 3 top.
    private static String[] borderStyleNames = new String[] { "border-bottom-style", "border-left-style", "border-right-style", "border-top-style" };
    private static String[] borderWidthNames = new String[] { "border-bottom-width", "border-left-width", "border-right-width", "border-top-width" };
    private static String[] borderColorNames = new String[] { "border-bottom-color", "border-left-color", "border-right-color", "border-top-color" };
    private static String[] paddingNames = new String[] { "padding-bottom", "padding-left", "padding-right", "padding-top" };
        
    /**
     * Accepts line style codes 1, 2, 3, 5 to 9 and 22 to 25. Codes 0, 4, 10 to 21 and any other
     * value return false.
     */
    static boolean isSupportedValueType(int value)
    {
        switch (value)
        {
            case 1:
            case 2:
            case 3:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 22:
            case 23:
            case 24:
            case 25:
                return true;
            case 0:
            case 4:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            default:
                return false;
        }
    }
    
    /**
     * Widths above zero are raised to at least 0.75, and all others become 0. For example, 0.5
     * gives 0.75, 2 stays 2 and -1 gives 0.
     */
    static float getClampedBorderWidth(BorderAttribute val)
    {
        return (val.getBorderWidth() > 0.0F) ? Math.max(val.getBorderWidth(), 0.75F) : 0.0F;
    }
    
    private static void writeBorderSide(CssStyleBuilder builder, BorderAttribute val, int side)
    {
        int i = side;
        String s = borderStyleNames[i];
        String str;
        // Groups line style codes into CSS keywords: for example, 22 gives dashed and 10 gives
        // double. Codes not listed fall through to solid.
        switch (val.getLineStyle())
        {
            case 0:
                str = "none";
                break;
            case 7: 
            case 22: 
            case 23: 
                str = "dashed";
                break;
            case 6: 
            case 8: 
            case 9: 
                str = "dotted";
                break;
            case 3: 
            case 10: 
            case 21: 
                str = "double";
                break;
            case 24: 
                str = "groove";
                break;
            case 25: 
                str = "ridge";
                break;
            case 1: 
            case 2: 
            case 4: 
            case 5: 
            case 11: 
            case 12: 
            case 13: 
            case 14: 
            case 15: 
            case 16: 
            case 17: 
            case 18: 
            case 19: 
            case 20: 
            default: 
                str = "solid";
        }
        builder.setKeyword(s, str);
        builder.setColor(borderColorNames[i], val.getColorValue());
        // The width goes through getClampedBorderWidth and is written with precision 4.
        builder.setNumberWithPrecision(borderWidthNames[i], getClampedBorderWidth(val), 4);
    }
    
    static boolean applyBorder(CssStyleBuilder builder, BorderCollection borders, boolean withPadding, boolean mirrored)
        throws Exception
    {
        // Returns false without touching the builder when the collection is not visible. Otherwise
        // it forwards top, left, bottom and right in the order applyBorderSides expects.
        return (borders.isVisible()) && (applyBorderSides(builder, borders.getTop(), borders.getLeft(), borders.getBottom(), borders.getRight(), false, false));
    }
    
    static boolean applyBorderSides(CssStyleBuilder builder, BorderAttribute firstBorder, BorderAttribute secondBorder, BorderAttribute thirdBorder, BorderAttribute fourthBorder, boolean withPadding, boolean mirrored)
        
    {
        // Each side is evaluated into its own flag before the flags are combined, so all four
        // sides are written. A single || chain would stop after the first side that succeeds.
        boolean flag1 = applyBorderSide(builder, firstBorder, 3, withPadding, mirrored);
        boolean flag2 = applyBorderSide(builder, secondBorder, 1, withPadding, mirrored);
        boolean flag3 = applyBorderSide(builder, thirdBorder, 0, withPadding, mirrored);
        boolean flag4 = applyBorderSide(builder, fourthBorder, 2, withPadding, mirrored);
        return (flag1) || (flag2) || (flag3) || (flag4);
    }
    
    static boolean applyBorderSide(CssStyleBuilder builder, BorderAttribute border, int side, boolean withPadding, boolean mirrored)
    {
        // Null and invisible borders write nothing and report false.
        if (border == null)
        {
            return false;
        }
        if (!border.isVisible())
        {
            return false;
        }
        int i = side;
        // A mirrored layout swaps left and right for the border; the padding keeps the original side.
        switch (side)
        {
            case 1: 
                if (mirrored) {
                    side = 2;
                }
                break;
            case 2: 
                if (mirrored) {
                    side = 1;
                }
                break;
        }
        writeBorderSide(builder, border, side);
        // Padding uses the unswapped index i: with mirrored set, side 1 writes border-right-* but
        // padding-left. Padding is written only when the distance exceeds 0.
        if (withPadding) {
            if (border.getDistanceFromText() > 0.0D) {
                builder.setNumberWithPrecision(paddingNames[i], border.getDistanceFromText(), 4);
            }
        }
        return true;
    }
    
    /**
     * Writes the same border to all four sides in index order, or writes nothing when the border
     * is invisible.
     */
    static boolean applyAllBorderSides(BorderAttribute border, CssStyleBuilder builder)
    {
        if (!border.isVisible()) {
            return false;
        }
        writeBorderSide(builder, border, 0);
        writeBorderSide(builder, border, 1);
        writeBorderSide(builder, border, 2);
        writeBorderSide(builder, border, 3);
        return true;
    }
}
