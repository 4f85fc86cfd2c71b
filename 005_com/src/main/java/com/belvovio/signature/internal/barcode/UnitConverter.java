/*
 * Converts lengths between the numbered units listed below using fixed factors or a DPI value.
 * Each method switches on the unit code and returns a float. For any unit code it does not handle,
 * toPoints returns the input unchanged and the other methods return 0.
 */
package com.belvovio.signature.internal.barcode;

/**
 * Converts units of measure.
 * <p>
 * Unit codes: 1 display, 2 pixel, 3 point, 4 inch, 5 document, 6 millimeter.
 * 
 */
public class UnitConverter
{
    public static float toPoints(int unit, double dpi, double value)
    {
        double res = value;

        switch (unit)
        {
            // Each case scales by the DPI and divides by that unit's count per inch. For example,
            // 12 in unit 3 at 96 DPI gives 12 * 96 / 72 = 16.
            case 3:
                res = (value * dpi) / 72;
                break;
            case 5:
                res = value * dpi / 300;
                break;
            case 6:
                res = value * dpi / 25.4;
                break;
            case 4:
                res = value * dpi;
                break;
            case 1:
                res = (value * dpi) / 75;
                break;
            // Unit 2 and unknown codes fall through here and are returned unchanged.
            default:
                res = value;
                break;
        }

        return (float) res;
    }

    public static float toMillimeters(int unit, double dpi, double value)
    {
        // Starting from 0 means an unhandled unit code returns 0.
        double res = 0;
        switch (unit)
        {
            case 1:
                res = value * 0.339;
                break;
            // Unit 2 is the only case here that depends on the DPI: 96 at 96 DPI gives 25.4.
            case 2:
                res = value * 25.4 / dpi;
                break;
            case 3:
                res = value * 0.353;
                break;
            case 4:
                res = value * 25.4;
                break;
            case 5:
                res = value * 0.085;
                break;
            case 6:
                res = value;
                break;
        }

        return (float) res;
    }

    public static float toInches(int unit, double dpi, double value)
    {
        // Starting from 0 means an unhandled unit code returns 0.
        double res = 0;
        switch (unit)
        {
            case 1:
                res = value * 2.953;
                break;
            case 2:
                res = value * dpi / 25.4;
                break;
            case 3:
                res = value * 2.835;
                break;
            case 6:
                res = value;
                break;
            case 5:
                res = value * 11.811;
                break;
            case 4:
                res = value / 25.4;
                break;
        }

        return (float) res;
    }

    public static float fromPoints(int unit, double dpi, double value)
    {
        // Each case divides by that unit's count per inch without using the DPI; for example, 144
        // in unit 3 gives 2. Only unit 2 uses the DPI.
        double res = 0;
        switch (unit)
        {
            case 3:
                res = value / 72;
                break;
            case 5:
                res = value / 300;
                break;
            case 6:
                res = value / 25.4;
                break;
            case 4:
                res = value;
                break;
            case 1:
                res = value / 75;
                break;
            case 2:
                res = value / dpi;
                break;
        }

        return (float) res;
    }
}
