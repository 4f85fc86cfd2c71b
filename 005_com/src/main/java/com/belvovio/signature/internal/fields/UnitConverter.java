package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

/**
 * Converts value between unit dimensions.
 */
public class UnitConverter {
    /**
     * Converts value in point unit to pixel unit.
     *
     * @param value The value to convert.
     * @return Value in pixel unit.
     */
    public static double pointToPixel(double value)
    {
        return Adapters.pointToPixel(value);
    }

    /**
     * Converts value in pixel unit to points unit.
     *
     * @param value The value to convert.
     * @return Value in point unit.
     */
    public static double pixelToPoint(double value)
    {
        return Adapters.pixelToPoint(value);
    }
    
    /**
     * Converts value in pixel unit to points unit.
     *
     * @param value The value to convert.
     * @param dpi The resolution in dots per inch.
     * @return Value in point unit.
     */
    public static double pixelToPoint(double value, double dpi)
    {
        // For example, 96 px at 96 dpi is 72 pt. A dpi of 0 yields infinity or NaN rather than an
        // exception.
        return value / dpi * 72.0;
    }
    
    /**
     * Converts value in millimeter unit to points unit.
     *
     * @param value The value to convert.
     * @return Value in point unit.
     */
    public static double millimeterToPoint(double value)
    {
        // The factor is 72 / 25.4, so 25.4 mm gives 72 pt.
        return value * 2.834645669291339;
    }
}
