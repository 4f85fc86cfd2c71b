package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

/**
 * An ODF length is a number followed by a two-letter unit. Every method here takes the unit from
 * the last two characters.
 */
final class LengthConverter
{
    /**
     * All switches below use these indices, so the order must not change.
     */
    private static final ElementNameTable UNIT_NAMES = new ElementNameTable(
            "in", //InchUnitName.
            "pt", //PointUnitName.
            "cm", //CentimetreUnitName.
            "pc", //PicaUnitName.
            "px", //PixelUnitName.
            "mm" //MillimetreUnitName.
                                            );

    /**
     * Converts ODF length with units to pixels.
     * @param measure
     * @return 
     */
    static int toPixels(String measure)
    {
        // Malformed or unknown lengths return 0 instead of throwing.
        if (!isValidLength(measure))
            return 0;

        double value = getNumericValue(measure);
        String unit = getUnitSuffix(measure);
        switch (UNIT_NAMES.indexOf(unit))
        {
                case 0:
                //inches
                return Adapters.inchToPixel(value);
            case 1:
                //pts
                return Adapters.pointToPixel(value);
            case 2:
                //cm
                return Adapters.centimeterToPixel(value);
            case 3:
                //picas
                return Adapters.pointToPixel(value * 12.0);
            case 4:
                //pixels
                return Adapters.pointToPixel(value * 0.75);
            case 5:
                //mm
                return Adapters.millimeterToPixel(value);
            default:
                return 0;
        }
    }
    /**
     * Converts ODF length with units to centimetres.
     * @param measure
     * @return 
     */
    static double toCentimeters(String measure){
        if (!isValidLength(measure))
            return 0;

        double value = getNumericValue(measure);
        String unit = getUnitSuffix(measure);
        switch (UNIT_NAMES.indexOf(unit))
        {
                case 0:
                //inches
                return value * 2.54;
            case 1:
                //pts
                return Adapters.pointToCentimeter(value);
            case 2:
                //cm
                return value;
            case 3:
                //picas
                return Adapters.pointToCentimeter(value) * 12;
            case 4:
                //pixels
                return Adapters.pointToCentimeter(value) * 0.75;
            case 5:
                //mm
                return value / 10.0;
            default:
                break;
        }
        return 0;
    }

    /**
     * Converts ODF length with units to points.
     * @param measure
     * @return 
     */
    static double toPoints(String measure){
        if (!isValidLength(measure))
            return 0;

        double value = getNumericValue(measure);
        String unit = getUnitSuffix(measure);
        switch (UNIT_NAMES.indexOf(unit))
        {
                case 0:
                //inches
                return value * 72;
            case 1:
                //pts
                return value;
            case 2:
                //centimetres.
                return value * 28.34645669291339;
            case 3:
                //picas
                return value * 12;
            case 4:
                //pixels
                return value * 0.75;
            case 5:
                //mm
                return value * 2.834645669291339;
            default:
                return 0;
        }
    }

    static int toRoundedPoints(String measure)
    {
        // Same conversion as toPoints, then rounded. Invalid input rounds from 0.
        return Adapters.roundPoint(toPoints(measure));
    }

    /**
     * Parses a number followed by a *.
     * @param measure
     * @return 
     */
    static int parseStarWidth(String measure)
    {
        // Integer.MIN_VALUE marks a width that is not proportional. "3*" parses to 3.
        if (!measure.endsWith("*")) {
            // This is not a proportional width.
            return Integer.MIN_VALUE;
        } else {
            return NumberFormatter.parseInt(StringHelper.trimEnd(measure, '*'));
        }
    }

    /**
     * Processes a CSS length or a fractional percent string. Text that contains % (e.g. "2%") will be interpreted as a fraction.
     * All others will be converted to points and stored in the specified member.
     */
    static void setLengthOrPercent(String measure, ParagraphStyleHolder paraStyle, RunProperties2 styleInfoExist, int id)
    {
        // Is this text in the form "2%"?
        if (measure.endsWith("%"))
            // This is fraction
            paraStyle.setWidthFactor(NumberFormatter.parseDouble(measure.replace("%", "")));
        else
            // No other handling is supported, so convert to points.
            styleInfoExist.set(id, toPointsValue(measure));
    }

    static int toPointsValue(String measure)
    {
        // A bare number counts as points: "12" becomes "12pt", and the result is in twips.
        if (NumberFormatter.isNumeric(measure))
            measure = StringHelper.format("{0}pt", measure);

        double pt = toPoints(measure);
        return Adapters.pointToTwip(pt);
    }
    
    private static String getUnitSuffix(String measure)
    {
        // "2.5cm" gives "cm".
        return measure.substring(measure.length() - 2, measure.length() - 2 + 2);
    }

    private static double getNumericValue(String measure)
    {
        // "2.5cm" gives 2.5.
        return NumberFormatter.parseDouble(measure.substring(0, 0 + (measure.length() - 2)));
    }

    static boolean isValidLength(String measure){
        // At least one character must precede the unit, so "cm" alone is rejected and nothing is
        // parsed.
        if (!StringHelper2.hasText(measure) || measure.length() < 3)
            return false;
        String unit = measure.substring(measure.length() - 2, measure.length() - 2 + 2);
        switch (UNIT_NAMES.indexOf(unit))
        {
                case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                return true;
            default:
                return false;
        }
    }
}
